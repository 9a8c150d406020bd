/*
 * Static helpers query, hide and show the soft keyboard through the system InputMethodManager,
 * which is looked up from the given Context on every call; hideKeyboardIfActive checks
 * isKeyboardActive before hiding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @classNmae:InputMethodUtils
 * @Description:输入法工具类
 */
public class InputMethodUtils {

    /**
     * 判断输入法是否被激活。
     */
    public static boolean isKeyboardActive(Context context) {
        // The lookup name comes from StringDecoder and the result is cast to InputMethodManager,
        // so that name must select this service or the cast fails.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return manager != null && manager.isActive();
    }

    /**
     * 隐藏输入法。
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * 隐藏输入法。
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Flag 0 passes no hide options, and the view only supplies the window token.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示输入法。
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        manager.showSoftInput(view, 0);
    }
}
