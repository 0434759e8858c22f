/*
 * Test harness around Acty_Main: it builds the activity through Robolectric, then plays the
 * system's part. It creates the BitmapSurface holder, reports sounds as loaded, sends touches and
 * runs the main looper. Tests call withSurface and withSounds after construction, and call finish
 * when done.
 */
package bl.ck.ms.game.bubbletrip;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import bl.ck.ms.surface.thises.TouchSprites;
import belvinix.bl.ck.ms.tool.resources.ResourceUtil;
import belvinix.bl.ck.ms.tool.sound.SoundPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Starts Acty_Main as the system does (create, start, resume) and plays the host's part. */
final class GameHost {
    /**
     * setup() takes the activity through create, start and resume, so the game timer is already
     * set when this returns, as GameTest checks.
     */
    final ActivityController<Acty_Main> controller = Robolectric.buildActivity(Acty_Main.class).setup();
    final Acty_Main activity = controller.get();
    /**
     * The cast holds only because BitmapSurface shadows SurfaceView in these tests.
     */
    final BitmapSurface.Holder surface = (BitmapSurface.Holder) activity.surfaceView.getHolder();

    GameHost() {
        // Runs tasks posted to the main looper, such as the load failure that the AdView stub
        // posts.
        idle();
    }

    /** The system creates the surface, then sizes it to the laid-out view. */
    GameHost withSurface() {
        surface.create(activity.surfaceView);
        return this;
    }

    /** The system's audio reports each of the four sounds loaded. */
    GameHost withSounds() {
        TouchSprites s = activity.sounds;
        // Each SoundPlayer owns its own SoundPool, so each pool is told separately about its raw
        // resource.
        shadowOf(pool(s.touch0Sound)).notifyResourceLoaded(raw("mp_touch0"), true);
        shadowOf(pool(s.touch1Sound)).notifyResourceLoaded(raw("mp_touch1"), true);
        shadowOf(pool(s.touch2Sound)).notifyResourceLoaded(raw("mp_touch2"), true);
        shadowOf(pool(s.deadSound)).notifyResourceLoaded(raw("mp_dead"), true);
        return this;
    }

    int raw(String name) {
        return ResourceUtil.getRawResourceId(activity, name);
    }

    static SoundPool pool(SoundPlayer player) {
        try {
            // The pool is private in SoundPlayer, so it is read by reflection. A missing field
            // fails the test as an AssertionError.
            Field f = SoundPlayer.class.getDeclaredField("soundPool");
            f.setAccessible(true);
            return (SoundPool) f.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean touch(int action) {
        long now = SystemClock.uptimeMillis();
        View v = activity.surfaceView;
        // Sends one event at the view's center, using the same uptime as both down time and event
        // time, and returns whether the view handled it.
        return v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** The window, with the last frame posted to the surface drawn in the surface view's place. */
    Bitmap screen() {
        View root = activity.getWindow().getDecorView();
        Bitmap out = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Drawing the decor view leaves out what was posted to the surface, so the last posted
        // frame is laid over the surface view's position in the window.
        root.draw(canvas);
        View v = activity.surfaceView;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Bitmap frame = surface.posted;
        if (frame != null) canvas.drawBitmap(frame, null, new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()), null);
        return out;
    }

    void finish() {
        // The surface is destroyed first, so drawing stops before the activity pauses, stops and
        // is destroyed.
        surface.destroy();
        controller.pause().stop().destroy();
    }
}
