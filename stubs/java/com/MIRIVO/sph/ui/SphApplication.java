// Bridge for the start area's SphApplication (src/main/java/com/MIRIVO/sph/ui/SphApplication.java), still on
// build/excluded-sources.txt: it registers RouteRegistry's routes, which import a screen of every area.
// SplashActivity calls getInstance().initThirdParty() on consent. This bridge is the manifest's application
// under the same name, runs XsBaseApplication's start, and starts no third-party SDK (push, one-tap login,
// hot patch are stand-ins anyway). Delete this file when the real one comes off the excluded list.
package com.MIRIVO.sph.ui;

import com.elravia.base.XsBaseApplication;

public class SphApplication extends XsBaseApplication {
    private static SphApplication instance;

    public static SphApplication getInstance() {
        return instance;
    }

    public void initThirdParty() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
