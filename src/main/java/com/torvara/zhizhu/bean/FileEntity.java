package com.torvara.zhizhu.bean;

/**
 * A kept file: its name and the path of the copy.
 */
public class FileEntity {
    private final String name;
    private final String path;

    public FileEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
