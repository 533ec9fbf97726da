/*
 * Shows a coach's photos in a grid page: loadData splits the photos string on semicolons into a
 * list and only then builds the adapter and item listener, so createView must already have bound
 * the grid.
 */
package com.renvemex.yuedao.pager;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.DetailPhotoAdapter;
import com.renvemex.yuedao.domain.CoachDetail;
import com.renvemex.yuedao.widget.TabGridView;

import java.util.ArrayList;
import java.util.Arrays;

public class DetailPhotosPager extends BasePager
{


    private CoachDetail coachDetail;

    public DetailPhotosPager(Context context, CoachDetail detail)
    {
        super(context);
        this.coachDetail = detail;
    }

    @Bind(R.id.gridView)
    TabGridView gridView;

    private ArrayList<String> photoList = new ArrayList<>();
    String[] photoArray = new String[]{};
    private DetailPhotoAdapter photoAdapter;

    @Override
    public View createView()
    {
        View view = View.inflate(activity, R.layout.pager_hall_detail_photo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initGridView()
    {
        photoAdapter = new DetailPhotoAdapter(photoList, activity);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new PhotoItemClickListener(this));

    }

    @Override
    public void loadData()
    {
        // An empty photos string leaves the grid without an adapter; a value of a;b gives a
        // two-item list.
        if (coachDetail.entity.coachInfo.photos.length() != 0)
        {
            photoArray = coachDetail.entity.coachInfo.photos.split(";");
            // Copying into a new ArrayList gives the adapter a resizable list instead of the
            // fixed-size one from Arrays.asList, replacing the empty starting list.
            photoList = new ArrayList<>(Arrays.asList(photoArray));
            System.out.println("mPhotoList:" + photoList);
            initGridView();
        }
    }
}
