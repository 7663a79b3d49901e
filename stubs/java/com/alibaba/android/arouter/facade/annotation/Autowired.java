/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): marks a field filled
 * from the extras by the class's X$$ARouter$$Autowired injector. */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
  String name() default "";

  boolean required() default false;

  String desc() default "";
}
