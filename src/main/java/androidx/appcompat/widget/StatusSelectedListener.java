package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;

import java.util.ArrayList;

import config.UserConstants;

/**
 * Item selection listener; kind picks the role. 3: the follow-up detail's status spinner, which
 * lists statusMap in its order, so the position gives the statusMap key to store.
 */
public final class StatusSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public StatusSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3) {
            ((FollowUpDetailActivity) target).statusKey = new ArrayList<>(UserConstants.statusMap.keySet()).get(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
