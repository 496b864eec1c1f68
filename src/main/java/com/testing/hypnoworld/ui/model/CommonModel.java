/*
 * Holds a status and a nested data object with two string-only lists: pages, each with a title and
 * a link, and membership plans, each with an id, title, amount and duration. Having only getters,
 * these classes are filled reflectively, for example by Gson. A list absent from the JSON stays
 * null.
 */
package com.testing.hypnoworld.ui.model;

import java.util.List;

public class CommonModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PagesBean> pages;
        private List<MembershipPlanBean> membershipPlan;

        public List<PagesBean> getPages() {
            return pages;
        }

        public List<MembershipPlanBean> getMembershipPlan() {
            return membershipPlan;
        }

        public static class PagesBean {
            private String title;
            // the same "website_link" key that GetPagesModel reads
            private String website_link;

            public String getTitle() {
                return title;
            }

            /**
             * Exposes the snake_case field under a camelCase getter, so renaming the field would
             * change the JSON key it is filled from.
             */
            public String getWebsiteLink() {
                return website_link;
            }
        }

        public static class MembershipPlanBean {
            private String id;
            private String title;
            private String amount;
            private String duration;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
