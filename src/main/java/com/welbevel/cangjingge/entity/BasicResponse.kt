/*
 * Carries a status code and message, both nullable, so callers must handle either being absent.
 */
package com.welbevel.cangjingge.entity

data class BasicResponse(
    val code: Int?,
    val message: String?
)
