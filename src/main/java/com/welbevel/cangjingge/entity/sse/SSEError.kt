/*
 * Carries an error message from the JSON key error, which may be null.
 */
package com.welbevel.cangjingge.entity.sse

import com.google.gson.annotations.SerializedName

data class SSEError(
        @SerializedName("error")
        val error: String?
)
