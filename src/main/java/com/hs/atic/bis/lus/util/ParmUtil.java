/*
 * Parses text like a=1&b=2 into a map. Pieces without = are dropped, later duplicate keys
 * overwrite earlier ones, and null input gives an empty map.
 */
package com.hs.atic.bis.lus.util;

import java.util.HashMap;
import java.util.Map;

/**
 *参数工具类。
 * 
 */
public final class ParmUtil
{
    public static final String JSESSION_ID = "jsessionid";
    public static final String SECURITY_CODE = "securityCode";
    public static final String RES_CODE = "resCode";

    private ParmUtil()
    {}

    public static Map<String, String> getParmMap(String parmStr)
    {
        Map<String, String> pramMap = new HashMap<String, String>();
        if (null != parmStr)
        {
            String[] parms = parmStr.split("&");
            String[] kv = null;
            for (String parm : parms)
            {
                // 还原参数中被转码的&
                parm = parm.replaceAll("26%", "&");
                // Limit 2 keeps any further = in the value: "k=a=b" gives key k and value "a=b".
                kv = parm.split("=", 2);
                if (kv.length == 2)
                {
                    pramMap.put(kv[0], kv[1]);
                }
            }
        }
        return pramMap;
    }
}
