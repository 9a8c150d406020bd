/*
 * A two-option challenge quiz is drawn over the video and web view: each exam's first two options
 * go to the two selection views in random order, a per-question countdown runs, and the tapped or
 * timed-out answer is sent to the web view through ExamGroupJsBridge along with a reported result
 * code. Bean loads, state resets and show requests lead to onExamSelected, playCurrentExam and
 * startCountdown. A countdown end or a click leads to submitAnswer, which sets questionActive so
 * later submissions return early. While the cover shows and nothing is answered, updateGuideState
 * points a finger hint at the correct option. videoShowPending, dataReady, lock2 and
 * pendingActions hold back a show request that arrives during a bean load until that load
 * completes.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ExamGroupJsBridge
import unnamed.RewardVideoController
import unnamed.ServerPool
import unnamed.StringDecoder

class ChallengeAnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {
    /**
     * These lazy lookups search contentView, so they must not be read before
     * inflateSelectionLayout has set it; a value computed while contentView is null stays null.
     */
    private val questionContainer: View? by lazy { contentView?.findViewById(R.id.question_container) }
    private val questionNumCl: View? by lazy { contentView?.findViewById(R.id.question_num_cl) }
    private val answerTimeoutProgressBar: TimeOutProgressBarView? by lazy { contentView?.findViewById(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondTv: TextView? by lazy { contentView?.findViewById(R.id.time_out_second_tv) }

    // 问题展示布局
    private val questionContentView: TextView? by lazy { contentView?.findViewById(R.id.question_content_stv) }
    private val selection1View: SelectionStrokeTextView2? by lazy { contentView?.findViewById(R.id.selection_1_stv) }
    private val selection2View: SelectionStrokeTextView2? by lazy { contentView?.findViewById(R.id.selection_2_stv) }
    private val selection1FingerLightIv: ImageView? by lazy { contentView?.findViewById(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv: ImageView? by lazy { contentView?.findViewById(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv: ImageView? by lazy { contentView?.findViewById(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv: ImageView? by lazy { contentView?.findViewById(R.id.selection_2_finger_iv) }
    /**
     * Set once, by inflateSelectionLayout during init.
     */
    private var contentView: View? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Built once and reused; each startCountdown subscribes afresh, so the interval starts again
     * from 1.
     */
    private var countdownObservable: Observable<Long>? = null
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    private var slideInAnimation: Animation? = null
    private var scaleUpAnimation: Animation? = null
    private var scaleBackAnimation: Animation? = null
    /**
     * Written by checkTopActivity after a pause, and consumed and cleared by the next onResume.
     */
    private var skipResumeRefresh = false
    /**
     * Set when a bean arrives; the first later setVideoShow(true) clears it and goes through lock2
     * so it can wait for the load.
     */
    private val videoShowPending = AtomicBoolean(false)
    /**
     * Show requests queued while a bean load holds lock2; onBeanLoaded runs them and then clears
     * the list.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    private val lock2 = Object()
    /**
     * False while onBeanLoaded is initialising, and true once the deferred actions and reset have
     * run.
     */
    private val dataReady = AtomicBoolean(false)

    /**
     * The layout must be inflated before onExamSelected, because the lazy view fields depend on
     * contentView.
     */
    init {
        inflateSelectionLayout()
        timerEnabled = false
        autoAdvance = false
        // 初始化时，显示当前考试组
        currentExam?.let {
            onExamSelected(it)
        }
        SoundPoolManager.instance.loadWarningSound()
    }

    /**
     * Slides the question container in from one full width to the right over 500 ms. Its start
     * resets the label and progress bar, and its end starts the countdown, so the timer only runs
     * once the question is in place.
     */
    private fun playSlideInAnimation() {
        if (slideInAnimation == null) {
            slideInAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        startCountdown()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        resetCountdown()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        questionContainer?.startAnimation(slideInAnimation)
    }

    /**
     * A single pulse: the number area grows from 1 to 1.25 times about its centre in 300 ms, then
     * on end plays the warning sound and shrinks back in another 300 ms. Both animations are
     * created once and reused.
     */
    private fun playScaleAnimation() {
        questionNumCl?.apply numLayout@{
            if (scaleUpAnimation == null) {
                scaleUpAnimation = ScaleAnimation(
                    1f, 1.25f, // X轴从1倍放大到1.25倍
                    1f, 1.25f, // Y轴从1倍放大到1.25倍
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点X坐标
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f  // 缩放中心点Y坐标
                ).apply {
                    duration = 300L // 缩放时间
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            SoundPoolManager.instance.playSound()
                            if (scaleBackAnimation == null) {
                                scaleBackAnimation = ScaleAnimation(
                                    1.25f, 1f,
                                    1.25f, 1f,
                                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                                ).apply {
                                    duration = 300L
                                }
                            }
                            this@numLayout.startAnimation(scaleBackAnimation)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                    })
                }
            }
            startAnimation(scaleUpAnimation)
        }
    }

    /**
     * Example with a timeout of 10: intervalRange emits 1 to 10, one per second after a one-second
     * delay, so the label shows 9 down to 0. It pulses at 3, 2 and 1 (ticks 7 to 9), and tick 10
     * submits the default state. A timeout of 0 emits no ticks, so nothing is submitted.
     */
    private fun startCountdown() {
        answerTimeoutProgressBar?.apply {
            // The progress bar sweep uses the same number of seconds, truncated to Int.
            startSweepAnimation(RewardVideoController.getInstance().getAnswerTimeoutSec().toInt(), 0)
        }

        val countdown = RewardVideoController.getInstance().getAnswerTimeoutSec()
        if (countdownObservable == null) {
            countdownObservable = Observable.intervalRange(1, countdown, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Disposing the previous subscription keeps two countdowns from ticking at once.
        countdownDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown
        countdownDisposable = countdownObservable?.subscribe { time ->
            val timeout = (countdown - time)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeout
            timeOutSecondTv?.text = "${timeout}"
            if (time >= countdown) {
                submitAnswer(defaultState, "")
            } else if (timeout in 1..3) {
                playScaleAnimation()
            }
        }
    }

    /**
     * Stops ticking and pauses the bar; the label keeps its last value.
     */
    private fun cancelCountdown() {
        countdownDisposable?.dispose()
        answerTimeoutProgressBar?.pause()
    }

    /**
     * Puts the label back to the full timeout and resets the bar; it is called when the slide-in
     * starts.
     */
    private fun resetCountdown() {
        timeOutSecondTv?.text = "${RewardVideoController.getInstance().getAnswerTimeoutSec()}"
        answerTimeoutProgressBar?.reset()
    }

    /**
     * 加载View到布局中
     */
    private fun inflateSelectionLayout() {
        // The view is inflated with attachToRoot set to false and then added with MATCH_PARENT
        // params, so it fills this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_challenge_selection_layout, this, false)
        contentView = view
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Both selections route to onClick, which maps them to selection types 0 and 1.
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
    }

    /**
     * 提交答案
     */
    private fun submitAnswer(selectionType: Int, answerString: String) {
        // Once a question is active, any further click or timeout is ignored.
        if (questionActive) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The countdown is cancelled even when the exam or its options turn out to be missing
        // below.
        cancelCountdown()
        val exam = currentExam
        exam?.options?.let { optionList ->
            if (optionList.isEmpty()) {
                return
            }
            // index ends as the position of the last option whose text equals answerString, or 0
            // if none does; answer ends as the text of the last option marked correct.
            var index = 0
            var selection = 0
            var answer = ""
            optionList.forEach {
                if (it.text == answerString) {
                    index = selection
                }
                if (it.correct) {
                    answer = it.text
                }
                selection++
            }
            val isCorrect = answer == answerString
            // 封面是否展示
            if (!showCover) {
                ExamGroupJsBridge.sendExamState(webView, exam, index, false, isAutoPlay, needsReload)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            questionActive = true
            // Timeout path: both views show false, code 7 is reported, and no exam state is sent
            // to the web view.
            if (selectionType == defaultState) {
                reportAnswerResult(ServerPool.getInstance().pickActiveF(), 7)
                selection1View?.showResult(false)
                selection2View?.showResult(false)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            // Type 0 marks the first view as chosen; any other value marks the second.
            if (selectionType == 0) {
                selection1View?.showResult(true)
                selection2View?.showResult(false)
            } else {
                selection1View?.showResult(false)
                selection2View?.showResult(true)
            }
            // A correct answer reports code 3 and a wrong one code 4.
            if (isCorrect) {
                reportAnswerResult(ServerPool.getInstance().pickActiveA(), 3)
            } else {
                reportAnswerResult(ServerPool.getInstance().pickActiveB(), 4)
            }
            val tmpExam = currentExam
            // The exam state is sent with true, and ready is set afterwards.
            ExamGroupJsBridge.sendExamState(webView, tmpExam, index, true, isAutoPlay, needsReload)
            ready.set(true)
        }
    }

    /**
     * 播放手指动画，提示正确答案
     */
    private fun playFingerAnimation(index: Int) {
        // needsReload marks the hint as running, so that stopFingerAnimation acts on it. The
        // animator sets are loaded from resources once and retargeted to the chosen option's
        // finger and light images; index 0 is the first option, and any other value the second.
        needsReload = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Does nothing unless a hint was started. It hides all four images, but only when one of the
     * animator sets has started.
     */
    private fun stopFingerAnimation() {
        if (!needsReload) {
            return
        }
        needsReload = false
        cancelTimeout()
        if (fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fingerAnimatorSet?.cancel()
            lightAnimatorSet?.cancel()
            selection1FingerLightIv?.visibility = View.GONE
            selection1FingerIv?.visibility = View.GONE
            selection2FingerLightIv?.visibility = View.GONE
            selection2FingerIv?.visibility = View.GONE
        }
    }

    /**
     * Acts only while the cover is shown and no question is active; a hint that is already running
     * is left alone.
     */
    override fun updateGuideState(isPlaying: Boolean) {
        // 封面时正确的答案需要动画
        if (showCover && !questionActive) {
            if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            if (isPlaying) {
                val exam = currentExam
                exam?.options?.let { optionList ->
                    if (optionList.isNotEmpty()) {
                        // Compares the first view's text with the first option marked correct. If
                        // no option is marked correct, isCorrect stays true and the hint goes to
                        // the first view.
                        val selectionString = selection1View?.getAnswerText() ?: ""
                        var isCorrect = true
                        for (option in optionList) {
                            if (option.correct) {
                                isCorrect = selectionString == option.text
                                break
                            }
                        }
                        playFingerAnimation(if (isCorrect) 0 else 1)
                    }
                }
            } else {
                stopFingerAnimation()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * videoShowPending is set and dataReady cleared before taking lock2, so a setVideoShow that
     * arrives meanwhile queues its action rather than playing half-loaded data.
     */
    override fun onBeanLoaded(bean: VideoInitBean?) {
        super.onBeanLoaded(bean)
        bean?.let {
            videoShowPending.set(true)
            dataReady.set(false)
            synchronized(lock2) {
                initFromBean(bean, false)
                RewardVideoController.getInstance().setVideoInitBean(bean)
                currentExam?.let { onExamSelected(it) }
                // Deferred show requests run after the exam has been selected, and reset() runs
                // after them.
                pendingActions.forEach {
                    it.invoke()
                }
                pendingActions.clear()
                reset()
                dataReady.set(true)
            }
        }
    }

    /**
     * After a reset the current exam is selected again and play restarts with a fresh countdown;
     * with no current exam nothing restarts.
     */
    override fun onStateReset() {
        super.onStateReset()
        reset()
        currentExam?.let {
            onExamSelected(it)
            playCurrentExam()
            startCountdown()
        }
    }

    /**
     * compareAndSet lets only the first show request after a bean load take the locked path. That
     * request plays at once if the data is ready and otherwise waits in pendingActions. Later
     * requests play straight away, and disabling pauses.
     */
    override fun setVideoShow(enable: Boolean) {
        super.setVideoShow(enable)
        if (enable) {
            if (videoShowPending.compareAndSet(true, false)) {
                synchronized(lock2) {
                    if (dataReady.get()) {
                        playCurrentExam()
                        startCountdown()
                    } else {
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                playCurrentExam()
                startCountdown()
            }
        } else {
            pause()
        }
    }

    /**
     * The countdown for the next exam begins when the slide-in ends.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        playSlideInAnimation()
    }

    /**
     * The label and both views are reset first, so with null options or fewer than two options the
     * selections stay empty. Only options 0 and 1 are used: if random is 1, option 1 goes to the
     * first view and option 0 to the second.
     */
    override fun onExamSelected(exam: ExamGroupDto.Exam) {
        timeOutSecondTv?.text = "${RewardVideoController.getInstance().getAnswerTimeoutSec()}"
        questionContentView?.text = exam.title ?: ""
        isAutoPlay = RewardVideoController.getInstance().shouldShowAnswerAd()
        SelectionStrokeTextView2.resetSharedDelay()
        selection1View?.reset()
        selection2View?.reset()
        val options = exam.options ?: return
        if (options.size < 2) {
            return
        }
        val random = (0..1).random()
        var option = options[random]
        selection1View?.setAnswer(option.text, option.correct)
        option = options[if (random == 0) 1 else 0]
        selection2View?.setAnswer(option.text, option.correct)
    }

    /**
     * Each click submits the view's text, or an empty string if it has none; the tracking call
     * runs for every click, whatever the id.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> {
                submitAnswer(0, selection1View?.getAnswerText() ?: "")
            }

            R.id.selection_2_stv -> {
                submitAnswer(1, selection2View?.getAnswerText() ?: "")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The 500 ms delay lets any newly opened activity come to the top before checkTopActivity
     * examines it.
     */
    override fun onPause() {
        super.onPause()
        ThreadUtils.runOnUiThreadDelayed({
            checkTopActivity(this)
        }, 500)
    }

    /**
     * Playback restarts unless checkTopActivity flagged this resume; the flag is cleared either
     * way, so it affects one resume only.
     */
    override fun onResume() {
        super.onResume()
        if (!skipResumeRefresh) {
            startPlay()
        }
        skipResumeRefresh = false
    }

    companion object {
        // 根据栈顶 Activity 的类名前缀决定下次 onResume 是否跳过刷新
        private fun checkTopActivity(view: ChallengeAnswerVideoView) {
            // With no top activity the flag is left unchanged. A null canonical name counts as an
            // empty string, so the prefix check fails and the next resume skips its refresh.
            ActivityUtils.getTopActivity()?.let {
                val actName = it.javaClass.canonicalName ?: ""
                if (!actName.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.javaClass.canonicalName
                    view.skipResumeRefresh = true
                } else {
                    view.skipResumeRefresh = false
                }
            }
        }
    }
}
