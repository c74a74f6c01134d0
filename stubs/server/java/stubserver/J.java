// Stand-in for the app's back-end server (the real one can't be had): JSON and date helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class J {
    static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})[-./](\\d{1,2})[-./](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*");

    private J() {
    }

    /** A JSON object shipped beside this server, under stubserver/ on the classpath. */
    static JsonObject resource(String name) {
        try (InputStream in = J.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IOException("stubserver/" + name + " is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Integer value of a field: numbers, numeric text and booleans; anything else is 0. */
    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try {
            return Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** Ids from a JSON array (numbers, texts or objects holding objectKey) or a comma-separated text. */
    static List<Integer> ids(JsonElement e, String objectKey) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject holder = new JsonObject();
                holder.add("v", x.isJsonObject() ? x.getAsJsonObject().get(objectKey) : x);
                int id = i(holder, "v");
                if (id != 0) out.add(id);
            }
        } else if (e.isJsonPrimitive()) {
            for (String part : e.getAsString().split(",")) {
                JsonObject holder = new JsonObject();
                holder.addProperty("v", part);
                int id = i(holder, "v");
                if (id != 0) out.add(id);
            }
        }
        return out;
    }

    static String joinIds(Collection<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    /** Builds an object from key/value pairs; values may be JsonElements, numbers, texts or booleans. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < keyValues.length; k += 2) put(o, (String) keyValues[k], keyValues[k + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) o.add(key, JsonNull.INSTANCE);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value.toString());
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    /** All text values inside an element, for keyword search. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString() + " ";
        StringBuilder sb = new StringBuilder();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) sb.append(text(x));
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) sb.append(text(x.getValue()));
        return sb.toString();
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    static String now() {
        return format(new Date(), DATE_TIME);
    }

    static String today() {
        return format(new Date(), "yyyy-MM-dd");
    }

    static int dayNum(String date) {
        String day = day(date);
        return day.isEmpty() ? 0 : Integer.parseInt(day.replace("-", ""));
    }

    /** Any date text the app sends ("2024-5-1", "2024-05-01 08:00:00", "2024.05.01 08:00") as yyyy-MM-ddTHH:mm:ss. */
    static String normalize(String value) {
        Matcher m = DATE.matcher(value == null ? "" : value.trim());
        if (!m.matches()) return value;
        return String.format("%s-%02d-%02dT%02d:%02d:%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), num(m.group(4)), num(m.group(5)), num(m.group(6)));
    }

    private static int num(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }

    /** The yyyy-MM-dd part of a date text, or "" when it holds no date. */
    static String day(String value) {
        String n = normalize(value);
        return n != null && n.length() >= 10 && DATE.matcher(n).matches() ? n.substring(0, 10) : "";
    }

    static Date parse(String value) {
        try {
            return new SimpleDateFormat(DATE_TIME).parse(normalize(value));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    static String addDays(String day, int days) {
        Calendar c = Calendar.getInstance();
        Date d = parse(day);
        if (d != null) c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), "yyyy-MM-dd");
    }
}
