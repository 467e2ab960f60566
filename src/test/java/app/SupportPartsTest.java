/*
 * Robolectric checks for three helpers: font matching in TypefaceCompatImpl, MultiTypeHolder's
 * view-model lookup and what clearing a ViewModelStore does to a view model's own store, and
 * ApiClient as insets listener, listener set for load results and map constructor. Callbacks
 * append what they see to the shared log.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat.*;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.*;
import app.delegate.MultiTypeHolder;
import app.installation.ApiClient;
import app.teldalio.support.TypefaceCompatImpl;
import app.viewmodel.StoreViewModel;
import java.io.Closeable;
import java.util.*;
import loading.LoadResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SupportPartsTest {
    final android.content.Context app = RuntimeEnvironment.getApplication();
    final List<Object> log = new ArrayList<>();

    /**
     * Builds one FontInfo per weight, where a negative weight means italic with its absolute value
     * as the weight, and returns the index of the font findBestFontUri picks, or -1.
     */
    int pick(int style, int... weights) {
        var fonts = new FontInfo[weights.length];
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = new FontInfo(Uri.EMPTY, 0, Math.abs(weights[i]), weights[i] < 0, 0);
        }
        return Arrays.asList(fonts).indexOf(new TypefaceCompatImpl(1).findBestFontUri(style, fonts));
    }

    @Test
    public void fontSelectionScoresWeightThenItalic() {
        // Expected picks: for style 0, italic 400 beats upright 300 and 700; for style 3, upright
        // 700 beats italic 600; for style 1, 650 beats 400; for style 0, 500 against 300 gives
        // index 0.
        assertEquals("1 0 1 0", pick(0, 300, -400, 700) + " " + pick(3, 700, -600) + " " + pick(1, 400, 650) + " " + pick(0, 500, 300));
        FontFileResourceEntry[] files = {new FontFileResourceEntry("a", 700, true, null, 0, 0), new FontFileResourceEntry("b", 400, false, null, 0, 0)};
        // With style 2 the upright 400 file still wins over the italic 700 one.
        assertSame(files[1], TypefaceCompatImpl.findBestFont(files, 2, new fonts.FontFileStyleReader(null)));
        var impl = new TypefaceCompatImpl(1);
        assertNull(impl.createFromFontUris(app, new FontInfo[0], 0));
        assertNull(impl.createFromFontInfo(app, new FontFamilyFilesResourceEntry(new FontFileResourceEntry[0]), null, 0));
    }

    @Test
    public void viewModelLookupAndStoreClearing() {
        var store = new ViewModelStore();
        var lookup = new MultiTypeHolder(0, StoreViewModel.companion, store);
        var vm = (StoreViewModel) lookup.obtainViewModel(StoreViewModel.class);
        assertSame(vm, lookup.obtainViewModel(StoreViewModel.class));
        assertNotNull(new MultiTypeHolder(0, new callback.ViewModelFactory(13, null), store).obtainViewModel(androidx.fragment.app.FragmentStateViewModel.class));
        class Local extends ViewModel {
        }
        try {
            lookup.obtainViewModel(Local.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Closeable c = () -> log.add("closed");
        // The inner store holds c at slots 0 and 2 with size 2, so clearing must close c, null
        // both slots below size, leave slot 2 holding c and reset size to 0.
        vm.store.values = new Object[] {c, "kept", c};
        vm.store.size = 2;
        store.clear();
        assertEquals(Arrays.asList("closed", null, null, c, 0), Arrays.asList(log.get(0), vm.store.values[0], vm.store.values[1], vm.store.values[2], vm.store.size));
    }

    @Test
    public void apiClientRoles() {
        var layout = new CoordinatorLayout(app);
        var top = WindowInsetsCompat.toWindowInsetsCompat(new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 0)).build());
        // A top inset of 24 must end up stored on the layout and leave it drawing.
        new ApiClient(layout).onApplyWindowInsets(layout, top);
        assertSame(top, layout.getLastWindowInsets());
        assertFalse(layout.willNotDraw());
        var listeners = new ApiClient(6);
        var sub = new subscription.Subscriber() {
            public void onLoaded(Object value) { log.add(value); }
            public void onFailed(int status) { log.add(status); }
        };
        ((Set) listeners.target).add(sub);
        // A success delivers v, a failure delivers status 3, and after removal w reaches nobody;
        // the looper is idled so posted work runs before the checks.
        var loader = new MultiTypeHolder(0, listeners, new android.os.Handler(getMainLooper()));
        loader.dispatchLoadResult(new LoadResult("v", 0));
        loader.dispatchLoadResult(new LoadResult(null, 3));
        shadowOf(getMainLooper()).idle();
        listeners.removeListener(sub);
        loader.dispatchLoadResult(new LoadResult("w", 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("v", 3), log);
        assertEquals(LinkedHashMap.class, listeners.construct().getClass());
    }
}
