// Test-JVM routing for the stand-in servers (not part of the app): points the fixed outside hosts
// that the app and its libraries name at servers on this machine, without touching their URLs.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

public final class LocalHosts {
	private static final String PREFIX = "stubserver.https.";

	private LocalHosts() {
	}

	/**
	 * Sends https://host/... to http://127.0.0.1:port/... The routes live in system properties,
	 * so they hold for every class loader of the JVM; the handler factory can be set once only.
	 */
	public static synchronized void https(String host, int port) {
		System.setProperty(PREFIX + host, String.valueOf(port));
		if (System.getProperty(PREFIX + "installed") == null) {
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					String port = System.getProperty(PREFIX + u.getHost());
					if (port == null)
						throw new IOException("no route to " + u.getHost());
					return new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile()).openConnection();
				}
			});
			System.setProperty(PREFIX + "installed", "true");
		}
	}

	/** Sends every plain-http request for an outside host through 127.0.0.1:port, which sees the absolute URL. */
	public static void http(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
