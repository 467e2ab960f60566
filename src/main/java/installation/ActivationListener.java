package installation;

import network.Purchase;

/**
 * The activation list screen: activates the purchase of a row.
 */
public interface ActivationListener {
    void activate(Purchase purchase);
}
