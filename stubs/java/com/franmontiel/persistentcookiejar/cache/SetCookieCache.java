// Replacement for PersistentCookieJar's SetCookieCache (franmontiel, not served): in-memory cookie set.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * One cookie per name, domain, path, secure and host-only flags; a newer cookie replaces the older
 * one with the same identity.
 */
public class SetCookieCache implements Iterable<Cookie> {
    /**
     * Iterates in insertion order, unlike the library's hash set, whose order is unspecified.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure() + "|" + cookie.hostOnly(), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
