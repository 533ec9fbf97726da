/*
 * Shows the guide screens in a ViewPager: setListeners installs a GuidePagerAdapter with four
 * images, each page inflated from one layout, and only the last page shows a start button wired to
 * WelcomeStartClick.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;

/**
 * 引导界面
 *
 */
public class WelcomeActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.vp_welcome)
    protected ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        mViewPager.setAdapter(new GuidePagerAdapter());
    }

    /**
     * APP引导界面图片适配器
     *
     */
    class GuidePagerAdapter extends PagerAdapter {
        final WelcomeActivity activity = WelcomeActivity.this;


        /**
         * The page count comes from this array's length, so adding an image adds a page and moves
         * the start button to the new last page.
         */
        Integer[] guideImages = new Integer[]{R.mipmap.wel_1,
                R.mipmap.wel_2, R.mipmap.wel_3,
                R.mipmap.wel_4};

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the inflated view itself, since instantiateItem returns the
            // same view it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View contentView = View.inflate(getApplicationContext(),
                    R.layout.item_newfeature_guide, null);
            ImageView imageView = (ImageView) contentView
                    .findViewById(R.id.new_feature_image);

            ImageView startButton = (ImageView) contentView.findViewById(R.id.new_feature_go);

            imageView.setImageResource(guideImages[position]);

            // With four images, position 3 is the only one that shows the button.
            if (position == guideImages.length - 1) {
                startButton.setVisibility(View.VISIBLE);
                // WelcomeStartClick receives the adapter, which exposes the activity through its
                // field.
                startButton.setOnClickListener(new WelcomeStartClick(this));
            } else {
                startButton.setVisibility(View.GONE);
            }

            // The page has to be added to the container here; destroyItem removes that same view.
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i("WelcomeActivity", "destroyItem position = " + position);
            container.removeView((View) object);
        }
    }
}
