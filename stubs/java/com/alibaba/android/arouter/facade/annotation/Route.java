/* Stand-in for ARouter (com.alibaba:arouter-api, not served by the registry here; its route tables
 * come from an annotation processor and a dex scan, which this host has not): marks a routed screen
 * or service. Kept at run time: the stand-in finds routes from it. */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ARouter itself keeps Route in class files only (CLASS retention), not at run time.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
  String path();

  String group() default "";

  String name() default "";

  int extras() default Integer.MIN_VALUE;

  int priority() default -1;
}
