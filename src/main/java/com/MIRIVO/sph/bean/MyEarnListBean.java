/*
 * Holds a page of GoodsDetailBean rows, empty by default, and the page count the answer reports.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** One page of the earnings details. */
@Keep
public class MyEarnListBean {
    private int totalPage;
    private List<GoodsDetailBean> result = new ArrayList<>();

    public int getTotalPage() { return totalPage; }
    public List<GoodsDetailBean> getResult() { return result; }
}
