/*
 * Callback interface whose single method, onRetry, takes no arguments.
 */
package com.MIRIVO.sph.callback;

/**
 * description: 重试点击监听
 */
public interface RetryListener {

    void onRetry();
}
