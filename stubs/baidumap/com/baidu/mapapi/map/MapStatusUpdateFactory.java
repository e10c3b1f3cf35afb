// Stands in for the Baidu map SDK: makes camera changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status, 0); }

    public static MapStatusUpdate zoomIn() { return new MapStatusUpdate(null, 1); }

    public static MapStatusUpdate zoomOut() { return new MapStatusUpdate(null, -1); }
}
