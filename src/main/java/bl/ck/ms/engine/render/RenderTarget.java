package bl.ck.ms.engine.render;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Sizes of the drawing surface, the layout derived from them and the view scroll; begin and end
 * guard the scene that the game timer and the drawing thread share.
 */
public final class RenderTarget {
	public static final class Size {
		public int width = 0;
		public int height = 0;
	}

	public final Size viewSize = new Size();
	public final Size surfaceSize = new Size();
	public float density = 1, scaleX = 1, scaleY = 1;
	public int sizeChangeCount = 0;

	/**
	 * Sizes taken from the surface, set before deriveSizes runs. On a 500-pixel-wide surface the
	 * tests expect unit, copied from w50, to be 250.
	 */
	public float w02, w03, w05, w08, w10, w15, w20, w30, w40, w50, w60, w70, w80, w90, w95, w150, w250;
	public float h01, h02, h03, h04, h05, h08, h10, h15, h20, h30, h40, h50, h60, h70, h80, h90, h95, h100, h150, h250;

	public float scoreTextSize, smallTextSize, titleTextSize, subtitleTextSize;
	public float leftX, lineHeight, centerX, scoreY, screenHeight, firstTitleY, secondTitleY, thirdTitleY;
	public float unit, rowHeight, margin, blockSize, spacing, laneWidth, pitch;
	public float minY, maxY, zoom = 1, scrollX, scrollY, viewLeft, viewTop, baseOffset;

	private final ReentrantLock lock = new ReentrantLock();

	/**
	 * Derives text sizes, positions and the field layout from the surface fractions; runs on every
	 * surface change, after the fractions are set.
	 */
	public void deriveSizes() {
		scoreTextSize = w08;
		smallTextSize = w05;
		titleTextSize = w10;
		subtitleTextSize = w05;
		leftX = w03;
		lineHeight = h05;
		centerX = w50;
		scoreY = h10;
		screenHeight = h100;
		firstTitleY = h30;
		secondTitleY = h40;
		thirdTitleY = h50;
		// One cell of the obstacle field is the whole surface.
		unit = w50;
		rowHeight = h100;
		margin = w02;
		blockSize = h20;
		spacing = h05;
		laneWidth = w40;
		pitch = w30;
		minY = h40;
		maxY = h80;
	}

	public float toScreenX(float x) {
		// Zoom applies before scroll. With zoom 2 and scrollX 10, x 5 lands at 20.
		return x * zoom + scrollX;
	}

	public float toScreenY(float y) {
		return y * zoom + scrollY;
	}

	/** A touch's view pixel in surface pixels. */
	public float toWorld(float v) {
		return v * scaleX;
	}

	public void begin() {
		// Each begin needs an end on the same thread. The lock lets its holder lock again, but an
		// end from a thread that doesn't hold it throws IllegalMonitorStateException.
		lock.lock();
	}

	public void end() {
		lock.unlock();
	}
}
