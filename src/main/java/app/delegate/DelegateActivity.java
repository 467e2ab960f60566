package app.delegate;

import delegate.BaseActivity;

/**
 * Base of the screens that prepare their window through len_all before super.onCreate.
 */
public class DelegateActivity extends BaseActivity {
    public void len_all() {
        prepareWindow();
    }
}
