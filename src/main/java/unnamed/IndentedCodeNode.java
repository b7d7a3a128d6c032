/*
 * Holds a code block's text in a mutable, initially null field.
 */
package unnamed;

/**
 * An indented code block; literal is the code.
 */
public final class IndentedCodeNode extends BlockNode {
    public String literal;
}
