/*
 * Lists the three kinds of article comment and maps each one to the string sent in requests and to
 * the resources shown for it. Each constant stores its request string. The getters switch on the
 * constant to pick a color resource or a string through ResourceUtils, and getWriteText adds a
 * trailing colon. The reverse lookup scans the cached entries for a matching request string and
 * falls back to CHAT.
 */
package com.welbevel.cangjingge.entity.article;

import androidx.annotation.ColorRes;

import com.welbevel.cangjingge.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ResourceUtils;

public enum CommentType {

    CHAT("chat"), CORRECTION("correction"), ADD("supplement");

    /**
     * Built once from values() and wrapped read-only, so lookups reuse one list instead of cloning
     * the array on each call.
     */
    private static final List<CommentType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final Companion Companion = new Companion();

    /**
     * Wire value compared in the reverse lookup; ADD uses "supplement", so it is not the constant
     * name.
     */
    private final String requestText;

    CommentType(String requestText) {
        this.requestText = requestText;
    }

    public static List<CommentType> getEntries() {
        return ENTRIES;
    }

    @ColorRes
    public final int getColor() {
        switch (this) {
            case CHAT:
                return R.color.theme_purple;
            case CORRECTION:
                return R.color.theme_green;
            case ADD:
                return R.color.theme_blue;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Strings are looked up on each call rather than stored in the constant.
     */
    public final String getCommentPrefixText() {
        switch (this) {
            case CHAT:
                return ResourceUtils.getString(R.string.comment_chat);
            case CORRECTION:
                return ResourceUtils.getString(R.string.comment_correction);
            case ADD:
                return ResourceUtils.getString(R.string.comment_add);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getCommentSuffixText() {
        switch (this) {
            case CHAT:
                return ResourceUtils.getString(R.string.chat_by_user);
            case CORRECTION:
                return ResourceUtils.getString(R.string.correction_by_user);
            case ADD:
                return ResourceUtils.getString(R.string.add_by_user);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getWriteText() {
        String text;
        switch (this) {
            case CHAT:
                text = ResourceUtils.getString(R.string.i_want_chat);
                break;
            case CORRECTION:
                text = ResourceUtils.getString(R.string.i_want_correction);
                break;
            case ADD:
                text = ResourceUtils.getString(R.string.i_want_add);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For CHAT this yields the i_want_chat string followed by ":".
        return text.concat(":");
    }

    // Java statics are not reachable through Companion from Kotlin callers
    public static CommentType getFromRequestText(String text) {
        return Companion.getFromRequestText(text);
    }

    public final String getRequestText() {
        return requestText;
    }

    public static final class Companion {
        private Companion() {}

        // Falls back to CHAT when no type matches the given request text.
        public final CommentType getFromRequestText(String text) {
            for (CommentType type : getEntries()) {
                // Objects.equals is null-safe, so a null text matches nothing and falls through to
                // CHAT. Matching is case-sensitive: "supplement" returns ADD, but "Supplement"
                // gets CHAT by the fallback.
                if (Objects.equals(type.getRequestText(), text)) {
                    return type;
                }
            }
            return CHAT;
        }
    }
}
