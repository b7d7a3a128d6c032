/*
 * Ties the game list of a ChooseGameDialog to its search field, acting only when a finger drag
 * begins. The dialog's binding is looked up on each event rather than held, so the listener needs
 * only the dialog, and the dialog's views need to exist only once scrolling starts.
 */
package com.welbevel.cangjingge.biz.search;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.databinding.DialogChooseGameBinding;

import unnamed.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseGameScrollListener extends RecyclerView.OnScrollListener {

    public final ChooseGameDialog dialog;

    public ChooseGameScrollListener(ChooseGameDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * The keyboard is dismissed when a drag starts, so it does not cover the game list
     * while the user scrolls.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Flings and scrolls started from code reach SETTLING without DRAGGING and so do not touch
        // focus or keyboard.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ChooseGameDialog dialog = this.dialog;
            DialogChooseGameBinding binding1 = dialog.binding;
            Intrinsics.checkNotNull(binding1);
            binding1.searchET.clearFocus();
            DialogChooseGameBinding binding2 = dialog.binding;
            // Both reads of the binding go through checkNotNull, so a drag while the binding is
            // null throws before the keyboard call.
            Intrinsics.checkNotNull(binding2);
            AppPrefs.hideKeyboard(binding2.searchET);
        }
    }
}
