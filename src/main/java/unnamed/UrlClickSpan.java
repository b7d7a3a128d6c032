/*
 * One span holds one url, so every link in a text needs its own instance; the tap starts the
 * activity from the tapped widget's context.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welbevel.cangjingge.biz.common.WebViewActivity;

/**
 * Link span for the terms and privacy texts: a tap opens url in the app's WebViewActivity.
 */
public final class UrlClickSpan extends ClickableSpan {
    public final String url;

    public UrlClickSpan(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
        // Renaming this extra key means renaming it where the extra is read as well.
        intent.putExtra("url", url);
        widget.getContext().startActivity(intent);
    }
}
