// Small working replacement for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library, not served).
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Unlike the library class, it does not extend RecyclerView.ViewHolder, so a RecyclerView cannot
 * use it.
 */
public class BaseViewHolder {
    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        this.itemView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
