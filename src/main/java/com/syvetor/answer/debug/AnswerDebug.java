/*
 * Exposes a quiz web URL override through the debug tools. The URL is kept as a string in the
 * store from MediaStoreStorage.getInstance(). A debug model offers one edit item seeded with the
 * stored value, and editing that item writes the new value back. A separate boolean flag is read
 * as a string and parsed.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppUtils3;
import unnamed.MediaStoreStorage;
import unnamed.StringDecoder;

public class AnswerDebug {
    private static final String answerUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugTitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugCategoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns an empty string when nothing is stored. Reading back what saveAnswerWebUrl wrote
     * depends on both calls decoding to the same key.
     */
    public static String getAnswerWebUrl() {
        return MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static DebugModel createDebugModel() {
        // The item is seeded with the URL that is stored at the moment createDebugModel runs.
        DebugModelItem answerItem = DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.
                        JumpTestISettingEdit(
                        getAnswerWebUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ) {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Any value is saved exactly as typed, including an empty one. Returning
                        // true reports the change as accepted.
                        setAnswerWebUrl(value);
                        return true;
                    }
                }
        );


        return DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(answerItem);
    }

    public static void setAnswerWebUrl(final String answerWebUrl) {
        saveAnswerWebUrl(answerWebUrl);
    }

    private static void saveFlag(final String booleanStr) {
        MediaStoreStorage.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    private static void saveAnswerWebUrl(final String answerWebUrl) {
        MediaStoreStorage.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), answerWebUrl);
    }

    /**
     * Boolean.parseBoolean gives true only for the text true, in any letter case. Any other value,
     * including null, gives false.
     */
    public static boolean isAnswerDebugOn() {
        return Boolean.parseBoolean(MediaStoreStorage.getInstance().getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
