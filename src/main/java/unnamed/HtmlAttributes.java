/*
 * Parallel key and value arrays, of which only the first size slots count.
 */
package unnamed;

/**
 * A tag's attributes in the order they were read (as markwon-html's jsoup Attributes);
 * size is their count.
 */
public final class HtmlAttributes {
    public int size;
    /**
     * keys[i] pairs with values[i]; the starting length 2 is capacity, not count.
     */
    public String[] keys = new String[2];
    public String[] values = new String[2];

    /**
     * key="value" pairs joined by single spaces; a null value prints the key alone.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(this.keys[i]);
            // Keys a, b with values "1", null and size 2 print a="1" b.
            if (this.values[i] != null) {
                sb.append("=\"").append(this.values[i]).append('"');
            }
        }
        return sb.toString();
    }
}
