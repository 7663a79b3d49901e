/*
 * Describes one selectable option in a filter list: its label, value, index letter, category id
 * and picture, plus a mutable selection flag that starts false.
 */
package com.MIRIVO.sph.bean;

import com.garrolia.basekit.utils.StringUtils2;

import java.io.Serializable;

public class FilterCellBean implements Serializable {

    private static final long serialVersionUID = 6861540823547158337L;

    private String label;

    private String value;

    private String letter;

    // 类目id
    private String cateId;

    private String picUrl;
    private String picUrlwebp2;

    /**
     * Per-option selection flag, separate from FilterBean's own isSel.
     */
    private boolean isSel = false;

    public boolean isSel() {
        return isSel;
    }

    public String getCateId() {
        return cateId;
    }

    public String getLabel() {
        return label;
    }

    public String getLetter() {
        return letter;
    }

    public String getPicUrl() {
        // Prefers picUrlwebp2 and falls back to picUrl only when StringUtils2.isEmpty reports
        // picUrlwebp2 empty; setPicUrl changes only the fallback value.
        return StringUtils2.isEmpty(picUrlwebp2) ? picUrl : picUrlwebp2;
    }

    public String getValue() {
        return value;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
