/*
 * Draws one game screen onto a custom surface view and turns taps into shots. The constructor
 * builds the paint theme and a CanvasBinding over the inherited scene. setState must then attach a
 * BubbleGame, whose fields drawScene reads every frame and onTouchEvent writes on each touch-down.
 * onSurfaceReady starts or resumes a SurfaceTicker, and onSurfaceChanged sizes the text from the
 * scene and resets the game the first time only. The game's bubbles list is shared: the touch path
 * adds particles to it while the draw loop reads it.
 */
package bl.ck.ms.surface.thises;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import app.engine.sprite.Bubble;
import app.engine.math.Geometry;
import bl.ck.ms.engine.render.RenderTarget;
import app.engine.stage.Stage;
import app.engine.crypto.XorKey;
import bl.ck.ms.game.bubbletrip.CanvasBinding;
import bl.ck.ms.game.bubbletrip.R;
import bl.ck.ms.game.bubbletrip.Settings;

import belvinix.bl.ck.ms.tool.graphics.GraphicsUtil;
import belvinix.bl.ck.ms.tool.mssurface.MsSurfaceView;
import belvinix.bl.ck.ms.tool.mssurface.SurfaceTicker;


public class MsSurfaceView_This extends MsSurfaceView {
    public MsSurfaceView_This(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paints are built before the binding so that setTarget receives a non-null theme;
        // scene comes from the superclass and must already exist when the binding is created.
        this.paints = new ThemePaints();
        this.binding = new CanvasBinding(context, this.scene);
        this.binding.setTarget(this.paints);
    }

    /**
     * The cast throws ClassCastException for any Stage that is not a BubbleGame; drawScene and
     * onTouchEvent dereference gameState, so this must run before the first frame or touch.
     */
    public final void setState(Stage state) {
        this.gameState = (BubbleGame) state;
        // The game gets the same scene object this view draws through, so both sides share one
        // coordinate mapping.
        this.gameState.painter = this.scene;
    }

    @Override
    public final void onSurfaceReady() {
        // The ticker is created and started only while updater is null, so a second surface-ready
        // call reuses the running thread instead of starting another one.
        setViewSize(null, 500, 0);
        this.paint.setAntiAlias(true);
        if (updater == null) {
            if (debug) {
                Log.d("MsSurfaceView", "MsSurfaceView Thread is Null");
            }
            updater = new SurfaceTicker(this);
            updater.start();
        }
        // Rows of {x, y, corner flag}
        this.outlinePoints = new float[][]{new float[]{75.0f, 350.0f, 1.0f}, new float[]{75.0f, 340.0f, 0.0f}, new float[]{75.0f, 260.0f, 0.0f}, new float[]{75.0f, 250.0f, 1.0f}, new float[]{85.0f, 250.0f, 0.0f}, new float[]{215.0f, 250.0f, 0.0f}, new float[]{225.0f, 250.0f, 1.0f}, new float[]{225.0f, 260.0f, 0.0f}, new float[]{225.0f, 340.0f, 0.0f}, new float[]{225.0f, 350.0f, 1.0f}, new float[]{215.0f, 350.0f, 0.0f}, new float[]{150.0f - (-((float) (Math.tan(((450.0d - Math.toDegrees(Math.atan2(80.0d, 20.0d))) % 360.0d + 180.0d) * Math.PI / 180.0d) * 50.0d))) + 3.0f, 350.0f, 0.0f}, new float[]{170.0f, 380.0f, 0.0f}, new float[]{150.0f - (-((float) (Math.tan(((450.0d - Math.toDegrees(Math.atan2(80.0d, 20.0d))) % 360.0d + 180.0d) * Math.PI / 180.0d) * 50.0d))) - 3.0f, 350.0f, 0.0f}, new float[]{85.0f, 350.0f, 0.0f}};
        // Cleared on both the new and the reused ticker, so a ticker left stopped by an earlier
        // surface goes on ticking.
        this.updater.stopped = false;
    }

