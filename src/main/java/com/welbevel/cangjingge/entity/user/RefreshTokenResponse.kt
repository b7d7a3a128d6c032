/*
 * Result of a token refresh: a new token and a refresh token, both nullable.
 */
package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
        val token: String?,
        @SerializedName("refresh_token")
        val refreshToken: String?
)
