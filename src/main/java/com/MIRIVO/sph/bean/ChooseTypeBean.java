package com.MIRIVO.sph.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A first-level category as the category picker hands it back (extra "type").
 */
public class ChooseTypeBean implements Parcelable {

    private String id;
    private String name;

    protected ChooseTypeBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<ChooseTypeBean> CREATOR = new Creator<ChooseTypeBean>() {
        @Override
        public ChooseTypeBean createFromParcel(Parcel in) {
            return new ChooseTypeBean(in);
        }

        @Override
        public ChooseTypeBean[] newArray(int size) {
            return new ChooseTypeBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
