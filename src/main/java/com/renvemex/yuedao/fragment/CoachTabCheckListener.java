/*
 * Swaps the child list shown inside CoachListFragment when a tab radio button is checked. Each
 * change runs as one transaction on the fragment's child manager: hide every child, then add or
 * show the chosen one, then commit. The children are created lazily and cached in fields on the
 * parent fragment.
 */
package com.renvemex.yuedao.fragment;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.renvemex.yuedao.R;

class CoachTabCheckListener implements RadioGroup.OnCheckedChangeListener {
  final CoachListFragment fragment;

  CoachTabCheckListener(CoachListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    FragmentTransaction transaction = fragment.childFragmentManager.beginTransaction();
    // Hiding first means that only the child chosen below stays visible after the commit.
    fragment.hideFragments(transaction);
    switch (checkedId){
      case R.id.btn_dake:
        // On the first selection the child is created and added under a tag. Later selections
        // reuse the cached instance, so each child is added only while its parent field is null.
        if (fragment.dakeFragment == null){
          fragment.dakeFragment = new DakeCocahListFragment();
          transaction.add(R.id.autoFramLayout, fragment.dakeFragment, "dake");
        }else {
          transaction.show(fragment.dakeFragment);
        }
        break;
      case R.id.btn_personal:
        if (fragment.personalFragment == null){
          fragment.personalFragment = new PersonalCocahListFragment();
          transaction.add(R.id.autoFramLayout, fragment.personalFragment, "personal");
        }else {
          transaction.show(fragment.personalFragment);
        }
        break;
    }
    // Any checkedId other than the two tabs commits a transaction holding only the hides.
    transaction.commit();
  }
}
