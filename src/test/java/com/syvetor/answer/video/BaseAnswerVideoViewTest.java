/*
 * Checks that the question video view's timers do nothing once the view is detached. The
 * computation scheduler is swapped for a TestScheduler, so timers on it fire only when the test
 * advances virtual time, and io work runs inline on the trampoline. Both timers are started, the
 * view is detached, and 90 virtual seconds pass with the main looper drained. The test expects
 * updateGuideState never to be called. tearDown resets RxJavaPlugins so later tests get the real
 * schedulers back.
 */
package com.syvetor.answer.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.bean.ExamGroupDto;
import com.syvetor.answer.bean.VideoInitBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The question video view's 30-second guide timer and 60-second replay timer end with the view. */
@RunWith(RobolectricTestRunner.class)
public class BaseAnswerVideoViewTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void timersPendingAtDetachDoNotFireAfterwards() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        List<Boolean> guides = new ArrayList<>();
        // The anonymous subclass records every updateGuideState argument, so any timer firing
        // would leave an entry.
        BaseAnswerVideoView view = new BaseAnswerVideoView(app, new WebView(app), new VideoInitBean()) {
            @Override
            public void onExamSelected(ExamGroupDto.Exam currentExam) {
            }

            @Override
            public void updateGuideState(boolean show) {
                guides.add(show);
            }
        };
        view.setVideoView(null); // no player: only the timers are followed
        ExamGroupDto.Exam exam = new ExamGroupDto.Exam();
        exam.playUrl = "http://127.0.0.1:9/q1.mp4";
        view.setCurrentExam(exam);
        view.playCurrentExam(); // the 30-second guide timer
        view.startSixtySecondTimer(); // the 60-second replay, which starts the guide timer again

        view.onDetachedFromWindow();
        // 60 s covers the replay timer. The extra 30 s covers a guide timer it would restart, and
        // main looper idles run any work posted in between.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), guides);
    }
}
