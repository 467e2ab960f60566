package purchases;

/** Marks a screen that shows a purchase. */
public interface PurchaseListener {
}
