/*
 * Sends the user to the login screen when the bound view is clicked, launching it from the owner
 * fragment's activity.
 */
package com.renvemex.yuedao.fragment;

import android.view.View;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.login.LoginActivity;
import com.renvemex.yuedao.util.IntentUtils;

class OwnerLoginClickListener implements View.OnClickListener
{
    final OwnerFragment owner;

    OwnerLoginClickListener(OwnerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        IntentUtils.startActivity(owner.getActivity(), LoginActivity.class, null);
        // Uses the slide_in_right and slide_out_left pair, the same one LoginActivity plays when
        // it closes after a successful login.
        owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
