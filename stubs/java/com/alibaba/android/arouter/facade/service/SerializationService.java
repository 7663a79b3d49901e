/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): the service that turns
 * objects passed as extras to and from JSON. */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
  String object2Json(Object instance);

  <T> T parseObject(String input, Type clazz);
}
