package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName as u60

/**
 * Same shape as LoginResponse; either token may be null in a reply.
 */
data class RefreshTokenResponse(
        val token: String?,
        @u60("refresh_token")
        val refreshToken: String?
)
