package com.MIRIVO.sph.cashierdesk.paymap;

import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayItemEnum;

// 支付方式枚举到switch分支序号的映射
public final class PayItemSwitchMap {
    /**
     * Indexed by PayItemEnum ordinal and sized from values(), so every constant has a slot.
     * Constants not assigned below keep 0, which matches no numbered branch.
     */
    public static final int[] PAY_ITEM_BRANCH = new int[PayItemEnum.values().length];

    static {
        // Branch numbers 1 to 5 are fixed here. Ordinals are read when the class loads, so
        // reordering the enum does not break the mapping.
        PAY_ITEM_BRANCH[PayItemEnum.WX.ordinal()] = 1;
        PAY_ITEM_BRANCH[PayItemEnum.YEEWX.ordinal()] = 2;
        PAY_ITEM_BRANCH[PayItemEnum.ZFB.ordinal()] = 3;
        PAY_ITEM_BRANCH[PayItemEnum.HBFQ.ordinal()] = 4;
        PAY_ITEM_BRANCH[PayItemEnum.YEEZFB.ordinal()] = 5;
    }
}
