/*
 * Scene state: a StageUpdater built at construction, a painter, a tick counter and a bubble; the
 * on* methods are empty hooks StageUpdater calls.
 */
package app.engine.stage;

import bl.ck.ms.engine.render.RenderTarget;
import app.engine.sprite.Bubble;

public class Stage {
	public StageUpdater updater	= null;
	public boolean running 		= false;
	public RenderTarget painter 	= null;
	
	public int tickCount=0;
	public Bubble bubble=null;
	public Stage(){
		updater = new StageUpdater(this);
	}
	

	//events 
	public void onTime(long _time){ }
	public void onUpdate(){ }
	public void onBubble(Bubble _bubble){ }
}
