/*
 * Persists one address bean as JSON under a single cache key and reads it back, treating a record
 * that lacks an address id or a city id as absent. The private constructor leaves INSTANCE as the
 * only object.
 */
package com.MIRIVO.sph.util;

import app.cache.store.CacheHolder;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.garrolia.basekit.json.GsonHolder;
import com.garrolia.basekit.utils.StringUtils2;

public final class AddressBeanCache {

    public static final AddressBeanCache INSTANCE = new AddressBeanCache();

    private AddressBeanCache() {

    }

    public final void saveAddressInfo(AddressInfoBean addressInfo) {
        if (addressInfo == null) {
            // A null bean clears the stored value by writing null under the same key that
            // getAddressInfo reads.
            CacheHolder.instance.writeString("add_gloves_bean", null);
        } else {
            CacheHolder.instance.writeString("add_gloves_bean", GsonHolder.gson.toJson(addressInfo));
        }
    }

    public final AddressInfoBean getAddressInfo() {
        String addressJson = CacheHolder.instance.readString("add_gloves_bean");
        AddressInfoBean addressInfoBean = StringUtils2.fromJson(addressJson, AddressInfoBean.class);
        // Returns null instead of a half-filled bean when parsing yields nothing or either id is
        // empty, so callers need only one null check.
        if (addressInfoBean == null || StringUtils2.isEmpty(addressInfoBean.getAddressId()) || StringUtils2.isEmpty(addressInfoBean.getCityId())) {
            return null;
        } else {
            return addressInfoBean;
        }
    }
}
