package followup;

/**
 * The follow-up detail screen, as its history adapter knows it.
 */
public interface FollowUpDetailView {
}
