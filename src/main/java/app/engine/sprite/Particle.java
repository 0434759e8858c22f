/*
 * Sprite with a kind byte, two velocities and a size; the constructor sets its starting position.
 */
package app.engine.sprite;

public class Particle extends Sprite{
	public byte  kind    = 0;
    public float velocityX  = 0;
	public float velocityY  = 0;

    public int   width   = 10;
    public int   height  = 20;

    public Particle(float _x, float _y){
        super(_x,_y);
    }
    
    public static void reset(){
   }
}
