/*
 * Builds save paths under one subfolder of the app's external files directory. Each getter calls
 * the one before it in the chain getFilePath, getDownloadDir, getSdCardPath. So every call
 * rechecks storage and recreates the folder if it has gone, and an empty result at any step passes
 * straight up.
 */
package renmevel.youeryuan.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件保存位置：SD 卡上本程序的文件目录（Context.getExternalFilesDir，不需要写 SD 卡的权限）下的一个
 * 子目录，由构造时的名字决定，如 "DownFile" 存收文附件，"Update" 存升级包，"pictures" 存拍的照片。
 * 没有可用的 SD 卡时各路径都为 ""。
 * 取目录的方法会先建好目录，调用者可以直接在其中建文件。
 */
public class DownloadPrefs {

	private final Context context;
	private final String folderName;
	/** 拍照用的文件名，一个实例内不变，getFileName 与 getFilePath 指同一个文件。 */
	private final String fileName;

	public DownloadPrefs(Context context, String folderName) {
		this.context = context;
		this.folderName = folderName;
		// The name is fixed at construction to the second, so two instances created in the same
		// second get the same file name.
		this.fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
	}

	/** 本程序在 SD 卡上的文件目录；没有挂载可写的 SD 卡时为 ""。 */
	public String getSdCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		File root = context.getExternalFilesDir(null);
		// getExternalFilesDir can return null even while storage reports mounted, and that case
		// also yields "".
		return root == null ? "" : root.getPath();
	}

	/** 本实例的保存目录（已建好）；没有 SD 卡时为 ""。 */
	public String getDownloadDir() {
		String sd = getSdCardPath();
		if (sd.equals("")) {
			return "";
		}
		File dir = new File(sd + "/" + folderName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath();
	}

	/** 新照片的文件名（IMG_年月日_时分秒.jpg）。 */
	public String getFileName() {
		return fileName;
	}

	/** 新照片在保存目录中的完整路径；没有 SD 卡时为 ""。 */
	public String getFilePath() {
		String dir = getDownloadDir();
		if (dir.equals("")) {
			return "";
		}
		return dir + "/" + fileName;
	}
}
