/*
 * Touch listener for a RollViewPager's pages that stops pending handler messages while a finger is
 * down or moving, reports a short, nearly still press as a carousel click, and restarts
 * auto-scroll on release or cancel.
 */
package com.renvemex.yuedao.widget;

import android.view.MotionEvent;
import android.view.View;

class CarouselTouchListener implements View.OnTouchListener {

    private int downX;
    private long downTime;
    final RollViewPager.RollPagerAdapter adapter;

    CarouselTouchListener(RollViewPager.RollPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.pager.handler.removeCallbacksAndMessages(null);
                downX = (int) event.getX();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up event within 50 px horizontally of the down point and under 500
                // ms later; for example, down at x=100 and up at x=130 after 300 ms counts.
                if (Math.abs((int) event.getX() - downX) < 50 && System.currentTimeMillis() - downTime < 500) {
                    if (adapter.pager.autoPlay || adapter.pager.position % adapter.pager.imageUrls.size() == 0) {
                        adapter.pager.listener.onCarouselClick(null, adapter.pager.carousels.get(0));
                        adapter.pager.autoPlay = false;
                    } else {
                        adapter.pager.listener.onCarouselClick(adapter.pager.imageUrls.get(adapter.pager.position % adapter.pager.imageUrls.size()), adapter.pager.currentCarousel);
                    }
                }
            // Reached on cancel and also by falling through from ACTION_UP, so auto-scroll
            // restarts after every release, tap or not.
            case MotionEvent.ACTION_CANCEL:
                adapter.pager.startAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                adapter.pager.handler.removeCallbacksAndMessages(null);
                break;
        }
        return true;
    }
}
