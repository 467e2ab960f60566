package app.teldalio.listeners;

import com.example.teldalio.SplashMyprofile;

import config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import network.ApiClient;
import network.RequestBuilder;

import v3.DateUtils;

import w3.h_2;
import w3.k_2;
import w3.z0_2;

/**
 * Response callback chain for {@link SplashMyprofile}. On a successful response,
 * steps 1 to 4 each send a new request whose callback is the next step; steps 2
 * and 3 store on the profile screen a date 90 days after the previous one.
 * Failures are ignored.
 */
public final class SplashSubscriptionCallback implements k_2 {
    public final SplashMyprofile profile;
    public final int step;

    @Override
    public final void c(h_2 call, Throwable error) { }

    @Override
    public final void f(h_2 call, z0_2 response) {
        // A step acts only when response.B() is true; otherwise the chain stops there.
        final int step = this.step;
        final SplashMyprofile profile = this.profile;
        switch (step) {
            case 0:
                // Step 0 sends no follow-up request.
                if (response.B()) androidx.activity.c_2.j(response.f);
                return;
            case 1:
                if (response.B()) {
                    int flags0 = SplashMyprofile.DEFAULT_FLAGS;
                    profile.getClass();
                    RequestBuilder requestBuilder0 = new RequestBuilder();
                    String appKey = AppConstants.appKey;
                    // Without a Locale, SimpleDateFormat uses the device's default locale to write
                    // the date.
                    SimpleDateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd");
                    // Steps 1 and 2 start from DateUtils.toDate(null); steps 3 and 4 start from
                    // the date stored by the step before.
                    Date today0 = DateUtils.toDate(null);
                    dateFormat0.format(today0);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendarToday0 = Calendar.getInstance();
                    calendarToday0.setTime(today0);
                    calendarToday0.add(Calendar.DAY_OF_MONTH, 2);
                    dateFormat.format(calendarToday0.getTime());
                    ApiClient.getInstance().getService().send(requestBuilder0).g(new SplashSubscriptionCallback(profile, 2));
                }
                return;
            case 2:
                if (response.B()) {
                    int flags1 = SplashMyprofile.DEFAULT_FLAGS;
                    profile.getClass();
                    RequestBuilder requestBuilder1 = new RequestBuilder();
                    String appKey = AppConstants.appKey;
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date today1 = DateUtils.toDate(null);
                    dateFormat1.format(today1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendarToday1 = Calendar.getInstance();
                    calendarToday1.setTime(today1);
                    // Calendar.add carries into later months and years, so 90 days after a day in
                    // November lands in the following February.
                    calendarToday1.add(Calendar.DAY_OF_MONTH, 90);
                    // Stored as yyyy-MM-dd so that step 3 can parse it back as its start date.
                    profile.profileUsername = dateFormat.format(calendarToday1.getTime());
                    ApiClient.getInstance().getService().send(requestBuilder1).g(new SplashSubscriptionCallback(profile, 3));
                }
                return;
            case 3:
                if (response.B()) {
                    int flags2 = SplashMyprofile.DEFAULT_FLAGS;
                    profile.getClass();
                    RequestBuilder requestBuilder2 = new RequestBuilder();
                    String appKey = AppConstants.appKey;
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                    // Relies on step 2 having set profileUsername, which it does before it sends
                    // the request that leads here.
                    Date today2 = DateUtils.toDate(profile.profileUsername);
                    dateFormat2.format(today2);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendarToday2 = Calendar.getInstance();
                    calendarToday2.setTime(today2);
                    calendarToday2.add(Calendar.DAY_OF_MONTH, 90);
                    // This date is 180 days after step 2's start, and step 4 reads it back.
                    profile.profileEmail = dateFormat.format(calendarToday2.getTime());
                    ApiClient.getInstance().getService().send(requestBuilder2).g(new SplashSubscriptionCallback(profile, 4));
                }
                return;
            case 4:
                if (response.B()) {
                    int flags3 = SplashMyprofile.DEFAULT_FLAGS;
                    profile.getClass();
                    RequestBuilder requestBuilder3 = new RequestBuilder();
                    String appKey = AppConstants.appKey;
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                    Date today3 = DateUtils.toDate(profile.profileEmail);
                    dateFormat3.format(today3);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendarToday3 = Calendar.getInstance();
                    calendarToday3.setTime(today3);
                    calendarToday3.add(Calendar.DAY_OF_MONTH, 90);
                    dateFormat.format(calendarToday3.getTime());
                    // Step 5 reaches the default branch, which sends nothing, so the chain ends
                    // there.
                    ApiClient.getInstance().getService().send(requestBuilder3).g(new SplashSubscriptionCallback(profile, 5));
                }
                return;
            default:
                response.B();
                return;
        }
    }

    /**
     * step selects the branch run when the response arrives; each step passes the next number.
     */
    public SplashSubscriptionCallback(SplashMyprofile profile, int step) {
        this.step = step;
        this.profile = profile;
    }
}
