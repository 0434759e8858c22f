/*
 * A transparent SurfaceView base that sizes its drawing buffer, caches size fractions in a shared
 * RenderTarget, and draws frames on demand. setViewSize fixes the buffer size and scale from the
 * view's size, and surfaceChanged reapplies it and refreshes the width and height fractions.
 * drawFrame locks the canvas, wraps the subclass's drawScene between scene.begin and scene.end,
 * and records memory figures. A SurfaceTicker stored in updater calls drawFrame over and over and
 * is stopped when the surface is destroyed, and subclasses override onSurfaceReady,
 * onSurfaceChanged and drawScene.
 */
package belvinix.bl.ck.ms.tool.mssurface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.engine.math.Scaling;
import bl.ck.ms.engine.render.RenderTarget;

public class MsSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Set from outside this class; surfaceDestroyed stops it and clears the field.
		 */
		public SurfaceTicker updater;

		public boolean debug = false;
		public boolean surfaceReady = false;
		public RenderTarget scene = null;
		public SurfaceHolder holder = null;
		public Context context = null;
		public Paint paint = null;
		public Runtime runtime = null;
		public View view = null;
		/**
		 * Requested buffer size for setViewSize; a value of 0 or less means that dimension is
		 * derived.
		 */
		public int width = 0;
		public int height = 0;

		private long startTime = 0;

		public float frameScale = 0;
		/**
		 * Incremented by SurfaceTicker after each frame and wrapped back to 0 once it passes
		 * 10,000,000.
		 */
		public int frameCount = 0;
		/**
		 * Refreshed from Runtime after every frame that is drawn.
		 */
		public long totalMemoryBytes = 0;
		public long maxMemoryBytes = 0;
		public long freeMemoryBytes = 0;

		
		public MsSurfaceView(Context context)
		{
			super(context);
			init(context);
		}
		
		public MsSurfaceView(Context context, AttributeSet attrs)
		{
			super(context,attrs);
			init(context);
		}
		
		public MsSurfaceView(Context context, AttributeSet attrs, int defStyle)
		{
			super(context,attrs,defStyle);
			init(context);
		}

		private void init(Context context)
		{
			this.context = context;
			scene = new RenderTarget();
			runtime = Runtime.getRuntime();
			
			if(debug) Log.d("MsSurfaceView", "MsSurfaceView Creator");
			
			this.setBackgroundColor(Color.TRANSPARENT);
			this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			paint = new Paint();
			paint.setColor(0xffff0000);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1.0f);
			paint.setAntiAlias(false);
			paint.setTextSize(20.0f);
			
			holder = this.getHolder();
			// A translucent format with a transparent background lets views behind show through
			// wherever nothing is drawn.
			holder.setFormat(PixelFormat.TRANSLUCENT);
			
			// Registers this view for the surface create, change and destroy callbacks below.
			holder.addCallback(this);
		}
		
		public final void setViewSize(View view, int width, int height)
		{
			// A null view falls back to this surface view itself.
			if(view == null) view = this;
			this.view = view;
			this.width = width;
			this.height = height;
				scene.viewSize.width = view.getWidth();
				scene.viewSize.height = view.getHeight();
				scene.density = context.getResources().getDisplayMetrics().density;
				// With only one dimension given, the other comes from the view's proportions via
				// Scaling.ratioScale; with both given, both are used; with neither, the buffer
				// matches the view.
				if(width > 0 || height > 0)
				{
					if(width <= 0)
					{
						scene.surfaceSize.height = height;
						scene.surfaceSize.width = (int)Scaling.ratioScale(scene.viewSize.height, height, scene.viewSize.width);
					}
					else if(height <= 0)
					{
						scene.surfaceSize.width = width;
						scene.surfaceSize.height = (int)Scaling.ratioScale(scene.viewSize.width, width, scene.viewSize.height);
					}
					else
					{
						scene.surfaceSize.width = width;
						scene.surfaceSize.height = height;
					}
				}
				else
				{
					scene.surfaceSize.width = scene.viewSize.width;
					scene.surfaceSize.height = scene.viewSize.height;
				}
				// Scale is buffer pixels per view pixel: a 1080x1920 view with width 540 and
				// height 960 gives a 540x960 buffer and 0.5 for both scales.
				scene.scaleX = scene.surfaceSize.width / (float)scene.viewSize.width;
				scene.scaleY = scene.surfaceSize.height / (float)scene.viewSize.height;
				// With a fixed size the buffer keeps these dimensions, and the system stretches it
				// to fill the view.
				holder.setFixedSize(scene.surfaceSize.width,scene.surfaceSize.height);
		}
		
		public void surfaceCreated(SurfaceHolder holder)
		{
			if(debug) Log.d("MsSurfaceView", "MsSurfaceView surfaceCreated");
			// The hook runs before surfaceReady becomes true, so code inside it still sees false.
			this.onSurfaceReady();
			
			surfaceReady = true;
		}
		
		public void onSurfaceReady()
		{
		}
		
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			// The callback's own width and height go unused; the last requested size is applied
			// again against the view's current size.
			setViewSize(view,this.width,this.height);
			RenderTarget scene = this.scene;
			// Cache commonly used fractions of the surface width and height
			final float standardWidth = scene.surfaceSize.width;
			// For example, a buffer width of 540 gives w10 = 54 and w250 = 1350, while h100 holds
			// the full height.
			scene.w02 = standardWidth*0.02f;
			scene.w03 = standardWidth*0.03f;
			scene.w05 = standardWidth*0.05f;
			scene.w08 = standardWidth*0.08f;
			scene.w10 = standardWidth*0.10f;
			scene.w15 = standardWidth*0.15f;
			scene.w20 = standardWidth*0.20f;
			scene.w30 = standardWidth*0.30f;
			scene.w40 = standardWidth*0.40f;
			scene.w50 = standardWidth*0.50f;
			scene.w60 = standardWidth*0.60f;
			scene.w70 = standardWidth*0.70f;
			scene.w80 = standardWidth*0.80f;
			scene.w90 = standardWidth*0.90f;
			scene.w95 = standardWidth*0.95f;
			scene.w150 = standardWidth*1.50f;
			scene.w250 = standardWidth*2.50f;
			final float standardHeight = scene.surfaceSize.height;
			scene.h01 = standardHeight*0.01f;
			scene.h02 = standardHeight*0.02f;
			scene.h03 = standardHeight*0.03f;
			scene.h04 = standardHeight*0.04f;
			scene.h05 = standardHeight*0.05f;
			scene.h08 = standardHeight*0.08f;
			scene.h10 = standardHeight*0.10f;
			scene.h15 = standardHeight*0.15f;
			scene.h20 = standardHeight*0.20f;
			scene.h30 = standardHeight*0.30f;
			scene.h40 = standardHeight*0.40f;
			scene.h50 = standardHeight*0.50f;
			scene.h60 = standardHeight*0.60f;
			scene.h70 = standardHeight*0.70f;
			scene.h80 = standardHeight*0.80f;
			scene.h90 = standardHeight*0.90f;
			scene.h95 = standardHeight*0.95f;
			scene.h100 = standardHeight;
			scene.h150 = standardHeight*1.50f;
			scene.h250 = standardHeight*2.50f;
			
			// This runs after the fractions are stored, so any of them it reads are already
			// current, and onSurfaceChanged then sees the finished values.
			scene.deriveSizes();
			scene.sizeChangeCount++;
			
			onSurfaceChanged();
			if(debug) Log.d("MsSurfaceView", "MsSurfaceView surfaceChanged");
		}
		
		public void onSurfaceChanged()
		{
		}
		
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			if(debug) Log.d("MsSurfaceView", "MsSurfaceView surfaceDestroyed");
			if(updater != null)
			{
				// Drawing stops before the surface goes away, and a new SurfaceTicker must be
				// assigned to draw again.
				updater.stop();
				updater = null;
			}
		}
		
		public final void drawFrame()
		{
			// lockCanvas returns null when the surface is not available, and then the frame is
			// skipped.
			Canvas canvas = holder.lockCanvas();
			if(canvas != null)
			{
				try {
					// Drawing happens under the holder's monitor, so other code that synchronizes
					// on the holder cannot run alongside a frame.
					synchronized (holder)
					{
						scene.begin();
						// The finally keeps begin and end paired even when drawScene throws.
						try { drawScene(canvas); } finally { scene.end(); }
						
						maxMemoryBytes = runtime.maxMemory();
						totalMemoryBytes = runtime.totalMemory();
						freeMemoryBytes = runtime.freeMemory();
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				finally {
					try {
						// The canvas is posted in a finally, so every successful lock is released,
						// and errors from posting are ignored.
						holder.unlockCanvasAndPost(canvas);
					}catch(Exception e){}
				}
			}
		}
		
		/**
		 * Called by SurfaceTicker before every frame; it does nothing here.
		 */
		public static void tick()
		{
		}
		
		public void drawScene(Canvas canvas)
		{
		}
}
