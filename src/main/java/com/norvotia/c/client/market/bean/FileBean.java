package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.market.utils.FileSystemType;

/**
 * A local file offered for upload: its name, path, an id the screen keys it by, and its kind.
 * time is the length of a video or audio in milliseconds, size the file length in bytes.
 */
public class FileBean {

    private String name;
    private String path;
    private String id;
    private FileSystemType type;
    private long time;
    private long size;

    public FileBean(String name, String path, String id, FileSystemType type) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public FileSystemType getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }
}
