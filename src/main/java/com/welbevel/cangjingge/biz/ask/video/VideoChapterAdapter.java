/*
 * A two-level node adapter for video chapters, with section rows of VideoSectionSummary and
 * VideoSubSectionSummary rows beneath them. The two node providers registered in the constructor
 * draw these rows. Listener callbacks are public fields that callers assign, and updateExpandState
 * reports through expandStateListener.
 */
package com.welbevel.cangjingge.biz.ask.video;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.welbevel.cangjingge.entity.article.VideoSectionSummary;
import com.welbevel.cangjingge.entity.article.VideoSubSectionSummary;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

import kotlin.jvm.functions.Function1;

import unnamed.VideoChapterSectionProvider;
import unnamed.VideoChapterSubSectionProvider;

public final class VideoChapterAdapter
    extends BaseNodeAdapter {
  public Function1 expandAllListener;
  public Function1 expandStateListener;
  /** Tap on a chapter or sub-chapter row, with its node. */
  public Function1 itemCallback;

  @Override
  public final int getItemType(List<? extends BaseNode> list, int position) {
    BaseNode item = list.get(position);
    // Sections map to type 0, sub-sections to 1, and any other node to -1.
    return item instanceof VideoSectionSummary ? 0 : (item instanceof VideoSubSectionSummary ? 1 : -1);
  }

  // reports when every section is expanded (true) or every section is collapsed (false)
  public final void updateExpandState() {
    boolean allExpanded = true;
    boolean allCollapsed = true;

    // Only section nodes count, and sub-section rows in the flat data are passed over.
    for (Object element : getData()) {
      BaseNode item = (BaseNode) element;
      if (item instanceof VideoSectionSummary) {
        if (((VideoSectionSummary) item).isExpanded()) {
          allCollapsed = false;
        } else {
          allExpanded = false;
        }
      }
    }

    // With no sections at all, both flags stay true and true is reported. A mix of expanded and
    // collapsed sections reports nothing.
    if (allExpanded) {
      Function1 listener = this.expandStateListener;
      if (listener != null) {
        listener.invoke(true);
      }
    } else if (allCollapsed) {
      Function1 listener = this.expandStateListener;
      if (listener != null) {
        listener.invoke(false);
      }
    }

  }

  public VideoChapterAdapter(ArrayList data) {
    super(data);
    addNodeProvider(new VideoChapterSectionProvider());
    addNodeProvider(new VideoChapterSubSectionProvider());
  }
}
