package delegate;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen.
 */
public class BaseActivity extends AppCompatActivity implements ScreenHost {
    /**
     * Window setup of the detail sheets, run before super.onCreate: the window spans the width and sits at
     * the bottom of the screen.
     */
    public void prepareWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
