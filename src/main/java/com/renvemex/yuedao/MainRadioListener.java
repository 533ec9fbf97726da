/*
 * Switches the visible fragment when the main radio group's selection changes. Each change opens
 * one transaction on the activity's fragment manager, hides every fragment the activity holds,
 * then shows the fragment for the chosen button. On the first selection of a button it creates and
 * adds that fragment instead, and stores it back in the activity's field. The activity's
 * fragmentManager must be set before the first callback.
 */
package com.renvemex.yuedao;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.renvemex.yuedao.fragment.CoachListFragment;
import com.renvemex.yuedao.fragment.HallListFragment;
import com.renvemex.yuedao.fragment.HomeFragment;
import com.renvemex.yuedao.fragment.OwnerFragment;

class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        activity.hideFragments(transaction);
        // An unknown id leaves every fragment hidden and shows none.
        switch (checkedId) {
            case R.id.rb_booking:
                // For example, the first time rb_haoyou is chosen the hall fragment is null, so it
                // is created and added; later choices only show it.
                if (activity.homeFragment == null) {
                    activity.homeFragment = new HomeFragment();
                    transaction.add(R.id.container, activity.homeFragment);
                } else {
                    transaction.show(activity.homeFragment);
                }
                break;
            case R.id.rb_haoyou:
                if (activity.hallListFragment == null) {
                    activity.hallListFragment = new HallListFragment();
                    transaction.add(R.id.container, activity.hallListFragment);
                } else {
                    transaction.show(activity.hallListFragment);
                }
                break;
            case R.id.rb_discovery:
                if (activity.coachListFragment == null) {
                    activity.coachListFragment = new CoachListFragment();
                    transaction.add(R.id.container, activity.coachListFragment);
                } else {
                    transaction.show(activity.coachListFragment);
                }
                break;
            case R.id.rb_owner:
                if (activity.ownerFragment == null) {
                    activity.ownerFragment = new OwnerFragment();
                    transaction.add(R.id.container, activity.ownerFragment);
                } else {
                    transaction.show(activity.ownerFragment);
                }
                break;
        }
        // Allows the commit after the activity has saved its state instead of throwing, at the
        // cost that this change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }
}
