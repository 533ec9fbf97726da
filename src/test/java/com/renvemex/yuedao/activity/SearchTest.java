/*
 * Covers hall search: the entry screen sends a keyword on the IME send action and starts the
 * results screen. Results come from the test server and either fill an XListView or show a
 * no-result panel. Each keyword is kept in a history list that can rerun a search or be cleared.
 * search() is the shared path for one keyword and returns only once either outcome is visible. The
 * other tests check that an empty keyword starts nothing, and that a failed request is toasted
 * with its loading dialog dismissed.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each call builds a fresh entry screen. History shown later must therefore come from storage
     * that outlives the activity.
     */
    private SearchHallActivity2 search(String keyword) {
        SearchHallActivity entry = Robolectric.buildActivity(SearchHallActivity.class).setup().get();
        EditText text = (EditText) entry.findViewById(R.id.et_search);
        text.setText(keyword);
        // The send action starts the search, as the keyboard's send key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        SearchHallActivity2 results = Screens.follow(entry);
        // Either an empty-result panel or at least one row ends the wait, so a keyword with no
        // hits doesn't hang.
        Wait.until(() -> results.rlResultNone.getVisibility() == View.VISIBLE || Screens.rows(results.xListView).getCount() > 0);
        return results;
    }

    @Test
    public void searchesByKeywordKeepsTheHistoryAndOpensAResult() {
        SearchHallActivity2 wangjing = search("望京");
        assertEquals("韩武跆拳道(望京店)", ((NearbyGroundBean.DataEntity) Screens.rows(wangjing.xListView).getItem(0)).name);
        SearchHallActivity2 tianhe = search("天河");
        XListView list = tianhe.xListView;
        assertEquals("羊城跆拳道(体育中心店)", ((NearbyGroundBean.DataEntity) Screens.rows(list).getItem(0)).name);
        // Position equal to the header count is the first result. Its intent carries the hall id
        // as dgID.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals("111", shadowOf(tianhe).getNextStartedActivity().getStringExtra("dgID"));
        assertEquals(View.VISIBLE, search("没有这个场馆").rlResultNone.getVisibility());

        SearchHallActivity entry = Robolectric.buildActivity(SearchHallActivity.class).setup().get();
        ListView history = (ListView) entry.findViewById(R.id.record_listview);
        // The history list has a title row first, then keywords newest first, then a clear row
        // last.
        List<String> shown = Screens.texts(history);
        assertEquals("历史搜索", shown.get(0));
        assertEquals("没有这个场馆", shown.get(1));
        assertEquals("天河", shown.get(2));
        assertEquals("望京", shown.get(3));
        assertEquals("清除历史", shown.get(shown.size() - 1));

        // Position 3 is the oldest keyword. Clicking it starts a search with that text as
        // search_content.
        history.performItemClick(null, 3, 0);
        assertEquals("望京", shadowOf(entry).getNextStartedActivity().getStringExtra("search_content"));
        // The clear row follows the title row and every adapter row, so it sits at adapter count
        // plus one. Clicking it empties the list and removes the stored search_history key.
        history.performItemClick(null, entry.adapter.getCount() + 1, 0);
        assertEquals(0, entry.adapter.getCount());
        assertNull(entry.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", null));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        SearchHallActivity entry = Robolectric.buildActivity(SearchHallActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入搜索类容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void aFailedSearchSaysSoAndHidesItsLoadingDialog() {
        // Stopping the server before the results screen starts makes its search request fail.
        server.server.stop();
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), SearchHallActivity2.class).putExtra("search_content", "望京"));
        Wait.until(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the request is closed on failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
