/*
 * Holds three optional lists of content related to an article: videos, strategies and forum posts.
 * Each list is created on the first add or replace. An add skips an item already in the list, a
 * replace empties the list and then copies in the new items, and the counts and the emptiness
 * check treat a null list as empty.
 */
package com.welbevel.cangjingge.entity.article

data class ArticleAbout(

    var videos: MutableList<ArticleVideo>? = null,
    var strategies: MutableList<ArticleForumPost>? = null,
    var forums: MutableList<ArticleForumPost>? = null,

) {
    fun addForum(forum: ArticleForumPost) {
        if (forums == null)
            forums = mutableListOf()
        // The item is appended only when contains returns false, so an item equal to one already
        // present is dropped and adding the same item twice leaves one copy.
        if (forums?.contains(forum) != true)
            forums?.add(forum)
    }

    fun addStrategy(strategy: ArticleForumPost) {
        if (strategies == null)
            strategies = mutableListOf()
        if (strategies?.contains(strategy) != true)
            strategies?.add(strategy)
    }

    fun addVideo(video: ArticleVideo) {
        if (videos == null)
            videos = mutableListOf()
        if (videos?.contains(video) != true)
            videos?.add(video)
    }

    /**
     * Lists that are still null stay null and existing lists are emptied in place, so isAboutEmpty
     * returns true in either case.
     */
    fun clear() {
        videos?.clear()
        forums?.clear()
        strategies?.clear()
    }

    fun getForumCount() = forums?.size ?: 0

    fun getStrategyCount() = strategies?.size ?: 0

    fun getVideoCount() = videos?.size ?: 0

    fun isAboutEmpty() =
        videos.isNullOrEmpty() && strategies.isNullOrEmpty() && forums.isNullOrEmpty()

    /**
     * The existing list object is kept and refilled, so passing forums itself leaves it empty
     * because it is cleared before addAll reads it.
     */
    fun replaceForums(newForums: MutableList<ArticleForumPost>) {
        if (forums == null)
            forums = mutableListOf()
        forums?.clear()
        forums?.addAll(newForums)
    }

    fun replaceStrategies(newStrategies: MutableList<ArticleForumPost>) {
        if (strategies == null)
            strategies = mutableListOf()
        strategies?.clear()
        strategies?.addAll(newStrategies)
    }

    fun replaceVideos(newVideos: MutableList<ArticleVideo>) {
        if (videos == null)
            videos = mutableListOf()
        videos?.clear()
        videos?.addAll(newVideos)
    }
}
