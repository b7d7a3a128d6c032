/*
 * The app's repositories are called directly, without any activity, and the test checks both what
 * the StubServer received and what came back. Each suspend call runs to completion on the test
 * thread through runBlocking, so its requests and its effects on UserSession are finished when run
 * returns. setUp starts and resets the server and blanks the tokens, so each test starts logged
 * out. The tests cover entity mapping, the app's headers, SMS login, token refresh through the
 * interceptor, and an error answer turned into Result.Error.
 */
package com.welbevel.cangjingge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welbevel.cangjingge.base.service.ResponseThrowable;
import com.welbevel.cangjingge.entity.article.ArticleCommentList;
import com.welbevel.stub.StubServer;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.ArticleCommentRepository;
import unnamed.Result;
import unnamed.UserRepository;
import unnamed.UserSession;

/**
 * The app's REST calls (Retrofit and OkHttp as unnamed.Callback builds them) against the stand-in
 * server: answers come back as entities, the interceptor refreshes an expired token, and an error
 * answer becomes the app's error result.
 */
@RunWith(RobolectricTestRunner.class)
// Conscrypt has no native library for this machine (aarch64): the JDK's TLS is used.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkCallTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // reset follows start so the request counts asserted below start from this test alone.
        server.reset();
        UserSession.saveTokens("", "");
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // From Java a Kotlin suspend function takes a Continuation as its last parameter. The
        // lambda passes the given one through, and runBlocking waits and returns the result as T.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void commentsOfAnArticleComeBackAsEntities() throws Exception {
        ArticleCommentList page = run((scope, c) -> ArticleCommentRepository.INSTANCE.loadArticleComments("a1001", 1, c));

        List<StubServer.Received> sent = server.requests("GET", "comment/list");
        assertEquals(1, sent.size());
        // Page 1 of the article's comments is asked with articleId and a page size of 20 in the
        // query.
        assertEquals("a1001", sent.get(0).query.get("articleId"));
        assertEquals("20", sent.get(0).query.get("pageSize"));
        // two top-level comments on a1001, the accepted one first
        assertEquals(2, page.getList().size());
        assertEquals("武器池是 80 抽保底，角色池才是 90 抽。", page.getList().get(0).getText());
    }

    @Test
    public void everyCallCarriesTheAppHeaders() throws Exception {
        run((scope, c) -> ArticleCommentRepository.INSTANCE.loadArticleComments("a1001", 1, c));

        StubServer.Received r = server.requests("GET", "comment/list").get(0);
        // These headers come from the app's client on every call, not from the repository method.
        assertEquals("Android", r.headers.get("Platform"));
        assertEquals("zh-Hans", r.headers.get("Language"));
        assertNotNull(r.headers.get("DeviceInfo"));
    }

    @Test
    public void loginWithSmsCodeStoresTokensAndLoadsTheUser() throws Exception {
        String phone = "13700137000";
        // The code must be sent first: smsCode can only read a code the server issued after this
        // user/sms request.
        run((scope, c) -> UserRepository.INSTANCE.sendVerificationCode(phone, null, null, c));
        String code = server.smsCode(phone);

        // run returns only after the login finishes, so the session and user info are already set
        // for the assertions below.
        run((scope, c) -> UserRepository.INSTANCE.loginWithVerification(phone, code, "测试玩家", null, null, c));

        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.userInfo.getPhone());
        assertEquals("测试玩家", UserSession.userInfo.getNickname());
        // The header is compared by equality, so the token goes into Authorization exactly as
        // stored.
        assertEquals(UserSession.token, server.requests("GET", "user/info").get(0).headers.get("Authorization"));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetriedOnce() throws Exception {
        UserSession.saveTokens("seed-token-u1", "seed-refresh-u1");
        // The seeded tokens are valid until expireTokens, so the first user/info is refused and
        // the interceptor has to refresh.
        server.expireTokens();

        run((scope, c) -> UserRepository.INSTANCE.refreshUserInfo(c));

        assertEquals(1, server.requests("POST", "user/refresh").size());
        List<StubServer.Received> infos = server.requests("GET", "user/info");
        // Exactly two info requests: the first with the old token, then one retry with the
        // refreshed token, after a single refresh.
        assertEquals(2, infos.size());
        assertEquals("seed-token-u1", infos.get(0).headers.get("Authorization"));
        assertNotEquals("seed-token-u1", UserSession.token);
        assertEquals(UserSession.token, infos.get(1).headers.get("Authorization"));
        assertEquals("旅行者小派", UserSession.userInfo.getNickname());
    }

    @Test
    public void refusedRefreshLogsOut() throws Exception {
        // These tokens are unknown to the server, so the refresh is refused. There is no retry
        // (one info request), and the session ends.
        UserSession.saveTokens("stale-token", "stale-refresh");

        run((scope, c) -> UserRepository.INSTANCE.refreshUserInfo(c));

        assertEquals(1, server.requests("POST", "user/refresh").size());
        assertEquals(1, server.requests("GET", "user/info").size());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void errorAnswerBecomesErrorResultWithCodeAndMessage() throws Exception {
        // api(...) runs the block with the Retrofit service and wraps its outcome as a Result; the
        // unknown article id makes the server answer with an error.
        Result<?> result = run((scope, c) -> ArticleCommentRepository.INSTANCE.api(false,
                (api, c2) -> api.getArticleDetail("no-such-article", c2), c));

        assertTrue(result instanceof Result.Error);
        ResponseThrowable error = ((Result.Error<?>) result).getException();
        // The error keeps the server's code 404 through getErrorResp and carries the server's
        // message as its own message.
        assertEquals(404, error.getErrorResp().getCode());
        assertEquals("文章不存在", error.getMessage());
    }
}
