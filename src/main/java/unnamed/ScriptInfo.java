/*
 * Describes one item that fastjson maps to and from JSON, with each field tied to a fixed key by
 * @JSONField. The static copy method duplicates an item while restarting its progress, and
 * toString prints every field except csjDramaInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptInfo {
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * These are the two named values for status; new instances start at STATUS_INACTIVE.
     */
    public static final int STATUS_INACTIVE=0;
    public static final int STATUS_ACTIVE=1;
    @JSONField(name = "status")
    public int status=STATUS_INACTIVE;
    @JSONField(name = "total")
    public int total;
    /**
     * Defaults to 1, so an item with no "current" key in its JSON starts at 1.
     */
    @JSONField(name = "current")
    public int current=1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String author;
    @JSONField(name = "csjDPDrama")
    public Object csjDramaInfo;
    /**
     * Assigns every field from other except current, which is reset; for example, an item with
     * total 10 and current 7 gives a copy with total 10 and current 1.
     */
    public static ScriptInfo copy(ScriptInfo other){
        ScriptInfo copy=new ScriptInfo();
        copy.id=other.id;
        copy.title=other.title;
        copy.coverImage=other.coverImage;
        copy.status=other.status;
        copy.total=other.total;
        copy.current=1;
        copy.type=other.type;
        copy.desc=other.desc;
        copy.scriptName=other.scriptName;
        copy.author=other.author;
        // Only the reference is copied, so both objects share the same csjDramaInfo instance.
        copy.csjDramaInfo=other.csjDramaInfo;
        return copy;
    }

    @Override
    public String toString() {
        // The text fields title, coverImage, type, desc, scriptName and author are followed by a
        // single quote, while id, status, total and current are printed bare.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + id +
                StringDecoder.decode(new byte[]{},new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + status +
                StringDecoder.decode(new byte[]{},new byte[]{}) + total +
                StringDecoder.decode(new byte[]{},new byte[]{}) + current +
                StringDecoder.decode(new byte[]{},new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + author + '\'' +
                '}';
    }
}
