/*
 * Holds a letter and its SubBrandBean list as parsed; both stay null when nothing fills them.
 */
package com.MIRIVO.sph.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One letter group of the brand list: the letter and its brands.
 */
public class BrandBeanV171 implements Serializable {

    private String letter;
    private ArrayList<SubBrandBean> subBrandList;

    public String getLetter() {
        return letter;
    }

    public ArrayList<SubBrandBean> getSubBrandList() {
        return subBrandList;
    }
}
