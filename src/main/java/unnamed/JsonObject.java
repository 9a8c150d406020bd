/*
 * Builds a JSON object in insertion order. Values are normalised by wrap as they are put, kept in
 * a LinkedHashMap, and turned into text only by writeTo through the ordered JSONStringer. toString
 * is just writeTo into a fresh stringer. The NULL sentinel stands for JSON null and also compares
 * equal to Java null.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object that keeps its names in the order they were put (written out by JSONStringer).
 */
public class JsonObject {

    /** The JSON null value. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // Equal to itself and to Java null, so NULL.equals(null) is true.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals for this single instance.
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * LinkedHashMap keeps put order, so putting b and then a writes b first; putting a name again
     * keeps its first position but replaces the value.
     */
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JsonObject() {
    }

    /**
     * Keys become strings through String.valueOf, so a null key becomes the name "null", and keys
     * that print the same overwrite each other.
     */
    public JsonObject(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            values.put(String.valueOf(e.getKey()), wrap(e.getValue()));
        }
    }

    /** Wraps a Java value as a JSON value: collections and arrays as JsonArray, maps as JsonObject. */
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        // Values that are already JSON types pass through unchanged, NULL included.
        if (o instanceof JsonObject || o instanceof JsonArray || o == NULL || o instanceof String
                || o instanceof Number || o instanceof Boolean || o instanceof Character) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection<?>) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map<?, ?>) o);
            }
        } catch (Exception ignored) {
            // If building the nested JsonArray or JsonObject throws, wrap returns Java null rather
            // than NULL.
            return null;
        }
        // Any other object, such as an enum or a custom class, is stored as its toString text.
        return o.toString();
    }

    /** Puts a value that is already a valid JSON value. */
    public JsonObject addValidated(String name, Object value) {
        // Skips wrap, so the caller must already pass NULL, a primitive wrapper, a String, a
        // JsonObject or a JsonArray.
        values.put(name, value);
        return this;
    }

    public JsonObject putInt(String name, int value) {
        values.put(name, value);
        return this;
    }

    public JsonObject putObject(String name, Object value) {
        values.put(name, wrap(value));
        return this;
    }

    public Object opt(String name) {
        return values.get(name);
    }

    public int length() {
        return values.size();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            stringer.key(e.getKey()).value(e.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // A serialisation failure yields null instead of throwing.
            return null;
        }
    }
}
