/*
 * Base for nodes that carry a fixed type code and produce copies through copy(). Its static helper
 * empties a StringBuilder and accepts null.
 */
package unnamed;

public abstract class ReusableNode {
    public final int typeCode;

    public ReusableNode(int typeCode) {
        this.typeCode = typeCode;
    }

    public static void clearBuilder(StringBuilder sb) {
        if (sb != null) {
            // Deleting in place keeps the builder and its capacity, so the same instance can be
            // reused.
            sb.delete(0, sb.length());
        }
    }

    public abstract ReusableNode copy();
}
