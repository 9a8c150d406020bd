/*
 * A web view that places a native video answer view over its page, built from a VideoInitBean and
 * added to the layout container once the page has loaded. videoInit and setNewChallengeData store
 * the bean in RewardVideoController and start preloading the first exam's video; videoInit then
 * builds the video view at once or holds the bean until onPageLoaded. Touches reaching the web
 * view are also sent to the video view unless they start inside one of the dp rectangles given to
 * setDisableTouchAreas. Lifecycle, pause, guide and answer-result calls reach the video view only
 * once it exists.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AnswerVideoContainer
import unnamed.AnswerWebListener
import unnamed.InjectJsContainer
import unnamed.RewardVideoController
import unnamed.ScreenBitmapUtils
import unnamed.ServerPool
import unnamed.StringDecoder
import unnamed.VideoPreloader
import unnamed.WebClientCallback

class VideoQuanWebView : QuanWebView, AnswerVideoContainer {

    /**
     * Bean that arrived before the page loaded; it is read and cleared under initLock in
     * onPageLoaded.
     */
    private var pendingInitBean: VideoInitBean? = null
    /**
     * Set true only in onPageLoaded. Together with initLock, the check-and-park step in videoInit
     * and the drain in onPageLoaded cannot interleave, so a bean is neither lost nor set up twice.
     */
    private val containerReady = AtomicBoolean(false)
    private val initLock = Any()
    /**
     * Gates touch forwarding in checkDisabledTouch; setupVideoView turns it on and setTouchEnabled
     * changes it later.
     */
    private var touchEnabled = false
    private var videoView: AnswerWebListener? = null
    private var videoContainer: FrameLayout? = null
    private var parentFragment: Fragment? = null
    private var answerAView: ViewGroup? = null
    /**
     * Set by setDisableTouchAreas and cleared at the start of every checkDisabledTouch, so only
     * the first move event after new areas arrive is checked again.
     */
    private var disableAreaActive = false
    /**
     * Result of the last checkDisabledTouch; dispatchTouchEvent forwards events to the video view
     * only while it is true.
     */
    private var consumeTouch = false
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * gameType 3 selects ChallengeAnswerVideoView. A height of 0 or less fills the parent;
     * otherwise dp becomes px, so height 200 gives dpToPx(200). If videoContainer was not found,
     * nothing is added, but touchEnabled is still set.
     */
    private fun setupVideoView(bean: VideoInitBean, view: WebView) {
        val context: Context = this.context
        videoView = if (bean.gameType == 3) {
            ChallengeAnswerVideoView(context, view, bean)
        } else {
            AnswerVideoView(context, view, bean)
        }
        val paramHeight: Int = if (bean.height > 0) ScreenBitmapUtils.dpToPx(bean.height.toFloat()) else ViewGroup.LayoutParams.MATCH_PARENT
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paramHeight)
        videoContainer?.addView(videoView as View, params)
        touchEnabled = true
    }

    /**
     * Preloads only the first exam's video, and only when its URL is non-empty. ServerPool is
     * flushed even when there are no exams.
     */
    private fun reportExamGroup(bean: VideoInitBean) {
        if (bean.examGroupInfo != null && bean.examGroupInfo!!.exams != null && bean.examGroupInfo!!.exams.size > 0) {
            val url = bean.examGroupInfo!!.exams.get(0)?.videoUrl ?: ""
            val size = bean.examGroupInfo!!.exams.get(0)?.preloadSize ?: 0
            if (url.isNotEmpty()) {
                VideoPreloader.getInstance().preload(url, size)
            }
        }
        ServerPool.getInstance().flushFirst()
        ServerPool.getInstance().flushHeads()
    }

    // Touches are forwarded to the video view unless they fall inside one of the disabled areas.
    private fun checkDisabledTouch(x: Float, y: Float) {
        if (disableAreaActive) {
            disableAreaActive = false
        }
        // Starts false, so with no video view or with touch disabled no event is forwarded.
        consumeTouch = false
        if (videoView != null && touchEnabled) {
            consumeTouch = true
            for (disableTouchAreaBean in disableTouchAreas) {
                // Edges go from dp to px and are compared with raw screen coordinates, with
                // exclusive bounds. With x=10 and w=20 at density 2 the range is 20 to 60 px: rawX
                // 40 is blocked, and rawX 60 is treated as outside and forwarded.
                val r1 = ScreenBitmapUtils.dpToPx(disableTouchAreaBean.x.toFloat())
                val r2 = r1 + ScreenBitmapUtils.dpToPx(disableTouchAreaBean.w.toFloat())
                val r3 = ScreenBitmapUtils.dpToPx(disableTouchAreaBean.y.toFloat())
                val r4 = r3 + ScreenBitmapUtils.dpToPx(disableTouchAreaBean.h.toFloat())
                if (x > r1.toFloat() && x < r2.toFloat() && y > r3.toFloat() && y < r4.toFloat()) {
                    consumeTouch = false
                    break
                }
            }
        }
    }

    fun setParentFragment(fragment: Fragment?) {
        parentFragment = fragment
    }

    override fun onPageSelect(bean: AnswerWebCallbackBean?) {
        if (videoView != null) {
            videoView!!.onWebAnswerResult(bean)
        }
    }

    override fun setVideoGuideAnswer(showGuid: Boolean) {
        if (videoView != null) {
            videoView!!.updateGuideState(showGuid)
        }
    }

    override fun setVideoShow(isPaused: Boolean) {
        setPaused(isPaused)
    }

    /**
     * Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 3 is ACTION_CANCEL. A down event recomputes
     * consumeTouch. If a move lands in a disabled area right after new areas are set, the video
     * view gets a synthetic cancel that ends its gesture. Every event still goes to super, so the
     * page receives it too.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        if (ev.action == 0) {
            checkDisabledTouch(x, y)
        }
        if (disableAreaActive && ev.action == 2) {
            checkDisabledTouch(x, y)
            if (!consumeTouch) {
                val event = MotionEvent.obtain(ev.downTime, SystemClock.uptimeMillis(), 3, x, y, 0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (videoView != null) {
                    videoView!!.dispatchTouch(event)
                }
            }
        }
        if (consumeTouch && videoView != null) {
            videoView!!.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns a JSON object with the container's height and width in dp under two keys built by
     * StringDecoder. A size that is not yet measured reports 0. It returns an empty string when
     * there is no container or building the JSON throws.
     */
    override fun getContainerSize(): String {
        if (container != null) {
            val i2 = container!!.height
            val i = container!!.width
            try {
                val obj = JSONObject()
                val str = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val which = if (i2 > 0) ScreenBitmapUtils.pxToDp(i2.toFloat()) else 0
                obj.put(str, which)
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (i > 0) ScreenBitmapUtils.pxToDp(i.toFloat()) else 0)
                return obj.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    override fun onPause() {
        super.onPause()
        if (videoView != null) {
            videoView!!.onPause()
        }
    }

    /**
     * Unlike videoInit, this never creates a video view or flushes ServerPool. It only passes the
     * bean to a video view that already exists through onBeanLoaded.
     */
    override fun setNewChallengeData(bean: VideoInitBean?) {
        if (bean == null) {
            return
        }
        RewardVideoController.getInstance().setVideoInitBean(bean)
        if (bean.examGroupInfo != null && bean.examGroupInfo!!.exams != null && bean.examGroupInfo!!.exams.size > 0) {
            val url = bean.examGroupInfo!!.exams.get(0)?.videoUrl ?: ""
            val size = bean.examGroupInfo!!.exams.get(0)?.preloadSize ?: 0
            if (url.isNotEmpty()) {
                VideoPreloader.getInstance().preload(url, size)
            }
        }
        if (videoView != null) {
            videoView!!.onBeanLoaded(bean)
        }
    }

    override fun resetVideoAnswer() {
        if (videoView != null) {
            videoView!!.onStateReset()
        }
    }

    override fun setVideoCanAnswer(enabled: Boolean) {
        setTouchEnabled(enabled)
    }

    /**
     * A null bean is ignored after the builder call. commonUrls reach ServerPool before
     * reportExamGroup flushes it.
     */
    override fun videoInit(bean: VideoInitBean?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(if (bean == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(bean)))
            .toString()
        if (bean == null) {
            return
        }
        RewardVideoController.getInstance().setVideoInitBean(bean)
        if (bean.examGroupInfo != null && bean.examGroupInfo!!.commonUrls != null) {
            ServerPool.getInstance().setExtras(bean.examGroupInfo!!.commonUrls)
        }
        reportExamGroup(bean)
        // The video view can only be attached once the page has loaded; until then the bean is kept.
        synchronized(initLock) {
            if (containerReady.get() && getWebView() != null) {
                setupVideoView(bean, getWebView())
            } else {
                pendingInitBean = bean
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (videoView != null) {
            videoView!!.onResume()
        }
    }

    /**
     * Also switches autoplay on the video view, so disabling answers stops autoplay as well.
     */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
        if (videoView != null) {
            videoView!!.setAutoPlayEnabled(enabled)
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return answerAView
    }

    /**
     * Registers this view as the plugin's container, but only when the plugin is a
     * VideoWebInterface.
     */
    override fun initWebView(webClient: WebClientCallback?, jsContainer: InjectJsContainer?) {
        super.initWebView(webClient, jsContainer)
        if (webPlugin is VideoWebInterface) {
            (webPlugin as VideoWebInterface).setContainer(this)
        }
    }

    fun setPaused(isPaused: Boolean) {
        if (videoView != null) {
            videoView!!.setVideoShow(isPaused)
        }
    }

    /**
     * The video container is made visible before super.onPageLoaded, and the answer_a_view
     * returned by getAdContainer is hidden. Only then is readiness marked and any parked bean
     * turned into the video view.
     */
    override fun onPageLoaded() {
        videoContainer = findViewById(R.id.container_fl)
        videoContainer?.visibility = View.VISIBLE
        super.onPageLoaded()
        answerAView = findViewById(R.id.answer_a_view)
        if (answerAView != null) {
            answerAView!!.visibility = View.GONE
        }
        synchronized(initLock) {
            containerReady.set(true)
            if (pendingInitBean != null) {
                setupVideoView(pendingInitBean!!, getWebView())
                pendingInitBean = null
            }
        }
    }

    override fun onRecycle() {
        super.onRecycle()
    }

    /**
     * Replaces the whole list and arms a recheck of the next move event.
     */
    override fun setDisableTouchAreas(disableTouchAreas: List<DisableTouchAreaBean>) {
        this.disableTouchAreas = disableTouchAreas
        disableAreaActive = true
    }
}
