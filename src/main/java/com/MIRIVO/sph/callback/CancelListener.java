/*
 * Callback interface whose single method, onCancel, takes no arguments.
 */
package com.MIRIVO.sph.callback;

public interface CancelListener {

    void onCancel();
}
