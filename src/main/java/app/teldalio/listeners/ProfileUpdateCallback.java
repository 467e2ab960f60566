/*
 * Handles the replies of two profile calls for the edit-profile screen, chosen by the action
 * number. Action 0 is the reply to saving the profile: on success it opens the profile screen and
 * confirms with a toast, and on a network failure it shows a request-failed toast. Any other
 * action is the reply to loading the profile, and on success the profile's fields are copied into
 * the screen's inputs.
 */
package app.teldalio.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.example.teldalio.EditProfile;
import com.example.teldalio.myProfile.MyProfile;

import network.Profile;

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
    public final void onFailure(Call call, Throwable th) {
        switch (this.action) {
            case 0:
                Toast.makeText(this.editProfile, "Request failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Network failures while loading the profile are not reported.
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                if (response.isSuccessful()) {
                    EditProfile editProfile = this.editProfile;
                    editProfile.startActivity(new Intent(editProfile.getApplicationContext(), MyProfile.class));
                    Toast.makeText(editProfile, "User Updated", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An unsuccessful save leaves the user on the edit screen with no message.
                return;
            default:
                if (response.isSuccessful()) {
                    // Each input is filled from the matching profile field, e.g. profile.city goes
                    // into cityInput, and a null field shows as empty text because setText treats
                    // null as empty.
                    Profile profile = (Profile) response.body();
                    EditProfile editProfile = this.editProfile;
                    editProfile.nameInput.setText(profile.name);
                    editProfile.companyNameInput.setText(profile.company);
                    editProfile.emailInput.setText(profile.email);
                    editProfile.phoneInput.setText(profile.phone);
                    editProfile.bankUpiInput.setText(profile.bankUpi);
                    editProfile.countryInput.setText(profile.country);
                    editProfile.stateInput.setText(profile.state);
                    editProfile.addressInput.setText(profile.address);
                    editProfile.cityInput.setText(profile.city);
                    return;
                }
                return;
        }
    }
}
