/*
 * Turns one stream of article events into the ArticleDetail model and the ArticleDetailFragment
 * screen. Content events render markdown into a shared buffer and redraw the page. Selected events
 * show titles at once and start an auto-scroll job for each related list. Video, Strategy and
 * Forum events only collect items until End moves them into the article. CurrentDoc and Error
 * leave flags that End reads to choose between publishing the article and publishing an error, so
 * events must be passed in the order the stream sends them.
 */
package unnamed;

import android.os.BaseBundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welbevel.cangjingge.base.util.markdown.MarkdownRender;
import com.welbevel.cangjingge.base.widget.FixedGridLayoutManager;
import com.welbevel.cangjingge.base.widget.SNRecyclerView;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.sse.SSEArticleData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Applies one streamed article event per call. The Ref holders keep state across calls:
 * Replace resets everything, Text/Image/Citation extend the markdown, and End finalizes. Always
 * returns Unit.
 */
public final class ArticleSseEventHandler implements Function1 {
    /**
     * The model being filled: content events append to it, CurrentDoc sets its id, title and time,
     * and End replaces its related lists.
     */
    public final ArticleDetail article;
    /**
     * Set only by a CurrentDoc event and never cleared here; at End it decides whether the article
     * or errorMessage is sent to the view model.
     */
    public final Ref.BooleanRef docIdReceived;
    /**
     * Holds the text of the latest Error event, with null mapped to ""; it is read only at End,
     * when no CurrentDoc arrived.
     */
    public final Ref.ObjectRef errorMessage;
    public final ArticleDetailFragment fragment;
    /**
     * Each job ref holds the running auto-scroll Job for its list, or null; null lets the next
     * Selected event of that kind launch a new one.
     */
    public final Ref.ObjectRef forumJob;
    /**
     * Items from Video, Strategy and Forum events are kept apart from the article and reach it
     * only through the replace calls at End.
     */
    public final ArrayList forums;
    /**
     * True when the last content event was a Citation; getCitationText receives it, so it knows
     * whether the previous fragment was also a citation.
     */
    public final Ref.BooleanRef inCitation;
    /**
     * True when the last content event was an Image; getText and getImageText receive it before it
     * is updated.
     */
    public final Ref.BooleanRef inImage;
    public final Ref.ObjectRef strategyJob;
    public final ArrayList strategies;
    /**
     * StringBuffer with all markdown rendered so far; each content event re-renders the whole
     * buffer, not only the new piece.
     */
    public final Ref.ObjectRef textBuffer;
    public final Ref.ObjectRef videoJob;
    public final ArrayList videos;

