/*
 * Wraps the parsed category list; cateList is null until something fills it.
 */
package com.MIRIVO.sph.bean;

import java.util.List;

/**
 * The data of shop/appOrder/bonus/firstCateList.
 */
public class CateInfoBean {

    private List<ChooseTypeBean> cateList;

    public List<ChooseTypeBean> getCateList() {
        return cateList;
    }
}
