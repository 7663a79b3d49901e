/*
 * Holds the two parsed parts, letter groups as BrandBeanV171 and hot brands as SubBrandBean;
 * either is null when absent.
 */
package com.MIRIVO.sph.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of shop/app/getBrandList: brand groups by letter and the hot brands.
 */
public class ClassifyBrandInfoBean {

    private List<BrandBeanV171> brands;
    private ArrayList<SubBrandBean> hotBrand;

    public List<BrandBeanV171> getBrands() {
        return brands;
    }

    public ArrayList<SubBrandBean> getHotBrand() {
        return hotBrand;
    }
}
