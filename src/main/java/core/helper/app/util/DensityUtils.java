/*
 * Multiplies dp by the density and adds 0.5 before truncating, which rounds: 3dp at 1.5 gives 5.
 */
package core.helper.app.util;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
