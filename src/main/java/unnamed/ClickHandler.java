/*
 * Dispatches a view click by kind, reading target and extra as a pair of objects whose types
 * depend on that kind. Kinds 0 to 2 route a list row click to a BRVAH binder, provider or quick
 * adapter. Kinds 3 and 4 run a dialog action and then dismiss the dialog. Kind 5 opens the ask
 * screen for a trending search, 6 runs a snackbar action, and 7 and 8 pass a chapter node to the
 * VideoChapterAdapter callback. Any other kind shows the write-comment type menu, and a kind
 * paired with objects of other types throws ClassCastException on click.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.comment.WriteCommentDialog;
import com.welbevel.cangjingge.biz.ask.video.VideoChapterAdapter;
import com.welbevel.cangjingge.entity.search.SearchTrending;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 8 falls to the comment-menu branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Stays null unless case 7 or 8 finds a VideoChapterAdapter, so those branches can test it
        // once.
        VideoChapterAdapter adapter = null;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder holder = (BaseViewHolder) target;
                BaseBinderAdapter binderAdapter = (BaseBinderAdapter) extra;
                Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                // NO_POSITION means the holder is no longer bound, so the
                // click is ignored.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Binding positions count header views but the data list does not: with one
                    // header, a click at position 3 reads data item 2.
                    int binderPosition = holder.getBindingAdapterPosition() - binderAdapter.getHeaderLayoutCount();
                    // The binder is looked up by the row's view type, so each type's own binder
                    // receives the click, view, item and data index.
                    binderAdapter.getItemBinder(holder.getItemViewType()).onClick((BaseViewHolder) holder, view, binderAdapter.getData().get(binderPosition), binderPosition);
                }
                return;
            case 1:
                RecyclerView.ViewHolder providerHolder = (BaseViewHolder) target;
                BaseProviderMultiAdapter providerAdapter = (BaseProviderMultiAdapter) extra;
                Intrinsics.checkNotNullParameter(providerHolder, "$viewHolder");
                int bindingAdapterPosition = providerHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    int itemViewType = providerHolder.getItemViewType();
                    BaseItemProvider provider = itemProviderOf(providerAdapter, itemViewType);
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    providerAdapter.getData().get(bindingAdapterPosition);
                    provider.getClass();
                }
                return;
            case 2:
                RecyclerView.ViewHolder quickHolder = (BaseViewHolder) target;
                BaseQuickAdapter quickAdapter = (BaseQuickAdapter) extra;
                Intrinsics.checkNotNullParameter(quickHolder, "$viewHolder");
                // Unlike kind 0, the position handed to the listener is the raw binding position,
                // with no header offset.
                int quickPosition = quickHolder.getBindingAdapterPosition();
                if (quickPosition != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // With no listener registered the click is dropped.
                    OnItemClickListener listener = quickAdapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(quickAdapter, view, quickPosition);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                BackgroundTask task = (BackgroundTask) target;
                PlainDialog dialog = (PlainDialog) extra;
                String token = UserSession.token;
                // Makes PREF_BIZ the current AppPrefs file, caching its SharedPreferences and
                // editor, before the consent flag is stored; when it is already current the switch
                // is skipped.
                if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
                    SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
                    AppPrefs.sharedPreferences = sharedPreferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    AppPrefs.editor = sharedPreferences.edit();
                    AppPrefs.prefsName = "PREF_BIZ";
                }
                // The privacy agreement is recorded before the follow-up task runs and the dialog
                // closes.
                AppUtils.putPref(Boolean.TRUE, "AGREE_PRIVACY");
                task.invoke();
                dialog.dismiss();
                return;
            case 4:
                Callback callback = (Callback) target;
                PlainDialog plainDialog = (PlainDialog) extra;
                // The callback runs before the dialog is dismissed.
                callback.invoke();
                plainDialog.dismiss();
                return;
            case 5:
                MainActivity activity = (MainActivity) target;
                SearchTrending trending = (SearchTrending) extra;
                // Opens the ask screen from the main activity with the trending entry's game,
                // title and id.
                Navigator.openAsk(activity, trending.getGame(), trending.getTitle(), trending.getId());
                return;
            // Runs the snackbar's action listener with the clicked view, then dismisses the
            // snackbar.
            case 6:
                ((View.OnClickListener) extra).onClick(view); ((Snackbar) target).dismiss();
                return;
            case 7:
                BaseItemProvider chapterProvider = (BaseItemProvider) target;
                BaseNode item = (BaseNode) extra;
                // The provider holds its adapter weakly. If it is missing, cleared or not a
                // VideoChapterAdapter, or has no callback, the click does nothing.
                providerAdapter = chapterProvider.getAdapter();
                BaseNodeAdapter nodeAdapter;
                // Anything that is not a BaseNodeAdapter, including a null adapter, ends as null
                // here.
                if (providerAdapter instanceof BaseNodeAdapter) {
                    nodeAdapter = (BaseNodeAdapter) providerAdapter;
                } else {
                    nodeAdapter = null;
                }
                if (nodeAdapter instanceof VideoChapterAdapter) {
                    adapter = (VideoChapterAdapter) nodeAdapter;
                }
                if (adapter != null) {
                    Function1 itemCallback = adapter.itemCallback;
                    if (itemCallback != null) {
                        itemCallback.invoke(item);
                        return;
                    }
                    return;
                }
                return;
            // Same routing as kind 7: the node reaches the VideoChapterAdapter callback only when
            // both exist.
            case 8:
                BaseItemProvider altProvider = (BaseItemProvider) target;
                BaseNode altItem = (BaseNode) extra;
                BaseProviderMultiAdapter altProviderAdapter = altProvider.getAdapter();
                BaseNodeAdapter altNodeAdapter;
                if (altProviderAdapter instanceof BaseNodeAdapter) {
                    altNodeAdapter = (BaseNodeAdapter) altProviderAdapter;
                } else {
                    altNodeAdapter = null;
                }
                if (altNodeAdapter instanceof VideoChapterAdapter) {
                    adapter = (VideoChapterAdapter) altNodeAdapter;
                }
                if (adapter != null) {
                    Function1 altItemCallback = adapter.itemCallback;
                    if (altItemCallback != null) {
                        altItemCallback.invoke(altItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                View anchor = (LinearLayout) target;
                WriteCommentDialog writeDialog = (WriteCommentDialog) extra;
                // The menu anchors to the clicked layout and uses its context.
                PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
                menu.inflate(R.menu.menu_write_comment_type);
                // Menu icons are shown even though a popup menu hides them by default.
                menu.setForceShowIcon(true);
                // Menu choices go to ArticleClickHandler kind 6 together with the write dialog and
                // the anchor.
                menu.setOnMenuItemClickListener(new ArticleClickHandler(6, writeDialog, anchor));
                menu.show();
                return;
        }
    }

    /**
     * The adapter's provider for a view type. BRVAH keeps getItemProvider protected, so it is
     * reached by reflection; null when there is none.
     */
    private static BaseItemProvider itemProviderOf(BaseProviderMultiAdapter adapter, int viewType) {
        try {
            Method getter = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            getter.setAccessible(true);
            return (BaseItemProvider) getter.invoke(adapter, viewType);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
