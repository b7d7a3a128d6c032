/*
 * Request body for signing up with a phone number, a code and a nickname.
 */
package com.welbevel.cangjingge.entity.user

data class SignUpRequest(
    val phone: String,
    val code: String,
    val nickname: String
)
