/*
 * Copies the launching Intent's extras into WebViewClientActivity's public fields when inject is
 * called with that activity. Each string field reads the extra named in its @Autowired annotation,
 * which can differ from the field name ("title" fills pageTitle, "desc" fills shareDesc).
 * shareType keeps its own value when no int extra is present.
 */
package com.MIRIVO.sph.business.common.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class WebViewClientActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a WebViewClientActivity and throws ClassCastException for any
    // other object.
    WebViewClientActivity substitute = (WebViewClientActivity)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("url");
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.shareUrl = substitute.getIntent().getStringExtra("shareUrl");
    substitute.shareImgUrl = substitute.getIntent().getStringExtra("shareImgUrl");
    substitute.shareTitle = substitute.getIntent().getStringExtra("shareTitle");
    substitute.shareDesc = substitute.getIntent().getStringExtra("desc");
    substitute.qrCodeInfo = substitute.getIntent().getStringExtra("qrCodeInfo");
    substitute.miniOriginalId = substitute.getIntent().getStringExtra("miniOriginalId");
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.posterImg = substitute.getIntent().getStringExtra("posterImg");
    // The current field value is the default, so a missing "shareType" extra leaves it at 0.
    substitute.shareType = substitute.getIntent().getIntExtra("shareType", substitute.shareType);
  }
}
