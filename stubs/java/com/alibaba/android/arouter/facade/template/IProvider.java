/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): a routed service. */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
  void init(Context context);
}
