/* Stand-in for the Tencent captcha SDK (an anti-bot service, not served; not rebuilt): the
 * captcha dialog. There is no puzzle to solve here: once shown it hands back a new ticket and
 * random string with ret 0 and closes. */
package com.tencent.captchasdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends android.app.Dialog {
  private final String appId;
  private final TCaptchaVerifyListener listener;

  public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
      String appId, TCaptchaVerifyListener listener, String bizState) {
    super(context);
    setCancelable(cancelable);
    setOnCancelListener(cancelListener);
    this.appId = appId;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(getContext());
    text.setText("captcha " + appId);
    setContentView(text);
  }

  @Override
  protected void onStart() {
    super.onStart();
    getWindow().getDecorView().post(this::verify);
  }

  private void verify() {
    if (!isShowing()) return;
    JSONObject result = new JSONObject();
    try {
      result.put("ret", 0);
      result.put("appid", appId);
      result.put("ticket", "t" + UUID.randomUUID().toString().replace("-", ""));
      result.put("randstr", "@" + UUID.randomUUID().toString().substring(0, 8));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    dismiss();
    listener.onVerifyCallback(result);
  }
}
