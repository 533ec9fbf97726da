/*
 * Hosts a two-tab coach list: a radio group whose checked button decides which child fragment is
 * shown inside the frame layout. loadData reads the select options from a string array, adds the
 * first tab's child fragment once and checks the first button. hideFragments hides whichever
 * children exist in a transaction, and onAttachFragment refills the child fields after recreation.
 * The select icon opens a dialog with the loaded options, though initViews hides that icon.
 */
package com.renvemex.yuedao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseFragment;
import com.renvemex.yuedao.util.DialogUtils;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.Arrays;
import java.util.List;

public class CoachListFragment extends BaseFragment {

    @Bind(R.id.btn_dake)
    RadioButton btnDake;
    @Bind(R.id.btn_personal)
    RadioButton btnPersonal;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.autoFramLayout)
    AutoFrameLayout autoFramLayout;

    /**
     * Kept across tab switches; null until created here or restored through onAttachFragment.
     */
    DakeCocahListFragment dakeFragment;
    /**
     * Null until created or restored through onAttachFragment, so any code using it must check
     * first.
     */
    PersonalCocahListFragment personalFragment;
    FragmentManager childFragmentManager;

    /**
     * Filled by loadData and handed to the dialog in showSelectWindow, so it is null until
     * loadData has run.
     */
    List<String> selectOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_list;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        ivSelect.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        radiogroup.setOnCheckedChangeListener(new CoachTabCheckListener(this));
    }

    @Override
    protected void loadData() {
        selectOptions = Arrays.asList(context.getResources().getStringArray(R.array.Coach_Select));
        // Children go through the child manager, so they belong to this fragment and are restored
        // along with it.
        childFragmentManager = getChildFragmentManager();
        if (dakeFragment == null) {
            dakeFragment = new DakeCocahListFragment();
        }
        // The first tab's fragment is added once; a restored or already added one is reused.
        if (!dakeFragment.isAdded()) {
            childFragmentManager.beginTransaction().add(R.id.autoFramLayout, dakeFragment).commit();
        }
        // Selects the first tab; once the checked-change listener is set, this counts as a check
        // change for it.
        radiogroup.check(R.id.btn_dake);
    }

    /**
     * Adds a hide for each child that exists to the given transaction and skips null fields,
     * because either tab's fragment may not have been created yet.
     */
    void hideFragments(FragmentTransaction transaction) {
        if (dakeFragment != null) {
            transaction.hide(dakeFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Restores the child fields after recreation so loadData and the tab listener reuse the
        // restored fragments instead of adding copies.
        if (dakeFragment == null && childFragment instanceof DakeCocahListFragment) {
            dakeFragment = (DakeCocahListFragment) childFragment;
        } else if (personalFragment == null && childFragment instanceof PersonalCocahListFragment) {
            personalFragment = (PersonalCocahListFragment) childFragment;
        }
    }

    @OnClick(R.id.iv_select)
    void showSelectWindow() {
        // Passes the activity, the icon and the options read in loadData; the listener gets this
        // fragment so it can act on the choice.
        DialogUtils.showSelectDialog(getActivity(), ivSelect, selectOptions, new CoachSelectDialogListener(this));
    }
}
