/*
 * Builds a price request from a list of items to buy plus a coupon id, serialized by fastjson
 * under buyItemDTO and userCouponId. Each item is a BuyItemDTODTO, which is both Serializable and
 * Parcelable, so it can also travel between Android components in a Parcel.
 */
package com.lanvozo.moudle_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GetUserPropertyPriceRequest extends BaseBean {

    @JSONField(name = "buyItemDTO")
    private List<BuyItemDTODTO> buyItemDTO;
    @JSONField(name = "userCouponId")
    private String userCouponId;

    public List<BuyItemDTODTO> getBuyItemDTO() {
        return buyItemDTO;
    }

    public void setBuyItemDTO(List<BuyItemDTODTO> buyItemDTO) {
        this.buyItemDTO = buyItemDTO;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public static class BuyItemDTODTO implements Serializable, Parcelable {

        @JSONField(name = "count")
        private int count;
        @JSONField(name = "itemType")
        private int itemType;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Writes itemType, then count, then name; createFromParcel reads them back in this exact
         * order, so reordering either side, or adding a field to one side only, corrupts the
         * restored object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(itemType);
            dest.writeInt(count);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds an item with the no-argument constructor and direct field writes; newArray only
         * allocates an array of nulls for the platform to fill.
         */
        public static final Creator<BuyItemDTODTO> CREATOR = new Creator<BuyItemDTODTO>() {
            @Override
            public BuyItemDTODTO createFromParcel(Parcel in) {
                BuyItemDTODTO buyItemDTODTO = new BuyItemDTODTO();
                buyItemDTODTO.itemType = in.readInt();
                buyItemDTODTO.count = in.readInt();
                buyItemDTODTO.name = in.readString();
                return buyItemDTODTO;
            }

            @Override
            public BuyItemDTODTO[] newArray(int size) {
                return new BuyItemDTODTO[size];
            }
        };

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
