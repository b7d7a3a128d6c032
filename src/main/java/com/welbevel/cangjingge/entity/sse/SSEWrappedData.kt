package com.welbevel.cangjingge.entity.sse

import com.google.gson.annotations.SerializedName as u60

/**
 * data takes its type from T; event and data have no defaults.
 */
data class SSEWrappedData<T>(
        @u60("event")
        val event: String,
        @u60("data")
        val data: T
)
