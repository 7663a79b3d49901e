package com.MIRIVO.sph.bean;

import java.io.Serializable;

/**
 * A seller's address, as the server sends it and as the address picker hands it on (extra key_addr_data).
 */
public class AddressInfoBean implements Serializable {
    private String addressId;
    private String contactName;
    private String phone;
    private String city;
    private String address;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
