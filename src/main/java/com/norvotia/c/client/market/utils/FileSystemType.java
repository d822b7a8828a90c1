/*
 * Lists five file kinds; getFileTypeByOrdinal maps a stored ordinal back to its constant, for
 * example 4 to zip, and any unknown number to photo.
 */
package com.norvotia.c.client.market.utils;

/**
 * 功能简介：文件类型
 */

public enum FileSystemType {
    photo,//相片
    music,//音频
    video,//视频
    text,//文本文件
    zip;//压缩文件
    
    public static FileSystemType getFileTypeByOrdinal(int ordinal) {
        FileSystemType[] types = values();
        for (FileSystemType type : types) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }
        return photo;
    }
    
}
