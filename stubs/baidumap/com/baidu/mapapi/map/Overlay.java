// Stands in for the Baidu map SDK: something drawn on the map (kept in the map's overlay list).
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) { this.map = map; }

    public void remove() { map.overlays.remove(this); }
}
