/*
 * Shows an article page, either loading a saved article through the shared AskArticleViewModel or
 * streaming a newly generated one from an SSE endpoint. initView reads the arguments, builds the
 * skeleton, the three horizontal source lists and the comment list, and wires scroll and click
 * handlers. initData then observes the view model and picks the loading path from detailType, so
 * it relies on initView having run first. While streaming, decoded events go to
 * ArticleSseEventHandler, appendStreamText feeds chunks to the Typewriter, and renderMarkdown
 * redraws the content and follows the bottom while autoScroll is set. onDestroyView stops the
 * typewriter and cancels any open stream.
 */
package com.welbevel.cangjingge.biz.ask

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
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
import com.welbevel.cangjingge.entity.article.ArticleComment
import com.welbevel.cangjingge.entity.article.ArticleDetail
import com.welbevel.cangjingge.entity.article.CommentType
import com.welbevel.cangjingge.entity.article.ArticleForumPost as ForumPost
import com.welbevel.cangjingge.entity.article.ArticleVideo as VideoInfo
import com.welbevel.cangjingge.entity.search.Game
import com.google.gson.Gson
import com.welbevel.cangjingge.entity.sse.SSEArticleData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import unnamed.AppEnvironment
import unnamed.ArticleClickHandler
import unnamed.ArticleForumPostItemClickListener
import unnamed.ArticleDetailCallback
import unnamed.ArticleDetailClickListener
import unnamed.ArticleSseEventHandler
import unnamed.LinkClickMovementMethod
import unnamed.SseCallback
import unnamed.SseClient
import unnamed.Typewriter
import unnamed.UserSession
import unnamed.dp2px
import unnamed.loadImage
import unnamed.setVisible

class ArticleDetailFragment : BaseFragment<FragmentArticleDetailBinding>() {
    override fun getPageName(): String = "攻略文章详情"

