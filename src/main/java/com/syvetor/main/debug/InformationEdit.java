/*
 * The value is kept in a private SharedPreferences file under one key. The edit line shows the
 * stored value and saves each confirmed value back with apply(), which writes in the background.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.AppUtils3;

/** Debug page with a value the tester types in; debug builds read it back (RewardVideoTimer's local reward). */
public final class InformationEdit {
    private static final String STORE = "debug_information_edit";
    private static final String KEY = "value";

    private InformationEdit() {
    }

    public static DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Edit").appendItem(createEditItem(activity));
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return DebugLine.edit("Value", getEditedValue(), value -> store(activity).edit().putString(KEY, value).apply());
    }

    public static DebugModelItem newItem(Activity activity) {
        // Same item as createEditItem; both build a new item on each call.
        return createEditItem(activity);
    }

    /**
     * Reads through the application, so it works without an activity; when nothing was ever saved,
     * the default comes back.
     */
    public static String getEditedValue() {
        return store(AppUtils3.getApplication()).getString(KEY, "");
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
