/*
 * A FrameLayout that stacks a video player under a cover image and runs a question-by-question
 * flow together with a web page. Exams come into AnswerExamQueue from a VideoInitBean and later
 * from web callbacks; currentExam and nextExam are taken from the queue, and the next exam's video
 * is preloaded. playVideo starts each video with a playState code, and onPlaybackCompleted uses
 * that code to choose what follows: a filler video from ServerPool, the next exam, or a report to
 * the page. Two RxJava timers, 30 and 60 seconds, trigger the guide and a replay of the current
 * exam, and subclasses supply onExamSelected.
 */
package com.syvetor.answer.video

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnswerWebListener
import unnamed.DebugConfig
import unnamed.ExamGroupJsBridge
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.render.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.VideoViewConfig
import unnamed.RewardVideoController
import xyz.doikki.videoplayer.player.VideoViewManager
import unnamed.ServerPool
import unnamed.StringDecoder
import unnamed.VideoPreloader
import xyz.doikki.videoplayer.player.MyVideoView

/**
 * base 视频播放器
 *
 */
abstract class BaseAnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    FrameLayout(context), AnswerWebListener,
    MyVideoView.OnPlayStateListener , MyVideoView.OnProgressListener  {

    /**
     * Assigned in init and set to null on detach; every ExamGroupJsBridge call passes it as it
     * stands, so a call made after detach gets null.
     */
    var webView: WebView?
    var coverImage: ImageView? = null
    var videoView: MyVideoView<AndroidMediaPlayer>? = null
    var previousExam: ExamGroupDto.Exam? = null
    var nextExam: ExamGroupDto.Exam? = null
    var currentExam: ExamGroupDto.Exam? = null
    /**
     * Set back to false by advanceToNextExam and reset; while it is true, the 30-second timer does
     * not call updateGuideState.
     */
    var questionActive = false

    var ready = AtomicBoolean(false)

    /**
     * Holds the companion STATE_ code from the latest playVideo call; onPlaybackCompleted branches
     * on it when that video ends.
     */
    var playState = 0

    /**
     * Toggled by onPause and onResume; if the player reaches state 3 while this is set,
     * onPlayStateChanged pauses it again.
     */
    var paused = false
    var needsReload = false
    /**
     * Decides whether the 60-second replay timer starts after a STATE_IDLE video ends.
     */
    var replayTimerEnabled = true
    /**
     * The initial bean's list replaces the queue's contents, and web callbacks append to it; init
     * takes two exams from it and each advance takes one.
     */
    val AnswerExamQueue: LinkedBlockingQueue<ExamGroupDto.Exam> = LinkedBlockingQueue<ExamGroupDto.Exam>()
    /**
     * Guards the set-then-check on pageLoaded and examDataLoaded, so whichever of the two events
     * arrives second sees the other flag and runs advanceToNextExam.
     */
    val lock: Any = Any()


    var examDataLoaded = AtomicBoolean(false)
    private var autoPlayEnabled: Boolean = true

    /**
     * Decides whether a STATE_IDLE playVideo starts the 30-second guide timer.
     */
    var autoAdvance = true

    var isAutoPlay: Boolean = false

    /**
     * Has the same value as STATE_DEFAULT and is sent as the state in sendExamState when a
     * STATE_ENDED video completes.
     */
    val defaultState: Int = 5

    override fun setAutoPlayEnabled(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    fun isAutoPlayEnabled(): Boolean {
        return autoPlayEnabled
    }

    override fun dispatchTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     * Does nothing while auto play is disabled.
     */
    open fun startPlay() {
        if (autoPlayEnabled) {
            if (videoView != null) {
                videoView!!.start()
            }
        }
    }

    /**
     * Set when an answer video (STATE_PLAYING or STATE_PREPARED) finishes; cleared on advance and
     * by reset.
     */
    var pageLoaded = AtomicBoolean(false)


    /**
     * For STATE_IDLE, the address to play comes from VideoPreloader.evict; for other states it
     * comes from getProxyUrl. A STATE_IDLE call also sends the exam to the page and may start the
     * 30-second timer, so the page and the timer stay in step with each exam video.
     */
    fun playVideo(url: String, state: Int, exam: ExamGroupDto.Exam? = null) {
        // If the player's original URL matches, the video is replayed from the start instead of
        // loaded again, as when the 60-second timer replays the current exam.
        val isPlaying = videoView?.getOriginalUrl() == url
        this.playState = state
        var finalUrl = if (state == STATE_IDLE) {
            VideoPreloader.getInstance().evict(url)
        } else {
            VideoPreloader.getInstance().getProxyUrl(url)
        }
        if (isPlaying) {
            videoView?.replay(true)
        } else {
            // The cover stays visible until onPlayStateChanged sees state 3 and hides it.
            showCover()
            videoView?.play(finalUrl, url)
        }

        if (state == STATE_IDLE) {
            ExamGroupJsBridge.sendGroupInfo(webView, exam, isAutoPlay)
            if (autoAdvance) {
                startThirtySecondTimer()
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalUrl
    }

    /**
     * Created once and reused; Observable.timer is cold, so each subscribe starts a fresh
     * 30-second countdown.
     */
    private var thirtySecondTimer: Observable<Long>? = null
    private var timeoutSubscription: Disposable? = null
    var timerEnabled = true

    override fun updateTimerEnabled(enabled: Boolean) {
        timerEnabled = enabled
    }

    /**
     * Disposes the previous countdown first, so only one is ever pending. After 30 seconds it runs
     * on the main thread and shows the guide only if no question is active and auto play is on.
     */
    private fun startThirtySecondTimer() {

        if (thirtySecondTimer == null) {
            thirtySecondTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        cancelTimeout()
        timeoutSubscription = thirtySecondTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!questionActive && autoPlayEnabled) {
                    updateGuideState(true)
                }
            }
    }

    /**
     * The disposed reference is kept, and disposing it again has no effect.
     */
    fun cancelTimeout() {
        if (timeoutSubscription != null) {
            timeoutSubscription!!.dispose()
        }
    }

    /**
     * Kotlin runs initializers in the order they appear, so properties declared below this block
     * are still unset here; setupPlayer and initFromBean only touch properties declared above it.
     */
    init {
        this.webView = webView
        setupPlayer()
        initFromBean(videoInitBean,true)
    }


    private var sixtySecondTimer: Observable<Long>? = null
    private var subscription: Disposable? = null

    /**
     * A null or empty exam list leaves the current queue in place. A poll that returns null leaves
     * currentExam or nextExam unchanged.
     */
    fun initFromBean(answerBean: VideoInitBean, first: Boolean) { val examGroupInfo = answerBean.examGroupInfo
        if (examGroupInfo != null && examGroupInfo.exams != null && !examGroupInfo.exams!!.isEmpty()) {
            AnswerExamQueue.clear()
            AnswerExamQueue.addAll(examGroupInfo.exams!!)
        }
        val exam =
            AnswerExamQueue.poll()
        if (exam != null) {
            this.currentExam = exam
        }
        // Example: exams [A, B, C] give currentExam A and nextExam B, B's video is preloaded, and
        // C stays queued.
        val sacrificialExam =
            AnswerExamQueue.poll()
        if (sacrificialExam != null) {
            this.nextExam = sacrificialExam
            if (sacrificialExam.videoUrl.isNullOrEmpty().not()) {
                VideoPreloader.getInstance().preload(nextExam!!.videoUrl,nextExam!!.videoId)
            }
        }
        // Only the call made from init passes true.
        if (first) {
            ServerPool.getInstance().flushQueues()
        }
    }


    /** 初始化播放器和封面  */
    private fun setupPlayer() {
        // setConfig is static on VideoViewManager, so constructing each instance replaces the
        // shared config.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder().setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )
        videoView = MyVideoView<AndroidMediaPlayer>(context)
        videoView!!.setScreenScaleType(6)
        // Looping is off, so each video reaches completion, and completion drives
        // onPlaybackCompleted.
        videoView!!.setLooping(false)
        videoView!!.addOnPlayStateListener(this)
        videoView!!.setOnProgressListener(this)

        // 添加播放器
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // 创建封面ImageView
        coverImage = ImageView(context)
        coverImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        coverImage!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        // The cover is added after the player, so the FrameLayout draws it on top.
        addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    /**
     * Restarts a single pending 60-second countdown. When it fires, playCurrentExam replays the
     * current exam as STATE_IDLE, which also re-arms the 30-second timer.
     */
    fun startSixtySecondTimer() {
        if (sixtySecondTimer == null) {
            sixtySecondTimer = Observable.timer(60, TimeUnit.SECONDS)
        }

        // 取消之前的订阅
        if (subscription != null) {
            subscription!!.dispose()
        }

        subscription = sixtySecondTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                playCurrentExam()
            }
    }



    fun cancelSubscription() {
        if (subscription != null) {
            subscription!!.dispose()
        }
    }


    /**
     * Clears the flags of the finished exam, then shifts the exams along. Example: current A, next
     * B, queue [C] gives previous A, current B, next C, and an empty queue.
     */
    open fun advanceToNextExam() {
        pageLoaded.set(false)
        examDataLoaded.set(false)
        ready.set(false)
        questionActive = false
        previousExam = currentExam
        // If no next exam was held, the queue's head becomes current instead of null.
        if (nextExam == null) {
            nextExam = AnswerExamQueue.poll()
        }
        currentExam = nextExam
        nextExam = AnswerExamQueue.poll()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(currentExam)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(nextExam)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(AnswerExamQueue))
        if (currentExam != null) {
            onExamSelected(
                currentExam!!)
            // A subclass first sees the exam through onExamSelected; its video then plays only if
            // it has a URL and auto play is on.
            if (!TextUtils.isEmpty(currentExam!!.videoUrl) && autoPlayEnabled) {
                playVideo(
                    currentExam!!.videoUrl,
                    STATE_IDLE, currentExam
                )
            }
        }


        if (nextExam != null) {
            if (!TextUtils.isEmpty(nextExam!!.videoUrl)) {
                VideoPreloader.getInstance().preload(nextExam!!.videoUrl, nextExam!!.videoId)
            }
        }
    }

    /** 播放状态变化  */
    override fun onPlayStateChanged(state: Int) {
        when (state) {
            // 播放中
            3 -> if (paused) {
                // The video started while the host was paused, so it is paused again and the cover
                // stays up.
                pause()
            } else {
                hideCover()
            }

            // 播放完成
            5 -> onPlaybackCompleted()
            // 播放出错
            -1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    abstract fun onExamSelected(currentExam: ExamGroupDto.Exam)

    /** 视频结束  */
    private fun onPlaybackCompleted() {
        // STATE_IDLE means an exam video ended, and STATE_LOADING means a filler ended; both start
        // another ServerPool filler, so fillers loop until an answer calls reportAnswerResult. Any
        // code not listed here does nothing.
        when (playState) {
            STATE_IDLE -> {
                playVideo(ServerPool.getInstance().nextVideoUrl(), STATE_LOADING)
                if (replayTimerEnabled) {
                    startSixtySecondTimer()
                }
            }

            STATE_LOADING -> playVideo(ServerPool.getInstance().nextVideoUrl(), STATE_LOADING)
            // An answer video ended; the flow advances now only if the web result has already
            // arrived, otherwise onWebAnswerResult advances it later.
            STATE_PLAYING -> synchronized(lock) {
                pageLoaded.set(true)
                if (examDataLoaded.get()) {
                    advanceToNextExam()
                }
            }

            STATE_PREPARED -> synchronized(lock) {
                pageLoaded.set(true)
                if (examDataLoaded.get()) {
                    advanceToNextExam()
                }
            }

            // Reports the current exam to the page with defaultState; no further video starts from
            // this branch.
            STATE_ENDED -> {
                ExamGroupJsBridge.sendExamState(
                    webView,
                    currentExam,
                    defaultState,
                    timerEnabled,
                    isAutoPlay,
                    needsReload,
                    true
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * A null callback is ignored, so examDataLoaded stays false and no advance happens from this
     * path.
     */
    override fun onWebAnswerResult(webCallbackBean: AnswerWebCallbackBean?) {
        if (webCallbackBean != null) {
            RewardVideoController.getInstance().setAnswerExamTotal(
                webCallbackBean.answerExamTotal
            )
            RewardVideoController.getInstance().setCorrectTotal(webCallbackBean.correctTotal)
            RewardVideoController.getInstance().setCorrectStep(webCallbackBean.currChallengeCorrect)
            // Null entries are skipped, and the rest are appended after any exams already queued.
            if (webCallbackBean.exams != null && !webCallbackBean.exams!!.isEmpty()) {
                for (item in webCallbackBean.exams!!) {
                    if (item != null) {
                        AnswerExamQueue.offer(item)
                    }
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (webCallbackBean.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(
                JSON.toJSONString(
                    webCallbackBean.exams
                )
            ))



            // The same handshake as in onPlaybackCompleted, seen from the web side.
            synchronized(lock) {
                examDataLoaded.set(true)
                if (pageLoaded.get()) {
                    advanceToNextExam()
                }
            }
        }
    }

    override fun onResume() {
        paused = false
    }

    override fun onPause() {
        paused = true
    }

    override fun onBeanLoaded(videoInitBean: VideoInitBean?) {
    }

    /**
     * examDataLoaded is left as it is.
     */
    fun reset() {
        questionActive = false
        pageLoaded.set(false)
    }

    /**
     * Both timers are disposed before the player is released, so a pending countdown cannot start
     * playback afterwards.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimeout()
        cancelSubscription()
        if (videoView != null) {
            videoView!!.releasePlayer()
        }
        webView = null
    }

    /**
     * Only the 60-second timer is cancelled here; the 30-second guide timer keeps running.
     */
    open fun pause() {
        cancelSubscription()
        if (videoView != null) {
            videoView!!.pause()
        }
    }

    override fun onStateReset() {}

    /** Whether the page shows the video; while it doesn't, a choice only goes to the page. */
    var showCover = false

    override fun setVideoShow(enable: Boolean) {
        showCover = enable
    }

    /** Plays the video that answers a choice (state STATE_PLAYING/STATE_PREPARED move on, STATE_ENDED reports a timeout). */
    fun reportAnswerResult(url: String, state: Int) {
        playVideo(url, state)
    }

    /** A choice was taken: the question timers stop. */
    fun onAnswerFinished() {
        cancelTimeout()
        cancelSubscription()
    }

    override fun onPlayStart() {}

    /** 显示封面  */
    private fun showCover() {
        if (coverImage != null) coverImage!!.setVisibility(VISIBLE)
    }

    /** 隐藏封面  */
    private fun hideCover() {
        if (coverImage != null) coverImage!!.setVisibility(GONE)
    }

    override fun onProgress(progress: Int) {}

    /**
     * Does nothing if there is no current exam or its URL is empty.
     */
    fun playCurrentExam() {
        if (currentExam != null && !TextUtils.isEmpty(currentExam!!.videoUrl)) {
            playVideo(
                currentExam!!.videoUrl,
                STATE_IDLE, currentExam!!
            )
        }
    }


    /**
     * These are the values of playState; they are separate from the player state codes (3, 5, -1)
     * handled in onPlayStateChanged, even where the numbers match.
     */
    companion object {
        const val STATE_IDLE: Int = 1
        const val STATE_LOADING: Int = 2
        const val STATE_PLAYING: Int = 3
        const val STATE_PREPARED: Int = 4
        const val STATE_DEFAULT: Int = 5
        const val STATE_ERROR: Int = 6
        const val STATE_ENDED: Int = 7
    }
}
