/*
 * Holds a count and a percentage string that fastjson maps to the fields recentTimes and
 * beyondPercent. toString joins them between fixed pieces of text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RankStats {
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    public RankStats() {
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
               this.recentTimes +
               StringDecoder.decode(new byte[]{}, new byte[]{}) +
               this.beyondPercent +
               "'}";
    }
}
