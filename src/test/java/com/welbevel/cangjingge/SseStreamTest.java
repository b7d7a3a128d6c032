/*
 * Two Robolectric tests of the ask page's event stream. The first goes through the local
 * StubServer and keeps running the main looper until the close callback fires, then checks the
 * recorded request and the order of the decoded events. The second needs no network: okhttp's
 * ServerSentEventReader reads a fixed event text, and its SseCallback hands each event to an
 * SseEventListener, so only decoding by event name is tested.
 */
package com.welbevel.cangjingge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
import com.google.gson.Gson;
import com.welbevel.cangjingge.entity.sse.SSEArticleData;
import com.welbevel.stub.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import okhttp3.internal.sse.ServerSentEventReader;
import okio.Buffer;

import unnamed.AppEnvironment;
import unnamed.SseCallback;
import unnamed.SseClient;
import unnamed.SseEventListener;

/**
 * The ask page's event stream: SseClient posts the question, reads the server's events and hands
 * each one, decoded, to the fragment's handler until "total done".
 */
@RunWith(RobolectricTestRunner.class)
// Conscrypt has no native library for this machine (aarch64): the JDK's TLS is used.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SseStreamTest {

    @Test
    public void generatedArticleIsStreamedToTotalDone() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        List<SSEArticleData> events = new ArrayList<>();
        // A one-element array, because the close lambda can only capture effectively final locals;
        // null means the close callback has not run yet, which is exactly what the wait loop
        // tests.
        String[] closedWith = {null};
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("gameId", 1);
        body.put("keyword", "原神抽卡保底");

        // The second callback records the close message and the third collects each decoded event
        // in arrival order; the first, which takes nothing, does nothing here.
        SseClient.createEventSource(new ArticleDetailFragment(),
                AppEnvironment.lazyEnvironment.getValue() + "search/generate/sse", body,
                () -> Unit.INSTANCE,
                message -> { closedWith[0] = message; return Unit.INSTANCE; },
                event -> { events.add(event); return Unit.INSTANCE; });
        long deadline = System.currentTimeMillis() + 20_000;
        // Posted callbacks run only when the test idles the main looper, so each pass runs what
        // has arrived and then sleeps 20 ms for the network thread; after 20 000 ms the loop gives
        // up and closedWith[0] stays null.
        while (closedWith[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The stream must have closed, and with the empty message rather than the null a timed-out
        // wait leaves.
        assertEquals("", closedWith[0]);
        StubServer.Received sent = server.requests("POST", "search/generate/sse").get(0);
        assertEquals("text/event-stream", sent.headers.get("Accept"));
        assertTrue(sent.body.contains("原神抽卡保底"));
        assertEquals(SSEArticleData.Start.INSTANCE, events.get(0));
        assertTrue(events.stream().anyMatch(e -> e instanceof SSEArticleData.Text));
        assertTrue(events.stream().anyMatch(e -> e instanceof SSEArticleData.CurrentDoc));
        assertEquals(SSEArticleData.End.INSTANCE, events.get(events.size() - 1));
    }

    @Test
    public void eventTextIsDecodedByEventName() throws Exception {
        // Nine events, each an event line, a data line and the blank line that ends it: two error
        // shapes, unparseable data under a known name, an unknown name, then total done.
        String text = "event: text\ndata: {\"event\":\"text\",\"data\":\"## 抽卡\"}\n\n"
                + "event: pic\ndata: {\"event\":\"pic\",\"data\":{\"image_url\":\"https://x/p.png\",\"source\":\"米游社\"}}\n\n"
                + "event: citation\ndata: {\"event\":\"citation\",\"data\":{\"id\":5001,\"output_cite_id\":1,\"title\":\"祈愿规则\"}}\n\n"
                + "event: current_doc\ndata: {\"created_at\":\"2026-12-14 10:00:00\",\"id\":\"a9\",\"title\":\"新问题\"}\n\n"
                + "event: error\ndata: {\"error\":\"文章不存在\"}\n\n"
                + "event: error\ndata: {}\n\n"
                + "event: text\ndata: not json\n\n"
                + "event: whatever\ndata: {}\n\n"
                + "event: total done\ndata: {}\n\n";
        List<SSEArticleData> events = new ArrayList<>();
        // Unlike createEventSource, this constructor takes the event handler right after the Gson,
        // ahead of the no-argument and message callbacks.
        SseEventListener listener = new SseEventListener(new ArticleDetailFragment(), new Gson(),
                event -> { events.add(event); return Unit.INSTANCE; }, () -> Unit.INSTANCE, message -> Unit.INSTANCE);
        ServerSentEventReader reader = new ServerSentEventReader(new Buffer().writeUtf8(text), new SseCallback(null, listener));
        // processNextEvent returns false at the end of the buffer, so the empty loop drains all
        // nine events.
        while (reader.processNextEvent()) {
        }
        shadowOf(getMainLooper()).idle();

        // Every event, malformed or unknown, yields exactly one entry; unparseable text data and
        // the unknown name both become UNKNOWN instead of ending the read.
        assertEquals(9, events.size());
        assertEquals(new SSEArticleData.Text("## 抽卡"), events.get(0));
        assertEquals("https://x/p.png", ((SSEArticleData.Image) events.get(1)).getImage().getImageUrl());
        assertEquals(1, ((SSEArticleData.Citation) events.get(2)).getCitation().getOutputCiteId());
        assertEquals(new SSEArticleData.CurrentDoc("2026-12-14 10:00:00", "a9", "新问题"), events.get(3));
        assertEquals(new SSEArticleData.Error("文章不存在"), events.get(4));
        assertNull(((SSEArticleData.Error) events.get(5)).getError());
        assertEquals(SSEArticleData.UNKNOWN.INSTANCE, events.get(6));
        assertEquals(SSEArticleData.UNKNOWN.INSTANCE, events.get(7));
        assertEquals(SSEArticleData.End.INSTANCE, events.get(8));
    }
}
