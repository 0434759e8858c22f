/*
 * Unit tests that pin down the engine's bubble motion, sprite serialization, ratio scaling and
 * timer-thread lifecycle by tracing concrete numbers through each call. No Android runtime is
 * involved. The thread test uses real time and polls with sleeps.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.engine.math.Scaling;
import app.engine.sprite.Bubble;
import app.engine.sprite.Sprite;
import app.engine.thread.EngineThread;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the game's jobs rest on. */
public class EngineRulesTest {
    @Test
    public void bubbleRisesTwiceFallsUnderGravityAndRestsOnTheFloor() {
        Bubble b = new Bubble(0, 0, 1, -4, 0.5f, 0.9f);
        // One bounce step from vertical speed -4 leaves y at -8 and that speed at -3.55, while x
        // gains 1 and the horizontal speed ends at 0.99.
        b.bounceStep();
        assertEquals(-8f, b.position.y, 1e-4f);
        assertEquals(-3.55f, b.verticalSpeed, 1e-4f);
        assertEquals(1f, b.position.x, 1e-4f);
        assertEquals(0.99f, b.speed, 1e-4f);
        // Placed below 500, the bubble is put back at y 500 with no vertical speed. Its horizontal
        // speed halves from 0.99 to 0.495, while x still advances by the 0.99 it had before the
        // step.
        b.position.y = 600;
        b.bounceStep();
        assertEquals(500f, b.position.y, 0f);
        assertEquals(0f, b.verticalSpeed, 0f);
        assertEquals(1.99f, b.position.x, 1e-4f);
        assertEquals(0.495f, b.speed, 1e-4f);
        // A horizontal speed as small as 0.06 ends at exactly zero rather than decaying further.
        b.speed = 0.06f;
        b.bounceStep();
        assertEquals(0f, b.speed, 0f);
    }

    @Test
    public void moveStepDampsAndSnapsSmallSpeedsToZero() {
        Bubble b = new Bubble(0, 0, 2, 10, 0.5f, 0.5f);
        // One move step adds 10 to y and then halves the vertical speed to 5. x gains 2 and that
        // speed halves to 1.
        b.moveStep();
        assertEquals(10f, b.position.y, 0f);
        assertEquals(5f, b.verticalSpeed, 0f);
        assertEquals(2f, b.position.x, 0f);
        assertEquals(1f, b.speed, 0f);
        // A vertical speed of 0.09 snaps to zero in one step.
        b.verticalSpeed = 0.09f;
        b.moveStep();
        assertEquals(0f, b.verticalSpeed, 0f);
    }

    @Test
    public void spriteKeepsItsPositionThroughSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The round trip checks that a Sprite's position survives Java serialization.
            out.writeObject(new Sprite(3, 4));
        }
        Sprite back = (Sprite) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(3f, back.position.x, 0f);
        assertEquals(4f, back.position.y, 0f);
    }

    @Test
    public void ratioScaleHandlesZeroBounds() {
        // A zero first argument gives 40 for 10 and 4, and a zero third argument gives back 10, so
        // neither zero throws.
        assertEquals(20, Scaling.ratioScale(2, 10, 4));
        assertEquals(40, Scaling.ratioScale(0, 10, 4));
        assertEquals(10, Scaling.ratioScale(3, 10, 0));
    }

    @Test
    public void engineThreadRestartCancelsTheOldTimerAndStopEndsTicks() throws InterruptedException {
        AtomicInteger ticks = new AtomicInteger();
        // The override counts ticks, so the test can see the timer run without a game.
        EngineThread thread = new EngineThread() {
            @Override
            public void reportRunning() {
                ticks.incrementAndGet();
            }
        };
        assertTrue(thread.start());
        Timer first = thread.timer;
        // A second start must cancel the first Timer. Scheduling on a cancelled java.util.Timer
        // throws IllegalStateException, which the try block below expects.
        assertTrue(thread.start());
        assertNotSame(first, thread.timer);
        try {
            first.schedule(new TimerTask() { public void run() { } }, 0);
            throw new AssertionError("the first timer still runs");
        } catch (IllegalStateException cancelled) {
            // expected
        }
        // Polls for up to 10 seconds for the first tick.
        for (int i = 0; i < 100 && ticks.get() == 0; i++) Thread.sleep(100);
        assertTrue(ticks.get() > 0);
        thread.stop();
        assertNull(thread.timer);
        assertTrue(thread.stopped);
        // The 50 ms pause lets a tick already under way finish before the count is taken, so only
        // a tick after stop could change it.
        Thread.sleep(50);
        int stoppedAt = ticks.get();
        Thread.sleep(100);
        assertEquals(stoppedAt, ticks.get());
    }
}
