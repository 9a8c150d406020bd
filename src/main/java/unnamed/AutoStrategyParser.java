/*
 * Turns a strategy-file response into an Inventory of two section lists, and serializes that
 * Inventory to JSON with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * 策略文件列表转换: 随答复下发的策略进第一组, 需要下载文件的策略进第二组(note 为文件地址, 暂无 batches)
 */
public class AutoStrategyParser {

    public static Inventory parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Inventory inventory = new Inventory();
        ArrayList<Inventory.Section> primary = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAutoStrategiesList()) {
            // Inline strategies are converted whole, in response order.
            primary.add(AutoStrategyConverter.convertStrategy(strategy));
        }
        ArrayList<Inventory.Section> secondary = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyFile file : response.getStrategyFilesList()) {
            Inventory.Section section = new Inventory.Section();
            // Each file entry maps its strategy id to the title and its ad position type to the
            // index.
            section.setTitle(file.getAutoStrategyId());
            section.setIndex(file.getAdPositionType());
            section.setNote(file.getFileUrl());
            secondary.add(section);
        }
        // Empty lists in the response still yield empty, non-null lists in the Inventory.
        inventory.setPrimaryItems(primary);
        inventory.setSecondaryItems(secondary);
        return inventory;
    }

    public static String serialize(Inventory inventory) {
        // Produces the JSON text of the whole Inventory with fastjson's default settings.
        return JSON.toJSONString(inventory);
    }
}
