// Stand-in for the app's backend web service: the one in-memory store every method reads and writes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of JSON rows, loaded from the seed file (table name to array of rows; keys that do not
 * hold an array, such as "_comment", are skipped). The server runs every method while holding
 * this object's lock, so a method sees and leaves a consistent store.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private int sequence;

    public static Store load(Path seed) throws IOException {
        Store s = new Store();
        JsonObject root = Json.obj(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        for (String table : root.keySet()) {
            JsonElement e = root.get(table);
            if (e.isJsonArray()) {
                for (JsonElement row : e.getAsJsonArray()) {
                    s.rows(table).add(row.getAsJsonObject());
                }
            }
        }
        return s;
    }

    /** The live rows of a table (created empty when new). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The rows of a table that pass the filter, in table order. */
    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first row whose key holds the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject r : rows(table)) {
            if (Json.str(r, key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> findAll(String table, String key, String value) {
        return select(table, r -> Json.str(r, key).equals(value));
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        rows(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> filter) {
        return rows(table).removeIf(filter);
    }

    /** A new unique id: prefix + time stamp + running number. */
    public synchronized String nextId(String prefix) {
        sequence++;
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + String.format("%03d", sequence % 1000);
    }

    public synchronized Map<String, List<JsonObject>> tables() {
        return tables;
    }
}
