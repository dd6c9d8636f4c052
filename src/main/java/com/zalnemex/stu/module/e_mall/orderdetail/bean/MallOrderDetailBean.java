/*
 * Order detail data with amounts in fen, a yuan formatter that OrderGoodsAdapter also uses, and
 * goods entries that are parcelled by their id and name.
 */
package com.zalnemex.stu.module.e_mall.orderdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The order detail reply (uapp/order/info/detail). Money is in fen; status 1 unpaid, 2 paid, 3 on its way,
 * 4 finished, 5 cancelled; charge_way 0 unpaid, 1 Alipay, 2 WeChat, 3 balance.
 */
public class MallOrderDetailBean {

    /**
     * Splits fen into yuan plus two digits of fen: 1234 gives "¥12.34" and 5 gives "¥0.05".
     * Locale.US keeps the digits plain ASCII.
     */
    public static String yuan(int fen) {
        return String.format(Locale.US, "¥%d.%02d", fen / 100, fen % 100);
    }

    public static class BodyBean {
        public int id, status, seller_id, total_num, dish_fee, delivery_fee, total_fee, charge_way, is_cmnt, balance;
        public String title, status_desc, create_time, seller_name, seller_logo, address, delivery_person, delivery_time,
                remarks, cancel_reason;
        /**
         * The list starts empty rather than null whenever the object is built through its
         * constructor.
         */
        public ArrayList<GoodsListBean> goods_list = new ArrayList<>();

        public static class GoodsListBean implements Parcelable {
            private int id;
            private String name;
            /**
             * count and price are public, while id and name are private with getters. price is in
             * fen, as yuan() expects.
             */
            public int count, price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so this returns 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as id, then name. createFromParcel must read them in exactly this order,
                // or the values shift.
                dest.writeInt(id);
                dest.writeString(name);
            }

            public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                @Override
                public GoodsListBean createFromParcel(Parcel in) {
                    GoodsListBean bean = new GoodsListBean();
                    bean.id = in.readInt();
                    bean.name = in.readString();
                    return bean;
                }

                @Override
                public GoodsListBean[] newArray(int size) {
                    return new GoodsListBean[size];
                }
            };
        }
    }
}
