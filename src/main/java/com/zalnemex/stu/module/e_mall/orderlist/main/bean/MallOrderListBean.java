/*
 * Mall order list reply beans, of which only the goods entry is filled out; it implements
 * Parcelable so that goods lists can be put into an Intent or Bundle. Its fields are written and
 * read in one fixed order: id, then goodsName.
 */
package com.zalnemex.stu.module.e_mall.orderlist.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderListBean {

    public static class BodyBean {

        public static class ListBean {

            public static class GoodsListBean implements Parcelable {
                private int id;
                private String goodsName;

                public int getId() {
                    return id;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                @Override
                public int describeContents() {
                    // Zero means the parcel carries no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(goodsName);
                }

                public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                    @Override
                    public GoodsListBean createFromParcel(Parcel in) {
                        // The private fields are set directly, which the nested class is allowed
                        // to do. Reading them in any other order than writeToParcel writes them
                        // would mismatch the values.
                        GoodsListBean bean = new GoodsListBean();
                        bean.id = in.readInt();
                        bean.goodsName = in.readString();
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
}
