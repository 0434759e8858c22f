/*
 * Abstract link between a RenderTarget owner, fixed at construction, and a Marker target set
 * afterwards.
 */
package app.model.node;

import app.engine.geom.Marker;
import bl.ck.ms.engine.render.RenderTarget;

public abstract class Holder {
	public Marker target=null;
	public RenderTarget owner=null;
	
	public Holder(RenderTarget _node){
		owner=_node;
	}
	public void setTarget(Marker _mark){
		target = _mark;
	}
}
