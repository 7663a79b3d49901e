/* Stand-in for the Shanyan one-tap login SDK (a carrier sign-in service, not served; not rebuilt):
 * the result of opening the auth page. */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
  void getOpenLoginAuthStatus(int code, String result);
}
