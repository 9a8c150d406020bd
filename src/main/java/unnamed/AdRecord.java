/*
 * Plain mutable holder with public fields and no logic; the defaults are false, null and 0.
 */
package unnamed;

/**
 * 答复里的子配置
 */
public class AdRecord {
    public boolean enabled;
    public String userId;
    public long lastTime;
}
