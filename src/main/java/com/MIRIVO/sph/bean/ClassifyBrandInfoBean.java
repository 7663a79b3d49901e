package com.MIRIVO.sph.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of shop/app/getBrandList: brand groups by letter and the hot brands.
 */
public class ClassifyBrandInfoBean {

    private List<BrandBeanV171> brands;
    private ArrayList<SubBrandBean> hotBrand;
    /** The type the list was asked for ("ch": by Chinese name); set on receipt, not read from the answer. */
    private transient String type;

    public List<BrandBeanV171> getBrands() {
        return brands;
    }

    public ArrayList<SubBrandBean> getHotBrand() {
        return hotBrand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
