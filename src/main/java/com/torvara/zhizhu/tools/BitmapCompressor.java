/*
 * Shrinks a bitmap to fit within a maximum width and height while keeping its aspect ratio, then
 * JPEG-encodes it at the configured quality only to measure the encoded byte count. The setters
 * return the same instance, so settings can be chained before compress is called. The result pairs
 * the resized bitmap with that byte count; the encoded bytes are not kept, so the returned pixels
 * are never the JPEG-degraded ones. The nested result class also formats the count as B, KB or MB.
 */
package com.torvara.zhizhu.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 位图压缩工具类
 * 支持质量压缩和尺寸压缩
 */
public class BitmapCompressor {
    
    // 默认压缩质量 (0-100)
    private static final int DEFAULT_QUALITY = 80;
    // 默认最大宽度
    private static final int DEFAULT_MAX_WIDTH = 1024;
    // 默认最大高度
    private static final int DEFAULT_MAX_HEIGHT = 1024;
    
    private int quality = DEFAULT_QUALITY;
    private int maxWidth = DEFAULT_MAX_WIDTH;
    private int maxHeight = DEFAULT_MAX_HEIGHT;
    
    /**
     * 设置压缩质量
     * @param quality 质量 (0-100)，数值越小压缩率越高
     * @return BitmapCompressor 实例
     */
    public BitmapCompressor setQuality(int quality) {
        // Clamps to the 0–100 range that Bitmap.compress accepts, e.g. 150 becomes 100 and -5
        // becomes 0.
        this.quality = Math.max(0, Math.min(100, quality));
        return this;
    }
    
    /**
     * 设置最大宽度
     * @param maxWidth 最大宽度
     * @return BitmapCompressor 实例
     */
    public BitmapCompressor setMaxWidth(int maxWidth) {
        // Not range-checked; resizeBitmap divides this by the bitmap width to get the scale, so it
        // is expected to be positive.
        this.maxWidth = maxWidth;
        return this;
    }
    
    /**
     * 设置最大高度
     * @param maxHeight 最大高度
     * @return BitmapCompressor 实例
     */
    public BitmapCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }
    
    /**
     * 设置最大尺寸
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @return BitmapCompressor 实例
     */
    public BitmapCompressor setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }
    
    /**
     * 压缩Bitmap
     * @param originalBitmap 原始Bitmap
     * @return 压缩结果
     */
    public CompressionResult compress(Bitmap originalBitmap) {
        // Null input yields a null result rather than an empty one, so callers must check before
        // reading sizes.
        if (originalBitmap == null) {
            return null;
        }
        
        // 1. 尺寸压缩
        Bitmap resizedBitmap = resizeBitmap(originalBitmap);
        
        // 2. 质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality only changes the byte count reported below; the bitmap returned is the resized
        // one, not a decode of this JPEG.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] compressedData = baos.toByteArray();
        
        // The array length is an int widened to long for the result.
        return new CompressionResult(resizedBitmap, compressedData.length);
    }
    
    /**
     * 尺寸压缩
     * @param bitmap 原始Bitmap
     * @return 压缩后的Bitmap
     */
    private Bitmap resizeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        // 如果图片尺寸已经小于等于最大尺寸，直接返回
        if (width <= maxWidth && height <= maxHeight) {
            // The caller's own bitmap object is returned, not a copy, when it already fits both
            // limits.
            return bitmap;
        }
        
        // 计算缩放比例
        float scaleWidth = (float) maxWidth / width;
        float scaleHeight = (float) maxHeight / height;
        // The smaller factor makes both sides fit, e.g. 2048x1024 with limits 1024x1024 gives 0.5
        // and 1.0, so scale 0.5 and a 1024x512 result.
        float scale = Math.min(scaleWidth, scaleHeight);
        
        // 计算新尺寸
        int newWidth = Math.round(width * scale);
        // Rounds to the nearest pixel, e.g. 1000 * 0.333 = 333.0 becomes 333.
        int newHeight = Math.round(height * scale);
        
        // 创建缩放后的Bitmap
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
    
    /**
     * 压缩结果类
     */
    public static class CompressionResult {
        private final Bitmap compressedBitmap;
        private final long sizeInBytes;
        
        public CompressionResult(Bitmap compressedBitmap, long sizeInBytes) {
            this.compressedBitmap = compressedBitmap;
            this.sizeInBytes = sizeInBytes;
        }
        
        /**
         * 获取压缩后的Bitmap
         * @return 压缩后的Bitmap
         */
        public Bitmap getCompressedBitmap() {
            return compressedBitmap;
        }
        
        /**
         * 获取压缩后的大小（字节）
         * @return 大小（字节）
         */
        public long getSizeInBytes() {
            return sizeInBytes;
        }
        
        /**
         * 获取压缩后的大小（KB）
         * @return 大小（KB）
         */
        public long getSizeInKilobytes() {
            // Integer division truncates, e.g. 1535 bytes reports 1 KB.
            return sizeInBytes / 1024;
        }
        
        /**
         * 获取大小描述字符串
         * @return 大小描述
         */
        public String getSizeString() {
            // Picks the unit by size, e.g. 1536 bytes gives "1.5 KB" and 3145728 gives "3.00 MB";
            // String.format uses the default locale, so the decimal separator can differ.
            if (sizeInBytes < 1024) {
                return sizeInBytes + " B";
            } else if (sizeInBytes < 1024 * 1024) {
                return String.format("%.1f KB", sizeInBytes / 1024.0);
            } else {
                return String.format("%.2f MB", sizeInBytes / (1024.0 * 1024.0));
            }
        }
    }
}
