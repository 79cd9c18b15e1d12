/*
 * The target is started before the caller finishes, so pressing back from the target never returns
 * to the caller.
 */
package core.helper.app.navigation;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    /**
     * Opens the given screen and closes the one it is left from.
     */
    public static void navigateTo(Activity activity, Class target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
