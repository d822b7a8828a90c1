// Stand-in for the FlowTagLayout library's click listener (top-level package flowlayout, which no
// registry serves): told which tag of a FlowTagLayout was tapped.
package flowlayout;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
