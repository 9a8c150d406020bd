/*
 * Static helpers that turn an event name plus a flag or a long into a two-field JSONObject and
 * record it through the application's AnalyticsReporter under a fixed event name. The wider
 * overloads log or ignore their extra arguments and then call these two helpers. Each method
 * prints its elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

    /**
     * 上报事件并记录操作
     *
     * @param eventName 事件名称
     * @param success   事件成功状态
     */
    public static void logEventWithFlag(String eventName, boolean success) {
        long z = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the exception is printed and the object is still recorded with whatever
        // fields were already set.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reporter is fetched for the application on every call, not stored in a field.
        AnalyticsReporter.getInstance(AppUtils3.getApplication()).recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618783L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件并记录long值
     *
     * @param eventName 事件名称
     * @param value     事件值
     */
    public static void logEventWithValue(String eventName, long value) {
        long z = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.getInstance(AppUtils3.getApplication()).recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618783L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据状态返回对应的状态描述
     *
     * @param status 状态值
     * @return 状态描述
     */
    public static String getLabel(int status) {
        long z = System.currentTimeMillis();
        // Only status 1 selects the first label; any other value, such as 0, -1 or 2, gets the
        // second.
        String label = status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618783L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 上报事件并记录long值
     *
     * @param success 事件成功状态
     * @param value   事件值
     * @param status  事件状态
     */
    public static void logEventWithLong(boolean success, long value, int status) {
        long z = System.currentTimeMillis();
        // Only value is sent, under a fixed event name; success and status do not reach the
        // recorded event.
        logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618783L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 描述事件的具体信息并上报事件
     *
     * @param success 事件成功状态
     * @param status  事件状态
     * @param value   事件值
     */
    public static void logEventWithFlag(boolean success, int status, long value) {
        long z = System.currentTimeMillis();
        // success, status and value appear only in this log line; the recorded event carries just
        // success, under a fixed name.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        logEventWithFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        long x = System.currentTimeMillis() - z;
        if (x > 1705300618783L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
