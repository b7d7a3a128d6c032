package com.welbevel.cangjingge.biz.ask

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.base.BaseFragment
import com.welbevel.cangjingge.base.util.markdown.MarkdownRender
import com.welbevel.cangjingge.base.widget.AlignLeftPagerSnapHelper
import com.welbevel.cangjingge.base.widget.FixedGridLayoutManager
import com.welbevel.cangjingge.base.widget.GridSpacesItemDecoration
import com.welbevel.cangjingge.base.widget.LeftRightSpaceItemDecoration
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentListAdapter
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog
import com.welbevel.cangjingge.biz.ask.source.ArticleForumPostListAdapter
import com.welbevel.cangjingge.biz.ask.source.ArticleVideoListAdapter
import com.welbevel.cangjingge.databinding.FragmentArticleDetailBinding
import com.welbevel.cangjingge.entity.article.ArticleAbout
import com.welbevel.cangjingge.entity.article.ArticleDetail
import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.article.ForumPost
import com.welbevel.cangjingge.entity.article.VideoInfo
import com.welbevel.cangjingge.entity.search.Game
import kotlinx.coroutines.Job
import unnamed.ApiConfig
import unnamed.LinkClickMovementMethod
import unnamed.SseClient
import unnamed.SseHelper
import unnamed.Typewriter
import unnamed.UserManager
import unnamed.Utils
import unnamed.dp2px
import unnamed.loadImage
import unnamed.setVisible

/**
 * Shows one article, either loaded by id ("detail_type_article") or streamed from the SSE generate
 * or regenerate endpoint. Any other detail type leaves the page blank.
 */
class ArticleDetailFragment : BaseFragment<FragmentArticleDetailBinding>() {
    override val pageName: String = "攻略文章详情"

    lateinit var mSkeleton: SkeletonLayout

    val viewModel by activityViewModels<AskArticleViewModel>()

    private val columnCount = 2
    val spacing = dp2px(8)

    val screenWidth by lazy { resources.displayMetrics.widthPixels }

    private val itemSize = dp2px(27)
    /**
     * Width of one cell plus its gap, e.g. dp2px(8) + dp2px(27), which is 35 dp in pixels. It is
     * passed to the item decorations.
     */
    private val itemSpan = spacing + itemSize
    private var detailType = ""

    private var articleId = ""

    val game by lazy {
        arguments?.getSerializable("game") as? Game
    }

    private val question by lazy {
        arguments?.getString("question") ?: ""
    }

    /**
     * Streamed text keeps the page scrolled to the bottom only while this is true. Leaving the
     * bottom clears it, and returning there sets it again.
     */
    private var autoScroll = true

    private val videoList = arrayListOf<VideoInfo>()
    private val forumList = arrayListOf<ForumPost>()
    private val strategyList = arrayListOf<ForumPost>()

    val markdownRender by lazy { MarkdownRender(requireContext()) }

    private var videoAdapter: ArticleVideoListAdapter? = null
    private var strategyAdapter: ArticleForumPostListAdapter? = null
    private var forumAdapter: ArticleForumPostListAdapter? = null
    private var commentAdapter: ArticleCommentListAdapter? = null

    var isFirstLoad = false

    var isRefreshing = false

