package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment$mArticles$2$itemType$1;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;
import com.welbevel.cangjingge.biz.user.FeedbackActivity;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;
import com.welbevel.cangjingge.entity.article.ArticleListResponse;
import com.welbevel.cangjingge.entity.search.SearchTrending;
import com.welbevel.cangjingge.entity.user.UserCommentsListResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Each kind value fixes the runtime type of target. A mismatched pair fails with
 * ClassCastException inside invoke.
 */
public final class BackgroundTask implements ConnectionAction {

    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ArticleCommentsDialog dialog = (ArticleCommentsDialog) target;
                    Bundle arguments = dialog.getArguments();
                    // A missing bundle or a missing "article_id" yields "" rather than null.
                    if (arguments != null) {
                        String articleId = arguments.getString("article_id");
                        String result = articleId != null ? articleId : "";
                        return result;
                    }
                    return "";
                }
                case 1:
                    return ((ArticleListResponse) target).getGameList();
                case 2: {
                    ArticleWebViewActivity activity = (ArticleWebViewActivity) target;
                    Intent intent = activity.getIntent();
                    String url = intent.getStringExtra("url");
                    // A missing "url" extra yields "".
                    return url != null ? url : "";
                }
                case 3: {
                    AskArticleListFragment fragment = (AskArticleListFragment) target;
                    List articles;
                    try {
                        Type type = new AskArticleListFragment$mArticles$2$itemType$1().getType();
                        Gson gson = new Gson();
                        Bundle arguments = fragment.getArguments();
                        String json = arguments != null ? arguments.getString("articles") : null;
                        if (json == null) {
                            json = "";
                        }

                        // If the arguments or "articles" are missing, the parse runs on "", which
                        // Gson turns into null. That null, like any parse error, ends in the catch
                        // and gives an empty list.
                        Object parsed = gson.fromJson(json, type);
                        Intrinsics.checkNotNull(parsed);
                        articles = (List) parsed;
                    } catch (Exception unused) {
                        articles = new ArrayList();
                    }

                    return articles;
                }
                case 5: {
                    Ref.ObjectRef holder = (Ref.ObjectRef) target;
                    // If the dialog has not been assigned yet, dismissing throws the
                    // uninitialized-property error for "mDialog".
                    if (holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }

                    ((BottomSheetDialog) holder.element).dismiss();
                    return Unit.INSTANCE;
                }
                case 6: {
                    FeedbackActivity activity = (FeedbackActivity) target;
                    activity.dismissLoading();
                    return Unit.INSTANCE;
                }
                case 7:
                    return (List) target;
                case 9: {
                    MainActivity activity = (MainActivity) target;
                    activity.initData();
                    return Unit.INSTANCE;
                }
                case 11:
                    return ((SearchTrending) target).getGame();
                case 12:
                    return target;
                case 13:
                    return ((UserCommentsListResponse) target).getGameList();
            }

            // Any other kind (4, 8, 10 or outside 0 to 13) falls through to here and is treated as a
            // UserProfileCommentsFragment.
            UserProfileCommentsFragment fragment = (UserProfileCommentsFragment) target;
            fragment.dismissLoading();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
