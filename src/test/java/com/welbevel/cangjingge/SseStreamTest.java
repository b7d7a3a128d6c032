package com.welbevel.cangjingge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;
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

import unnamed.AppEnvironment;
import unnamed.SseClient;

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
        String[] closedWith = {null};
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("gameId", 1);
        body.put("keyword", "原神抽卡保底");

        SseClient.createEventSource(new ArticleDetailFragment(),
                AppEnvironment.lazyEnvironment.getValue() + "search/generate/sse", body,
                () -> Unit.INSTANCE,
                message -> { closedWith[0] = message; return Unit.INSTANCE; },
                event -> { events.add(event); return Unit.INSTANCE; });
        long deadline = System.currentTimeMillis() + 20_000;
        while (closedWith[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("", closedWith[0]);
        StubServer.Received sent = server.requests("POST", "search/generate/sse").get(0);
        assertEquals("text/event-stream", sent.headers.get("Accept"));
        assertTrue(sent.body.contains("原神抽卡保底"));
        assertEquals(SSEArticleData.Start.INSTANCE, events.get(0));
        assertTrue(events.stream().anyMatch(e -> e instanceof SSEArticleData.Text));
        assertTrue(events.stream().anyMatch(e -> e instanceof SSEArticleData.CurrentDoc));
        assertEquals(SSEArticleData.End.INSTANCE, events.get(events.size() - 1));
    }
}
