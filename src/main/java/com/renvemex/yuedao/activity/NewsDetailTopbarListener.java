/*
 * Handles the top bar of the news detail screen: a left click finishes the activity and then
 * applies the slide-right exit animation, and a right click does nothing.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.Topbar;

class NewsDetailTopbarListener implements Topbar.TopbarListener
{
    final NewsDetailActivity activity;

    NewsDetailTopbarListener(NewsDetailActivity target)
    {
        activity = target;
    }

    @Override
    public void onLeftClick()
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    public void onRightClick()
    {

    }
}
