/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest and renders the digest as lowercase
 * hex, two characters per byte.
 */
package renmevel.youeryuan.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：密码以摘要的十六进制小写形式发给服务器（登录、修改密码、找回密码）。
 */
public class HashUtil {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * 对 text 的 UTF-8 字节按 algorithm（如 "MD5"）求摘要，返回十六进制小写串，
	 * 例如 digest("MD5", "abc") 为 "900150983cd24fb0d6963f7d28e17f72"。
	 */
	public static String digest(String algorithm, String text) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("unknown digest algorithm: " + algorithm, e);
		}
		byte[] bytes;
		try {
			bytes = md.digest(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking after the shift drops sign extension: byte 0xA7 is -89, shifts to -6, and &
			// 0x0f gives 10, which maps to 'a'; its low nibble 7 gives '7'.
			out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
			out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
		}
		return new String(out);
	}
}
