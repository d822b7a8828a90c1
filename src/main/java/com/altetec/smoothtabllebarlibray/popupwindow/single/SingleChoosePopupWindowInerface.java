/*
 * Callbacks from SingleChoosePopupWindow for reset, confirm, tab switches and single tag clicks,
 * with selections given as tag positions.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.single;

import java.util.Set;

public interface SingleChoosePopupWindowInerface {
    void filterResetCallBack();
    void filterSureCallBack(Set<Integer> fenleiSet, Set<Integer> hangyeSet, String currentType);

    void allYWCallBack();
    void zfBmCallBack();

    void fenleiDataCallBack(int position, String currentType);
    void hangyeDataCallBack(int position);
}
