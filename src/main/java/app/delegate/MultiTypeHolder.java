/*
 * One class serving several roles, chosen by the constructor used and by kind. data and extra hold
 * different objects in each role, and each method casts them to the types its role expects, so a
 * method is valid only on a holder built for that role. The roles include a drawer-toggle delegate
 * over an Activity, a factory of object constructors keyed by type with the constructors it
 * returns (kinds 14, 15, 17), and a Retrofit converter reading JSON through a TypeAdapter. Others
 * are window-insets listeners, an EditText emoji helper (kind 1), a CardView padding setter (kind
 * 2), paired int and float arrays (kind 3) and a lazily built cache File (kind 8).
 */
package app.delegate;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.google.android.material.internal.ViewUtils;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import api.ClientProvider;

import app.installation.ApiClient;
import app.json.JsonParseException;
import app.json.TypeAdapter;

import attrs.Styleables;

import callback.ViewModelFactory;

import concurrent.NavigableMapFactory;

import emoji.EmojiHelper;

import errors.CollectionConstructor;

import listener.CheckedStateListener;

import loading.FailureRunnable;
import loading.LoadResult;
import loading.SuccessRunnable;

import maps.KeyedMapFactory;

import navigation.NavigationItemListener;

import queue.QueueFactory;

import sets.SetConstructor;

import sorted.SortedMapFactory;

