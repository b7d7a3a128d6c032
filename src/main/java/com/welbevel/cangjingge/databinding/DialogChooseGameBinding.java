/*
 * Keeps direct references to the game chooser's views, and getRoot returns the outer LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the game chooser sheet, layout dialog_choose_game. gameRV is the list (id
 * mGamesRV), clearButton the clear icon of the search box (id mClearIV). The search box (id
 * mSearchET) is reachable as both searchET and searchInput, the two names the callers use.
 */
public final class DialogChooseGameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView clearButton;
    public final RecyclerView gameRV;
    public final EditText searchET;
    public final EditText searchInput;

    /**
     * Only one EditText is taken and it fills both searchET and searchInput. A listener or text
     * set through either name acts on the same box, and the two fields can never differ.
     */
    public DialogChooseGameBinding(LinearLayout rootView, AppCompatImageView clearButton, RecyclerView gameRV,
            EditText searchET) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.gameRV = gameRV;
        this.searchET = searchET;
        this.searchInput = searchET;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
