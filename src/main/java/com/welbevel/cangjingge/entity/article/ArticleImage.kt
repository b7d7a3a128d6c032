package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each property to a snake_case key. All default to empty strings.
 */
data class ArticleImage(
    @SerializedName("article_url")
    val articleUrl: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("pic_url")
    val picUrl: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("source_url")
    val sourceUrl: String = ""
)
