/*
 * A Runnable that reports an event's time and code. When run with a non-negative time, it puts
 * both values into a JSON object under keys produced by StringDecoder, logs them as an info
 * message, and hands the object to the EventTracker singleton under an event name. A JSONException
 * is printed and swallowed, so a failed put skips both the log and the tracking.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategyReportTask implements Runnable {
    private final long eventTime;
    private final int eventCode;

    public StrategyReportTask(long eventTime, int eventCode) {
        this.eventTime = eventTime;
        this.eventCode = eventCode;
    }

    /**
     * Both puts come before the log and the tracking call, so an exception from either put stops
     * the event from being sent.
     */
    private void reportEvent() {
        long start = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(
                    StringDecoder.decode(new byte[0], new byte[0]),
                    eventTime
            );
            String strategyKey = StringDecoder.decode(new byte[0], new byte[0]);
            jsonObject.put(strategyKey, eventCode);

            String tagKey = StringDecoder.decode(new byte[0], new byte[0]);
            String messageText = StringDecoder.decode(new byte[0], new byte[0])
                    + eventTime
                    + StringDecoder.decode(new byte[0], new byte[0])
                    + eventCode;
            Logger.info(tagKey, messageText);

            String eventName = StringDecoder.decode(new byte[0], new byte[0]);
            EventTracker.getInstance().trackEvent(eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void run() {
        long startRun = System.currentTimeMillis();
        // A negative time skips the report entirely, while zero still passes and is reported.
        if (eventTime >= 0) {
            reportEvent();
        }
        long duration = System.currentTimeMillis() - startRun;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
