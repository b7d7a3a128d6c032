/*
 * Carries one accepted user's avatar URL, empty by default.
 */
package com.welbevel.cangjingge.entity.article

data class ArticleAcceptedUser(
    val avatarUrl: String = ""
)
