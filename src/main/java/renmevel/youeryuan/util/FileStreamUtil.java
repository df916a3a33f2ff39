package renmevel.youeryuan.util;

import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 上传用的本地文件：打开要上传的照片文件的输入流，显示所选照片的预览。
 */
public class FileStreamUtil {

	/**
	 * 打开 path 处的文件。返回的流在读之前 available() 即是文件的字节数，上传时据此算进度；
	 * 调用者读完后关闭。
	 */
	public static InputStream openStream(String path) throws FileNotFoundException {
		return new FileInputStream(path);
	}

	/** 把 path 处的照片缩小后显示在 imageView 上（见 ImageViewUtil.setImage）。 */
	public static void showImage(String path, ImageView imageView) {
		ImageViewUtil.setImage(path, imageView);
	}
}
