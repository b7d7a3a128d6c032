/*
 * Request body that sends a feedback message along with a contact email.
 */
package com.welbevel.cangjingge.entity.user

data class FeedbackRequest(
        val msg: String,
        val email: String
)
