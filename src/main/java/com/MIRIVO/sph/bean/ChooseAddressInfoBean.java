/*
 * Starts result as an empty list, so a missing result reads as no addresses rather than null.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** The address list answer: {result: [address]}. */
@Keep
public class ChooseAddressInfoBean {
    private List<AddressInfoBean> result = new ArrayList<>();

    public List<AddressInfoBean> getResult() { return result; }
}
