/*
 * Callback reporting an item object, its position and a boolean flag.
 */
package com.MIRIVO.sph.callback;

/**
 * description: 目标数据发生了改变
 */
public interface ItemChangeListener {

    void onItemChanged(Object bean, int position, boolean flag);
}
