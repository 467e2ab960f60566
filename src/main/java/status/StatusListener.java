package status;

/** Marks a screen that lists an order's status history. */
public interface StatusListener {
}
