/*
 * Update-now button of NewVersionHandler's prompt: closes the dialog and starts the download on
 * the activity reached through the handler's manager field.
 */
package com.xd.connect;

import android.content.DialogInterface;

class UpdateNowListener implements DialogInterface.OnClickListener 
{
    final NewVersionHandler handler;
    
    UpdateNowListener(NewVersionHandler newversionhandler)
    {
        handler = newversionhandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        dialog.dismiss();
        handler.manager.startDownload();
    }
}
