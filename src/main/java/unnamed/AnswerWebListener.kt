/*
 * Callbacks from the quiz web view into its video view: answer results and loaded init data (both
 * nullable), reset, the autoplay, guide, visibility and timer switches, forwarded touch events,
 * and pause and resume.
 */
package unnamed

import android.view.MotionEvent
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.VideoInitBean

/** What the quiz web view (VideoQuanWebView) asks of its question video view. */
interface AnswerWebListener {
    fun onWebAnswerResult(webCallbackBean: AnswerWebCallbackBean?)

    fun onBeanLoaded(videoInitBean: VideoInitBean?)

    fun onStateReset()

    fun setAutoPlayEnabled(enabled: Boolean)

    fun updateGuideState(show: Boolean)

    fun setVideoShow(enable: Boolean)

    fun updateTimerEnabled(enabled: Boolean)

    fun dispatchTouch(event: MotionEvent)

    fun onPause()

    fun onResume()
}
