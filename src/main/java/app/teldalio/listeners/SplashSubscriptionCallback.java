/*
 * Runs a subscription setup as a chain of Retrofit callbacks, one instance per step. Step 0 copies
 * the subscription wish and detail from the Profile body onto the splash screen. Each later step
 * builds a SubscriptionRequest with the app key, username and a yyyy-MM-dd date, sends it through
 * the shared ApiClient service, and enqueues a fresh instance holding the next step number. The
 * profile screen is the shared state: steps 2 and 3 write the second and third dates there and
 * steps 3 and 4 read them back, so the steps only work in this order.
 */
package app.teldalio.listeners;

import com.example.teldalio.SplashMyprofile;

import config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import network.ApiClient;
import network.Profile;
import network.SubscriptionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DateUtils;

/**
 * Response callback chain for {@link SplashMyprofile}. On a successful response,
 * steps 1 to 4 each send a new request whose callback is the next step; steps 2
 * and 3 store on the profile screen a date 90 days after the previous one.
 * Failures are ignored.
 */
public final class SplashSubscriptionCallback implements Callback {
    /**
     * Filled by step 0, then used by later steps to carry the computed dates from one response to
     * the next.
     */
    public final SplashMyprofile profile;
    /**
     * Selects the branch of onResponse; a value outside 0 to 4 does nothing.
     */
    public final int step;

    @Override
    public final void onFailure(Call call, Throwable error) { }

    @Override
    public final void onResponse(Call call, Response response) {
        // A step acts only when response.isSuccessful() is true; otherwise the chain stops there.
        switch (step) {
            case 0:
                // Step 0 sends no request itself; when a subscription is wanted it runs step 1
                // on the same response.
                if (response.isSuccessful()) {
                    // The body is cast to Profile unchecked, so step 0 expects a call whose
                    // response type is Profile.
                    Profile body = (Profile) response.body();
                    profile.wantSubscription = body.wantSubscription;
                    profile.subscriptionDetail = body.subscriptionDetail;
                    // equalsIgnoreCase also accepts values such as "YES" or "Yes", and a null wish
                    // gives false rather than an exception, so the chain simply does not start.
                    if ("yes".equalsIgnoreCase(profile.wantSubscription)) {
                        new SplashSubscriptionCallback(profile, 1).onResponse(call, response);
                    }
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    String appKey = AppConstants.appKey;
                    Date startDate = DateUtils.toDate(null);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // Unlike later steps, this one moves the start date forward by only 2 days,
                    // and the result is sent without being stored on the screen.
                    calendar.add(Calendar.DAY_OF_MONTH, 2);
                    subscriptionRequest.appKey = appKey;
                    subscriptionRequest.username = AppConstants.username;
                    subscriptionRequest.date = dateFormat.format(calendar.getTime());
                    // The step-2 callback runs only once this response arrives, so each request
                    // waits for the previous one to succeed.
                    ApiClient.getInstance().getService().send(subscriptionRequest).enqueue(new SplashSubscriptionCallback(profile, 2));
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    String appKey = AppConstants.appKey;
                    Date startDate = DateUtils.toDate(null);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    calendar.add(Calendar.DAY_OF_MONTH, 90);
                    // Stored as a formatted string rather than a Date, so step 3 has to parse it
                    // back with DateUtils.toDate.
                    profile.secondSubscriptionDate = dateFormat.format(calendar.getTime());
                    subscriptionRequest.appKey = appKey;
                    subscriptionRequest.username = AppConstants.username;
                    subscriptionRequest.date = profile.secondSubscriptionDate;
                    ApiClient.getInstance().getService().send(subscriptionRequest).enqueue(new SplashSubscriptionCallback(profile, 3));
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    String appKey = AppConstants.appKey;
                    // Relies on step 2 having set secondSubscriptionDate, which it does before it
                    // sends the request that leads here.
                    Date startDate = DateUtils.toDate(profile.secondSubscriptionDate);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // Calendar.add rolls into later months and years as needed; counting from step
                    // 2's start date, this third date lands 180 days later, 90 from step 2 and 90
                    // here.
                    calendar.add(Calendar.DAY_OF_MONTH, 90);
                    profile.thirdSubscriptionDate = dateFormat.format(calendar.getTime());
                    subscriptionRequest.appKey = appKey;
                    subscriptionRequest.username = AppConstants.username;
                    subscriptionRequest.date = profile.thirdSubscriptionDate;
                    ApiClient.getInstance().getService().send(subscriptionRequest).enqueue(new SplashSubscriptionCallback(profile, 4));
                }
                return;
            case 4:
                if (response.isSuccessful()) {
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    String appKey = AppConstants.appKey;
                    // Starting from the third date stored by step 3, this request's date falls 270
                    // days after step 2's start date.
                    Date startDate = DateUtils.toDate(profile.thirdSubscriptionDate);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    calendar.add(Calendar.DAY_OF_MONTH, 90);
                    subscriptionRequest.appKey = appKey;
                    subscriptionRequest.username = AppConstants.username;
                    // This fourth date is sent but not stored on the screen, unlike the second and
                    // third.
                    subscriptionRequest.date = dateFormat.format(calendar.getTime());
                    // Step 5 has no case of its own, so its response ends the sequence in the
                    // default branch.
                    ApiClient.getInstance().getService().send(subscriptionRequest).enqueue(new SplashSubscriptionCallback(profile, 5));
                }
                return;
            default:
                return;
        }
    }

    /**
     * Every step builds the next one with the same screen, so all steps share one profile object.
     */
    public SplashSubscriptionCallback(SplashMyprofile profile, int step) {
        this.step = step;
        this.profile = profile;
    }
}
