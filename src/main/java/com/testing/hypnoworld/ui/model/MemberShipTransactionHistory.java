/*
 * Holds a transaction-history reply: a status and a list of DataBean rows, one per payment. Each
 * row has a title, amount, payment type and id, order id and start date. All are strings, so
 * amount and start_date keep the reply's own formatting. With no setters, reflection fills the
 * fields under these exact names.
 */
package com.testing.hypnoworld.ui.model;

import java.util.List;

public class MemberShipTransactionHistory {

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
        private String amount;
        private String payment_type;
        private String payment_id;
        private String order_id;
        private String start_date;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStart_date() {
            return start_date;
        }
    }
}
