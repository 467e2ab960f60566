package handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.example.teldalio.Users;

/** Error path of the users request: dismisses the loading dialog and says the list could not be loaded. */
public final class ErrorListener implements Response.ErrorListener {
    public final Users users;

    public ErrorListener(Users users) {
        this.users = users;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        users.loadingDialog.dismiss();
        Toast.makeText(users, "Could not load users: " + error, Toast.LENGTH_SHORT).show();
    }
}
