package unnamed;

/** Extra main-screen configuration a main-business service may give. */
public class MainExtraConfig {
}
