/*
 * Runs reportRunning repeatedly on a daemon java.util.Timer. start replaces any existing timer
 * with a new one and an EngineTick, scheduled at a fixed rate of period milliseconds with no
 * initial delay. stop cancels the timer. Subclasses override reportRunning to do their per-tick
 * work.
 */
package app.engine.thread;

import java.util.Timer;

public class EngineThread {
    public String threadName="MsThread";
	public boolean verbose=false;
    public Timer timer = null;
    public EngineTick task;
    public boolean alive = true;
    public boolean stopped = false;
    public int period=30;
    public int defaultPeriod=30;
   
    public EngineThread(){
    	defaultPeriod=30;//msec
    	period=defaultPeriod;
    }

    public final boolean start()
    {
        // A cancelled Timer cannot be reused, so start always builds a new one; cancelling the old
        // timer first keeps two from firing together.
        if (timer != null) {
        	timer.cancel();
        	timer=null;
        }
        task =null;
        task = new EngineTick(this);
        timer = new Timer(true);
        try {
            // Timer throws IllegalArgumentException for a non-positive period; start then returns
            // false.
            timer.scheduleAtFixedRate(task,0,period);
        }catch (Exception e) {
            if(verbose) System.out.println (threadName+" ################### ERRER Thread_MsEngine Didn't START");
            return false;
        }
        if(verbose) System.out.println (threadName+" ######################## Thread_MsEngine is START");
        return true;
    }

    public final void stop()
    {
        stopped = true;
        if (timer != null) {
        	timer.cancel();
        	timer=null;
        	task =null;
            if(verbose) System.out.println(threadName+" ######################## Thread_MsEngine is End");
        }
   
    }

	public void reportRunning() {
	    if(verbose) System.out.println (threadName+" ######################## Thread_MsEngine is Running");
	}


}
