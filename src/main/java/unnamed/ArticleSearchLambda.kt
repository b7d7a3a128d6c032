/*
 * Passes the dialog's keyword and its selected game id, which may be null, to
 * GameValidator.search.
 */
package unnamed

import com.welbevel.cangjingge.biz.search.ArticleSearchDialog

suspend fun searchArticles(dialog: ArticleSearchDialog) {
    GameValidator.search(
        dialog.keyword,
        dialog.selectedGame?.id,
        ArticleSearchDialogCallback(dialog, 2)
    )
}
