package com.welbevel.cangjingge.entity.article

import com.google.gson.annotations.SerializedName as u60

/**
 * Every field has an empty-string or zero default, so the class can be built with no arguments.
 */
data class ArticleCitation(
    @u60("after_ref") val afterRef: String = "",
    @u60("before_ref") val beforeRef: String = "",
    @u60("reference") val reference: String = "",
    @u60("game") val game: String = "",
    @u60("id") val id: Long = 0L,
    @u60("output_cite_id") val outputCiteId: Int = 0,
    @u60("source") val source: String = "",
    @u60("source_icon") val sourceIcon: String = "",
    @u60("text") val text: String = "",
    @u60("title") val title: String = "",
    @u60("url") val url: String = "",
)
