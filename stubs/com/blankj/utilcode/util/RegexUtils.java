/* Stand-in for blankj utilcode's RegexUtils (not served for the support library): mobile number,
 * ID card and URL checks. */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a network digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 18-digit ID card number: area code, birth date, sequence and check character. */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s]+$");

    private RegexUtils() {
    }

    private static boolean matches(Pattern pattern, CharSequence input) {
        return input != null && input.length() > 0 && pattern.matcher(input).matches();
    }

    public static boolean isMobile(CharSequence input) {
        return matches(MOBILE, input);
    }

    /** 18-digit ID card number whose check character matches its digits. */
    public static boolean isIDCard18(CharSequence input) {
        // Also checks the check character, unlike blankj's isIDCard18, which checks the pattern
        // only.
        if (!matches(ID_CARD_18, input)) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (input.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(input.charAt(17)) == checks[sum % 11];
    }

    public static boolean isURL(CharSequence input) {
        return matches(URL, input);
    }
}
