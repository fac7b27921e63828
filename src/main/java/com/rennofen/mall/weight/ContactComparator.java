/*
 * Orders strings by their upper-cased first character only: strings starting with A–Z come before
 * all others, and ties within a group go by character code.
 */
package com.rennofen.mall.weight;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {

    @Override
    public int compare( String lhs, String rhs) {
        // Empty strings make charAt(0) throw.
        int m = isOtherLetter(("" + lhs.charAt(0)).toUpperCase()) ? 1 : 0;
        int n = isOtherLetter(("" + rhs.charAt(0)).toUpperCase()) ? 1 : 0;
        if (m != 0 && n == 0) {
            return 1;
        }
        if (m == 0 && n != 0) {
            return -1;
        }

            // A one-character String's hashCode equals its char value, so this subtracts character
            // codes.
            return ("" + lhs.charAt(0)).toUpperCase().hashCode() - ("" + rhs.charAt(0)).toUpperCase().hashCode();
    }

    /**
     * 这里确定其他char
     */
    private boolean isOtherLetter(String letter) {
        return !(letter.hashCode() >= "A".hashCode() && letter.hashCode() <= "Z".hashCode());
    }
}
