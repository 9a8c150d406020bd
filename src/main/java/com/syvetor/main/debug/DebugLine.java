/*
 * Both kinds wrap the debug tool's edit item, and onChangeValue tells them apart. show() refuses
 * every change by returning false, while edit() hands the new text to its Editor and returns true.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug-menu lines of the main module: a shown value, or a value the tester may change. */
final class DebugLine {
    private DebugLine() {
    }

    static DebugModelItem show(String title, String value) {
        return DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(value, title, "", "") {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                return false;
            }
        });
    }

    static DebugModelItem edit(String title, String value, final Editor editor) {
        return DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(value, title, title, "OK") {
            @Override
            public boolean onChangeValue(Context context, String newValue) {
                editor.save(newValue);
                return true;
            }
        });
    }

    /**
     * The action an edit line runs with each value the tester confirms, such as saving it or
     * opening it.
     */
    interface Editor {
        void save(String value);
    }
}
