/*
 * Request body that sends a refresh token under the JSON key refresh_token.
 */
package com.welbevel.cangjingge.entity.user

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
