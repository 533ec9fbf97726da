/*
 * Opens the coach detail screen for a tapped row in the personal coach list, passing that coach's
 * id under the key coachId.
 */
package com.renvemex.yuedao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renvemex.yuedao.activity.CoachDetailActivity;
import com.renvemex.yuedao.util.IntentUtils;

class PersonalCoachItemClickListener implements AdapterView.OnItemClickListener
{
    final PersonalCocahListFragment fragment;

    PersonalCoachItemClickListener(PersonalCocahListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions count header rows, so subtracting them maps the tap to an index in coachs; for
        // example, with one header, position 3 reads coachs[2].
        int headerViewsCount = fragment.xListView.getHeaderViewsCount();
        Bundle data = new Bundle();
        data.putString("coachId", fragment.coachs.get(position - headerViewsCount).id);
        IntentUtils.startActivity(fragment.getActivity(),CoachDetailActivity.class, data);
    }
}
