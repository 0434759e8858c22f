/*
 * Holds an int key and three masks randomized at construction; rekey stores the new key and puts
 * each mask XORed with it into encoded.
 */
package app.engine.crypto;

import java.util.Random;

public final class XorKey {
 	public int key=0;
 	public int[] masks=null;
    public int[] encoded=null;
    public int[] scratch=null;

    public XorKey (){
    	masks=new int[3];
        encoded = new int[3];
        scratch = new int[3];
        Random random = new Random();
	    for (int i = 0; i < masks.length; i++){
	        masks[i] = random.nextInt(2147483647);
	    }
	}
    
	public final void rekey (int newKey){
	    key = newKey;
	    for (int i = 0; i < masks.length; i++){
	        encoded[i] = masks[i] ^ newKey;
	    }
    }
}
