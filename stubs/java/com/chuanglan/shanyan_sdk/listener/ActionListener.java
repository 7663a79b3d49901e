/* Stand-in for the Shanyan one-tap login SDK (a carrier sign-in service, not served; not rebuilt):
 * the auth page's user actions. */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
  void ActionListner(int type, int code, String message);
}
