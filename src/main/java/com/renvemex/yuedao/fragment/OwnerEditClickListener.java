/*
 * Opens the owner edit screen when the bound view is clicked, launching it from the owner
 * fragment's host activity.
 */
package com.renvemex.yuedao.fragment;

import android.content.Intent;
import android.view.View;

import com.renvemex.yuedao.activity.OwnerEditActivity;

class OwnerEditClickListener implements View.OnClickListener
{
    final OwnerFragment owner;

    OwnerEditClickListener(OwnerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(owner.getActivity(), OwnerEditActivity.class);
        owner.startActivity(intent);
    }
}
