/*
 * Runs a scrolling bubble stage in which score follows upward scroll and obstacle groups join in
 * and start moving as score passes thresholds derived from layout cell widths. onTime advances
 * level, obstacle motion, bubble aging and effect movers each tick. onUpdate tests the player
 * bubble against each active obstacle group, and the first hit calls resetGame. onBubble keeps the
 * view on the player bubble, swings the shooter around it and turns scroll into score.
 * layoutBubbles reads painter metrics, so painter must be set before resetGame runs, while onTime
 * skips work until painter is set.
 */
package bl.ck.ms.surface.thises;

import android.content.Context;
import android.content.SharedPreferences;

import app.engine.crypto.XorKey;
import app.engine.geom.Vector;
import app.engine.math.Geometry;
import app.engine.sprite.Body;
import app.engine.sprite.Bubble;
import app.engine.sprite.Mover;
import app.engine.sprite.Sprite;
import app.engine.stage.Stage;
import bl.ck.ms.engine.render.RenderTarget;
import bl.ck.ms.game.bubbletrip.Settings;
import belvinix.bl.ck.ms.tool.ads.AdBannerManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BubbleGame extends Stage {
    public Context context;

    public BubbleGame(Context context) {
        super();
        // context has to be assigned before the next two lines, because getHighScore reads
        // preferences through it to seed highScoreStore.
        this.context = context;
        this.highScoreStore = new XorKey();
        this.highScoreStore.rekey(getHighScore());
        this.shooter = new Sprite();
        this.bubbles = new CopyOnWriteArrayList<Bubble>();
        // Group sizes are 8, 4 and 4, and createBubbles fills every slot with a zeroed Bubble so
        // that layoutBubbles only has to set positions.
        this.wallBubbles = new Bubble[8];
        this.midBubbles = new Bubble[4];
        this.lowBubbles = new Bubble[4];
        this.createBubbles();
    }

    public TouchSprites sounds = null;

    public boolean started = false;

    public Body effectManager = null;

    public Sprite shooter = null;

    public CopyOnWriteArrayList<Bubble> bubbles = null;

    /**
     * Shooter angle in degrees, kept in 0..359 by onBubble.
     */
    public int angle = 0;

    public int score = 0;

    /**
     * Score of the run that just ended, copied by resetGame before score is cleared.
     */
    public int lastScore = 0;

    public XorKey highScoreStore = null;

    /**
     * Raised by large scroll jumps in onBubble, forced to -1000 on an ad error, and cleared by
     * resetGame.
     */
    public int missCount = 0;

    public Bubble[] wallBubbles = null;
    public Bubble[] midBubbles = null;
    public Bubble[] lowBubbles = null;

    public int level = 0;

    /**
     * These stay at 1000 until layoutBubbles sets them to 1 to 7 cell widths. With unit 20,
     * cellWidth is 40 and the thresholds become 40, 80, …, 280.
     */
    public float levelThreshold1 = 1000;
    public float levelThreshold2 = 1000;
    public float levelThreshold3 = 1000;
    public float levelThreshold4 = 1000;
    public float levelThreshold5 = 1000;
    public float levelThreshold6 = 1000;
    public float levelThreshold7 = 1000;

    /**
     * Starts at 0, so the first tick relays out only if painter.sizeChangeCount is already
     * nonzero.
     */
    public int lastSizeChangeCount = 0;

    /**
     * Used in onUpdate as the modulo that wraps obstacle positions into a single cell.
     */
    public float cellWidth = 0;
    public float cellHeight = 0;

    public AdBannerManager adBanner = null;

    private int getHighScore() {
        SharedPreferences prefs =
                context.getApplicationContext().getSharedPreferences(
                        context.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 0 when nothing has been stored yet.
        return prefs.getInt("Pref_HighScore", 0);
    }

    private void setHighScore(int highScore) {
        SharedPreferences.Editor editor =
                context.getApplicationContext()
                        .getSharedPreferences(context.getPackageName(),
                                Context.MODE_PRIVATE).edit();
        editor.putInt("Pref_HighScore", highScore);
        // commit writes synchronously, so resetGame waits for the write to finish.
        editor.commit();
    }

    private void createBubbles() {

        for (int i = 0; i < wallBubbles.length; i++) {
            wallBubbles[i] = new Bubble(0, 0, 0, 0, 0, 0);
        }

        for (int i = 0; i < midBubbles.length; i++) {
            midBubbles[i] = new Bubble(0, 0, 0, 0, 0, 0);
        }

        for (int i = 0; i < lowBubbles.length; i++) {
            lowBubbles[i] = new Bubble(0, 0, 0, 0, 0, 0);
        }
    }

    /**
     * Depends on painter metrics, so it runs again whenever the painter's sizeChangeCount changes and on
     * every reset.
     */
    private void layoutBubbles() {
        cellWidth = painter.unit + painter.unit;
        cellHeight = painter.rowHeight;

        levelThreshold1 = cellWidth;
        levelThreshold2 = cellWidth * 2;
        levelThreshold3 = cellWidth * 3;
        levelThreshold4 = cellWidth * 4;
        levelThreshold5 = cellWidth * 5;
        levelThreshold6 = cellWidth * 6;
        levelThreshold7 = cellWidth * 7;

        // Wall bubbles come in pairs on the same row, with even slots at the left margin and odd
        // slots at the right. phaseX doubles as the hit radius, giving 10, 15, 20, 25 on the left
        // and 20, 25, 30, 35 on the right. For i = 1 that places x at margin+15 and
        // width−25−margin, with y at blockSize+spacing.
        for (int i = 0; i < wallBubbles.length / 2; i++) {
            wallBubbles[i * 2].phaseX = (byte) ((i + 2) * 5);
            wallBubbles[i * 2 + 1].phaseX = (byte) ((i + 4) * 5);

            wallBubbles[i * 2].position.x = painter.margin + wallBubbles[i * 2].phaseX;
            wallBubbles[i * 2].position.y = (painter.blockSize + painter.spacing) * i;

            wallBubbles[i * 2 + 1].position.x = painter.viewSize.width
                    - wallBubbles[i * 2 + 1].phaseX - painter.margin;
            wallBubbles[i * 2 + 1].position.y = (painter.blockSize + painter.spacing) * i;
        }

        for (int i = 0; i < midBubbles.length; i++) {
            // x alternates between spacing and spacing+laneWidth, and radii run 15, 20, 25, 30.
            midBubbles[i].position.x = painter.spacing + (i % 2) * painter.laneWidth;
            midBubbles[i].position.y = (painter.blockSize + painter.spacing) * i + 0;

            midBubbles[i].phaseX = (byte) ((i + 3) * 5);
        }

        for (int i = 0; i < lowBubbles.length; i++) {
            // Radii here are 6, 9, 12 and 15, and rows start at rowHeight and step down by pitch.
            lowBubbles[i].position.x = (painter.blockSize + painter.spacing)
                    * (i % 2) + painter.laneWidth;
            lowBubbles[i].position.y = painter.rowHeight
                    + painter.pitch * i;

            lowBubbles[i].phaseX = (byte) ((i + 2) * 3);
        }
    }

    public final void resetGame() {
        // When sound is on, sounds must already be set, because the dead sound plays for any score
        // above 10.
        if (Settings.soundOn && this.score > 10) {
            sounds.deadSound.play();
        }
        this.lastScore = this.score;

        // decode key to find the integer
        int scoreCheck = 0;
        // Each slot is encoded XOR mask, and all slots must agree. Slots of 500, 500, 500 give
        // 500, while 500, 500, 7 give 0, which lets any positive score replace the stored one.
        for (int k = 0; k < this.highScoreStore.masks.length; k++) {
            this.highScoreStore.scratch[k] = this.highScoreStore.encoded[k]
                    ^ this.highScoreStore.masks[k];
            // every decoded slot has to hold the same value
            if (k == 0) {
                scoreCheck = this.highScoreStore.scratch[k];
            } else if (scoreCheck != this.highScoreStore.scratch[k]) {
                scoreCheck = 0;
                break;
            }
        }

        // Only a strictly higher score updates both the masked in-memory copy and the stored
        // preference.
        if (scoreCheck < score) {
            this.highScoreStore.rekey(score);
            setHighScore(score);
        }

        // Relayout puts back obstacles that onTime has shifted during the run.
        this.layoutBubbles();
        painter.scrollY = 0;

        bubble.position.x = painter.pitch;
        bubble.position.y = 9999;
        bubble.speed = 0;
        bubble.verticalSpeed = 0;

        // Cleared only after the high-score comparison, so that comparison sees the finished run.
        this.score = 0;
        this.missCount = 0;
    }

    @Override
    public final void onUpdate() {

        // A hit is when the distance is within the obstacle's radius plus bubbleRadius; the first
        // hit resets and stops checking further groups.
        for (Bubble item : wallBubbles) {
            // Obstacle x and screen y are wrapped by cell size before measuring. A hit needs
            // distance ≤ phaseX + bubbleRadius, so with radii 15 and 10 a distance of 25 hits and
            // 25.1 misses.
            double distance = Geometry.distance(bubble.position.x,
                    painter.toScreenY(bubble.position.y),
                    item.position.x % cellWidth,
                    painter.toScreenY(item.position.y) % cellHeight);
            if (item.phaseX + Settings.bubbleRadius >= distance) {
                resetGame();
                return;
            }
        }

        // The middle group counts for hits once score passes threshold 1, but onTime only starts
        // moving it after threshold 2.
        if (score > levelThreshold1) {
            for (Bubble item : midBubbles) {
                double distance = Geometry.distance(bubble.position.x,
                        painter.toScreenY(bubble.position.y),
                        item.position.x % cellWidth,
                        painter.toScreenY(item.position.y) % cellHeight);
                if (item.phaseX + Settings.bubbleRadius >= distance) {
                    resetGame();
                    return;
                }
            }
        }

        // The lower group counts for hits past threshold 3 and starts moving past threshold 4.
        if (score > levelThreshold3) {
            for (Bubble item : lowBubbles) {
                double distance = Geometry.distance(bubble.position.x,
                        painter.toScreenY(bubble.position.y),
                        item.position.x % cellWidth,
                        painter.toScreenY(item.position.y) % cellHeight);
                if (item.phaseX + Settings.bubbleRadius >= distance) {
                    resetGame();
                    return;
                }
            }
        }
    }

    long lastUpdateTime = 0;

    @Override
    public final void onTime(long sliceMS) {

        if (painter == null) {
            return;
        }

        // Relayout only on a size change, not every tick, since layout resets all positions.
        if (lastSizeChangeCount != painter.sizeChangeCount) {
            lastSizeChangeCount = painter.sizeChangeCount;
            this.layoutBubbles();
        }

        // With cellWidth 40 and score 130, the first three tests fail and 130 < 160 gives level 3.
        if (score < levelThreshold1) {
            level = 0;
        } else if (score < levelThreshold2) {
            level = 1;
        } else if (score < levelThreshold3) {
            level = 2;
        } else if (score < levelThreshold4) {
            level = 3;
        } else if (score < levelThreshold5) {
            level = 4;
        } else if (score < levelThreshold6) {
            level = 5;
        } else if (score < levelThreshold7) {
            level = 6;
        } else {
            level = 7;
        }

        // These shifts add up every tick until the next layout, and the modulo in onUpdate wraps
        // them back into one cell.
        if (score > levelThreshold2) {
            for (int i = 0; i < midBubbles.length; i++) {
                midBubbles[i].position.y += 2;
            }
        }
        if (score > levelThreshold4) {
            for (int i = 0; i < lowBubbles.length; i++) {
                lowBubbles[i].position.y += 4;
            }
        }
        if (score > levelThreshold5) {
            for (int i = 0; i < wallBubbles.length; i++) {
                wallBubbles[i].position.x += 2;
            }
        }

        // Every 20th tick a bubble's phaseX grows by 1, and it is dropped once past 15. The i--
        // revisits the element that shifts into the freed index.
        for (int i = 0; i < this.bubbles.size(); i++) {
            Bubble item = bubbles.get(i);
            item.moveStep();
            // this how changes size
            if (tickCount % 20 == 0) {
                item.phaseX++;
            }

            if (item.phaseX > 15) {
                bubbles.remove(i--);
            }
        }

        // Children are cast to Mover. Any exception, including a failed cast, is printed and ends
        // that tick's pass over the children.
        if (this.effectManager != null) {
            Body eManager = this.effectManager;
            try {
                for (int i = 0; i < eManager.children.size(); i++) {
                    ((Mover) eManager.children.get(i)).step(sliceMS);
                    if (((Mover) eManager.children.get(i)).hidden) {
                        eManager.children.remove(i--);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBubble(Bubble subject) {

        // Keeps the bubble at least bubbleRadius from both side edges.
        if (subject.position.x < Settings.bubbleRadius) {
            subject.position.x = Settings.bubbleRadius;
        } else if (subject.position.x > painter.viewSize.width - Settings.bubbleRadius) {
            subject.position.x = painter.viewSize.width - Settings.bubbleRadius;
        }

        // scroll the view so the bubble stays inside the visible area
        RenderTarget view = painter;
        float minY = painter.minY;
        float maxX = painter.viewSize.width;
        float maxY = painter.maxY;
        Vector position = subject.position;
        // Screen x is x*zoom+scrollX, and any overshoot moves the scroll back. For example, x 300
        // with zoom 1, scroll 0 and width 280 gives scrollX −20.
        float screenX = position.x * view.zoom + view.scrollX;
        if (screenX > maxX) {
            view.scrollX -= screenX - maxX;
        } else if (screenX < 0.0F) {
            view.scrollX = 0.0F - screenX + view.scrollX;
        }
        float screenY = position.y * view.zoom + view.scrollY;
        if (screenY > maxY) {
            view.scrollY -= screenY - maxY;
        } else if (screenY < minY) {
            view.scrollY = minY - screenY + view.scrollY;
        }
        // view is the same object as painter, so the clamp below also applies to this scroll.
        view.viewLeft = view.baseOffset - view.scrollX;
        view.viewTop = view.baseOffset + view.scrollY;
        if (painter.scrollY < 0) {
            painter.scrollY = 0;
        }

        // rotate loose end of arrow
        if (tickCount % 5 == 0) {
            angle += 10 + level / 2;
            angle %= 360;
        }

        final double distance = 50;
        double atX = subject.position.x;
        double atY = subject.position.y;

        // The shooter sits 50 units from the bubble at angle+90 degrees. Angle 0 puts it at (x,
        // y+50).
        double rad = Math.PI * (angle + 180 - 90) / 180;
        atY = atY + distance * Math.sin(rad);
        atX = atX + distance * Math.cos(rad);

        shooter.position.x = (float) atX;
        shooter.position.y = (float) atY;

        // Score follows scrollY upward. With score 100 and scrollY 250 the gap of 150 exceeds 99,
        // so a miss is counted and the bubble's y goes to 0 before score becomes 250.
        if (score < painter.scrollY) {
            if (painter.scrollY - score > 99) {
                missCount++;
                subject.position.y = 0;
            }
            score = (int) painter.scrollY;
        }

        // Past threshold 1, adBanner must be set. Every call with a nonzero errorCode sets
        // missCount to -1000 and moves the bubble's y back to 0.
        if (score > levelThreshold1) {
            if (adBanner.errorCode != 0) {
                missCount = -1000;
                subject.position.y = 0;
            }
        }
    }
}
