package account;

import app.teldalio.support.TypefaceCompatImpl;

/** The client the account calls use: the shared back end client. */
public final class AccountClient {
    public static AccountClient instance;
    public final Object retrofit = TypefaceCompatImpl.getInstance().store;
}
