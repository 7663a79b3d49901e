/* Stand-in for React Native (an engine; not run here): the builder of ReactInstanceManager. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
  Application application;
  Activity currentActivity;
  String bundleAssetName;
  String jsMainModulePath;
  String jsBundleFile;
  boolean useDeveloperSupport;
  LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
  final List<ReactPackage> packages = new ArrayList<>();

  ReactInstanceManagerBuilder() {
  }

  public ReactInstanceManagerBuilder setApplication(Application application) {
    this.application = application;
    return this;
  }

  public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
    this.currentActivity = activity;
    return this;
  }

  public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
    this.bundleAssetName = bundleAssetName;
    return this;
  }

  public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
    this.jsMainModulePath = jsMainModulePath;
    return this;
  }

  public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
    this.jsBundleFile = jsBundleFile;
    return this;
  }

  public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
    this.packages.addAll(packages);
    return this;
  }

  public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
    this.useDeveloperSupport = useDeveloperSupport;
    return this;
  }

  public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
    this.initialLifecycleState = state;
    return this;
  }

  public ReactInstanceManager build() {
    // Only the application is checked here. React Native also refuses a build that has no bundle
    // file or asset while developer support is off, and a resumed initial state with no activity.
    if (application == null) {
      throw new IllegalStateException("Application property has not been set with this builder");
    }
    return new ReactInstanceManager(this);
  }
}
