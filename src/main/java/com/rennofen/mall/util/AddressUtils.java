package com.rennofen.mall.util;

/**
 * Lenient reading of numbers and addresses sent as text.
 */
public class AddressUtils {

    private AddressUtils() {
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int toInt(String text) {
        try {
            // Null gives 0 and surrounding spaces are allowed; "12.5" also gives 0.
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Text that is not a number gives 0.
     */
    public static double toDouble(String text) {
        try {
            // Also accepts forms like "1e3" (1000.0) and "NaN", which comes back as NaN rather
            // than 0.
            return Double.parseDouble(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The address trimmed for display; null gives "".
     */
    public static String formatAddress(String address) {
        return address == null ? "" : address.trim();
    }
}
