package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName as u60

/**
 * `list` may be null; `total` and `hasNext` fall back to 0 and false.
 */
data class ArticleCommentList(
    @u60("list")
    val list: List<ArticleComment>? = null,
    @u60("total")
    val total: Int = 0,
    @u60("hasNext")
    val hasNext: Boolean = false,
)
