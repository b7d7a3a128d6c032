package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.welbevel.cangjingge.base.util.markdown.MarkdownRender;
import com.welbevel.cangjingge.base.widget.FixedGridLayoutManager;
import com.welbevel.cangjingge.base.widget.SNRecyclerView;
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;
import com.welbevel.cangjingge.databinding.FragmentArticleDetailBinding;
import com.welbevel.cangjingge.entity.article.ArticleDetail;
import com.welbevel.cangjingge.entity.sse.SSEArticleData;

import java.util.ArrayList;

/**
 * Applies one streamed article event per call. The v20/y20 holders keep state across calls:
 * Replace resets everything, Text/Image/Citation extend the markdown, and End finalizes. Always
 * returns se0.a.
 */
public final class ArticleSseEventHandler implements vl {
    public final ArticleDetail article;
    public final v20 docIdReceived;
    public final y20 errorMessage;
    public final ArticleDetailFragment fragment;
    public final y20 forumJob;
    public final ArrayList forums;
    public final v20 inCitation;
    public final v20 inImage;
    public final y20 strategyJob;
    public final ArrayList strategies;
    public final y20 textBuffer;
    public final y20 videoJob;
    public final ArrayList videos;

    public ArticleSseEventHandler(ArticleDetail article, ArrayList videos, ArrayList forums, ArrayList strategies, v20 inCitation, v20 inImage, ArticleDetailFragment fragment, y20 textBuffer, y20 videoJob, y20 strategyJob, y20 forumJob, v20 docIdReceived, y20 errorMessage) {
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
    public final Object invoke(Object obj) {
        SSEArticleData event = (SSEArticleData) obj;
        ir.l(event, "event");
        boolean isReplace = event instanceof SSEArticleData.Replace;
        ArticleDetailFragment articleDetailFragment = this.fragment;
        // Restart of the stream: clears collected items and flags, swaps in a new typewriter, and
        // shows the skeleton again. Auto-scroll jobs are cancelled and their refs nulled so the
        // next Selected event starts a fresh one.
        if (isReplace) {
            this.article.getAbout().clear();
            this.videos.clear();
            this.forums.clear();
            this.strategies.clear();
            this.inCitation.element = false;
            this.inImage.element = false;
            // The old typewriter is stopped before being replaced so two never run at once.
            jg typewriter = articleDetailFragment.typewriter;
            if (typewriter != null) {
                typewriter.b();
            }
            articleDetailFragment.typewriter = new jg(new ArticleDetailCallback(articleDetailFragment, 4));
            this.textBuffer.element = new StringBuffer("");
            articleDetailFragment.autoScroll = true;
            ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).countText.setText("");
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).skeletonBinding.container, true);
            SkeletonLayout skeletonLayout = articleDetailFragment.skeletonLayout;
            if (skeletonLayout == null) {
                ir.P("mSkeleton");
                throw null;
            }
            skeletonLayout.b();
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).countText, true);
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).subtitleText, true);
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).headerLayout, true);
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoLayout, true);
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionLayout, true);
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).loadingLayout, true);
            is videoTask = (is) this.videoJob.element;
            if (videoTask != null) {
                videoTask.b(null);
            }
            this.videoJob.element = null;
            is strategyTask = (is) this.strategyJob.element;
            if (strategyTask != null) {
                strategyTask.b(null);
            }
            this.strategyJob.element = null;
            is forumTask = (is) this.forumJob.element;
            if (forumTask != null) {
                forumTask.b(null);
            }
            this.forumJob.element = null;
            RecyclerView.Adapter adapter = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter adapter2 = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionList.getAdapter();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            RecyclerView.Adapter adapter3 = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).relatedList.getAdapter();
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        } else if (event instanceof SSEArticleData.SelectedVideo) {
            SSEArticleData.SelectedVideo selectedVideo = (SSEArticleData.SelectedVideo) event;
            articleDetailFragment.appendStreamText(selectedVideo.getVideo().getTitle());
            this.article.getAbout().addVideo(selectedVideo.getVideo());
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).headerLayout, true);
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoLayout, true);
            RecyclerView.Adapter adapter4 = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoList.getAdapter();
            if (adapter4 != null) {
                adapter4.notifyDataSetChanged();
            }
            // At most one auto-scroll job per list. The job is created lazily and stored before
            // J() is called, so events arriving while it runs see it and reuse it.
            if (this.videoJob.element == null) {
                SNRecyclerView listView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoList;
                ArrayList items = articleDetailFragment.videoList;
                df defaultDispatcher = yg.a;
                xm mainDispatcher = lw.a;
                zd start = zd.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                ld context = x7.t(articleDetailFragment, mainDispatcher);
                bu job = new bu(context, task);
                job.O(start, job, task);
                this.videoJob.element = job;
                job.J();
            }
        } else if (event instanceof SSEArticleData.SelectedStrategy) {
            SSEArticleData.SelectedStrategy selectedStrategy = (SSEArticleData.SelectedStrategy) event;
            articleDetailFragment.appendStreamText(selectedStrategy.getStrategy().getTitle());
            this.article.getAbout().addStrategy(selectedStrategy.getStrategy());
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).headerLayout, true);
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionLayout, true);
            RecyclerView.Adapter adapter5 = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionList.getAdapter();
            if (adapter5 != null) {
                adapter5.notifyDataSetChanged();
            }
            if (this.strategyJob.element == null) {
                SNRecyclerView listView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionList;
                ArrayList items = articleDetailFragment.strategyList;
                df defaultDispatcher = yg.a;
                xm mainDispatcher = lw.a;
                zd start = zd.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                ld context = x7.t(articleDetailFragment, mainDispatcher);
                bu job = new bu(context, task);
                job.O(start, job, task);
                this.strategyJob.element = job;
                job.J();
            }
        } else if (event instanceof SSEArticleData.SelectedForum) {
            SSEArticleData.SelectedForum selectedForum = (SSEArticleData.SelectedForum) event;
            articleDetailFragment.appendStreamText(selectedForum.getForum().getTitle());
            this.article.getAbout().addForum(selectedForum.getForum());
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).headerLayout, true);
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).loadingLayout, true);
            RecyclerView.Adapter adapter6 = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).relatedList.getAdapter();
            if (adapter6 != null) {
                adapter6.notifyDataSetChanged();
            }
            if (this.forumJob.element == null) {
                SNRecyclerView listView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).relatedList;
                ArrayList items = articleDetailFragment.forumList;
                df defaultDispatcher = yg.a;
                xm mainDispatcher = lw.a;
                zd start = zd.LAZY;
                ListAutoScrollTask task = new ListAutoScrollTask(articleDetailFragment, items, listView, null);
                ld context = x7.t(articleDetailFragment, mainDispatcher);
                bu job = new bu(context, task);
                job.O(start, job, task);
                this.forumJob.element = job;
                job.J();
            }
        } else if (event instanceof SSEArticleData.Text) {
            // The first text chunk ends the loading state: typewriter stopped, skeleton replaced
            // by real content, count and subtitle shown.
            this.article.appendContent(event);
            jg typewriter = articleDetailFragment.typewriter;
            if (typewriter != null) {
                typewriter.b();
            }
            articleDetailFragment.typewriter = null;
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).errorText, true);
            SkeletonLayout skeleton = articleDetailFragment.skeletonLayout;
            if (skeleton == null) {
                ir.P("mSkeleton");
                throw null;
            }
            // Reveal the real content underneath the skeleton.
            skeleton.g = false;
            // Children are made visible again and the mask released only when the skeleton has
            // content to reveal.
            if (skeleton.getChildCount() > 0) {
                ArrayList children = a8.z(skeleton);
                int size = children.size();
                int index = 0;
                while (index < size) {
                    Object child = children.get(index);
                    index++;
                    ((View) child).setVisibility(0);
                }
                j70 mask = skeleton.f;
                if (mask != null) {
                    mask.e();
                }
                skeleton.f = null;
            }
            fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).skeletonBinding.container, true);
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).countText, true);
            fi0.e(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).subtitleText, true);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getText(((SSEArticleData.Text) event).getText(), this.inImage.element));
            this.inCitation.element = false;
            this.inImage.element = false;
            String text = ((StringBuffer) this.textBuffer.element).toString();
            ir.k(text, "toString(...)");
            articleDetailFragment.renderMarkdown(text);
        } else if (event instanceof SSEArticleData.Image) {
            this.article.appendContent(event);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getImageText(((SSEArticleData.Image) event).getImage(), this.inImage.element));
            this.inCitation.element = false;
            // Marks that the latest chunk was an image for the next chunk's rendering.
            this.inImage.element = true;
            String text2 = ((StringBuffer) this.textBuffer.element).toString();
            ir.k(text2, "toString(...)");
            articleDetailFragment.renderMarkdown(text2);
        } else if (event instanceof SSEArticleData.Citation) {
            this.article.appendContent(event);
            ((StringBuffer) this.textBuffer.element).append(articleDetailFragment.getMarkdownRender().getCitationText(((SSEArticleData.Citation) event).getCitation(), this.inCitation.element));
            this.inCitation.element = true;
            this.inImage.element = false;
            String text3 = ((StringBuffer) this.textBuffer.element).toString();
            ir.k(text3, "toString(...)");
            articleDetailFragment.renderMarkdown(text3);
        } else if (event instanceof SSEArticleData.Video) {
            this.videos.add(((SSEArticleData.Video) event).getVideo());
        } else if (event instanceof SSEArticleData.Strategy) {
            this.strategies.add(((SSEArticleData.Strategy) event).getStrategy());
        } else if (event instanceof SSEArticleData.Forum) {
            this.forums.add(((SSEArticleData.Forum) event).getForum());
        } else {
            v20 received = this.docIdReceived;
            // Marks the stream as having produced a document; End uses this to decide success.
            if (event instanceof SSEArticleData.CurrentDoc) {
                received.element = true;
                SSEArticleData.CurrentDoc currentDoc = (SSEArticleData.CurrentDoc) event;
                String id = currentDoc.getId();
                BaseBundle arguments = articleDetailFragment.getArguments();
                if (arguments != null) {
                    // Stored in the arguments as well so a recreated fragment keeps the new id.
                    arguments.putString("article_id", id);
                }
                articleDetailFragment.articleId = id;
                this.article.setId(currentDoc.getId());
                this.article.setTitle(currentDoc.getTitle());
                // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
                this.article.setUpdateTime(System.currentTimeMillis() / 1000);
            } else {
                y20 errorRef = this.errorMessage;
                // Final pass: renders the full markdown, stops auto-scroll, and swaps in the
                // collected lists. Empty sections are hidden, user scrolling is restored and each
                // list returns to the top.
                if (event instanceof SSEArticleData.End) {
                    MarkdownRender render = articleDetailFragment.getMarkdownRender();
                    TextView contentView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).countText;
                    String content = ((StringBuffer) this.textBuffer.element).toString();
                    ir.k(content, "toString(...)");
                    render.setMarkdown(contentView, content, true);
                    is videoTask = (is) this.videoJob.element;
                    if (videoTask != null) {
                        videoTask.b(null);
                    }
                    is strategyTask = (is) this.strategyJob.element;
                    if (strategyTask != null) {
                        strategyTask.b(null);
                    }
                    is forumTask = (is) this.forumJob.element;
                    if (forumTask != null) {
                        forumTask.b(null);
                    }
                    this.article.getAbout().replaceVideos(this.videos);
                    this.article.getAbout().replaceStrategies(this.strategies);
                    this.article.getAbout().replaceForums(this.forums);
                    fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).headerLayout, this.article.getAbout().isAboutEmpty());
                    fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoLayout, this.videos.isEmpty());
                    fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionLayout, this.strategies.isEmpty());
                    fi0.a(((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).loadingLayout, this.forums.isEmpty());
                    RecyclerView.Adapter adapter7 = articleDetailFragment.videoAdapter;
                    if (adapter7 != null) {
                        adapter7.notifyDataSetChanged();
                    }
                    RecyclerView.Adapter adapter8 = articleDetailFragment.strategyAdapter;
                    if (adapter8 != null) {
                        adapter8.notifyDataSetChanged();
                    }
                    RecyclerView.Adapter adapter9 = articleDetailFragment.forumAdapter;
                    if (adapter9 != null) {
                        adapter9.notifyDataSetChanged();
                    }
                    SNRecyclerView videoListView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).videoList;
                    videoListView.setUserScrollEnabled(true);
                    RecyclerView.LayoutManager layoutManager = videoListView.getLayoutManager();
                    FixedGridLayoutManager fixedGridLayoutManager = layoutManager instanceof FixedGridLayoutManager ? (FixedGridLayoutManager) layoutManager : null;
                    if (fixedGridLayoutManager != null) {
                        // The video list returns to a two-column grid once streaming ends.
                        fixedGridLayoutManager.setSpanCount(2);
                    }
                    videoListView.scrollToPosition(0);
                    SNRecyclerView questionListView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).questionList;
                    questionListView.setUserScrollEnabled(true);
                    questionListView.scrollToPosition(0);
                    SNRecyclerView relatedListView = ((FragmentArticleDetailBinding) articleDetailFragment.getBinding()).relatedList;
                    relatedListView.setUserScrollEnabled(true);
                    relatedListView.scrollToPosition(0);
                    // Success depends only on whether CurrentDoc arrived, not on whether an Error
                    // event was seen.
                    if (received.element) {
                        AskArticleViewModel viewModel = articleDetailFragment.getViewModel();
                        ArticleDetail articleDetail = this.article;
                        viewModel.getClass();
                        viewModel.commentResult.setValue(articleDetail);
                        BaseBundle arguments2 = articleDetailFragment.getArguments();
                        if (arguments2 != null) {
                            arguments2.putString("detail_type", "detail_type_article");
                        }
                        articleDetailFragment.detailType = "detail_type_article";
                    } else {
                        AskArticleViewModel viewModel2 = articleDetailFragment.getViewModel();
                        String errorText = (String) errorRef.element;
                        viewModel2.getClass();
                        ir.l(errorText, "error");
                        MutableLiveData mutableLiveData = viewModel2.replyListResult;
                        mutableLiveData.setValue(errorText);
                        // Resetting to null right away keeps a later observer from receiving the
                        // same error again.
                        mutableLiveData.setValue(null);
                    }
                } else if (event instanceof SSEArticleData.Error) {
                    String error = ((SSEArticleData.Error) event).getError();
                    // A missing error message is stored as an empty string so End posts a non-null
                    // value.
                    if (error == null) {
                        error = "";
                    }
                    errorRef.element = error;
                }
            }
        }
        return se0.a;
    }
}
