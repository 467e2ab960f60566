package app.teldalio.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.example.teldalio.EditProfile;
import com.example.teldalio.myProfile.MyProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdateCallback implements Callback {
    public final int action;
    public final EditProfile editProfile;

    public ProfileUpdateCallback(EditProfile editProfile, int i) {
        this.action = i;
        this.editProfile = editProfile;
    }

    @Override
    public final void onFailure(Call success, Throwable th) {
        switch (this.action) {
            case 0:
                Toast.makeText(this.editProfile, "Request failed", 0).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call success, Response netResult) {
        switch (this.action) {
            case 0:
                if (netResult.isSuccessful()) {
                    EditProfile editProfile = this.editProfile;
                    editProfile.startActivity(new Intent(editProfile.getApplicationContext(), MyProfile.class));
                    Toast.makeText(editProfile, "User Updated", 0).show();
                    return;
                }
                return;
            default:
                if (netResult.isSuccessful()) {
                    androidx.activity.c_2.j(netResult.body());
                    return;
                }
                return;
        }
    }
}
