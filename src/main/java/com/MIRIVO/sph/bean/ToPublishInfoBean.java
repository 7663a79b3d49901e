/*
 * Holds only brandList, the letter groups as BrandBeanV171 items, kept in list order.
 */
package com.MIRIVO.sph.bean;

import java.util.ArrayList;

/**
 * The data of shop/appOrder/bonus/brandList: brand groups by letter.
 */
public class ToPublishInfoBean {

    private ArrayList<BrandBeanV171> brandList;

    public ArrayList<BrandBeanV171> getBrandList() {
        return brandList;
    }
}
