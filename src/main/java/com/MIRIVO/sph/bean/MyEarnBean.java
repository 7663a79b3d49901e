/*
 * Holds the wallet answer with getters only. The amounts are strings shown as received, and
 * showAdv is null when no ad comes.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

import com.garrolia.basekit.bean.AdvBean;

/** The wallet: bound pay account, withdrawable balance, total income and an optional ad. */
@Keep
public class MyEarnBean {
    private String payAccount;
    private String cashBalance;
    private String income;
    private AdvBean showAdv;

    public String getPayAccount() { return payAccount; }
    public String getCashBalance() { return cashBalance; }
    public String getIncome() { return income; }
    public AdvBean getShowAdv() { return showAdv; }
}
