/*
 * Gathers unrelated helpers behind one class. Instances, told apart only by code, act as a
 * coroutine context key, an EventBus logger that writes to Logcat, a socket matcher for one TLS
 * provider, and a cookie jar that drops every cookie and sends none. The static side looks up
 * okhttp cipher suites through okhttp's private table. It keeps a shared timeout heap that
 * scheduleTimeout fills and awaitNextTimeout drains on a watchdog thread, and builds ByteStrings
 * from base64, hex and UTF-8 text. It also covers view padding, keyword highlighting, preference
 * writes through AppPrefs.editor, color lookup and time formatting.
 */
package unnamed;

import com.luck.picture.lib.engine.ImageEngine;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.CipherSuite;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okio.ByteString;

import org.greenrobot.eventbus.Logger;

public final class AppUtils implements CoroutineContext.Key, Logger, SocketPlatform, CookieJar {
    public static Object instanceHolder;
    public static Object stateHolder;
    // Image loading for the picture selector (avatar pick).
    public static final ImageEngine imageEngine = new ImageLoaderEngine();
    /**
     * Selects the role of an instance; toString gives a fixed name only for 12, and every other
     * code prints in the default Object form.
     */
    public final int code;
    public static final AppUtils DEFAULT = new AppUtils(0);
    public static final AppUtils KIND_1 = new AppUtils(1);
    public static final AppUtils KIND_2 = new AppUtils(2);
    public static final AppUtils KIND_3 = new AppUtils(3);
    public static final AppUtils KIND_4 = new AppUtils(4);
    public static final AppUtils EXCEPTION_HANDLER_KEY = new AppUtils(5);
    public static final AppUtils KIND_6 = new AppUtils(6);
    public static final AppUtils KIND_8 = new AppUtils(8);
    public static final AppUtils KIND_10 = new AppUtils(10);
    public static final AppUtils KIND_11 = new AppUtils(11);
    public static final AppUtils NULL_REQUEST_DATA = new AppUtils(12);
    public static final AppUtils KIND_13 = new AppUtils(13);
    public static final AppUtils KIND_15 = new AppUtils(15);
    public static final AppUtils UNINITIALIZED_VALUE = new AppUtils(18);
    public static final AppUtils KIND_19 = new AppUtils(19);

    public AppUtils(int kind) {
        code = kind;
    }

