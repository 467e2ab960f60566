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
public final class t1_2 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object b;

    public t1_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3) {
            ((FollowUpDetailActivity) b).statusKey = new ArrayList<>(UserConstants.statusMap.keySet()).get(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
