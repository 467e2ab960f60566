/*
 * Serves several roles through one shared Object field, and a method works only when that field
 * holds the type it casts to. The font methods choose the entry nearest a requested weight and
 * italic flag with findBestFont, then build a Typeface by copying the font data to a temporary
 * file; createFromFontInfo also records each loaded font's native handle in a map. getInstance
 * keeps one lazily built instance whose field holds a Retrofit client. The menu and list callbacks
 * expect a navigation listener or the Users screen in the field and start screens or fill the list
 * from it.
 */
package app.teldalio.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import com.android.volley.Response;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;
import com.example.teldalio.LoginActivity;
import com.example.teldalio.MyReferrals;
import com.example.teldalio.ReferActivity;
import com.example.teldalio.Users;
import com.example.teldalio.myProfile.MyProfile;
import com.google.gson.internal.ObjectConstructor;

import fonts.FontFileStyleReader;
import fonts.FontStyleReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import navigation.NavigationItemListener;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ServerConfig;

/**
 * Shared helper whose role depends on the object it wraps:
 * <ul>
 *   <li>menu callback for the {@link DashBoard} navigation drawer, opening the
 *       selected screen or logging out;</li>
 *   <li>font selection and loading from resources or content URIs, caching loaded
 *       fonts by their native instance;</li>
 *   <li>through {@link #getInstance()}, holder of the backend HTTP client;</li>
 *   <li>response listener of the {@link Users} list, filling it with the user names.</li>
 * </ul>
 */
public class TypefaceCompatImpl implements MenuBuilder.Callback, ObjectConstructor, Response.Listener<JSONArray> {
    /**
     * Built by the first getInstance call with kind 0, so it wraps the HTTP client; later calls
     * return this same object.
     */
    public static TypefaceCompatImpl instance;
    /**
     * Depending on the constructor, this holds a NavigationItemListener, a ConcurrentHashMap font
     * cache, the Users screen or the built HTTP client, and methods cast it unchecked.
     */
    public final Object store;

