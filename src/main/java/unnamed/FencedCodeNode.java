/*
 * A mutable block node with two public string fields and no behavior.
 */
package unnamed;

/**
 * A fenced code block: info is the text after the opening fence, literal the code.
 */
public final class FencedCodeNode extends BlockNode {
    public String info;
    public String literal;
}
