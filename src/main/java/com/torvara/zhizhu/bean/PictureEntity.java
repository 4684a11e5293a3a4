package com.torvara.zhizhu.bean;

/**
 * A picture kept by the app: path is a file that BitmapFactory.decodeFile reads, size the display
 * text of its length.
 */
public class PictureEntity {
    private final String name;
    private final String path;
    private final String size;

    public PictureEntity(String name, String path, String size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }
}
