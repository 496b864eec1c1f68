/*
 * Holds an order reply: a status and one DataBean with order id, amount and currency. Each is a
 * String, so the amount keeps its reply format. Reflection fills the fields under these exact
 * names.
 */
package com.testing.hypnoworld.ui.model;

public class RazorPayPojo {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String amount;
        private String orderCurrency;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderCurrency() {
            return orderCurrency;
        }
    }
}
