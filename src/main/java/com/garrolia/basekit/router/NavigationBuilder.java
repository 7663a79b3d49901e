/*
 * Collects the route path and Intent extras for one navigation, resolving the path to an activity
 * class through RouteMap when constructed. Router reads the path, intent, target class and
 * animated flag.
 */
package com.garrolia.basekit.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrolia.basekit.utils.StringUtils2;

import java.io.Serializable;

public class NavigationBuilder {
    private Intent intent = new Intent();
    /**
     * Package-private with no setter in this class; Router suppresses the transition animation for
     * a native launch when it is false.
     */
    boolean animated = true;
    private String path;
    private Class targetClass;

    /**
     * targetClass stays null when RouteMap gives no class name or the class cannot be loaded, and
     * Router then skips a native launch.
     */
    public NavigationBuilder(String path){
        this.path = path;
        try {
            String className = RouteMap.getClassName(path);
            if(!TextUtils.isEmpty(className))
                targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public NavigationBuilder putInt(String key, int value) {
        if( StringUtils2.isEmpty(key) )
            return this;
        intent.putExtra(key, value);
        return this;

    }

    public NavigationBuilder putSerializable(String key, Serializable value) {
        if (StringUtils2.isEmpty(key))
            return this;
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Unlike the other putters, this one also drops empty values, so a blank string leaves any
     * earlier value for the key in place.
     */
    public NavigationBuilder putString(String key, String value){
        if (StringUtils2.isEmpty(key) || StringUtils2.isEmpty(value)) {
            return this;
        }
        intent.putExtra(key, value);
        return this;
    }

    public NavigationBuilder putBoolean(String key, boolean value) {
        if (StringUtils2.isEmpty(key)) {
            return this;
        }
        intent.putExtra(key, value);
        return this;
    }

    public NavigationBuilder putExtras(Bundle bundle) {
        intent.putExtras(bundle);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getPath() {
        return path;
    }

    /**
     * Replaces all flags on the intent instead of adding to them.
     */
    public void setFlags(int flags) {
        intent.setFlags(flags);
    }
}
