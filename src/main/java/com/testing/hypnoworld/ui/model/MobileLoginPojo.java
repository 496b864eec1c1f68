/*
 * Holds the mobile login reply: status, message and one DataBean for the user with id, names,
 * email, token, profile image and login type. It has LoginPojo's user fields minus password,
 * is_verify and is_signup. With no setters, only reflection fills the fields, so the names must
 * match the reply keys.
 */
package com.testing.hypnoworld.ui.model;

public class MobileLoginPojo {

    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String first_name;
        private String last_name;
        private String email;
        private String token;
        private String profile_img;
        private String login_type;

        public String getUser_id() {
            return user_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getToken() {
            return token;
        }

        public String getProfile_img() {
            return profile_img;
        }

        public String getLogin_type() {
            return login_type;
        }
    }
}
