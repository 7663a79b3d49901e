/*
 * Carries a category id and name across components as a Parcelable, written and read by hand.
 */
package com.MIRIVO.sph.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A first-level category of shop/appOrder/bonus/firstCateList, handed back as the "type" extra.
 */
public class ChooseTypeBean implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: createFromParcel reads id and then name, so a new field must be written
        // and read at the same place in both.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<ChooseTypeBean> CREATOR = new Creator<ChooseTypeBean>() {
        @Override
        public ChooseTypeBean createFromParcel(Parcel source) {
            ChooseTypeBean bean = new ChooseTypeBean();
            bean.id = source.readString();
            bean.name = source.readString();
            return bean;
        }

        @Override
        public ChooseTypeBean[] newArray(int size) {
            // Used when a parcel holds an array of this type.
            return new ChooseTypeBean[size];
        }
    };
}
