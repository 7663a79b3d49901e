/* Stand-in for Sophix (Aliyun hot patching, not served; not rebuilt): there is no patch server, so
 * a query finds no patch to load. */
package com.taobao.sophix;

public class SophixManager {
  private static final SophixManager INSTANCE = new SophixManager();
  private int queries;

  public static SophixManager getInstance() {
    return INSTANCE;
  }

  public void queryAndLoadNewPatch() {
    queries++;
  }
}
