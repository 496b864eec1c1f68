// Stand-in for Paytm PG's PaytmClientCertificate (billing service, can't be had): the type of
// initialize's second argument; the app passes none.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
