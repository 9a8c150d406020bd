/*
 * Shows a quiz question over a video, with two answer buttons, an optional ad icon on one button
 * and a finger guide animation, built on top of BaseAnswerVideoView. The init block inflates the
 * overlay and then fills it through onExamSelected. A click goes through onClick to
 * onAnswerSelected, which checks the pick, reports it and sends the exam state to the WebView
 * through ExamGroupJsBridge. updateGuideState starts or stops the finger animation, and
 * stopFingerAnimation also runs after each scored answer. The inherited flags questionActive,
 * needsReload, ready and isAutoPlay tie these steps together.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ExamGroupJsBridge
import unnamed.RewardVideoController
import unnamed.ServerPool

/**
 * Registers itself as the click listener of both answer buttons, and adds the inflated overlay as
 * a full-size child.
 */
class AnswerVideoView(context: Context, webView: WebView, videoBean: VideoInitBean) : BaseAnswerVideoView(context, webView, videoBean), View.OnClickListener {
    /**
     * Must be set before any lazy view below is read, because each lazy lookup runs only once and
     * keeps null forever if it was read while this was still null.
     */
    private var selectionLayout: View? = null

    private val questionContainer by lazy { selectionLayout?.findViewById<View>(R.id.question_container) }
    private val questionNumStv by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_num_stv) }
    private val questionContentStv by lazy { selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_content_stv) }
    private val selection1Stv by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv) }
    private val selection2Stv by lazy { selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv) }
    private val selection1RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv by lazy { selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    /**
     * These are built on first use and then reused; the two animator sets are shared by both
     * buttons and retargeted on each start.
     */
    private var slideAnimation: Animation? = null
    private var redPocketDrawable: Drawable? = null
    private var fingerAnimator: AnimatorSet? = null
    private var lightAnimator: AnimatorSet? = null

    /**
     * Inflation has to come first, because onExamSelected reads the lazy views, which depend on
     * selectionLayout.
     */
    init {
        inflateSelectionLayout()
        timerEnabled = true
        (currentExam)?.let { onExamSelected(it) }
    }

    private fun inflateSelectionLayout() {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
            .apply {
                selectionLayout = this
                selection1Stv?.setOnClickListener(this@AnswerVideoView)
                selection2Stv?.setOnClickListener(this@AnswerVideoView)
            }
            .let { addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)) }
    }

    private fun startSlideAnimation() {
        if (slideAnimation == null) {
            // Slides the question container in from the right: X starts one full own width to the
            // right (1.0) and ends at 0 over 500 ms, while Y stays put; the same object is
            // restarted on each call.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
                .apply { duration = 500 }
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    override fun setAutoPlayEnabled(isAutoPlay: Boolean) {
        super.setAutoPlayEnabled(isAutoPlay)
        // While ready is false the current exam is played; after a scored answer has set ready,
        // the next exam is loaded instead, but only if exam data has loaded, checked under the
        // shared lock.
        if (isAutoPlay) {
            if (!ready.get()) {
                playCurrentExam()
            } else {
                synchronized(lock) {
                    if (examDataLoaded.get()) {
                        advanceToNextExam()
                    }
                }
            }
        } else {
            pause()
        }
    }

    /**
     * Each move to the next exam replays the slide-in after the base class has done its work.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        startSlideAnimation()
    }

    override fun onExamSelected(exam: ExamGroupDto.Exam) {
        questionNumStv?.text = RewardVideoController.getInstance().getNextQuestionNumber().toString()
        questionContentStv?.text = exam.title ?: ""
        // true when the correct answer ends up on the second button
        var reverse = false
        // Only the first two options are used, and only when at least two exist; otherwise the
        // button texts stay as they were.
        exam.options?.takeIf { it.size >= 2 }?.let {
            (0 until 2).random().let { index ->
                selection1Stv?.text = it[index].text
                selection2Stv?.text = it[if (index == 0) 1 else 0].text
                // index picks the option for the first button. Example: with index 1 and
                // options[1] not correct, button 1 shows options[1], button 2 shows options[0],
                // and reverse is true, so the icon goes on button 2.
                reverse = !it[index].isCorrect
            }
        }
        selection1Stv?.resetAnswerState()
        selection2Stv?.resetAnswerState()
        // When the controller calls for an ad, autoplay is forced on and the icon is shown on one
        // button and hidden on the other; otherwise autoplay is off and both icons are hidden.
        if (RewardVideoController.getInstance().shouldShowAdVideo()) {
            isAutoPlay = true
            // Loaded once and reused as the Glide error image.
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            if (reverse) {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.run {
                    visibility = View.VISIBLE
                    // The ad icon is fetched only while the view has no image, so later questions
                    // keep the first icon; it is sized to the view's current width and height.
                    if (drawable == null) {
                        Glide.with(context)
                            .load(RewardVideoController.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            } else {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.run {
                    visibility = View.VISIBLE
                    if (drawable == null) {
                        Glide.with(context)
                            .load(RewardVideoController.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            }
        } else {
            isAutoPlay = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }
    }

    private fun onAnswerSelected(index: Int, content: String) {
        // questionActive blocks re-entry while an answer is being handled, and this method leaves
        // it true after a scored answer.
        if (questionActive) return
        // Returns early when there is no current exam or it has no options.
        val (answerResult, clickIndex) = currentExam?.takeIf { !it.options.isNullOrEmpty() }?.let {
            questionActive = true
            var rightAnswer = ""
            var clickRightAnswer = 0
            // clickRightAnswer ends as the index of the last option whose text matches the tapped
            // text, or 0 if none matches; rightAnswer is the text of the last correct option.
            it.options?.forEachIndexed { i, option ->
                if (option.text == content) clickRightAnswer = i
                if (option.isCorrect) rightAnswer = option.text
            }
            // Without the cover, the pick is only forwarded to the page with false as the fourth
            // argument and the guard is released; this return leaves onAnswerSelected, since let
            // is inline.
            if (!showCover) {
                ExamGroupJsBridge.sendExamState(webView, it, clickRightAnswer, false, isAutoPlay, needsReload)
                questionActive = false
                return
            }
            Pair(rightAnswer == content, clickRightAnswer)
        } ?: return
        if (index == 0) {
            selection1Stv?.onAnswerClick(answerResult)
        } else {
            selection2Stv?.onAnswerClick(answerResult)
        }
        // A right answer is reported with the server from pickActiveA and code 3, and a wrong one
        // with pickActiveB and code 4.
        if (answerResult) {
            reportAnswerResult(ServerPool.getInstance().pickActiveA(), 3)
        } else {
            reportAnswerResult(ServerPool.getInstance().pickActiveB(), 4)
        }
        // needsReload is read here before stopFingerAnimation clears it, so the page learns
        // whether the finger guide was shown for this question.
        ExamGroupJsBridge.sendExamState(webView, currentExam, clickIndex, true, isAutoPlay, needsReload)
        ready.set(true)
        onAnswerFinished()
        stopFingerAnimation()
    }

    /**
     * Marks the guide as shown through needsReload, inflates the animators once, then points them
     * at the chosen button's light and finger views and starts them.
     */
    private fun startFingerAnimation(index: Int) {
        needsReload = true
        if (fingerAnimator == null) {
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    private fun stopFingerAnimation() {
        // Does nothing unless a guide was started since the last stop. The timeout is cancelled
        // whenever the flag was set, but views are hidden only if an animator had started, and
        // then all four guide views are hidden, whichever button was used.
        if (!needsReload) return
        needsReload = false
        cancelTimeout()
        if (fingerAnimator?.isStarted != true && lightAnimator?.isStarted != true) return
        fingerAnimator?.cancel()
        lightAnimator?.cancel()
        selection1FingerLightIv?.visibility = View.GONE
        selection1FingerIv?.visibility = View.GONE
        selection2FingerLightIv?.visibility = View.GONE
        selection2FingerIv?.visibility = View.GONE
    }

    override fun updateGuideState(show: Boolean) {
        // Ignored without the cover, during answer handling, or while either animator runs, so a
        // running guide is neither restarted nor stopped here.
        if (!showCover || questionActive
            || fingerAnimator?.isRunning == true
            || lightAnimator?.isRunning == true
        ) return
        if (show) {
            currentExam?.options?.takeIf { it.isNotEmpty() }?.let { options ->
                val content = selection1Stv?.text ?: ""
                val correctOption = options.firstOrNull { it.isCorrect }
                // Points the finger at the correct button: button 1 when its text equals the
                // correct option's text or when no option is correct, otherwise button 2. Example:
                // if the correct text is on button 2, the index is 1.
                startFingerAnimation(if (correctOption == null || content.toString() == correctOption.text) 0 else 1)
            }
        } else {
            stopFingerAnimation()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Each button passes its index and current text; any other view is only tracked.
        when (v?.id) {
            R.id.selection_1_stv -> onAnswerSelected(0, selection1Stv?.text?.toString() ?: "")
            R.id.selection_2_stv -> onAnswerSelected(1, selection2Stv?.text?.toString() ?: "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Playback follows the host lifecycle: it pauses after the base class handles pause and starts
     * again after resume.
     */
    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        startPlay()
    }
}
