/*
 * Holds an image's target as a mutable, initially null string.
 */
package unnamed;

/**
 * An image; its children are the alt text.
 */
public final class ImageNode extends MarkdownNode {
    public String destination;
}
