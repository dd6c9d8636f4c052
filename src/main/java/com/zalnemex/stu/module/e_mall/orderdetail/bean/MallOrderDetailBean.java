package com.zalnemex.stu.module.e_mall.orderdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderDetailBean {

    public static class BodyBean {

        public static class GoodsListBean implements Parcelable {
            private int id;
            private String name;

            public int getId() {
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
