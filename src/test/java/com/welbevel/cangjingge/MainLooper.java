/*
 * These helpers let tests wait for work the app does off the main thread. They alternate running
 * Robolectric's main looper with short real sleeps, so answers from StubServer calls can arrive on
 * other threads and then be handled on the main thread. waitFor and settle also advance the
 * looper's clock for delayed work, while idleUntil leaves it still. None of them fails on timeout:
 * after the last try they return and leave the check to the caller's assertions.
 */
package com.welbevel.cangjingge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welbevel.stub.StubServer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The tests' waits: the main looper runs while the app's calls go to the stand-in server. */
final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper, its clock moving 100 ms a step, until done (at most about 10 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // done is checked before each step, so an already true condition costs no steps. Each step
        // adds 100 ms of looper time and 100 ms of real sleep, so 100 steps take about 10 s of
        // both.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main looper, its clock standing still, until done (about 5 s). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 100 steps of 50 ms sleep give about 5 s of real time. idle() runs only what is already
        // due, so delayed messages such as countdown ticks never fire here.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of the main looper's clock pass, in real time too. */
    static void settle(long millis) throws InterruptedException {
        // Time moves in whole 100 ms steps, rounded up: settle(250) steps at t = 0, 100 and 200,
        // for 300 ms in all.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The requests the server got for method and path, once there is one. */
    static List<StubServer.Received> awaitRequest(StubServer server, String method, String path) throws InterruptedException {
        // The full list is returned, so it can hold several requests. If none arrives within about
        // 5 s, the returned list is empty.
        idleUntil(() -> !server.requests(method, path).isEmpty());
        return server.requests(method, path);
    }
}
