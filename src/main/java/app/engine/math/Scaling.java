package app.engine.math;

/**
 * For example, ratioScale(2, 10, 4) returns 20, and ratioScale(0, 10, 4) returns 40.
 */
public final class Scaling {
    // scales _value by _max/_min; a zero _min multiplies, a zero _max leaves _value unchanged
    public static long ratioScale(long _min,long _value,long _max){
        long incr = 0;
        if (_min==0)incr = _max*_value;
        else if (_max!=0)incr = (_value*_max) / _min;
        else incr=_value;
        // The products are long, so large inputs can overflow silently.
        return incr;
    }
}
