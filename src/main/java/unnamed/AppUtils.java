package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.ByteString;

import org.greenrobot.eventbus.Logger;

/**
 * Shared implementation behind several interfaces. Instances differ only by code, and only code 12
 * changes toString.
 */
public final class AppUtils implements CoroutineContext.Key, Logger, CookieJar {
    public final int code;
    public static final AppUtils DEFAULT = new AppUtils(0);
    public static final AppUtils KIND_1 = new AppUtils(1);
    public static final AppUtils KIND_2 = new AppUtils(2);
    public static final AppUtils KIND_3 = new AppUtils(3);
    public static final AppUtils KIND_4 = new AppUtils(4);
    public static final AppUtils KIND_5 = new AppUtils(5);
    public static final AppUtils KIND_6 = new AppUtils(6);
    public static final AppUtils KIND_8 = new AppUtils(8);
    public static final AppUtils KIND_10 = new AppUtils(10);
    public static final AppUtils KIND_11 = new AppUtils(11);
    public static final AppUtils KIND_12 = new AppUtils(12);
    public static final AppUtils KIND_13 = new AppUtils(13);
    public static final AppUtils KIND_15 = new AppUtils(15);
    public static final AppUtils KIND_18 = new AppUtils(18);
    public static final AppUtils KIND_19 = new AppUtils(19);

    public AppUtils(int i) {
        code = i;
    }

