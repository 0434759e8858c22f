/*
 * Application subclass holding one private static instance field, initially null.
 */
package belvinix.bl.ck.ms.tool.msgps;

import android.app.Application;

public class MsGPS extends Application {
	
	private static MsGPS instance = null;
}
