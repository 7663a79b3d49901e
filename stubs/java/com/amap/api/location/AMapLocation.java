// Stand-in for the AMap location SDK's AMapLocation (a device location service, not served):
// a fix with its address parts; the stand-in client only ever reports a fix without an address.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
    public String getProvince() { return ""; }
    public String getCity() { return ""; }
    public String getDistrict() { return ""; }
    public String getAdCode() { return ""; }
}
