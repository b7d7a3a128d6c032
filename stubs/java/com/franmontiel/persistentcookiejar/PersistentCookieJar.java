// Replacement for PersistentCookieJar (franmontiel, not served): a CookieJar kept in memory and in SharedPreferences.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies from responses go to the cache and, when persistent, to the persistor; requests get the
 * unexpired cached cookies that match their URL. The caller fills cache and persistor.
 */
public class PersistentCookieJar implements CookieJar {
    public SetCookieCache cache;
    public SharedPrefsCookiePersistor persistor;

    /**
     * Unlike the library's constructor, which takes the cache and persistor and loads the saved
     * cookies into the cache, this one sets nothing, so both fields stay null until assigned.
     */
    public PersistentCookieJar() {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }
}
