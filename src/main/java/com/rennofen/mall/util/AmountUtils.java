package com.rennofen.mall.util;

import java.math.BigDecimal;

/**
 * Money conversion between fen (1/100 yuan, as some goods prices are sent) and yuan.
 */
public class AmountUtils {

    private AmountUtils() {
    }

    /**
     * 分转元, e.g. 1999 gives "19.99".
     */
    public static String changeF2Yuan(long amountFen) {
        // Division by 100 is always exact; scale 2 pads, so 5 gives "0.05".
        return BigDecimal.valueOf(amountFen).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String changeF2Yuan(double amountFen) {
        // Fractional fen round half up, so 1999.5 gives "20.00".
        return BigDecimal.valueOf(amountFen).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
