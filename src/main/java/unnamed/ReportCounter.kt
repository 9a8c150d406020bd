/*
 * Sends a report code to UserApi only when it exceeds a limit persisted in MMKV, and makes that
 * code the new limit once the request succeeds. report reads the limit through a lazily loaded
 * cache, returns early for codes at or below it, and otherwise hands success and error callbacks
 * to requestWithType.
 */
package unnamed

import com.android.volley.VolleyError
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object ReportCounter {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val COUNT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    const val CODE_FAILURE = -1
    const val CODE_CANCELLED = -2
    const val CODE_NO_DATA = -3
    const val CODE_TIMEOUT = -4

    // -5 marks a value not yet loaded from MMKV
    private var cachedLimit: Int = -5

    /**
     * Retries the MMKV read on each call while the cache still holds -5, which happens when MMKV
     * is unavailable or the key is absent.
     */
    private fun getCachedLimit(): Int {
        if (cachedLimit == -5) {
            cachedLimit = MMKV.defaultMMKV()?.getInt(COUNT_KEY, -5) ?: -5
        }
        return cachedLimit
    }

    private fun setCachedLimit(limit: Int) {
        cachedLimit = limit
        MMKV.defaultMMKV()?.putInt(COUNT_KEY, limit)
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(limit)
    }

    private fun onReportSuccess(code: Int, obj: JSONObject) {
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(code)
        setCachedLimit(code)
    }

    private fun onReportError(code: Int, e: VolleyError) {
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(code)
    }

    fun report(code: Int) {
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append("$code")
        sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append("${getCachedLimit()}")
        // With a stored limit of 3, codes up to 3 return here and 4 is sent; while the limit is
        // unloaded (-5), even the failure codes -1 to -4 are sent.
        if (code <= getCachedLimit()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            UserApi.getInstance().requestWithType(
                code,
                /* listener = */ { obj -> onReportSuccess(code, obj) },
                /* errorListener = */ { e -> onReportError(code, e) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb.append(e)
        }
    }
}
