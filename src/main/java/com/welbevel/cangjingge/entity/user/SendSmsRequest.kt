/*
 * Request body for an SMS code, carrying the phone, salt, timestamp and sign.
 */
package com.welbevel.cangjingge.entity.user

data class SendSmsRequest(
    val phone: String,
    val salt: String,
    val timestamp: Long,
    val sign: String
)
