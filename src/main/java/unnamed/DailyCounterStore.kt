/*
 * Counts visits per day and in total, keeping one VisitRecord as a JSON string under a single key
 * of an MMKV store; recordVisit loads the record, updates it and saves it back.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object DailyCounterStore {
    private val STORE_KEY = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val INTERNAL_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveRecord(summary: VisitRecord) {
        val mmkv = MMKV.mmkvWithID(STORE_KEY) ?: return
        mmkv.encode(INTERNAL_KEY, JSON.toJSONString(summary))
    }

    /**
     * Returns null when MMKV cannot open the store, nothing is stored, or the stored text fails to
     * parse, so recordVisit starts from a fresh VisitRecord.
     */
    fun loadRecord(): VisitRecord? {
        val mmkv = MMKV.mmkvWithID(STORE_KEY) ?: return null
        return try {
            val raw = mmkv.decodeString(INTERNAL_KEY, "")
            if (TextUtils.isEmpty(raw)) null else JSON.parseObject<VisitRecord>(raw, VisitRecord::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun recordVisit() {
        val summary = loadRecord() ?: VisitRecord()
        var today = summary.todayCount
        var total = summary.totalCount
        // Today's count restarts at 1 when the last visit fell on an earlier day, e.g. a record
        // with todayCount 5 from yesterday becomes 1, while the total grows by one on every call.
        if (DateUtils.isToday(summary.lastVisitTime)) {
            today += 1
        } else {
            today = 1
        }
        total += 1
        summary.todayCount = today
        summary.totalCount = total
        summary.lastVisitTime = System.currentTimeMillis()
        saveRecord(summary)
    }
}
