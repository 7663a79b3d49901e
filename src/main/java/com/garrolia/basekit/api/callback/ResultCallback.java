/*
 * Receives a parsed reply with its request id, plus loading-state changes.
 */
package com.garrolia.basekit.api.callback;

import com.garrolia.basekit.net.bean.BaseParamBean;

public interface ResultCallback {
    void onResult(BaseParamBean bean, int id);

    void onLoadingChanged(boolean loading, int id);
}
