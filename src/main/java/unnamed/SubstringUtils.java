/*
 * Returns the text that follows a start keyword, cut at an end keyword when one lies after it, or
 * returns null when the start keyword is absent.
 */
package unnamed;

/**
 *  字符串节选工具类
 *
 */

public class SubstringUtils {
    /**
     * str must not be null, because indexOf on null throws NullPointerException.
     */
    public static String extractBetween(String str) {
        // 开始的关键词
        int startIndex = str.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (startIndex != -1) {
            // 结束的关键词
            int endIndex = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // 跳过开始关键词的 6 个字符
                int contentStart = startIndex + 6;
                if (contentStart < endIndex) {
                    return str.substring(contentStart, endIndex);
                }
                // If the first end keyword lies at or before the content start, the last
                // occurrence is tried instead; if that also fails, everything after the start
                // keyword is returned.
                int endIndexNew = str.lastIndexOf(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (endIndexNew != -1 && contentStart < endIndexNew) {
                    return str.substring(contentStart, endIndexNew);
                }
            }
            return str.substring(startIndex + 6);
        }
        return null;
    }
}
