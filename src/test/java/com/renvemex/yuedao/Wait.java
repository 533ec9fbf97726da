/*
 * until polls the condition against a ten-second real-time deadline, running the main looper's
 * queued tasks and sleeping 20 ms between checks. Once the condition holds, one more idle runs any
 * tasks the satisfying reply posted. Assertion and runtime exceptions pass through unchanged,
 * while checked ones from the Callable are wrapped.
 */
package com.renvemex.yuedao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds, so that replies from the stub server, which
 * arrive on worker threads and are posted to the main thread, can be waited for.
 */
public final class Wait {
    private Wait() {
    }

    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
