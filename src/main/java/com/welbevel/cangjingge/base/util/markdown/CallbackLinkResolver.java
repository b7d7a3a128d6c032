/*
 * Markwon LinkResolver that passes the text of each clicked link to a stored one-argument
 * function, so link taps are routed into app code. The view is null-checked but not otherwise
 * used.
 */
package com.welbevel.cangjingge.base.util.markdown;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import io.noties.markwon.LinkResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 带回调的LinkResolver，用于处理自定义LinkSpan的点击事件
 */
public final class CallbackLinkResolver implements LinkResolver {

    private final Function1 callback;

    @NotNull
    public final Function1 getCallback() { return this.callback; }

    @Override
    public void resolve(@NotNull View view, @NotNull String link) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(link, "link");
        callback.invoke(link);
    }

    public CallbackLinkResolver(@NotNull Function1 callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
