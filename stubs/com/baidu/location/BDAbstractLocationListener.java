// Plain stand-in for the Baidu location SDK: gets the fixes that LocationClient posts.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
