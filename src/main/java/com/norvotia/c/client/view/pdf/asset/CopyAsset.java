/*
 * Declares a copy of a bundled asset to a path, with callbacks for success or failure.
 */
package com.norvotia.c.client.view.pdf.asset;

/**
 * 将程序自带的文件拷贝到指定路径
 */
public interface CopyAsset {

    void copy(String assetName, String savePath);

    interface Listener {
        void success(String assetName, String savePath);

        void failure(Exception ex);
    }
}
