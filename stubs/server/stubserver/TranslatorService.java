// Plain stand-in of the Microsoft Translator service (its token server and Ajax Translate call),
// which can't be had here. No machine translation: the answer is the text marked with the target
// language's code. It hands out tokens that expire at once and keeps a character balance for each
// client that only a test's own call sets (none set: no limit). Runs in the test JVM, reached through LocalHosts.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TranslatorService {
	public static final String TOKEN_HOST = "datamarket.accesscontrol.windows.net";

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final Map<String, String> clientOfToken = new ConcurrentHashMap<>();
	private final Map<String, Integer> balances = new ConcurrentHashMap<>();

	private TranslatorService() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/v2/OAuth2-13", this::token);
		server.createContext("/V2/Ajax.svc/Translate", this::translate);
		server.start();
	}

	/** Starts the service and routes the token host (https) and the translator's plain-http host to it. */
	public static TranslatorService start() throws IOException {
		TranslatorService service = new TranslatorService();
		int port = service.server.getAddress().getPort();
		LocalHosts.https(TOKEN_HOST, port);
		LocalHosts.http(port);
		return service;
	}

	public void stop() {
		server.stop(0);
	}

	/** The characters clientId may still translate. */
	public void setBalance(String clientId, int characters) {
		balances.put(clientId, characters);
	}

	private void token(HttpExchange exchange) throws IOException {
		Map<String, String> form = parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String clientId = form.get("client_id");
		if (clientId == null || form.get("client_secret") == null) {
			LocalHosts.respond(exchange, 400, "{\"error\":\"invalid_client\"}");
			return;
		}
		String token = UUID.randomUUID().toString();
		clientOfToken.put(token, clientId);
		Map<String, String> answer = new HashMap<>();
		answer.put("token_type", "http://schemas.xmlsoap.org/ws/2009/11/swt-token-profile-1.0");
		answer.put("access_token", token);
		answer.put("expires_in", "0");
		answer.put("scope", "http://api.microsofttranslator.com");
		LocalHosts.respond(exchange, 200, gson.toJson(answer));
	}

	private void translate(HttpExchange exchange) throws IOException {
		Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String clientId = authorization == null ? null : clientOfToken.get(authorization.replaceFirst("^Bearer ", ""));
		if (clientId == null) {
			LocalHosts.respond(exchange, 401, gson.toJson("ArgumentException: Invalid appId"));
			return;
		}
		String text = query.getOrDefault("text", "");
		Integer left = balances.get(clientId);
		if (left != null && left < text.length()) {
			LocalHosts.respond(exchange, 200, gson.toJson("TranslateApiException: Method: Translate()."
					+ " Message: The Azure Market Place Translator Subscription associated with the request credentials has zero balance."));
			return;
		}
		if (left != null)
			balances.put(clientId, left - text.length());
		LocalHosts.respond(exchange, 200, gson.toJson("[" + query.get("to") + "] " + text));
	}

	private static Map<String, String> parameters(String encoded) {
		Map<String, String> parameters = new HashMap<>();
		for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0)
				parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
		}
		return parameters;
	}
}
