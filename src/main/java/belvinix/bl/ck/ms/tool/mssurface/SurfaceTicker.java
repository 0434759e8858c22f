/*
 * Engine thread named "SurfaceView" that, on each reportRunning call, runs the static tick, draws
 * one frame of its view and advances the frame counter. Errors from tick are printed, and the
 * frame is still drawn.
 */
package belvinix.bl.ck.ms.tool.mssurface;

import app.engine.thread.EngineThread;

public final class SurfaceTicker extends EngineThread {

		final MsSurfaceView view;

		public SurfaceTicker(MsSurfaceView view) {
			super();
			this.view = view;
			this.threadName = "SurfaceView";
		}

		@Override
		public void reportRunning() {
			try {
				MsSurfaceView.tick();
			}catch(Exception e) {
				e.printStackTrace();
			}
			view.drawFrame();
			view.frameCount++;
			if(view.frameCount > 10000000) view.frameCount = 0;
		}
		
	}
