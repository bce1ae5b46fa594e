/*
 * Static double helpers for rounding to a given number of decimal places and for formatting as a
 * whole number.
 */
package com.hs.atic.bis.lus.util;

import java.text.DecimalFormat;

/**
 * 四舍五入工具类，double类型保留几位小数位，并四舍五入。
 * 
 */
public final class MathUtil
{
    private MathUtil()
    {}

    /**
     * 四舍五入工具类，double类型保留几位小数位，并四舍五入。
     * 
     * @param val 四舍五入数值。
     * @param precision 小数位保留位数。
     * @return 四舍五入结果。
     */
    public static Double roundDouble(double val, int precision)
    {
        Double ret = null;
        try
        {
            double factor = Math.pow(10, precision);
            // Adds 0.5 and then floors, so halves round upward: 1.25 at precision 1 gives 1.3, and
            // -1.25 gives -1.2.
            ret = Math.floor(val * factor + 0.5) / factor;
        }
        catch (Exception e)
        {
            return 0D;
        }

        return ret;
    }

    public static String convertDoubleToString(double d)
    {
        // The pattern # prints no decimals and uses half-even rounding, so 2.5 becomes "2".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(d);
    }
}
