/*
 * Holds one selectable brand entry (id, display name, Chinese name, sort letter and a self-defined
 * flag) and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same five-field order, because a Parcel is read back by
 * position, not by name.
 */
package com.MIRIVO.sph.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrolia.basekit.utils.StringUtils2;

public class ChooseBrandBean implements Parcelable {

	private String id;
	private String name;
	/**
	 * 拼音的首字母
	 */
	private String sortLetter;
	
	private String chName;
	
	/**是否为自定义品牌*/
    private String selfDefBrand;
	
	public String getChName() {
		// Returns an empty string whenever StringUtils2.isEmpty judges chName empty, so callers
		// can show or concatenate it without a check; the other getters return their fields
		// unchanged.
		if (StringUtils2.isEmpty(chName))
			return "";
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
	
	public String getSelfDefBrand() {
		return selfDefBrand;
	}

	public void setSelfDefBrand(String selfDefBrand) {
		this.selfDefBrand = selfDefBrand;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format: id, name, sortLetter, chName, selfDefBrand. A new field
		// has to be appended here and read at the same position in createFromParcel.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(sortLetter);
		dest.writeString(chName);
		dest.writeString(selfDefBrand);
	}
	
	public static final Creator<ChooseBrandBean> CREATOR = new Creator<ChooseBrandBean>() {

		@Override
		public ChooseBrandBean createFromParcel(Parcel source) {
			ChooseBrandBean bean = new ChooseBrandBean();
			bean.id = source.readString();
			bean.name = source.readString();
			bean.sortLetter = source.readString();
			bean.chName = source.readString();
			bean.selfDefBrand = source.readString();
			return bean;
		}

		@Override
		public ChooseBrandBean[] newArray(int size) {
			return new ChooseBrandBean[size];
		}
	};
	public ChooseBrandBean() {
		super();
	}
	public ChooseBrandBean(String id, String name, String sortLetter) {
		super();
		this.id = id;
		this.name = name;
		this.sortLetter = sortLetter;
	}

	public ChooseBrandBean(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
}
