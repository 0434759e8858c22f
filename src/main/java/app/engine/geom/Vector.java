/*
 * FloatPoint subtype with no added state, used as each Sprite's position.
 */
package app.engine.geom;

import java.io.Serializable;

public final class Vector extends FloatPoint implements Serializable {
	public Vector (){
		super();
	}

    public Vector (float _x, float _y){
        super(_x,_y);
    }
}
