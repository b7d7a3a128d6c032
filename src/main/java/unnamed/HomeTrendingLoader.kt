/*
 * Coroutine block that restores the cached user from preferences, makes sure game loading has been
 * started, then fills the main screen's trending container. AppPrefs is pointed at the PREF_BIZ
 * file only when it currently names another file. Each item from GameValidator.getTrending(4)
 * becomes an inflated row bound to its icon, title and counts. Each row is sized full width by
 * 70dp and gets a ClickHandler for that item.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.welbevel.cangjingge.BaseApplication
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.biz.MainActivity
import com.welbevel.cangjingge.entity.user.UserInfo
import kotlinx.coroutines.CoroutineScope

class HomeTrendingLoader(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Restore the cached user info from the "PREF_BIZ" preferences
        if (AppPrefs.prefsName != "PREF_BIZ") {
            val prefs = BaseApplication.instance.getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE)
            AppPrefs.sharedPreferences = prefs
            AppPrefs.editor = prefs.edit()
            AppPrefs.prefsName = "PREF_BIZ"
        }
        // A null from getString becomes an empty string, so the blank check below also covers a
        // missing key.
        val userInfoJson = AppPrefs.sharedPreferences.getString("USER_INFO", "") ?: ""
        // A missing or blank value leaves UserSession.userInfo unchanged. Unparsable JSON, or a
        // null result that makes !! throw, resets it to an empty UserInfo.
        if (!userInfoJson.isBlank()) {
            UserSession.userInfo = try {
                Gson().fromJson(userInfoJson, UserInfo::class.java)!!
            } catch (e: Throwable) {
                UserInfo()
            }
        }
        // Make sure the game list is loaded before asking for trending items
        if (GameValidator.games == null) {
            // Loading starts only when no game list is held yet. getTrending below runs as soon as
            // this call returns.
            GameValidator.startLoadGames(null, 1, 1000000, CallbackFunction(3))
        }
        val trending = GameValidator.getTrending(4)
        val binding = activity.binding
        val container = binding.mTrendingContainer
        // Rows are appended without clearing existing children, so running this block twice adds
        // every item again.
        trending.forEach { item ->
            val itemView = View.inflate(activity, R.layout.item_main_trending, null)
            ViewUtils.loadImage(
                itemView.findViewById<ImageView>(R.id.gameIV), item.gameIconUrl,
                R.drawable.ic_game_icon_placeholder, 60
            )
            itemView.findViewById<TextView>(R.id.titleTV).text = item.title
            itemView.findViewById<TextView>(R.id.commentTV).text = item.commentCount.toString()
            itemView.findViewById<TextView>(R.id.likeTV).text = item.likeCount.toString()
            container.addView(itemView)
            // Set after addView, these params replace the default ones the container assigned when
            // the row was added.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dp(70f)
            )
            itemView.layoutParams = params
            itemView.setOnClickListener(ClickHandler(5, activity, item))
        }
    }
}
