/*
 * Groups the shop coupon model under one outer class; QuanBean itself has no fields, and only its
 * nested BonusBean carries data.
 */
package com.MIRIVO.sph.bean;

/**
 * Shop coupons (店铺优惠券).
 */
public class QuanBean {

    /**
     * One shop coupon as the coupon list and detail calls return it. State 1 online, 2 waiting to
     * go online, 3 offline. validDays above 0 counts from the day a buyer claims it; otherwise
     * startTimeStr to endTimeStr applies.
     */
    public static class BonusBean {

        private String bonusId;
        private String bonusTypeName;
        /**
         * Money values such as bonusMoney and minGoodsAmount are Strings, while counts such as
         * bonusNum, receivedNum and usedNum are ints, so any arithmetic mixing them needs parsing
         * first.
         */
        private String bonusMoney;
        private int bonusNum;
        private String minGoodsAmount;
        private String couponFlag;
        private String brandId;
        private String brandName;
        private String cateId;
        private String cateName;
        private String merchantName;
        /**
         * For example, validDays 7 means seven days from the claim, whatever the start and end
         * strings hold; a missing value stays 0 and so selects the date range.
         */
        private int validDays;
        private String startTimeStr;
        private String endTimeStr;
        private int receivedNum;
        private int usedNum;
        /**
         * Defaults to 0 when absent, which is none of the values 1, 2 or 3 that the class comment
         * lists.
         */
        private int state;
        /** Whether the row's buttons are unfolded; the list's own state, not the server's. */
        private transient boolean show;

        public String getBonusId() {
            return bonusId;
        }

        public String getBonusTypeName() {
            return bonusTypeName;
        }

        public String getBonusMoney() {
            return bonusMoney;
        }

        public int getBonusNum() {
            return bonusNum;
        }

        public String getMinGoodsAmount() {
            return minGoodsAmount;
        }

        public String getCouponFlag() {
            return couponFlag;
        }

        /**
         * The m-prefixed getters read fields without that prefix: getmBrandId reads brandId,
         * getmCateId reads cateId and getmCateName reads cateName.
         */
        public String getmBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        /**
         * Reads the same brandName field as getBrandName, so the two getters always agree.
         */
        public String getmBrandName() {
            return brandName;
        }

        public String getmCateId() {
            return cateId;
        }

        public String getmCateName() {
            return cateName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getValidDays() {
            return validDays;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public int getReceivedNum() {
            return receivedNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public int getState() {
            return state;
        }

        public boolean isShow() {
            return show;
        }

        /**
         * The only setter in this class; every other value is read-only.
         */
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
