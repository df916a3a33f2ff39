/*
 * Handles the confirm button of an attachment dialog: it closes the dialog, builds a download
 * address from the saved teacher id, the saved cookie and the attachment's key, and asks the
 * holder's activity to download it, passing along the attachment's value.
 */
package renmevel.youeryuan.activity.inbox;

import android.content.DialogInterface;

import com.xd.bean.KeyValuePair;

import renmevel.youeryuan.util.AppPreferences;

class AttachmentDownloadListener implements DialogInterface.OnClickListener {
    final AttachClickListener holder;
    private final KeyValuePair attachment;

    AttachmentDownloadListener(AttachClickListener listener, KeyValuePair attachment) {
        this.holder = listener;
        this.attachment = attachment;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        di.dismiss();
        // Reads the same saveUser preferences store that holds the logged-in id and cookie; the
        // key of the pair becomes the attachmentid query value.
        AppPreferences prefs = new AppPreferences(holder.activity, "saveUser");
        String url = "http://www.school-portal.example/mobilehandler/superiornoticeattachment.ashx?teacherId="
                + prefs.getId() + "&cookie=" + prefs.getCookie() + "&attachmentid=" + attachment.getKey();
        holder.activity.downloadFile(url, attachment.getValue());
    }
}
