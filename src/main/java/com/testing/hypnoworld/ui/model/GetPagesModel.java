/*
 * Holds a reply's status and a list of pages, each a title and a website_link. With no setters,
 * only reflection fills the fields, under these exact names.
 */
package com.testing.hypnoworld.ui.model;

import java.util.List;

public class GetPagesModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String website_link;

        public String getTitle() {
            return title;
        }

        public String getWebsite_link() {
            return website_link;
        }
    }
}
