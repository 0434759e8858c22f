/*
 * Static helpers that convert degrees to radians and give Euclidean distance, e.g. (0,0) to (3,4)
 * is 5.
 */
package app.engine.math;

public final class Geometry {
		public static double toRadians(double degree) {return degree*Math.PI/180;}
	    public static double distance(double _x1,double _y1,double _x2,double _y2) {
	    	double xd=Math.pow(_x2-_x1,2);
	    	double yd=Math.pow(_y2-_y1,2);
	        return Math.sqrt(xd+yd);
	    }
}
