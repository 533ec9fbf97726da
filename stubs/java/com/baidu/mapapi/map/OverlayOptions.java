// Stand-in for com.baidu.mapapi (Baidu map SDK): what an overlay is made from; MarkerOptions is
// the only kind here.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }
}
