/*
 * Carries one page of the seller's release list: the rows in result, pageIndex out of totalPage
 * for paging, and the banner and money total shown above them.
 */
package com.MIRIVO.sph.bean;

import com.garrolia.basekit.bean.AdvBean;

import java.util.ArrayList;

/**
 * One page of a seller's goods list, with how many rows may be selected, the earnings banner and its total.
 */
public class MyReleaseInfoBean {
    /**
     * Unlike the private fields below, these two are public and have no getters, so callers read
     * them directly.
     */
    public String totalCanSelectCount;
    public String curFilterId;
    private ArrayList<MyReleaseBean> result;
    private int pageIndex;
    private int totalPage;
    private AdvBean showAdv;
    private String totalMoney;

    public ArrayList<MyReleaseBean> getResult() {
        return result;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public AdvBean getShowAdv() {
        return showAdv;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
