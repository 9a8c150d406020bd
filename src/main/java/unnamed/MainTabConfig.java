package unnamed;

/** Tab-bar configuration a main-business service may give the main screen. */
public class MainTabConfig {
}
