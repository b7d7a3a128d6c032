/*
 * Turns a phrase inside a SpannableString into a themed, bold, clickable link. Called with a text
 * and a URL, it finds the first occurrence of the text in the keyword string. It then applies the
 * theme color, bold style and a UrlClickSpan over that range. Offsets found in the keyword string
 * are applied to the spannable, so both must hold the same text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeywordLinkHighlighter implements Function2 {
    public final MainActivity activity;
    public final String keyword;
    public final SpannableString spannable;

    public KeywordLinkHighlighter(String keyword, SpannableString spannableString, MainActivity mainActivity) {
        this.keyword = keyword;
        this.spannable = spannableString;
        this.activity = mainActivity;
    }

    private final Unit highlight(String text, String url) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(url, "url");
        String keywordText = this.keyword;
        // Searches from index 0, case-sensitive.
        int start = StringsKt.indexOf(keywordText, text, 0, false);
        // The text has to occur in the keyword string, since a miss gives start -1 and an invalid
        // span range. With the keyword "Read the terms" and the text "terms", start is 9 and end
        // is 14.
        int end = text.length() + start;
        int color = this.activity.getColor(R.color.theme_main);
        SpannableString spannableString = this.spannable;
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UrlClickSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object text, Object url) {
        return highlight((String) text, (String) url);
    }
}
