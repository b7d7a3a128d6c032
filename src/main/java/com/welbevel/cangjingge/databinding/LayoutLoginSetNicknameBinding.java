/*
 * Holds the nickname panel's views and builds itself from an inflated panel through bind. bind
 * looks up the enter button, the nickname field and the random-nickname view in that order and
 * throws naming the first one absent. Otherwise it casts the root to LinearLayout, which getRoot
 * later returns.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

/**
 * Binding for the nickname panel of the login screen, layout layout_login_set_nickname, included
 * in activity_login as include_nickname. The nickname field (id mNicknameEt) is reachable as
 * mNicknameEt and, for TextChangeAction, nicknameInput; both hold the same view.
 */
public final class LayoutLoginSetNicknameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView mEnterAppBtn;
    public final EditText mNicknameEt;
    public final EditText nicknameInput;
    public final TextView mRandomNicknameView;

    /**
     * One EditText is stored under both nickname names, so a watcher added through nicknameInput
     * reacts to text typed into mNicknameEt. The two fields never hold different views.
     */
    public LayoutLoginSetNicknameBinding(LinearLayout rootView, TextView mEnterAppBtn, EditText mNicknameEt,
            TextView mRandomNicknameView) {
        this.rootView = rootView;
        this.mEnterAppBtn = mEnterAppBtn;
        this.mNicknameEt = mNicknameEt;
        this.nicknameInput = mNicknameEt;
        this.mRandomNicknameView = mRandomNicknameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutLoginSetNicknameBinding bind(View rootView) {
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        // A break skips the return and leaves id at the view that failed. For example, a panel
        // without the random-nickname view reaches the throw with id equal to
        // R.id.mRandomNicknameView.
        missingId: {
            id = R.id.mEnterAppBtn;
            TextView mEnterAppBtn = ViewBindings.findChildViewById(rootView, id);
            if (mEnterAppBtn == null) {
                break missingId;
            }
            id = R.id.mNicknameEt;
            EditText mNicknameEt = ViewBindings.findChildViewById(rootView, id);
            if (mNicknameEt == null) {
                break missingId;
            }
            id = R.id.mRandomNicknameView;
            TextView mRandomNicknameView = ViewBindings.findChildViewById(rootView, id);
            if (mRandomNicknameView == null) {
                break missingId;
            }
            return new LayoutLoginSetNicknameBinding((LinearLayout) rootView, mEnterAppBtn, mNicknameEt,
                    mRandomNicknameView);
        }
        // The message carries the layout id's full resource name. A missing nickname field is
        // therefore reported as id/mNicknameEt, even though TextChangeAction knows it as
        // nicknameInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
