// Stand-in for the copy of hongyang's FlowLayout that the app had in the top-level package zhy
// (no registry serves it): lays its children out left to right, wrapping into rows.
package zhy;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
