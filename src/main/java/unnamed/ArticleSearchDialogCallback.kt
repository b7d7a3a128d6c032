/*
 * A single function type reused for three dialog callbacks; kind decides how the untyped value is
 * cast and which dialog field it updates.
 */
package unnamed

import com.welbevel.cangjingge.biz.search.ArticleSearchDialog
import com.welbevel.cangjingge.entity.search.ArticleSearchSuggestion
import com.welbevel.cangjingge.entity.search.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callbacks of ArticleSearchDialog: kind 0 takes the debounced search text and loads suggestions
 * for it, kind 1 takes the game picked in the chooser, kind 2 takes the loaded suggestions.
 */
class ArticleSearchDialogCallback(
    private val dialog: ArticleSearchDialog,
    private val kind: Int
) : (Any?) -> Unit {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Stored first, so suggestions that arrive later are highlighted with this text.
                dialog.keyword = value as String
                // The debounce may run off the main thread; the load and its views run on it.
                val scope = dialog.context as? CoroutineScope ?: GlobalScope
                // The dialog's context is used as the scope when it is one; otherwise GlobalScope
                // is used, and that scope is not cancelled along with the dialog.
                scope.launch(Dispatchers.Main) { searchArticles(dialog) }
            }
            // The cast allows null, so a cleared selection is passed through.
            1 -> dialog.setSelectedGame(value as Game?)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<ArticleSearchSuggestion>
                // The old suggestions are replaced, not appended to.
                dialog.suggestList.clear()
                dialog.suggestList.addAll(list)
                // With no adapter yet, the list is still updated and only the refresh is skipped.
                val adapter = dialog.suggestAdapter ?: return
                adapter.keyword = dialog.keyword
                adapter.notifyDataSetChanged()
            }
        }
    }
}
