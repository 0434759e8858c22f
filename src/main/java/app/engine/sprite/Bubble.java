/*
 * Particle that moves its position by a horizontal and a vertical speed on each step. moveStep
 * damps both speeds without gravity. bounceStep adds gravity until y reaches maxY, then clamps y
 * there and stops vertical motion. Both steps move x through applyDamping, which scales speed by a
 * factor and snaps tiny speeds to zero.
 */
package app.engine.sprite;

public final class Bubble extends Particle {
	public int score=0;
	public int maxY=500;
	public int gravity=5;
	public int size=30;
	public float   speed          = 0;
	public float   verticalSpeed  = 0; 
	protected float   bounce         = 1;
	protected float   damping        = 1;
	public float  gravityStep       = 0.5f;
	protected float   decay          = 0.99f;
	public int     bounces        = 0;
	public int     maxBounces     = 50;
	public int     popDelay       = 2;
	public int     popTime        = 20;

    public Bubble(float _x, float _y,float _speedX,float _speedY,float _bounce,float _damping){
        super(_x,_y);
        speed = _speedX;
        verticalSpeed = _speedY;
        bounce = _bounce;
        damping = _damping;
    }
    
    public final void moveStep(){
        speed=this.applyDamping (speed,bounce);
        float incrY = verticalSpeed* damping;
        position.y += verticalSpeed;
        verticalSpeed = (Math.abs(incrY)<0.05f) ? 0 : incrY;
    }
    
    public final void bounceStep(){
        // A rising (negative) speed is applied here and again in the branch below, so while above
        // maxY a rising bubble moves twice its speed in one step.
        if (verticalSpeed < 0) {
        	position.y += verticalSpeed;
        }
        if (position.y < maxY){
            position.y += verticalSpeed;
            verticalSpeed+= gravityStep * damping;
            speed = this.applyDamping (speed,decay);
        }
        else{
            // At or past maxY, bounce is the horizontal factor: speed 10 with bounce 0.9 moves x
            // by 10 and leaves speed 9.
            speed = this.applyDamping (speed,bounce);
            position.y = maxY;
            verticalSpeed=0;
        }
    }

    // moves x by the current speed and returns the damped speed, snapping tiny values to zero
    private float applyDamping (float velocity_x, float factor){
        position.x += velocity_x;
        velocity_x *= factor;
        return  (Math.abs(velocity_x) < 0.05f) ? 0 : velocity_x;
    }

}
