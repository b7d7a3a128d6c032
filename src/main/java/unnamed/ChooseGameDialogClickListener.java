/*
 * Handles clicks on the game-choosing dialog, with mode fixed at construction picking the action.
 * Mode 0 only dismisses. Mode 1 reports a null game to the dialog's onGameChosen callback, posts a
 * ChooseGameEvent with null when showRecent is set, then dismisses. Any other mode clears the
 * search input and leaves the dialog open. The dialog's fields are read at click time, so whatever
 * callback and flag it holds then are used.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.databinding.DialogChooseGameBinding;
import com.welbevel.cangjingge.entity.event.ChooseGameEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseGameDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseGameDialog dialog;

    public ChooseGameDialogClickListener(ChooseGameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ChooseGameDialog chooseGameDialog = this.dialog;
        switch (mode) {
            case 0:
                chooseGameDialog.dismiss();
                return;
            case 1:
                // The callback is optional; when it is absent, the event post and the dismiss
                // still run.
                Function1 callback = chooseGameDialog.onGameChosen;
                if (callback != null) {
                    callback.invoke(null);
                }
                if (chooseGameDialog.showRecent) {
                    EventBus.getDefault().post(new ChooseGameEvent(null));
                }
                chooseGameDialog.dismiss();
                return;
            default:
                DialogChooseGameBinding dialogChooseGameBinding = chooseGameDialog.binding;
                // The binding must still exist when the click arrives; if it is null, checkNotNull
                // throws instead of clearing the text.
                Intrinsics.checkNotNull(dialogChooseGameBinding);
                dialogChooseGameBinding.searchInput.setText((CharSequence) null);
                return;
        }
    }
}
