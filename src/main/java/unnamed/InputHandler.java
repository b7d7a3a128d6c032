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
 * One Invokable type serves several callbacks. DEFAULT_VALUE picks the case, and each case casts
 * both state fields to its own types. A mismatch fails with ClassCastException.
 */
public final class InputHandler implements Function1 {

    public final int DEFAULT_VALUE;

    public final Object getStateForTesting;

    public final Object saveThoughts;

    @Override
    public final Object invoke(Object obj) {
        switch (this.DEFAULT_VALUE) {
            // Search box text changes. The result list adapter is swapped only when the text turns
            // empty or nonempty.
            case 0: {
                ArticleSearchDialog dialog = (ArticleSearchDialog) this.getStateForTesting;
                TextChangeAction textChangeAction = (TextChangeAction) this.saveThoughts;
                Editable text = (Editable) obj;
                boolean visible = text.length() > 0;
                DialogSearchArticleBinding dialogSearchArticleBinding = dialog.binding;
                // Without a binding the view updates are skipped, but nonempty text still reaches
                // the search action.
                if (dialogSearchArticleBinding != null) {
                    boolean isSearchVisible = dialog.isSearchVisible;
                    dialog.isSearchVisible = visible;
                    ViewUtils2.setVisible(dialogSearchArticleBinding.clearButton, visible);
                    DialogSearchArticleBinding binding2 = dialog.binding;
                    Intrinsics.checkNotNull(binding2);
                    // History stays hidden while text is present or when historyList is empty.
                    ViewUtils2.setGone(binding2.historyLayout, visible || dialog.historyList.isEmpty());
                    // Comparing with the previous state means the adapter is replaced only on a
                    // transition, not on every keystroke.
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
                // Empty text never triggers the search action.
                if (visible) {
                    textChangeAction.invoke(text.toString());
                }
                return Unit.INSTANCE;
            }
            // Unlike case 0, the action runs for empty text too, and the binding must not be null.
            case 1: {
                ChooseGameDialog dialog2 = (ChooseGameDialog) this.getStateForTesting;
                TextChangeAction textChangeAction2 = (TextChangeAction) this.saveThoughts;
                Editable text2 = (Editable) obj;
                DialogChooseGameBinding dialogChooseGameBinding = dialog2.binding;
                Intrinsics.checkNotNull(dialogChooseGameBinding);
                ViewUtils2.setVisible(dialogChooseGameBinding.clearButton, text2.length() > 0);
                textChangeAction2.invoke(text2.toString());
                return Unit.INSTANCE;
            }
            case 2: {
                DiskLruCache cache = (DiskLruCache) this.getStateForTesting;
                DiskLruCache.Editor editor = (DiskLruCache.Editor) this.saveThoughts;
                // The editor is detached while holding the cache's lock.
                synchronized (cache) {
                    editor.detach$okhttp();
                }
                return Unit.INSTANCE;
            }
            // Spreads a typed code over the boxes in thirdState, one character each.
            case 3: {
                EditText editText = (EditText) this.getStateForTesting;
                ArrayList thirdState = (ArrayList) this.saveThoughts;
                Editable it = (Editable) obj;
                String str = it.toString();
                // Keeps the cursor at the end of the text.
                editText.setSelection(it.length());
                // Exceptions from trimming or setting the text are swallowed.
                if (str.length() > 6) {
                    // Keep only the first six characters of the code
                    try {
                        String result = str.substring(0, 6);
                        editText.setText(result);
                        editText.setSelection(6);
                    } catch (Throwable e) {
                    }
                } else {
                    int i = 0;
                    for (Object next : thirdState) {
                        int temp = i + 1;
                        // Guards against the box index overflowing past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TextView textView = (TextView) next;
                        try {
                            // charAt throws once i reaches the text length, and the catch branch
                            // treats that box as empty. With "12" and six boxes, boxes 0 and 1
                            // show digits, box 2 gets the main-color stroke and boxes 3 to 5 stay
                            // dark.
                            textView.setText(String.valueOf(str.charAt(i)));
                            textView.setBackgroundResource(R.drawable.shape_line_dark_stroke_radius_12);
                        } catch (Throwable e) {
                            // No character for this box yet; highlight the next box to fill
                            textView.setText("");
                            if (i == str.length()) {
                                textView.setBackgroundResource(R.drawable.shape_main_color_stroke_bg_radius_12);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_line_dark_stroke_radius_12);
                            }
                        }
                        i = temp;
                    }
                }
                return Unit.INSTANCE;
            }
            // Any title other than termsTitle opens the policy page.
            case 4: {
                String termsTitle = (String) this.getStateForTesting;
                LoginActivity activity = (LoginActivity) this.saveThoughts;
                String title = (String) obj;
                String url = Intrinsics.areEqual(title, termsTitle) ? "https://www.app-site.example/terms.html" : "https://www.app-site.example/policy.html";
                PageStarter.openWebView(activity, url, title);
                return Unit.INSTANCE;
            }
            // Image-link clicks are handled by MarkdownRender's own link resolver; no caller builds
            // any other DEFAULT_VALUE.
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * obj and obj2 must have the types the chosen case casts them to.
     */
    public InputHandler(int DEFAULT_VALUE2, Object obj, Object obj2) {
        this.DEFAULT_VALUE = DEFAULT_VALUE2;
        this.getStateForTesting = obj;
        this.saveThoughts = obj2;
    }
}