    public ArticleSseEventHandler(ArticleDetail article, ArrayList videos, ArrayList forums, ArrayList strategies, Ref.BooleanRef inCitation, Ref.BooleanRef inImage, ArticleDetailFragment fragment, Ref.ObjectRef textBuffer, Ref.ObjectRef videoJob, Ref.ObjectRef strategyJob, Ref.ObjectRef forumJob, Ref.BooleanRef docIdReceived, Ref.ObjectRef errorMessage) {
        this.article = article;
        this.videos = videos;
        this.forums = forums;
        this.strategies = strategies;
        this.inCitation = inCitation;
        this.inImage = inImage;
        this.fragment = fragment;
        this.textBuffer = textBuffer;
        this.videoJob = videoJob;
        this.strategyJob = strategyJob;
        this.forumJob = forumJob;
        this.docIdReceived = docIdReceived;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object data) {
        // A null argument passes the cast and is then stopped by the Kotlin null check, while a
        // wrong type fails the cast.
        SSEArticleData event = (SSEArticleData) data;
        Intrinsics.checkNotNullParameter(event, "event");
        boolean isReplace = event instanceof SSEArticleData.Replace;
        ArticleDetailFragment articleDetailFragment = this.fragment;
        if (isReplace) {
            this.article.getAbout().clear();
            this.videos.clear();
            this.forums.clear();
            this.strategies.clear();
            this.inCitation.element = false;
            this.inImage.element = false;
            // The old typewriter is finished before a new one takes its place on the fragment.
            Typewriter typewriter = articleDetailFragment.typewriter;
            if (typewriter != null) {
                typewriter.finish();
            }
            articleDetailFragment.typewriter = new Typewriter(new ArticleDetailCallback(articleDetailFragment, 4));
            // A new empty buffer, so later Text, Image and Citation events build on this stream's
            // content only.
            this.textBuffer.element = new StringBuffer("");
            articleDetailFragment.autoScroll = true;
            articleDetailFragment.getBinding().mContentTV.setText("");
            // The skeleton is shown and every content section is hidden until the first Text event
            // reveals the content again.
            ViewUtils.setVisible(articleDetailFragment.getBinding().mSkeletonView.container, true);
            SkeletonLayout skeletonLayout = articleDetailFragment.mSkeleton;
            if (skeletonLayout == null) {
                // mSkeleton is lateinit, so an event that arrives before it is set throws here
                // instead of continuing.
                Intrinsics.throwUninitializedPropertyAccessException("mSkeleton");
                throw null;
            }
            skeletonLayout.showSkeleton();
            ViewUtils.setGone(articleDetailFragment.getBinding().mContentTV, true);
            ViewUtils.setGone(articleDetailFragment.getBinding().mTimeTV, true);
            ViewUtils.setGone(articleDetailFragment.getBinding().mAboutView, true);
            ViewUtils.setGone(articleDetailFragment.getBinding().mVideoView, true);
            ViewUtils.setGone(articleDetailFragment.getBinding().mStrategyView, true);
            ViewUtils.setGone(articleDetailFragment.getBinding().mForumView, true);
            // Each job is cancelled and its ref set to null; without the null the Selected
            // branches would keep finding a job and would launch none for the new stream.
            Job videoTask = (Job) this.videoJob.element;
            if (videoTask != null) {
                videoTask.cancel(null);
            }
            this.videoJob.element = null;
            Job strategyTask = (Job) this.strategyJob.element;
            if (strategyTask != null) {
                strategyTask.cancel(null);
            }
            this.strategyJob.element = null;
            Job forumTask = (Job) this.forumJob.element;
            if (forumTask != null) {
                forumTask.cancel(null);
            }
            this.forumJob.element = null;
            // The adapters are notified after the clears above, so the lists redraw from the
            // emptied data.
            RecyclerView.Adapter videoAdapter = articleDetailFragment.getBinding().mVideoRV.getAdapter();
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter strategyAdapter = articleDetailFragment.getBinding().mStrategyRV.getAdapter();
            if (strategyAdapter != null) {
                strategyAdapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter forumAdapter = articleDetailFragment.getBinding().mForumRV.getAdapter();
            if (forumAdapter != null) {
                forumAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof SSEArticleData.SelectedVideo) {
            // The chosen item's title goes to appendStreamText, and the item enters the article's
            // about lists right away, unlike Video events, which wait for End.
            SSEArticleData.SelectedVideo selectedVideo = (SSEArticleData.SelectedVideo) event;
            articleDetailFragment.appendStreamText(selectedVideo.getVideo().getTitle());
            this.article.getAbout().addVideo(selectedVideo.getVideo());
            ViewUtils.setVisible(articleDetailFragment.getBinding().mAboutView, true);
            ViewUtils.setVisible(articleDetailFragment.getBinding().mVideoView, true);
            RecyclerView.Adapter adapter = articleDetailFragment.getBinding().mVideoRV.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // At most one auto-scroll job per list. The job is created lazily and stored before
            // start() is called, so events arriving while it runs see it and reuse it.
            if (this.videoJob.element == null) {
                SNRecyclerView listView = articleDetailFragment.getBinding().mVideoRV;
                ArrayList items = articleDetailFragment.videoList;
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CoroutineStart start = CoroutineStart.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                // launch gets the fragment as its CoroutineScope, so the job runs on the main
                // dispatcher inside that scope.
                Job job = BuildersKt.launch(articleDetailFragment, mainDispatcher, start, task);
                this.videoJob.element = job;
                job.start();
            }
        } else if (event instanceof SSEArticleData.SelectedStrategy) {
            SSEArticleData.SelectedStrategy selectedStrategy = (SSEArticleData.SelectedStrategy) event;
            articleDetailFragment.appendStreamText(selectedStrategy.getStrategy().getTitle());
            this.article.getAbout().addStrategy(selectedStrategy.getStrategy());
            ViewUtils.setVisible(articleDetailFragment.getBinding().mAboutView, true);
            ViewUtils.setVisible(articleDetailFragment.getBinding().mStrategyView, true);
            RecyclerView.Adapter adapter = articleDetailFragment.getBinding().mStrategyRV.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Same single-job rule as the video list, tracked through strategyJob.
            if (this.strategyJob.element == null) {
                SNRecyclerView listView = articleDetailFragment.getBinding().mStrategyRV;
                ArrayList items = articleDetailFragment.strategyList;
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CoroutineStart start = CoroutineStart.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                Job job = BuildersKt.launch(articleDetailFragment, mainDispatcher, start, task);
                this.strategyJob.element = job;
                job.start();
            }
        } else if (event instanceof SSEArticleData.SelectedForum) {
            SSEArticleData.SelectedForum selectedForum = (SSEArticleData.SelectedForum) event;
            articleDetailFragment.appendStreamText(selectedForum.getForum().getTitle());
            this.article.getAbout().addForum(selectedForum.getForum());
            ViewUtils.setVisible(articleDetailFragment.getBinding().mAboutView, true);
            ViewUtils.setVisible(articleDetailFragment.getBinding().mForumView, true);
            RecyclerView.Adapter adapter = articleDetailFragment.getBinding().mForumRV.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Same single-job rule again, tracked through forumJob.
            if (this.forumJob.element == null) {
                SNRecyclerView listView = articleDetailFragment.getBinding().mForumRV;
                ArrayList items = articleDetailFragment.forumList;
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CoroutineStart start = CoroutineStart.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                Job job = BuildersKt.launch(articleDetailFragment, mainDispatcher, start, task);
                this.forumJob.element = job;
                job.start();
            }
        } else if (event instanceof SSEArticleData.Text) {
            // The model gets the raw event, while the buffer below holds the rendered markdown.
            this.article.appendContent(event);
            // The first Text event finishes the typewriter and clears it from the fragment, so
            // later Text events find null and skip finish.
            Typewriter typewriter = articleDetailFragment.typewriter;
            if (typewriter != null) {
                typewriter.finish();
            }
            articleDetailFragment.typewriter = null;
            ViewUtils.setGone(articleDetailFragment.getBinding().mLoadingTV, true);
            SkeletonLayout skeleton = articleDetailFragment.mSkeleton;
            if (skeleton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSkeleton");
                throw null;
            }
            // Reveal the real content underneath the skeleton.
            // Children are made visible again and the mask released only when the skeleton has
            // content to reveal.
            skeleton.showOriginal();
            ViewUtils.setGone(articleDetailFragment.getBinding().mSkeletonView.container, true);
            ViewUtils.setVisible(articleDetailFragment.getBinding().mContentTV, true);
            ViewUtils.setVisible(articleDetailFragment.getBinding().mTimeTV, true);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getText(((SSEArticleData.Text) event).getText(), this.inImage.element));
            this.inCitation.element = false;
            this.inImage.element = false;
            // The whole buffer is rendered again on every event, so each call costs more as the
            // article grows.
            String text = ((StringBuffer) this.textBuffer.element).toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            articleDetailFragment.renderMarkdown(text);
        } else if (event instanceof SSEArticleData.Image) {
            this.article.appendContent(event);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getImageText(((SSEArticleData.Image) event).getImage(), this.inImage.element));
            this.inCitation.element = false;
            this.inImage.element = true;
            String text = ((StringBuffer) this.textBuffer.element).toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            articleDetailFragment.renderMarkdown(text);
        } else if (event instanceof SSEArticleData.Citation) {
            this.article.appendContent(event);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getCitationText(((SSEArticleData.Citation) event).getCitation(), this.inCitation.element));
            this.inCitation.element = true;
            this.inImage.element = false;
            String text = ((StringBuffer) this.textBuffer.element).toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            articleDetailFragment.renderMarkdown(text);
        } else if (event instanceof SSEArticleData.Video) {
            // Only collected here; the screen and the article see these items at End.
            this.videos.add(((SSEArticleData.Video) event).getVideo());
        } else if (event instanceof SSEArticleData.Strategy) {
            this.strategies.add(((SSEArticleData.Strategy) event).getStrategy());
        } else if (event instanceof SSEArticleData.Forum) {
            this.forums.add(((SSEArticleData.Forum) event).getForum());
        } else {
            Ref.BooleanRef received = this.docIdReceived;
            if (event instanceof SSEArticleData.CurrentDoc) {
                received.element = true;
                SSEArticleData.CurrentDoc currentDoc = (SSEArticleData.CurrentDoc) event;
                String id = currentDoc.getId();
                // The id is also stored in the fragment arguments under "article_id", a bundle
                // that Android keeps when it recreates the fragment.
                BaseBundle arguments = articleDetailFragment.getArguments();
                if (arguments != null) {
                    arguments.putString("article_id", id);
                }
                articleDetailFragment.articleId = id;
                this.article.setId(currentDoc.getId());
                this.article.setTitle(currentDoc.getTitle());
                // The update time is in whole seconds: 12,345 ms becomes 12 after integer
                // division.
                this.article.setUpdateTime(System.currentTimeMillis() / 1000);
            } else {
                Ref.ObjectRef errorRef = this.errorMessage;
                if (event instanceof SSEArticleData.End) {
                    MarkdownRender render = articleDetailFragment.getMarkdownRender();
                    TextView contentView = articleDetailFragment.getBinding().mContentTV;
                    String content = ((StringBuffer) this.textBuffer.element).toString();
                    Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                    // A final render of the full buffer with the third argument true, unlike the
                    // renderMarkdown calls made while streaming.
                    render.setMarkdown(contentView, content, true);
                    Job videoTask = (Job) this.videoJob.element;
                    if (videoTask != null) {
                        videoTask.cancel(null);
                    }
                    Job strategyTask = (Job) this.strategyJob.element;
                    if (strategyTask != null) {
                        strategyTask.cancel(null);
                    }
                    Job forumTask = (Job) this.forumJob.element;
                    if (forumTask != null) {
                        forumTask.cancel(null);
                    }
                    // The about lists built from Selected events are replaced by the items
                    // collected from Video, Strategy and Forum events.
                    this.article.getAbout().replaceVideos(this.videos);
                    this.article.getAbout().replaceStrategies(this.strategies);
                    this.article.getAbout().replaceForums(this.forums);
                    // Each related section is hidden when its collected list is empty; the about
                    // block is hidden when isAboutEmpty returns true.
                    ViewUtils.setGone(articleDetailFragment.getBinding().mAboutView, this.article.getAbout().isAboutEmpty());
                    ViewUtils.setGone(articleDetailFragment.getBinding().mVideoView, this.videos.isEmpty());
                    ViewUtils.setGone(articleDetailFragment.getBinding().mStrategyView, this.strategies.isEmpty());
                    ViewUtils.setGone(articleDetailFragment.getBinding().mForumView, this.forums.isEmpty());
                    // These adapters are read from fields on the fragment, not from the
                    // RecyclerViews as in the Replace branch.
                    RecyclerView.Adapter videoAdapter = articleDetailFragment.videoAdapter;
                    if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                    RecyclerView.Adapter strategyAdapter = articleDetailFragment.strategyAdapter;
                    if (strategyAdapter != null) {
                        strategyAdapter.notifyDataSetChanged();
                    }
                    RecyclerView.Adapter forumAdapter = articleDetailFragment.forumAdapter;
                    if (forumAdapter != null) {
                        forumAdapter.notifyDataSetChanged();
                    }
                    SNRecyclerView videoListView = articleDetailFragment.getBinding().mVideoRV;
                    // User scrolling is turned back on and each list jumps to its first item; the
                    // video grid switches to two columns only if its layout manager is a
                    // FixedGridLayoutManager.
                    videoListView.setUserScrollEnabled(true);
                    RecyclerView.LayoutManager layoutManager = videoListView.getLayoutManager();
                    FixedGridLayoutManager fixedGridLayoutManager = layoutManager instanceof FixedGridLayoutManager ? (FixedGridLayoutManager) layoutManager : null;
                    if (fixedGridLayoutManager != null) {
                        fixedGridLayoutManager.setSpanCount(2);
                    }
                    videoListView.scrollToPosition(0);
                    SNRecyclerView questionListView = articleDetailFragment.getBinding().mStrategyRV;
                    questionListView.setUserScrollEnabled(true);
                    questionListView.scrollToPosition(0);
                    SNRecyclerView relatedListView = articleDetailFragment.getBinding().mForumRV;
                    relatedListView.setUserScrollEnabled(true);
                    relatedListView.scrollToPosition(0);
                    // If a document id arrived, the finished article goes to the view model and
                    // the detail type is saved in the fragment field and arguments; otherwise the
                    // stored error is sent instead.
                    if (received.element) {
                        AskArticleViewModel viewModel = articleDetailFragment.getViewModel();
                        ArticleDetail articleDetail = this.article;
                        viewModel.getClass();
                        viewModel.articleDetail.setValue(articleDetail);
                        BaseBundle arguments = articleDetailFragment.getArguments();
                        if (arguments != null) {
                            arguments.putString("detail_type", "detail_type_article");
                        }
                        articleDetailFragment.detailType = "detail_type_article";
                    } else {
                        AskArticleViewModel viewModel = articleDetailFragment.getViewModel();
                        // errorMessage must hold a non-null string by now, normally set by an
                        // Error event; a null makes checkNotNullParameter throw.
                        String errorText = (String) errorRef.element;
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(errorText, "error");
                        MutableLiveData mutableLiveData = viewModel.errorMessage;
                        // setValue delivers to active observers at once; setting null right after
                        // leaves the LiveData holding null, so an observer that attaches later
                        // does not receive the old error.
                        mutableLiveData.setValue(errorText);
                        mutableLiveData.setValue(null);
                    }
                } else if (event instanceof SSEArticleData.Error) {
                    String error = ((SSEArticleData.Error) event).getError();
                    // null becomes "", so the null check at End cannot fail for an Error event
                    // that carried no text.
                    if (error == null) {
                        error = "";
                    }
                    errorRef.element = error;
                }
            }
        }
        // Every branch returns Unit, including an event type that matches none of the checks.
        return Unit.INSTANCE;
    }
}
