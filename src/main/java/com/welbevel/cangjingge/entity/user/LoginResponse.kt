package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName as u60

/**
 * Both tokens are nullable, so check each one before storing or using it.
 */
data class LoginResponse(
    val token: String?,
    @u60("refresh_token")
    val refreshToken: String?
)
