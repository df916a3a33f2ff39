/*
 * Opens a FileInputStream on a path; a missing or unreadable file raises FileNotFoundException to
 * the caller.
 */
package renmevel.youeryuan.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 上传用的本地文件：打开要上传的照片文件的输入流。
 */
public class FileStreamUtil {

	/**
	 * 打开 path 处的文件。返回的流在读之前 available() 即是文件的字节数，上传时据此算进度；
	 * 调用者读完后关闭。
	 */
	public static InputStream openStream(String path) throws FileNotFoundException {
		return new FileInputStream(path);
	}
}
