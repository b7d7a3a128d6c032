/*
 * Handles list events in the game chooser dialog. Load-more asks the dialog to filter its games
 * again. A tap on a game row passes the game to the dialog's onGameChosen callback, posts a
 * ChooseGameEvent on the default EventBus when showRecent is set, and then dismisses the dialog.
 * Taps on headers, or on rows without a game, do nothing.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.entity.event.ChooseGameEvent;
import com.welbevel.cangjingge.entity.search.ChooseGameSection;
import com.welbevel.cangjingge.entity.search.Game;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

public final class ChooseGameDialogListener implements OnLoadMoreListener, OnItemClickListener {
    public final ChooseGameDialog dialog;

    public ChooseGameDialogListener(ChooseGameDialog chooseGameDialog) {
        this.dialog = chooseGameDialog;
    }

    @Override
    public final void onLoadMore() {
        this.dialog.filterGames();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ChooseGameDialog chooseGameDialog = this.dialog;
        // position indexes the dialog's own sections list, so that list must stay in step with the
        // adapter's data.
        ChooseGameSection chooseGameSection = (ChooseGameSection) chooseGameDialog.sections.get(position);
        if (!chooseGameSection.isHeader() && chooseGameSection.getGame() != null) {
            Game game = chooseGameSection.getGame();
            // The callback is optional. With none set, the event may still be posted and the
            // dialog is still dismissed.
            Function1 listener = chooseGameDialog.onGameChosen;
            if (listener != null) {
                listener.invoke(game);
            }
            if (chooseGameDialog.showRecent) {
                EventBus.getDefault().post(new ChooseGameEvent(game));
            }
            // Dismissal comes after both notifications, so listeners receive the choice while the
            // dialog is still open.
            chooseGameDialog.dismiss();
        }
    }
}
