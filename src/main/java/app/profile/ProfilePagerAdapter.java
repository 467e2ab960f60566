/*
 * A ViewPager adapter that shows the fragments in fragmentList as pages, titled by the entry at
 * the same index in titleList. instantiateItem and destroyItem queue adds, attaches and detaches
 * on one shared curTransaction, which is created when first needed. finishUpdate then commits that
 * transaction at once and clears it. currentPrimary tracks the page whose menu is visible, and
 * setPrimaryItem moves menu visibility to the newly chosen page.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The page count is the size of fragmentList. Removed pages are detached through one pending
 * transaction that is shared.
 */
public final class ProfilePagerAdapter extends PagerAdapter {
    public FragmentTransaction curTransaction = null;
    public Fragment currentPrimary = null;
    public boolean dirty;
    public final FragmentManager fragmentManager;
    public final ArrayList fragmentList;
    public final ArrayList titleList = new ArrayList();
    public final ArrayList savedStates;

    public ProfilePagerAdapter(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.savedStates = new ArrayList();
        this.fragmentList = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public final void startUpdate(final ViewGroup viewGroup) {
        // -1 means the pager has no id. Fragments are added under the container id and tagged with
        // it, so such a pager could not host them.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Adds the page's fragment to the pager the first time, and attaches it again after a detach.
     */
    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        // The tag finds the page again after a detach or after the activity is recreated.
        final String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // A fragment found by tag is reattached, and the list entry is used only when no such
            // fragment exists. So after recreation, a restored fragment is shown instead of the
            // list's new one.
            this.curTransaction.attach(fragment);
        } else {
            fragment = (Fragment) this.fragmentList.get(position);
            this.curTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != this.currentPrimary) {
            // Pages other than the primary start with their menu hidden, so only currentPrimary
            // adds menu items.
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        destroyItem((Fragment) object);
    }

    public final void destroyItem(final Fragment obj) {
        if (this.curTransaction == null) {
            final FragmentManager fragmentManager = this.fragmentManager;
            this.curTransaction = fragmentManager.beginTransaction();
        }
        final FragmentTransaction transaction = this.curTransaction;
        final FragmentManager attachedManager = obj.getFragmentManager();
        // A fragment whose manager is null is accepted; only one held by another manager is
        // refused.
        if (attachedManager != null && attachedManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + obj.toString() + " is already attached to a FragmentManager.");
        }
        // Queue a detach operation for the fragment
        transaction.detach(obj);
        // Dropping the reference means the next setPrimaryItem treats whatever page it receives as
        // new and turns its menu on.
        if (obj.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        final Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            this.currentPrimary = fragment;
        }
    }

    /**
     * Runs the adds, attaches and detaches queued since the last update at once.
     */
    @Override
    public final void finishUpdate(final ViewGroup container) {
        if (this.curTransaction != null) {
            // Committing now runs the queued operations synchronously, so the fragments' views
            // exist when the pager calls isViewFromObject. The state-loss variant also lets this
            // commit run after the host has saved its state.
            this.curTransaction.commitNowAllowingStateLoss();
            this.curTransaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // A page matches a view only when that view is the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        // titleList must have an entry for every position in fragmentList, or this throws
        // IndexOutOfBoundsException.
        return (CharSequence) this.titleList.get(position);
    }
}
