// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: the loading state; the app only creates it.
package com.zy.multistatepage.state;

public class LoadingState {
}
