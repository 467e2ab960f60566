package auth;

import app.teldalio.support.TypefaceCompatImpl;

/** The client the login calls use: the shared back end client. */
public final class AuthClient {
    public static AuthClient instance;
    public final Object retrofit = TypefaceCompatImpl.getInstance().store;
}
