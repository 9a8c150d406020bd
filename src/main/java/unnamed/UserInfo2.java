/*
 * Plain holder; registerTime is a long that stays 0 until it is set.
 */
package unnamed;

/**
 * The base module's user config from its server (AdConfigManager): the user id and when the user registered.
 */
public class UserInfo2 {
    public String userId;
    public long registerTime;
}
