/*
 * Turns one server-sent event, given as its event name and raw JSON data string, into a typed
 * SSEArticleData value. Control events such as start, replace and total done carry no payload.
 * Content events are parsed with Gson into an article entity and wrapped in the matching subclass.
 * Unrecognised names and any Exception raised while parsing both come back as UNKNOWN, so callers
 * get a value for every event.
 */
package com.welbevel.cangjingge.entity.sse

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.welbevel.cangjingge.entity.article.ArticleCitation
import com.welbevel.cangjingge.entity.article.ArticleForumPost
import com.welbevel.cangjingge.entity.article.ArticleImage
import com.welbevel.cangjingge.entity.article.ArticleVideo

/**
 * Each subclass answers to one event name in decodeFromSSE. The selected and plain variants share
 * a payload type but stay separate types so consumers can tell them apart.
 */
sealed class SSEArticleData {
    data object UNKNOWN : SSEArticleData()
    data object Start : SSEArticleData()
    data class Text(val text: String) : SSEArticleData()
    /**
     * Unlike the wrapped payloads, this is read straight from the data string. Because every
     * parameter has a default, keys missing from the JSON leave empty strings.
     */
    data class CurrentDoc(
        @SerializedName("created_at") val createdAt: String = "",
        @SerializedName("id") val id: String = "",
        @SerializedName("title") val title: String = ""
    ) : SSEArticleData()

    data class SelectedVideo(val video: ArticleVideo) : SSEArticleData() // 精选视频
    data class SelectedForum(val forum: ArticleForumPost) : SSEArticleData() // 精选帖子
    data class SelectedStrategy(val strategy: ArticleForumPost) : SSEArticleData() // 精选攻略
    data class Video(val video: ArticleVideo) : SSEArticleData()
    data class Forum(val forum: ArticleForumPost) : SSEArticleData()
    data class Image(val image: ArticleImage) : SSEArticleData()
    data class Strategy(val strategy: ArticleForumPost) : SSEArticleData()
    data class Citation(val citation: ArticleCitation) : SSEArticleData()
    /**
     * Nullable, so an error payload without an error field still yields Error(null) rather than
     * UNKNOWN.
     */
    data class Error(val error: String?) : SSEArticleData()
    data object Replace : SSEArticleData()
    data object End : SSEArticleData()

    companion object {
        /**
         * A null event matches no branch and falls to UNKNOWN. For example, event "text" with a
         * wrapped string in data becomes Text holding that inner string.
         */
        fun decodeFromSSE(gson: Gson, event: String?, data: String): SSEArticleData {
            return try {
                // The anonymous TypeToken subclasses keep the generic argument of SSEWrappedData
                // at runtime. A plain class token would lose it, and the payload would not
                // deserialize as the entity type.
                when (event) {
                    "total done" -> End
                    "replace" -> Replace
                    "start" -> Start
                    "text" -> gson.fromJson<SSEWrappedData<String>>(data, object :
                        TypeToken<SSEWrappedData<String>>() {}.type).data.let { Text(it) }

                    "current_doc" -> gson.fromJson<CurrentDoc>(data, object :
                        TypeToken<CurrentDoc>() {}.type)

                    "selected_video" -> gson.fromJson<SSEWrappedData<ArticleVideo>>(data, object :
                        TypeToken<SSEWrappedData<ArticleVideo>>() {}.type).data.let { SelectedVideo(it) }

                    "selected_forum" -> gson.fromJson<SSEWrappedData<ArticleForumPost>>(data, object :
                        TypeToken<SSEWrappedData<ArticleForumPost>>() {}.type).data.let { SelectedForum(it) }

                    "selected_strategy" -> gson.fromJson<SSEWrappedData<ArticleForumPost>>(data, object :
                        TypeToken<SSEWrappedData<ArticleForumPost>>() {}.type).data.let { SelectedStrategy(it) }

                    "video" -> gson.fromJson<SSEWrappedData<ArticleVideo>>(data, object :
                        TypeToken<SSEWrappedData<ArticleVideo>>() {}.type).data.let { Video(it) }

                    "forum" -> gson.fromJson<SSEWrappedData<ArticleForumPost>>(data, object :
                        TypeToken<SSEWrappedData<ArticleForumPost>>() {}.type).data.let { Forum(it) }

                    "pic" -> gson.fromJson<SSEWrappedData<ArticleImage>>(data, object :
                        TypeToken<SSEWrappedData<ArticleImage>>() {}.type).data.let { Image(it) }

                    "strategy" -> gson.fromJson<SSEWrappedData<ArticleForumPost>>(data, object :
                        TypeToken<SSEWrappedData<ArticleForumPost>>() {}.type).data.let { Strategy(it) }

                    "citation" -> gson.fromJson<SSEWrappedData<ArticleCitation>>(data, object :
                        TypeToken<SSEWrappedData<ArticleCitation>>() {}.type).data.let { Citation(it) }

                    "error" -> gson.fromJson<SSEError>(data, object :
                        TypeToken<SSEError>() {}.type).error.let { Error(it) }

                    else -> UNKNOWN
                }
            } catch (e: Exception) {
                // Callers see the same UNKNOWN for a bad payload and an unknown name, so this log,
                // with the event and raw data, is the only place the parse failure is recorded.
                Log.e("藏经阁", "decodeFromSSE parse error: $event, $data. ($e)")
                UNKNOWN
            }
        }

    }
}
