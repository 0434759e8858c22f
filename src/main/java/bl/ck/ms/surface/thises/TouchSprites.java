package bl.ck.ms.surface.thises;

import android.content.Context;

import belvinix.bl.ck.ms.tool.resources.ResourceUtil;
import belvinix.bl.ck.ms.tool.sound.SoundPlayer;

/**
 * Loads the four game sounds from raw resources by name when it is created.
 */
public final class TouchSprites {
    public SoundPlayer touch0Sprite = null;
    public SoundPlayer touch1Sprite = null;
    public SoundPlayer touch2Sprite = null;
    public SoundPlayer deadSprite = null;

    /**
     * Each name is looked up at runtime, so renaming a raw resource breaks loading without any
     * compile error.
     */
    public TouchSprites(Context context) {
        this.touch0Sprite = new SoundPlayer(context);
        this.touch0Sprite.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch0"));
        this.touch1Sprite = new SoundPlayer(context);
        this.touch1Sprite.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch1"));
        this.touch2Sprite = new SoundPlayer(context);
        this.touch2Sprite.loadSound(ResourceUtil.getRawResourceId(context, "mp_touch2"));
        this.deadSprite = new SoundPlayer(context);
        this.deadSprite.loadSound(ResourceUtil.getRawResourceId(context, "mp_dead"));
    }
}
