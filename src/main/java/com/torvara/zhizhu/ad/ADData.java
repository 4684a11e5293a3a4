package com.torvara.zhizhu.ad;

/**
 * The ad configuration server's answer. Gson leaves data as a LinkedTreeMap, which ADActivity reads.
 */
public class ADData {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
