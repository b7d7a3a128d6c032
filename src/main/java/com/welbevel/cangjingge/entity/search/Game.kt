/*
 * Serializable game identity, so it can be stored or passed whole.
 */
package com.welbevel.cangjingge.entity.search

import java.io.Serializable

data class Game(
    val id: Int = 0, // 游戏id
    val name: String = "", // 游戏名
    val gameIconUrl: String = ""// 游戏ico
) : Serializable {
    /**
     * Equality and hash use only id, ignoring name and icon.
     */
    override fun equals(other: Any?): Boolean {
        return other is Game && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
