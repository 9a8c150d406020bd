/*
 * Load-more footer with its own layout and view ids that lets callers override the no-more-data
 * and load-failure texts, which are applied after the parent's binding.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView2 extends SimpleLoadMoreView3 {
    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    /**
     * Kept here rather than passed to the parent's setters, since the overrides below never call
     * super.
     */
    private String noMoreDataText2;
    private String loadFailText;

    @Override
    public void setNoMoreDataText(String msg) {
        this.noMoreDataText2 = msg;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // The parent's binding runs first, so these non-empty texts overwrite whatever it set;
        // empty or null texts leave the parent's text in place.
        super.convert(holder);
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        if (!TextUtils.isEmpty(loadFailText)) {
            holder.setText(R.id.tv_fail_prompt, loadFailText + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setFailPromptText(String msg) {
        this.loadFailText = msg;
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
}
