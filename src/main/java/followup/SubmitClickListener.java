/*
 * Sends the edits made on the follow-up detail screen. On click it copies either the admin's
 * status inputs or the user's escalation text into the record, posts the record through
 * ApiService, and hands the reply to a ScreenCallback of kind 14 built with this listener.
 */
package followup;

import android.view.View;

import androidx.fragment.app.ScreenCallback;

import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;

import network.ApiClient;
import network.ContactUsRecord;

/**
 * Submit of the follow-up detail: 0 (admin) sends the picked status and the status comment, 1 (user)
 * sends the escalation. ScreenCallback kind 14 then reloads the record's history.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final FollowUpDetailActivity activity;
    public final ContactUsRecord record;
    public final int kind;

    public SubmitClickListener(FollowUpDetailActivity activity, ContactUsRecord record, int kind) {
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The record is changed in place before the request is sent, so this object keeps
                // the new values whether or not the request succeeds.
                record.status = activity.statusKey;
                record.statusComment = activity.statusCommentInput.getText().toString();
                ApiClient.getInstance().getService().updateStatus(record).enqueue(new ScreenCallback(14, this));
                return;
            // Every kind other than 0 takes the escalation path, not just kind 1.
            default:
                record.escalation = activity.escalationInput.getText().toString();
                ApiClient.getInstance().getService().escalate(record).enqueue(new ScreenCallback(14, this));
                return;
        }
    }
}
