/*
 * Static helpers that pass circle and text drawing straight to a Canvas with a Paint the caller
 * supplies, on a class that extends Node.
 */
package belvinix.bl.ck.ms.tool.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.model.node.Node;

public final class GraphicsUtil extends Node {

	public static void drawCircle(Canvas canvas, float centerX, float centerY, float radius, Paint paint) {
		canvas.drawCircle(centerX, centerY, radius, paint);
	}
	
	public static void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}
	
}
