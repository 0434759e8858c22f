/*
 * Wraps one newly created Paint on a Body, with outline and filled flags that both start false.
 */
package bl.ck.ms.surface.thises;

import android.graphics.Paint;

import app.engine.sprite.Body;

public final class PaintHolder extends Body {
    Paint paint;
    public boolean outline = false;
    public boolean filled = false;

    public PaintHolder() {
        this.paint = new Paint();
    }

}
