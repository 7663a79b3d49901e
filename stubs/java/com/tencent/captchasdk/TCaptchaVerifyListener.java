/* Stand-in for the Tencent captcha SDK (an anti-bot service, not served; not rebuilt): receives
 * the verification result as JSON (ret, ticket, randstr). */
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
  void onVerifyCallback(JSONObject jsonObject);
}
