/*
 * SpannableStringBuilder seeded with the given character sequence; it adds nothing of its own.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableText extends SpannableStringBuilder {
    public SpannableText(CharSequence charSequence) {
        super(charSequence);
    }
}
