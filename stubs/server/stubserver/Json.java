// Stand-in for the app's backend web service: lenient JSON, field and date helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Json {

    private static final DateTimeFormatter NET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*");

    private Json() {
    }

    /** Lenient parse: unquoted keys, single quotes, the bare text null. Empty text gives JsonNull. */
    public static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setLenient(true);
        return JsonParser.parseReader(reader);
    }

    /** The form field as an object; empty object when absent, empty or not an object. */
    public static JsonObject obj(String text) {
        JsonElement e = parse(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The form field as an array; a single object becomes a one-element array. */
    public static JsonArray arr(String text) {
        JsonElement e = parse(text);
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        if (e.isJsonObject()) {
            a.add(e);
        }
        return a;
    }

    /** String value of a key ("" for absent, JSON null or the text "null"). */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return "null".equals(s) ? "" : s.trim();
    }

    /** The first non-empty value among several key spellings. */
    public static String any(JsonObject o, String... keys) {
        for (String k : keys) {
            String s = str(o, k);
            if (!s.isEmpty()) {
                return s;
            }
        }
        return "";
    }

    public static double num(JsonObject o, String key) {
        return toNum(str(o, key));
    }

    public static int integer(JsonObject o, String key) {
        return (int) Math.round(num(o, key));
    }

    public static double toNum(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money-like value rounded to 2 places, as a JSON number. */
    public static JsonPrimitive money(double v) {
        return new JsonPrimitive(BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    public static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject ok(String msg, JsonElement result) {
        JsonObject o = msg(msg);
        o.add("result", result);
        return o;
    }

    /** A copy of a row with selected keys (missing keys become JSON null). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            o.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return o;
    }

    /** Puts every key of src into dst, skipping nulls (dst wins nothing). */
    public static void merge(JsonObject dst, JsonObject src) {
        for (String k : src.keySet()) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) {
                dst.add(k, e.deepCopy());
            }
        }
    }

    /** A one-page slice of the list: page is 1-based, past the end gives an empty array. */
    public static JsonArray page(java.util.List<JsonObject> rows, String page, String size) {
        int p = Math.max(1, (int) toNum(page.isEmpty() ? "1" : page));
        int n = (int) toNum(size);
        if (n <= 0) {
            n = 15;
        }
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < rows.size() && i < p * n; i++) {
            JsonObject r = rows.get(i).deepCopy();
            r.addProperty("ROWNO", i + 1);
            out.add(r);
        }
        return out;
    }

    // ---- dates ----

    public static String now() {
        return LocalDateTime.now().withNano(0).format(NET);
    }

    /** Lenient date-time parse (yyyy-M-d, yyyy-MM-dd HH:mm:ss, .NET T form); null when unreadable. */
    public static LocalDateTime dateTime(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = DATE.matcher(s.trim());
        if (!m.matches()) {
            return null;
        }
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static LocalDate date(String s) {
        LocalDateTime t = dateTime(s);
        return t == null ? null : t.toLocalDate();
    }

    /** Normalises any readable date to the .NET form; unreadable text is kept as it is. */
    public static String netDate(String s) {
        LocalDateTime t = dateTime(s);
        return t == null ? s : t.format(NET);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
