/*
 * TimerTask that forwards each timer firing to its EngineThread's reportRunning.
 */
package app.engine.thread;

import java.util.TimerTask;

public final class EngineTick extends TimerTask {
	final EngineThread context;
    public EngineTick(EngineThread _ctx) {
    	context=_ctx;
    }
	@Override
	public final void run() {
		context.reportRunning();
	}
}
