/*
 * Stacks a ViewPager and a bottom-centred row of dots in a FrameLayout. setPages installs an
 * adapter that builds each page through the creator and attaches a click listener holding the
 * page's position. setPageIndicator then creates one dot per page, and the page-change listener
 * highlights the dot of the selected page. The setters return this so calls can be chained, and
 * setPages must come before setPageIndicator.
 */
package com.renvemex.yuedao.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvemex.yuedao.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner of pages made by a CBViewHolderCreator, with a row of indicator dots and a
 * click listener told which page was tapped.
 */
public class ConvenientBanner extends FrameLayout {
    final ViewPager viewPager;
    final LinearLayout indicator;
    final List<View> dots = new ArrayList<>();
    /**
     * Null until setPageIndicator is called; the page-change listener skips dot updates while it
     * is null.
     */
    int[] indicatorIds;
    OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added first so the indicator, added after it, draws above the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = TimeUtils.dp2px(context, 8f);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<String> data) {
        viewPager.setAdapter(new BannerAdapter(creator, data));
        return this;
    }

    /**
     * ids[0] is the drawable of an unselected dot, ids[1] of the selected one.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        dots.clear();
        int size = TimeUtils.dp2px(getContext(), 6f);
        int margin = TimeUtils.dp2px(getContext(), 4f);
        // One dot per page: 4 pages give 4 dots of 6dp, each with 4dp on both sides, so 14dp per
        // dot.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, params);
            dots.add(dot);
        }
        // Highlights the current page right away, so the dots are correct before any swipe.
        selectDot(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // The selected dot gets ids[1] and every other dot gets ids[0], so ids needs at least
            // two entries.
            dots.get(i).setBackgroundResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class BannerAdapter extends PagerAdapter {
        final CBViewHolderCreator creator;
        final List<String> data;

        BannerAdapter(CBViewHolderCreator creator, List<String> data) {
            this.creator = creator;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key that instantiateItem returns, so matching is by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new holder per page, so each page owns its ImageView.
            BannerViewHolder holder = creator.createHolder();
            View page = holder.createView(container.getContext());
            holder.updateUI(data.get(position));
            page.setOnClickListener(new BannerPageClickListener(ConvenientBanner.this, position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
