/*
 * Carries a price quote for a purchase. The quote is read from JSON through @JSONField and passed
 * between Android components as a Parcelable. writeToParcel sends the fields out, and the
 * protected Parcel constructor, which CREATOR calls, reads them back. The two must read and write
 * the same types in the same order, because a Parcel holds no field names. The coupon list is
 * written last with writeTypedList and rebuilt with MyCouponOutListDTO.CREATOR, so each coupon
 * follows the same write-then-read contract.
 */
package com.lanvozo.moudle_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetBuyVipPriceResponse implements Parcelable {


    /**
     * buyOrLeverUp : 0
     * description : string
     * item : string
     * itemName : string
     * itemType : 0
     * myCouponOutList : [{"couponType":0,"desc":"string","expirationDate":"string","id":"string","name":"string","quota":0,"status":0}]
     * orderNo : string
     * payPrice : 0
     * price : 0
     * vipExpiration : string
     * promotion : 0
     */

    @JSONField(name = "buyOrLeverUp")
    private int buyOrLeverUp;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "item")
    private String item;
    @JSONField(name = "itemName")
    private String itemName;
    @JSONField(name = "itemType")
    private int itemType;
    @JSONField(name = "myCouponOutList")
    private List<MyCouponOutListDTO> myCouponOutList;
    @JSONField(name = "orderNo")
    private String orderNo;
    /**
     * payPrice and price are doubles, so amounts are binary floating-point values; writeDouble and
     * readDouble carry them through a Parcel unchanged.
     */
    @JSONField(name = "payPrice")
    private double payPrice;
    @JSONField(name = "price")
    private double price;
    @JSONField(name = "vipExpiration")
    private String vipExpiration;
    /**
     * A boxed Integer, so the JSON may leave it null. The Parcel constructor reads it back with
     * readInt, so after a round trip it holds a number.
     */
    @JSONField(name = "promotion")
    private Integer promotion;

    /**
     * Reads fields in exactly the order writeToParcel writes them: buyOrLeverUp, description,
     * item, itemName, itemType, orderNo, payPrice, price, vipExpiration, promotion, then the
     * coupon list. A new field needs its read and write at the same position on both sides, or
     * every later value is read from the wrong bytes.
     */
    protected GetBuyVipPriceResponse(Parcel in) {
        buyOrLeverUp = in.readInt();
        description = in.readString();
        item = in.readString();
        itemName = in.readString();
        itemType = in.readInt();
        orderNo = in.readString();
        payPrice = in.readDouble();
        price = in.readDouble();
        vipExpiration = in.readString();
        promotion = in.readInt();
        // Read last because writeToParcel writes it last, even though it is declared sixth. A list
        // written as null comes back null; otherwise MyCouponOutListDTO.CREATOR rebuilds each
        // element.
        myCouponOutList = in.createTypedArrayList(MyCouponOutListDTO.CREATOR);
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel. newArray only allocates an array
     * of nulls of the requested size, so size 3 gives three null slots.
     */
    public static final Creator<GetBuyVipPriceResponse> CREATOR = new Creator<GetBuyVipPriceResponse>() {
        @Override
        public GetBuyVipPriceResponse createFromParcel(Parcel in) {
            return new GetBuyVipPriceResponse(in);
        }

        @Override
        public GetBuyVipPriceResponse[] newArray(int size) {
            return new GetBuyVipPriceResponse[size];
        }
    };

    public int getBuyOrLeverUp() {
        return buyOrLeverUp;
    }

    public void setBuyOrLeverUp(int buyOrLeverUp) {
        this.buyOrLeverUp = buyOrLeverUp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<MyCouponOutListDTO> getMyCouponOutList() {
        return myCouponOutList;
    }

    public void setMyCouponOutList(List<MyCouponOutListDTO> myCouponOutList) {
        this.myCouponOutList = myCouponOutList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getVipExpiration() {
        return vipExpiration;
    }

    public void setVipExpiration(String vipExpiration) {
        this.vipExpiration = vipExpiration;
    }

    public Integer getPromotion() {
        return promotion;
    }

    public void setPromotion(Integer promotion) {
        this.promotion = promotion;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. Nested coupons are written through writeTypedList, which calls each
     * coupon's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buyOrLeverUp);
        dest.writeString(description);
        dest.writeString(item);
        dest.writeString(itemName);
        dest.writeInt(itemType);
        dest.writeString(orderNo);
        dest.writeDouble(payPrice);
        dest.writeDouble(price);
        dest.writeString(vipExpiration);
        dest.writeInt(promotion);
        dest.writeTypedList(myCouponOutList);
    }

    /**
     * One coupon offered for the order. It is Parcelable on its own so that the outer list can be
     * written with writeTypedList and read with createTypedArrayList.
     */
    public static class MyCouponOutListDTO implements Parcelable {
        /**
         * couponType : 0
         * desc : string
         * expirationDate : string
         * id : string
         * name : string
         * quota : 0
         * status : 0
         */

        @JSONField(name = "couponType")
        private int couponType;
        @JSONField(name = "desc")
        private String desc;
        @JSONField(name = "expirationDate")
        private String expirationDate;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "name")
        private String name;
        /**
         * quota is a double, so a JSON number such as 0 or 5.5 fits, and it travels through
         * writeDouble and readDouble.
         */
        @JSONField(name = "quota")
        private double quota;
        @JSONField(name = "status")
        private int status;

        /**
         * Mirrors writeToParcel field for field: couponType, desc, expirationDate, id, name,
         * quota, status. Changing one side without the other shifts every later value.
         */
        protected MyCouponOutListDTO(Parcel in) {
            couponType = in.readInt();
            desc = in.readString();
            expirationDate = in.readString();
            id = in.readString();
            name = in.readString();
            quota = in.readDouble();
            status = in.readInt();
        }

        public static final Creator<MyCouponOutListDTO> CREATOR = new Creator<MyCouponOutListDTO>() {
            @Override
            public MyCouponOutListDTO createFromParcel(Parcel in) {
                return new MyCouponOutListDTO(in);
            }

            @Override
            public MyCouponOutListDTO[] newArray(int size) {
                return new MyCouponOutListDTO[size];
            }
        };

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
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

        public double getQuota() {
            return quota;
        }

        public void setQuota(double quota) {
            this.quota = quota;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order the Parcel constructor reads. All seven fields are primitives or
         * Strings, and writeString accepts null, so no null check is needed here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponType);
            dest.writeString(desc);
            dest.writeString(expirationDate);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeDouble(quota);
            dest.writeInt(status);
        }
    }
}
