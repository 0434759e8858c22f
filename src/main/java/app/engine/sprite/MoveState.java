/*
 * Serializable record of one movement that Mover.step reads and writes: origin time and point,
 * target point, start speeds, accelerations, current speeds, easing and reached/done flags.
 */
package app.engine.sprite;

import app.model.base.AbstractValue;

public final class MoveState extends AbstractValue {
    public long lastTime      = 0L;
    public long elapsed      = 0L;
    public int  phase = 0;
	public long originTime      = 0L;
    public float originX            = 0;
    public float originY            = 0;
    /**
     * With a NaN target, Mover's arrival comparison is false until a real target is assigned.
     */
    public float targetX            =Float.NaN;
    public float targetY            =Float.NaN;
    public boolean reached           =false;
    public boolean done               =false;

    public float easing        = 0.5f;
    public float startSpeedX             = 0;
    public float startSpeedY               = 0;
    public float speedX               = 0;
    public float speedY              = 0;
    public float accelX              = 0;

    public float accelY             = 0;
    public float scaleX              = 1.0f;
	public float scaleY              = 1.0f;

	public MoveState(){}
	
}
