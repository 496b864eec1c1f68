/*
 * Holds a banner reply: a status and one DataBean with three title strings and an image path. With
 * no setters, only reflection fills the fields, under these exact names.
 */
package com.testing.hypnoworld.ui.model;

public class HomeTopBannerData {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title1;
        private String title2;
        private String title3;
        private String img_path;

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getImg_path() {
            return img_path;
        }
    }
}
