/*
 * Callback receiving the SubBrandBean passed to onSubBrandSelected.
 */
package com.MIRIVO.sph.callback;

import com.MIRIVO.sph.bean.SubBrandBean;

/**
 * description: 二级品牌监听
 */
public interface SubBrandListener {

    void onSubBrandSelected(SubBrandBean subBrand);
}
