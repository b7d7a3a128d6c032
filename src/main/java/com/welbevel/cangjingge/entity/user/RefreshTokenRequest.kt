package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName as u60

/**
 * refreshToken is required here, while the responses declare it nullable.
 */
data class RefreshTokenRequest(
    @u60("refresh_token")
    val refreshToken: String
)
