/*
 * Robolectric tests of the game as Acty_Main runs it, each built on a GameHost. Most tests freeze
 * the game with still(), then drive it by calling onTime, onBubble, onUpdate or resetGame and by
 * setting its fields directly. They then check the numbers, drawn texts, saved preferences or
 * sounds. The static sound setting and the host are reset after each test.
 */
package bl.ck.ms.game.bubbletrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.engine.sprite.Bubble;
import app.engine.sprite.Mover;
import bl.ck.ms.engine.render.RenderTarget;
import bl.ck.ms.surface.thises.BubbleGame;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What the game does, through Acty_Main as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by each test and finished afterwards, which also destroys the surface.
     */
    private GameHost host;

    @After
    public void finish() {
        // soundOn is static, so a test that turns sound off would otherwise leave it off for the
        // next test.
        Settings.soundOn = true;
        if (host != null) host.finish();
    }

    /** The game with its surface, its timer stopped so that only the test steps it. */
    private BubbleGame still() throws InterruptedException {
        host = new GameHost().withSurface().withSounds();
        host.activity.game.updater.stop();
        // Gives a tick already running on the timer thread time to end before the test starts
        // changing fields.
        Thread.sleep(50);
        return host.activity.game;
    }

    /** The texts that one frame draws. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // A canvas subclass records each drawText string instead of reading pixels. The 500 by 800
        // bitmap only gives drawScene somewhere to draw.
        host.activity.surfaceView.drawScene(new Canvas(Bitmap.createBitmap(500, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static boolean green(ImageView view) {
        Bitmap icon = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the middle column a fifth of the way down. The icon counts as green when its
        // green channel exceeds red there.
        int c = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 5);
        return Color.green(c) > Color.red(c);
    }

    @Test
    public void startBuildsTheGameFromTheLayout() {
        host = new GameHost();
        Acty_Main a = host.activity;
        assertNotNull(a.findViewById(R.id.main_mssurfaceview));
        // By the time the constructor's idle returns, the failed ad load has left the banner with
        // a single child.
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.main_lout_adver)).getChildCount());
        assertSame(a.soundButton, a.findViewById(R.id.main_ibtn_sound));
        assertNotNull(Settings.typeface);
        assertTrue(green(a.soundButton));
        // The game draws through the same RenderTarget the surface view holds, so layout values
        // set on a surface change apply to the game too.
        assertSame(a.surfaceView.scene, a.game.painter);
        assertEquals(10, a.game.wallBubbles[0].phaseX);
        assertEquals(0, a.game.score);
    }

    @Test
    public void timerRunsWhileTheActivityIsShown() throws InterruptedException {
        host = new GameHost();
        BubbleGame game = host.activity.game;
        assertNotNull(game.updater.timer);
        // Pausing and stopping drops the timer. The tick count read after a 50 ms settle must not
        // move in the next 100 ms.
        host.controller.pause().stop();
        assertNull(game.updater.timer);
        Thread.sleep(50);
        int ticks = game.tickCount;
        Thread.sleep(100);
        assertEquals(ticks, game.tickCount);
        // restart and resume give a new timer, and the loop waits up to 10 seconds for a tick.
        host.controller.restart().resume();
        assertNotNull(game.updater.timer);
        for (int i = 0; i < 100 && game.tickCount == ticks; i++) Thread.sleep(100);
        assertTrue(game.tickCount > ticks);
    }

    @Test
    public void surfaceGetsFramesWithScoresAndTitles() throws InterruptedException {
        host = new GameHost().withSurface();
        RenderTarget scene = host.activity.surfaceView.scene;
        int viewW = host.activity.surfaceView.getWidth(), viewH = host.activity.surfaceView.getHeight();
        assertEquals(500, scene.surfaceSize.width);
        // The surface width is fixed at 500 and the height keeps the view's aspect ratio. For
        // example, a 1000 by 1600 view gives 500 * 1600 / 1000 = 800, with the multiplication done
        // first so integer division doesn't truncate it.
        assertEquals(500 * viewH / viewW, scene.surfaceSize.height);
        // unit is half the surface width: 250 at 500.
        assertEquals(250, scene.unit, 0.01f);
        assertEquals(scene.surfaceSize.height, host.activity.game.cellHeight, 0.01f);
        // Waits up to 10 seconds for two posted frames.
        for (int i = 0; i < 100 && host.surface.frames < 2; i++) Thread.sleep(100);
        // A frame waits while the game steps the bubble.
        scene.begin();
        Thread.sleep(100);
        // While the test holds the scene lock, no frame is posted in 300 ms, which shows the
        // drawing thread takes that lock for each frame.
        int frames = host.surface.frames;
        Thread.sleep(300);
        assertEquals(frames, host.surface.frames);
        scene.end();
        // Once the lock is released, frames resume within 10 seconds.
        for (int i = 0; i < 100 && host.surface.frames == frames; i++) Thread.sleep(100);
        assertTrue(host.surface.frames > frames);
        Bitmap frame = host.surface.posted;
        // At the center column, the bottom row is the background color.
        assertEquals(Color.parseColor("#0D232E"), frame.getPixel(250, frame.getHeight() - 2));
        int title = 0;
        // Counts reddish pixels (red over 200, blue under 80) down the center column as proof that
        // the title was drawn.
        for (int y = 0; y < frame.getHeight(); y++) {
            int c = frame.getPixel(250, y);
            if (Color.red(c) > 200 && Color.blue(c) < 80) title++;
        }
        assertTrue(title > 0);
        List<String> texts = texts();
        assertTrue(texts.contains("Score 0"));
        assertTrue(texts.contains("last score 0"));
        assertTrue(texts.contains(host.activity.getString(R.string.txt_title0)));
    }

    @Test
    public void touchDownShootsAlongTheArrow() throws InterruptedException {
        BubbleGame game = still();
        // At angle 90, a touch down fires with horizontal speed 10 and vertical speed 0. The view
        // reports the down event as unhandled but the move event below as handled.
        game.angle = 90;
        assertFalse(host.touch(MotionEvent.ACTION_DOWN));
        assertEquals(10f, game.bubble.speed, 0.001f);
        assertEquals(0f, game.bubble.verticalSpeed, 0.001f);
        assertTrue(shadowOf(GameHost.pool(host.activity.sounds.touch0Sound)).wasResourcePlayed(host.raw("mp_touch0")));
        assertEquals(4, game.bubbles.size());
        // With the timer stopped, tickCount is set by hand in steps of 10 so that onTime sees time
        // pass. The four bubbles are still there at tick 190 and gone by tick 390.
        for (int t = 0; t < 20; t++) {
            game.tickCount = t * 10;
            game.onTime(0);
        }
        assertEquals(4, game.bubbles.size());
        assertEquals(14, ((Bubble) game.bubbles.get(3)).phaseX);
        for (int t = 20; t < 40; t++) {
            game.tickCount = t * 10;
            game.onTime(0);
        }
        assertEquals(0, game.bubbles.size());
        // Angle 0 pushes straight up, half again as hard when the bubble is already rising.
        game.angle = 0;
        game.bubble.verticalSpeed = -1;
        host.touch(MotionEvent.ACTION_DOWN);
        assertEquals(-15f, game.bubble.verticalSpeed, 0.001f);
        assertTrue(shadowOf(GameHost.pool(host.activity.sounds.touch1Sound)).wasResourcePlayed(host.raw("mp_touch1")));
        // A move event adds no bubbles.
        assertTrue(host.touch(MotionEvent.ACTION_MOVE));
        assertEquals(4, game.bubbles.size());
    }

    @Test
    public void flightScrollsScoresLevelsAndEndsOnAnObstacle() throws InterruptedException {
        BubbleGame game = still();
        RenderTarget view = game.painter;
        // A bubble rising 40 above minY scrolls the view by 40 and adds 40 to the score.
        game.bubble.position.x = 250;
        game.bubble.position.y = view.minY - 40;
        game.onBubble(game.bubble);
        assertEquals(40f, view.scrollY, 0.01f);
        assertEquals(40, game.score);
        // Reaching a threshold's score moves the level up on the next onTime, here to 2 and then
        // to 7.
        game.score = (int) game.levelThreshold2;
        game.onTime(0);
        assertEquals(2, game.level);
        game.score = (int) game.levelThreshold7;
        game.onTime(0);
        assertEquals(7, game.level);
        // Obstacles are hit where they are drawn: wrapped into the cell, here a whole surface.
        game.score = 77;
        // With score 77 and the view scrolled by 100, a bubble on wall bubble 6 ends the run. The
        // 77 becomes lastScore, the score drops to 0, the bubble is parked at y 9999 and the
        // scroll returns to 0.
        view.scrollY = 100;
        Bubble wall = game.wallBubbles[6];
        game.bubble.position.x = wall.position.x;
        game.bubble.position.y = wall.position.y;
        game.onUpdate();
        assertEquals(77, game.lastScore);
        assertEquals(0, game.score);
        assertEquals(9999f, game.bubble.position.y, 0f);
        assertEquals(0f, view.scrollY, 0f);
    }

    @Test
    public void beatenHighScoreIsSavedMaskedAndReadBack() throws InterruptedException {
        BubbleGame game = still();
        game.score = 321;
        // A run ending at 321 beats the stored best. It is written under Pref_HighScore in the
        // preferences named after the package, and each of the three slots unmasks to 321.
        game.resetGame();
        assertEquals(321, host.activity.getSharedPreferences(host.activity.getPackageName(), Context.MODE_PRIVATE).getInt("Pref_HighScore", 0));
        for (int k = 0; k < 3; k++) {
            assertEquals(321, game.highScoreStore.encoded[k] ^ game.highScoreStore.masks[k]);
        }
        assertTrue(texts().contains("Top Score 321"));
        host.finish();
        // A fresh host reads the saved score back into slot 0.
        host = new GameHost();
        assertEquals(321, host.activity.game.highScoreStore.encoded[0] ^ host.activity.game.highScoreStore.masks[0]);
        // A lower score doesn't replace it, unless the slots don't unmask alike.
        host.activity.game.updater.stop();
        host.activity.game.score = 5;
        host.activity.game.resetGame();
        assertEquals(321, host.activity.game.highScoreStore.key);
        // One flipped bit in slot 1 is enough for the next reset to take 5.
        host.activity.game.highScoreStore.encoded[1] ^= 1;
        host.activity.game.score = 5;
        host.activity.game.resetGame();
        assertEquals(5, host.activity.game.highScoreStore.key);
    }

    @Test
    public void soundButtonTogglesSoundAndIcon() throws InterruptedException {
        BubbleGame game = still();
        ImageView button = host.activity.soundButton;
        // One click turns sound off and turns the icon from green, and a touch then shoots without
        // playing touch0. A second click restores both.
        button.performClick();
        assertFalse(Settings.soundOn);
        assertFalse(green(button));
        game.angle = 90;
        host.touch(MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(GameHost.pool(host.activity.sounds.touch0Sound)).wasResourcePlayed(host.raw("mp_touch0")));
        button.performClick();
        assertTrue(Settings.soundOn);
        assertTrue(green(button));
    }

    @Test
    public void failedBannerShowsThePlaceholderAndHoldsTheBubbleBack() throws InterruptedException {
        BubbleGame game = still();
        LinearLayout banner = host.activity.findViewById(R.id.main_lout_adver);
        // The AdView stub fails every load, so the banner holds an ImageView placeholder and the
        // recorded error is the network error.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        assertEquals(AdRequest.ERROR_CODE_NETWORK_ERROR, host.activity.ads.errorCode);
        assertFalse(host.activity.ads.adLoaded);
        // Past levelThreshold1, with scroll matching the score, a bubble at y 100 is held back: it
        // goes to y 0, missCount becomes -1000, and the ad-failure message is drawn.
        game.score = (int) game.levelThreshold1 + 1;
        game.painter.scrollY = game.score;
        game.bubble.position.y = 100;
        game.onBubble(game.bubble);
        assertEquals(-1000, game.missCount);
        assertEquals(0f, game.bubble.position.y, 0f);
        assertTrue(texts().contains("adver didn't loaded, 광고가 차단되었습니다."));
    }

    @Test
    public void effectMoversMoveArriveAndLeave() throws InterruptedException {
        BubbleGame game = still();
        // A mover that has reached its start, heading for x 50 with start speed 1, is at x 20
        // after onTime(40). It arrives at onTime(100) and records 100, and onTime(300) removes it.
        Mover mover = new Mover();
        mover.active = true;
        mover.state.reached = true;
        mover.state.startSpeedX = 1;
        mover.state.originY = 10;
        mover.state.targetX = 50;
        mover.state.targetY = 10;
        mover.maxX = 100;
        game.effectManager.children.add(mover);
        game.onTime(40);
        assertEquals(20f, mover.position.x, 0.01f);
        assertFalse(mover.arrived);
        game.onTime(100);
        assertTrue(mover.arrived);
        assertEquals(100, mover.arrivalTime);
        assertEquals(1, game.effectManager.children.size());
        game.onTime(300);
        assertEquals(0, game.effectManager.children.size());
        // A mover without reached set stays at x 0, visible, and is kept.
        Mover resting = new Mover();
        resting.active = true;
        game.effectManager.children.add(resting);
        game.onTime(400);
        assertEquals(0f, resting.position.x, 0f);
        assertFalse(resting.hidden);
        assertEquals(1, game.effectManager.children.size());
    }

    @Test
    public void scrollJumpsCountAsMissesAndCoverTheScreen() throws InterruptedException {
        BubbleGame game = still();
        RenderTarget view = game.painter;
        // A bubble 99 above minY is not a miss.
        game.bubble.position.y = view.minY - 99;
        game.onBubble(game.bubble);
        assertEquals(0, game.missCount);
        // The second height subtracts the current scroll, so the jump is measured beyond what is
        // already scrolled. A jump of 100 counts one miss and puts the bubble back at y 0.
        game.bubble.position.y = view.minY - view.scrollY - 100;
        game.onBubble(game.bubble);
        assertEquals(1, game.missCount);
        assertEquals(0f, game.bubble.position.y, 0f);
        assertFalse(texts().contains("Hack User, 버그 사용 유저"));
        // With two misses, a frame draws the hack warning 20 times and no ad-failure message.
        game.missCount = 2;
        List<String> texts = texts();
        assertEquals(20, texts.stream().filter("Hack User, 버그 사용 유저"::equals).count());
        assertFalse(texts.contains("adver didn't loaded, 광고가 차단되었습니다."));
    }
}
