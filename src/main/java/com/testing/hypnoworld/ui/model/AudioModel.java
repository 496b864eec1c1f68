/*
 * Holds one audio entry set only by its constructor. VerifyMobileOtpActivity deletes the file at
 * getFile() when Constant.isOneMonthComplete, given the stored CURRENT_TIME and createDate,
 * returns true.
 */
package com.testing.hypnoworld.ui.model;

/**
 * A downloaded audio file: its title, path and last-modified time.
 */
public class AudioModel {

    private String title;
    private String file;
    private long createDate;

    public AudioModel(String title, String file, long createDate) {
        this.title = title;
        this.file = file;
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }

    public long getCreateDate() {
        return createDate;
    }
}
