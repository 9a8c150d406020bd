/*
 * Drives the singleton controller through correct steps 1 to 6 with an interval of 2, then through
 * step 2 with an interval of 0, to fix the ad cadence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.answer.bean.VideoInitBean;

import org.junit.Test;

/** Quiz ad pacing: the answer ad comes every answerAdInterval correct answers of a challenge. */
public class RewardVideoControllerTest {

    @Test
    public void answerAdShowsEveryIntervalOfCorrectSteps() {
        VideoInitBean bean = new VideoInitBean();
        bean.answerAdInterval = 2;
        RewardVideoController controller = RewardVideoController.getInstance();
        controller.setVideoInitBean(bean);
        StringBuilder shown = new StringBuilder();
        // With interval 2, steps 2, 4 and 6 are multiples of the interval, which gives the pattern
        // nynyny.
        for (int step = 1; step <= 6; step++) {
            controller.setCorrectStep(step);
            shown.append(controller.shouldShowAnswerAd() ? 'y' : 'n');
        }
        assertEquals("nynyny", shown.toString());

        // A zero interval is accepted without error and gives no ad at step 2.
        bean.answerAdInterval = 0;
        controller.setVideoInitBean(bean);
        controller.setCorrectStep(2);
        assertEquals(false, controller.shouldShowAnswerAd());
    }
}
