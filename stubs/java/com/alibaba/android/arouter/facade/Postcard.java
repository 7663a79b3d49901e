/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): a route with the extras
 * to hand on. A Postcard built from a uri carries the uri's query as String extras and the uri
 * itself under ARouter.RAW_URI. */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard {
  private final String path;
  private final Uri uri;
  private final Bundle mBundle = new Bundle();
  private int flags;

  public Postcard(String path, Uri uri) {
    this.path = path;
    this.uri = uri;
  }

  public String getPath() {
    return path;
  }

  public Uri getUri() {
    return uri;
  }

  public Bundle getExtras() {
    return mBundle;
  }

  public int getFlags() {
    return flags;
  }

  public Postcard with(Bundle bundle) {
    // The bundle is merged into the extras here, while ARouter's Postcard replaces its extras with
    // the given bundle.
    if (bundle != null) mBundle.putAll(bundle);
    return this;
  }

  public Postcard withFlags(int flag) {
    this.flags = flag;
    return this;
  }

  public Postcard withString(String key, String value) {
    mBundle.putString(key, value);
    return this;
  }

  public Postcard withInt(String key, int value) {
    mBundle.putInt(key, value);
    return this;
  }

  public Postcard withBoolean(String key, boolean value) {
    mBundle.putBoolean(key, value);
    return this;
  }

  public Postcard withSerializable(String key, Serializable value) {
    mBundle.putSerializable(key, value);
    return this;
  }

  public Object navigation() {
    return navigation(null);
  }

  public Object navigation(Context context) {
    return ARouter.getInstance().navigation(context, this, -1);
  }

  public void navigation(Activity activity, int requestCode) {
    ARouter.getInstance().navigation(activity, this, requestCode);
  }
}
