/*
 * Parcelable order data passed between Android components. An order holds a list of goods, and
 * each good holds its id, price, name, settlement text and a list of name/value specifications.
 * Each level writes itself in writeToParcel and is rebuilt by its CREATOR through the protected
 * Parcel constructor. The outer list calls delegate to the inner types' CREATORs, so the three
 * classes nest their parcel data. The read order in each constructor must match the write order in
 * writeToParcel exactly.
 */
package com.lanvozo.moudle_base.commondentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumOrderEntity implements Parcelable {

    /**
     * May be null; writeTypedList writes a null marker for it and createTypedArrayList then gives
     * back null, not an empty list.
     */
    private ArrayList<GoodsItem> goodsItem;

    public ArrayList<GoodsItem> getGoodsItem() {
        return goodsItem;
    }

    public void setGoodsItem(ArrayList<GoodsItem> goodsItem) {
        this.goodsItem = goodsItem;
    }

    public AlbumOrderEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written; the nested classes do the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each GoodsItem is written with its own writeToParcel, so adding a field there changes
        // this object's parcel too.
        dest.writeTypedList(this.goodsItem);
    }

    protected AlbumOrderEntity(Parcel in) {
        // Reads the list with GoodsItem.CREATOR and must mirror the writeTypedList call in
        // writeToParcel.
        this.goodsItem = in.createTypedArrayList(GoodsItem.CREATOR);
    }

    /**
     * The Android framework looks up this static field by the exact name CREATOR when unparceling;
     * both factories only delegate to the constructor or an empty array.
     */
    public static final Parcelable.Creator<AlbumOrderEntity> CREATOR = new Parcelable.Creator<AlbumOrderEntity>() {
        @Override
        public AlbumOrderEntity createFromParcel(Parcel source) {
            return new AlbumOrderEntity(source);
        }

        @Override
        public AlbumOrderEntity[] newArray(int size) {
            return new AlbumOrderEntity[size];
        }
    };


    public static class GoodsItem implements Parcelable {

        private long goodsId;
        private double goodsPrice;
        private String goodsName;
        private String settlementStandard;
        private ArrayList<SpecItem> specItems;

        public String getSettlementStandard() {
            return settlementStandard;
        }

        public void setSettlementStandard(String settlementStandard) {
            this.settlementStandard = settlementStandard;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public ArrayList<SpecItem> getSpecItems() {
            return specItems;
        }

        public void setSpecItems(ArrayList<SpecItem> specItems) {
            this.specItems = specItems;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order id, price, name, settlement standard, specs; the Parcel
            // constructor below reads in this same order, and inserting a field in only one of the
            // two shifts every later read.
            dest.writeLong(this.goodsId);
            dest.writeDouble(this.goodsPrice);
            dest.writeString(this.goodsName);
            dest.writeString(this.settlementStandard);
            dest.writeTypedList(this.specItems);
        }

        public GoodsItem() {
        }

        /**
         * Mirrors writeToParcel; reading for example goodsName before goodsPrice would take the
         * price's bytes as the start of a string.
         */
        protected GoodsItem(Parcel in) {
            this.goodsId = in.readLong();
            this.goodsPrice = in.readDouble();
            this.goodsName = in.readString();
            this.settlementStandard = in.readString();
            this.specItems = in.createTypedArrayList(SpecItem.CREATOR);
        }

        public static final Parcelable.Creator<GoodsItem> CREATOR = new Parcelable.Creator<GoodsItem>() {
            @Override
            public GoodsItem createFromParcel(Parcel source) {
                return new GoodsItem(source);
            }

            @Override
            public GoodsItem[] newArray(int size) {
                return new GoodsItem[size];
            }
        };

        public static class SpecItem implements Parcelable {

            private String specificationName;
            private String specificationValue;


            public String getSpecificationName() {
                return specificationName;
            }

            public void setSpecificationName(String specificationName) {
                this.specificationName = specificationName;
            }

            public String getSpecificationValue() {
                return specificationValue;
            }

            public void setSpecificationValue(String specificationValue) {
                this.specificationValue = specificationValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Value is written before name, the reverse of the field declarations; the
                // constructor also reads value first, so the two must be changed together.
                dest.writeString(this.specificationValue);
                dest.writeString(this.specificationName);
            }

            public SpecItem() {
            }

            protected SpecItem(Parcel in) {
                this.specificationValue = in.readString();
                this.specificationName = in.readString();
            }

            public static final Parcelable.Creator<SpecItem> CREATOR = new Parcelable.Creator<SpecItem>() {
                @Override
                public SpecItem createFromParcel(Parcel source) {
                    return new SpecItem(source);
                }

                @Override
                public SpecItem[] newArray(int size) {
                    return new SpecItem[size];
                }
            };
        }
    }
}
