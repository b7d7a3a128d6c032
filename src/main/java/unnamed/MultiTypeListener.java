/*
 * Implements many single-method callback interfaces in one class, and each call forwards to an
 * Object target. The target's real type depends on the interface and, where several cases share
 * one method, on type. Each method casts target to what it needs, so a wrong pairing of type and
 * target fails with ClassCastException at call time. Several callbacks run bodies held in private
 * methods of library classes, reached through callPrivate by reflection.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesAdapter;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsAdapter;
import com.welbevel.cangjingge.entity.article.ArticleListItem;
import com.welbevel.cangjingge.entity.user.UserComment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function2;

public final class MultiTypeListener implements AccessibilityViewCommand, ObjectConstructor, FragmentResultListener, InputConnectionCompat.OnCommitContentListener, CanvasCompat.CanvasOperation, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, ItemClickListener, WebViewCompat.WebViewStartUpCallback {
    public final int type;
    public final Object target;

    public MultiTypeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reloads comments for the dialog's article through its view model; target must be an
     * ArticleCommentsDialog.
     */
    public void refreshComments() {
        ArticleCommentsDialog articleCommentsDialog = (ArticleCommentsDialog) this.target;
        articleCommentsDialog.getViewModel().loadComments(articleCommentsDialog.getArticleId(), true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object target = this.target;
        // Type 10 reads target as the articles adapter and any other type as the comments adapter.
        // The position indexes the adapter's list, so it must be in range when the click arrives.
        switch (this.type) {
            case 10:
                UserProfileArticlesAdapter userProfileArticlesAdapter = (UserProfileArticlesAdapter) target;
                ArticleListItem articleListItem = (ArticleListItem) userProfileArticlesAdapter.getData().get(position);
                // The game, title and article id of the clicked row go to Navigator.openAsk along
                // with the adapter's context.
                Navigator.openAsk(userProfileArticlesAdapter.getContext(), articleListItem.getGame(), articleListItem.getTitle(), articleListItem.getArticleId());
                return;
            default:
                UserProfileCommentsAdapter userProfileCommentsAdapter = (UserProfileCommentsAdapter) target;
                Context context = userProfileCommentsAdapter.getContext();
                UserComment userComment = (UserComment) userProfileCommentsAdapter.getData().get(position);
                Navigator.openAsk(context, userComment.getGame(), userComment.getArticleTitle(), userComment.getArticleId());
                return;
        }
    }

    @Override
    public Object construct() {
        switch (this.type) {
            case 2:
                Constructor constructor = (Constructor) this.target;
                try {
                    // Passing null as the varargs array calls the constructor with no arguments.
                    // For an exception thrown inside the constructor, its getCause is attached so
                    // the real failure is reported.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        // The null receiver means the named method is static. Target goes in as its View argument,
        // followed by the content info, flags and options.
        return (Boolean) callPrivate(InputConnectionCompat.class, "lambda$createOnCommitContentListenerUsingPerformReceiveContent$0", null, new Class[]{View.class, InputContentInfoCompat.class, int.class, Bundle.class}, this.target, inputContentInfoCompat, flags, opts);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ((Function2) this.target).invoke(requestKey, result);
    }

    @Override
    public void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        ((WebViewCompat.WebViewStartUpCallback) this.target).onSuccess(webViewStartUpResult);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) this.target).setFocusableInTouchMode(enabled);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Runs the drag handle's private expand-or-collapse method with no arguments and returns
        // its boolean as the command result.
        return (Boolean) callPrivate(BottomSheetDragHandleView.class, "expandOrCollapseBottomSheetIfPossible", this.target, new Class[0]);
    }

    @Override
    public void run(Canvas canvas) {
        // Type 6 draws through a MaskableFrameLayout target; any other type treats target as a
        // NavigationView.
        switch (this.type) {
            case 6:
                callPrivate(MaskableFrameLayout.class, "lambda$dispatchDraw$1", this.target, new Class[]{Canvas.class}, canvas);
                break;
            default:
                callPrivate(NavigationView.class, "lambda$dispatchDraw$0", this.target, new Class[]{Canvas.class}, canvas);
                break;
        }
    }

    // These bodies live in private methods of the library classes (the draw-through-super lambdas,
    // the drag handle's expand/collapse, the commit-content lambda); reflection reaches them.
    private static Object callPrivate(Class owner, String name, Object receiver, Class[] types, Object... args) {
        try {
            // getDeclaredMethod finds only methods declared on owner itself, not inherited ones,
            // so owner must be the exact declaring class.
            Method method = owner.getDeclaredMethod(name, types);
            // Needed to invoke a private method from outside its class.
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
