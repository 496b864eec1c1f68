/*
 * Holds six string fields: a status, membership and free-trial states with their messages, and
 * current_time. With no setters or constructor, they are filled reflectively, for example by Gson
 * matching the snake_case keys.
 */
package com.testing.hypnoworld.ui.model;

public class CheckUserMembershipModel {

    private String status;
    private String membership_status;
    private String membership_msg;
    private String free_trial_status;
    private String free_trial_msg;
    private String current_time;

    public String getStatus() {
        return status;
    }

    public String getMembership_status() {
        return membership_status;
    }

    public String getMembership_msg() {
        return membership_msg;
    }

    public String getFree_trial_status() {
        return free_trial_status;
    }

    public String getFree_trial_msg() {
        return free_trial_msg;
    }

    public String getCurrent_time() {
        return current_time;
    }
}
