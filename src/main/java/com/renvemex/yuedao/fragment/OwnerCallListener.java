/*
 * Reacts to a pick in an item dialog shown by the owner fragment by dialing that fragment's
 * service number.
 */
package com.renvemex.yuedao.fragment;

import android.content.Intent;
import android.net.Uri;

import com.bigkoo.alertview.OnItemClickListener;

class OwnerCallListener implements OnItemClickListener
{
    final OwnerFragment owner;

    OwnerCallListener(OwnerFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object o, int position)
    {
        // Only the first item dials; any other position is ignored.
        if (position == 0)
        {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + owner.servicePhone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(intent);
        }

    }
}
