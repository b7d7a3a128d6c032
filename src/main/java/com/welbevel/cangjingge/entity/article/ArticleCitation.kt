/*
 * Maps a citation record from JSON through Gson SerializedName keys, pairing snake_case keys such
 * as after_ref with camelCase properties.
 */
package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor, and fields absent
 * from the JSON are left at an empty string or zero.
 */
data class ArticleCitation(
    @SerializedName("after_ref") val afterRef: String = "",
    @SerializedName("before_ref") val beforeRef: String = "",
    @SerializedName("reference") val reference: String = "",
    @SerializedName("game") val game: String = "",
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("output_cite_id") val outputCiteId: Int = 0,
    @SerializedName("source") val source: String = "",
    @SerializedName("source_icon") val sourceIcon: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = "",
)
