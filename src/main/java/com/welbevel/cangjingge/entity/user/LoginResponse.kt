/*
 * Login result holding a token and a refresh token, either of which may be null.
 */
package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val token: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
