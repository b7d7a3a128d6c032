/*
 * Handles one click in a way chosen by kind, using three object slots whose meaning depends on
 * that kind. Kinds 0 and 1 open the problem-report screen for an article comment or a reply to
 * one. Kind 2 looks up the adapter item at the holder's current position. Kind 3 closes a
 * permission rationale dialog and asks for the same permissions again. Any other kind expands or
 * collapses a video chapter section. Nothing is checked when the handler is built, so slots that
 * hold the wrong types only fail, with a ClassCastException, when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentListAdapter;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentReplyListAdapter;
import com.welbevel.cangjingge.biz.ask.video.VideoChapterAdapter;
import com.welbevel.cangjingge.entity.article.ArticleComment;
import com.welbevel.cangjingge.entity.article.ArticleCommentReply;
import com.welbevel.cangjingge.entity.article.VideoSectionSummary;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Fixed when the handler is built; values 0 to 3 have their own branches in onClick, and any
     * other value falls through to the section toggle.
     */
    public final int kind;

    /**
     * Slot contents by kind: for 0 and 1, the item view, the list adapter and the comment or
     * reply; for 2, the view holder, the adapter and the item provider; for 3, the dialog, the
     * chain task and the permission list; otherwise, the section, the item provider and the view
     * holder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In the argument order, kind sits between second and third, so callers must pass the two
     * leading slots, then kind, then the last slot.
     */
    public ClickHandler2(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always kind 3. permissionOptions is not stored.
     */
    public ClickHandler2(RationaleDialog permissionDialog, ChainTask permissionCallback, List list, PermissionBuilder permissionOptions) {
        this.kind = 3;
        this.first = permissionDialog;
        this.second = permissionCallback;
        this.third = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                View itemView = (View) this.first;
                ArticleCommentListAdapter articleCommentListAdapter = (ArticleCommentListAdapter) this.second;
                ArticleComment articleComment = (ArticleComment) this.third;
                // The context comes from the stored item view, not from the clicked view passed to
                // onClick.
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The report is keyed by two ids: the adapter's articleId and the comment's own
                // id.
                ReportProblemStarter.startReportProblem(context, articleCommentListAdapter.articleId, articleComment.getId());
            } return;

            case 1: {
                View itemView = (View) this.first;
                ArticleCommentReplyListAdapter articleCommentReplyListAdapter = (ArticleCommentReplyListAdapter) this.second;
                ArticleCommentReply articleCommentReply = (ArticleCommentReply) this.third;
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Same as kind 0, but the second id is the reply's id, so a reply is reported
                // under the article that holds it.
                ReportProblemStarter.startReportProblem(context, articleCommentReplyListAdapter.articleId, articleCommentReply.getId());
            } return;

            case 2: {
                BaseViewHolder viewHolder = (BaseViewHolder) this.first;
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter) this.second;
                BaseItemProvider itemProvider = (BaseItemProvider) this.third;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(multiAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemProvider, "$provider");
                // The position is read at click time, so it reflects moves since binding; a holder
                // that is no longer bound reports NO_POSITION, and the guard keeps getData().get
                // from being called with -1, which would throw.
                int position = viewHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    multiAdapter.getData().get(position);
                }
            } return;

            case 3: {
                RationaleDialog permissionDialog = (RationaleDialog) this.first;
                ChainTask permissionCallback = (ChainTask) this.second;
                List list = (List) this.third;
                Intrinsics.checkNotNullParameter(list, "$permissions");
                permissionDialog.dismiss();
                // The list captured at construction is handed back unchanged, so the permissions
                // asked for again are exactly those the dialog was shown for.
                permissionCallback.requestAgain(list);
            } return;

            // Every other kind toggles a video section: collapse when it is expanded, expand
            // otherwise. If the adapter reference is missing or cleared, or the adapter is not a
            // VideoChapterAdapter, the click does nothing.
            default: {
                VideoSectionSummary section = (VideoSectionSummary) this.first;
                BaseItemProvider clickBinder = (BaseItemProvider) this.second;
                BaseViewHolder viewHolder = (BaseViewHolder) this.third;
                if (section.isExpanded()) {
                    BaseProviderMultiAdapter baseProviderMultiAdapter = clickBinder.getAdapter();
                    BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) (baseProviderMultiAdapter instanceof BaseNodeAdapter ? baseProviderMultiAdapter : null);
                    VideoChapterAdapter videoChapterAdapter = (VideoChapterAdapter) (baseNodeAdapter instanceof VideoChapterAdapter ? baseNodeAdapter : null);
                    if (videoChapterAdapter != null) {
                        // As in the expand branch, the position comes from the holder at click
                        // time, and updateExpandState runs only after the node list has changed.
                        videoChapterAdapter.collapse(viewHolder.getBindingAdapterPosition());
                        videoChapterAdapter.updateExpandState();
                    }
                } else {
                    BaseProviderMultiAdapter baseProviderMultiAdapter = clickBinder.getAdapter();
                    BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) (baseProviderMultiAdapter instanceof BaseNodeAdapter ? baseProviderMultiAdapter : null);
                    VideoChapterAdapter videoChapterAdapter = (VideoChapterAdapter) (baseNodeAdapter instanceof VideoChapterAdapter ? baseNodeAdapter : null);
                    if (videoChapterAdapter != null) {
                        videoChapterAdapter.expand(viewHolder.getBindingAdapterPosition());
                        videoChapterAdapter.updateExpandState();
                    }
                }
            } return;
        }
    }
}
