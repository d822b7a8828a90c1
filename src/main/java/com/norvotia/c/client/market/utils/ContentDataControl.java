package com.norvotia.c.client.market.utils;

import com.norvotia.c.client.market.bean.FileBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's files by kind, as last collected by LoadContentDataTask.
 */
public class ContentDataControl {
    public static Map<FileSystemType, List<FileBean>> mAllFileItem = new HashMap<>();
}
