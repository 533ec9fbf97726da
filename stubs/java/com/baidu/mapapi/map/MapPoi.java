// Stand-in for com.baidu.mapapi (Baidu map SDK): a point of interest; this map shows none, so none
// is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
