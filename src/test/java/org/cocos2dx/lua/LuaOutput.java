package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.rules.ExternalResource;

/** Captures the calls into Lua that the bridge stand-in prints, and runs the main looper's clock. */
public class LuaOutput extends ExternalResource {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream saved;

    @Override
    protected void before() {
        saved = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @Override
    protected void after() {
        // ExternalResource calls after() in a finally block, so System.out is restored even when a
        // test fails.
        System.setOut(saved);
    }

    public String text() {
        return out.toString();
    }

    /** Moves the main looper's clock on by ms, running what falls due. */
    public void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets time pass, for background threads too, until the output holds call (at most 5 s). */
    public boolean waitFor(String call) throws InterruptedException {
        // Each round sleeps 10 ms so background threads can print, then advances the looper 10 ms
        // so posted tasks run. 500 rounds bound the wait to about 5 s.
        for (int i = 0; i < 500 && !text().contains(call); i++) {
            Thread.sleep(10);
            pass(10);
        }
        return text().contains(call);
    }
}
