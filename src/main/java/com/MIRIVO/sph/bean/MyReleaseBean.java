/*
 * Holds a parsed release row. Its nested types are Serializable too, because serializing the row
 * writes every field it holds. Server fields have getters only: selected and requestTime are the
 * only fields with setters, and canDelivery, orderCode and mark are public fields read directly.
 * Order buttons come as ButtonBean lists; the alerts' buttons come as the lighter ButtonListBean
 * of title and code.
 */
package com.MIRIVO.sph.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the seller's goods lists (on sale, sold): the order, its goods, its state texts and buttons, and
 * the alerts the goods list shows on it. requestTime is set by the list when the row arrives.
 */
public class MyReleaseBean implements Serializable {
    /**
     * A plain flag on the row, false until setSelected changes it.
     */
    private boolean selected;
    public int canDelivery;
    public String orderCode;
    public String mark;
    private String orderId;
    private GoodsInfoBean goodsInfo;
    private String stateName;
    private String refundStateName;
    private List<ButtonBean> button;
    private List<ButtonBean> refundButton;
    private UserInfoBean buyer;
    private String tip;
    private String refundDescTip;
    private String refundStateTip;
    private String refundReaRemark;
    /**
     * The start of NotificationBean's countdown: with leftTime "600" and requestTime ten seconds
     * past, 590 seconds remain.
     */
    private long requestTime;
    /**
     * These four ints arrive as codes from the server; the bean only stores them.
     */
    private int unmarketableType;
    private int isUnmarketable;
    private int auditType;
    private int depositTip;
    /**
     * Left null when the row carries no such alert.
     */
    private ToSaleAlertBean toSaleAlert;
    private NotificationBean notification;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOrderId() {
        return orderId;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public String getStateName() {
        return stateName;
    }

    public String getRefundStateName() {
        return refundStateName;
    }

    public List<ButtonBean> getButton() {
        return button;
    }

    public List<ButtonBean> getRefundButton() {
        return refundButton;
    }

    public UserInfoBean getBuyer() {
        return buyer;
    }

    public String getTip() {
        return tip;
    }

    public String getRefundDescTip() {
        return refundDescTip;
    }

    public String getRefundStateTip() {
        return refundStateTip;
    }

    public String getRefundReaRemark() {
        return refundReaRemark;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getUnmarketableType() {
        return unmarketableType;
    }

    public int getIsUnmarketable() {
        return isUnmarketable;
    }

    public int getAuditType() {
        return auditType;
    }

    public int getDepositTip() {
        return depositTip;
    }

    public ToSaleAlertBean getToSaleAlert() {
        return toSaleAlert;
    }

    public NotificationBean getNotification() {
        return notification;
    }

    /** An alert asking to put the goods on sale, with its buttons. */
    public static class ToSaleAlertBean implements Serializable {
        private String title;
        private String content;
        private List<ButtonListBean> buttonList;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }
    }

    /** A notice on the row, counting down leftTime seconds from requestTime. */
    public static class NotificationBean implements Serializable {
        private String title;
        /**
         * A string, so the countdown must parse it as a number of seconds.
         */
        private String leftTime;
        private String content;
        private List<ButtonListBean> buttonList;

        public String getTitle() {
            return title;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public String getContent() {
            return content;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }
    }

    /**
     * Title and code only, without ButtonBean's disable, prompt or target fields.
     */
    public static class ButtonListBean implements Serializable {
        private String title;
        private int code;

        public String getTitle() {
            return title;
        }

        public int getCode() {
            return code;
        }
    }
}
