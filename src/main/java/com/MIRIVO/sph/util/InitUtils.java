/*
 * Static-only holder; init hands ARouter the application object held in
 * XsBaseApplication.application.
 */
package com.MIRIVO.sph.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elravia.base.XsBaseApplication;

/**
 * Main-process set-up that the Application runs once at start: the router's route table.
 */
public final class InitUtils {
    private InitUtils() {
    }

    public static void init() {
        ARouter.init(XsBaseApplication.application);
    }
}
