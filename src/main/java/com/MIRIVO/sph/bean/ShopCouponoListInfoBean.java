/*
 * One page of coupons that reuses QuanBean.BonusBean for each row, with totalPage for paging.
 */
package com.MIRIVO.sph.bean;

import java.util.List;

/**
 * A page of shop/appOrder/bonus/list.
 */
public class ShopCouponoListInfoBean {

    private List<QuanBean.BonusBean> result;
    private int totalPage;

    public List<QuanBean.BonusBean> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
