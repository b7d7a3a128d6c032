/*
 * Error payload whose code defaults to -1 when none is supplied; only instance can be reassigned
 * after construction.
 */
package com.welbevel.cangjingge.entity

data class DataErrorResponse(
    val code: Int = -1,
    val message: String? = null,
    var instance: String? = null,
)
