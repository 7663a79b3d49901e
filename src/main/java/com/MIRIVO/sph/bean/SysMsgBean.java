/*
 * A read-only message row with four String fields, getters and no setters. A linkUrl the answer
 * omits reads as null.
 */
package com.MIRIVO.sph.bean;

/**
 * One message of shop/app/message/list: title, text, time and the link a tap opens.
 */
public class SysMsgBean {

    private String title;
    private String content;
    private String createTime;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
