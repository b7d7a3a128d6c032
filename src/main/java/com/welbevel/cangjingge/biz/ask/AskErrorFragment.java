/*
 * Shows one of two empty states, picked by the boolean from isSensitiveLazy. One is a
 * sensitive-word state with a red warning icon; the other is a no-result state with a neutral icon
 * tinted in the text_medium color. In both, the message comes from emptyMessageLazy and is
 * replaced by a string resource when empty. createBinding must find all four views before initView
 * reads them through getBinding.
 */
package com.welbevel.cangjingge.biz.ask;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseFragment;
import com.welbevel.cangjingge.databinding.FragmentAskErrorBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AskErrorLazyInitializer;

/**
 * 空状态/敏感词页
 */
public final class AskErrorFragment extends BaseFragment<FragmentAskErrorBinding> {

    public final String title = "\u641c\u653b\u7565 \u65e0\u5185\u5bb9/\u654f\u611f\u8bcd";

    public final Lazy isSensitiveLazy;

    public final Lazy emptyMessageLazy;

    @Override
    public final String getPageName() {
        return this.title;
    }

    public AskErrorFragment() {
        super();
        this.isSensitiveLazy = LazyKt.lazy(new AskErrorLazyInitializer(this, 0));
        this.emptyMessageLazy = LazyKt.lazy(new AskErrorLazyInitializer(this, 1));
    }

    @Override
    public final FragmentAskErrorBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // id holds the last view looked up, so the exception names the first missing one.
        // mEmptyLayout must exist even though the binding does not keep it.
        View rootView = inflater.inflate(R.layout.fragment_ask_error, container, false);
        // 空状态主图
        int id = R.id.mEmptyBgIV;
        AppCompatImageView emptyBgIV = ViewBindings.findChildViewById(rootView, id);
        if (emptyBgIV != null) {
            // 空状态小图
            id = R.id.mEmptyIV;
            AppCompatImageView emptyIV = ViewBindings.findChildViewById(rootView, id);
            if (emptyIV != null) {
                // 空状态布局
                id = R.id.mEmptyLayout;
                LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                if (emptyLayout != null) {
                    // 空状态说明
                    id = R.id.mTitleTv;
                    TextView titleTV = ViewBindings.findChildViewById(rootView, id);
                    if (titleTV != null) {
                        return new FragmentAskErrorBinding(
                                (ConstraintLayout) rootView, emptyBgIV, emptyIV, titleTV);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        boolean isSensitive = (Boolean) this.isSensitiveLazy.getValue();
        Lazy emptyMessage = this.emptyMessageLazy;
        if (isSensitive) {
            this.getBinding().mEmptyBgIV.setImageResource(R.mipmap.img_empty_person_2);
            TextView mTitleTv = this.getBinding().mTitleTv;
            String text = (String) emptyMessage.getValue();
            // An empty message falls back to the sensitive-input string; any non-empty text from
            // emptyMessageLazy is shown as given.
            if (text.length() == 0) {
                String defaultText = this.getString(R.string.input_text_sensitive);
                Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
                text = defaultText;
            }
            mTitleTv.setText(text);
            AppCompatImageView mEmptyIV = this.getBinding().mEmptyIV;
            // The tint is cleared so the red warning drawable is drawn in its own colors rather
            // than in a tint color.
            mEmptyIV.setImageTintList(null);
            mEmptyIV.setImageResource(R.drawable.ic_warning_red);
        } else {
            this.getBinding().mEmptyBgIV.setImageResource(R.mipmap.img_empty_person);
            TextView mTitleTv = this.getBinding().mTitleTv;
            String text = (String) emptyMessage.getValue();
            // Same fallback rule as the sensitive branch, here to the no-search-result string.
            if (text.length() == 0) {
                String defaultText = this.getString(R.string.no_search_result);
                Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
                text = defaultText;
            }
            mTitleTv.setText(text);
            AppCompatImageView mEmptyIV = this.getBinding().mEmptyIV;
            // The neutral icon is tinted with the text_medium color, resolved from the view's own
            // context.
            mEmptyIV.setImageTintList(ColorStateList.valueOf(mEmptyIV.getContext().getColor(R.color.text_medium)));
            mEmptyIV.setImageResource(R.drawable.ic_sentiment_neutral);
        }
    }
}
