/*
 * Named integer constants read through getType; setType changes the value of the shared enum
 * constant for every user in the JVM.
 */
package com.hs.atic.bis.lus.util;

public enum NumberEnum
{
    ONE_ZERO_TWO_FOUR(1024),
    ONE_HUNDRED(100),
    TEN(10),
    THIRTY_SECOND(32),
    TWO(2),
    THREE(3),
    FOUR(4),
    SIX(6),
    TWENTY_FOUR(24),
    SIXTEEN(16),
    EIGHT(8),
    TWENTY(20),
    ZERO(0),
    /**
     * 0xF0 is 240 and 0x00F is 15, the upper and lower four bits of a byte.
     */
    N0XF0(0xF0),
    N0XF(0x00F),
    FIVEHUNDRED(500);
    
    private int type;
    
    NumberEnum(int type)
    {
        this.type = type;
    }
    
    /**
     *type获取函数。
     *
     *@return type。
     */
    public int getType()
    {
        return type;
    }
    
    /**
     * type设置函数。
     *
     * @param type
     *            type。
     */
    public void setType(int type)
    {
        this.type = type;
    }
}
