/*
 * Base for factories that build debug-panel items. buildItem calls the subclass's createModelItem
 * and then attaches the setting to the new item.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    /**
     * The setting is attached after creation, so createModelItem cannot read it from the item yet.
     */
    public DebugModelItem buildItem(T setting) {
        long z = System.currentTimeMillis();
        DebugModelItem debugModelItem = createModelItem(setting);
        debugModelItem.setIDebugModelItemSetting(setting);
        // The elapsed milliseconds are printed only when they exceed this fixed threshold.
        long x = System.currentTimeMillis() - z;
        if (x > 1705300619510L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    /**
     * Must not return null, because buildItem calls a method on the result straight away.
     */
    public abstract DebugModelItem<T> createModelItem(T setting);

}
