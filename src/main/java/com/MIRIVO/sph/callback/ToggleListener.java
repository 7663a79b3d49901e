/*
 * Callback receiving a single boolean state through onToggle.
 */
package com.MIRIVO.sph.callback;

/**
 * description: 切换状态
 */
public interface ToggleListener {

    void onToggle(boolean opened);
}
