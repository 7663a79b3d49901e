/*
 * Plain mutable holder for one parsed response, with getters and setters and no checks. Every
 * reference field stays null and code stays 0 until its setter runs.
 */
package com.garrolia.basekit.net.bean;

import com.elravia.base.repository.bean.PopInfoBean;

import org.json.JSONObject;

/**
 * The {code, msg, data, popInfo} envelope that ApiClient's form and JSON requests hand to their
 * ResultCallback.
 */
public class BaseParamBean {
    private int code;
    private String msg;
    /**
     * Kept as an org.json JSONObject rather than a typed bean, so callers read its fields by key.
     */
    private JSONObject data;
    private PopInfoBean popInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public PopInfoBean getPopInfo() {
        return popInfo;
    }

    public void setPopInfo(PopInfoBean popInfo) {
        this.popInfo = popInfo;
    }
}
