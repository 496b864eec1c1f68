/*
 * Holds a notification-list reply: a status, a message and a list of DataBean entries. Each entry
 * is a title, a description and a created_date, all strings. With no setters, reflection fills the
 * fields under these exact names.
 */
package com.testing.hypnoworld.ui.model;

import java.util.List;

public class NotificationModel {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String created_date;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
