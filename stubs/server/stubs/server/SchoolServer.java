/*
 * Stand-in for the school's server (test scope): one small socket server that the app reaches
 * through the JVM's proxy settings. Plain requests carry the absolute URL in the request line;
 * https requests arrive as CONNECT host:443, are answered "200 Connection established" and then
 * read as the same HTTP request inside a server-mode SSLSocket. The path's last segment
 * (NAME.ashx) picks the handler; handlers work on the data in Store (seeded from stubs/seed.txt).
 * Form fields come from the query and from a form-encoded or multipart body.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class SchoolServer {

	/** Answers one request: the form fields sent (query and body) in, the response body out. */
	public interface Handler {
		Response handle(Map<String, String> form);
	}

	/** A response body with its content type. */
	public static class Response {
		final byte[] body;
		final String type;

		Response(byte[] body, String type) {
			this.body = body;
			this.type = type;
		}

		static Response xml(String xml) {
			return new Response(xml.getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8");
		}
	}

	private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

	private static SchoolServer running;

	public final Store store;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final ServerSocket serverSocket;
	private SSLContext sslContext;

	public SchoolServer(Store store) throws IOException {
		this.store = store;
		Endpoints.registerAll(this);
		serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(this::acceptLoop, "school-server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/**
	 * Starts the server on fresh seed data (once per JVM: later calls reset the data) and points the
	 * JVM's http and https proxies at it, so the app's own URLs reach it.
	 */
	public static synchronized SchoolServer start() throws IOException {
		if (running == null) {
			running = new SchoolServer(Store.seeded());
			String port = String.valueOf(running.serverSocket.getLocalPort());
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", port);
		} else {
			running.store.reset();
		}
		return running;
	}

	public void on(String endpoint, Handler handler) {
		handlers.put(endpoint.toLowerCase(Locale.ROOT), handler);
	}

	private void acceptLoop() {
		while (true) {
			try {
				Socket socket = serverSocket.accept();
				Thread worker = new Thread(() -> serve(socket), "school-server-conn");
				worker.setDaemon(true);
				worker.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			String head = readHead(in);
			if (head.startsWith("CONNECT ")) {
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				out.flush();
				String host = head.split(" ")[1].split(":")[0];
				SSLSocket tls = (SSLSocket) ssl().getSocketFactory().createSocket(s, host, 443, false);
				tls.setUseClientMode(false);
				in = tls.getInputStream();
				out = tls.getOutputStream();
				head = readHead(in);
			}
			answer(head, in, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void answer(String head, InputStream in, OutputStream out) throws IOException {
		String[] lines = head.split("\r\n");
		String target = lines[0].split(" ")[1];
		int length = 0;
		String contentType = "";
		for (String line : lines) {
			if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
				length = Integer.parseInt(line.substring(15).trim());
			} else if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
				contentType = line.substring(13).trim();
			}
		}
		byte[] body = in.readNBytes(length);
		Map<String, String> form = new HashMap<String, String>();
		String path = target.replaceFirst("^[a-z]+://[^/]+", "");
		int q = path.indexOf('?');
		if (q >= 0) {
			parseForm(path.substring(q + 1), form);
			path = path.substring(0, q);
		}
		if (contentType.startsWith("multipart/form-data")) {
			parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), form);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), form);
		}
		String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
		Handler handler = handlers.get(name);
		Response response = null;
		if (handler != null) {
			synchronized (store) {
				response = handler.handle(form);
			}
		}
		String status = response == null ? "404 Not Found" : "200 OK";
		byte[] bytes = response == null ? new byte[0] : response.body;
		String type = response == null ? "text/plain" : response.type;
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(bytes);
		out.flush();
	}

	private static void parseForm(String encoded, Map<String, String> form) {
		for (String pair : encoded.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			// a key sent more than once (one "id" per receiver) keeps all its values, comma-joined
			form.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8),
					(a, b) -> a + "," + b);
		}
	}

	/** The parts of a multipart body: each part's bytes, kept one char a byte (ISO-8859-1), under its name. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> form) {
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
			if (name.find()) {
				form.put(name.group(1), part.substring(split + 4, part.length() - 2));
			}
		}
	}

	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			head.write(b);
			byte[] h = head.toByteArray();
			int n = h.length;
			if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
				break;
			}
		}
		return head.toString(StandardCharsets.ISO_8859_1);
	}

	private synchronized SSLContext ssl() throws Exception {
		if (sslContext == null) {
			char[] password = "changeit".toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (FileInputStream file = new FileInputStream(System.getProperty("test.tls.keystore"))) {
				keyStore.load(file, password);
			}
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(keyStore, password);
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(keys.getKeyManagers(), null, null);
		}
		return sslContext;
	}
}
