/*
 * Robolectric checks for window and support helpers: DecorFrameLayout routing keys and outside
 * touches through WindowDelegate, ReceiverBinding registration and release, MultiTypeHolder as
 * Gson constructor lookup, response converter, padding and insets helper and cache-file holder,
 * and ToggleClickListener messages.
 */
package app.delegate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import androidx.cardview.widget.CardView;
import androidx.core.os.CancellationSignal;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentOperation;
import androidx.viewpager.widget.ViewPager;
import app.json.*;
import com.google.android.material.internal.ViewUtils.*;
import com.google.gson.InstanceCreator;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DelegatePartsTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> log = new ArrayList<>();

    /**
     * Asks whether the decor intercepts one event of the given action at x, y.
     */
    boolean touch(DecorFrameLayout decor, int action, int x, int y) {
        return decor.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void decorGivesKeysToDelegateFirstAndClosesPanelOnOutsideTouch() {
        boolean[] handles = {true};
        var w = new WindowDelegate(app, e -> log.add("delegate") && handles[0]);
        var decor = new DecorFrameLayout(w, new androidx.appcompat.view.ContextThemeWrapper(app, 0));
        decor.setFocusableInTouchMode(true);
        decor.requestFocus();
        decor.layout(0, 0, 100, 100);
        decor.setOnKeyListener((v, k, e) -> log.add("view"));
        var key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // Keys reach the delegate first; while it handles them the view's key listener is skipped,
        // and when it declines the listener still gets the key and returns true.
        assertTrue(decor.dispatchKeyEvent(key));
        handles[0] = false;
        assertTrue(decor.dispatchKeyEvent(key));
        // The adapter also asks the delegate, and returns false since it now declines.
        assertFalse(new KeyCallbackAdapter(w.keyDelegate).superDispatchKeyEvent(key));
        assertEquals("[delegate, delegate, view, delegate]", log.toString());
        w.getPanelState(0).isOpen = true;
        // The decor spans 0 to 100: a down 5 px past the right edge and 5 above, or a move, is not
        // intercepted and panel 0 stays open, while a down 6 px past the edge is taken and closes
        // it.
        assertFalse(touch(decor, MotionEvent.ACTION_DOWN, 105, -5) || touch(decor, MotionEvent.ACTION_MOVE, 200, 0));
        assertTrue(w.getPanelState(0).isOpen);
        assertTrue(touch(decor, MotionEvent.ACTION_DOWN, 106, 50));
        assertFalse(w.getPanelState(0).isOpen);
    }

    /**
     * Registers for the given action, or for nothing when it is null, and logs the action on each
     * broadcast.
     */
    class Binding extends ReceiverBinding {
        final String action;
        Binding(String action) {
            super(new WindowDelegate(app, null));
            this.action = action;
        }
        Binding(FragmentOperation op, CancellationSignal signal) {
            super(op, signal);
            action = null;
        }
        public IntentFilter createFilter() { return action == null ? null : new IntentFilter(action); }
        public int getMode() { return 0; }
        public void handleBroadcast() { log.add(action); }
    }

    void send() {
        app.sendBroadcast(new Intent("x"));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void receiverBindingRegistersOnceAndReleases() {
        ReceiverBinding b = new Binding("x"), none = new Binding((String) null);
        // Two register calls and one broadcast must log x once, and after unregistering a
        // broadcast logs nothing; a null filter leaves receiver null.
        b.register();
        b.register();
        send();
        b.unregisterReceiver();
        send();
        none.register();
        assertNull(none.receiver);
        var op = new FragmentOperation(2, null);
        op.completionListeners.add(() -> log.add("done"));
        var s1 = new CancellationSignal();
        Collections.addAll(op.cancellationSignals, s1, "other");
        var r1 = new Binding(op, s1);
        // With another signal still listed, two releases leave the operation incomplete; once s1
        // is its only signal, release completes it and logs done.
        r1.release();
        r1.release();
        assertFalse(op.completed);
        op.cancellationSignals.clear();
        op.cancellationSignals.add(s1);
        r1.release();
        assertEquals("[x, done]", log.toString());
    }

    static class Boom {
        Boom() { throw new IllegalStateException("boom"); }
    }

    /**
     * Accepts a Class or a TypeToken, gets a constructor from the holder and builds one instance.
     */
    Object make(MultiTypeHolder h, Object type) {
        return h.createConstructor(type instanceof Class ? TypeToken.get((Class) type) : (TypeToken) type).construct();
    }

    @Test
    public void gsonConstructorsFollowLookupOrder() {
        Map<Object, Object> creators = new HashMap<>();
        var h = new MultiTypeHolder(creators);
        TypeToken strings = new TypeToken<List<String>>() {};
        creators.put(List.class, (InstanceCreator) t -> "raw");
        // A creator for raw List serves List<String> until one for the exact type is registered,
        // which then wins.
        assertEquals("raw", make(h, strings));
        creators.put(strings.getType(), (InstanceCreator) t -> "exact");
        assertEquals("exact", make(h, strings));
        creators.clear();
        assertEquals(14, ((MultiTypeHolder) h.createConstructor(TypeToken.get(LinkedList.class))).kind);
        // Requested type and expected class in pairs: interfaces map to TreeSet, LinkedHashSet,
        // ArrayDeque, ArrayList, ConcurrentSkipListMap, ConcurrentHashMap, TreeMap and
        // LinkedHashMap, while LinkedList and Integer come out as themselves.
        Object[] cases = {LinkedList.class, LinkedList.class, SortedSet.class, TreeSet.class, Set.class, LinkedHashSet.class,
            Queue.class, ArrayDeque.class, List.class, ArrayList.class, ConcurrentNavigableMap.class, ConcurrentSkipListMap.class,
            ConcurrentMap.class, ConcurrentHashMap.class, SortedMap.class, TreeMap.class, Map.class, LinkedHashMap.class,
            Integer.class, Integer.class};
        for (int i = 0; i < cases.length; i += 2) {
            assertEquals(cases[i + 1], make(h, cases[i]).getClass());
        }
        assertEquals(maps.KeyedMapFactory.class, h.createConstructor(new TypeToken<Map<Integer, String>>() {}).getClass());
        assertEquals(EnumSet.noneOf(TimeUnit.class), make(h, new TypeToken<EnumSet<TimeUnit>>() {}));
        // Boom fails with its own exception as cause; a raw EnumSet, lacking an element type,
        // fails with a causeless JsonParseException.
        for (Object bad : new Object[] {Boom.class, EnumSet.class}) {
            try {
                make(h, bad);
                fail();
            } catch (RuntimeException e) {
                log.add(e.getCause() == null ? e.getClass() : e.getCause().getMessage());
            }
        }
        assertEquals(Arrays.asList("boom", JsonParseException.class), log);
    }

    /**
     * Wraps an adapter that reads one JSON element, first opening an array when whole is false, so
     * the rest of that array is left unread.
     */
    Object convert(String json, boolean whole) throws IOException {
        return new MultiTypeHolder(0, null, new TypeAdapter() {
            public void write(JsonWriter out, Object v) { }
            public Object read(JsonReader in) {
                try {
                    if (!whole) in.beginArray();
                } catch (IOException e) {
                    throw new JsonParseException(e);
                }
                return bind.TypeAdapters.JSON_ELEMENT.read(in);
            }
        }).convert(ResponseBody.create(null, json));
    }

    @Test
    public void converterIsStrictAndReadsWholeDocument() throws IOException {
        // Surrounding whitespace is allowed, the unquoted name in {a:1} is rejected, and leftover
        // array content fails with the not-fully-consumed message.
        assertEquals(new JsonPrimitive(7), convert(" 7 ", true));
        for (String bad : new String[] {"{a:1}", "[1,2]"}) {
            try {
                convert(bad, bad.startsWith("{"));
                fail();
            } catch (JsonParseException e) {
                log.add(e.getMessage());
            }
        }
        assertEquals("JSON document was not fully consumed.", log.get(1));
    }

    WindowInsetsCompat insets(int left) {
        return WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(left, 9, 0, 0)).build());
    }

    @Test
    public void paddingInsetsAndCacheFile() {
        var card = new CardView(app);
        card.setContentPadding(2, 0, 0, 0);
        // Content padding is added in: left 8 + 2 = 10, top stays 1.
        new MultiTypeHolder(card).updatePadding(8, 1, 0, 0);
        assertEquals("10 1", card.getPaddingLeft() + " " + card.getPaddingTop());
        var pager = new ViewPager(app);
        pager.addView(new View(app));
        var pagerInsets = new MultiTypeHolder(pager);
        // With no child fitting system windows the pager hands back insets unchanged; once one
        // fits, they come back fully consumed.
        assertEquals(24, pagerInsets.onApplyWindowInsets(pager, insets(24)).getSystemWindowInsetLeft());
        var fitting = new View(app);
        fitting.setFitsSystemWindows(true);
        pager.addView(fitting);
        var out = pagerInsets.onApplyWindowInsets(pager, insets(24));
        assertEquals(0, out.getSystemWindowInsetLeft() + out.getSystemWindowInsetTop());
        var stored = new RelativePadding(1, 2, 3, 4);
        var relative = new MultiTypeHolder(0, (OnApplyWindowInsetsListener) (v, i, p) -> log.add(p) ? i : null, stored);
        assertSame(out, relative.onApplyWindowInsets(pager, out));
        relative.onApplyWindowInsets(pager, out);
        // Each call passes a new RelativePadding with end 3, neither the stored one nor the
        // previous call's.
        assertEquals("3 false false", ((RelativePadding) log.get(1)).end + " " + (stored == log.get(0)) + " " + (log.get(0) == log.get(1)));
        var cache = new MultiTypeHolder(app);
        // The file is cacheDir/volley, the same object on each call, and is not created on disk.
        File f = cache.getCacheFile();
        assertEquals(new File(app.getCacheDir(), "volley"), f);
        assertSame(f, cache.getCacheFile());
        assertFalse(f.exists());
    }

    @Test
    public void buttonClickSendsItsMessageThenTheDialogAsMessageOne() {
        ButtonHolder holder = new ButtonHolder();
        holder.handler = new android.os.Handler(getMainLooper(), m -> log.add(m.what + " " + m.obj));
        holder.dialog = new android.app.Dialog(app);
        // A click with no view sends message 1 with the dialog; a click on the second button sends
        // its -2 message first, then message 1.
        new ToggleClickListener(1, holder).onClick(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("1 " + holder.dialog), log);
        holder.secondButton = new android.widget.Button(app);
        holder.secondMessage = holder.handler.obtainMessage(-2, "negative");
        new ToggleClickListener(1, holder).onClick(holder.secondButton);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("1 " + holder.dialog, "-2 negative", "1 " + holder.dialog), log);
    }
}
