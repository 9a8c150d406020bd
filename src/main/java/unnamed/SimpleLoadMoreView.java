/*
 * Provides the footer view that a list adapter from the com.chad adapter library shows while
 * paging in more rows. It maps the footer layout and its loading, load-failed and load-end
 * sub-views to resource ids. On each bind it fills their text views with built-in default text, or
 * with the custom empty and fail texts when those hold something, and then hands off to the
 * superclass.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView3 {
    private String emptyText;
    private String failText;

    public SimpleLoadMoreView() {
    }

    @Override
    public void setNoMoreDataText(String text) {
        super.setNoMoreDataText(text);
    }

    @Override
    public void setFailPromptText(String text) {
        super.setFailPromptText(text);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Each label gets its default text first, so a later non-empty custom text replaces it;
        // with null or empty custom text the default stays.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.emptyText)) {
            holder.setText(R.id.tv_no_more_data, this.emptyText);
        }

        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.failText)) {
            // The custom fail text is shown with a fixed decoded suffix appended, not on its own.
            holder.setText(R.id.tv_fail_prompt, this.failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The superclass convert runs after all three labels are written.
        super.convert(holder);
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLayoutId() {
        // The three state ids above must name views inside this layout.
        return R.layout.view_simple_load_more2;
    }
}
