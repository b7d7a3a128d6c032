/*
 * Paged game list response, read by Gson from the JSON key names.
 */
package com.welbevel.cangjingge.entity.search

import com.google.gson.annotations.SerializedName

data class GameListResponse(
    @SerializedName("names") val games: Games = Games()
) {
    /**
     * hasNext marks whether another page follows; list may be null.
     */
    data class Games(
        val total: Int = 0, // 总数
        val hasNext: Boolean = false, // 是否有下一页
        val list: List<Game>? = null
    )
}
