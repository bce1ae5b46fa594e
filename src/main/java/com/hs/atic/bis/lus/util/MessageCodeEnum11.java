/*
 * Wraps the security center's success code as an enum constant whose number getType returns.
 */
package com.hs.atic.bis.lus.util;

/**
 * 安全中心返回码（resCode）。
 */
public enum MessageCodeEnum11 {
    /** 请求成功 */
    SUCCESS(MessageCode11.SUCCESS);

    private int type;

    MessageCodeEnum11(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
