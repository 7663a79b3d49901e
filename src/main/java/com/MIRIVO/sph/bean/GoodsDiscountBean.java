/*
 * Holds a goods item's price computation result: final and minimum sale prices, tip texts and
 * amounts, scene, category and business ids, and a list of discount entries.
 */
package com.MIRIVO.sph.bean;

import java.util.ArrayList;

public class GoodsDiscountBean {
                            
    /**
     * result has a getter but no setter, so it is filled only by direct field assignment; the
     * other fields are public and are read directly.
     */
    private ArrayList<GoodsDiscountChildBean> result;
    
    public ArrayList<GoodsDiscountChildBean> getResult() {
        return result;
    }
    
    public String goodsId;
    //最终售价
    public String salePrice;
    //是否计算成功
    public Boolean isComputeSuccess;
    //营销场景id
    public String saleSceneId;
    //活动描述
    public String desc;
    //最低售价
    public String minPrice;
    //行业Id
    public String bizType;
    public String tip;
    public Long tipPrice;
    //类目id
    public String cateId;
    public String moreThanToHandPriceTip;
    public Long toHandPrice;
    //子类目id
    public String subCateId;
    
    public static class GoodsDiscountChildBean {
        
        //折扣
        public Double discount;
        //营销描述
        public String desc;
    }
}
