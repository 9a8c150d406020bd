/*
 * Sends analytics events through SensorsUtil.trackEvent, each carrying a JSONObject from
 * buildEventJson with a content string, a numeric type and the result of
 * EventReporter7.isConfigEnabled(). Reports guarded by an AtomicBoolean fire at most once while
 * the object lives, and the count and flag reports send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * 事件上报，前三类事件各只上报一次
 */
object UsageEventReporter {
    /**
     * compareAndSet(false, true) lets exactly one caller through, even across threads; later calls
     * return early, and no shown code resets these flags.
     */
    private val firstEventSent = AtomicBoolean(false)
    private val secondEventSent = AtomicBoolean(false)
    private val thirdEventSent = AtomicBoolean(false)
    private val fourthEventSent = AtomicBoolean(false)

    fun reportFirstEvent() {
        if (!firstEventSent.compareAndSet(false, true)) return
        val json = buildEventJson(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), 1)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    /**
     * Only the content from the first call is reported; content passed on later calls is dropped.
     */
    fun reportSecondEvent(content: String) {
        if (!secondEventSent.compareAndSet(false, true)) return
        val json = buildEventJson(content, 2)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportThirdEvent(content: String) {
        if (!thirdEventSent.compareAndSet(false, true)) return
        val json = buildEventJson(content, 3)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    /**
     * Type 5: the content is a decoded prefix followed by the count, e.g. times 3 gives the prefix
     * then "3".
     */
    fun reportCountEvent(times: Int) {
        val content = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + times
        val json = buildEventJson(content, 5)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    /**
     * Type 4: the content is the count, a decoded separator, then one of two decoded strings
     * chosen by the flag.
     */
    fun reportCountAndFlag(times: Int, boolean: Boolean) {
        val contentBuilder = StringBuilder()
        contentBuilder.append(times)
        contentBuilder.append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        contentBuilder.append(if (boolean) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val content = contentBuilder.toString()
        val json = buildEventJson(content, 4)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportFlagsState(flags: Int, value1: Boolean, value2: Boolean, value3: Boolean) {
        // Type 6: e.g. flags 2 with true, false, true gives "2", a decoded separator, then
        // "true_false_true".
        val content = "$flags${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${value1}_${value2}_$value3"
        val json = buildEventJson(content, 6)
        SensorsUtil.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    /**
     * A JSONException from put is printed, and the partly filled object is still returned, so the
     * event is sent anyway.
     */
    private fun buildEventJson(content: String, type: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), content)
            jsonObject.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), type)
            jsonObject.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), EventReporter7.isConfigEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }
}
