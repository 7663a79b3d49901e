/*
 * Holds one address filled by reflection: the fields are private with no setters. @Keep keeps
 * their names through shrinking, so parsing by name still finds them.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/** A shipping address as the address endpoints return it; progress is the user's progress the add answer carries. */
@Keep
public class AddressInfoBean implements Serializable {
    /**
     * Every field is serialized with the bean, so it can travel whole in an Intent extra.
     */
    private String addressId;
    private String contactName;
    private String phone;
    private String city;
    private String address;
    private String provinceId;
    private String cityId;
    private String districtId;
    private int progress;
    /**
     * A public int with no getter, read directly as a field.
     */
    public int isDefault;

    public String getAddressId() { return addressId; }
    public String getContactName() { return contactName; }
    public String getPhone() { return phone; }
    public String getCity() { return city; }
    public String getAddress() { return address; }
    public String getProvinceId() { return provinceId; }
    public String getCityId() { return cityId; }
    public String getDistrictId() { return districtId; }
    public int getProgress() { return progress; }
}
