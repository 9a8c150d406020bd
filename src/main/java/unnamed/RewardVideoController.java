/*
 * Holds the quiz session's ad and reward settings, taken from a VideoInitBean, along with running
 * counts of correct answers. From these it decides when reward videos, answer ads and reward boxes
 * are due. setVideoInitBean must run first, because the game-type, video and box queries read the
 * stored bean without a null check. The counts are then updated through setters as play goes on.
 * The box decision also checks the last ad timestamp from AdManager and remembers the total at
 * which it last fired, so one count never offers a box twice.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RewardVideoController {
    private static RewardVideoController instance;
    private VideoInitBean videoInit;
    /**
     * Correct answers so far. It is taken from the bean at init, replaced by setCorrectTotal, and
     * drives the video and box schedules.
     */
    private int correctTotal;
    private long answerTimeoutSec;

    /**
     * Set to 1 at init and replaced by setCorrectStep. Only shouldShowAnswerAd reads it.
     */
    private int correctStep;
    /**
     * The correctTotal at which the box check last fired or was held back. 0 means no record since
     * init.
     */
    private int lastBoxCorrectTotal;
    private int answerAdInterval;
    private int answerExamTotal;

    private RewardVideoController() {
    }

    /**
     * The instance is created on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static RewardVideoController getInstance() {
        if (instance == null) {
            synchronized (RewardVideoController.class) {
                if (instance == null) {
                    instance = new RewardVideoController();
                }
            }
        }
        return instance;
    }

    public boolean isGameTypeZero() {
        return videoInit.gameType == 0;
    }

    public boolean shouldShowAdVideo() {

        // An interval of zero turns reward videos off and keeps the modulo below from dividing by
        // zero.
        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Counts answers from adVideoStart inclusive, and the video is due whenever that count is
        // a multiple of the interval. With start 3 and interval 2, a total of 4 gives 2 and shows,
        // 5 gives 3 and does not, and 6 gives 4 and shows. The strict > check always rejects a
        // total of 3.
        int interval = correctTotal - videoInit.adVideoStart + 1;
        boolean show = correctTotal > videoInit.adVideoStart && interval % videoInit.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        return show;
    }

    public int getNextQuestionNumber() {
        // The next question number is one past the number already answered.
        return answerExamTotal + 1;
    }

    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }

    public void setCorrectStep(int correctTotalEachChallenge) {
        this.correctStep = correctTotalEachChallenge;
    }

    public String getAdIconUrl() {
        // Unlike the other bean reads, this returns an empty string when no bean has been set.
        return videoInit != null ? videoInit.adIconUrl : "";
    }

    public boolean shouldShowAnswerAd() {
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Due on every answerAdInterval-th step. With an interval of 3, steps 3, 6 and 9 qualify.
        // The >= check rejects smaller steps, including 0, even though 0 % 3 is 0.
        boolean show = correctStep >= answerAdInterval && correctStep % answerAdInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctStep
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        return show;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    /**
     * Resets session state from the bean. Counts are copied, the box record is cleared to 0 and
     * the step restarts at 1. A null bean throws at the first field read, after videoInit has
     * already been set to null.
     */
    public void setVideoInitBean(VideoInitBean videoInitBean) {
        this.videoInit = videoInitBean;
        this.answerExamTotal = videoInitBean.answerExamTotal;
        this.correctTotal = videoInitBean.correctTotal;
        this.lastBoxCorrectTotal = 0;
        this.correctStep = 1;
        this.answerTimeoutSec = videoInitBean.answerTimeoutSec;
        answerAdInterval = videoInitBean.answerAdInterval;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }

    public String getAdBoxIconUrl() {
        return videoInit != null ? videoInit.adBoxIconUrl : "";
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getCorrectStep() {
        return correctStep;
    }

    public void setupGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable callback) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(content);

        // The clickable range starts where the link text first appears in content and runs for
        // that text's length.
        int start = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = StringDecoder.decode(new byte[]{}, new byte[]{}).length() + start;

        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The callback is optional. The click is passed to the analytics helper whether or
                // not a callback is given.
                if (callback != null) {
                    callback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))); // 设置文字颜色
                ds.setUnderlineText(true);    // 显示下划线
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        giveUpRewardTipTv.setText(spannableString);
        // LinkMovementMethod lets the TextView pass touches to the ClickableSpan. Without it the
        // link is drawn but does not respond.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isItemBoxTriggered(int newCorrectTotal) {
        // True only when boxes are on and newCorrectTotal equals the nonzero total recorded by the
        // last shouldShowAdBox decision, whether that box was shown or held back.
        if (videoInit.adBoxInterval == 0
                || newCorrectTotal == 0
                || lastBoxCorrectTotal == 0
                || newCorrectTotal != lastBoxCorrectTotal) {
            return false;
        }
        return true;
    }

    public boolean shouldShowAdBox() {
        // An interval of zero turns boxes off and keeps the modulo from dividing by zero.
        if (videoInit.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Uses the same counting as videos. With start 2 and interval 3, a total of 4 gives a
        // count of 3, so the box is due.
        int interval = correctTotal - videoInit.adBoxStart + 1;
        boolean show = correctTotal > videoInit.adBoxStart && interval % videoInit.adBoxInterval == 0;

        if (show) {
            // This count has already been decided, so the box is not offered again for it.
            if (lastBoxCorrectTotal == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            long lastTimestamp = AdManager.getLastTimestamp();
            long now = System.currentTimeMillis();
            long timeDifference = now - lastTimestamp;
            // If the last ad was less than adVideoIntervalTime seconds ago, the box is held back
            // but the total is still recorded, so this count is not retried. For example, with a
            // limit of 30 and an ad 12 s ago, 12000 < 30000 gives false. A timestamp of zero or
            // less skips this wait.
            if (lastTimestamp > 0 && timeDifference < videoInit.adVideoIntervalTime * 1000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeDifference / 1000L
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                lastBoxCorrectTotal = correctTotal;
                return false;
            }
            // Records the count the box is shown for, which later blocks repeats through the check
            // above and isItemBoxTriggered.
            lastBoxCorrectTotal = correctTotal;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        return show;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        correctTotal = mCorrectTotal;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        answerExamTotal = mAnswerExamTotal;
    }

    public boolean isRewardSkippable() {
        return videoInit.canSkipReward;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }
}
