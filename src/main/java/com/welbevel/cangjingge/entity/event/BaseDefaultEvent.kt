/*
 * Immutable event value carrying one optional string, null by default.
 */
package com.welbevel.cangjingge.entity.event

data class BaseDefaultEvent(val str: String? = null)
