// Stands in for the Baidu location SDK: location request options.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean openGps;
    private boolean needAddress;
    private String coorType = "gcj02";
    private int scanSpan;

    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    public LocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public boolean isOpenGps() { return openGps; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    /**
     * The coordinate type is stored, but nothing in this stub reads it, so fixes come back
     * unconverted. Baidu's SDK returns them in the requested system.
     */
    public void setCoorType(String coorType) { this.coorType = coorType; }

    /** ms between fixes; below 1000 = one fix per start */
    public int getScanSpan() { return scanSpan; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    boolean isNeedAddress() { return needAddress; }
}
