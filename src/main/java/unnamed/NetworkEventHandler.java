package unnamed;

/** EventBus event to the main screen: the network state changed (SubscriberIndex names MainActivity's handler of it). */
public class NetworkEventHandler {
}
