/*
 * Shows a coach's class list in a pager page: createView inflates the layout and binds the list,
 * and loadData then fills it through a CoachClassAdapter built from the coach detail's coachInfo.
 * loadData relies on createView having run first, since it uses the bound list.
 */
package com.renvemex.yuedao.pager;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.CoachClassAdapter;
import com.renvemex.yuedao.domain.CoachDetail;

public class CoachDetailClassPager extends BasePager
{

    @Bind(R.id.listview)
    ListView listView;
    private CoachDetail coachDetail;
    private CoachClassAdapter adapter;
    private Context context;

    public CoachDetailClassPager(Context context, CoachDetail detail)
    {
        super(context);
        this.context = context;
        this.coachDetail = detail;
    }

    @Override
    public View createView()
    {
        View view = View.inflate(activity, R.layout.pager_coach_detail_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData()
    {
        // With no coach detail the list is left without an adapter.
        if (coachDetail != null)
        {
            adapter = new CoachClassAdapter(context, coachDetail.entity.coachInfo);
            System.out.println("mCoachDetail.entity.coachInfo:******" + coachDetail.entity.coachInfo);
            listView.setAdapter(adapter);
        }
    }
}
