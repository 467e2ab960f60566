package callbacks;

import android.util.Log;

import server.ServerConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the offering sub-types request that LoginActivity (kind 0) and DashBoard (kind 1) send
 * to check the server; both record the HTTP code as the server status.
 */
public final class ResponseCallback implements Callback {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.d("Error", String.valueOf(th.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kinds 0 and 1 do the same; the kind only tells the two screens' requests apart.
        ServerConfig.apiCode = response.code();
    }
}
