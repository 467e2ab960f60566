package referrals;

import com.example.teldalio.Referal.ReferralModal;

import java.util.List;

import detail.DetailAdapter;

/** Referral rows; a click opens ReferralModal with the referral under "referral". */
public class ReferralAdapter extends DetailAdapter {
    public ReferralAdapter(List items, ReferralListener listener) {
        super(items, "referral", ReferralModal.class);
    }
}
