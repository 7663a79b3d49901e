/*
 * Pairs the page's messages with totalPage, so a pager can tell whether more pages remain after
 * this one.
 */
package com.MIRIVO.sph.bean;

import java.util.ArrayList;

/**
 * A page of shop/app/message/list.
 */
public class SysMsgInfoBean {

    private ArrayList<SysMsgBean> result;
    private int totalPage;

    public ArrayList<SysMsgBean> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
