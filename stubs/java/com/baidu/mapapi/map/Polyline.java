// Stand-in for com.baidu.mapapi (Baidu map SDK): a line overlay; this map draws markers only, so
// none is ever made.
package com.baidu.mapapi.map;

public final class Polyline {
    private Polyline() {
    }
}
