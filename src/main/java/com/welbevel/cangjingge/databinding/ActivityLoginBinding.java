/*
 * Binds the login layout, in which three included sub-layouts are each wrapped in their own
 * binding by that type's bind method. inflate is the only builder here. It inflates activity_login
 * without a parent and looks up each required child by id, in a fixed order. It either returns the
 * complete binding or throws, naming the first id it could not find.
 */
package com.welbevel.cangjingge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

/**
 * Binding for the login screen layout activity_login: a back button over three included panels.
 * The nickname panel (include_nickname) is also reachable as nicknameLayout, the name
 * TextChangeAction reads; both hold the same nested binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LayoutCodeVerifyBinding includeCodeVerify;
    public final LayoutLoginSetNicknameBinding includeNickname;
    public final LayoutLoginSetNicknameBinding nicknameLayout;
    public final LayoutLoginSignUpBinding includePhoneInput;
    public final AppCompatImageView mBackBtn;

    public ActivityLoginBinding(LinearLayout rootView, LayoutCodeVerifyBinding includeCodeVerify,
            LayoutLoginSetNicknameBinding includeNickname, LayoutLoginSignUpBinding includePhoneInput,
            AppCompatImageView mBackBtn) {
        this.rootView = rootView;
        this.includeCodeVerify = includeCodeVerify;
        this.includeNickname = includeNickname;
        this.nicknameLayout = includeNickname;
        this.includePhoneInput = includePhoneInput;
        this.mBackBtn = mBackBtn;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is left unattached, and the layout_
        // attributes on its root element are not resolved against a parent.
        View rootView = inflater.inflate(R.layout.activity_login, null, false);
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Only the return
        // at the end of the block avoids it.
        missingId: {
            id = R.id.include_code_verify;
            View includeCodeVerify = ViewBindings.findChildViewById(rootView, id);
            if (includeCodeVerify == null) {
                break missingId;
            }
            // Each nested binding is built right after its view is found and before the next id is
            // looked up.
            LayoutCodeVerifyBinding binding_includeCodeVerify = LayoutCodeVerifyBinding.bind(includeCodeVerify);

            id = R.id.include_nickname;
            View includeNickname = ViewBindings.findChildViewById(rootView, id);
            if (includeNickname == null) {
                break missingId;
            }
            LayoutLoginSetNicknameBinding binding_includeNickname = LayoutLoginSetNicknameBinding.bind(includeNickname);

            id = R.id.include_phone_input;
            View includePhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (includePhoneInput == null) {
                break missingId;
            }
            LayoutLoginSignUpBinding binding_includePhoneInput = LayoutLoginSignUpBinding.bind(includePhoneInput);

            id = R.id.mBackBtn;
            // The generic lookup casts the found view to AppCompatImageView, so a view of another
            // type under this id fails with ClassCastException, not the missing-view error.
            AppCompatImageView mBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackBtn == null) {
                break missingId;
            }

            return new ActivityLoginBinding((LinearLayout) rootView, binding_includeCodeVerify, binding_includeNickname,
                    binding_includePhoneInput, mBackBtn);
        }
        // Example: if include_nickname is absent, id still holds R.id.include_nickname.
        // getResourceName gives its full name in package:type/entry form, and the message becomes
        // "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
