/*
 * Calls the repositories directly against the stub server and records each callback in a Page.
 * load() waits until the Page has either ids or an error. Covers offsets with a page size of 4,
 * filtering by city, district and keyword, nearest-first ordering from the saved coordinates, and
 * the error text for an unknown hall and for a stopped server.
 */
package com.renvemex.yuedao.repository.impl;

import static org.junit.Assert.assertEquals;

import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;
import com.renvemex.yuedao.domain.NearbyGroundBean;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.util.CityUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyRepositoryImplTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Hall ids of one page, or the error text. */
    static class Page implements DataCallback<List> {
        List<String> ids;
        String error;

        @Override
        public void onSuccess(List result) {
            ids = new ArrayList<>();
            for (Object hall : result) {
                ids.add(((NearbyGroundBean.DataEntity) hall).id);
            }
        }

        @Override
        public void onError(String errorMsg) {
            error = errorMsg;
        }
    }

    private Page load(int offset, String city, String district, String keyword) {
        Page page = new Page();
        // Passes the offset, a page size of 4, city, district, keyword and the Page as callback;
        // the other arguments are null apart from the final true.
        new NearbyRepositoryImpl().loadGrounds(null, offset, 4, null, city, null, null, district, keyword, page, true);
        Wait.until(() -> page.ids != null || page.error != null);
        return page;
    }

    @Test
    public void pagesAndFiltersTheHallsNearestFirst() {
        assertEquals(4, load(0, "北京市", null, null).ids.size());
        // Beijing has six halls: offset 0 returns 4 and offset 4 returns the remaining 2.
        assertEquals(2, load(4, "北京市", null, null).ids.size());
        assertEquals(List.of("103", "104"), load(0, "北京市", "海淀区", null).ids);
        // A keyword alone, with no city, still finds its match.
        assertEquals(List.of("101"), load(0, null, null, "望京").ids);

        CityUtils.saveLat("23.13");
        CityUtils.saveLng("113.26");
        // With new coordinates saved and no city filter, nearest-first ordering puts hall 112
        // first.
        assertEquals("112", load(0, null, null, null).ids.get(0));
    }

    @Test
    public void passesOnTheServersReasonOrTheNetworkError() {
        Page unknown = new Page();
        new HallRepositoryImpl().loadHallDetail("999", new DataCallback<com.renvemex.yuedao.domain.HallDetail.DetailEntity>() {
            @Override
            public void onSuccess(com.renvemex.yuedao.domain.HallDetail.DetailEntity result) {
            }

            @Override
            public void onError(String errorMsg) {
                unknown.error = errorMsg;
            }
        });
        Wait.until(() -> unknown.error != null);
        assertEquals("场馆不存在", unknown.error);

        // Once the server is stopped, the next request fails at the network level, and the
        // callback passes that text on.
        server.server.stop();
        assertEquals("网络连接失败，请检查网络", load(0, null, null, null).error);
    }
}
