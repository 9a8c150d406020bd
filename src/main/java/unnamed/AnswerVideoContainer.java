/*
 * Interface for the web view that hosts a quiz video. It receives page-selection and video-init
 * beans and toggles answering, guide and visibility. It also resets answer state and supplies its
 * ad container, its size as text and the areas where touches are blocked.
 */
package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/** What the quiz page's JS bridge (VideoWebInterface) asks of the web view that hosts the question video. */
public interface AnswerVideoContainer {
    void onPageSelect(AnswerWebCallbackBean bean);

    void videoInit(VideoInitBean bean);

    void setNewChallengeData(VideoInitBean bean);

    void resetVideoAnswer();

    void setVideoCanAnswer(boolean canAnswer);

    void setVideoGuideAnswer(boolean showGuide);

    void setVideoShow(boolean show);

    ViewGroup getAdContainer();

    String getContainerSize();

    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
