/*
 * Runs on the UI thread for the leave-message activity and dispatches on message.what. 0 turns the
 * fetched AccountInfo list into CommentItem rows and installs a new SnapshotListAdapter. 1
 * attaches an avatar to the row at arg1, 2 shows the large photo, and 1111 shows the
 * session-failure dialog. CommentFetchThread, CommentAvatarThread and LeaveMsgImageThread send 0,
 * 1 and 2 in turn.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xd.bean.AccountInfo;
import renmevel.youeryuan.adapter.SnapshotListAdapter;

import java.util.ArrayList;

 class LeaveMsgHandler extends Handler
 {
  final MainSnapshotAlbumImagesLeaveMsgActivity activity;

  LeaveMsgHandler(MainSnapshotAlbumImagesLeaveMsgActivity a)
  {
 super();
 activity = a;
  }

  @Override
  public void handleMessage(Message message)
  {
 Drawable drawable;
 switch (message.what)
 {
 case 0:
  Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "收到评论数据");
  ArrayList<AccountInfo> comments = (ArrayList<AccountInfo>)message.obj;

  // The no-comments toast is suppressed while needsReload is set.
  if (((comments.size() == 0) || (comments == null)) && (activity.needsReload == false))
  {
   activity.showToast("这张图片没有留言，赶快去留个言吧！");
  }
  for (int i = 0; (i < comments.size()); ++i)
  {
   CommentItem item = new CommentItem(activity);
   // Fields map by position rather than by name: userId becomes the display name, role the comment
   // text and token the avatar URL.
   item.setUserName(comments.get(i).getUserId());
   item.setContent(comments.get(i).getRole());
   item.setAvatarUrl(comments.get(i).getToken());
   activity.replyList.add(item);
  }

  // A new adapter is built on each comment message, so case 1 notifies whichever adapter is
  // current.
  activity.messageAdapter = new SnapshotListAdapter(activity, activity.replyList);
  activity.messageList.setAdapter(activity.messageAdapter);
  break;
 case 1:
  Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "收到评论者头像数据");
  drawable = (Drawable)message.obj;

  // Indexes past the end are dropped. For example, arg1 = 3 with three rows (0 to 2) is ignored.
  if (message.arg1 >= activity.replyList.size()) {
   break;
  }

  if (drawable != null)
  {
   activity.replyList.get(message.arg1).setAvatar(drawable);
   activity.messageAdapter.notifyDataSetChanged();
  }

  break;
 case 2:
  Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "收到大图数据");
  drawable = (Drawable)message.obj;

  if (drawable != null)
  {
   activity.photoView.setImageDrawable(drawable);
  }

  break;
 case 1111:
  // the session cookie is no longer valid
  activity.cookieVerify.showVerifyFailedDialog();
 }
  }
  }
