/*
 * Serializable so it can travel as the "brand" intent extra. sortLetter is the only field that has
 * a setter.
 */
package com.MIRIVO.sph.bean;

import java.io.Serializable;

/**
 * A second-level brand of the brand list (shop/app/getBrandList), handed back as the "brand" extra.
 */
public class SubBrandBean implements Serializable {

    private String brandId;
    private String name;
    private String chName;
    private String sortLetter;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        // Returns "" instead of null, so callers can compare or concatenate name and chName
        // without a null check; brandId and sortLetter get no such guard.
        return name == null ? "" : name;
    }

    public String getChName() {
        return chName == null ? "" : chName;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
