/*
 * Static global settings: sound toggle, bubble and shooter radii, and the loaded font.
 */
package bl.ck.ms.game.bubbletrip;

import android.graphics.Typeface;

public final class Settings {
	 public static boolean 	soundOn 		= true;
	 public static int  	bubbleRadius 		= 20;
	 public static int  	shooterRadius 		= 10;
	 public static Typeface typeface 		= null;
}
