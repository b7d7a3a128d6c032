/*
 * Response that carries a single nickname string in its name field.
 */
package com.welbevel.cangjingge.entity.user

data class RandomNicknameResponse(
        val name: String
)
