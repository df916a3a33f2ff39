/*
 * Sends form-encoded HTTP requests with HttpURLConnection. postForStream and postQuietly share one
 * rule: a request becomes a POST whenever parameters are given or the method is POST, with its
 * body built by buildParams; otherwise it goes out as a GET with no body. postForStream hands back
 * the live response stream, postQuietly only waits for the status, and isServerReachable probes a
 * fixed endpoint. Failures are printed and turned into null or false, not thrown.
 */
package com.xd.connect;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {

	/**
	 * Shared by all callers and overwritten by postForStream on each non-200 reply; it is not
	 * reset on success or on exceptions, so it may still hold an older request's code.
	 */
	public static String lastErrorCode = "";

	private static String TAG = "com.xd.connect.ConnectUtil";

	/**
	 * 获取返回流
	 * 
	 * @param url
	 * @param nvps
	 * @param method
	 * @return
	 */

	public static InputStream postForStream(String url, NameValuePair[] nvps,
			String method) {
		InputStream inputStream = null;
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl.openConnection();
			if (nvps != null || "POST".equals(method)) {
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setUseCaches(false);
				connection.setReadTimeout(30000);
				connection
						.setConnectTimeout(30000);
				String postBody = "";
				if (nvps != null) {
					postBody = buildParams(nvps);
				}
				Log.i("devuser", String.valueOf(connection.getURL()));
				// Content-Length is taken from the UTF-8 bytes actually written, so multi-byte
				// characters are counted by their byte length.
				byte[] bytes = postBody.getBytes("UTF-8");

				connection.setRequestProperty("Content-Length",
						Integer.toString(bytes.length));

				OutputStream outputStream = connection.getOutputStream();
				outputStream.write(bytes);
				outputStream.flush();
				outputStream.close();
			}
			// Only 200 yields a stream; the connection is left open because the caller reads and
			// closes the returned stream, and any other status or an exception returns null.
			if (connection.getResponseCode() == 200) {
				inputStream = connection.getInputStream();
			} else {
				lastErrorCode = String.valueOf(connection.getResponseCode());
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return inputStream;
	}

	/**
	 * 
	 * @Description:构建参数
	 * @param nvps
	 * @return
	 */
	public static String buildParams(NameValuePair[] nvps) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nvps.length; i++) {
			// The separator is added before the null check, so a null entry leaves a doubled
			// separator: entries a=1, null, b=2 give a=1&&b=2.
			if (i != 0) {
				sb.append("&");
			}
			try {
				if (nvps[i] == null) {
					continue;
				}
				// A null name writes the value alone with no '='; a null value leaves name= with
				// nothing after it. Encoding turns a space into +, so name k with value "a b"
				// becomes k=a+b.
				if (nvps[i].getName() != null) {
					sb.append(
							URLEncoder.encode(nvps[i].getName(), "utf-8"))
							.append("=");
				}
				if (nvps[i].getValue() != null) {
					sb.append(URLEncoder.encode(nvps[i].getValue(),
							"utf-8"));
				}
			} catch (UnsupportedEncodingException e) {
			}
		}
		return sb.toString();
	}

	public static boolean isServerReachable() {
		int responseCode = -1;
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL("http://www.kindergarten.example/mobilehandler/teacherlogin.ashx");
			connection = (HttpURLConnection) httpUrl
					.openConnection();
			connection.setReadTimeout(3 * 1000);
			connection.setConnectTimeout(3 * 1000);
			connection.setDoInput(true);
			responseCode = connection.getResponseCode();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		// Any exception leaves the code at -1, so an unreachable server and a non-200 reply both
		// give false; the 3-second timeouts bound the wait.
		return 200 == responseCode;
	}

	/**
	 * post请求到服务器，不读取返回内容
	 */
	public static void postQuietly(final String url, final NameValuePair[] nvps,
			final String method) {
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl
					.openConnection();
			connection.setDoInput(true);
			if (nvps != null || "POST".equals(method)) {
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				connection.setDoOutput(true);
				connection.setReadTimeout(30000);
				connection
						.setConnectTimeout(30000);
				String postBody = "";
				if (nvps != null) {
					postBody = buildParams(nvps);
				}
				byte[] bytes = postBody.getBytes("UTF-8");
				connection.setRequestProperty("Content-Length",
						Integer.toString(bytes.length));
				Log.i("wdd", "url----" + connection.getURL());
				OutputStream outputStream = connection.getOutputStream();
				outputStream.write(bytes);
				outputStream.flush();
				outputStream.close();
			}
			// Reading the status code forces the request to be sent and the reply awaited; the
			// body is never read.
			connection.getResponseCode();
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

	}

}
