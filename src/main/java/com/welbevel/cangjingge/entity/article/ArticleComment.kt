/*
 * Gson-mapped article comment with author, text, like and acceptance state, and optional nested
 * replies. The raw type string and epoch-second updateTime are kept as received and converted only
 * by the getters.
 */
package com.welbevel.cangjingge.entity.article

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class ArticleComment(
    @SerializedName("id") val id: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("avatarUrl") val avatarUrl: String = "",
    @SerializedName("commentType") private val commentTypeString: String = "",
    @SerializedName("likeCount") var likeCount: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("accepted") val accepted: Boolean = false,
    @SerializedName("liked") var liked: Boolean = false,
    @SerializedName("updateTime") val updateTime: Long = 0L,
    @SerializedName("replies") var replies: List<ArticleCommentReply>? = null,
) {
    /**
     * Recomputed from the raw string on each access rather than stored.
     */
    val commentType: CommentType
        get() = CommentType.getFromRequestText(commentTypeString)

    val updateTimeText: String
        get() = formatTimestamp(updateTime)

    /**
     * 仅用于界面展开状态，不参与序列化字段与 equals/hashCode
     */
    var isReplyExpend = false

    companion object {
        /**
         * Takes epoch seconds, hence the scale by 1000. The pattern shortens as the date nears
         * now, in the default time zone: today gives "09:05", another day this year "03-14 09:05",
         * any other year "2023-03-14 09:05".
         */
        fun formatTimestamp(t: Long): String {
            val currentDate = Date()
            val timestampDate = Date(t * 1000)

            val currentCal = Calendar.getInstance().apply { time = currentDate }
            val timestampCal = Calendar.getInstance().apply { time = timestampDate }

            // The year must match too, since a day-of-year number recurs every year.
            val isToday = currentCal.get(Calendar.YEAR) == timestampCal.get(Calendar.YEAR) &&
                    currentCal.get(Calendar.DAY_OF_YEAR) == timestampCal.get(Calendar.DAY_OF_YEAR)

            val isThisYear = currentCal.get(Calendar.YEAR) == timestampCal.get(Calendar.YEAR)

            val formatter = when {
                isToday -> SimpleDateFormat("HH:mm", Locale.getDefault())
                isThisYear -> SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                else -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            }

            return formatter.format(timestampDate)
        }
    }
}
