package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Lightweight, heterogenous array of values.
 */
public class JsonArray {
    /**
     * Underlying values.
     */
    private final List<Object> values;

    /**
     * Constructs an empty {@code JsonArray} instance.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Constructs a {@code JsonArray} containing the wrapped contents of
     * {@code collection}. A null collection gives an empty array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection collection) {
        this();
        if (collection != null) {
            for (Object o : collection) {
                addObject(JsonObject.wrap(o));
            }
        }
    }

    /**
     * Constructs a {@code JsonArray} containing the values of the specified
     * array. Unlike {@code Arrays.asList}, the returned {@code JsonArray} is
     * not a view of the underlying array. Changes to the array are not
     * reflected in the {@code JsonArray}, and vice versa.
     *
     * @param array An array of values.
     * @throws NullPointerException if {@code array} is null.
     * @throws JSONException        if {@code array} is not an array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addObject(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Creates a {@code JsonArray} with values from the given JSON string.
     *
     * @param json A string formatted as a JSON array.
     * @throws JSONException If processing of json failed
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a JsonArray with values from the JSONTokener.
     * @param readFrom A JSONTokener containing a JSON array.
     * @throws org.json.JSONException if processing of json failed
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object array = readFrom.nextValue();
        if (array instanceof JsonArray) {
            values = ((JsonArray) array).values;
        } else if (array instanceof org.json.JSONArray) {
            values = ((JsonArray) fromParsed(array)).values;
        } else {
            throw JsonConverter.nullOrTypeError(array, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts a value read by the JSONTokener into this package's types:
     * arrays to {@code JsonArray}, objects to {@code JsonObject} (in their order), null to {@link JsonObject#NULL}.
     */
    private static Object fromParsed(Object value) {
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray parsed = (org.json.JSONArray) value;
            JsonArray result = new JsonArray();
            for (int i = 0; i < parsed.length(); ++i) {
                result.addObject(fromParsed(parsed.opt(i)));
            }
            return result;
        }
        if (value instanceof org.json.JSONObject) {
            org.json.JSONObject parsed = (org.json.JSONObject) value;
            JsonObject result = new JsonObject();
            for (Iterator<String> names = parsed.keys(); names.hasNext(); ) {
                String name = names.next();
                result.addValidated(name, fromParsed(parsed.opt(name)));
            }
            return result;
        }
        return value == org.json.JSONObject.NULL ? JsonObject.NULL : value;
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends a new value to the end of this array and returns a reference to
     * this array.
     *
     * @return this array.
     */
    public JsonArray addObject(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Same as {@link #addObject}, except that a number value is checked first.
     * @param value
     */
    public void addValidated(Object value) throws JSONException {
        if (value instanceof Number) JsonConverter.checkDouble(((Number) value).doubleValue());
        addObject(value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced. Number values are checked first.
     *
     * @return this array.
     */
    public JsonArray putValue(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArray addBoolean(boolean value) {
        return addObject(value);
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return putValue(index, value);
    }

    public JsonArray addDouble(double value) throws JSONException {
        return addObject(JsonConverter.checkDouble(value));
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return putValue(index, value);
    }

    public JsonArray addInt(int value) {
        return addObject(value);
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return putValue(index, value);
    }

    public JsonArray addLong(long value) {
        return addObject(value);
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return putValue(index, value);
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if it
     *                       is {@code null}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array
     * has no value at {@code index}.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index} as a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonConverter.toStringOrNull(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a string, or an empty string if the
     * array has no value at {@code index}.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} as a string, or {@code fallback} if
     * the array has no value at {@code index}.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonConverter.toStringOrNull(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code double}.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonConverter.toDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code double}, or NaN if it
     * can't be converted.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} as a {@code double}, or
     * {@code fallback} if the array has no value at {@code index}, or if it
     * is not a {@code double} or can't be converted to a {@code double}.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonConverter.toDouble(opt(index));
        return result != null ? result.doubleValue() : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code int}.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonConverter.toInteger(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code int}, or 0 if the array
     * has no value at {@code index}, or if it is not a {@code int} or can't be
     * converted to a {@code int}.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} as a {@code int}, or {@code fallback}
     * if the array has no value at {@code index}, or if it is not a {@code int} or
     * can't be converted to a {@code int}.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonConverter.toInteger(opt(index));
        return result != null ? result.intValue() : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code long}.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonConverter.toLong(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code long}, or 0 if the array
     * has no value at {@code index}, or if it is not a {@code long} or can't be
     * converted to a {@code long}.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} as a {@code long}, or {@code fallback}
     * if the array has no value at {@code index}, or if it is not a {@code long}
     * or can't be converted to a {@code long}.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonConverter.toLong(opt(index));
        return result != null ? result.longValue() : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code boolean}.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonConverter.toBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code boolean}, or false if the
     * array has no value at {@code index} or it can't be converted.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} as a {@code boolean}, or
     * {@code fallback} if the array has no value at {@code index} or it
     * can't be converted.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonConverter.toBoolean(opt(index));
        return result != null ? result.booleanValue() : fallback;
    }

    /**
     * Returns the value at {@code index} as a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code JsonArray}, or null if
     * the array has no value at {@code index} or if the value is not a JsonArray.
     */
    public JsonArray optJsonArray(int index) {
        Object array = opt(index);
        return array instanceof JsonArray ? (JsonArray) array : null;
    }

    /**
     * Returns the value at {@code index} as a {@code JsonObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonConverter.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} as a {@code JsonObject}, or null if
     * the array has no value at {@code index} or if the value is not a JsonObject.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code other}, up to the shorter of both lengths.
     *
     * @param other a JsonArray whose values will be used as names.
     * @return a {@code JsonObject} with values from {@code this} based on names in {@code other}, or
     *         {@code null} if either array is empty.
     */
    public JsonObject toObject(JsonArray other) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(other.length(), length());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonConverter.toStringOrNull(other.opt(i));
            result.addValidated(name, opt(i));
        }
        return result;
    }

    /**
     * Returns a new string by alternating this array's values with
     * {@code separator}.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a compact JSON string.
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *                     nesting.
     */
    public String toStringIndented(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    @Override public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray)o).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }
}
