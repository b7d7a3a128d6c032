/*
 * Shares one compiled pattern matching runs of space, tab, carriage return or newline; other
 * whitespace characters never match.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Link labels match ignoring whitespace runs: each run of spaces, tabs or line breaks counts as one
 * space.
 */
public final class LabelNormalizer {
    public static final Pattern WHITESPACE = Pattern.compile("[ \t\r\n]+");

    private LabelNormalizer() {
    }
}
