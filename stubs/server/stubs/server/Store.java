/*
 * The school server stand-in's data (test scope): named tables of rows (field -> value), loaded
 * from the plain data file stubs/seed.txt, where each line is "table|field=value|field=value".
 * Handlers filter rows by what the app sends and append what it posts; ids are given out in order.
 */
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

	private final List<String> seedLines;
	private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	private int nextId;

	public Store(List<String> seedLines) {
		this.seedLines = seedLines;
		reset();
	}

	public static Store seeded() throws IOException {
		Path seed = Paths.get(System.getProperty("user.dir"), "stubs", "seed.txt");
		return new Store(Files.readAllLines(seed, StandardCharsets.UTF_8));
	}

	/** Drops everything posted since the start and reloads the seed data. */
	public synchronized void reset() {
		tables.clear();
		nextId = 9000;
		for (String line : seedLines) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|");
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				row.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
			}
			table(parts[0]).add(row);
		}
	}

	public synchronized List<Map<String, String>> table(String name) {
		List<Map<String, String>> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<Map<String, String>>();
			tables.put(name, rows);
		}
		return rows;
	}

	public synchronized List<Map<String, String>> where(String name, Predicate<Map<String, String>> filter) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : table(name)) {
			if (filter.test(row)) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first row whose field holds the value, or null. */
	public synchronized Map<String, String> find(String name, String field, String value) {
		for (Map<String, String> row : table(name)) {
			if (value != null && value.equals(row.get(field))) {
				return row;
			}
		}
		return null;
	}

	/** Appends the row under a new "id" and returns that id. */
	public synchronized String insert(String name, Map<String, String> row) {
		String id = String.valueOf(nextId++);
		row.put("id", id);
		table(name).add(row);
		return id;
	}
}
