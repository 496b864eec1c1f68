/*
 * Gson target for the category list reply: a status string and a list of DataBean. SearchFragment
 * reads it and passes one DataBean to another screen as a Parcelable Intent extra.
 */
package com.testing.hypnoworld.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllCategoryPojo {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String category_name;
        private String image;

        /**
         * Reads the three strings in the same order writeToParcel writes them. The two must change
         * together, or the fields come back swapped.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            category_name = in.readString();
            image = in.readString();
        }

        /**
         * Parcelable types need this static CREATOR so the receiving side can rebuild a DataBean
         * from the Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(category_name);
            dest.writeString(image);
        }

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getImage() {
            return image;
        }
    }
}
