// Plain stand-in for the Baidu location SDK: the options. No address is looked up.
package com.baidu.location;

public class LocationClientOption {
    private String coorType;
    private boolean onceLocation;

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
