/*
 * Carries a server button's fields. Only name, code and disable can be changed after parsing, and
 * isClick turns disable into a clickable flag.
 */
package com.MIRIVO.sph.bean;

import java.io.Serializable;

/**
 * An action button of an order or goods row as the server sends it: name, action code, whether it
 * is greyed out (disable 1, with the prompt to show), where it sits (isHide "0" inline, "1" in the
 * "more" menu) and what it opens (jumpUrl, param, filterId).
 */
public class ButtonBean implements Serializable {

    private String name;
    private int code;
    private int disable;
    private String prompt;
    private String param;
    /**
     * Public fields, read without getters.
     */
    public String isHide;
    public String filterId;
    public String jumpUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getParam() {
        return param;
    }

    /** A button is clickable unless the server disables it. */
    public boolean isClick() {
        // Any value but 1 counts as clickable: 0, 2 or an unset field all give true.
        return disable != 1;
    }
}
