/*
 * Singleton that starts the screen described by a NavigationBuilder. Paths beginning with "http"
 * open a web view activity with the builder's intent, and paths beginning with "native" open the
 * class RouteMap resolved. It launches from the top activity when ExitAppUtils has one, otherwise
 * from the application context with FLAG_ACTIVITY_NEW_TASK.
 */
package com.garrolia.basekit.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.reporterror.ExitAppUtils;

public class Router {

    private static volatile Router instance;

    private Router(){

    }

    /**
     * Falls back to the application context when no activity is on top.
     */
    public static Context getContext() {
        // 获取顶层的Activity
        if (ExitAppUtils.getInstance().getTopActivity() == null) {
            return XsBaseApplication.getInstance().getApplicationContext();
        }
        return ExitAppUtils.getInstance().getTopActivity();
    }

    /**
     * Takes the class lock on every call, not just the first.
     */
    public static Router getInstance(){
        synchronized (Router.class){
            if(instance == null)
                instance = new Router();
            return instance;
        }
    }

    /**
     * Returns silently when the path resolved to no class.
     */
    private void startNativeActivity(NavigationBuilder target){
        if(target == null || getContext() == null || target.getTargetClass() == null)
            return;
        Intent intent = target.getIntent();
        Context context = getContext();
        intent.setClass(context,target.getTargetClass());
        // An identity check against the application instance tells a non-activity context apart,
        // and that context needs NEW_TASK to start an activity.
        if(context == XsBaseApplication.getInstance()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            context.startActivity(intent);
            // The cast holds because any other context comes from getTopActivity; a (0, 0)
            // transition turns the animation off.
            if(!target.animated)
                ((Activity)context).overridePendingTransition(0, 0);

        }
    }

    private void startWebActivity(NavigationBuilder target) {
        if(target == null || getContext() == null)
            return;
        Context context = getContext();
        Class cls = null;
        try {
            // The web activity is looked up by name at run time, and if the class is missing
            // nothing is started.
            cls = Class.forName("com.MIRIVO.sph.business.common.base.WebViewClientActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if(cls == null)
            return;
        target.getIntent().setClass(context,cls);
        // From the Application, as in startNativeActivity, the launch needs NEW_TASK.
        if(context == XsBaseApplication.getInstance())
            target.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target.getIntent());
    }

    /**
     * Only "http" (which includes https) and "native" prefixes lead anywhere; other paths, null or
     * empty ones are ignored.
     */
    public void navigate(NavigationBuilder target){
        if(target == null)
            return;
        String path = target.getPath();
        if(path == null || path.length() == 0)
            return;
        if(path.startsWith("http"))
            startWebActivity(target);
        else if(path.startsWith("native"))
            startNativeActivity(target);
    }
}
