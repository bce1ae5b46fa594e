/*
 * Gives each signature file kind its numeric code through getType: 0 major, 1 increment.
 */
package com.hs.atic.bis.lus.util;

/**
 * 特征库文件类型：主包或增量包。
 */
public enum SignatureFileTypeEnum {
    /** 主包 */
    MAJOR(0),
    /** 增量包 */
    INCREMENT(1);

    private int type;

    SignatureFileTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
