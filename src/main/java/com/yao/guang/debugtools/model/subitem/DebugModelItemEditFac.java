/*
 * create wraps an ISettingEdit in a DebugModelItemEdit so a debug model can hold it.
 * JumpTestISettingEdit keeps the shown value and leaves validation to its subclass: change asks
 * onChangeValue and stores the new text only when that returns true.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/** Builds editable debug lines: a value the tester may change. */
public final class DebugModelItemEditFac {
    private DebugModelItemEditFac() {
    }

    public static DebugModelItem<DebugModelItemEdit.ISettingEdit> create(DebugModelItemEdit.ISettingEdit setting) {
        DebugModelItem<DebugModelItemEdit.ISettingEdit> item = new DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String getValue();

            /**
             * In JumpTestISettingEdit.change, this boolean decides whether the shown value is
             * updated.
             */
            boolean onChangeValue(Context context, String value);
        }

        /** An edit line with its current value, title, hint and the label of its button. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            /**
             * The only mutable field, updated solely by change.
             */
            private String value;
            private final String title;
            private final String hint;
            private final String action;

            public JumpTestISettingEdit(String value, String title, String hint, String action) {
                this.value = value;
                this.title = title;
                this.hint = hint;
                this.action = action;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getValue() {
                return value;
            }

            public String getHint() {
                return hint;
            }

            public String getAction() {
                return action;
            }

            public boolean change(Context context, String newValue) {
                if (onChangeValue(context, newValue)) {
                    // Example: with value "1", a change to "2" where onChangeValue returns false
                    // leaves getValue at "1"; calling onChangeValue directly never updates the
                    // value.
                    value = newValue;
                    return true;
                }
                return false;
            }
        }
    }
}
