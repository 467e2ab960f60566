package referrals;

/** Marks a screen whose referral rows open ReferralModal. */
public interface ReferralListener {
}