    private var typewriter: Typewriter? = null
    private var sseClient: SseClient? = null
    var isGenerating = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentArticleDetailBinding {
        return FragmentArticleDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // The comment adapter was built over the view model's list, so a full refresh is enough to
        // show changes.
        viewModel.commentList.observe(this) {
            commentAdapter?.notifyDataSetChanged()
        }

        // A null state counts as not loaded, so the skeleton stays visible.
        viewModel.pageState.observe(this) { loaded ->
            mBinding.mSkeletonView.root.setVisible(loaded != true)
        }

        viewModel.commentResult.observe(this) {
            val detail = it ?: return@observe
            mBinding.mTitleTV.text = detail.title
            mBinding.gameIV.loadImage(detail.gameIconUrl, R.drawable.ic_game_icon_placeholder, 60)
            mBinding.gameNameTV.text = detail.gameName
            renderMarkdown(detail.content)
        }

        // detailType and articleId are only set in initView. If they are still empty here, nothing
        // is loaded.
        when (detailType) {
            "detail_type_article" -> {
                viewModel.loadArticleDetail(articleId)
            }

            "detail_type_regenerate", "detail_type_generate" -> {
                // Regenerate is keyed by articleId, while generate is keyed by the game id and the
                // question text.
                val regenerate = detailType == "detail_type_regenerate"
                mBinding.mAppLogoView.setVisible(true)

                mBinding.mTitleTV.text = question
                mBinding.gameIV.loadImage(game?.gameIconUrl, R.drawable.ic_game_icon_placeholder, 60)
                mBinding.gameNameTV.text = game?.name

                // Stop any earlier typewriter so two of them never render into the same text view.
                typewriter?.finish()
                typewriter = Typewriter { text -> renderMarkdown(text) }
                mBinding.mSkeletonView.root.setVisible(true)
                mSkeleton.b()

                // The lists can't be scrolled by the user while generating, and videos sit in a
                // single row.
                mBinding.mVideoRV.setUserScrollEnabled(false)
                (mBinding.mVideoRV.layoutManager as? FixedGridLayoutManager)?.spanCount = 1
                mBinding.mStrategyRV.setUserScrollEnabled(false)
                mBinding.mForumRV.setUserScrollEnabled(false)

                // This is cleared only by onFailure.
                isGenerating = true

                // Start following the stream from the bottom, whatever the previous scroll
                // position was.
                autoScroll = true

                var videoScrollJob: Job? = null
                var strategyScrollJob: Job? = null
                var forumScrollJob: Job? = null
                val detail = ArticleDetail(
                    title = question,
                    gameId = game?.id ?: 0,
                    gameName = game?.name ?: "",
                    gameIconUrl = game?.gameIconUrl ?: "",
                    about = ArticleAbout(videoList, strategyList, forumList)
                )
                val videos = ArrayList<VideoInfo>()
                val forumPosts = ArrayList<ForumPost>()
                val strategies = ArrayList<ForumPost>()
                val contentBuffer = StringBuffer("")
                var videoCount = 0
                var forumCount = 0
                var strategyCount = 0
                var lastEventData = ""

                // 取消上一次的生成
                sseClient?.let {
                    it.cancelled = true
                    it.eventSource?.cancel()
                }

                val onOpen: () -> Unit = {
                    videoScrollJob?.cancel()
                    strategyScrollJob?.cancel()
                    forumScrollJob?.cancel()
                }
                // Failure stores the message and ends the generating state.
                val onFailure: (String) -> Unit = { message ->
                    lastEventData = message
                    isGenerating = false
                }
                // Each chunk is queued for the typewriter, which renders the text through
                // renderMarkdown.
                val onEvent: (String) -> Unit = { data ->
                    contentBuffer.append(data)
                    lastEventData = data
                    appendStreamText(data)
                }

                // 连接 SSE 接口
                sseClient = if (regenerate) {
                    SseHelper.connect(
                        this,
                        ApiConfig.baseUrl + "search/regenerate/sse",
                        mapOf("articleId" to articleId),
                        onOpen,
                        onFailure,
                        onEvent
                    )
                } else {
                    SseHelper.connect(
                        this,
                        ApiConfig.baseUrl + "search/generate/sse",
                        mapOf("gameId" to game?.id, "keyword" to question),
                        onOpen,
                        onFailure,
                        onEvent
                    )
                }
            }
        }
    }

