/*
 * Plays one Bilibili video in a WebView through the site's embeddable player page, with a chapter
 * list that can be expanded or collapsed as a whole. The video comes from videoLazy, which
 * initView reads for the title and buildUrl reads for the query parameters. initView sets up the
 * WebView and its clients, loads the player at time 0 and wires the clicks, and initData starts a
 * loading coroutine. The WebView and chromeClient are shared with the lifecycle methods, which
 * pass pause and resume to the WebView and tear both down in onDestroy.
 */
package com.welbevel.cangjingge.biz.ask.video;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityBilibiliVideoPlayerBinding;
import com.welbevel.cangjingge.entity.article.ArticleVideo;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.VideoPlayerClickListener;
import unnamed.ActivityWebViewClient;
import unnamed.CoroutineLauncher;
import unnamed.VideoChromeClient;
import unnamed.VideoInfoProvider;
import unnamed.VideoPlayerLoadCoroutine;

public final class BilibiliVideoPlayerActivity
    extends BaseActivity<ActivityBilibiliVideoPlayerBinding, BaseViewModel> {

  public final String title = "B站视频播放";
  /**
   * Created in the constructor but evaluated only on the first getVideo call, so the provider runs
   * at most once per activity.
   */
  public final Lazy videoLazy;
  /**
   * Kept so onDestroy can reach it. It is null before initView sets it and after onDestroy clears
   * it.
   */
  public VideoChromeClient chromeClient;
  /**
   * Read by setChaptersExpanded, and the walk over chapters is skipped while this is null.
   */
  public VideoChapterAdapter chapterAdapter;
  public boolean chapterExpanded = true;

  public BilibiliVideoPlayerActivity() {
    videoLazy = LazyKt.lazy(
        new VideoInfoProvider(this, 0));
  }

  @Override
  public final String getScreenName() {
    return title;
  }

  @Override
  public final ActivityBilibiliVideoPlayerBinding inflateBinding() {
    // Inflated with no parent and not attached. The root is cast to ConstraintLayout when the
    // binding is built.
    View view = getLayoutInflater().inflate(R.layout.activity_bilibili_video_player, null, false);
    // viewId always holds the ID being looked up, so when a lookup returns null the nested checks
    // fall through with that first missing ID still in viewId.
    int viewId = R.id.emptyBgIV;
    AppCompatImageView emptyBgIV = ViewBindings.findChildViewById(view, viewId);
    if (emptyBgIV != null) {
      viewId = R.id.emptyIV;
      AppCompatImageView emptyIV = ViewBindings.findChildViewById(view, viewId);
      if (emptyIV != null) {
        viewId = R.id.emptyTV;
        TextView emptyTV = ViewBindings.findChildViewById(view, viewId);
        if (emptyTV != null) {
          viewId = R.id.jumpTV;
          TextView jumpTV = ViewBindings.findChildViewById(view, viewId);
          if (jumpTV != null) {
            viewId = R.id.mChapterGroup;
            Group mChapterGroup = ViewBindings.findChildViewById(view, viewId);
            if (mChapterGroup != null) {
              viewId = R.id.mChapterRV;
              RecyclerView mChapterRV = ViewBindings.findChildViewById(view, viewId);
              if (mChapterRV != null) {
                viewId = R.id.mCloseBtn;
                AppCompatImageView mCloseBtn = ViewBindings.findChildViewById(view, viewId);
                if (mCloseBtn != null) {
                  viewId = R.id.mEmptyView;
                  ConstraintLayout mEmptyView = ViewBindings.findChildViewById(view, viewId);
                  if (mEmptyView != null) {
                    viewId = R.id.mExpandIV;
                    AppCompatImageView mExpandIV = ViewBindings.findChildViewById(view, viewId);
                    if (mExpandIV != null) {
                      viewId = R.id.mExpandTV;
                      TextView mExpandTV = ViewBindings.findChildViewById(view, viewId);
                      if (mExpandTV != null) {
                        viewId = R.id.mExpandView;
                        LinearLayout mExpandView = ViewBindings.findChildViewById(view, viewId);
                        if (mExpandView != null) {
                          viewId = R.id.mIndicatorContainer;
                          FrameLayout mIndicatorContainer = ViewBindings.findChildViewById(view, viewId);
                          if (mIndicatorContainer != null) {
                            viewId = R.id.mSourceTV;
                            TextView mSourceTV = ViewBindings.findChildViewById(view, viewId);
                            if (mSourceTV != null) {
                              viewId = R.id.mSourceView;
                              FrameLayout mSourceView = ViewBindings.findChildViewById(view, viewId);
                              if (mSourceView != null) {
                                viewId = R.id.mTitleBar;
                                ConstraintLayout mTitleBar = ViewBindings.findChildViewById(view, viewId);
                                if (mTitleBar != null) {
                                  viewId = R.id.mTitleTv;
                                  TextView mTitleTv = ViewBindings.findChildViewById(view, viewId);
                                  if (mTitleTv != null) {
                                    viewId = R.id.mWebView;
                                    WebView mWebView = ViewBindings.findChildViewById(view, viewId);
                                    if (mWebView != null) {
                                      return new ActivityBilibiliVideoPlayerBinding((ConstraintLayout) view, mChapterGroup, mChapterRV, mCloseBtn, mEmptyView, mExpandIV, mExpandTV, mExpandView, mIndicatorContainer, mSourceView, mTitleTv, mWebView);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if the layout lacks mExpandTV, viewId is R.id.mExpandTV here and the message
    // carries that resource name.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onDestroy() {
    // Lets the chrome client end any custom view before the WebView it was given is destroyed. The
    // null check covers a destroy that comes before initView.
    if (chromeClient != null) {
      chromeClient.onHideCustomView();
    }

    chromeClient = null;
    // After destroy, none of the WebView's methods should be called.
    getBinding().mWebView.destroy();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    getBinding().mWebView.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    getBinding().mWebView.onResume();
  }

  @Override
  public final void initData() {
    CoroutineLauncher.launch(this, null, new VideoPlayerLoadCoroutine(this, null), 3);
  }

  @Override
  public final void initView() {
    // getVideo evaluates videoLazy here if it has not run yet.
    getBinding().mTitleTv.setText(getVideo().getTitle());
    // One listener class serves the close button, the source view and the expand row, told apart
    // by its second argument.
    getBinding().mCloseBtn.setOnClickListener(new VideoPlayerClickListener(this, 0));
    getBinding().mSourceView.setOnClickListener(new VideoPlayerClickListener(this, 1));
    WebView webView = getBinding().mWebView;
    WebSettings settings = webView.getSettings();
    // The wide viewport plus overview mode lays the page out at its declared viewport width and
    // then zooms out to fit the screen.
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setJavaScriptEnabled(true);
    // Without this, the autoplay=true parameter from buildUrl could not start playback before the
    // user taps.
    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    settings.setDomStorageEnabled(true);
    // Built-in zoom is off, so the display-controls setting has no effect and is kept off as well.
    settings.setBuiltInZoomControls(false);
    settings.setDisplayZoomControls(false);
    webView.setWebViewClient(new ActivityWebViewClient(this, 1));
    // The client is stored in the field in the same step so onDestroy can reach it.
    webView.setWebChromeClient(this.chromeClient = new VideoChromeClient(this, webView));
    // Playback starts from time 0, because buildUrl turns its argument into the t parameter.
    webView.loadUrl(buildUrl(0));
    RecyclerView chapterRV = getBinding().mChapterRV;
    chapterRV.setHasFixedSize(true);
    chapterRV.setLayoutManager(new LinearLayoutManager(this));
    getBinding().mExpandView.setOnClickListener(new VideoPlayerClickListener(this, 2));
  }

  public final ArticleVideo getVideo() {
    // The lazy value is untyped, so it is cast to ArticleVideo, and a value of any other type
    // would throw ClassCastException.
    return (ArticleVideo) this.videoLazy.getValue();
  }

  /**
   * Values are appended without URL encoding. Example: bvid abc, page parameter 2 and time 90
   * append bvid=abc&p=2&t=90& before the fixed flags.
   */
  public final String buildUrl(int time) {
    StringBuilder url = new StringBuilder("https://player.bilibili.com/player.html?");
    url.append("bvid=" + getVideo().getBvid() + "&");
    // A non-null page parameter is sent as p and the cid is left out. The cid is sent only when
    // the page parameter is null.
    Integer pageParam = getVideo().decodeVideoPageParam();
    if (pageParam != null) {
      url.append("p=" + pageParam + "&");
    } else {
      url.append("cid=" + getVideo().getCid() + "&");
    }

    url.append("t=" + time + "&");
    url.append("danmakuClosed=true&autoplay=true&noToast=true");
    return url.toString();
  }

  /**
   * The label and arrow are updated for either state on every call. The adapter walk runs only
   * when animate is true and chapterAdapter is set, so with animate false only the header changes.
   */
  public final void setChaptersExpanded(boolean expanded, boolean animate) {
    this.chapterExpanded = expanded;
    // position indexes the adapter's flat data, whose size changes as nodes are expanded or
    // collapsed.
    int position = 0;
    if (expanded) {
      getBinding().mExpandTV.setText(this.getString(R.string.collapse_chapter));
      getBinding().mExpandIV.setImageResource(R.drawable.ic_arrow_up);
      if (animate) {
        VideoChapterAdapter adapter = this.chapterAdapter;
        if (adapter != null) {
          int count;
          // The body runs before the size check, so position 0 is used even if the data is empty.
          // A positive count from expand moves position past that many rows; anything else moves
          // it by one. The data size is read again on each pass.
          do {
            // skip over the children that were just expanded
            count = adapter.expand(position, true, true, null);
            if (count > 0) {
              position += count;
            } else {
              ++position;
            }
          } while (position < adapter.getData().size());
        }
      }
    } else {
      getBinding().mExpandTV.setText(this.getString(R.string.expand_chapter));
      getBinding().mExpandIV.setImageResource(R.drawable.ic_arrow_down);
      if (animate) {
        VideoChapterAdapter adapter = this.chapterAdapter;
        if (adapter != null) {
          // Calls collapse once for each position from 0 upward and reads the size again on each pass.
          // Like the loop above, it runs once even on an empty list.
          do {
            // Collapsing removes that node's child rows from the flat data, so the next section
            // moves up toward the next position.
            adapter.collapse(position, true, true, null);
            ++position;
          } while (position < adapter.getData().size());
        }
      }
    }

  }
}
