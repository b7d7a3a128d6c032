/*
 * Keeps the standard Base64 alphabet, ending in '+' and '/', as the byte array of its UTF-8
 * encoding.
 */
package unnamed;

public abstract class Base64 {
    public static final byte[] BASE64_ALPHABET;

    static {
        BASE64_ALPHABET = AppUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        AppUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
