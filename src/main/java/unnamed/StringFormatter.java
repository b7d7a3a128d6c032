/*
 * Static helpers that join a prefix and a value into one string.
 */
package unnamed;

/**
 * String concatenation helpers for messages.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /**
     * prefix followed by value in decimal.
     */
    public static String concatNumber(int value, String prefix) {
        // Note the argument order, value first and prefix second: concatNumber(5, "n=") gives
        // "n=5".
        return prefix + value;
    }
}
