package app.profile;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r0_2;

import app.pager.BasePagerAdapter;

import java.util.ArrayList;

/**
 * The page count is the size of fragments. Removed pages are detached through one pending
 * transaction that is shared.
 */
public final class ProfilePagerAdapter extends BasePagerAdapter {
    public BackStackRecord curTransaction = null;
    public Fragment currentPrimary = null;
    public boolean dirty;
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    public final ArrayList savedStates;

    public ProfilePagerAdapter(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void startUpdate(final ViewGroup viewGroup) {
        // -1 is View.NO_ID; a pager without an id fails here before any page work is done.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void destroyItem(final Fragment obj) {
        // Created lazily, so every detach until this field is cleared goes into the same
        // transaction.
        if (this.curTransaction == null) {
            final FragmentManager fragmentManager = this.fragmentManager;
            this.curTransaction = new BackStackRecord(fragmentManager);
        }
        final BackStackRecord transaction = this.curTransaction;
        final FragmentManager attachedManager = obj.mFragmentManager;
        // A fragment owned by another manager is rejected; one with no manager is accepted.
        if (attachedManager != null && attachedManager != transaction.mManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + obj.toString() + " is already attached to a FragmentManager.");
        }
        // Queue a detach operation for the fragment
        transaction.addOp(new r0_2(6, obj));
        // A detached page stops being the current primary, so it is not referenced afterwards.
        if (obj.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }
}
