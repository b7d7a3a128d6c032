/*
 * Several unrelated callbacks share one Kotlin Function1 class: text watchers for an article
 * search dialog and a game chooser dialog, detaching an OkHttp disk cache editor under the cache's
 * lock, a six-box code input, and a login screen link handler that opens a web page through
 * PageStarter. Each instance carries a kind and two context objects fixed at construction, and
 * invoke receives the event argument; every case returns Unit.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.biz.search.ArticleSearchDialog;
import com.welbevel.cangjingge.biz.search.ChooseGameDialog;
import com.welbevel.cangjingge.databinding.DialogChooseGameBinding;
import com.welbevel.cangjingge.databinding.DialogSearchArticleBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.cache.DiskLruCache;

/**
 * One Function1 type serves several callbacks. kind picks the case, and each case casts
 * both state fields to its own types. A mismatch fails with ClassCastException.
 */
public final class InputHandler implements Function1 {

    /**
     * Values other than 0 to 4 reach the default case and do nothing.
     */
    public final int kind;

    /**
     * first and second are typed by the case, e.g. kind 2 needs an OkHttp DiskLruCache and its
     * Editor, and kind 4 a String and a LoginActivity.
     */
    public final Object first;

    public final Object second;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ArticleSearchDialog dialog = (ArticleSearchDialog) this.first;
                TextChangeAction textChangeAction = (TextChangeAction) this.second;
                Editable text = (Editable) arg;
                // visible means the text is non-empty; it drives the clear button, the history
                // layout and which adapter resultList shows.
                boolean visible = text.length() > 0;
                DialogSearchArticleBinding dialogSearchArticleBinding = dialog.binding;
                // With a null binding the UI updates are skipped, but the search action below
                // still runs.
                if (dialogSearchArticleBinding != null) {
                    // The old value is kept so that the adapter swap below runs only when the text
                    // flips between empty and non-empty, not on every keystroke.
                    boolean isSearchVisible = dialog.isSearchVisible;
                    dialog.isSearchVisible = visible;
                    ViewUtils.setVisible(dialogSearchArticleBinding.clearButton, visible);
                    DialogSearchArticleBinding binding2 = dialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    // History stays hidden while text is present or when historyList is empty.
                    ViewUtils.setGone(binding2.historyLayout, visible || dialog.historyList.isEmpty());
                    if (isSearchVisible != dialog.isSearchVisible) {
                        if (visible) {
                            DialogSearchArticleBinding binding3 = dialog.binding;
                            Intrinsics.checkNotNull(binding3);
                            binding3.resultList.setAdapter(dialog.suggestAdapter);
                        } else {
                            // Returning to empty text clears suggestList and refreshes
                            // suggestAdapter before historyAdapter is shown again.
                            dialog.suggestList.clear();
                            RecyclerView.Adapter adapter = dialog.suggestAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            DialogSearchArticleBinding binding3 = dialog.binding;
                            Intrinsics.checkNotNull(binding3);
                            binding3.resultList.setAdapter(dialog.historyAdapter);
                        }
                    }
                }
                // Only non-empty text triggers the action, so clearing the field runs no search.
                if (visible) {
                    textChangeAction.invoke(text.toString());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChooseGameDialog dialog = (ChooseGameDialog) this.first;
                TextChangeAction textChangeAction = (TextChangeAction) this.second;
                Editable text = (Editable) arg;
                DialogChooseGameBinding dialogChooseGameBinding = dialog.binding;
                // Unlike case 0, a null binding throws here instead of being skipped.
                Intrinsics.checkNotNull(dialogChooseGameBinding);
                ViewUtils.setVisible(dialogChooseGameBinding.clearButton, text.length() > 0);
                // The action runs on every change, empty text included.
                textChangeAction.invoke(text.toString());
                return Unit.INSTANCE;
            }
            case 2: {
                DiskLruCache cache = (DiskLruCache) this.first;
                DiskLruCache.Editor editor = (DiskLruCache.Editor) this.second;
                // detach$okhttp runs while holding the cache object's monitor.
                synchronized (cache) {
                    editor.detach$okhttp();
                }
                return Unit.INSTANCE;
            }
            // Spreads a typed code over the boxes in codeBoxes, one character each.
            case 3: {
                EditText editText = (EditText) this.first;
                ArrayList codeBoxes = (ArrayList) this.second;
                Editable text = (Editable) arg;
                String code = text.toString();
                // Keeps the cursor at the end after every change.
                editText.setSelection(text.length());
                // E.g. pasting "12345678" sets the text to "123456" with the cursor at 6; the
                // boxes are not touched in this pass.
                if (code.length() > 6) {
                    // Keep only the first six characters of the code
                    try {
                        String result = code.substring(0, 6);
                        editText.setText(result);
                        editText.setSelection(6);
                    } catch (Throwable e) {
                    }
                } else {
                    int i = 0;
                    for (Object box : codeBoxes) {
                        int nextIndex = i + 1;
                        // i goes negative only after int overflow, which throwIndexOverflow
                        // reports.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) box;
                        try {
                            // For boxes past the end of the code, charAt throws
                            // StringIndexOutOfBoundsException, and the catch below treats that as
                            // an empty box.
                            textView.setText(String.valueOf(code.charAt(i)));
                            textView.setBackgroundResource(R.drawable.shape_line_dark_stroke_radius_12);
                        } catch (Throwable e) {
                            // No character for this box yet; highlight the next box to fill
                            textView.setText("");
                            // E.g. code "12" with six boxes: boxes 0 and 1 show digits, box 2 (i
                            // equals the length) gets the main-color outline, and boxes 3 to 5 get
                            // the dark one.
                            if (i == code.length()) {
                                textView.setBackgroundResource(R.drawable.shape_main_color_stroke_bg_radius_12);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_line_dark_stroke_radius_12);
                            }
                        }
                        i = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String termsTitle = (String) this.first;
                LoginActivity activity = (LoginActivity) this.second;
                String title = (String) arg;
                // Only an exact match with termsTitle picks the first page; any other title, null
                // included, opens the second.
                String url = Intrinsics.areEqual(title, termsTitle) ? "https://www.app-site.example/terms.html" : "https://www.app-site.example/policy.html";
                PageStarter.openWebView(activity, url, title);
                return Unit.INSTANCE;
            }
            // Image-link clicks are handled by MarkdownRender's own link resolver; no caller builds
            // any other kind.
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * first and second must have the types the chosen case casts them to.
     */
    public InputHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
