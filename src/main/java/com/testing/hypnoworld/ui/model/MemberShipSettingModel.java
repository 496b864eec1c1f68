/*
 * Holds a membership-settings reply: a status and a list of DataBean entries. Each entry has the
 * free-trial length and, for each of two payment gateways, a key pair, a mode and a status. Every
 * value is a String. With no setters, only reflection fills the fields under these exact names, so
 * renaming a field changes which reply key it reads.
 */
package com.testing.hypnoworld.ui.model;

import java.util.List;

public class MemberShipSettingModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A count of days held as text; parse it before doing any arithmetic with it.
         */
        private String free_trial_days;
        private String razorpay_key_id;
        private String razorpay_secret_key;
        private String razorpay_mode;
        private String razorpay_status;
        private String paytm_merchant_id;
        private String paytm_merchant_key;
        private String paytm_mode;
        private String paytm_status;

        public String getFree_trial_days() {
            return free_trial_days;
        }

        public String getRazorpay_key_id() {
            return razorpay_key_id;
        }

        public String getRazorpay_secret_key() {
            return razorpay_secret_key;
        }

        public String getRazorpay_mode() {
            return razorpay_mode;
        }

        public String getRazorpay_status() {
            return razorpay_status;
        }

        public String getPaytm_merchant_id() {
            return paytm_merchant_id;
        }

        public String getPaytm_merchant_key() {
            return paytm_merchant_key;
        }

        public String getPaytm_mode() {
            return paytm_mode;
        }

        public String getPaytm_status() {
            return paytm_status;
        }
    }
}
