/*
 * Builds the fixed colour theme for the game view. It includes seven level background colours,
 * text paints for the score and titles, and paired fill and stroke paints. drawScene picks among
 * these pairs by the shot angle. Every paint is copied from one anti-aliased base, has its style
 * and width set, and then has its colour set in a second pass. The typeface field is filled in
 * later by the view when the surface changes.
 */
package bl.ck.ms.surface.thises;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.engine.geom.Marker;

public final class ThemePaints extends Marker {

    public ThemePaints() {
        // The Paint(Paint) copy constructor copies attributes, so every paint below inherits
        // anti-aliasing. Changes made to basePaint after this point do not reach the copies.
        this.basePaint = new Paint();
        this.basePaint.setAntiAlias(true);

        this.scoreTextPaint = new Paint(this.basePaint);
        this.scoreTextPaint.setColor(Color.parseColor("#AAC3EBD0"));
        this.topScorePaint = new Paint(this.basePaint);
        this.topScorePaint.setColor(Color.parseColor("#AAC3EBD0"));
        this.lastScorePaint = new Paint(this.basePaint);
        this.lastScorePaint.setColor(Color.parseColor("#AAC3EBD0"));
        this.titlePaint = new Paint(this.basePaint);
        this.titlePaint.setColor(Color.parseColor("#FF9F00"));
        // Centre alignment makes the x passed to drawText the middle of the text, which matches
        // drawScene passing centerX for titles and level labels.
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.parseColor("#FFFFFF"));
        this.greenTextPaint = new Paint(this.basePaint);
        this.greenTextPaint.setColor(Color.parseColor("#009832"));
        this.greenTextPaint.setTextAlign(Paint.Align.CENTER);
        this.greenTextPaint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.parseColor("#90FFFFFF"));
        this.bubbleFillPaint = new Paint(this.basePaint);
        this.bubbleFillPaint.setColor(Color.parseColor("#50447C89"));
        // With FILL_AND_STROKE and width 13, half the stroke (6.5 px) lies outside the path, so a
        // circle of radius r covers out to r + 6.5. The matching 5 px stroke paint draws a ring
        // from r - 2.5 to r + 2.5, inside that halo.
        this.bubbleFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.bubbleFillPaint.setShadowLayer(8.0f, 0.0f, 0.0f, Color.parseColor("#AAC3EBD0"));
        this.bubbleFillPaint.setStrokeWidth(13.0f);
        this.bubbleStrokePaint = new Paint(this.basePaint);
        this.bubbleStrokePaint.setColor(Color.parseColor("#70C3EBD0"));
        this.bubbleStrokePaint.setStyle(Paint.Style.STROKE);
        this.bubbleStrokePaint.setStrokeWidth(5.0f);
        // Each state has a stroke paint at width 5 and a fill paint at width 13, the same geometry
        // as the bubble pair, so only colour and shadow tell the states apart.
        this.normalStrokePaint = new Paint(this.basePaint);
        this.normalStrokePaint.setStyle(Paint.Style.STROKE);
        this.normalStrokePaint.setStrokeWidth(5.0f);
        this.normalFillPaint = new Paint(this.basePaint);
        this.normalFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.normalFillPaint.setStrokeWidth(13.0f);
        this.highStrokePaint = new Paint(this.basePaint);
        this.highStrokePaint.setStyle(Paint.Style.STROKE);
        this.highStrokePaint.setStrokeWidth(5.0f);
        this.highFillPaint = new Paint(this.basePaint);
        this.highFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.highFillPaint.setStrokeWidth(13.0f);
        this.deadStrokePaint = new Paint(this.basePaint);
        this.deadStrokePaint.setStyle(Paint.Style.STROKE);
        this.deadStrokePaint.setStrokeWidth(5.0f);
        this.deadFillPaint = new Paint(this.basePaint);
        this.deadFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.deadFillPaint.setStrokeWidth(13.0f);
        this.warnStrokePaint = new Paint(this.basePaint);
        this.warnStrokePaint.setStyle(Paint.Style.STROKE);
        this.warnStrokePaint.setStrokeWidth(5.0f);
        this.warnFillPaint = new Paint(this.basePaint);
        this.warnFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.warnFillPaint.setStrokeWidth(13.0f);

        // Colours and shadows are set after all styles. The high and warn fills use an 18 px
        // shadow radius, against 8 px for the normal fill, so they glow wider.
        this.normalStrokePaint.setColor(Color.parseColor("#AAC3EBD0"));
        this.normalFillPaint.setColor(Color.parseColor("#AA447C89"));
        this.normalFillPaint.setShadowLayer(8.0f, 0.0f, 0.0f, Color.parseColor("#AAC3EBD0"));
        this.highStrokePaint.setColor(Color.parseColor("#90DEFFCE"));
        this.highFillPaint.setColor(Color.parseColor("#335CD228"));
        this.highFillPaint.setShadowLayer(18.0f, 0.0f, 0.0f, Color.parseColor("#aaDEFFCE"));
        this.deadStrokePaint.setColor(Color.parseColor("#AA0D232E"));
        this.deadFillPaint.setColor(Color.parseColor("#aa447C89"));
        this.deadFillPaint.setShadowLayer(8.0f, 0.0f, 0.0f, Color.parseColor("#AAC3EBD0"));
        this.warnStrokePaint.setColor(Color.parseColor("#90FFDCF2"));
        this.warnFillPaint.setColor(Color.parseColor("#33FF8CC3"));
        this.warnFillPaint.setShadowLayer(18.0f, 0.0f, 0.0f, Color.parseColor("#aaFFDCF2"));
    }

    public Paint basePaint = null;
    public Typeface typeface = null;
    /**
     * Only three distinct values are used: levels 1, 4 and 7 share one, levels 2 and 5 another,
     * and levels 3 and 6 the third, so backgrounds repeat in a cycle of three.
     */
    public int level1Color =  Color.parseColor("#0D232E");
    public int level2Color =  Color.parseColor("#0D2C40");
    public int level3Color =  Color.parseColor("#02020C");
    public int level4Color =  Color.parseColor("#0D232E");
    public int level5Color =  Color.parseColor("#0D2C40");
    public int level6Color =  Color.parseColor("#02020C");
    public int level7Color =  Color.parseColor("#0D232E");
    public Paint bubbleFillPaint = null;
    public Paint bubbleStrokePaint = null;
    public Paint normalStrokePaint = null;
    public Paint highStrokePaint = null;
    public Paint deadStrokePaint = null;
    public Paint warnStrokePaint = null;
    public Paint normalFillPaint = null;
    public Paint highFillPaint = null;
    public Paint deadFillPaint = null;
    public Paint warnFillPaint = null;
    public Paint scoreTextPaint = null;
    public Paint topScorePaint = null;
    public Paint lastScorePaint = null;
    public Paint titlePaint = null;
    public Paint greenTextPaint = null;
    boolean initialized = false;
}
