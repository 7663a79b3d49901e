/*
 * Models one page of the order list, where result holds the orders and totalPage tells the caller
 * when to stop asking for more. Each OrderBean nests its main state, a single goods item and the
 * buttons of its row. No class here has setters, so app code can only read these values.
 */
package com.MIRIVO.sph.bean;

import java.util.List;

/**
 * One page of orders (recall orders) as the order list call returns it.
 */
public class OrderListBean {

    private List<OrderBean> result;
    private int totalPage;

    public List<OrderBean> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One order of the list: its id and creation time, the fee to pay, its main state, its goods
     * and the buttons its row offers.
     */
    public static class OrderBean {

        private String orderId;
        private String createTime;
        private String payFee;
        private String postSignMsg;
        private long leftPayTime;
        /**
         * The state comes both as a number (code) and as text (name) in one nested object.
         */
        private OrderStateBean mainState;
        /**
         * A single GoodsInfo rather than a list, so each order carries exactly one goods item.
         */
        private GoodsInfo goodsInfo;
        private List<ButtonBean> button;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getPostSignMsg() {
            return postSignMsg;
        }

        public long getLeftPayTime() {
            return leftPayTime;
        }

        public OrderStateBean getMainState() {
            return mainState;
        }

        public GoodsInfo getGoodsInfo() {
            return goodsInfo;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public static class OrderStateBean {

            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        public static class GoodsInfo {

            private String goodsId;
            private String sellerGoodsCode;
            private String brandName;
            private String goodsName;
            private String goodsThumb;

            public String getGoodsId() {
                return goodsId;
            }

            public String getSellerGoodsCode() {
                return sellerGoodsCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }
        }
    }
}
