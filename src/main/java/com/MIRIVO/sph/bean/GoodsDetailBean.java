/*
 * Holds three parsed strings with getters only; GoodsDetailBinder shows them as they are.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

/** One earnings detail row: what it was, the signed amount and when. */
@Keep
public class GoodsDetailBean {
    private String title;
    private String money;
    private String createTime;

    public String getTitle() { return title; }
    public String getMoney() { return money; }
    public String getCreateTime() { return createTime; }
}
