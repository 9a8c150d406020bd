package unnamed;

/** Listener that the main screen hands its main-business service. */
public interface MainBusinessListener {
}
