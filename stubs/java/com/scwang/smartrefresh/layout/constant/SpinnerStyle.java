// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves:
// how a header or footer moves while pulled (the stand-in layout moves all of them with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind
}
