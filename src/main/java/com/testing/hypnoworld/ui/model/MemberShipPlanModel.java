/*
 * Holds only a reply's status string; there is no setter, so reflection fills it.
 */
package com.testing.hypnoworld.ui.model;

public class MemberShipPlanModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
