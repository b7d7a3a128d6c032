/*
 * Routes UI events for the article detail screen through one callback type whose fixed caseIndex
 * picks what to do with each value passed to invoke. Case 0 runs menu actions. Cases 1 and 4 set
 * the loading text. Case 2 opens the image viewer and case 3 shows the citation sheet. Case 5
 * applies list updates to the comments list, case 6 applies comment totals, and any other index
 * renders a loaded ArticleDetail. Each branch casts the incoming value to the type it expects and
 * then works on the fragment's binding, view model, adapters or activity, so branches calling
 * requireContext or requireActivity need the fragment attached.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.base.widget.LeftRightSpaceItemDecoration
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment
import com.welbevel.cangjingge.biz.ask.ArticleImageActivity
import com.welbevel.cangjingge.biz.ask.source.CiteSourceListAdapter
import com.welbevel.cangjingge.biz.ask.source.SentenceCiteSourceDialog
import com.welbevel.cangjingge.biz.login.LoginActivity
import com.welbevel.cangjingge.databinding.DialogSentenceCiteSourceBinding
import com.welbevel.cangjingge.entity.article.ArticleDetail
import com.welbevel.cangjingge.entity.article.ArticleCitation
import com.welbevel.cangjingge.entity.article.ArticleImage
import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent
import kotlinx.coroutines.launch
import unnamed.AppUtils
import java.io.Serializable

/**
 * The index, not the data, selects the branch, so a caller must pair each caseIndex with data of
 * the matching type or the cast in that branch throws.
 */
