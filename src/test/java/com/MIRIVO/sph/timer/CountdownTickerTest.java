/*
 * Checks CountdownTicker on Robolectric's paused main looper, advancing time with idleFor so that
 * ticks can be counted exactly. After startTicking a ticker calls its listener once per second;
 * clearListener stops delivery, and the static cancelAll stops every ticker, even when it is
 * called from inside a tick. tearDown calls cancelAll so that ticks still queued from one test
 * cannot run in the next.
 */
package com.MIRIVO.sph.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTickerTest {

    @After
    public void tearDown() {
        CountdownTicker.cancelAll();
    }

    @Test
    public void ticksEverySecondUntilTheListenerIsCleared() {
        AtomicInteger ticks = new AtomicInteger();
        CountdownTicker ticker = new CountdownTicker();
        ticker.setListener(ticks::incrementAndGet);
        ticker.startTicking();

        // 3500 ms gives ticks at 1000, 2000 and 3000 ms, so the count is 3; a tick at start would
        // have made it 4, and the extra half second keeps the check away from a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, ticks.get());

        ticker.clearListener();
        // Three more seconds pass with no listener, and the count stays at 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, ticks.get());
    }

    @Test
    public void cancelAllStopsEveryTicker() {
        AtomicInteger ticks = new AtomicInteger();
        CountdownTicker first = new CountdownTicker();
        CountdownTicker second = new CountdownTicker();
        first.setListener(ticks::incrementAndGet);
        second.setListener(ticks::incrementAndGet);
        first.startTicking();
        second.startTicking();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // 1500 ms is one tick for each of the two tickers, so the count is 2.
        assertEquals(2, ticks.get());

        CountdownTicker.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, ticks.get());
    }

    @Test
    public void cancelAllFromTheListenersOwnTickStopsTheTicking() {
        AtomicInteger ticks = new AtomicInteger();
        CountdownTicker ticker = new CountdownTicker();
        ticker.setListener(() -> {
            // Cancels on the second tick; without it, five seconds would give 5 ticks, so the
            // count of 2 shows that the tick in progress does not schedule another.
            if (ticks.incrementAndGet() == 2) CountdownTicker.cancelAll();
        });
        ticker.startTicking();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, ticks.get());
    }
}
