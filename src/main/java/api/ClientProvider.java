package api;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

import app.teldalio.support.TypefaceCompatImpl;

/**
 * Holds the back end client for the track screen (getInstance). Built with an owner it is the Gson
 * constructor of concurrent maps.
 */
public final class ClientProvider implements ObjectConstructor {
    public static ClientProvider instance;
    public final Object client;

    public ClientProvider(Object owner) {
        this.client = owner;
    }

    public static synchronized ClientProvider getInstance() {
        if (instance == null) {
            instance = new ClientProvider(TypefaceCompatImpl.getInstance().store);
        }
        return instance;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
