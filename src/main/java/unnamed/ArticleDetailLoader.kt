/*
 * Starts a coroutine in the view model's scope, so the load is cancelled when the model is
 * cleared. The outcome is reported through two LiveData fields.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel
import com.welbevel.cangjingge.entity.article.ArticleDetail
import kotlinx.coroutines.launch

/**
 * Loads an article (history/detail) for the ask page: the detail goes to articleDetail, a failure
 * to errorMessage, which shows the error page.
 */
object ArticleDetailLoader {
    @JvmStatic
    fun load(model: AskArticleViewModel, articleId: String) {
        model.viewModelScope.launch {
            try {
                // The cast throws ClassCastException if the fetch returns anything else, and the
                // catch below reports that as well.
                model.articleDetail.value = ArticleFetchLambda(articleId).invoke() as ArticleDetail
            } catch (e: Exception) {
                // The value is set and then cleared at once, so current observers get the error
                // once and later observers do not replay it. A null message becomes an empty
                // string.
                model.errorMessage.value = e.message ?: ""
                model.errorMessage.value = null
            }
        }
    }
}
