package unnamed;

/**
 * The base module's settings answer (AdConfigManager.fetchSettings), kept as the server sent it.
 */
public class AdSettings {
}
