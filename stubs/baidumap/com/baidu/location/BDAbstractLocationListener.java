// Stands in for the Baidu location SDK: receives location fixes (on the main thread).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
