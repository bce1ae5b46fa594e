/*
 * Gives the one locally made result code its number, read back through getType.
 */
package com.hs.atic.bis.lus.util;

/**
 * 本地产生的结果码，用于安全中心没有返回结果码的情况。
 */
public enum MessageCodeEnum {
    /** 连接安全中心失败，没有得到应答 */
    FAIL(0);

    private int type;

    MessageCodeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
