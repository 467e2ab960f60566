package profile;

import app.teldalio.support.TypefaceCompatImpl;

/** The client the user type calls use: the shared back end client. */
public final class ProfileClient {
    public static ProfileClient instance;
    public final Object retrofit = TypefaceCompatImpl.getInstance().store;

    public static synchronized ProfileClient getInstance() {
        if (instance == null) {
            instance = new ProfileClient();
        }
        return instance;
    }
}
