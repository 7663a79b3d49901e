/* Stand-in for Aliyun's alicloud-android-rest utilities (shipped with Sophix, not served): the
 * string check the app calls. */
package com.alibaba.sdk.android.tbrest.utils;

public class StringUtils {
  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }
}
