/*
 * Sprite driven by a MoveState. Each step computes the position from origin, elapsed time, speed,
 * acceleration and easing, rather than adding to the previous position. It then flags arrival when
 * both axes are within one unit plus that step's own travel of the target. It hides itself when it
 * leaves the min/max box.
 */
package app.engine.sprite;

public final class Mover extends Sprite {

	public MoveState state         = null;
	public boolean       active          = false;
	public boolean       arrived         = false;
	public boolean       keepInside      = true;
	public boolean       checkTime       = true;
	public long          arrivalTime     = 0;
	public long          startTime       = 0;
	/**
	 * -Float.MAX_VALUE is the most negative float, so no finite coordinate falls below this bound.
	 */
	public float           minX            = -Float.MAX_VALUE;
	public float           minY            = -Float.MAX_VALUE;
	public float           maxX            = Float.MAX_VALUE;
	public float           maxY            = Float.MAX_VALUE;

    public Mover (){
    	super();
    	state= new MoveState ();
    }
   
    // moves the position for the given time, then marks arrival at the target and leaving the bounds
    public final void step(long _milliseconds_time) {
        // Returns when inactive, or once arrived unless the state is marked reached.
        if (!active||(!state.reached&&arrived)) return; 
        long deltaTime=_milliseconds_time-state.originTime;
        // Times earlier than originTime are skipped unless done is set.
        if(deltaTime<0&&!state.done) return;
        
        state.speedX=state.startSpeedX+state.accelX*deltaTime;
        state.speedY=state.startSpeedY+state.accelY*deltaTime;
        float preX=this.position.x;
        float preY=this.position.y;
        // Example: origin 0, start speed 0.1, no acceleration, easing 0.5, and 100 ms after origin
        // give x = 0 + 0.1*100*0.5 = 5.
        this.position.x=state.originX+state.speedX * deltaTime *state.easing;
        this.position.y=state.originY+state.speedY * deltaTime *state.easing;
        
      if(checkTime){
    	  if(!arrived){
    		  if(Math.abs(state.targetX-this.position.x)<=1+Math.abs(preX-this.position.x))
    	    		if(Math.abs(state.targetY-this.position.y)<=1+Math.abs(preY-this.position.y)){
    	    			arrived=true;
    	    			arrivalTime=_milliseconds_time;
    	    		}
    	  }
      }
      
      if(keepInside){
    	  if(this.position.x<minX||this.position.x>maxX||this.position.y<minY||this.position.y>maxY){
    		  this.hidden = true;
    	  }
      }
    }

 }
