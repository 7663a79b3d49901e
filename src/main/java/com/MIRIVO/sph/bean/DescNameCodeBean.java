/*
 * Keeps a pay channel's fields. desc starts empty and has no setter, so it is non-null unless the
 * parsed answer sets it to null.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

/**
 * A pay channel of an order: its code (such as "1012"), name and description (empty when not given).
 */
@Keep
public class DescNameCodeBean {
    private String code;
    private String name;
    private String desc = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }
}