    @Override
    public final void onSurfaceChanged() {
        ThemePaints paints = this.paints;
        RenderTarget sceneConfig = this.scene;   
        // Text sizes are reapplied on every surface change because the scene sizes can differ
        // after a resize.
        paints.scoreTextPaint.setTextSize(sceneConfig.scoreTextSize);
        paints.topScorePaint.setTextSize(sceneConfig.smallTextSize);
        paints.lastScorePaint.setTextSize(sceneConfig.smallTextSize);
        paints.titlePaint.setTextSize(sceneConfig.titleTextSize);
        paints.greenTextPaint.setTextSize(sceneConfig.subtitleTextSize);
        // The theme's typeface is overwritten even with null, but the paints keep whatever
        // typeface they already had when the new value is null.
        paints.typeface = Settings.typeface;
        if (paints.typeface != null) {
            paints.titlePaint.setTypeface(paints.typeface);
            paints.greenTextPaint.setTypeface(paints.typeface);
            paints.scoreTextPaint.setTypeface(paints.typeface);
            paints.topScorePaint.setTypeface(paints.typeface);
            paints.lastScorePaint.setTypeface(paints.typeface);
        }
        // started guards the reset, so a size change during play keeps the game instead of
        // starting over.
        if (!this.gameState.started) {
            this.gameState.started = true;
            this.gameState.resetGame();
        }
    }

