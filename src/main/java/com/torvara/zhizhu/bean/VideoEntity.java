/*
 * Immutable record of a kept video's name, path, byte size and duration, filled by
 * EncryptionActivity from the file and the media retriever.
 */
package com.torvara.zhizhu.bean;

/**
 * A kept video: size in bytes, duration in milliseconds.
 */
public class VideoEntity {
    private final String name;
    private final String path;
    private final long size;
    /**
     * 0 when the duration could not be read.
     */
    private final long duration;

    public VideoEntity(String name, String path, long size, long duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
