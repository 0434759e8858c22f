/*
 * Robolectric shadow that swaps SurfaceView's holder for one the tests drive by hand. create and
 * destroy fire the registered callbacks as the system would. setFixedSize decides the bitmap that
 * lockCanvas hands out, and unlockCanvasAndPost snapshots that bitmap into posted and counts the
 * frame, which GameHost and the tests read from their own thread.
 */
package bl.ck.ms.game.bubbletrip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part that Robolectric leaves out: a surface whose canvas draws on a bitmap, and the
 * callbacks that the system fires when it creates, sizes and destroys the surface.
 */
@Implements(SurfaceView.class)
public class BitmapSurface extends ShadowSurfaceView {
    /**
     * There is one holder per shadowed view, so getHolder keeps returning the object the game
     * registered its callbacks on.
     */
    private final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public static final class Holder implements SurfaceHolder {
        /**
         * Copy-on-write lets callbacks be added or removed from any thread while create or destroy
         * iterates them.
         */
        final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        /**
         * Read by the drawing thread, so a value written here is seen there without a lock.
         */
        volatile boolean alive;
        int width, height;
        Bitmap buffer;
        /** The last frame posted, and how many were. */
        volatile Bitmap posted;
        volatile int frames;

        void create(SurfaceView view) {
            alive = true;
            for (Callback c : callbacks) c.surfaceCreated(this);
            // surfaceChanged follows surfaceCreated and passes the view's laid-out size, not the
            // fixed size.
            for (Callback c : callbacks) c.surfaceChanged(this, PixelFormat.TRANSLUCENT, view.getWidth(), view.getHeight());
        }

        void destroy() {
            // Callbacks run while alive is still true, so a frame in progress can still lock a
            // canvas.
            for (Callback c : callbacks) c.surfaceDestroyed(this);
            alive = false;
        }

        @Override public Canvas lockCanvas() {
            // Until the surface is created and setFixedSize gives a positive size, the drawing
            // side gets null and must skip the frame.
            if (!alive || width <= 0 || height <= 0) return null;
            // The bitmap is reused while the size stays the same, so each frame draws over the
            // previous frame's pixels.
            if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
                buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(buffer);
        }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {
            // A copy, so drawing the next frame into buffer doesn't change a frame a test is
            // inspecting.
            posted = buffer.copy(Bitmap.Config.ARGB_8888, false);
            frames++;
        }
        @Override public void setFixedSize(int w, int h) { width = w; height = h; }
        @Override public void addCallback(Callback callback) { callbacks.add(callback); }
        @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, width, height); }
        @Override public Surface getSurface() { return null; }
    }
}
