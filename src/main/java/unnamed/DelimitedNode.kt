/*
 * An abstract commonmark node type whose subclasses name the two delimiter strings around their
 * content.
 */
package unnamed

import org.commonmark.node.CustomNode

/**
 * Base of a custom inline node written between an opening and a closing delimiter, e.g. a
 * citation marker "@REF-0-1@".
 */
abstract class DelimitedNode : CustomNode() {
    abstract val openingDelimiter: String
    abstract val closingDelimiter: String
}
