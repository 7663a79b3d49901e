/*
 * Public fields throughout. prompt and forceUpdate stay 0 when missing, which is neither flag's
 * "on" value 1. Serializable, so it can be passed as an extra.
 */
package com.MIRIVO.sph.bean;

import java.io.Serializable;

/**
 * An update the server offers: for the app appId, prompt 1 asks to update, desc describes the
 * release, url is the file to download and forceUpdate 1 leaves no way to skip it.
 */
public class UpdateVersionBean implements Serializable {
    public String appId;
    public int prompt;
    public String desc;
    public String url;
    public int forceUpdate;
}
