/*
 * Request body for logging in with a phone number and its code.
 */
package com.welbevel.cangjingge.entity.user

data class LoginRequest(
        val phone: String,
        val code: String
)
