/*
 * A model is built with newDebugModel and filled by chained appendItem calls, each adding one item
 * at the end. getItems returns the live list, so later appends or outside edits show in it.
 */
package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One page of the debug menu: a title and its items. */
public class DebugModel {
    /**
     * Held for the model's lifetime, so an Activity passed here stays referenced as long as the
     * model does.
     */
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
