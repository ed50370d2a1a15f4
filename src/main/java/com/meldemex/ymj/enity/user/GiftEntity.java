/*
 * Holds one gift item's string fields and moves them between Android components as a Parcelable.
 * Getters turn a null field into an empty string, except getSelfprice, which falls back to the
 * market price instead. writeToParcel and the Parcel constructor move the eight fields in one
 * fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.meldemex.ymj.enity.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GiftEntity implements Parcelable {

    private String itemid;
    private String itemname;
    private String specid;
    private String marketprice;
    private String picpath;
    private String count;
    private String specname;
    private String selfprice;

    public String getItemid() {
        return itemid == null ? "" : itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemname() {
        return itemname == null ? "" : itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getSpecid() {
        return specid == null ? "" : specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getMarketprice() {
        return marketprice == null ? "" : marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getPicpath() {
        return picpath == null ? "" : picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSpecname() {
        return specname == null ? "" : specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }



    /**
     * Returns marketprice when selfprice is null or empty and marketprice is not, e.g. selfprice
     * null and marketprice "99" gives "99"; if both are empty it returns selfprice as stored,
     * which may be null.
     */
    public String getSelfprice() {
        if (TextUtils.isEmpty(selfprice) && !TextUtils.isEmpty(marketprice)) {
            return marketprice;
        }
        return selfprice;
    }

    /**
     * The fallback is read from marketprice at call time, so it is stored only if setMarketprice
     * ran first; otherwise the getter still applies it on read.
     */
    public void setSelfprice(String selfprice) {
        if (TextUtils.isEmpty(selfprice) && !TextUtils.isEmpty(marketprice)) {
            this.selfprice = marketprice;
        } else {
            this.selfprice = selfprice;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemid);
        dest.writeString(this.itemname);
        dest.writeString(this.specid);
        dest.writeString(this.marketprice);
        dest.writeString(this.picpath);
        dest.writeString(this.count);
        dest.writeString(this.specname);
        dest.writeString(this.selfprice);
    }

    public GiftEntity() {
    }

    protected GiftEntity(Parcel in) {
        this.itemid = in.readString();
        this.itemname = in.readString();
        this.specid = in.readString();
        this.marketprice = in.readString();
        this.picpath = in.readString();
        this.count = in.readString();
        this.specname = in.readString();
        this.selfprice = in.readString();
    }

    public static final Parcelable.Creator<GiftEntity> CREATOR = new Parcelable.Creator<GiftEntity>() {
        @Override
        public GiftEntity createFromParcel(Parcel source) {
            return new GiftEntity(source);
        }

        @Override
        public GiftEntity[] newArray(int size) {
            return new GiftEntity[size];
        }
    };
}
