/* Stand-in for the ChinaUMS unified pay SDK: a pay request, payData the pay data (order) and
   payChannel the pay channel. */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payData;
    public String payChannel;
}
