/*
 * Supplies the load-more footer for a BaseQuickAdapter list from the view_simple_load_more layout
 * and its loading, failed and end views. convert first writes default texts into all three labels.
 * It then overrides the no-more-data and failure labels with caller-set texts, and finally lets
 * LoadMoreView.convert show the view that matches the current status.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView3 extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Both texts stay null until set, and a null or empty value keeps the default label.
     */
    private String noMoreDataText;
    private String failPromptText;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // All three labels are reset on every bind, so a recycled holder never keeps a text from
        // an earlier bind.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            // A custom failure prompt still gets the fixed suffix appended, while a custom
            // no-more-data text is shown as given.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Called last, so the texts are already in place when the base class toggles which view is
        // visible.
        super.convert(holder);
    }
}
