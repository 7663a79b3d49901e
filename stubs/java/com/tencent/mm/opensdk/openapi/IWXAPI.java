/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served by the registry here): the
 * API handle. */
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
  boolean isWXAppInstalled();
}
