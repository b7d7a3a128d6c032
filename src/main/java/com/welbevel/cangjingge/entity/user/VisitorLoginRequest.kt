/*
 * Carries only the uuid that a visitor login request sends.
 */
package com.welbevel.cangjingge.entity.user

data class VisitorLoginRequest(
    val uuid: String
)
