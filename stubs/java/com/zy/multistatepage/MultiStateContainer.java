// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: the container that would switch between
// the success, error, empty and loading views; the app only declares one, so it is a plain frame.
package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MultiStateContainer extends FrameLayout {

    public MultiStateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
