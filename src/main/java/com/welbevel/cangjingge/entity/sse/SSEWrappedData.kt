/*
 * Pairs a server-sent event name with its payload of generic type T.
 */
package com.welbevel.cangjingge.entity.sse

import com.google.gson.annotations.SerializedName

data class SSEWrappedData<T>(
        @SerializedName("event")
        val event: String,
        @SerializedName("data")
        val data: T
)
