package com.hs.atic.util;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import org.apache.commons.net.util.SubnetUtils;
import org.springframework.beans.BeanUtils;

/**
 * Stateless static helpers for IP, time, mask and text conversion; the private constructor keeps
 * it from being instantiated.
 */
public final class AticUtil {
  /*用户输入的ip类型是排除ip*/
  public static final int ZONE_IP_TYPE_EXCULDE = 1;

  private AticUtil() {
  }

  /**
   * Returns the ip string unchanged.
   *
   * @param ip String
   * @return String
   */
  public static String formatIpAddress(String ip) {
    return ip;
  }

  /**
   * Convert IP format from long to string
   *
   * @param address IP address in long format
   * @return IP address in string format
   */
  public static String convertIpFromLong2Str(long address) {
    // Only the low 32 bits are used, so larger values wrap. Example: 3232235530 gives
    // 192.168.0.10.
    byte[] Values = new byte[4];

    Values[0] = (byte) ((address >>> 24) & 0xFF);
    Values[1] = (byte) ((address >>> 16) & 0xFF);
    Values[2] = (byte) ((address >>> 8) & 0xFF);
    Values[3] = (byte) (address >>> 0 & 0xFF);

    // Masking with 0xFF turns the signed bytes back into 0..255, so 200 prints as 200, not -56.
    return (Values[0] & 0x00FF) + "." + (Values[1] & 0x00FF) + "." + (Values[2] & 0x00FF) + "." + (Values[3]
        & 0x00FF);
  }

  /**
   * Convert IP format from string to long
   * 
   * @param strIp IP address in string format
   * @return IP address in long format
   */
  public static long convertIpFromStr2Long(String strIp) {
    try {
      // Null, blank, the literal "null" and any input without three dots or with non-numeric parts
      // all give 0. 0 is also the value of 0.0.0.0.
      if (isNull(strIp))
        return 0;

      long[] ip = new long[4];
      int position1 = strIp.indexOf(".");
      int position2 = strIp.indexOf(".", position1 + 1);
      int position3 = strIp.indexOf(".", position2 + 1);

      ip[0] = Long.parseLong(strIp.substring(0, position1));
      ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
      ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
      ip[3] = Long.parseLong(strIp.substring(position3 + 1));
      return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
    }
    catch (Exception e) {
      return 0;
    }
  }

  /**
   * BatchOperationResult to NE Name
   * 
   * @param batchOperationResult BatchOperationResult
   * @return String
   */
  public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {
    StringBuffer names = new StringBuffer();
    for (BatchOperation bo : batchOperationResult.getResult()) {
      // Every name is followed by a comma, so the result ends with one. An empty result gives "".
      names.append(bo.getTargetName()).append(',');
    }
    return names.toString();
  }

  /**
   * isNull
   * 
   * @param String
   * @return boolean
   */
  public static boolean isNull(String str) {
    // Only the exact text "null" counts as null. " null " with spaces does not.
    return str == null || "".equals(str.trim()) || "null".equals(str);
  }

  /**
   * is Null For Vpn
   * 
   * @param String
   * @return boolean
   */
  public static boolean isNullForVpn(String str) {
    // Unlike isNull, the text "null" counts as a value here.
    return str == null || "".equals(str.trim());
  }