    @Override
    public void onMenuModeChange(MenuBuilder menu) { }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        Object menuListener = this.store;
        // When there is no listener, the selection opens nothing; every path returns false.
        if (menuListener != null) {
            // The cast is unchecked, so an instance built around anything other than a
            // NavigationItemListener throws ClassCastException here.
            NavigationItemListener listener = (NavigationItemListener) menuListener;
            int itemId = menuItem.getItemId();
            DashBoard dashBoard = (DashBoard) listener.dashboard;
            switch (itemId) {
                case R.id.my_refer:
                    Intent referIntent = new Intent(dashBoard, MyReferrals.class);
                    dashBoard.startActivity(referIntent);
                    return false;
                case R.id.nav_logout:
                    Context context = dashBoard;
                    // Logout blanks the stored username and password and clears isLoggedIn in the
                    // private MyPreferences file before it opens LoginActivity.
                    SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("username", "");
                    editor.putString("password", "");
                    editor.putBoolean("isLoggedIn", false);
                    // apply() updates the in-memory values at once and writes to disk
                    // asynchronously, so the login screen can start before the write finishes.
                    editor.apply();
                    Intent loginIntent = new Intent(dashBoard, LoginActivity.class);
                    dashBoard.startActivity(loginIntent);
                    return false;
                case R.id.nav_profile:
                    Intent myProfileIntent = new Intent((DashBoard) listener.dashboard, MyProfile.class);
                    dashBoard.startActivity(myProfileIntent);
                    return false;
                case R.id.refer:
                    Intent referActivityIntent = new Intent((DashBoard) listener.dashboard, ReferActivity.class);
                    dashBoard.startActivity(referActivityIntent);
                    break;
            }
        }
        return false;
    }

    @Override
    public Object construct() {
        // Each call returns a new empty deque, so no two constructed collections share storage.
        return new ArrayDeque();
    }

    /**
     * The Users screen's list shows the name of each user in the answer, and its dialog closes.
     */
    @Override
    public void onResponse(JSONArray response) {
        Users users = (Users) this.store;
        ArrayList<String> names = new ArrayList<>();
        // One row per array element, in the array's order.
        for (int i = 0; i < response.length(); i++) {
            names.add(response.optJSONObject(i).optString("name"));
        }
        users.userList.setAdapter(new ArrayAdapter<>(users, android.R.layout.simple_list_item_1, names));
        users.loadingDialog.dismiss();
    }

    public Typeface createFromFontInfo(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry request, Resources resources, int style) {
        // Cast below to ConcurrentHashMap, so this needs an instance made with kind 1.
        Object fontCache = this.store;
        FontFileStyleReader fontFileStyleReader = new FontFileStyleReader(this);
        FontResourcesParserCompat.FontFileResourceEntry font = (FontResourcesParserCompat.FontFileResourceEntry) findBestFont(request.getEntries(), style, fontFileStyleReader);
        // With no entries, findBestFont returns null, and so does this method.
        if (font == null) {
            return null;
        }
        int resourceId = font.getResourceId();
        String path = font.getFileName();
        // TypefaceCompat caches only non-null typefaces.
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, resources, resourceId, path, style);
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // Reads Typeface's native_instance field by reflection; if it is missing or
                // unreadable, the error is logged, the handle stays 0 and nothing is cached.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativeInstance = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A zero handle means there is no typeface or no readable handle, so the map gets only
        // nonzero keys, each mapped to the family entry that produced the font.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) fontCache).put(Long.valueOf(nativeInstance), request);
        }
        return typeface;
    }

    public Typeface createFromFontUris(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // An empty array returns null before findBestFont is reached.
        if (fonts.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo font = findBestFontUri(style, fonts);
        InputStream inputStream = null;
        try {
            // Opening a missing URI throws FileNotFoundException, which is an IOException, so it
            // also gives null.
            inputStream = context.getContentResolver().openInputStream(font.getUri());
            Typeface typeface = createFromStream(context, inputStream);
            return typeface;
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed whether or not the typeface was built.
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Kind 1 wraps a font cache; any other kind wraps the backend HTTP client.
     */
    public TypefaceCompatImpl(int kind) {
        // Every kind except 1, including 0 from getInstance(), builds the client with the base URL
        // and the Gson converter.
        if (kind != 1) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ServerConfig.url("https://base.backend.example/"));
            builder.addConverterFactory(GsonConverterFactory.create());
            store = builder.build();
            return;
        }
        // Kind 1 gets an empty thread-safe map, the cache that createFromFontInfo fills.
        store = new ConcurrentHashMap<>();
    }

    public TypefaceCompatImpl(Object obj) {
        // The object is kept as given, and each method casts it to the type it needs.
        this.store = obj;
    }

    /**
     * Picks the candidate closest to the requested weight (400 or 700) and italic flag.
     */
    public static Object findBestFont(Object[] candidates, int style, FontStyleReader selector) {
        // Bit 0 of style picks bold and bit 1 italic: style 3 targets weight 700 italic, and style
        // 0 targets weight 400 upright.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // The weight gap counts double and an italic mismatch adds 1. For a target of 700
            // italic, a 700 upright font scores 1 and a 600 italic font scores 200, so any weight
            // gap outweighs a slant mismatch.
            int score = Math.abs(selector.getWeight(candidate) - targetWeight) * 2 + (selector.isItalic(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earliest candidate on a tie, and an empty array
            // leaves best as null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public static synchronized TypefaceCompatImpl getInstance() {
        TypefaceCompatImpl current;
        synchronized (TypefaceCompatImpl.class) {
            // The first caller builds the instance under the class lock, so concurrent first calls
            // still create only one.
            if (instance == null) {
                instance = new TypefaceCompatImpl(0);
            }
            current = instance;
        }
        return current;
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile reads from a path, so the stream is copied to a temp file first;
        // null is returned if no temp file can be made.
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            // A failed copy gives null, and a RuntimeException while building the typeface is
            // caught and also gives null.
            if (TypefaceCompatUtil.copyToFile(file, inputStream)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted on every path, after the typeface has been built from it.
            file.delete();
        }
    }

    /**
     * Uses the same temp-file route as createFromStream, but copies the data from the resource id
     * instead of a stream.
     */
    public Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(file, resources, resourceId)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontsContractCompat.FontInfo findBestFontUri(int style, FontsContractCompat.FontInfo[] fonts) {
        // NavigationItemListener supplies the weight and italic values used to score the URI
        // entries.
        return (FontsContractCompat.FontInfo) findBestFont(fonts, style, new NavigationItemListener(this));
    }
}