import support.FallbackConstructor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class MultiTypeHolder implements ActionBarDelegate, ObjectConstructor, OnApplyWindowInsetsListener, Converter<ResponseBody, Object>, CheckedStateListener {
    /**
     * Selects the branch in the switch methods: construct (17, 14, otherwise the EnumSet case),
     * onApplyWindowInsets (6, otherwise padding) and toString (16).
     */
    public int kind;
    public Object extra;
    public Object data;

    /**
     * The argument order differs from the (int, Object, Object) constructor: owner goes to extra
     * and value to data. createConstructor uses it with itself as owner for kinds 14 and 15.
     */
    public MultiTypeHolder(Object owner, Object value, int kind) {
        this.kind = kind;
        this.data = value;
        this.extra = owner;
    }

    public MultiTypeHolder(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    public MultiTypeHolder(CardView cardView) {
        this.kind = 2;
        this.extra = cardView;
    }

    /**
     * Copies two parallel lists into data (int[]) and extra (float[]). fractions must be at least
     * as long as values, and no entry may be null, or the get or the unboxing throws.
     */
    public MultiTypeHolder(ArrayList values, ArrayList fractions) {
        kind = 3;
        int size = values.size();
        data = new int[size];
        extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) data)[i] = (Integer) values.get(i);
            ((float[]) extra)[i] = (Float) fractions.get(i);
        }
    }

    /**
     * Two values placed at positions 0 and 1.
     */
    public MultiTypeHolder(int i, int i2) {
        kind = 3;
        data = new int[]{i, i2};
        extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values placed at positions 0, 0.5 and 1.
     */
    public MultiTypeHolder(int i, int i2, int i3) {
        kind = 3;
        data = new int[]{i, i2, i3};
        extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Activity role: the caller chooses kind, and DrawerToggle passes 0.
     */
    public MultiTypeHolder(Activity activity, int i) {
        this.kind = i;
        this.data = activity;
    }

    /**
     * Chains to the (int, Object, Object) constructor, so data is the URL and extra the listener.
     * The kind assignment repeats the same value 7.
     */
    public MultiTypeHolder(String url, Response.Listener listener) {
       this(7, url, listener);
       kind = 7;
    }

    /**
     * data starts null and is filled on first use by getCacheFile.
     */
    public MultiTypeHolder(Context context) {
        kind = 8;
        extra = context;
        data = null;
    }

    /**
     * EditText role: data is the view, and extra is an EmojiHelper built over it.
     */
    public MultiTypeHolder(EditText editText) {
        kind = 1;
        data = editText;
        extra = new EmojiHelper(editText);
    }

    /**
     * Constructor-factory role: data maps types and classes to InstanceCreators, and extra holds
     * the ReflectionAccessor used to open non-public no-arg constructors.
     */
    public MultiTypeHolder(Map map) {
        kind = 16;
        extra = ReflectionAccessor.getInstance();
        data = map;
    }

    /**
     * ViewPager insets role: data is a scratch Rect reused on each insets pass.
     */
    public MultiTypeHolder(ViewPager viewPager) {
        kind = 6;
        extra = viewPager;
        data = new Rect();
    }

    @Override
    public final Object convert(ResponseBody value) throws IOException {
        ResponseBody body = value;
        // Reads with a strict (non-lenient) JsonReader through the TypeAdapter in extra.
        JsonReader jsonReader = new JsonReader(body.charStream());
        jsonReader.setLenient(false);
        Object result;
        try {
            result = ((TypeAdapter) extra).read(jsonReader);
            // After the one value, anything but the end of the document fails. For example, a body
            // of {} {} reads the first object and then throws.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }
        return result;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 6 lets the pager's own handling run first. It then gives every child the same
        // insets and keeps, per side, the smallest inset any child left.
        switch (kind) {
            case 6:
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
                // If the pager consumed the insets, the children are skipped.
                if (applied.isConsumed()) {
                    return applied;
                }
                Rect rect = (Rect) data;
                // The rectangle starts from the pager's insets, and each child can only lower a
                // side. For example, top 24 with children returning 24 and 0 ends at top 0.
                rect.left = applied.getSystemWindowInsetLeft();
                rect.top = applied.getSystemWindowInsetTop();
                rect.right = applied.getSystemWindowInsetRight();
                rect.bottom = applied.getSystemWindowInsetBottom();
                int childCount = ((ViewPager) extra).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Each child receives the pager's insets, not what the previous child
                    // returned.
                    WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) extra).getChildAt(i), applied);
                    rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                    rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                    rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                    rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                }
                // With no children, the pager's own insets pass through unchanged.
                return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            default:
                // In other kinds, extra is the stored starting RelativePadding and data the
                // callback. The callback gets a copy, so it cannot alter the stored padding.
                ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding) extra;
                ViewUtils.OnApplyWindowInsetsListener callback = (ViewUtils.OnApplyWindowInsetsListener) data;
                // A new RelativePadding is built from the stored one on every call.
                return callback.onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding(padding));
        }
    }


    /**
     * Resolves how to create instances of a type. The order is: a registered creator for the exact
     * type, then for the raw class, then a declared no-arg constructor (kind 14), then a
     * collection or map factory by interface, and finally FallbackConstructor.
     */
    public final ObjectConstructor createConstructor(TypeToken typeReference) {
        Type type = typeReference.getType();
        // An InstanceCreator registered for the exact type, then for the raw class, creates the
        // instance itself.
        InstanceCreator typeCreator = (InstanceCreator) ((Map) data).get(type);
        if (typeCreator != null) {
            // Kind 17 later calls the creator in construct.
            return new MultiTypeHolder(17, typeCreator, type);
        }
        Class<?> cls = typeReference.getRawType();
        InstanceCreator rawTypeCreator = (InstanceCreator) ((Map) data).get(cls);
        if (rawTypeCreator != null) {
            return new MultiTypeHolder(17, rawTypeCreator, type);
        }
        // A declared no-arg constructor of any visibility yields kind 14. If there is none,
        // NoSuchMethodException is swallowed and the search moves on.
        MultiTypeHolder defaultConstructor = null;
        try {
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) extra).makeAccessible(declaredConstructor);
            }
            defaultConstructor = new MultiTypeHolder(this, declaredConstructor, 14);
        } catch (NoSuchMethodException e) {

        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Collection types are matched most specific first: SortedSet, EnumSet, Set, Queue, then
        // any other Collection. A SortedSet is also a Set, so this order matters.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                return new NavigationItemListener(this);
            } else if (EnumSet.class.isAssignableFrom(cls)) {
                // An EnumSet needs its element type, so the full type is stored as data for kind
                // 15.
                return new MultiTypeHolder(this, type, 15);
            } else if (Set.class.isAssignableFrom(cls)) {
                return new SetConstructor(this);
            } else if (Queue.class.isAssignableFrom(cls)) {
                return new QueueFactory(this);
            } else {
                return new CollectionConstructor(this);
            }
        }
        if (Map.class.isAssignableFrom(cls)) {
            // ConcurrentNavigableMap is checked before ConcurrentMap and SortedMap because it
            // extends both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                return new NavigableMapFactory(6, this);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                return new ClientProvider(this);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                return new SortedMapFactory(this);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom($Gson$Types.getRawType($Gson$Types.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                return new KeyedMapFactory(this);
            } else {
                return new ApiClient(this);
            }
        }
        // Any other type goes to FallbackConstructor with both the raw class and the full type.
        return new FallbackConstructor(this, cls, type);
    }


    @Override
    public final Object construct() {
        switch (this.kind) {
            case 17:
                // Kind 17 asks the registered InstanceCreator for an instance of the type.
                return ((InstanceCreator) this.data).createInstance((Type) this.extra);
            case 14:
                try {
                    // Runs the no-arg constructor. An exception thrown inside it is unwrapped from
                    // InvocationTargetException and rethrown as the cause.
                    return ((Constructor<?>) this.data).newInstance(new Object[0]);

                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor<?>) this.data) + " with no args", e);

                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor<?>) this.data) + " with no args", e.getTargetException());

                } catch (IllegalAccessException e) {
                    // Access was granted in createConstructor, so this case is treated as
                    // impossible.
                    throw new AssertionError(e);
                }
            default:
                // Kind 15 builds an empty EnumSet from the first type argument. For example,
                // EnumSet<Day> gives EnumSet.noneOf(Day.class), while a raw EnumSet or an argument
                // that is not a Class throws JsonParseException.
                Type type = (Type) this.data;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonParseException("Invalid EnumSet type: " + ((Type) this.data).toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new JsonParseException("Invalid EnumSet type: " + ((Type) this.data).toString());
        }
    }

    public final ViewModel obtainViewModel(Class cls) {
        // Local and anonymous classes have no canonical name, so no key can be formed for them.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        // The store's instance under the key is returned when it is a cls. Otherwise the factory
        // (ViewModelFactory kind 13 or 14) makes one, and any instance already stored under the
        // key gets onCleared() called once it is replaced.
        return new ViewModelProvider((ViewModelStore) extra, (ViewModelFactory) data).get(key, cls);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // A NumberKeyListener is returned as it is. Any other listener is wrapped by the emoji
        // helper's implementation.
        return !(keyListener instanceof NumberKeyListener) ? ((ViewModelFactory) ((EmojiHelper) this.extra).impl).getKeyListener(keyListener) : keyListener;
    }

    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Object editText = this.data;
        TypedArray typedArray = ((EditText) editText).getContext().obtainStyledAttributes(attributeSet, Styleables.editTextAttrs, defStyleAttr, 0);
        boolean enabled = true;
        try {
            // Index 14 of the styleable array is read as a boolean. When the attribute is absent,
            // the helper is enabled.
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled even if reading throws.
            typedArray.recycle();
        }
        ((ViewModelFactory) ((EmojiHelper) this.extra).impl).setEnabled(enabled);
    }

    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiHelper helper = (EmojiHelper) this.extra;
        // A null connection stays null instead of being wrapped.
        return inputConnection == null ? null : ((ViewModelFactory) helper.impl).onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void dispatchLoadResult(LoadResult loadResult) {
        // Status 0 posts a SuccessRunnable with the value to the Handler in extra. Any other
        // status posts a FailureRunnable with that status. Both run later on the handler's thread,
        // not inside this call.
        if (((loadResult.status == 0 ? 1 : 0) != 0)) {
            ((Handler) this.extra).post(new SuccessRunnable(this, (ApiClient) this.data, loadResult.value, 0));
        } else {
            ((Handler) this.extra).post(new FailureRunnable(this, (ApiClient) this.data, loadResult.status, 0));
        }
    }


    @Override
    public final void setActionBarDescription(int resId) {
        // Each action-bar method reads the Activity's framework action bar and does nothing when
        // the Activity has none.
        ActionBar actionBar = ((Activity) this.data).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    @Override
    public final void setActionBarUpIndicator(Drawable indicator, int resId) {
        ActionBar actionBar = ((Activity) this.data).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator);
            actionBar.setHomeActionContentDescription(resId);
        }
    }

    @Override
    public final boolean isNavigationVisible() {
        ActionBar actionBar = ((Activity) this.data).getActionBar();
        // The result is false when there is no action bar.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public final File getCacheFile() {
        if ((File) this.data == null) {
            // Builds only the File object for a volley entry in the cache directory of the Context
            // in extra. Later calls return the same object.
            this.data = new File(((Context) this.extra).getCacheDir(), "volley");
        }
        return (File) this.data;
    }

    @Override
    public final Context getActionBarThemedContext() {
        ActionBar actionBar = ((Activity) this.data).getActionBar();
        // Without an action bar, the Activity itself serves as the themed context.
        return actionBar != null ? actionBar.getThemedContext() : (Activity) this.data;
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        // Reads android:homeAsUpIndicator through the actionBarStyle of the themed context. The
        // result is null if the theme defines none.
        TypedArray typedArray = getActionBarThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 16:
                // Kind 16 prints its creator map.
                return ((Map) data).toString();

            default:
                return super.toString();
        }
    }

    public final void updatePadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.extra;
        // CardView keeps its shadow bounds and its padding setter behind its own delegate, which
        // records the bounds and pads each side by them plus the matching content padding. For
        // example, i = 8 with content padding left 2 passes 10.
        try {
            // Reaches the private field by name. Any reflection failure is rethrown as
            // IllegalStateException.
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            Object cardDelegate = field.get(cardView);
            Method setShadowPadding = cardDelegate.getClass().getMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            setShadowPadding.setAccessible(true);
            setShadowPadding.invoke(cardDelegate, i, i2, i3, i4);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
