/*
 * One page of NearbyData records, with its paging counts kept as strings.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class NearbyGround {
    public List<NearbyData> data;
    public String pageNo;
    public String pageSize;
    public String totalCount;
    public String totalPage;
}
