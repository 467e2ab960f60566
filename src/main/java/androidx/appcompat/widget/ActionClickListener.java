/*
 * One object serves as both a click handler and a Retrofit callback. onClick reads the target
 * screen's form, builds a request and enqueues it. Kind 2 and the default branch pass this object
 * as the callback, while kind 1 hands its answer to ProfileUpdateCallback, so onResponse and
 * onFailure only ever run for the referral and registration kinds. Any kind other than 1 or 2
 * takes the default branch and casts target to RegisterActivity. A non-successful HTTP answer is
 * sent on to onFailure with a null throwable.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.myapplication.R;
import com.example.teldalio.EditProfile;
import com.example.teldalio.LoginActivity;
import com.example.teldalio.ReferActivity;
import com.example.teldalio.ReferSucessful;
import com.example.teldalio.RegisterActivity;

import account.AccountApi;
import account.AccountClient;
import account.AccountRequest;
import app.teldalio.listeners.ProfileUpdateCallback;
import client.ApiClient;
import config.AppConstants;
import network.Profile;
import network.Referral;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Button handler, picked by kind; for the kinds that send a request it is also the request's callback.
 * <ul>
 *   <li>1: EditProfile's save button sends the edited profile.</li>
 *   <li>2: ReferActivity's refer button checks the form and sends the referral; success opens ReferSucessful.</li>
 *   <li>4: RegisterActivity's register button sends the account form; success opens LoginActivity.</li>
 * </ul>
 */
public final class ActionClickListener implements View.OnClickListener, Callback {
    /**
     * Picks the branch in all three methods; it must match the type of target.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 1 and 2 are matched explicitly; kind 4 and every unknown kind fall to the
        // registration branch.
        switch (this.kind) {
            case 1: {
                EditProfile editProfile = (EditProfile) this.target;
                Profile profile = new Profile();
                // The username comes from AppConstants rather than the form, so the update always
                // applies to the logged-in user.
                profile.username = AppConstants.username;
                profile.name = editProfile.nameInput.getText().toString();
                profile.company = editProfile.companyNameInput.getText().toString();
                profile.email = editProfile.emailInput.getText().toString();
                profile.phone = editProfile.phoneInput.getText().toString();
                profile.bankUpi = editProfile.bankUpiInput.getText().toString();
                profile.country = editProfile.countryInput.getText().toString();
                profile.state = editProfile.stateInput.getText().toString();
                profile.city = editProfile.cityInput.getText().toString();
                profile.address = editProfile.addressInput.getText().toString();
                // The answer goes to ProfileUpdateCallback kind 0, not to this object.
                ApiClient.get().service().updateProfile(profile).enqueue(new ProfileUpdateCallback(editProfile, 0));
                return;
            }
            case 2: {
                ReferActivity activity = (ReferActivity) this.target;
                TextView refererror = activity.findViewById(R.id.refererror);
                String name = activity.nameInput.getText().toString().trim();
                String email = activity.emailInput.getText().toString().trim();
                String phone = activity.phoneInput.getText().toString().trim();
                if (name.isEmpty()) {
                    refererror.setText("Please enter the name");
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    refererror.setText("Please enter a valid email");
                    return;
                }
                // String.matches needs the whole string to match, so only exactly ten ASCII digits
                // pass; "+919876543210" is rejected.
                if (!phone.matches("[0-9]{10}")) {
                    refererror.setText("Please enter a 10 digit phone number");
                    return;
                }
                // Clears a message left by an earlier failed attempt before sending.
                refererror.setText("");
                Referral referral = new Referral();
                referral.username = AppConstants.username;
                referral.customerName = name;
                referral.email = email;
                referral.phone = phone;
                // The note is neither trimmed nor checked and may be empty.
                referral.note = activity.noteInput.getText().toString();
                // getSelectedItem returns null when the spinner has no items, so offering and
                // subOffering can be null.
                referral.offering = (String) ((Spinner) activity.findViewById(R.id.offeringdrop)).getSelectedItem();
                referral.subOffering = (String) ((Spinner) activity.findViewById(R.id.offeringsubdrop)).getSelectedItem();
                ApiClient.get().service().addReferral(referral).enqueue(this);
                return;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) this.target;
                // The form values are stored on the activity's pending fields first and then
                // copied into the request.
                activity.pendingUsername = activity.usernameInput.getText().toString();
                activity.pendingFirstName = activity.firstNameInput.getText().toString();
                activity.pendingLastName = activity.lastNameInput.getText().toString();
                activity.pendingPassword = activity.passwordInput.getText().toString();
                activity.pendingEmail = activity.emailInput.getText().toString();
                activity.pendingPhone = activity.phoneInput.getText().toString();
                activity.pendingReferCode = activity.referCodeInput.getText().toString();
                AccountRequest request = new AccountRequest();
                request.username = activity.pendingUsername;
                request.password = activity.pendingPassword;
                request.firstName = activity.pendingFirstName;
                request.lastName = activity.pendingLastName;
                request.email = activity.pendingEmail;
                request.phone = activity.pendingPhone;
                request.referCode = activity.pendingReferCode;
                AccountClient client;
                // lazily create the shared client
                synchronized (AccountClient.class) {
                    // The lock on AccountClient.class stops two concurrent clicks from building
                    // two clients; the first instance is reused afterwards.
                    if (AccountClient.instance == null) {
                        AccountClient.instance = new AccountClient();
                    }
                    client = AccountClient.instance;
                }
                ((Retrofit) client.retrofit).create(AccountApi.class).submit(request).enqueue(this);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit calls onResponse for 4xx and 5xx answers too. Routing them to onFailure with a
        // null throwable gives both error paths the same message.
        if (!response.isSuccessful()) {
            onFailure(call, null);
            return;
        }
        switch (this.kind) {
            case 2: {
                ReferActivity activity = (ReferActivity) this.target;
                Intent intent = new Intent(activity.getApplicationContext(), ReferSucessful.class);
                // The response body is cast to Referral, and its code is passed to ReferSucessful
                // as the "code" extra.
                intent.putExtra("code", ((Referral) response.body()).code);
                activity.startActivity(intent);
                return;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) this.target;
                // Opens the login screen; finish is not called, so the register screen is left in
                // place.
                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only kind is used and th is never read, which is why onResponse can safely pass null.
        switch (this.kind) {
            case 2:
                ((TextView) ((ReferActivity) this.target).findViewById(R.id.refererror)).setText("Referral could not be sent");
                return;
            default:
                ((TextView) ((RegisterActivity) this.target).findViewById(R.id.error)).setText("Registration failed");
                return;
        }
    }
}