    /**
     * Created in initView; the generate branch of initData calls showSkeleton on it, so initView
     * must have run before that branch.
     */
    lateinit var mSkeleton: SkeletonLayout

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its LiveData.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[AskArticleViewModel::class.java] }

    private val columnCount = 2
    val spacing = dp2px(8)

    val screenWidth by lazy { resources.displayMetrics.widthPixels }

    private val itemSize = dp2px(27)
    /**
     * Width of one item plus its gap; with dp2px(8) = 24 and dp2px(27) = 81, for example, this is
     * 105 px.
     */
    private val itemSpan = spacing + itemSize
    @JvmField var detailType = ""

    @JvmField var articleId = ""

    /**
     * Parsed from a JSON argument; null when the argument is absent or does not parse as a Game.
     */
    val game by lazy {
        arguments?.getString("game")?.let { runCatching { Gson().fromJson(it, Game::class.java) }.getOrNull() }
    }

    private val question by lazy {
        arguments?.getString("generate_title") ?: ""
    }

    /**
     * True while the content should follow new text to the bottom; the scroll and touch listeners
     * clear it when the user moves away from the bottom.
     */
    @JvmField var autoScroll = true

    /**
     * These list instances are given both to the adapters and to the ArticleDetail built for
     * streaming, so filling them changes what the lists show.
     */
    @JvmField val videoList = arrayListOf<VideoInfo>()
    @JvmField val forumList = arrayListOf<ForumPost>()
    @JvmField val strategyList = arrayListOf<ForumPost>()

    val markdownRender by lazy { MarkdownRender(requireContext(), ArticleDetailCallback(this, 2), ArticleDetailCallback(this, 3)) }

    @JvmField var videoAdapter: ArticleVideoListAdapter? = null
    @JvmField var strategyAdapter: ArticleForumPostListAdapter? = null
    @JvmField var forumAdapter: ArticleForumPostListAdapter? = null
    @JvmField var commentAdapter: ArticleCommentListAdapter? = null

    var isFirstLoad = false

    var isRefreshing = false

    @JvmField var typewriter: Typewriter? = null
    /**
     * The stream in progress; it is cancelled by setting canceled and cancelling its call before a
     * new stream starts and in onDestroyView.
     */
    private var sseClient: SseCallback? = null
    @JvmField var isGenerating = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentArticleDetailBinding {
        return FragmentArticleDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        viewModel.commentList.observe(this) {
            commentAdapter?.notifyDataSetChanged()
        }

        // A null state keeps the skeleton visible; any other value hides it.
        viewModel.pageState.observe(this) { loaded ->
            binding.mSkeletonView.root.setVisible(loaded == null)
            // Comment counts and the load-more state.
            ArticleDetailCallback(this, 6).invoke(loaded)
        }

        viewModel.articleDetail.observe(this) {
            // A null detail is ignored and leaves the current views unchanged.
            val detail = it ?: return@observe
            binding.mTitleTV.text = detail.title
            binding.gameIV.loadImage(detail.gameIconUrl, R.drawable.ic_game_icon_placeholder, 60)
            binding.gameNameTV.text = detail.gameName
            markdownRender.setMarkdown(binding.mContentTV, detail)
            // Header, sources, bottom bar and the first comments page.
            ArticleDetailCallback(this, 7).invoke(detail)
        }

        // An empty or unknown detailType matches no branch, so nothing is loaded.
        when (detailType) {
            "detail_type_article" -> {
                viewModel.loadArticleDetail(articleId)
            }

            "detail_type_regenerate", "detail_type_generate" -> {
                // The flag picks both the endpoint and the parameters: regenerate sends articleId,
                // generate sends the game id and the question.
                val regenerate = detailType == "detail_type_regenerate"
                binding.mAppLogoView.setVisible(true)

                binding.mTitleTV.text = question
                binding.gameIV.loadImage(game?.gameIconUrl, R.drawable.ic_game_icon_placeholder, 60)
                binding.gameNameTV.text = game?.name

                // Any earlier typewriter is finished before a new one replaces it, so two never
                // write into the content at once.
                typewriter?.finish()
                typewriter = Typewriter(ArticleDetailCallback(this, 4))
                binding.mSkeletonView.root.setVisible(true)
                mSkeleton.showSkeleton()

                // User scrolling stays off in the source lists while generating, and the video
                // grid starts with a single row.
                binding.mVideoRV.setUserScrollEnabled(false)
                (binding.mVideoRV.layoutManager as? FixedGridLayoutManager)?.spanCount = 1
                binding.mStrategyRV.setUserScrollEnabled(false)
                binding.mForumRV.setUserScrollEnabled(false)

                isGenerating = true

                autoScroll = true

                // Mutable holders shared with the event handler, which can store scroll jobs in
                // them; onOpen cancels whatever jobs they hold when a stream opens.
                val videoScrollJob = Ref.ObjectRef<Job?>()
                val strategyScrollJob = Ref.ObjectRef<Job?>()
                val forumScrollJob = Ref.ObjectRef<Job?>()
                val detail = ArticleDetail(
                    title = question,
                    gameID = game?.id ?: 0,
                    gameName = game?.name ?: "",
                    gameIconUrl = game?.gameIconUrl ?: "",
                    about = ArticleAbout(videoList, strategyList, forumList)
                )
                val videos = ArrayList<VideoInfo>()
                val forumPosts = ArrayList<ForumPost>()
                val strategies = ArrayList<ForumPost>()
                // Shared buffer that the event handler appends streamed text to.
                val contentBuffer = Ref.ObjectRef<StringBuffer>().apply { element = StringBuffer("") }
                var videoCount = 0
                var forumCount = 0
                var strategyCount = 0
                // Holds the latest message passed to onFailure; the same holder is given to the
                // event handler.
                val lastEventData = Ref.ObjectRef<String>().apply { element = "" }

                // 取消上一次的生成
                sseClient?.let {
                    it.canceled = true
                    it.call?.cancel()
                }

                val onOpen: () -> Unit = {
                    videoScrollJob.element?.cancel()
                    strategyScrollJob.element?.cancel()
                    forumScrollJob.element?.cancel()
                }
                // Failure stores the message and ends the generating state.
                // A failed stream (a normal end passes "") shows its message on the error page.
                val onFailure: (String) -> Unit = { message ->
                    lastEventData.element = message
                    isGenerating = false
                    if (message.isNotEmpty()) {
                        // Setting and then clearing the value hands the message to observers once
                        // without leaving it stored.
                        viewModel.errorMessage.value = message
                        viewModel.errorMessage.value = null
                    }
                }
                // Each decoded event goes to ArticleSseEventHandler, which renders the text through
                // renderMarkdown.
                val eventHandler = ArticleSseEventHandler(detail, videos, forumPosts, strategies, Ref.BooleanRef(), Ref.BooleanRef(), this,
                    contentBuffer, videoScrollJob, strategyScrollJob, forumScrollJob, Ref.BooleanRef(), lastEventData)
                val onEvent: (SSEArticleData) -> Unit = { event -> eventHandler.invoke(event) }

                // 连接 SSE 接口
                sseClient = if (regenerate) {
                    SseClient.createEventSource(
                        this,
                        (AppEnvironment.lazyEnvironment.value as String) + "search/regenerate/sse",
                        mapOf("articleId" to articleId),
                        onOpen,
                        onFailure,
                        onEvent
                    )
                } else {
                    SseClient.createEventSource(
                        this,
                        (AppEnvironment.lazyEnvironment.value as String) + "search/generate/sse",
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
        // Each argument is written back after reading, so later reads find a non-null value, ""
        // when it was missing.
        detailType = arguments?.getString("detail_type") ?: ""
        arguments?.putString("detail_type", detailType)
        articleId = arguments?.getString("article_id") ?: ""
        arguments?.putString("article_id", articleId)
        val skeletonView = binding.mSkeletonView.root
        val config = SkeletonConfig.default(requireContext())
        config.maskColor = ContextCompat.getColor(requireContext(), R.color.skeleton_mask)
        config.shimmerColor = ContextCompat.getColor(requireContext(), R.color.skeleton_shimmer)
        // Built over the skeleton view with mask and shimmer colours taken from app resources.
        mSkeleton = skeletonView.createSkeleton(config) as SkeletonLayout
        binding.mMenuView.setOnClickListener {
            requireActivity().openOptionsMenu()
        }
        val scrollView = binding.mScrollView
        // autoScroll is set only when scrollY equals the scrollable range exactly; with a 3000 px
        // child in a 1000 px view the range is 2000, so 2000 sets it and 1999 clears it.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollHeight = scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight
            // 滚动到底部时继续自动滚动
            autoScroll = scrollY == scrollHeight
        })
        scrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // When the finger lifts, auto-scroll resumes only if the view cannot scroll
                    // further down.
                    autoScroll = !v.canScrollVertically(1)
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally.
            false
        }
        binding.mFloatingButton.setOnClickListener {
            autoScroll = true
            // 滚动至最底部
            val view = binding.mScrollView
            // Scrolls so the content's bottom edge meets the view's bottom; a 2500 px bottom in a
            // 1000 px view gives scrollY 1500.
            view.scrollTo(0, binding.mContentTV.bottom - view.height)
        }
        // One shared LinkClickMovementMethod is created on first use and reused by later
        // instances.
        if (LinkClickMovementMethod.instance == null) {
            LinkClickMovementMethod.instance = LinkClickMovementMethod()
        }
        binding.mContentTV.movementMethod = LinkClickMovementMethod.instance
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        // Both video items are drawn on software layers with an antialiasing, filtering and
        // dithering paint.
        binding.mVideoItem1.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        binding.mVideoItem2.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        binding.mBottomBarWriteView.setOnClickListener {
            showWriteCommentDialog(CommentType.CHAT)
        }
        binding.mBottomBarVideosView.setOnClickListener {
            binding.mScrollView.smoothScrollTo(0, binding.mVideoView.top)
        }
        binding.mBottomBarCommentsView.setOnClickListener {
            binding.mScrollView.smoothScrollTo(0, binding.mCommentsView.top)
        }
        binding.mAboutView.setOnClickListener(ArticleDetailClickListener(this, 2))
        binding.commentCount.setOnClickListener(ArticleDetailClickListener(this, 3))

        binding.mAvatarIV.loadImage(UserSession.userInfo.avatarUrl, R.mipmap.img_avatar_default, 60)

        // 视频
        binding.mVideoRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)
            // Starts with columnCount rows laid out horizontally; the observer below changes the
            // row count.
            val layoutManager = FixedGridLayoutManager(requireContext(), columnCount, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(
                GridSpacesItemDecoration(
                    spacing, spacing, spacing, itemSpan, 10
                )
            )
            val adapter = ArticleVideoListAdapter(columnCount, spacing, spacing, itemSize, videoList)
            // Bilibili videos open the player, others the web page; ignored while generating.
            adapter.setOnItemClickListener(ArticleClickHandler(this, adapter))
            // 监听item个数变化  设置展示的行数
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // 根据 item 数量动态设置 spanCount 为1或2
                    val newCount = if (adapter.itemCount <= 2) 1 else 2
                    if (newCount != layoutManager.spanCount) {
                        layoutManager.spanCount = newCount
                        layoutManager.requestLayout()
                    }
                }
            })
            videoAdapter = adapter
            recyclerView.adapter = adapter
        }

        // A single decoration instance is shared by the strategy and forum lists.
        val decoration = LeftRightSpaceItemDecoration(
            spacing, 0, spacing, 0, spacing, itemSpan, 10
        )

        // 攻略
        binding.mStrategyRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)

            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(decoration)
            val adapter = ArticleForumPostListAdapter(columnCount, spacing, spacing, itemSize, strategyList)
            // Both post lists use the same listener class; the last argument is 0 here and 1 for
            // the forum list.
            adapter.setOnItemClickListener(ArticleForumPostItemClickListener(this, adapter, 0))
            strategyAdapter = adapter
            recyclerView.adapter = adapter
        }

        // 贴子
        binding.mForumRV.also { recyclerView ->
            AlignLeftPagerSnapHelper(screenWidth - spacing).attachToRecyclerView(recyclerView)

            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(decoration)
            val adapter = ArticleForumPostListAdapter(columnCount, spacing, spacing, itemSize, forumList)
            // 点击跳转至详情页面
            adapter.setOnItemClickListener(ArticleForumPostItemClickListener(this, adapter, 1))
            forumAdapter = adapter
            recyclerView.adapter = adapter
        }

        // 评论
        binding.mCommentsRV.also { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The adapter is backed by the view model's own comment list, which is why initData
            // only needs notifyDataSetChanged when commentList changes.
            val adapter = ArticleCommentListAdapter(articleId, viewModel.commentList.list as MutableList<ArticleComment>)
            adapter.loadMoreModule.setOnLoadMoreListener { }
            // Likes, reply expansion and replies all carry the item position so the view model can
            // update that row.
            adapter.onLikeAction = { comment: ArticleComment, position: Int -> viewModel.likeComment(articleId, comment, position) }
            adapter.onExpandAction = { comment: ArticleComment, position: Int -> viewModel.loadReplies(comment, position) }
            adapter.onReplyAction = { comment: ArticleComment, position: Int ->
                WriteCommentDialog.show(requireContext(), false, CommentType.CHAT) { text: String, _: CommentType ->
                    viewModel.postReply(articleId, comment, comment.id, text, position)
                }
            }
            commentAdapter = adapter
            recyclerView.adapter = adapter
        }

        // Items chosen in the article menu arrive here (AskMainActionHandler type 0).
        viewModel.menuAction.observe(this) { ArticleDetailCallback(this, 0).invoke(it) }
    }

    /**
     * 攻略文章数据
     */
    fun getDetail(): ArticleDetail? = viewModel.articleDetail.value

    /**
     * 写评论
     */
    fun showWriteCommentDialog(type: CommentType) {
        // The dialog can report a different comment type than the one passed in, and that chosen
        // type is what gets posted.
        WriteCommentDialog.show(requireContext(), true, type) { comment: String, chosenType: CommentType ->
            viewModel.postComment(articleId, comment, chosenType)
        }
    }

    /**
     * Shows the loading text, queues the chunk and starts the typewriter only if it is idle;
     * chunks that arrive while it runs just wait in the queue. With no typewriter the chunk is
     * dropped.
     */
    fun appendStreamText(chunk: String) {
        binding.mLoadingTV.setVisible(true)
        typewriter?.let {
            it.queue.add(chunk)
            if (!it.running) {
                it.running = true
                it.start()
            }
        }
    }

    /**
     * Redraws the whole markdown text each time, then keeps the bottom in view only while
     * autoScroll is set.
     */
    fun renderMarkdown(markdownText: String) {
        markdownRender.setMarkdown(binding.mContentTV, markdownText)
        if (autoScroll) {
            // 滚动至最底部
            val view = binding.mScrollView
            view.scrollTo(0, binding.mContentTV.bottom - view.height)
        }
    }

    override fun onDestroyView() {
        typewriter?.finish()
        typewriter = null
        // 取消所有生成
        sseClient?.let {
            it.canceled = true
            it.call?.cancel()
        }
        sseClient = null
        // Streams and the typewriter are stopped before the base class releases the view, since
        // both write into it.
        super.onDestroyView()

    }
}
