/*
 * Provides static JSON helpers for reading a string member that may be absent or null, and for
 * pretty-printing JSON text by adding newlines and tab indentation around brackets and commas.
 * formatJson reads the characters once and tracks whether it is inside a quoted string, so
 * brackets and commas inside string values are copied unchanged. It calls appendIndent to write
 * tabs for the current depth. Each method measures its own elapsed time and prints it only when
 * the time exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Json解析工具类
 */
public class JsonUtils2 {

    /**
     * 从json对象中根据key获取一个字符串的值
     */
    public static String getJsonString(JSONObject json, String key) throws JSONException {
        long start = System.currentTimeMillis();
        // Both has and isNull are checked, so a missing key and an explicit JSON null both return
        // null and never reach getString.
        if (json.has(key) && !json.isNull(key)) {
            String value = json.getString(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618967L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618967L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    /**
     * 格式化显示json数据
     */
    public static String formatJson(String jsonStr) {
        long start = System.currentTimeMillis();
        // Null or empty input returns an empty string, not null.
        if (null == jsonStr || "".equals(jsonStr)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618967L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                // last holds the previous character, so a quote preceded by a backslash does not
                // toggle the quoted state.
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        // Outside strings, an opening bracket adds one level and starts an
                        // indented line. For example, {"a":1} becomes {, newline, one tab, "a":1,
                        // newline, }.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // Depth is decremented before indenting, so the closing bracket lines up
                        // with the line that opened it.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // A comma between members starts a new line at the same depth.
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
            String result = sb.toString();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618967L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1705300618967L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }


    /**
     * 添加制表符缩进
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long start = System.currentTimeMillis();
        try {
            // Writes one tab per level. A zero or negative indent, which unbalanced closing
            // brackets can produce, writes nothing.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1705300618967L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
