/*
 * Shows a full-screen pager of images from the "image_urls" extra, opening at "image_index" or at
 * the position saved before recreation. A FragmentStatePagerAdapter supplies one
 * ImageDetailFragment per URL. When there is more than one image, a row of dot views is built, one
 * per image. updatePointIndicator recolours those dots for a given page, and page changes are sent
 * to ImagePagerPageChangeListener.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.fragment.ImageDetailFragment;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseAutoLayoutActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    String[] imageUrls;
    private HackyViewPager viewPager;
    private int currentPosition;
    private LinearLayout pointContainer;
    /**
     * Holds one dot per image in page order, or nothing for a single image, so dot i belongs to
     * page i.
     */
    List<View> pointViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_pager;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Falls back to the first image when the extra is absent.
        currentPosition = getIntent().getIntExtra("image_index", 0);
        imageUrls = getIntent().getStringArrayExtra("image_urls");
        pointContainer = (LinearLayout) findViewById(R.id.lnear_point);
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        initPointViews();
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imageUrls));
        viewPager.setOnPageChangeListener(new ImagePagerPageChangeListener(this));
        // 更新下标
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {

    }

    private void initPointViews() {
        // Clearing both the list and the container first lets this method run again without
        // duplicating dots.
        pointViews.clear();
        pointContainer.removeAllViews();
        // imageUrls must not be null here. For example, three URLs give three 6dp dots with 4dp
        // side margins, the first light and the others gray, while a single URL gives no dots.
        if (imageUrls.length > 1) {
            //大于一才显示
            for (int i = 0; i < imageUrls.length; i++) {
                //添加圆点指示器
                View view = new View(this);
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.shape_point_light);
                } else {
                    view.setBackgroundResource(R.drawable.shape_point_gray);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        TimeUtils.dp2px(this, 6), TimeUtils.dp2px(this, 6));
                layoutParams.setMargins(TimeUtils.dp2px(this, 4), 0, TimeUtils.dp2px(this, 4), 0);
                view.setLayoutParams(layoutParams);
                pointViews.add(view);
                pointContainer.addView(view);
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the page currently shown so initViews can restore it after recreation.
        outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] imageUrls;

        public ImagePagerAdapter(FragmentManager fm, String[] imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null array gives an empty pager rather than an exception.
            return imageUrls == null ? 0 : imageUrls.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter keeps only nearby fragments alive, so a fragment for the
            // same URL may be created again when the user swipes back to it.
            return ImageDetailFragment.newInstance(imageUrls[position]);
        }

    }

    /**
     * 更新下标
     *
     * @param imageUrls
     * @param position
     */
    final void updatePointIndicator(String[] imageUrls, int position, List<View> pointViews) {
        // Does nothing for a null or single-image array, matching initPointViews, which builds no
        // dots in that case. For example, position 2 of four images lights the third dot and grays
        // dots 0, 1 and 3.
        if (imageUrls != null && imageUrls.length > 1) {
            for (int i = 0; i < pointViews.size(); i++) {
                if (i == position) {
                    pointViews.get(position).setBackgroundResource(R.drawable.shape_point_light);
                } else {
                    pointViews.get(i).setBackgroundResource(R.drawable.shape_point_gray);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the two image-closing animations to this exit instead of the default transition.
        finish();
        overridePendingTransition(R.anim.close_image_activity_alpha, R.anim.close_image_activity_scale);
    }

}
