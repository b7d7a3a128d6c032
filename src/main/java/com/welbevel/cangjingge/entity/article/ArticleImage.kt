package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JsonField maps each property to a snake_case key. All default to empty strings.
 */
data class ArticleImage(
    @JsonField("article_url")
    val articleUrl: String = "",
    @JsonField("image_url")
    val imageUrl: String = "",
    @JsonField("pic_url")
    val picUrl: String = "",
    @JsonField("source")
    val source: String = "",
    @JsonField("source_url")
    val sourceUrl: String = ""
)