    @Override
    public final void drawScene(Canvas canvas) {
        Paint shotStrokePaint;
        Paint shotFillPaint;
        Paint particleFillPaint;
        // The thresholds are tested in order, so they must ascend: the first threshold the score
        // is still below picks the background. A score at or past levelThreshold6 gets
        // level7Color.
        if (this.gameState.score < this.gameState.levelThreshold1) {
            CanvasBinding.fillColor(canvas, this.paints.level1Color);
        } else if (this.gameState.score < this.gameState.levelThreshold2) {
            CanvasBinding.fillColor(canvas, this.paints.level2Color);
        } else if (this.gameState.score < this.gameState.levelThreshold3) {
            CanvasBinding.fillColor(canvas, this.paints.level3Color);
        } else if (this.gameState.score < this.gameState.levelThreshold4) {
            CanvasBinding.fillColor(canvas, this.paints.level4Color);
        } else if (this.gameState.score < this.gameState.levelThreshold5) {
            CanvasBinding.fillColor(canvas, this.paints.level5Color);
        } else if (this.gameState.score < this.gameState.levelThreshold6) {
            CanvasBinding.fillColor(canvas, this.paints.level6Color);
        } else if (this.gameState.score < this.gameState.levelThreshold7) {
            CanvasBinding.fillColor(canvas, this.paints.level7Color);
        } else {
            CanvasBinding.fillColor(canvas, this.paints.level7Color);
        }
        BubbleGame state = this.gameState;
        // Tall screens (height over 1000) show only a level label on the third title line. Shorter
        // screens show the three title strings from resources instead.
        if (binding.owner.screenHeight > 1000.0f) {
            float x = binding.owner.centerX;
            float y = binding.owner.thirdTitleY;
            // The same ascending threshold walk as the background; a score at or past
            // levelThreshold7 reads "Survival".
            if (state.score < state.levelThreshold1) {
                GraphicsUtil.drawText(canvas, "Level 1", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold2) {
                GraphicsUtil.drawText(canvas, "Level 2", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold3) {
                GraphicsUtil.drawText(canvas, "Level 3", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold4) {
                GraphicsUtil.drawText(canvas, "Level 4", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold5) {
                GraphicsUtil.drawText(canvas, "Level 5", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold6) {
                GraphicsUtil.drawText(canvas, "Level 6", x, y, binding.surface.greenTextPaint);
            } else if (state.score < state.levelThreshold7) {
                GraphicsUtil.drawText(canvas, "Level 7", x, y, binding.surface.greenTextPaint);
            } else {
                GraphicsUtil.drawText(canvas, "Survival", x, y, binding.surface.greenTextPaint);
            }
        } else {
            float x = binding.owner.centerX;
            float firstY = binding.owner.firstTitleY;
            float secondY = binding.owner.secondTitleY;
            float thirdY = binding.owner.thirdTitleY;
            GraphicsUtil.drawText(canvas, binding.context.getResources().getString(R.string.txt_title0), x, firstY, binding.surface.titlePaint);
            GraphicsUtil.drawText(canvas, binding.context.getResources().getString(R.string.txt_title1), x, secondY, binding.surface.titlePaint);
            GraphicsUtil.drawText(canvas, binding.context.getResources().getString(R.string.txt_title2), x, thirdY, binding.surface.greenTextPaint);
        }
        // Wall bubbles are drawn twice, fill then a narrower stroke. Their screen positions are
        // taken modulo the cell size, so each one lands inside a single cell, and phaseX is used
        // as the radius. Java's float % keeps the sign, so a negative screen position stays
        // negative.
        for (Bubble bubble : this.gameState.wallBubbles) {
            GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleFillPaint);
            GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleStrokePaint);
        }
        // Both extra layers use a strict "greater than", so a score exactly equal to
        // levelThreshold1 already shows "Level 2" but no mid bubbles yet.
        if (this.gameState.score > this.gameState.levelThreshold1) {
            for (Bubble bubble : this.gameState.midBubbles) {
                GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleFillPaint);
                GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleStrokePaint);
            }
        }
        if (this.gameState.score > this.gameState.levelThreshold3) {
            for (Bubble bubble : this.gameState.lowBubbles) {
                GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleFillPaint);
                GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x) % this.gameState.cellWidth, this.scene.toScreenY(bubble.position.y) % this.gameState.cellHeight, bubble.phaseX, this.paints.bubbleStrokePaint);
            }
        }
        // The shot's paints follow its angle. Examples: 330 gives the high pair, 25 (inside 11 to
        // 40) gives the warn pair, while 5, 90 and 355 all give the normal pair.
        if (this.gameState.angle < 350) {
            if (this.gameState.angle >= 320) {
                shotStrokePaint = this.paints.highStrokePaint;
                shotFillPaint = this.paints.highFillPaint;
            } else if (this.gameState.angle <= 10 || this.gameState.angle > 40) {
                shotStrokePaint = this.paints.normalStrokePaint;
                shotFillPaint = this.paints.normalFillPaint;
            } else {
                shotStrokePaint = this.paints.warnStrokePaint;
                shotFillPaint = this.paints.warnFillPaint;
            }
        } else {
            shotStrokePaint = this.paints.normalStrokePaint;
            shotFillPaint = this.paints.normalFillPaint;
        }
        // Particles use the high fill only for angles from 140 to 220 inclusive; 139 or 221 falls
        // back to the normal fill.
        if (this.gameState.angle < 140 || this.gameState.angle > 220) {
            particleFillPaint = this.paints.normalFillPaint;
        } else {
            particleFillPaint = this.paints.highFillPaint;
        }
        // bubbles is a CopyOnWriteArrayList, which lets onTouchEvent add particles while this loop
        // iterates.
        for (Bubble bubble : this.gameState.bubbles) {
            // Particles are not wrapped into a cell like the decorative layers, and their phaseX
            // (1 to 4, set in onTouchEvent) serves as the radius.
            GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(bubble.position.x), this.scene.toScreenY(bubble.position.y), bubble.phaseX, particleFillPaint);
        }
        // The shot and the shooter use fixed radii from Settings, each drawn with a fill and then
        // a stroke.
        GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(this.gameState.bubble.position.x), this.scene.toScreenY(this.gameState.bubble.position.y), Settings.bubbleRadius, shotFillPaint);
        GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(this.gameState.bubble.position.x), this.scene.toScreenY(this.gameState.bubble.position.y), Settings.bubbleRadius, shotStrokePaint);
        GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(this.gameState.shooter.position.x), this.scene.toScreenY(this.gameState.shooter.position.y), Settings.shooterRadius, this.paints.bubbleFillPaint);
        GraphicsUtil.drawCircle(canvas, this.scene.toScreenX(this.gameState.shooter.position.x), this.scene.toScreenY(this.gameState.shooter.position.y), Settings.shooterRadius, this.paints.bubbleStrokePaint);
        GraphicsUtil.drawText(canvas, "last score " + this.gameState.lastScore, this.scene.leftX, this.scene.lineHeight, this.paints.lastScorePaint);
        // The top score is kept XOR-masked in memory
        XorKey highScoreStore = this.gameState.highScoreStore;
        // Only slot 0 of the store is decoded. For example, encoded 10 with mask 6 displays 10 ^ 6
        // = 12.
        int mask = highScoreStore.masks[0];
        GraphicsUtil.drawText(canvas, "Top Score " + (highScoreStore.encoded[0] ^ mask), this.scene.centerX, this.scene.lineHeight, this.paints.topScorePaint);
        GraphicsUtil.drawText(canvas, "Score " + this.gameState.score, this.scene.leftX, this.scene.scoreY, this.paints.scoreTextPaint);
        // When missCount is above 1, this overlay covers the score text in 20 rows spaced
        // lineHeight apart, starting at y 0. subtitleTextSize is used as the x position. The early
        // return means the second overlay can never show in the same frame.
        if (this.gameState.missCount > 1) {
            for (int i = 0; i < 20; i++) {
                GraphicsUtil.drawText(canvas, "Hack User, 버그 사용 유저", this.scene.subtitleTextSize, this.scene.lineHeight * i, this.paints.lastScorePaint);
            }
            return;
        }
        if (this.gameState.missCount < -1) {
            for (int i = 0; i < 20; i++) {
                GraphicsUtil.drawText(canvas, "adver didn't loaded, 광고가 차단되었습니다.", this.scene.subtitleTextSize, this.scene.lineHeight * i, this.paints.lastScorePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both axes go through the same toWorld conversion. touchPoint is overwritten on every
        // event, not only on touch-down.
        this.touchPoint[0] = this.scene.toWorld(event.getX());
        this.touchPoint[1] = this.scene.toWorld(event.getY());
        // Only a touch-down fires, and it returns false while other actions return true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (Settings.soundOn) {
                // Two touch-downs less than 300 ms apart play touch1Sound; slower taps play
                // touch0Sound.
                if (now - gameState.lastUpdateTime < 300L) {
                    gameState.sounds.touch1Sound.play();
                } else {
                    gameState.sounds.touch0Sound.play();
                }
            }
            // The time is recorded even with sound off, so the 300 ms spacing is measured from the
            // last tap either way.
            gameState.lastUpdateTime = now;
            // The angle is shifted by 90 degrees before the trig. At angle 0 the radians are
            // -pi/2, so sin becomes 10 and cos becomes 0: no horizontal speed and a vertical speed
            // of -10. At angle 90 this gives speed 10 and vertical speed 0.
            double angleInRadians = Geometry.toRadians(gameState.angle - 90.0d);
            double sin = Math.sin(angleInRadians) * -10.0d;
            double cos = Math.cos(angleInRadians) * 10.0d;
            gameState.bubble.speed = (float) cos;
            // -sin < 0 means sin > 0. If the bubble is already moving with negative vertical speed
            // and the new push also points negative, the push is scaled by 1.5. At angle 0 that
            // gives -15 instead of -10.
            if (gameState.bubble.verticalSpeed < 0.0f && (-sin) < 0.0d) {
                gameState.bubble.verticalSpeed = -((float) (sin * 1.5d));
            } else {
                gameState.bubble.verticalSpeed = -((float) sin);
            }
            // Four particles start at the shooter and differ only in the signs of the third and
            // fourth arguments, covering all four combinations of plus and minus 0.3. Their phaseX
            // values 1 to 4 become their draw radii.
            Bubble particle1 = new Bubble(gameState.shooter.position.x, gameState.shooter.position.y, 0.3f, 0.3f, 1.0f, 1.0f);
            particle1.phaseX = 1;
            gameState.bubbles.add(particle1);
            Bubble particle2 = new Bubble(gameState.shooter.position.x, gameState.shooter.position.y, -0.3f, 0.3f, 1.0f, 1.0f);
            particle2.phaseX = 2;
            gameState.bubbles.add(particle2);
            Bubble particle3 = new Bubble(gameState.shooter.position.x, gameState.shooter.position.y, 0.3f, -0.3f, 1.0f, 1.0f);
            particle3.phaseX = 3;
            gameState.bubbles.add(particle3);
            Bubble particle4 = new Bubble(gameState.shooter.position.x, gameState.shooter.position.y, -0.3f, -0.3f, 1.0f, 1.0f);
            particle4.phaseX = 4;
            gameState.bubbles.add(particle4);
            // By the Android touch contract, returning false for ACTION_DOWN means the rest of
            // that gesture is not delivered to this view. So each tap fires exactly once.
            return false;
        }
        return true;
    }

    /**
     * The binding and paints are set in the constructor. gameState stays null until setState, and
     * every draw and touch path dereferences it.
     */
    CanvasBinding binding = null;
    ThemePaints paints = null;
    BubbleGame gameState = null;
    int index = 0;
    float[][] outlinePoints = null;
    /**
     * Holds world coordinates as {x, y} of the most recent touch event.
     */
    float[] touchPoint = new float[2];
}
