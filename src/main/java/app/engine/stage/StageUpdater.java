/*
 * Per-tick work for a Stage: it reports the time, raises tickCount, steps the bubble between
 * painter.begin and end, then calls onUpdate.
 */
package app.engine.stage;

import app.engine.sprite.Bubble;
import app.engine.thread.EngineThread;

public final class StageUpdater extends EngineThread{
	final Stage context;
	public StageUpdater(Stage _ctx){
		super();
		context=_ctx;
	}
	@Override
	public final void reportRunning() {
		Stage ctx = context;
		ctx.onTime(System.currentTimeMillis());
		ctx.tickCount+=10;

		if(ctx.tickCount%10 == 0){
			if(ctx.bubble!=null) Bubble.reset();
		}
		
		ctx.painter.begin();		
		try{
			if(ctx.bubble!=null) {
				ctx.bubble.bounceStep();
				ctx.onBubble(ctx.bubble);
			}
		}catch (Exception e) {
		}finally{
			// Runs in finally, so begin is always paired with end, even if bounceStep or onBubble
			// throws.
			ctx.painter.end();
		}
		ctx.onUpdate();
	}
}
