/*
 * Holder that keeps an Android Context and also stores its target cast to ThemePaints, so
 * setTarget throws ClassCastException for any other Marker. fillColor fills a Canvas, passed as an
 * Object, with one ARGB color.
 */
package bl.ck.ms.game.bubbletrip;

import android.content.Context;
import android.graphics.Canvas;

import app.engine.geom.Marker;
import app.model.node.Holder;
import bl.ck.ms.engine.render.RenderTarget;
import bl.ck.ms.surface.thises.ThemePaints;

public final class CanvasBinding extends Holder {
	public ThemePaints surface=null;
	public Context context=null;
	public CanvasBinding(Context _context,RenderTarget _node){
		super(_node);
		context=_context;
	}

	@Override
    public final void setTarget(Marker _mark){
    	super.setTarget(_mark);
    	surface = (ThemePaints)_mark;
	}
	
	public static void fillColor(Object _surface, int _argb){
		((Canvas)_surface).drawColor(_argb); 	
	}

}
