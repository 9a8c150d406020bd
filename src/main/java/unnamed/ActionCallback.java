package unnamed;

/** The action to run for a pending web-page launch (PendingLaunch). */
public interface ActionCallback {
}
