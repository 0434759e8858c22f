/*
 * Looks up a raw resource id by name in the app's own package, returning 0 when no resource
 * matches.
 */
package belvinix.bl.ck.ms.tool.resources;

import android.content.Context;

public final class ResourceUtil {

	public static int getRawResourceId(Context context, String resourceName) {
		return context.getResources().getIdentifier(resourceName, "raw",
			context.getPackageName());
	}
	
}
