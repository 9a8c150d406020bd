package unnamed;

/** EventBus event to the main screen: the app's settings changed (SubscriberIndex names MainActivity's handler of it). */
public class SettingsEventHandler {
}
