package navigation;

import android.view.MenuItem;

import androidx.core.provider.FontsContractCompat;

import app.teldalio.support.TypefaceCompatImpl;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

import fonts.FontStyleReader;

/**
 * The dashboard's navigation item listener, which hands each selection to the menu logic of
 * TypefaceCompatImpl. With another owner it reads weight and italic of font infos, or constructs
 * sorted sets.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener, ObjectConstructor, FontStyleReader {
    public final Object dashboard;

    public NavigationItemListener(Object dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return new TypefaceCompatImpl(this).onMenuItemSelected(null, item);
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }

    @Override
    public int getWeight(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }
}