    @Override
    public void log(Level level, String message) {
        // Level.OFF suppresses output entirely. Every other level is logged under the fixed tag
        // "EventBus".
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), "EventBus", message);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void log(Level level, String message, Throwable th) {
        if (level != Level.OFF) {
            // The stack trace follows a newline so message and trace land in a single log entry.
            Log.println(toAndroidLogLevel(level), "EventBus", new StringBuilder(message).append("\n").append(Log.getStackTraceString(th)).toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Nothing is ever returned here, and saveFromResponse only checks url, so no cookies are
        // kept.
        return CollectionsKt.emptyList();
    }

    @Override
    public String toString() {
        switch (this.code) {
            case 12:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    public static ByteString ofBytes(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        return new ByteString(Arrays.copyOfRange(bytes, 0, length));
    }

    /**
     * Accepts both the standard and URL-safe alphabets. Returns null on any other character or
     * when a single character is left over.
     */
    public static ByteString decodeBase64(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int length = str.length();
        while (length > 0) {
            char last = str.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Upper bound, computed in long so long inputs cannot overflow int. Example: 8 characters
        // give 6 bytes.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int outLength = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < length; pos++) {
            char c = str.charAt(pos);
            // Maps 'A'..'Z' to 0..25. 'a' becomes 97 - 71 = 26, '0' becomes 48 + 4 = 52, '+' and
            // '-' become 62, '/' and '_' become 63.
            if (65 <= c && c < 91) {
                c -= 'A';
            } else if (97 <= c && c < 123) {
                c -= 'G';
            } else if (48 <= c && c < 58) {
                c += 4;
            } else if (c != '+' && c != '-') {
                if (c == '/' || c == '_') {
                    c = '?';
                } else {
                    if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                        return null;
                    }
                    // Whitespace inside the input is skipped
                    continue;
                }
            } else {
                c = '>';
            }
            word = (word << 6) | c;
            inCount++;
            // Every 4 characters carry 24 bits, which are emitted as 3 bytes.
            if (inCount % 4 == 0) {
                int next = outLength + 1;
                out[outLength] = (byte) (word >> 16);
                int third = next + 1;
                out[next] = (byte) (word >> 8);
                outLength = third + 1;
                out[third] = (byte) word;
            }
        }
        int remainder = inCount % 4;
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            // Two leftover characters hold 12 bits. Shifting left 12 then right 16 keeps their top
            // 8 as one byte.
            out[outLength] = (byte) ((word << 12) >> 16);
            outLength++;
        } else if (remainder == 3) {
            // Three leftover characters hold 18 bits. Shifting left 6 makes 24, and the top two
            // bytes are kept.
            int shifted = word << 6;
            int next = outLength + 1;
            out[outLength] = (byte) (shifted >> 16);
            outLength = next + 1;
            out[next] = (byte) (shifted >> 8);
        }
        // Skipped whitespace or a short tail leaves the estimate too large, so the array is
        // trimmed.
        if (outLength != out.length) {
            out = Arrays.copyOf(out, outLength);
            Intrinsics.checkNotNullExpressionValue(out, "copyOf(...)");
        }
        return new ByteString(out);
    }

    public static ByteString decodeHex(String str) {
        // Odd lengths throw. Each byte takes two characters, high nibble first, so "1f" gives
        // 0x1f.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bytes[i] = (byte) ((KtUtils.hexDigitValue(str.charAt(i2)) << 4) + KtUtils.hexDigitValue(str.charAt(i2 + 1)));
        }
        return new ByteString(bytes);
    }

    public static int getDimenPixelSize$default(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return context.getResources().getDimensionPixelSize(i);
    }

    public static ByteString encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteSequence = new ByteString(bytes);
        return byteSequence;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep the current left, top, right and bottom padding. A null view
     * applies nothing.
     */
    public static void applyPadding(View view, int i, int i2, int i3, int i4, int i5) {
        if ((i5 & 1) != 0) {
            i = view != null ? view.getPaddingLeft() : 0;
        }
        if ((i5 & 2) != 0) {
            i2 = view != null ? view.getPaddingTop() : 0;
        }
        if ((i5 & 4) != 0) {
            i3 = view != null ? view.getPaddingRight() : 0;
        }
        if ((i5 & 8) != 0) {
            i4 = view != null ? view.getPaddingBottom() : 0;
        }
        // setPadding is skipped when all four sides already match.
        if (view == null || i != view.getPaddingLeft() || i2 != view.getPaddingTop() || i3 != view.getPaddingRight() || i4 != view.getPaddingBottom()) {
            if (view != null) {
                view.setPadding(i, i2, i3, i4);
            }
        }
    }

    public static void highlightMatches(TextView textView, String[] strArr, int i, Function1 listener, int i2) {
        // Bit 64 of the mask drops the listener, making matches colored but not clickable.
        if ((i2 & 64) != 0) {
            listener = null;
        }
        CharSequence text = textView.getText();
        // Null or blank text, or an empty pattern array, leaves the view untouched.
        if (text != null && !StringsKt.isBlank(text)) {
            if (strArr.length != 0) {
                if (listener != null) {
                    // With a listener, the tap highlight is cleared and links get the same color
                    // as matches.
                    textView.setHighlightColor(0);
                    textView.setLinkTextColor(i);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                SpannableString spannableString = new SpannableString(textView.getText());
                for (int i3 = 0; i3 < strArr.length; i3++) {
                    String str;
                    try {
                        str = strArr[i3];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    // Each entry is compiled as a regular expression, so literal text containing
                    // special characters must be escaped.
                    Pattern pattern = Pattern.compile(str, 0);
                    Matcher matcher = pattern.matcher(spannableString);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                        spannableString.setSpan(new ForegroundColorSpan(i), start, end, 18);
                        if (listener != null) {
                            spannableString.setSpan(new LinkSpan2(listener, str), start, end, 18);
                        }
                    }
                }
                textView.setText(spannableString);
            }
        }
    }

    public static void setTextColorFromAttr$default(TextView textView, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (textView != null && num != null) {
            if (num == null) {
                return;
            }
            int color = resolveColor$default(context, null, num, null, 10);
            // A resolved color of 0 counts as absent, and the current text color is kept.
            if (color != 0) {
                textView.setTextColor(color);
            }
        }
    }

    public static void putPrefString(String key, String value) {
        // A null key or value stores nothing. apply() writes asynchronously.
        if (key != null && value != null) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString(key, value);
            SharedPreferences.Editor editor2 = AppPrefs.editor;
            if (editor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor2.apply();
            return;
        }
    }

    /**
     * Stores by runtime type, falls back to toString() for other types, and ignores null. Unlike
     * putPrefString, it commits synchronously.
     */
    public static void putPref(Object obj, String str) {
        if (obj == null) {
            return;
        }
        if (obj instanceof String) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            SharedPreferences.Editor editor2 = AppPrefs.editor;
            if (editor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor2.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Boolean) {
            SharedPreferences.Editor editor3 = AppPrefs.editor;
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor3.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            SharedPreferences.Editor editor4 = AppPrefs.editor;
            if (editor4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor4.putFloat(str, ((Number) obj).floatValue());
        } else if (obj instanceof Long) {
            SharedPreferences.Editor editor5 = AppPrefs.editor;
            if (editor5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor5.putLong(str, ((Number) obj).longValue());
        } else {
            SharedPreferences.Editor editor6 = AppPrefs.editor;
            if (editor6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor6.putString(str, obj.toString());
        }
        SharedPreferences.Editor editor7 = AppPrefs.editor;
        if (editor7 != null) {
            editor7.commit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
    }

    public static int resolveColor$default(Context context, Integer num, Integer num2, Callback callback, int i) {
        // Mask bits 2, 4 and 8 null out num, num2 and callback.
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            num2 = null;
        }
        if ((i & 8) != 0) {
            callback = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // The theme attribute takes precedence over the color resource. A color of 0 counts as
        // missing and defers to callback when one is given.
        if (num2 != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{num2.intValue()});
            try {
                int color = typedArray.getColor(0, 0);
                if (color != 0 || callback == null) {
                    return color;
                }
                return ((Number) callback.invoke()).intValue();
            } finally {
                // Recycled even when the callback throws.
                typedArray.recycle();
            }
        }
        return ContextCompat.getColor(context, num != null ? num.intValue() : 0);
    }

    public static String padTwoDigits(int i) {
        // Only 0..9 get a leading zero: 7 gives "07", 12 gives "12", and negatives are not padded.
        return ((i < 0 || i >= 10) ? "" : "0") + i;
    }

    /**
     * Input is seconds. 125 gives "02:05", 3725 gives "01:02:05", and 100 hours or more is capped
     * at "99:59:59".
     */
    public static String formatDuration(int i) {
        if (i <= 0) {
            return "00:00";
        }
        int i2 = i / 60;
        if (i2 < 60) {
            return padTwoDigits(i2) + ":" + padTwoDigits(i % 60);
        }
        int i3 = i2 / 60;
        if (i3 > 99) {
            return "99:59:59";
        }
        int i4 = i2 % 60;
        return padTwoDigits(i3) + ":" + padTwoDigits(i4) + ":" + padTwoDigits(i - (i3 * 3600) - (i4 * 60));
    }

    public static String formatDateTime(Long l) {
        // The argument is in seconds and is scaled to milliseconds. A null Long throws.
        String formatted = TimeUtils.millis2String(l.longValue() * 1000, "yyyy-MM-dd HH:mm");
        Intrinsics.checkNotNullExpressionValue(formatted, "millis2String(...)");
        return formatted;
    }

    public static String formatDate(Long l) {
        String formatted = TimeUtils.millis2String(l.longValue() * 1000, "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(formatted, "millis2String(...)");
        return formatted;
    }

    public static void postLogMessage(String str) {
        // Null or blank messages are dropped. The toast block runs on the main dispatcher.
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                CoroutineContext ui = Dispatchers.getMain();
                ShowToastLambda block = new ShowToastLambda(str, false);
                CoroutineLauncher.launch(GlobalScope.INSTANCE, ui, block, 0);
            }
        }
    }

    /**
     * FINEST and FINER map to VERBOSE (2); FINE and CONFIG to DEBUG (3); INFO to INFO (4); WARNING
     * to WARN (5); SEVERE and above to ERROR (6).
     */
    public static int toAndroidLogLevel(Level level) {
        int value = level.intValue();
        if (value >= 800) {
            return value < 900 ? 4 : value < 1000 ? 5 : 6;
        }
        if (value < 500) {
            return 2;
        }
        return 3;
    }

    /**
     * The application, from utilcode's holder: cached once set, otherwise found by reflection on
     * the ActivityThread (which also registers utilcode's activity tracking).
     */
    public static Application getApplication() {
        return Utils.getApp();
    }

    /**
     * Hands the application to utilcode, which keeps it and tracks activities from then on. A null
     * app is ignored.
     */
    public static void setApplication(Application app) {
        Utils.init(app);
    }

    /**
     * Return the screen width.
     *
     * @return the screen width
     */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Return the screen height.
     *
     * @return the screen height
     */
    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static void openArticleWebView(Context context, String url, String title) {
        // A null title becomes "", so both extras are always set.
        Pair[] params = {new Pair("url", url), new Pair("title", title != null ? title : "")};
        Intent intent = new Intent(context, ArticleWebViewActivity.class);
        for (Pair param : params) {
            // Null values are skipped, and types not listed below throw.
            Object value = param.getSecond();
            if (value == null) {
                continue;
            }
            String key = (String) param.getFirst();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof int[]) {
                intent.putExtra(key, (int[]) value);
            } else if (value instanceof long[]) {
                intent.putExtra(key, (long[]) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use context.startActivity.");
            }
        }
        context.startActivity(intent);
    }
}
