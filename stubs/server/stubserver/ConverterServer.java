// Small working replacement of the converter's own server (Updater.ROOTURL, which can't be had):
// it keeps unit changes with their times, currency rates and gold rows in a data file of its own
// and answers return.php and outer.php from it. Runs in the test JVM, reached through LocalHosts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConverterServer {
	public static final String HOST = "converter.example";

	/** One unit row as the app stores it, with the server times (seconds) it was added and deleted (0: not deleted). */
	static class UnitChange {
		String name, value, catKey, order;
		long added, deleted;
	}

	static class Data {
		List<UnitChange> units = new ArrayList<>();
		List<String[]> doviz = new ArrayList<>();
		List<String[]> altin = new ArrayList<>();
	}

	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	private final Path file;
	private final HttpServer server;

	private ConverterServer(Path file) throws IOException {
		this.file = file;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/mobile/return.php", this::changes);
		server.createContext("/mobile/outer.php", this::outer);
		server.start();
	}

	/** Serves the data in file, which it also writes its changes to, and routes the converter's host to it. */
	public static ConverterServer start(Path file) throws IOException {
		ConverterServer converter = new ConverterServer(file);
		LocalHosts.https(HOST, converter.server.getAddress().getPort());
		return converter;
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void addUnit(String name, String value, String catKey, String order) throws IOException {
		Data data = read();
		UnitChange unit = new UnitChange();
		unit.name = name;
		unit.value = value;
		unit.catKey = catKey;
		unit.order = order;
		unit.added = now();
		data.units.add(unit);
		write(data);
	}

	/** Marks a unit deleted now; a unit the server never listed (one the app ships with) is recorded as deleted. */
	public synchronized void deleteUnit(String name, String value, String catKey) throws IOException {
		Data data = read();
		UnitChange unit = data.units.stream()
				.filter(u -> u.name.equals(name) && u.value.equals(value) && u.catKey.equals(catKey) && u.deleted == 0)
				.findFirst().orElse(null);
		if (unit == null) {
			unit = new UnitChange();
			unit.name = name;
			unit.value = value;
			unit.catKey = catKey;
			unit.order = "0";
			data.units.add(unit);
		}
		unit.deleted = now();
		write(data);
	}

	public synchronized void setRate(String code, String valueInTry) throws IOException {
		Data data = read();
		data.doviz.removeIf(rate -> rate[0].equals(code));
		data.doviz.add(new String[] {code, valueInTry});
		write(data);
	}

	/** return.php?time=T: the units added (and still there) and deleted after T, and the server's time. */
	private void changes(HttpExchange exchange) throws IOException {
		try {
			long since = Long.parseLong(exchange.getRequestURI().getQuery().replaceFirst("^time=", ""));
			Data data;
			synchronized (this) {
				data = read();
			}
			List<Map<String, String>> added = new ArrayList<>(), deleted = new ArrayList<>();
			for (UnitChange unit : data.units) {
				if (unit.deleted > since)
					deleted.add(row(unit));
				else if (unit.deleted == 0 && unit.added > since)
					added.add(row(unit));
			}
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("added", added);
			answer.put("deleted", deleted);
			answer.put("timestamp", String.valueOf(now()));
			LocalHosts.respond(exchange, 200, gson.toJson(answer));
		} catch (RuntimeException e) {
			LocalHosts.respond(exchange, 500, gson.toJson(String.valueOf(e)));
		}
	}

	/** outer.php: "doviz" rows [code, value in TRY] and "altin" rows [code, buy, sell, time]. */
	private void outer(HttpExchange exchange) throws IOException {
		try {
			Data data;
			synchronized (this) {
				data = read();
			}
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("doviz", data.doviz);
			answer.put("altin", data.altin);
			LocalHosts.respond(exchange, 200, gson.toJson(answer));
		} catch (RuntimeException e) {
			LocalHosts.respond(exchange, 500, gson.toJson(String.valueOf(e)));
		}
	}

	private static Map<String, String> row(UnitChange unit) {
		Map<String, String> row = new LinkedHashMap<>();
		row.put("name", unit.name);
		row.put("value", unit.value);
		row.put("catKey", unit.catKey);
		row.put("order", unit.order);
		return row;
	}

	private Data read() {
		try {
			return gson.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Data.class);
		} catch (IOException e) {
			throw new IllegalStateException("can't read " + file, e);
		}
	}

	private void write(Data data) throws IOException {
		Files.write(file, gson.toJson(data).getBytes(StandardCharsets.UTF_8));
	}

	private static long now() {
		return Instant.now().getEpochSecond();
	}
}
