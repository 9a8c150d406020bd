/*
 * Static helpers that turn numbers and text into display strings and styled spans for TextViews.
 * The number formatters round or scale a value, then pass it to formatDouble or to a decoded
 * format string; the span builders join pieces and set size, colour or strikethrough spans with
 * flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. setText and setWrappedText clean the text and insert
 * line breaks themselves, measuring each character with the view's Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    /**
     * 拼接文本并加上中划线
     */
    public static CharSequence concatWithStrikethrough(CharSequence text1, CharSequence text2) {
        // Concatenation turns a null part into the text "null". The strike covers only text2: for
        // "99" and "120" it spans indices 2 to 5, while a joined text of length 0 or 1 comes back
        // unstyled.
        String text = text1 + "" + text2;
        if (text.length() > 1) {
            SpannableString spanText = new SpannableString(text);
            //添加中划线
            spanText.setSpan(new StrikethroughSpan(), text1.length(), text.length(), 33);
            return spanText;
        } else {
            return text;
        }
    }

    public static String formatCount(String countNum) {
        String result = "";
        try {
            // Input that is not an int, including values past int range, is caught and yields an
            // empty result. Example: "25000" is at least 10000, so 2.5 goes to the format string;
            // "999" and negatives come back unchanged.
            int count = Integer.parseInt(countNum);
            if (count >= 1000000) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 1000000D);
            } else if (count >= 10000) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000D);
            } else {
                result = countNum;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDouble(double value) {
        String valueStr = String.valueOf(value);
        // When the string form ends with the decoded suffix, the value is cast to int, which
        // truncates toward zero.
        if (valueStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value);
        } else {
            return valueStr;
        }
    }

    public static void setWrappedText(TextView textView, String text, int width) {
        String trimText = cleanText(text);
        Paint paint = textView.getPaint();
        float desiredWidth;
        // With width 0 the view is measured with no size limit after the raw text is set, and the
        // usable width is that measured width minus horizontal padding.
        if (width == 0) {
            textView.setText(text);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            desiredWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        } else {
            desiredWidth = width;
        }
        // With no usable width the raw text is shown, neither cleaned nor wrapped.
        if ((int) desiredWidth <= 0) {
            textView.setText(text);
            return;
        }
        String[] split = trimText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : split) {
            float wordWidth = 0;
            if (paint.measureText(line) <= desiredWidth) {
                sb.append(line);
            } else {
                // Lines too wide are broken one character at a time. With a width of 30 and
                // characters 12 wide, the running widths are 12 and 24, then 36 exceeds 30, so a
                // break is written, j steps back and the same character starts the new line at 12.
                // Without the second test an over-wide character would step back forever.
                for (int j = 0; j != line.length(); ++j) {
                    char c = line.charAt(j);
                    float measureWidth = paint.measureText(String.valueOf(c));
                    wordWidth += measureWidth;
                    // a character wider than the width takes a line of its own
                    if (wordWidth <= desiredWidth || wordWidth == measureWidth) {
                        sb.append(c);
                    } else {
                        sb.append("\n");
                        --j;
                        wordWidth = 0;
                    }
                }
            }
            sb.append("\n");
        }
        if (!trimText.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        textView.setText(sb.toString());
    }

    public static CharSequence formatPrice(double price) {
        if (price > 0) {
            // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below it,
            // rounds half up to 2.67. Zero, negatives and NaN take the else branch and format 0.
            BigDecimal b = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
            return formatDouble(b.doubleValue());
        } else {
            return formatDouble(0);
        }

    }

    public static SpannableStringBuilder concatWithSizes(CharSequence text1, int textSize1, CharSequence text2, int textSize2) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString s1 = SpannableString.valueOf(text1);
        SpannableString s2 = SpannableString.valueOf(text2);
        ssb.append(s1).append(s2);
        // Sizes are in pixels; the first span ends at text1's length, so each part keeps its own
        // size.
        if (ssb.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(textSize1);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(textSize2);
            ssb.setSpan(sizeSpan1, 0, text1.length(), 33);
            ssb.setSpan(sizeSpan2, text1.length(), ssb.length(), 33);
        }

        return ssb;
    }

    public static void setText(TextView textView, String text) {
        setWrappedText(textView, text, 0);
    }

    public static boolean matchesRegex(String string) {
        // The pattern is compiled on every call, and matches() must cover the whole string.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher ma = pattern.matcher(string);
        return ma.matches();
    }

    public static CharSequence formatDecimal2(double text) {
        // Unlike formatPrice, negatives are kept, and NaN or infinity makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal b = new BigDecimal(text);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDouble(f1);
    }

    public static SpannableStringBuilder colorSpanSplit(CharSequence text, int spanIndex, int color1, int color2) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        // spanIndex must lie between 0 and the text length, or setSpan throws
        // IndexOutOfBoundsException.
        if (text.length() > 1) {
            ForegroundColorSpan sizeSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan sizeSpan2 = new ForegroundColorSpan(color2);
            ssb.setSpan(sizeSpan1, 0, spanIndex, 33);
            ssb.setSpan(sizeSpan2, spanIndex, text.length(), 33);
        }
        return ssb;
    }

    public static String cleanText(String text) {
        // The four replacements run in order, each on the previous result, then the last pattern's
        // matches are removed and the ends trimmed; text must not be null.
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(text);
        return matcher.replaceAll("").trim();
    }

    public static SpannableStringBuilder sizeSpan(CharSequence text, int textSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString s1 = SpannableString.valueOf(text);
        ssb.append(s1);
        if (ssb.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(textSize);
            ssb.setSpan(sizeSpan1, 0, text.length(), 33);
        }
        return ssb;
    }

    public static String formatWan(String countNum) {
        String result = "";
        try {
            int count = Integer.parseInt(countNum);
            // Only one threshold here: 10000 and above is divided by 10000, so "120000" passes
            // 12.0 to the format string, and bad input gives an empty result.
            if (count >= 10000) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000D);
            } else {
                result = countNum;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
}
