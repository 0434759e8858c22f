/*
 * Serializable base for moving objects: a hidden flag, phase bytes, an update time and a Vector
 * position, which the no-argument constructor sets to NaN on both axes.
 */
package app.engine.sprite;

import app.engine.geom.Vector;
import java.io.Serializable;

public class Sprite implements Serializable {
    public boolean hidden          =false;
    public Vector  position ;
	public byte    phaseX       = 0;
	public byte    phaseY       = 0;
    public byte    phaseZ       = 0;
    public long    lastUpdate    = 0L;

	public Sprite(){
        position = new Vector(Float.NaN,Float.NaN);
	}
	public Sprite(float _x,float _y){
	   position = new Vector(_x,_y);
	}
    
}
