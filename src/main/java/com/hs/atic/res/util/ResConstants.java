/*
 * Defines the collector type and SNMP version codes and gives pages two views of them, both built
 * once in static initializers. One view is a bracketed array-literal string for combo boxes, the
 * other a map from code to label. The combo strings and maps are shared static instances, so
 * anything appended or put later is seen by every reader.
 */
package com.hs.atic.res.util;

import java.util.HashMap;
import java.util.Map;

public class ResConstants
{
    /**资源Action中页面用到的常量前缀*/
    public static final int COLLECTOR_TYPE_DDOS = 1;
    
    public static final int COLLECTOR_SNMP_VERSION_V1 = 1;
    public static final int COLLECTOR_SNMP_VERSION_V2C = 2;
    
    /**EMS类型页面combo的值*/
    public static final StringBuffer COMB_COLLECTOR_TYPE = new StringBuffer();
    static {
        // With COLLECTOR_TYPE_DDOS = 1 this produces [['1','ddos']].
        COMB_COLLECTOR_TYPE.append("[['").append(COLLECTOR_TYPE_DDOS).append("','ddos']]");
    }
    
    /**SNMP_VERSION页面combo的值*/
    public static final StringBuffer COMB_COLLECTOR_SNMP_VERSION = new StringBuffer();
    static {
        // The first append leaves a trailing comma and the second closes the outer bracket, giving
        // [['1','v1'],['2','v2c']]; the two calls must stay in this order.
        COMB_COLLECTOR_SNMP_VERSION.append("[['").append(COLLECTOR_SNMP_VERSION_V1).append("','v1'],");
        COMB_COLLECTOR_SNMP_VERSION.append("['").append(COLLECTOR_SNMP_VERSION_V2C).append("','v2c']]");
    }
    
    /** EMS类型页面替换combo的值 */
    public static final Map<Integer, String> MAP_COLLECTOR_TYPE = new HashMap<Integer, String>();
    static {
        // Keys are the same int codes used in the combo strings, so a stored code maps back to the
        // label the combo showed.
        MAP_COLLECTOR_TYPE.put(ResConstants.COLLECTOR_TYPE_DDOS, "ddos");
    }
    
    /** EMS版本页面替换combo的值 */
    public static final Map<Integer, String> MAP_COLLECTOR_SNMP_VERSION = new HashMap<Integer, String>();
    static {
        MAP_COLLECTOR_SNMP_VERSION.put(ResConstants.COLLECTOR_SNMP_VERSION_V1, "v1");
        MAP_COLLECTOR_SNMP_VERSION.put(ResConstants.COLLECTOR_SNMP_VERSION_V2C, "v2c");
    }
}
