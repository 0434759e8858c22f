/*
 * Serializable, mutable float point; the two-argument constructor leaves z at zero.
 */
package app.engine.geom;

public class FloatPoint implements java.io.Serializable {
    public float x=0;
    public float y=0;
    public float z=0;

    
	public FloatPoint(float _x,float _y){
		 x=_x;
	     y=_y;
	}

    
	public FloatPoint(){}
}
