/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): an injector of
 * @Autowired fields. */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
  void inject(Object target);
}
