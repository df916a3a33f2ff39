/*
 * Downloads one attachment on a worker thread into the configured download directory and reports
 * progress through the detail activity's handler. It opens the URL, resolves the target file and
 * refuses names that land outside the directory. It then copies the stream in 4 KB chunks, sending
 * code 1 with the length, code 2 after each chunk and code 3 at the end. Connection, streams and
 * byte counters live in activity fields so the handler can read the counts.
 */
package renmevel.youeryuan.activity.inbox;

import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import renmevel.youeryuan.util.DownloadPrefs;

class FileDownloadTask implements Runnable {
    final MainInboxDetailActivity activity;
    private final String url;
    private final String fileName;

    FileDownloadTask(MainInboxDetailActivity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // Any failure while connecting returns without sending a message, so the screen shows no
        // progress and no result.
        try {
            URL urlString = new URL(url);
            activity.downloadConnection = urlString.openConnection();// 打开连接
            if (activity.downloadConnection.getReadTimeout() == 5) {
                Log.i("xiaoming", "当前网络有问题");
            }
            activity.downloadStream = activity.downloadConnection
                    .getInputStream();
            Log.i("xiaoming", "----------------1");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            Log.i("xiaoming", e.toString());
            return;
        }
        Log.i("xiaoming", "----------------2");
        // 获取文件保存路径
        DownloadPrefs downPrefs = new DownloadPrefs(activity,
                "DownFile");
        String savePathString = downPrefs.getDownloadDir() + "/" + fileName;
        Log.i("xiaoming", "savePathString----------------" + savePathString);
        // Set before writing so that the handler's code 3 toast can show the saved path.
        activity.strMsg = "文件已经下载到" + savePathString;
        File file = new File(savePathString);
        // A file name containing parts such as "../" resolves outside the download directory; in
        // that case the open input stream is closed and nothing is written.
        if (!isInsideDir(new File(downPrefs.getDownloadDir() + "/"), file)) {
            Log.i("xiaoming", "文件名无效：" + fileName);
            if (activity.downloadStream != null) {
                try {
                    activity.downloadStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // If creation fails the error is only logged; the FileOutputStream below then tries to
        // open the file itself and throws if it cannot.
        if (!file.exists()) {
            try {
                Log.i("xiaoming", savePathString + "文件不存在 ------新建");
                file.createNewFile();
                Log.i("xiaoming", savePathString + "文件不存在 ------新建");

            } catch (IOException e) {
                e.printStackTrace();
                Log.i("xiaoming", "创建文件失败：" + e.toString());
            }
        }

        Message msg = new Message();
        try {
            activity.outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4 * 1024];

            // getContentLength returns -1 when the server sends no length, and the loop condition
            // below allows for that.
            activity.fileLength = activity.downloadConnection.getContentLength();
            activity.downedFileLength = 0;

            msg.what = 1;
            activity.handler.sendMessage(msg);
            // 写输出文件
            int readLength;
            // With a known length the loop stops once that many bytes have arrived; with -1 it
            // reads until end of stream. E.g. for 10000 bytes, reads of 4096, 4096 and 1808 bring
            // the count to 10000 and send three code 2 messages.
            while ((activity.fileLength < 0 || activity.downedFileLength < activity.fileLength)
                    && (readLength = activity.downloadStream.read(buffer)) != -1) {
                activity.outputStream.write(buffer, 0, readLength);
                activity.downedFileLength = activity.downedFileLength
                        + readLength;
                Log.i(MainInboxDetailActivity.logTag,
                        activity.downedFileLength + "");
                // A fresh Message is built for each send because a Message already handed to the
                // queue cannot be sent again.
                msg = new Message();
                // 2，下载进度
                msg.what = 2;
                activity.handler.sendMessage(msg);
            }
            // 下载完成
            msg = new Message();
            // An IOException inside the loop jumps past this send, so code 3 is only posted after
            // the copy ends without an exception.
            msg.what = 3;
            activity.handler.sendMessage(msg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy finished or threw.
            try {
                if (activity.outputStream != null) {
                    activity.outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (activity.downloadStream != null) {
                    activity.downloadStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links, and returns false
     * if either path cannot be resolved. The separator is appended so that a base of "/sdcard/dl"
     * does not accept "/sdcard/dl2/a.txt".
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
