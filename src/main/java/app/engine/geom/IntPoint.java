/*
 * Mutable int point; the byte constructor ignores its argument and sets 200, 400.
 */
package app.engine.geom;

public final class IntPoint {
    public int x=0;
    public int y=0;
    
	public IntPoint(byte _type){
		
        x = 200;
        y = 400;
        
	}

    
    public IntPoint(){
        
    }

}
