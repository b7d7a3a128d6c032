package com.welbevel.cangjingge.entity.sse

import com.google.gson.annotations.SerializedName as u60

/**
 * error is nullable, so an error payload may carry no message.
 */
data class SSEError(
        @u60("error")
        val error: String?
)
