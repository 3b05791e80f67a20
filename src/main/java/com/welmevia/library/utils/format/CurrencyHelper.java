/*
 * Formats values as text with the ruble sign appended, rounding numbers to at most two decimals.
 */
package com.welmevia.library.utils.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CurrencyHelper {

    public static String convert(final Object object) {
        final String pattern = "%s%s";
        final String currency = "₽";
        if (object instanceof Number) {
            // With #.##, trailing zeros are dropped: 12.5 gives "12.5₽", 3.0 gives "3₽", and 1.239
            // gives "1.24₽".
            final NumberFormat formatter = new DecimalFormat("#.##");
            return String.format(pattern,
                    formatter.format(((Number) object).doubleValue()), currency);
        }
        return String.format(pattern, object, currency);
    }

    public static String convertWithPattern(String pattern, Number target){
        final NumberFormat formatter = new DecimalFormat("#.##");
        // A null number is formatted as 0, and the pattern needs a %s placeholder for the
        // formatted value.
        final Number number = (target != null) ? target : 0D;
        return String.format(pattern, formatter.format(number.doubleValue()));
    }
}
