package unnamed;

/** EventBus event to the main screen: new remote config arrived (SubscriberIndex names MainActivity's handler of it). */
public class ConfigEventHandler {
}
