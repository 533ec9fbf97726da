/*
 * Checks the news list against the test server: pages load by clicking the XListView footer, rows
 * use different layouts, and clicking a row opens its page in a WebView. With the server stopped,
 * the list shows a timeout toast and stays empty.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pagesThroughTheNewsAndOpensAnItem() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        XListView list = (XListView) news.findViewById(R.id.XListView);
        // Pages hold ten rows: 10, then 20, then 23, because the third page returns only three.
        Wait.until(() -> list.getAdapter() != null && Screens.rows(list).getCount() == 10);
        list.getFootView().performClick();
        Wait.until(() -> Screens.rows(list).getCount() == 20);
        list.getFootView().performClick();
        Wait.until(() -> Screens.rows(list).getCount() == 23);
        // After the short last page, the footer content's height is 0, which hides the load-more
        // row.
        assertEquals(0, list.getFootView().getChildAt(0).getLayoutParams().height);
        assertEquals("2026年北京市青少年跆拳道锦标赛在朝阳体育馆落幕", news.newsItems.get(0).title);
        assertEquals("323", news.newsItems.get(22).id);

        // Rows 0, 1 and 2 get different layouts, told apart by which image views each inflated row
        // contains: a third image, just one image, or none.
        ListAdapter rows = Screens.rows(list);
        View three = rows.getView(0, null, list);
        View one = rows.getView(1, null, list);
        View none = rows.getView(2, null, list);
        assertNotNull(three.findViewById(R.id.iv_news3));
        assertNotNull(one.findViewById(R.id.iv_news1));
        assertNull(one.findViewById(R.id.iv_news2));
        assertNull(none.findViewById(R.id.iv_news1));

        // List positions count header views, so adding the header count reaches newsItems index 4.
        list.performItemClick(null, list.getHeaderViewsCount() + 4, 0);
        NewsDetailActivity detail = Screens.follow(news);
        WebView page = (WebView) detail.findViewById(R.id.web_newsdetail);
        // The detail WebView must load exactly that item's url.
        assertEquals(news.newsItems.get(4).url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void saysTheNetworkTimedOutWithTheServerDown() {
        // The server is stopped before the activity is built, so its first request fails.
        server.server.stop();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Wait.until(() -> "请求超时，请检查网络".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, news.newsItems.size());
    }
}
