// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: the success state; the app only creates it.
package com.zy.multistatepage.state;

public class SuccessState {
}
