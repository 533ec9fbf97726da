/*
 * Extends ListView with pull-down refresh and pull-up load-more. onTouchEvent turns vertical drags
 * at the top into header height and at the end into footer bottom margin; on release it may start
 * a refresh or load-more through the XListViewListener, then a Scroller driven by computeScroll
 * animates the header or footer back. The refreshing and loadingMore flags stay set until the
 * caller calls stopRefresh or stopLoadMore. The view registers itself as its own scroll listener
 * and forwards events to the listener given to setOnScrollListener. Without a network connection,
 * both actions show a prepared toast and stop at once.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.NetworkUtils;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * MOVE deltas are measured against this raw Y; -1 marks that no gesture baseline exists yet.
     */
    private float lastTouchY = -1; // last Y
    /**
     * Count last reported by onScroll; the end of the list is detected by comparing it with
     * getLastVisiblePosition.
     */
    private int totalItemCount;

    private Scroller scroller; // used for scroll back
    private OnScrollListener externalScrollListener; // user's scroll listener

    // the interface to trigger refresh and load more.
    private XListViewListener loadListener;

    // -- header view
    private XHeaderView headerView;
    // header view content, use it to calculate the Header's height. And hide it
    // when disable pull refresh.
    RelativeLayout headerContent;
    private TextView headerHintTime;
    /**
     * Set by HeaderLayoutListener; a visible header taller than this arms a refresh, and while
     * refreshing the header settles at this height.
     */
    int headerContentHeight;
    private boolean pullRefreshEnabled = true; // pull refresh enabled

    // -- footer view
    private XFooterView footerView;
    private boolean footerAdded;
    private LinearLayout footerContainer;

    // enable or disable pull up load more feature.
    private boolean pullLoadEnabled = true;
    // enable or disable auto load more feature when scroll to bottom.
    private boolean autoLoadEnabled = false;

    private boolean refreshing = false; // is refreshing.
    private boolean loadingMore = false;

    /**
     * Tells computeScroll whether the running animation drives the header's visible height or the
     * footer's bottom margin.
     */
    private int scrollTarget;

    public XListView(Context context) {
        super(context);
        if (!isInEditMode())
            initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            initView(context);
    }

    Toast toast = null;

    private void initView(Context context) {
        if (!isInEditMode()) {
            // Built once and reused by triggerRefresh and triggerLoadMore whenever the network
            // check fails.
            toast = Toast.makeText(QzlApplication.getInstance(), getContext().getString(R.string.time_out), Toast.LENGTH_SHORT);
            scroller = new Scroller(context, new DecelerateInterpolator());
            // Goes to super because this class's own setOnScrollListener only stores the external
            // listener; registering itself keeps totalItemCount current and auto-load working.
            super.setOnScrollListener(this);

            // init header view
            headerView = new XHeaderView(context);
            headerContent = (RelativeLayout) headerView
                    .findViewById(R.id.header_content);
            headerHintTime = (TextView) headerView.findViewById(R.id.header_hint_time);
            // Added first, so the header is at position 0 and getFirstVisiblePosition() == 0 means
            // the header can be pulled.
            addHeaderView(headerView);

            // init footer view
            footerView = new XFooterView(context);

            footerContainer = new LinearLayout(context);
            LinearLayout.LayoutParams footParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            footParams.gravity = Gravity.CENTER;
            footerContainer.addView(footerView, footParams);
            // The container is not added to the list here; setAdapter adds it the first time it
            // runs.
            footerContainer.setTag("FootView");
            // init header height
            ViewTreeObserver observer = headerView.getViewTreeObserver();
            if (observer != null) {
                // The header's height is unknown until layout, so the listener reads it after a
                // layout pass.
                observer.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure footerContainer is the last footer view, and only add once.
        if (!footerAdded) {
            footerAdded = true;
            // Added before super.setAdapter because older platform versions accept footer views
            // only before an adapter is set.
            addFooterView(footerContainer);
        }
        super.setAdapter(adapter);
    }

    /**
     * enable or disable pull down refresh feature.
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // Only the flag stops refresh from being armed or started; the content is hidden but keeps
        // its layout space.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * enable or disable pull up load more feature.
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            // Disabling collapses the footer, pushes it out of view with a negative bottom padding
            // equal to its height, and drops the click handler so taps no longer load.
            footerView.setBottomMargin(0);
            footerView.collapse();
            footerView.setPadding(0, 0, 0, footerView.getHeight() * -1);
            footerView.setOnClickListener(null);
        } else {
            // Clearing loadingMore here lets a load interrupted by disabling stop blocking drag
            // updates once re-enabled.
            loadingMore = false;
            footerView.setPadding(0, 0, 0, 0);
            footerView.expand();
            footerView.setState(0);
            footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    /**
     * enable or disable auto load more feature.
     *
     * @param enable
     */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnabled = enable;
    }

    /**
     * stop refresh
     */
    public void stopRefresh() {
        // Clearing refreshing before resetHeaderHeight makes the header animate fully closed
        // instead of holding at headerContentHeight.
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * stop load more
     */
    public void stopLoadMore() {
        // Once loadingMore is false, footer drags update the footer state again.
        if (loadingMore) {
            loadingMore = false;
            footerView.setState(0);
        }
    }

    /**
     * set the refresh time in header
     *
     * @param time
     */
    public void setRefreshTime(String time) {
        headerHintTime.setText(time);
    }

    /**
     * callback in user's main thread when refresh or load more.
     *
     */
    public interface XListViewListener {
        /**
         * Refresh callback
         */
        void onRefresh();

        /**
         * Load more data
         */
        void onLoadMore();
    }

    public void setXListViewListener(XListViewListener l) {
        loadListener = l;
    }

    /**
     * notified when the header is scrolled.
     */
    public interface HeaderScrollListener extends OnScrollListener {
        public void onHeaderScrolled(View view);
    }

    /**
     * Only a listener that implements HeaderScrollListener gets header callbacks; this runs on
     * every header drag and every animation frame.
     */
    private void notifyHeaderScrolled() {
        if (externalScrollListener instanceof HeaderScrollListener) {
            ((HeaderScrollListener) externalScrollListener).onHeaderScrolled(this);
        }
    }

    /**
     * Adds delta pixels to the header's visible height; with content 120 px, visible 100 and delta
     * 30, the height becomes 130 and state 1 is set.
     */
    private void updateHeaderHeight(float delta) {
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (pullRefreshEnabled && !refreshing) {
            // ready to refresh on release once the header is fully shown
            if (headerView.getVisibleHeight() > headerContentHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }
        setSelection(0); // scroll to top each time
    }

    /**
     * reset header view's height.
     */
    private void resetHeaderHeight() {
        // With content 120 px and visible 200: while refreshing it animates from 200 to 120;
        // otherwise from 200 to 0. While refreshing with 100 visible it stays put.
        int height = headerView.getVisibleHeight();
        if (height == 0) // not visible.
            return;
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerContentHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headerContentHeight) {
            finalHeight = headerContentHeight;
        }
        scrollTarget = SCROLL_BACK_HEADER;
        // The Scroller's y value carries the header height itself; computeScroll applies getCurrY
        // to the header each frame.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Callers pass the upward finger movement as a positive delta; margin 40 plus a 20 px pull
     * gives 60, past the 50 px threshold, so state 1 is set.
     */
    private void updateFooterMargin(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            if (height > 50) { // height enough to trigger
                // load more.
                footerView.setState(1);
            } else {
                footerView.setState(0);
            }
        }
        footerView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) { // scroll the footer back
            scrollTarget = SCROLL_BACK_FOOTER;
            // Animates the margin from its current value down to 0 through computeScroll.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    /**
     * Returns without loading when the trimmed footer text equals either fixed text checked here;
     * otherwise marks loading, sets footer state 2 and calls triggerLoadMore.
     */
    final void startLoadMore() {
        if ("没有更多".equals(getFootView().getFootText().trim())) {
            return;
        }
        if ("暂无数据".equals(getFootView().getFootText().trim())) {
            return;
        }
        loadingMore = true;
        footerView.setState(2);
        triggerLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the DOWN event never reached this view, the first event seen becomes the baseline, so
        // its delta is 0.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final String footText = getFootView().getFootText();
                // Positive deltaY means the finger moved down since the previous event.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // The header branch wins when both ends are visible, so a short list only pulls
                // the header.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / 1);
                    notifyHeaderScrolled();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    if (!"没有更多".equals(footText))
                        updateFooterMargin(-deltaY / 1);
                }
                break;
            default:
                // Handles UP, CANCEL and any other action as the end of a gesture and clears the
                // baseline.
                lastTouchY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (pullRefreshEnabled
                            && headerView.getVisibleHeight() > headerContentHeight) {
                        // refreshing is set before resetHeaderHeight runs, so the header settles
                        // at headerContentHeight instead of closing.
                        refreshing = true;
                        headerView.setState(2);
                        triggerRefresh();
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (pullLoadEnabled
                            && footerView.getBottomMargin() > 50) {
                        // A footer pulled past 50 px at release starts a load; the margin is then
                        // animated back either way.
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // super still runs for every event, so normal list scrolling and item clicks continue
        // alongside the header and footer changes.
        return super.onTouchEvent(ev);
    }

    /**
     * Animation length in milliseconds for both header and footer scroll-backs.
     */
    private static final int SCROLL_DURATION = 400;
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    @Override
    public void computeScroll() {
        if (!isInEditMode()) {
            // While the Scroller runs, each frame applies its current y and postInvalidate
            // schedules the next frame; once computeScrollOffset returns false the animation
            // stops.
            if (scroller.computeScrollOffset()) {
                if (scrollTarget == SCROLL_BACK_HEADER) {
                    headerView.setVisibleHeight(scroller.getCurrY());
                } else {
                    footerView.setBottomMargin(scroller.getCurrY());
                }
                postInvalidate();
                notifyHeaderScrolled();
            }
            super.computeScroll();
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored rather than registered, so this view stays the platform listener and forwards
        // every callback itself.
        externalScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }

        // auto load more when scrolled to the bottom
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && autoLoadEnabled
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Kept for onTouchEvent, which has no other source for the item count.
        this.totalItemCount = totalItemCount;
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
    }

    private void triggerRefresh() {
        // stopRefresh runs while refreshing is true, so the header animates closed right after the
        // toast.
        if (!NetworkUtils.isConnected()) {
            toast.show();
            stopRefresh();
        } else {
            // The enable flag is checked again here, so a disabled list never calls onRefresh.
            if (pullRefreshEnabled && loadListener != null) {
                loadListener.onRefresh();
            }
        }
    }

    private void triggerLoadMore() {
        if (!NetworkUtils.isConnected()) {
            // stopLoadMore clears loadingMore and resets the footer state before the toast shows.
            stopLoadMore();
            toast.show();
        } else {
            if (pullLoadEnabled && loadListener != null) {
                loadListener.onLoadMore();
            }
        }
    }

    public XFooterView getFootView() {
        return footerView;
    }

    public XHeaderView getHeaderView() {
        return headerView;
    }
}
