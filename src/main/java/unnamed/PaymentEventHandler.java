package unnamed;

/** EventBus event to the main screen: a payment finished (SubscriberIndex names MainActivity's handler of it). */
public class PaymentEventHandler {
}
