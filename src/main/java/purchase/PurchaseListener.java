package purchase;

/** Marks a screen that lists purchases. */
public interface PurchaseListener {
}
