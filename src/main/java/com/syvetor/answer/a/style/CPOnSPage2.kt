/*
 * Shows an ad page inside a container the caller supplies. show places an optional custom view,
 * attaches this page and loads an ad with a timeout into the inner frame, which is sized to 77% of
 * the screen. The loader is kept in a field and shared with the listener, and closing resets the
 * page through PageHelper. preload builds the same request against a detached frame of equal size
 * without showing anything.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AdEventListener
import unnamed.AdHolderImpl
import unnamed.AdRequest
import unnamed.PageAdListener
import unnamed.PageHelper

class CPOnSPage2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Resolved lazily, so each lookup works only after init has inflated the layout.
     */
    private val flContainer: ViewGroup by lazy { findViewById(R.id.fl_container) }
    private val customView: ViewGroup by lazy { findViewById(R.id.custom_view) }
    private val ivClose: View by lazy { findViewById(R.id.iv_close) }

    private var isShown: Boolean = false

    private var adLoader: AdHolderImpl? = null

    private fun hidePage() {
        try {
            PageHelper.reset(this)
        } catch (_: Exception) {
        }
    }

    fun show(
        containerView: ViewGroup,
        customView: View?,
        codeId: String,
        timeout: Long,
        listener: PageListener?
    ) {
        ivClose.visibility = View.INVISIBLE
        // Closing resets the page first, then notifies the listener, then reports the click to
        // analytics.
        ivClose.setOnClickListener {
            hidePage()
            listener?.onClosed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The page is attached to containerView only when a custom view is given; otherwise the ad
        // still loads into flContainer, but this method does not add the page.
        if (customView != null) {
            try {
                this.customView.removeAllViews()
                this.customView.addView(customView)

                // Resets page state and clears earlier ad views before attaching; any exception in
                // this block is swallowed.
                PageHelper.reset(this)
                flContainer.removeAllViewsInLayout()

                containerView.visibility = View.VISIBLE
                containerView.addView(this)
            } catch (_: Exception) {
            }
        }

        val request = AdRequest()
        request.context = containerView.context
        request.adId = codeId
        request.container = flContainer
        adLoader = AdHolderImpl(request)
        adLoader!!.setListener(PageAdListener(listener, this))
        // The listener gets the same loader, so its callbacks can reach it.
        listener?.adLoader = adLoader
        adLoader?.loadWithTimeout(timeout)
    }

    fun hide() {
        hidePage()
    }

    open class PageListener : AdEventListener() {
        var adLoader: AdHolderImpl? = null
    }


    companion object {
        fun preload(container: ViewGroup,codeId: String) {

            val request = AdRequest()
            request.context = container.context
            request.adId = codeId
            // Its bounds are set by hand because this frame is never laid out; on a screen 1080
            // pixels wide, right becomes 831.
            val container1 = FrameLayout(container.context)
            container1.left = 0
            container1.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            container1.top = 0
            container1.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()

            request.container = container1


            val adLoader = AdHolderImpl(request)

            // The loader is not kept, and loading goes through loadIfConsented.
            adLoader.loadIfConsented()
        }
    }

    init {
        View.inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // Despite the names, these are pixel sizes from ScreenUtils at 77% of each dimension,
        // truncated; a height of 2400 gives 1848.
        val widthDp = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val heightDp = (ScreenUtils.getScreenHeight() * 0.77).toInt()

        flContainer.layoutParams.width = widthDp
        flContainer.layoutParams.height = heightDp
    }
}
