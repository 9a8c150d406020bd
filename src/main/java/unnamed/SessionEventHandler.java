package unnamed;

/** EventBus event to the main screen: the user's session changed (SubscriberIndex names MainActivity's handler of it). */
public class SessionEventHandler {
}
