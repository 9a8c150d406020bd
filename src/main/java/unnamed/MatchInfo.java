/*
 * Holds three fields that fastjson maps by fixed JSON names. toString joins them with decoded
 * labels and puts quotes around owner and testName.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchInfo {
    @JSONField(
            name = "testName"
    )
    public String testName;
    @JSONField(
            name = "owner"
    )
    public String owner;
    @JSONField(
            name = "isMatch"
    )
    public int isMatch;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isMatch + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + "'}";
    }
}
