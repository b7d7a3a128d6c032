/*
 * Wraps search suggestions; list may be null and callers must handle that.
 */
package com.welbevel.cangjingge.entity.search

data class ArticleSearchSuggestionResponse(
    val list: List<ArticleSearchSuggestion>?
)
