/*
 * Reports whether a string is non-null and has at least one character; whitespace alone counts as
 * content.
 */
package kd.wtc.wtbs.common.util;

public class WTCStringUtils {

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
