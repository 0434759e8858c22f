/*
 * Robolectric run that plays the game in real time for a manual look. It taps at the surface
 * center, saves the screen as a PNG and prints the score.
 */
package bl.ck.ms.game.bubbletrip;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game: mvn test -Dtest=PlayGame [-Dtaps=3] [-DtapEvery=600]. It taps the game every
 * tapEvery milliseconds, then writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() throws Exception {
        // Integer.getInteger and Long.getLong read system properties, so these defaults apply
        // unless -D sets the values.
        int taps = Integer.getInteger("taps", 3);
        long every = Long.getLong("tapEvery", 600);
        GameHost host = new GameHost().withSurface().withSounds();
        for (int i = 0; i < taps; i++) {
            Thread.sleep(every);
            host.touch(MotionEvent.ACTION_DOWN);
            // Runs whatever the touch posted to the main looper before the next wait.
            host.idle();
        }
        Thread.sleep(every);
        host.idle();
        // The path is resolved against the working directory.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            host.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath() + " (score " + host.activity.game.score + ")");
        host.finish();
    }
}
