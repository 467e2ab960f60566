package network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the back end returns it, with the contracts, services, referrals and reminders
 * that the profile, dashboard and contact screens show.
 */
public class Profile implements Serializable {
    public String username;
    public String name;
    public String company;
    public String email;
    public String phone;
    public String bankUpi;
    public String country;
    public String state;
    public String city;
    public String address;
    public String date;
    public String referredBy;
    public String referralCode;
    public String wantSubscription;
    public String subscriptionDetail;
    public Integer customerId;
    public List<Contract> contracts = new ArrayList<>();
    public List<ServiceRecord> services = new ArrayList<>();
    public List<Referral> referrals = new ArrayList<>();
    public List<Reminder> serviceReminders = new ArrayList<>();
    public List<Reminder> contractReminders = new ArrayList<>();
}
