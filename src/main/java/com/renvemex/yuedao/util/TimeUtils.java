/*
 * Static helpers without state; only the compiled patterns and the check tables are shared.
 */
package com.renvemex.yuedao.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Time text, dp conversion and the input checks of the login and profile forms.
 */
public class TimeUtils {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern CHINESE_OR_LETTER = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z]+");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 6dp at density 2.75 is 16.5,
        // which gives 17 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm", e.g. for a list's last refresh.
     */
    public static String getCurrentTime() {
        // A new formatter on each call means no SimpleDateFormat instance, which is not
        // thread-safe, is ever shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * An 11-digit mainland mobile number such as 13812345678; null or empty is not one.
     */
    public static boolean isPhoneNumber(String phone) {
        // matches() needs the whole string to fit the pattern, so a number with a leading +86
        // fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An 18-character resident ID whose last character is the check code of the first 17 digits.
     */
    public static boolean isIdCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by the weight for its position. sum % 11
        // indexes ID_CHECK_CODES, so a remainder of 2 requires an X as the last character, in
        // either case.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean isChineseOrLetter(String text) {
        // Accepts only CJK ideographs and ASCII letters, at least one of them; digits, spaces and
        // an empty string fail.
        return text != null && CHINESE_OR_LETTER.matcher(text).matches();
    }
}