  /**
   * convert Time to Second String
   * 
   * @param String
   * @return long
   */
  public static long convertTimeString(String time) {
    if (time == null || time.length() == 0) {
      return 0;
    }
    // A new SimpleDateFormat is made on each call because the class is not thread-safe. It parses
    // in the JVM default time zone.
    SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = formate.parse(time.trim());

      // Epoch seconds. Null, empty or unparseable input gives 0.
      return date.getTime() / 1000;
    }
    catch (ParseException ex) {
      return 0;
    }
  }

  /**
   * convert Time to Day String
   * 
   * @param time seconds
   * @return String
   */
  public static String convertTime2DayString(long time) {
    // Zero and negative seconds give "", not the epoch date.
    if (time <= 0) {
      return "";
    }
    SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
    return formate.format(new Date(time * 1000));
  }

  /**
   * Convert the time in the long (seconds) format to " 2012-11-21 14:30:00\"
   * style format the string format.
   * 
   * @param time seconds
   * @return result string
   */
  public static String convertTimeLong(Long time) {
    SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return formate.format(new Date(time * 1000));
  }

  /**
   * Convert the time in the string format (in seconds) to " 2012-11-21 14:30:00\"
   * style format the string format.
   * 
   * @param time source string
   * @return result string
   */
  public static String convertTime2FormatString(String time) {
    String formateString = "";
    if (!isNull(time)) {
      // Blank or "null" gives "". Other non-numeric text throws NumberFormatException.
      Long longTime = Long.parseLong(time);
      SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      formateString = formate.format(new Date(longTime * 1000));
    }
    return formateString;
  }

  /**
   * getServiceContext
   * 
   * @return
   */
  public static ServiceContext getServiceContext() {
    ServiceContext context = ServiceContext.getInstance();
    if (null == context) {
      throw new LegoCheckedException(570506L);
    }
    return context;
  }

  /**
   * get Text
   * 
   * @param i18n
   * @return
   */
  public static String getText(String i18n) {
    return LocaleUtil.INSTANCE.getText(i18n);
  }

  /**
   * getText
   * 
   * @param textName
   * @param locale
   * @return
   */
  public static String getText(String textName, Locale locale) {
    return LocaleUtil.INSTANCE.getText(textName, locale);
  }

  /**
   * get Text
   * 
   * @param i18n
   * @param params
   * @return
   */
  public static String getText(String i18n, String[] params) {
    return LocaleUtil.INSTANCE.getText(i18n, params);
  }

  /**
   * get Text
   * 
   * @param i18n
   * @param locale
   * @param params
   * @return
   */
  public static String getText(String i18n, Locale locale, String[] params) {
    return LocaleUtil.INSTANCE.getText(i18n, locale, params);
  }

  /**
   * copy Properties
   * 
   * @param source
   * @param target
   * @return
   */
  public static Object copyProperties(Object source, Object target) {
    // If either argument is null nothing is copied and null is returned. Otherwise the filled
    // target itself is returned.
    if (null == source || null == target)
      return null;
    BeanUtils.copyProperties(source, target);
    return target;
  }

  /**
   * This method is to caculate the start Ip according to the mask
   * 
   * @param ip
   * @param mask
   * @return
   */
  public static String getMaskStartIp(String ip, String mask) {
    if (mask.equals("255.255.255.255"))
      return ip;
    SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
    String startIp = subnetUtils.getInfo().getLowAddress();
    Long startIpLong = convertIpFromStr2Long(startIp);
    String startIpStr = convertIpFromLong2Str(startIpLong - 1);
    return startIpStr;
  }

  /**
   * This method is to calculate the end Ip according to the mask
   * 
   * @param ip
   * @param mask
   * @return
   */
  public static String getMaskEndIp(String ip, String mask) {
    if (mask.equals("255.255.255.255"))
      return ip;
    SubnetUtils subnetUtils = new SubnetUtils(ip, mask);
    String endIp = subnetUtils.getInfo().getHighAddress();
    Long endIpLong = convertIpFromStr2Long(endIp);
    String endIpStr = convertIpFromLong2Str(endIpLong + 1);
    return endIpStr;
  }

  /**
   * Returns true if the token equals the one stored in the session,
   * otherwise stores the token and returns false.
   * 
   * @param session
   * @param submitToken
   * @return
   */
  public static boolean isReSubmit(HttpSession session, String submitToken) {
    String token = (String) session.getAttribute("submitToken");
    // A mismatch replaces the stored token, so the same token is reported as a resubmit only from
    // its second use on.
    if (null != token && token.equals(submitToken)) {
      return true;
    }
    session.setAttribute("submitToken", submitToken);
    return false;
  }

  /**
   * This method is to split ip or subnet into single ip address range
   * according to the mask.
   * 
   * @param ip Ip Address, E.g.:192.168.0.10
   * @param mask Mask, E.g.:255.255.255.0
   * @param maskDigit Mask digit, E.g.:24
   * @return List<String>
   */
  public static List<String> splitIpUtil(String ip, String mask, int maskDigit) {
    if (null == ip || null == mask)
      return null;
    List<String> iPList = new ArrayList<String>();
    if (mask.equals("255.255.255.255")) {
      iPList.add(ip);
      return iPList;
    }
    String startIp = getMaskStartIp(ip, mask);
    String endIp = getMaskEndIp(ip, mask);
    Long slong = convertIpFromStr2Long(startIp);
    Long elong = convertIpFromStr2Long(endIp);
    List<String> splitIpList = new ArrayList<String>();
    long flag = (long) Math.pow(2, 32 - maskDigit);
    splitIpList.add(startIp);
    boolean isAdd = true;
    // Only block start addresses are collected. The loop ends once the next start passes the end
    // address.
    while (isAdd) {
      slong += flag;
      if (slong < elong) {
        isAdd = true;
        String splitIpString = convertIpFromLong2Str(slong);
        splitIpList.add(splitIpString);
        continue;
      }
      else if (slong.equals(elong)) {
        isAdd = false;
        String splitIpString = convertIpFromLong2Str(slong);
        splitIpList.add(splitIpString);
        continue;
      }
      else {
        isAdd = false;
      }
    }
    return splitIpList;
  }

  /**
   * mask deal with
   * 
   * @param maskBit
   * @return mask
   */
  public static String getMask(Integer maskBit) {
    StringBuffer mask = new StringBuffer();
    int maskValue = -1;
    // Java uses only the low 5 bits of an int shift count, so -1 << 32 would stay -1 and give
    // 255.255.255.255. Prefix 0 therefore needs its own branch.
    if (0 == (maskBit)) {
      maskValue = 0;
    }
    else {
      // Example: 24 gives -1 << 8 = 0xFFFFFF00, which is 255.255.255.0.
      maskValue = maskValue << (32 - maskBit);
    }
    // >>> keeps the top octet non-negative even though maskValue is negative.
    mask.append((maskValue & 0xFF000000) >>> 24).append('.');
    mask.append((maskValue & 0x00FF0000) >> 16).append('.');
    mask.append((maskValue & 0x0000FF00) >> 8).append('.');
    mask.append((maskValue & 0x000000FF));

    return mask.toString();
  }

  /**
   * mask to maskBit deal with
   * 
   * @param mask
   * @return integer
   */
  public static Integer getMaskBit(String mask) {
    Integer maskBit = 0;
    if (null == mask || "".equals(mask)) {
      return maskBit;
    }
    String[] maskSplit = mask.split("\\.");
    String bmask = "";
    for (int i = 0; i < maskSplit.length; i++) {
      int maskNum = Integer.parseInt(maskSplit[i]);
      bmask = bmask + (Integer.toBinaryString(maskNum));
    }
    // Null or empty gives 0.
    maskBit = (bmask.lastIndexOf("1") + 1);
    return maskBit;
  }

  public static String stringFilter(String str) {
    //清除掉所有特殊字符
    String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
    Pattern p = Pattern.compile(regEx);
    Matcher m = p.matcher(str);
    // Listed ASCII and full-width punctuation is removed. Letters, digits, '-', '_' and inner
    // spaces remain.
    return m.replaceAll("").trim();
  }

  public static Boolean isNum(String str) {
    // At least one ASCII digit is needed, and nothing else. The check does not say whether the
    // value fits a long.
    return  str.matches("^[0-9]+$");
  }

  /**
   * Shared by all callers. Each resolved attack type name is stored as both key and value.
   */
  public static Map<String, String> resourcMap = Collections.synchronizedMap(new HashMap<String, String>());

  /**
   * Converts a comma separated list of attack type numbers to their names.
   * 
   * @param attackType
   * @return
   */
  public static String processAttackTypeNum2Str(String attackType) {
    StringBuffer returnStr = new StringBuffer();
    try {
      if (null == attackType || "".equals(attackType.trim())) {
        return "-";
      }
      String[] ats = attackType.split(",");
      for (int i = 0; i < ats.length; i++) {
        String attackTypekey = "";
        // Codes 0 to 9 all share the text of type 0.
        if (Long.parseLong(ats[i]) >= 0 && Long.parseLong(ats[i]) < 10) {
          attackTypekey = getText("atic.attack.type.0");
        }
        else if (Long.parseLong(ats[i]) >= AnalysisConstants.TWO_THOUSAND) {
          attackTypekey = processFilterSubAttackName(Long.parseLong(ats[i]));
        }
        else {
          attackTypekey = getText("atic.attack.type." + Long.parseLong(ats[i]));
        }
        if (!resourcMap.containsKey(attackTypekey)) {
          resourcMap.put(attackTypekey, attackTypekey);
        }
        String attackTypeValue = resourcMap.get(attackTypekey);
        if (0 == i) {
          returnStr.append(attackTypeValue);
        }
        else {
          returnStr.append("; " + attackTypeValue);
        }
      }
    }
    catch (Exception e) {
      // On any parse or lookup failure the raw input is appended after whatever names were already
      // built.
      returnStr.append(attackType);
    }
    return returnStr.toString();
  }

  /**
   * process FilterSubAttackName
   * 
   * @param attackType
   * @return result
   */
  public static String processFilterSubAttackName(long attackType) {
    String attackTypeName = "";
    if (AnalysisConstants.TWO_THOUSAND == attackType) {
      attackTypeName = getText("atic.attack.type.62");
    }
    else {
      // Codes above TWO_THOUSAND carry a filter id as their offset. A filter with no name shows
      // the localized prefix followed by that id.
      long filterId = (attackType - AnalysisConstants.TWO_THOUSAND);
      // get filter name
      IFilterService filterService = BisUtil.getFilterService();
      FilterForm filterTemp = filterService.queryFilterName(filterId);
      if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
        attackTypeName = filterTemp.getFilterName();
      }
      else {
        attackTypeName = AticUtil.getText("atic.analysis.common.unknownFilter") + filterId;
      }
    }
    return attackTypeName;
  }

  /**
   * 校验报表任务名称
   * 
   * @param String
   * @return boolean
   */
  public static boolean isValidReportTaskName(String value) {
    // The name must not be exactly "null", must have none of < > \ | & %, and must be at most 32
    // chars. Empty passes.
    return value.matches("(?!null$)([^<>\\\\|&%]*)?$") && value.length() <= 32;
  }

  /**
   * 根据指定的用户输入的安全域的ip和排除ip计算出安全域里面的掩码显示列表
   * @param zoneListIpFormList
   * @return zoneIpFormList
   */
  public static List<ZoneIpForm> getZoneIpFormList(List<ZoneListIpForm> zoneListIpFormList) {
    List<ZoneIpForm> zoneIpFormList = new ArrayList<ZoneIpForm>();
    if (zoneListIpFormList == null || zoneListIpFormList.isEmpty())
      return zoneIpFormList;

    List<String[]> includeIpv4List = new ArrayList<String[]>();
    List<String[]> includeIpv6List = new ArrayList<String[]>();
    List<String[]> excludeIpv4List = new ArrayList<String[]>();
    List<String[]> excludeIpv6List = new ArrayList<String[]>();

    for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
      String startIp = zoneListIpForm.getStartIp();
      String endIp = zoneListIpForm.getEndIp();
      String[] subnetRange = {startIp, endIp};
      if (zoneListIpForm.getIpType() == AticUtil.ZONE_IP_TYPE_EXCULDE) {
        // Anything that is not IPv4 is filed as IPv6. Exclusions are only subtracted within the
        // same family.
        if (IPUtil.isIpv4(startIp)) {
          excludeIpv4List.add(subnetRange);
        }
        else {
          excludeIpv6List.add(subnetRange);
        }
      }
      else {
        if (IPUtil.isIpv4(startIp)) {
          includeIpv4List.add(subnetRange);
        }
        else {
          includeIpv6List.add(subnetRange);
        }
      }
    }

    List<String[]> finalIpv4List = getFinalIpList(includeIpv4List, excludeIpv4List);
    List<String[]> finalIpv6List = getFinalIpList(includeIpv6List, excludeIpv6List);

    List<String[]> finalIpList = new ArrayList<String[]>();
    finalIpList.addAll(finalIpv4List);
    finalIpList.addAll(finalIpv6List);

    // split each range into network segments
    for (String[] ip : finalIpList) {
      try {
        String startIp = ip[0];
        String endIp = ip[1];
        // Every segment form keeps the start and end of the whole range it came from, not its own
        // bounds.
        String[] tempIpArray = IPUtil.getNetworkSegment(startIp, endIp);
        for (int i = 0; i < tempIpArray.length; i++) {
          String ipAndMask = tempIpArray[i];
          String[] temp = ipAndMask.split("/");
          String zoneIp = temp[0];
          String mask = temp[1];
          ZoneIpForm zoneIpForm = new ZoneIpForm();
          zoneIpForm.setZoneIp(zoneIp);
          zoneIpForm.setMask(Integer.valueOf(mask));
          zoneIpForm.setStartIp(startIp);
          zoneIpForm.setEndIp(endIp);
          zoneIpFormList.add(zoneIpForm);
        }
      }
      catch (Exception e) {
        // skip ranges that cannot be converted
      }
    }
    return zoneIpFormList;
  }

  /**
   * 将包含的安全域与排除的安全域细节化进行切割
   * @param includeIpList
   * @param excludeIpList
   * @return
   */
  public static List<String[]> getFinalIpList(List<String[]> includeIpList, List<String[]> excludeIpList) {
    // includeIpList is changed in place: each exclusion replaces every current piece with what
    // remains of it, which may be zero, one or two pieces. The list must therefore support remove.
    int n = excludeIpList.size();
    for (int m = 0; m < n; m++) {
      List<String[]> newIncludeIpList = new ArrayList<String[]>();
      Iterator<String[]> i = includeIpList.iterator();
      while (i.hasNext()) {
        String[] includeIp = i.next();
        String[] excludeIp = excludeIpList.get(m);
        newIncludeIpList.addAll(IPUtil.getIpRangeExceptOther(includeIp, excludeIp));
        i.remove();
      }
      includeIpList.addAll(newIncludeIpList);
    }
    // The returned list is a new merged list. The passed list keeps the unmerged pieces.
    includeIpList = cleanUpIpList(includeIpList);
    return includeIpList;
  }

  /**
   * 对切割之后的安全域列表进行合并
   * @param ipList
   * @return
   */
  public static List<String[]> cleanUpIpList(List<String[]> ipList) {
    // Sorts the caller's list in place by start address. The merge below depends on that order.
    Collections.sort(ipList, new Comparator<String[]>()
    {
      @Override
      public int compare(String[] ip1, String[] ip2)
      {
        return IPUtil.compareTo(ip1[0], ip2[0]);
      }
    });
    List<String[]> returnIpList = new ArrayList<String[]>();
    int k = ipList.size();
    for (int i = 0; i < k; i++) {
      String[] ip = ipList.get(i);
      String startIp = ip[0];
      String endIp = ip[1];

      for (; i < k - 1; i++) {
        String[] tempIp = ipList.get(i + 1);
        if (IPUtil.compareTo(endIp, IPUtil.ipPrevious(tempIp[0])) < 0)
          break;
        // The end only grows, so a range nested inside the current one does not shorten it.
        endIp = IPUtil.compareTo(endIp, tempIp[1]) >= 0 ? endIp : tempIp[1];
      }
      String[] returnIp = {startIp, endIp};
      returnIpList.add(returnIp);
    }
    return returnIpList;
  }
}
