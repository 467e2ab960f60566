package errors;

import android.content.ClipData;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;

import viewcompat.PayloadBuilder;

/**
 * Constructs the collections that Gson fills. Built with a clip and its source, it holds the
 * builder of the content payload handed to a view.
 */
public final class CollectionConstructor implements ObjectConstructor {
    public final Object builder;

    public CollectionConstructor(Object owner) {
        this.builder = owner;
    }

    public CollectionConstructor(ClipData clipData, int source) {
        this.builder = new PayloadBuilder(clipData, source);
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
