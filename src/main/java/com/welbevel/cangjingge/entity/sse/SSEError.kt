package com.welbevel.cangjingge.entity.sse

import unnamed.u60

/**
 * error is nullable, so an error payload may carry no message.
 */
data class SSEError(
        @u60("error")
        val error: String?
)
