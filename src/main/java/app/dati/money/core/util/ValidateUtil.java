/*
 * Format checks for phone numbers and resident ID numbers.
 */
package app.dati.money.core.util;

import java.util.regex.Pattern;

public class ValidateUtil {

    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    public static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{16}[\\dXx]$");
    public static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final String ID_CHECK_CODES = "10X98765432";

    // A mainland mobile number: 11 digits starting 13-19.
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    // An 18-digit resident ID whose last character is its check code (GB 11643).
    public static boolean isIdCard(String idCard) {
        // The pattern requires a non-zero first digit, then 16 digits, then a digit or X/x, so the
        // loop below only sees digits in its 17 positions.
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected check character. For example, a remainder of
        // 2 picks 'X'. A lowercase x passes because it is upper-cased first.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
