package com.welbevel.cangjingge.base.util.markdown

import java.util.regex.Pattern
import unnamed.DelimitedNode

/**
 * Implements a node which represents 参考材料 in the AST of markdown text.
 *  1. [groupIndex] 参考材料 所在组索引
 *  2. [citeId] 参考材料 在组内的索引
 */
data class CitationNode(
    val groupIndex: Int,
    val citeId: Int
) : DelimitedNode() {

    override val openingDelimiter: String
        get() = DELIMITER_STRING
    override val closingDelimiter: String
        get() = DELIMITER_STRING


    companion object {
        const val DELIMITER_STRING = "@"
        const val DELIMITER = '@'
        /**
         * This matches the text between the delimiters. Group 1 is groupIndex and group 2 is
         * citeId.
         */
        val NODE_PATTERN: Pattern = Pattern.compile("REF-(\\d+)-(\\d+)")

        fun wrapDelimiter(groupIndex: Int, citeId: Int): String =
            "${DELIMITER_STRING}REF-$groupIndex-$citeId$DELIMITER_STRING"
    }
}
