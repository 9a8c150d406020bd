/*
 * Builds JSON text from calls made in order: array() or object() opens, key() names a member,
 * value() writes one, and endArray() or endObject() closes. A stack of Scope values mirrors the
 * open brackets. Each call checks the top of that stack first, so calls in the wrong order throw
 * JSONException rather than write broken text. Only one top-level array or object is allowed.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/** Writes JSON text for the ordered JsonObject / JsonArray, keeping their order; compact or indented. */
public class JSONStringer {

    /** Where the writer stands in the nesting, and whether the current array or object is still empty. */
    public enum Scope {
        /**
         * DANGLING_KEY marks an object whose last key still waits for its value; key() or
         * endObject() then throws.
         */
        EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_KEY, NONEMPTY_OBJECT, NULL
    }

    public final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * Any indent turns on line breaks, even a count of 0 or less, which indents by nothing; only
     * the no-argument form writes compact text.
     */
    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // A finished root leaves the stack empty with text already in out, so opening a second
        // root is refused.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        // endArray() inside an object throws, as does closing straight after a key whose value
        // never came.
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Popping first puts the closing bracket one level out; an empty container gets no break
        // and stays {} or [].
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        } else if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        // null and booleans are written bare, as null, true or false; JsonObject.NULL goes out as
        // its own text, unquoted.
        if (value == null || value instanceof Boolean || value == JsonObject.NULL) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(numberToString((Number) value));
        } else {
            string(value.toString());
        }
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // Every member after the first gets a comma first.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    private static String numberToString(Number number) throws JSONException {
        double d = number.doubleValue();
        // NaN and infinities have no JSON form, so they throw.
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new JSONException("Forbidden numeric value: " + number);
        }
        // A whole Double drops its fraction: 3.0 becomes "3", while 2.5 stays "2.5". An Integer
        // such as 7 fails this equals test and goes through toString() as "7".
        if (number.equals((double) number.longValue())) {
            return Long.toString(number.longValue());
        }
        return number.toString();
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                // The slash is escaped too, so a/b comes out as a\/b.
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        // The first element of an array only breaks the line; later elements need a comma first.
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // object(), key("a"), value(1), endObject() give {"a":1} compact. With 2 spaces they
            // give {, a line break, two spaces, "a": 1, a line break and }.
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // With nothing written yet, the result is null.
        return out.length() == 0 ? null : out.toString();
    }
}