class ArticleDetailCallback(
    val fragment: ArticleDetailFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Cases 0, 6 and the fallback cast to a nullable type and return on null, while cases 1 to 5
     * cast to non-null types, so null data there throws.
     */
    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                val action = data as ArticleMenuAction? ?: return
                when (action) {
                    ArticleMenuAction.REPLY_A_COMMENT -> {

                        // 是否已经登录
                        if (!UserSession.isLoggedIn()) {
                            // A logged-out user is sent to login and nothing is toggled; this
                            // branch does not retry the toggle afterwards.
                            fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
                        } else {
                            // The repository calls run inside a coroutine started from the
                            // fragment; the lambdas create a fresh ArticleDetailSupplier, with
                            // index 4 for removal and 5 for addition.
                            fragment.launch {
                                // Collected articles are removed from the collection, others added;
                                // the success callbacks flip the flag and show the toast.
                                if (fragment.getDetail()?.collected == true) {
                                    ArticleCommentRepository.removeFromCollection(CollectionUpdatedEvent.From.Article, fragment.articleId, { ArticleDetailSupplier(fragment, 4).invoke() }, null)
                                } else {
                                    ArticleCommentRepository.addToCollection(CollectionUpdatedEvent.From.Article, fragment.articleId) { ArticleDetailSupplier(fragment, 5).invoke() }
                                }
                            }
                        }

                    }
                    ArticleMenuAction.DELETE_ARTICLE -> {
                        val model = fragment.viewModel
                        // The id is published and then cleared at once, so regenerateArticleId holds it
                        // only for this assignment and any later read finds null.
                        model.regenerateArticleId.value = fragment.articleId
                        model.regenerateArticleId.value = null
                    }
                    ArticleMenuAction.COPY_ARTICLE_CODE -> {
                        val context = fragment.requireContext()
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        // The clipboard gets the full link built from the article id, not the bare
                        // id; if the clipboard service is missing nothing is copied but the toast
                        // still shows.
                        val clip = ClipData.newPlainText("Label", "https://www.articles.example/s?id=" + fragment.articleId)
                        clipboard?.setPrimaryClip(clip)
                        AppUtils.showToast(LayoutConstants.getString(R.string.copied))
                    }
                    ArticleMenuAction.COPY_ARTICLE_WEBSITE -> {
                        // Uses activity rather than requireActivity so a detached fragment returns
                        // here instead of throwing.
                        val context = fragment.activity ?: return
                        val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, "https://www.articles.example/s?id=" + fragment.articleId)
                            // The title is null when no detail has loaded yet; the link is shared
                            // anyway.
                            putExtra(Intent.EXTRA_TITLE, fragment.getDetail()?.title)
                        }
                        // A chooser with a null title makes the system picker appear each time
                        // rather than going straight to a default app.
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    }
                    ArticleMenuAction.COPY_CONTENT -> {
                        val context = fragment.requireContext()
                        // This is whatever text mContentTV holds now; for article details the
                        // markdown render fills it.
                        val shareText = fragment.binding.mContentTV.text.toString()
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val clip = ClipData.newPlainText("Label", shareText)
                        // As above, a missing clipboard skips the copy but not the toast.
                        clipboard?.setPrimaryClip(clip)
                        AppUtils.showToast(LayoutConstants.getString(R.string.copied))
                    }
                    ArticleMenuAction.CORRECTION -> {
                        // CORRECTION and ADD open the same dialog and differ only in the
                        // CommentType passed.
                        fragment.showWriteCommentDialog(CommentType.CORRECTION)
                    }
                    ArticleMenuAction.ADD -> {
                        fragment.showWriteCommentDialog(CommentType.ADD)
                    }
                    ArticleMenuAction.REPORT_PROBLEMS -> {
                        val context = fragment.requireContext()
                        ReportProblemStarter.startReportProblem(context, fragment.articleId, null)
                    }
                }
            }
            1 -> {
                val source = data as String
                // The source string is inserted into the article_loading_from text; case 4 does
                // the same.
                fragment.binding.mLoadingTV.text = fragment.getString(R.string.article_loading_from, source)
            }
            2 -> {
                val info = data as ArticleImage
                val context = fragment.requireContext()
                // If the context is not an Activity the viewer is simply not opened.
                val activity = (context as? Activity) ?: return
                // Values are typed Any? so the loop can skip nulls and choose a putExtra overload
                // per value.
                val params: Array<Pair<String, Any?>> = arrayOf(
                    "image_url" to info.imageUrl,
                    "source_url" to info.sourceUrl,
                    "source" to info.source,
                    "article_url" to info.articleUrl
                )
                val intent = Intent(context, ArticleImageActivity::class.java)
                // 按参数类型写入 Intent，空值跳过
                for (param in params) {
                    // A null value leaves its key absent from the Intent rather than stored as
                    // null.
                    val value = param.second ?: continue
                    // String, boxed numbers and arrays are matched before Serializable, which they
                    // also implement, so each gets its typed overload; a value matching no branch
                    // throws before startActivity runs.
                    when (value) {
                        is String -> intent.putExtra(param.first, value)
                        is Int -> intent.putExtra(param.first, value)
                        is Long -> intent.putExtra(param.first, value)
                        is Float -> intent.putExtra(param.first, value)
                        is Double -> intent.putExtra(param.first, value)
                        is IntArray -> intent.putExtra(param.first, value)
                        is LongArray -> intent.putExtra(param.first, value)
                        is Serializable -> intent.putExtra(param.first, value)
                        else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use context.startActivity.")
                    }
                }
                activity.startActivity(intent)
                // Called right after startActivity so the fade replaces the default open
                // animation.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            3 -> {
                val citeSources = data as List<ArticleCitation>
                val context = fragment.requireContext()
                SentenceCiteSourceDialog(context).apply dialog@{
                    val view = View.inflate(context, R.layout.dialog_sentence_cite_source, null)
                    // binding is assigned here, before every binding!! below, so the !! depends on
                    // this order.
                    binding = DialogSentenceCiteSourceBinding.bind(view)
                    // ArrayList copies the list, so later changes to the caller's list do not
                    // reach the adapter.
                    sentences = ArrayList(citeSources)
                    setContentView(view)
                    binding!!.mCloseView.setOnClickListener {
                        dismiss()
                    }

                    // lazyPadding is read for both side insets and cast to Int, so it must hold an
                    // Int.
                    val leftRightSpace = LeftRightSpaceItemDecoration(lazyPadding.value as Int, lazyPadding.value as Int, 0, gap, 0, 0, 0)
                    binding!!.mSourceRV.run {
                        layoutManager = LinearLayoutManager(context)
                        addItemDecoration(leftRightSpace)
                        adapter = CiteSourceListAdapter(R.layout.item_article_forum_post, sentences).apply {
                            // Inside apply, this is the adapter and this@dialog the sheet, so the
                            // handler receives both.
                            setOnItemClickListener(ArticleClickHandler(3, this, this@dialog))
                        }
                    }

                    // 设置背景色透明
                    window?.findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )?.setBackgroundResource(android.R.color.transparent)
                    // The expanded state plus a peek height equal to the screen height makes the
                    // sheet open fully instead of at a partial height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = AppUtils.getScreenHeight()
                    setOnDismissListener {

                    }
                }.show()
            }
            4 -> {
                val source = data as String
                fragment.binding.mLoadingTV.text = fragment.getString(R.string.article_loading_from, source)
            }
            5 -> {
                val action = data as ListUpdate
                // Returns if the comments list has no adapter yet, so an update arriving earlier
                // is dropped.
                val adapter = fragment.binding.mCommentsRV.adapter ?: return
                val recyclerView = fragment.binding.mCommentsRV
                // action.type decides how to notify, given the list, its adapter, position and
                // count.
                action.type.onUpdate(
                    recyclerView,
                    adapter,
                    action.position,
                    action.count
                )
            }
            6 -> {
                val result = data as Pair<Int, Boolean>? ?: return
                val totalComments = result.first
                val isEmpty = result.second
                // On-screen emptiness comes from the view model's list, not the pair's Boolean; a
                // missing list counts as size 0.
                val commentDataSize = fragment.viewModel.commentList.value?.list?.size ?: 0
                val isCommentListEmpty = commentDataSize <= 0
                // The bottom comments entry is hidden only on a first load with no comments and
                // shown only on a later load with comments; the other two combinations leave it as
                // it was.
                if (fragment.isFirstLoad && isCommentListEmpty) {
                    fragment.binding.mBottomBarCommentsView.setHidden(true)
                } else if (!fragment.isFirstLoad && !isCommentListEmpty) {
                    fragment.binding.mBottomBarCommentsView.setVisible(true)
                }
                // Caps the badge: 42 shows 42, 99 shows 99, 100 or 150 shows 99+, while
                // mCommentNumTV below gets the exact total.
                fragment.binding.mBottomBarCommentNumTV.text = if (totalComments < 100) totalComments.toString() else "99+"
                fragment.binding.mEmptyLayout.setVisible(isCommentListEmpty)
                fragment.binding.mCommentNumTV.text = fragment.getString(R.string.comment_count_prefix_num, totalComments)
                // Without a comment adapter the counts above still apply but load-more state is
                // untouched.
                val adapter = fragment.commentAdapter ?: return
                // loadMoreComplete ends the current load first; the Boolean then decides whether
                // loadMoreEnd(true) follows.
                adapter.loadMoreModule.loadMoreComplete()
                // isRefreshing ends true only when the result is empty; otherwise it is reset and
                // loadMoreEnd(true) runs.
                fragment.isRefreshing = true
                if (!isEmpty) {
                    fragment.isRefreshing = false
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            else -> {
                // Any index outside 0 to 6 treats data as the detail; null returns with the views
                // unchanged.
                val detail = data as ArticleDetail? ?: return
                fragment.binding.mCommentsView.setVisible(true)
                fragment.binding.mAppLogoView.setVisible(true)
                fragment.binding.gameIV.loadImage(detail.gameIconUrl, R.drawable.ic_game_icon_placeholder)
                fragment.binding.gameNameTV.text = detail.gameName
                fragment.binding.mTitleTV.text = detail.title
                fragment.binding.mTimeTV.text = fragment.getString(R.string.article_latest_time, AppUtils.formatDate(detail.updateTime))
                fragment.binding.mContentTV.setVisible(true)
                fragment.binding.mTimeTV.setVisible(true)
                fragment.binding.mBottomBar.setVisible(true)
                // A null videos list becomes empty for the visibility checks, while the thumbnails
                // read detail.about.videos with getOrNull; with one video the videos area shows,
                // mVideoItem2 hides and the second image gets a null url.
                val videoList = detail.about.videos ?: mutableListOf()
                fragment.binding.mBottomBarVideosView.setHidden(videoList.isEmpty())
                fragment.binding.mVideoItem2.setHidden(videoList.size < 2)
                fragment.binding.mBottomBarVideoIV1.loadImage(detail.about.videos?.getOrNull(0)?.imgUrl)
                fragment.binding.mBottomBarVideoIV2.loadImage(detail.about.videos?.getOrNull(1)?.imgUrl)

                // 相关视图的显示状态
                fragment.binding.mAboutView.setHidden(detail.about.isAboutEmpty())
                fragment.binding.mVideoView.setHidden(videoList.isEmpty())
                val strategies = detail.about.strategies ?: mutableListOf()
                fragment.binding.mStrategyView.setHidden(strategies.isEmpty())
                val forums = detail.about.forums ?: mutableListOf()
                fragment.binding.mForumView.setHidden(forums.isEmpty())
                // Markdown and the three lists are filled only for this detail type; other types
                // get only the header and visibility settings.
                if (fragment.detailType == "detail_type_article") {
                    fragment.markdownRender.setMarkdown(fragment.binding.mContentTV, detail)

                    // Adapters that are still null are skipped through ?. without error.
                    fragment.videoAdapter?.setList(videoList)
                    fragment.forumAdapter?.setList(forums)
                    fragment.strategyAdapter?.setList(strategies)
                }
                // Comments load after every detail render, whatever the detail type.
                fragment.viewModel.loadComments(fragment.articleId, false)

            }
        }
    }
}
