/*
 * Sets the starting state for the tests. server() makes AppPrefs reopen and returns a started
 * server that has been reset. agreed() builds on server() and then stores privacy consent in the
 * business prefs. loggedIn() saves the seed user's tokens and loads that user's info before it
 * returns.
 */
package com.welbevel.cangjingge;

import com.welbevel.stub.StubServer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.UserRepository;
import unnamed.UserSession;

/** What each test starts from: the app's prefs opened afresh and the stand-in server at its seed. */
final class FreshApp {
    private FreshApp() {
    }

    /** AppPrefs is static and outlives the previous test's application: make it reopen its file. */
    static StubServer server() {
        AppPrefs.prefsName = "";
        StubServer server = StubServer.start();
        server.reset();
        return server;
    }

    /** As server(), with the privacy terms agreed before, so that no consent dialog opens. */
    static StubServer agreed() {
        StubServer server = server();
        // useBizPrefs is called before putPref, so the consent flag is written after the prefs are
        // switched.
        AppPrefs.useBizPrefs();
        AppUtils.putPref(Boolean.TRUE, "AGREE_PRIVACY");
        return server;
    }

    /** Signed in as the seed's first user, with the user info loaded as after a login. */
    static void loggedIn() throws InterruptedException {
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
        // runBlocking calls the suspending refreshUserInfo and blocks until it completes, so the
        // info is loaded before the test continues, with no looper waiting; the lambda passes its
        // continuation straight on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> UserRepository.INSTANCE.refreshUserInfo(cont));
    }
}
