/*
 * Holds a product-list reply: a status and a list of DataBean products, each with ten string
 * fields. Gson fills it from JSON in CatalogueTest, matching keys to these exact field names.
 * DataBean is also Parcelable, so one product can travel in an Intent extra (HOME_PRODUCT_MODEL in
 * the tests) to another screen.
 */
package com.testing.hypnoworld.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeProductModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String, including duration, membership and is_favourite; no conversion
     * happens in this class.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String description;
        private String thumbnail;
        private String background_images;
        private String audio_url;
        private String duration;
        private String membership;
        private String is_favourite;
        private String background_music_link;

        /**
         * Reads the values back in exactly the order writeToParcel wrote them. Parcel strings
         * carry no keys, so adding or moving a field in one method and not the other shifts every
         * later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            description = in.readString();
            thumbnail = in.readString();
            background_images = in.readString();
            audio_url = in.readString();
            duration = in.readString();
            membership = in.readString();
            is_favourite = in.readString();
            background_music_link = in.readString();
        }

        /**
         * Android calls this CREATOR to rebuild a DataBean from a Parcel, for example when the
         * receiving screen calls getParcelableExtra.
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
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString keep nulls, so a field missing from the reply is still
            // null after the trip. This order must mirror the Parcel constructor.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(thumbnail);
            dest.writeString(background_images);
            dest.writeString(audio_url);
            dest.writeString(duration);
            dest.writeString(membership);
            dest.writeString(is_favourite);
            dest.writeString(background_music_link);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBackground_images() {
            return background_images;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public String getDuration() {
            return duration;
        }

        public String getMembership() {
            return membership;
        }

        public String getIs_favourite() {
            return is_favourite;
        }

        public String getBackground_music_link() {
            return background_music_link;
        }
    }
}
