/*
 * Carries the data behind a filter screen. It holds FilterCellBean options grouped as category
 * labels, general labels and brand classifications, along with a list of brand entries, an
 * optional advert group, and the current key and search names. The nested BrandStoryBean and
 * AdvGroupBean hold one brand's details and one advert group's fields and AdvBean list. Everything
 * is plain getters and setters with no validation, so each list stays null until it is set.
 * FilterBean and its nested types declare Serializable so they can be stored or passed as objects.
 */
package com.MIRIVO.sph.bean;

import com.garrolia.basekit.bean.AdvBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized FilterBean data readable while the fields
     * stay compatible; changing it makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 4224197670342005980L;


    private ArrayList<FilterCellBean> cateLabels;

    private ArrayList<FilterCellBean> labels;

    private ArrayList<FilterCellBean> brandClassify;

    private String keyName;
    /**
     * 广告
     */
    private AdvGroupBean advGroup;

    private ArrayList<BrandStoryBean> brand;

    /**
     * Selection flag for the whole filter group, false until setSel is called; it is not
     * transient, so it is serialized with the rest of the bean's state.
     */
    private boolean isSel = false;

    private String searchName;

    /**
     * Only a getter is offered and nothing in this class assigns cateNo, so it stays null unless
     * it is written by field access rather than through a setter.
     */
    private String cateNo;

    public String getCateNo() {
        return cateNo;
    }

    public AdvGroupBean getAdvGroup() {
        return advGroup;
    }

    public void setAdvGroup(AdvGroupBean advGroup) {
        this.advGroup = advGroup;
    }

    public boolean isSel() {
        return isSel;
    }

    public String getSearchName() {
        return searchName;
    }

    public ArrayList<FilterCellBean> getCateLabels() {
        return cateLabels;
    }

    public ArrayList<FilterCellBean> getLabels() {
        return labels;
    }

    public ArrayList<FilterCellBean> getBrandClassify() {
        return brandClassify;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setCateLabels(ArrayList<FilterCellBean> cateLabels) {
        this.cateLabels = cateLabels;
    }

    public void setBrandClassify(ArrayList<FilterCellBean> brandClassify) {
        this.brandClassify = brandClassify;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLabels(ArrayList<FilterCellBean> labels) {
        this.labels = labels;
    }

    public ArrayList<BrandStoryBean> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<BrandStoryBean> brand) {
        this.brand = brand;
    }

    /**
     * A static nested class, so it can be created and serialized without an enclosing FilterBean;
     * it carries one brand's images, texts, ids, focus state, and a logo held both as an int field
     * and as a String field.
     */
    public static class BrandStoryBean implements Serializable {

        private int brandIv;
        private int logoRes;
        private String brandImage;
        private String brandStory;
        private String cnName;
        private String name;
        private String py;
        private String logo;
        /**
         * isFocus is an int rather than a boolean; getFocus/setFocus and getIsFocus/setIsFocus are
         * two accessor pairs over this same field, so each pair sees what the other writes.
         */
        private int isFocus;
        private String brandId;
        private String chName;
        private String countryId;

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getFocus() {
            return isFocus;
        }

        public void setFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public String getBrandImage() {
            return brandImage;
        }

        public int getBrandIv() {
            return brandIv;
        }

        public void setBrandIv(int brandIv) {
            this.brandIv = brandIv;
        }

        public String getBrandStory() {
            return brandStory;
        }

        public String getCnName() {
            return cnName;
        }

        public String getName() {
            return name;
        }

        public String getPy() {
            return py;
        }

        public int getLogoRes() {
            return logoRes;
        }

        public void setBrandImage(String brandImage) {
            this.brandImage = brandImage;
        }

        public void setBrandStory(String brandStory) {
            this.brandStory = brandStory;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public void setLogoRes(int logoRes) {
            this.logoRes = logoRes;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Unlike BrandStoryBean this is an inner (non-static) class, so every instance is tied to an
     * enclosing FilterBean and must be created through one, as in filterBean.new AdvGroupBean().
     */
    public class AdvGroupBean implements Serializable {

        /**
         * Has its own serialVersionUID, separate from FilterBean's, which versions this class's
         * serialized form.
         */
        private static final long serialVersionUID = -6615514710274496728L;

        private String advId;
        private String picUrl;
        private String title;
        private String linkUrl;
        private ArrayList<AdvBean> advs;

        public ArrayList<AdvBean> getAdvs() {
            return advs;
        }

        public void setAdvs(ArrayList<AdvBean> advs) {
            this.advs = advs;
        }

        public String getAdvId() {
            return advId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setAdvId(String advId) {
            this.advId = advId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
