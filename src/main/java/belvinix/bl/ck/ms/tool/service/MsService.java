/*
 * Abstract Android Service base that exposes shared static string keys for repeat and keep-alive
 * options.
 */
package belvinix.bl.ck.ms.tool.service;

import android.app.Service;

public abstract class MsService extends Service {
	
	
	/**
	 * These keys are static but not final, so reassigning one changes it for every reader.
	 */
	public static String  repeatCountKey       = "D_IntendOption_RepeatCnt";
	public static String  repeatTimeMillisKey  = "D_IntendOption_RepeatTimeMilliS";
	
	public static String  keepLiveKey          = "D_IntendOption_KeepLive";
	
	
}