    /**
     * Matches by class name prefix only, so any SSLSocket whose runtime class lives in the
     * com.google.android.gms.org.conscrypt package is accepted, whatever its subclass.
     */
    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Level.OFF is dropped; every other level goes to Logcat under the tag EventBus, at the
     * priority picked by toAndroidLogLevel.
     */
    @Override
    public void log(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), "EventBus", message);
        }
    }

    /**
     * Received cookies are discarded after the url check; with loadForRequest returning an empty
     * list, no cookie is kept or sent through this jar.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    /**
     * Same filtering as the two-argument log, with the Throwable's stack trace appended after a
     * newline so it lands in the same Logcat entry.
     */
    @Override
    public void log(Level level, String message, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), "EventBus", new StringBuilder(message).append("\n").append(Log.getStackTraceString(th)).toString());
        }
    }

    /**
     * Walks up from the socket's runtime class to the first class whose simple name is
     * OpenSSLSocketImpl, in any package, and builds the adapter on that class. Reaching the top of
     * the chain without one throws AssertionError instead of returning null.
     */
    @Override
    public SocketAdapter selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass = socket.getClass();
        Class current = socketClass;
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new AndroidSocketAdapter(current);
    }

    /**
     * Resolves a Java cipher suite name to okhttp's shared CipherSuite, reusing one already in its
     * table. Example: a miss on TLS_X tries SSL_X; if that is found, the same instance is also
     * stored under TLS_X, so both names then map to one object. Names with neither prefix get only
     * the plain lookup, and a miss on both creates a new instance. The result is cached under the
     * requested name, so the next call hits directly.
     */
    public synchronized CipherSuite cipherSuiteForName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap instances = cipherSuiteInstances();
        CipherSuite suite = (CipherSuite) instances.get(javaName);
        if (suite == null) {
            // A suite may already be known under the other of the TLS_/SSL_ prefixes
            String alternateName = StringsKt.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4)) : (StringsKt.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            suite = (CipherSuite) instances.get(alternateName);
            if (suite == null) {
                suite = newCipherSuite(javaName);
            }
            instances.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return CollectionsKt.emptyList();
    }

    /**
     * Only code 12 has its own name here.
     */
    @Override
    public String toString() {
        switch (this.code) {
            case 12:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    /**
     * Adds a timeout to the shared heap and wakes the watchdog when it becomes the earliest. The
     * head sentinel and the daemon watchdog thread are created only while head is still null.
     */
    public static final void scheduleTimeout(WatchedTimeout timeout) {
        if (WatchedTimeout.head == null) {
            WatchedTimeout.head = new WatchedTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long now = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        // With both a relative timeout and a deadline, the earlier one wins: a 5 s timeout and a
        // deadline 3 s away give timeoutAt = now + 3 s. With only a timeout it is now plus the
        // timeout; with only a deadline it is the deadline; with neither it throws AssertionError.
        if (timeoutNanos != 0 && hasDeadline) {
            timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - now) + now;
        } else if (timeoutNanos != 0) {
            timeout.timeoutAt = timeoutNanos + now;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        TimeoutHeap queue = WatchedTimeout.queue;
        // The heap is 1-based, so slot 0 stays unused and the new size is also the index of the
        // new last slot.
        int position = queue.size + 1;
        queue.size = position;
        WatchedTimeout[] items = (WatchedTimeout[]) queue.items;
        // Example: storage of length 8 holds slots 1 to 7; an eighth insert raises position to 8
        // and doubles the storage to 16.
        if (position == items.length) {
            // Grow the heap storage when it is full
            WatchedTimeout[] grown = new WatchedTimeout[position * 2];
            System.arraycopy(items, 0, grown, 0, items.length);
            queue.items = grown;
        }
        queue.insertAt(position, timeout);
        // Slot 1 is the root that awaitNextTimeout waits on, so a new root must wake it to
        // recompute its wait.
        if (timeout.index == 1) {
            WatchedTimeout.condition.signal();
        }
    }

    /**
     * Copies the whole array, so later writes to bytes do not change the returned ByteString.
     */
    public static ByteString ofBytes(byte[] bytes) {
        int length = bytes.length;
                return new ByteString(Arrays.copyOfRange(bytes, 0, length));
    }

    /**
     * Accepts both the standard and the URL-safe base64 alphabets. Trailing '=' and whitespace are
     * trimmed first; any other character, including an '=' left inside the text, returns null.
     */
    public static ByteString decodeBase64(String base64) {
        Intrinsics.checkNotNullParameter(base64, "<this>");
        int length = base64.length();
        while (length > 0) {
            char last = base64.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Sized at 6 bits per character of the trimmed input: 6 characters give 4 bytes. Inner
        // whitespace makes this larger than the output, and the final copyOf trims it.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int outLength = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < length; pos++) {
            char c = base64.charAt(pos);
            // Maps each character to its 6-bit value: A-Z to 0-25, a-z to 26-51 ('a' minus 'G' is
            // 26), digits to 52-61, '+' or '-' to 62 ('>'), and '/' or '_' to 63 ('?').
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
            // Every 4 characters fill 24 bits, which are written out as 3 bytes from high to low;
            // word keeps shifting left, but only its low 24 bits are read.
            word = (word << 6) | c;
            inCount++;
            if (inCount % 4 == 0) {
                int next = outLength + 1;
                out[outLength] = (byte) (word >> 16);
                int third = next + 1;
                out[next] = (byte) (word >> 8);
                outLength = third + 1;
                out[third] = (byte) word;
            }
        }
        // One leftover character holds only 6 bits and cannot form a byte, so decoding fails. Two
        // hold 12 bits and give 1 byte; three hold 18 bits and give 2. Example: 6 characters give
        // 3 bytes from the first 4 plus 1 byte from the last 2.
        int remainder = inCount % 4;
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            out[outLength] = (byte) ((word << 12) >> 16);
            outLength++;
        } else if (remainder == 3) {
            int shifted = word << 6;
            int next = outLength + 1;
            out[outLength] = (byte) (shifted >> 16);
            outLength = next + 1;
            out[next] = (byte) (shifted >> 8);
        }
        if (outLength != out.length) {
            out = Arrays.copyOf(out, outLength);
            Intrinsics.checkNotNullExpressionValue(out, "copyOf(...)");
        }
        return new ByteString(out);
    }

    /**
     * Needs an even length. Each pair of characters becomes one byte, the first shifted into the
     * high four bits and the second added as the low four, so 6 characters give 3 bytes.
     */
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex).toString());
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int charIndex = i * 2;
            bytes[i] = (byte) ((KtUtils.hexDigitValue(hex.charAt(charIndex)) << 4) + KtUtils.hexDigitValue(hex.charAt(charIndex + 1)));
        }
        return new ByteString(bytes);
    }

    /**
     * Reads a dimension resource through the view group's own context and converts it to whole
     * pixels for that context's display.
     */
    public static int getDimenPixelSize(ViewGroup viewGroup, int dimenRes) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Also stores the source string on the ByteString through setUtf8$okio, so reading it back as
     * UTF-8 needs no decoding.
     */
    public static ByteString encodeUtf8(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteSequence = new ByteString(bytes);
        byteSequence.setUtf8$okio(text);
        return byteSequence;
    }

    /**
     * Unlike cipherSuiteForName, this always builds a new CipherSuite and overwrites any entry
     * already stored under javaName, with no alternate-prefix lookup.
     */
    public static final CipherSuite registerName(AppUtils appUtils, String javaName) {
        CipherSuite suite = newCipherSuite(javaName);
        cipherSuiteInstances().put(javaName, suite);
        return suite;
    }

    /**
     * One step of the watchdog loop over the shared heap. With an empty root it waits up to
     * idleTimeoutMillis, then returns head only if the heap is still empty and at least
     * idleTimeoutNanos have passed; otherwise it returns null. If the root is not yet due, it
     * sleeps for the remaining time and returns null. A due root is removed, its state set to 2,
     * and returned. Null means nothing is due yet.
     */
    public static final WatchedTimeout awaitNextTimeout() throws InterruptedException {
        TimeoutHeap queue = WatchedTimeout.queue;
        WatchedTimeout timeout = ((WatchedTimeout[]) queue.items)[1];
        if (timeout == null) {
            long start = System.nanoTime();
            WatchedTimeout.condition.await(WatchedTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            if (((WatchedTimeout[]) queue.items)[1] != null || System.nanoTime() - start < WatchedTimeout.idleTimeoutNanos) {
                return null;
            }
            return WatchedTimeout.head;
        }
        long now = System.nanoTime();
        long waitNanos = timeout.timeoutAt - now;
        if (waitNanos > 0) {
            WatchedTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        queue.remove(timeout);
        timeout.state = 2;
        return timeout;
    }

    /**
     * Sets padding, but keepMask bits 1, 2, 4 and 8 keep the view's current left, top, right and
     * bottom instead of the passed value. Example: keepMask 5 replaces only top and bottom.
     * setPadding is skipped when all four sides already match, and a null view is left alone.
     */
    public static void applyPadding(View view, int left, int top, int right, int bottom, int keepMask) {
        if ((keepMask & 1) != 0) {
            left = view != null ? view.getPaddingLeft() : 0;
        }
        if ((keepMask & 2) != 0) {
            top = view != null ? view.getPaddingTop() : 0;
        }
        if ((keepMask & 4) != 0) {
            right = view != null ? view.getPaddingRight() : 0;
        }
        if ((keepMask & 8) != 0) {
            bottom = view != null ? view.getPaddingBottom() : 0;
        }
        if (view == null || left != view.getPaddingLeft() || top != view.getPaddingTop() || right != view.getPaddingRight() || bottom != view.getPaddingBottom()) {
            if (view != null) {
                view.setPadding(left, top, right, bottom);
            }
        }
    }

    /**
     * Colors every match of each regex in the text. When a listener is given, each match also
     * becomes clickable through a KeywordClickSpan holding the listener and the regex. Mask bit 64
     * drops the listener. Null or blank text, or an empty pattern array, leaves the view
     * untouched.
     */
    public static void highlightMatches(TextView textView, String[] patterns, int color, Function1 listener, int mask) {
        if ((mask & 64) != 0) {
            listener = null;
        }
        CharSequence text = textView.getText();
        if (text != null && !StringsKt.isBlank(text)) {
            if (patterns.length != 0) {
                // Clickable spans respond to taps only with LinkMovementMethod; a highlight color
                // of 0 is transparent, so a tap shows no highlight box.
                if (listener != null) {
                    textView.setHighlightColor(0);
                    textView.setLinkTextColor(color);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Patterns run in order over one SpannableString, so overlapping matches stack
                // several spans on the same characters; an invalid regex throws
                // PatternSyntaxException.
                SpannableString spannableString = new SpannableString(textView.getText());
                for (int index = 0; index < patterns.length; index++) {
                    String regex;
                    try {
                        regex = patterns[index];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    Pattern pattern = Pattern.compile(regex, 0);
                    Matcher matcher = pattern.matcher(spannableString);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        if (listener != null) {
                            spannableString.setSpan(new KeywordClickSpan(listener, regex), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                textView.setText(spannableString);
            }
        }
    }

    /**
     * Applies a theme color attribute as the text color. Mask 10 clears colorRes and fallback in
     * resolveColor, so only the attribute is read. A null view or attribute, or a resolved color
     * of 0, leaves the text color as it was.
     */
    public static void setTextColorFromAttr(TextView textView, Context context, Integer colorAttr) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (textView != null && colorAttr != null) {
            if (colorAttr == null) {
                return;
            }
            int color = resolveColor(context, null, colorAttr, null, 10);
            if (color != 0) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * Writes only when both key and value are non-null and saves with apply, which writes to disk
     * asynchronously. AppPrefs.editor must be set beforehand, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    public static void putPrefString(String key, String value) {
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
     * Picks the typed putter from the value's runtime type; any other type is stored as its
     * toString. A null value writes nothing. Unlike putPrefString, this saves with commit, which
     * writes synchronously on the calling thread.
     */
    public static void putPref(Object value, String key) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putLong(key, ((Number) value).longValue());
        } else {
            SharedPreferences.Editor editor = AppPrefs.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString(key, value.toString());
        }
        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor != null) {
            editor.commit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
    }

    /**
     * Without colorAttr it returns the color of colorRes, and a null colorRes is passed on as
     * resource id 0. Example: mask 10 with a theme value of 0 returns 0, because the fallback has
     * been cleared.
     */
    public static int resolveColor(Context context, Integer colorRes, Integer colorAttr, Callback fallback, int mask) {
        // Mask bits 2, 4 and 8 null out colorRes, colorAttr and fallback.
        if ((mask & 2) != 0) {
            colorRes = null;
        }
        if ((mask & 4) != 0) {
            colorAttr = null;
        }
        if ((mask & 8) != 0) {
            fallback = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // The theme attribute takes precedence over the color resource. A color of 0 counts as
        // missing and defers to fallback when one is given.
        if (colorAttr != null) {
            // Reads the single attribute from the context's theme; getColor(0, 0) yields 0 when
            // the theme does not set it.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{colorAttr.intValue()});
            try {
                int color = typedArray.getColor(0, 0);
                if (color != 0 || fallback == null) {
                    return color;
                }
                return ((Number) fallback.invoke()).intValue();
            } finally {
                // Recycled even when the fallback throws.
                typedArray.recycle();
            }
        }
        return ContextCompat.getColor(context, colorRes != null ? colorRes.intValue() : 0);
    }

    /**
     * Adds a leading zero only to 0 through 9: 7 gives 07, while 12 and -3 stay as they are.
     */
    public static String padTwoDigits(int value) {
        return ((value < 0 || value >= 10) ? "" : "0") + value;
    }

    /**
     * Formats seconds as MM:SS below one hour and as HH:MM:SS from then on. Example: 125 gives
     * 02:05. For 3725, minutes is 62, hours 1, minuteOfHour 2 and seconds 3725 - 3600 - 120 = 5,
     * so the result is 01:02:05. Zero or negative input gives 00:00, and 100 hours or more (360000
     * seconds and up) is capped at 99:59:59.
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds % 60);
        }
        int hours = minutes / 60;
        if (hours > 99) {
            return "99:59:59";
        }
        int minuteOfHour = minutes % 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minuteOfHour) + ":" + padTwoDigits(seconds - (hours * 3600) - (minuteOfHour * 60));
    }

    /**
     * Takes epoch seconds and scales them to milliseconds before formatting to the minute; a null
     * argument throws NullPointerException on unboxing.
     */
    public static String formatDateTime(Long seconds) {
        String formatted = TimeUtils.millis2String(seconds.longValue() * 1000, "yyyy-MM-dd HH:mm");
        Intrinsics.checkNotNullExpressionValue(formatted, "millis2String(...)");
        return formatted;
    }

    /**
     * Same conversion as formatDateTime, keeping only the date.
     */
    public static String formatDate(Long seconds) {
        String formatted = TimeUtils.millis2String(seconds.longValue() * 1000, "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(formatted, "millis2String(...)");
        return formatted;
    }

    /**
     * Null or blank messages are ignored. Otherwise the toast block is launched on the main
     * dispatcher in GlobalScope, so callers on any thread reach the UI thread.
     */
    public static void showToast(String message) {
        if (message != null) {
            if (!StringsKt.isBlank(message)) {
                CoroutineContext ui = Dispatchers.getMain();
                ShowToastLambda block = new ShowToastLambda(message, false);
                CoroutineLauncher.launch(GlobalScope.INSTANCE, ui, block, 0);
            }
        }
    }

    /**
     * FINEST and FINER map to VERBOSE; FINE and CONFIG to DEBUG; INFO to INFO; WARNING to WARN;
     * SEVERE and above to ERROR.
     */
    public static int toAndroidLogLevel(Level level) {
        // Thresholds follow java.util.logging values: FINE is 500, CONFIG 700, INFO 800, WARNING
        // 900, SEVERE 1000. A custom level of 850 therefore maps to INFO, and Level.ALL maps to
        // VERBOSE.
        int value = level.intValue();
        if (value >= 800) {
            return value < 900 ? Log.INFO : value < 1000 ? Log.WARN : Log.ERROR;
        }
        if (value < 500) {
            return Log.VERBOSE;
        }
        return Log.DEBUG;
    }

    // okhttp keeps its cipher suite table and constructor private; these two reach them by reflection.
    private static LinkedHashMap cipherSuiteInstances() {
        try {
            Field field = CipherSuite.class.getDeclaredField("INSTANCES");
            field.setAccessible(true);
            // INSTANCES is static, so get receives null; any reflection failure surfaces as
            // IllegalStateException.
            return (LinkedHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CipherSuite newCipherSuite(String javaName) {
        try {
            Constructor<CipherSuite> constructor = CipherSuite.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            // Builds through the private String constructor without touching the table; callers
            // store the result themselves.
            return constructor.newInstance(javaName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * These forward straight to KtUtils with no logic of their own.
     */
    public static Application getApplication() {
        return KtUtils.getApplication();
    }

    public static void setApplication(Application app) {
        KtUtils.setApplication(app);
    }

    public static int getScreenWidth() {
        return KtUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return KtUtils.getScreenHeight();
    }

    public static void openArticleWebView(Context context, String url, String title) {
        KtUtils.openArticleWebView(context, url, title);
    }
}
