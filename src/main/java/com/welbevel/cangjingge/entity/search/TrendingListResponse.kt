/*
 * Wraps the trending entries; list stays null when none is given.
 */
package com.welbevel.cangjingge.entity.search

data class TrendingListResponse(
    val list: List<SearchTrending>? = null
)
