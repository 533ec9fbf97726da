/*
 * Runs a carousel that pages through image URLs with no real end. The adapter reports
 * Integer.MAX_VALUE pages and picks each page's image by taking the page number modulo the URL
 * count, so starting near the middle allows a long run of swipes in either direction. setImageUrls
 * chooses that start page. startAutoScroll attaches the adapter, jumps to the start page and posts
 * AutoScrollTask after 3 seconds; the task increments the shared position field and sends a
 * message to the handler. dispatchTouchEvent decides on each move whether the parent may take the
 * gesture, and stopAutoScroll and detaching both clear the handler's queue.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.Roll_Data;
import com.renvemex.yuedao.util.GlideUtils;

import java.util.List;

/**
 * 轮播控件
 */

public class RollViewPager extends ViewPager {

    private Context context;
    private List<View> dotViews;
    //图片地址
    List<String> imageUrls;
    //标题栏
    List<String> titles;
    //标题栏显示地方
    TextView titleView;
    //适配器
    private RollPagerAdapter adapter;

    /**
     * Page index shared by setImageUrls, startAutoScroll and AutoScrollTask, which increments it
     * before each message.
     */
    int position = 0;

    Handler handler = new AutoScrollHandler(this);
    // 是否自动滑动
    boolean autoPlay = true;
    /**
     * Set only by the three-argument constructor, as are context, dotViews and listener; the
     * attribute constructor leaves all four null.
     */
    private AutoScrollTask scrollTask;
    //轮播条目点击监听器
    OnRollItemClickListener listener;
    List<Roll_Data.Carousels> carousels;

    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollViewPager(Context context, List<View> dotViews,
                         OnRollItemClickListener listener) {
        super(context);
        this.context = context;
        this.dotViews = dotViews;
        this.listener = listener;
        scrollTask = new AutoScrollTask();
        // The page-change listener gets this pager and the same dot views passed in here.
        setOnPageChangeListener(new PageChangeListener(this, dotViews));
    }

    private int startX;
    private int startY;

    /**
     * 处理ViewPager与父容器的滑动冲突
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On down the parent is barred from intercepting, so the move branch can decide
                // event by event; the start point is kept for the distance comparison.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                //请求父类以及祖宗类不要拦截事件
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                // A mostly horizontal drag stays with the pager unless it pulls right on the first
                // page or left on the last page, where the parent may intercept. For example, a
                // start of (100,100) and a current point of (130,110) gives disX 30 > disY 10 and
                // a rightward pull, so on item 0 the parent may take it.
                if (disX > disY) {
                    //如果是从左向右
                    if (endX - startX > 0 && this.getCurrentItem() == 0) {
                        //那么父控件 拦截这个事件
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (endX - startX > 0 && this.getCurrentItem() > 0) {
                        //viewpager 自己来处理这个事件
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (endX - startX < 0 && this.getCurrentItem() == getAdapter().getCount() - 1) {
                        //如果是从右向左
                        //那么父控件 拦截这个事件
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (endX - startX < 0 && this.getCurrentItem() < getAdapter().getCount() - 1) {
                        //viewpager 自己来处理这个事件
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    //disX<=disY
                    //那么父控件 拦截这个事件
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // The event always reaches the ViewPager, whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 移除handler消息
     */
    @Override
    protected void onDetachedFromWindow() {
        // 移除所有的消息 Callback token
        this.handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 自动滚动任务
     */
    class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            // With no URLs the task stops here and sends nothing; the task does not post itself
            // again.
            if (imageUrls == null || imageUrls.size() <= 0)
                return;
            position++;
            handler.obtainMessage().sendToTarget();
        }
    }


    //设置标题列表
    public void setTitles(List<String> titles, TextView titleView) {
        // The first title is shown at once only if the list is non-empty and a view is given, but
        // both values are stored even when null.
        if (titles != null && titleView != null && titles.size() > 0) {
            titleView.setText(titles.get(0));
        }
        this.titles = titles;
        this.titleView = titleView;
    }

    public void setImageUrls(List<String> imageUrls) {
        // An empty list is ignored and the previous URLs and position stay. The start is rounded
        // down to a multiple of the count so that it maps to image 0: with 5 URLs, 1073741823 % 5
        // = 3, so position becomes 1073741820.
        if (imageUrls.size() > 0) {
            this.imageUrls = imageUrls;
            position = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imageUrls.size();
        }
    }

    /**
     * 开启自动滚动
     */
    public void startAutoScroll() {
        // Only the first call creates the adapter and jumps to position; later calls just refresh
        // it. Each call posts one more task, so two calls without stopAutoScroll leave two queued.
        if (adapter == null) {
            adapter = new RollPagerAdapter();
            setAdapter(adapter);
            setCurrentItem(position);
        } else {
            adapter.notifyDataSetChanged();
        }
        //3s后执行滚动任务
        handler.postDelayed(scrollTask, 3000);
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        if (handler != null) {
            // Removes pending scroll tasks and messages alike; the handler is created with the
            // field, so the check always passes.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCarousels(List<Roll_Data.Carousels> carousels) {
        this.carousels = carousels;
    }

    /**
     * 自定义一个轮播图适配器
     */
    class RollPagerAdapter extends PagerAdapter {
        final RollViewPager pager = RollViewPager.this;

        @Override
        public int getCount() {
            // 无限轮播
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page inflates a new view. With 3 URLs, page 1073741821 gives 1073741821 % 3 =
            // 1 and shows the second image; with no URLs the image is left unset.
            View view = View.inflate(context, R.layout.viewpager_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            int index = 0;
            if (imageUrls != null && imageUrls.size() > 0) {
                index = position % imageUrls.size();
            }
            if (imageUrls != null && imageUrls.size() > 0) {
                GlideUtils.display(imageView, imageUrls.get(index));
            }
            view.setOnTouchListener(new CarouselTouchListener(this));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for pages that move out of its kept range, so each inflated
            // view must be removed here.
            container.removeView((View) object);
        }

    }

    Roll_Data.Carousels currentCarousel;

    //点击条目事件监听
    public interface OnRollItemClickListener {
        /**
         * Receives the image URL and the carousel entry for the clicked item.
         */
        void onCarouselClick(String imageUrl, Roll_Data.Carousels carousel);
    }

}
