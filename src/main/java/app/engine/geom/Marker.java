/*
 * Empty class whose instances serve as targets passed to Holder.setTarget.
 */
package app.engine.geom;

public class Marker {
}