    override fun initView() {
        // A missing argument is written back as "". Later reads of these keys then always find a
        // value.
        detailType = arguments?.getString("detail_type") ?: ""
        arguments?.putString("detail_type", detailType)
        articleId = arguments?.getString("article_id") ?: ""
        arguments?.putString("article_id", articleId)
        val skeletonView = mBinding.mSkeletonView.root
        val config = SkeletonConfig.default(requireContext())
        config.maskColor = ContextCompat.getColor(requireContext(), R.color.skeleton_mask)
        config.shimmerColor = ContextCompat.getColor(requireContext(), R.color.skeleton_shimmer)
        mSkeleton = skeletonView.createSkeleton(config)
        mBinding.mMenuView.setOnClickListener {
            requireActivity().openOptionsMenu()
        }
        val scrollView = mBinding.mScrollView
        // scrollHeight is the largest scrollY, e.g. child 3000 px tall minus a 1800 px viewport
        // gives 1200. Only that exact value counts as being at the bottom.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollHeight = scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight
            // 滚动到底部时继续自动滚动
            autoScroll = scrollY == scrollHeight
        })
        // Re-check on finger lift, since a fling may stop away from the exact bottom. Returning
        // false lets the scroll view still handle the touch.
        scrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    autoScroll = !v.canScrollVertically(1)
                }
            }
            false
        }
        mBinding.mFloatingButton.setOnClickListener {
            autoScroll = true
            // 滚动至最底部
            val view = mBinding.mScrollView
            // Puts the bottom of the content at the bottom of the viewport.
            view.scrollTo(0, mBinding.mContentTV.bottom - view.height)
        }
        // A single movement method instance is created on first use and shared by later pages.
        if (LinkClickMovementMethod.instance == null) {
            LinkClickMovementMethod.instance = LinkClickMovementMethod()
        }
        mBinding.mContentTV.movementMethod = LinkClickMovementMethod.instance
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        // The two video items use software layers with an anti-aliased, filtered paint.
        mBinding.mVideoItem1.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        mBinding.mVideoItem2.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        mBinding.mBottomBarWriteView.setOnClickListener {
            showWriteCommentDialog(CommentType.ARTICLE)
        }
        mBinding.mBottomBarVideosView.setOnClickListener {
            mBinding.mScrollView.smoothScrollTo(0, mBinding.mVideoView.top)
        }
        mBinding.mBottomBarCommentsView.setOnClickListener {
            mBinding.mScrollView.smoothScrollTo(0, mBinding.mCommentsView.top)
        }

        mBinding.mAvatarIV.loadImage(UserManager.user.avatarUrl, R.mipmap.img_avatar_default, 60)

        // 视频
        mBinding.mVideoRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)
            val layoutManager = FixedGridLayoutManager(requireContext(), columnCount, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(
                GridSpacesItemDecoration(
                    spacing, spacing, screenWidth, itemSpan, 10
                )
            )
            val adapter = ArticleVideoListAdapter(columnCount, spacing, screenWidth, itemSize, videoList)
            adapter.setOnItemClickListener { _, _, position ->
                val url = adapter.getItem(position).link
                if (url.isNotEmpty()) {
                    Utils.jump(requireActivity(), url)
                }
            }
            // 监听item个数变化  设置展示的行数
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only onChanged is handled, so only notifyDataSetChanged updates the row count.
                // Range notifications leave the rows as they are.
                override fun onChanged() {
                    // 根据 item 数量动态设置 spanCount 为1或2
                    val newCount = if (adapter.itemCount <= 2) 1 else 2
                    // Relayout only when the row count actually changes.
                    if (newCount != layoutManager.spanCount) {
                        layoutManager.spanCount = newCount
                        layoutManager.requestLayout()
                    }
                }
            })
            videoAdapter = adapter
            recyclerView.adapter = adapter
        }

        // One decoration instance is shared by the strategy and forum lists.
        val decoration = LeftRightSpaceItemDecoration(
            spacing, 0, spacing, 0, screenWidth, itemSpan, 10
        )

        // 攻略
        mBinding.mStrategyRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)

            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(decoration)
            val adapter = ArticleForumPostListAdapter(columnCount, spacing, screenWidth, itemSize, strategyList)
            adapter.setOnItemClickListener { _, _, position ->
                val url = adapter.getItem(position).link
                if (url.isNotEmpty()) {
                    Utils.jump(requireActivity(), url)
                }
            }
            strategyAdapter = adapter
            recyclerView.adapter = adapter
        }

        // 贴子
        mBinding.mForumRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)

            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(decoration)
            val adapter = ArticleForumPostListAdapter(columnCount, spacing, screenWidth, itemSize, forumList)
            adapter.setOnItemClickListener { _, _, position ->
                // 点击跳转至详情页面
                val url = adapter.getItem(position).link
                if (url.isNotEmpty()) {
                    Utils.jump(requireActivity(), url)
                }
            }
            forumAdapter = adapter
            recyclerView.adapter = adapter
        }

        // 评论
        mBinding.mCommentsRV.also { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The adapter holds the view model's current list, so list observers only need to
            // refresh it.
            val adapter = ArticleCommentListAdapter(articleId, viewModel.commentList.currentList())
            adapter.loadMoreModule.setOnLoadMoreListener { }
            adapter.onLikeClick = { comment -> viewModel.likeComment(comment) }
            adapter.onDeleteClick = { comment -> viewModel.deleteComment(comment) }
            adapter.onExpandClick = { comment, position -> viewModel.loadReplies(comment, position) }
            adapter.onReplyClick = { comment, position -> viewModel.replyComment(comment, position) }
            commentAdapter = adapter
            recyclerView.adapter = adapter
        }

        viewModel.replyResult.observe(this) {
            commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 攻略文章数据
     */
    fun getDetail(): ArticleDetail? = viewModel.commentResult.value

    /**
     * 写评论
     */
    fun showWriteCommentDialog(type: CommentType) {
        WriteCommentDialog.show(requireContext(), true, type) { comment ->
            viewModel.addComment(comment)
        }
    }

    /**
     * Chunks queue up, and the typewriter is started only when idle. If there is no typewriter
     * (article mode, or after the view is destroyed), the chunk is dropped.
     */
    fun appendStreamText(string: String) {
        mBinding.mLoadingTV.setVisible(true)
        typewriter?.let {
            it.queue.add(string)
            if (!it.running) {
                it.running = true
                it.start()
            }
        }
    }

    fun renderMarkdown(markdownText: String) {
        markdownRender.setMarkdown(mBinding.mContentTV, markdownText)
        // Scroll only while the user is still following the bottom.
        if (autoScroll) {
            // 滚动至最底部
            val view = mBinding.mScrollView
            view.scrollTo(0, mBinding.mContentTV.bottom - view.height)
        }
    }

    /**
     * Clearing the typewriter before super makes later stream chunks no-ops, and the SSE
     * connection is cancelled as well.
     */
    override fun onDestroyView() {
        typewriter?.finish()
        typewriter = null
        // 取消所有生成
        sseClient?.let {
            it.cancelled = true
            it.eventSource?.cancel()
        }
        sseClient = null
        super.onDestroyView()

    }
}
