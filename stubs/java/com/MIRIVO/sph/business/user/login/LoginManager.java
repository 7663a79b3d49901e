// Bridge for the start area's LoginManager (src/main/java/com/MIRIVO/sph/business/user/login/
// LoginManager.kt), still on build/excluded-sources.txt. Only login(Context), which SpNetDialogAct
// calls: like the real one's SMS fallback, it opens the login page (LoginActivity, by name, as that
// file is still out too). Delete this file when the real one comes off the excluded list.
package com.MIRIVO.sph.business.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public void login(Context context) {
        if (context == null) return;
        Intent intent = new Intent().setClassName(context, "com.MIRIVO.sph.business.user.login.LoginActivity");
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
