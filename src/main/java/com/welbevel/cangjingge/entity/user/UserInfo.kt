/*
 * Holds a user's profile and level progress; nickname is its only mutable field.
 */
package com.welbevel.cangjingge.entity.user

data class UserInfo(
    val id: String = "",
    var nickname: String? = null,
    val phone: String? = null,
    val idAuthenticated: Boolean = false,
    val level: Int = 0,
    val currLevelCount: Int = 0,
    val currLevelMax: Int = 0,
    val avatarUrl: String? = null
)
