// Stand-in for the FlowTagLayout library's density helper (top-level package flowlayout, which no
// registry serves).
package flowlayout;

import android.content.Context;

public class DensitysUtils {

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
