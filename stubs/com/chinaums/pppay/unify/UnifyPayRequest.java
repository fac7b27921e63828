/* Stand-in for the ChinaUMS unified pay SDK (shortened name f): a pay request, p the pay data (order) and q
   the pay channel. */
package com.chinaums.pppay.a;

public class f {
    public String p;
    public String q;
}
