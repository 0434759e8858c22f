/*
 * Loads four sound players at construction, each from a raw resource looked up by name. The view's
 * touch handler plays touch0Sound or touch1Sound depending on how quickly taps follow each other.
 */
package bl.ck.ms.surface.thises;

import android.content.Context;

import belvinix.bl.ck.ms.tool.resources.ResourceUtil;
import belvinix.bl.ck.ms.tool.sound.SoundPlayer;

public final class TouchSprites {
    public SoundPlayer touch0Sound = null;
    public SoundPlayer touch1Sound = null;
    public SoundPlayer touch2Sound = null;
    public SoundPlayer deadSound = null;

    public TouchSprites(Context context) {
        this.touch0Sound = new SoundPlayer(context);
        // The resource id is resolved by name at runtime through ResourceUtil, so renaming a raw
        // file is not caught at compile time.
        this.touch0Sound.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch0"));
        this.touch1Sound = new SoundPlayer(context);
        this.touch1Sound.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch1"));
        this.touch2Sound = new SoundPlayer(context);
        this.touch2Sound.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch2"));
        this.deadSound = new SoundPlayer(context);
        this.deadSound.loadSound(ResourceUtil.getRawResourceId(context, "mp_dead"));
    }
}
