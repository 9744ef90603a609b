package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;

/**
 * The stand-in backend's replies, in the envelope the app's beans read (BeanUtils): {@code code}
 * (0 is success), {@code msg}, and {@code data} for one record or {@code rows} + {@code total} for a
 * list. Built on gson.
 */
final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    /** A reply with no payload: a refusal (code and reason) or a bare success. */
    static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Success carrying one record. */
    static JsonObject data(String msg, Object data) {
        JsonObject reply = reply(State.OK, msg);
        reply.add("data", tree(data));
        return reply;
    }

    /** Success carrying a list; total is its size. */
    static JsonObject rows(String msg, Collection<?> rows) {
        JsonObject reply = reply(State.OK, msg);
        reply.add("rows", tree(rows));
        reply.addProperty("total", rows.size());
        return reply;
    }

    /** An object from name/value pairs. */
    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], tree(pairs[i + 1]));
        }
        return object;
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** The fields of a JSON object text; none for any other text. */
    static JsonObject parseObject(String text) {
        try {
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }
}
