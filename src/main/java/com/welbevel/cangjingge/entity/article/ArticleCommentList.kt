/*
 * Gson-mapped page of article comments: the items, a total count, and whether another page exists.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

data class ArticleCommentList(
    @SerializedName("list")
    val list: List<ArticleComment>? = null,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("hasNext")
    val hasNext: Boolean = false,
)
