// Plain stand-in for the Baidu location SDK: the options. No address is looked up.
package com.baidu.location;

public class LocationClientOption {
    public String coorType;
    public boolean isOnceLocation;

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
