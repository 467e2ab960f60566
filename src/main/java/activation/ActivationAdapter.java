package activation;

import java.util.List;

import adapter.InstallationAdapter;
import installation.ActivationListener;

/**
 * The activation list's adapter: the installation rows of InstallationAdapter.
 */
public class ActivationAdapter extends InstallationAdapter {
    public ActivationAdapter(List items, ActivationListener listener) {
        super(items, listener);
    }
}
