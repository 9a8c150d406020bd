/*
 * A single shared instance sends "ad_show" or "ad_exposure" through SensorsDataAPI; a null ad
 * sends nothing, and a key, when given, goes along as the "ad_key" property.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdHolder

/** Sends the in-page ad shows and exposures to Sensors Analytics. */
class SensorsMustangAD private constructor() {

    fun reportShow(ad: AdHolder?) = track("ad_show", ad, null)

    fun reportExposure(ad: AdHolder?) = track("ad_exposure", ad, null)

    fun reportShowWithKey(ad: AdHolder?, key: String?) = track("ad_show", ad, key)

    private fun track(event: String, ad: AdHolder?, key: String?) {
        if (ad == null) return
        val properties = JSONObject()
        // Without a key the event goes out with an empty property set.
        key?.let { properties.put("ad_key", it) }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private val instance = SensorsMustangAD()

        @JvmStatic
        fun getInstance(): SensorsMustangAD = instance
    }
}
