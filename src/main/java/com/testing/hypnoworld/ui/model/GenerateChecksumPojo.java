/*
 * Holds a parsed reply: a status string and one DataBean of upper-case order fields plus a
 * checksum hash. Nothing here assigns a field and there are no setters, so only reflection fills
 * them. Each field name, upper case included, must match its reply key.
 */
package com.testing.hypnoworld.ui.model;

public class GenerateChecksumPojo {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All eight values are strings, including TXNAMOUNT, so no number parsing or rounding happens
     * here.
     */
    public static class DataBean {
        private String MID;
        private String ORDERID;
        private String CHANNELID;
        private String TXNAMOUNT;
        private String WEBSITE;
        private String INDUSTRYTYPEID;
        private String CALLBACKURL;
        private String CHECKSUMHASH;

        public String getMID() {
            return MID;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public String getCHANNELID() {
            return CHANNELID;
        }

        public String getTXNAMOUNT() {
            return TXNAMOUNT;
        }

        public String getWEBSITE() {
            return WEBSITE;
        }

        public String getINDUSTRYTYPEID() {
            return INDUSTRYTYPEID;
        }

        public String getCALLBACKURL() {
            return CALLBACKURL;
        }

        public String getCHECKSUMHASH() {
            return CHECKSUMHASH;
        }
    }
}
