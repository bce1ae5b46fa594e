/*
 * Builds a signed INI descriptor from an engine INI and an sdb INI. writeNewIniFile loads both
 * files and keeps the product_enable keys whose trailing version token is valid. It also requires
 * apply/APPMatch to be ENABLE and AppType to be present, and asks getFileDetailInfo for the main
 * file entry of each package section. It then writes the apply, product_enable and package
 * sections to the new path, mirroring every written line into a buffer whose digest becomes the
 * closing sign line. Every load or validation failure returns false before the writer for the new
 * file is obtained.
 */
package com.hs.atic.bis.lus.util;

import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.solrano.fds.util.FileToolsFactory;
import com.solrano.fds.util.FileUtil;
import com.solrano.fds.util.LineFileWriter;
import com.solrano.fds.util.SpsIniFile;

import java.io.File;
import java.io.IOException;
import java.security.AccessController;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServlet;

import org.apache.commons.lang.StringUtils;

import sun.security.action.GetPropertyAction;
import com.hs.atic.util.AticConstants;

public class DownloadSignature extends HttpServlet {

  /** 常量序列号 */
  private static final long serialVersionUID = 7659210987938232743L;

  /** 日志 */
  private static final CodeLog log =
      FELogFactory.getInstance("vsm_atic_ui_lib_location", AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

  private static final String PRODUCT_ENABLE = "product_enable";

  private static final String APPLY = "apply";

  private static final String APPMatch = "APPMatch";

  private static final String APPNAME = "AppName";

  private static final String APPTYPE = "AppType";

  private static final String PACKAGE = "package";

  private static final String ENGINE_FILE = "engineFile";

  private static final String SDB_FILE = "sdbFile";

  private static final String SIGN = "sign";

  private static final String SIGN_KEY = "engine";

  public static final String REG_TWO_SIGN_VER = "^(?i)[\\w]{1,64}?$";

  /**
   * Case-insensitive: up to 16 letters, digits or hyphens, then an underscore, a letter with six
   * digits and two hex digits, then an underscore, eight digits with two hex digits, an optional
   * second such block, an optional T and an optional extension of up to 16 characters.
   */
  public static final String REG_SIGNATUR_NEW_FILENAME =
      "^(?i)[a-z0-9-]{1,16}_[a-z][\\d]{6}[a-f\\d]{2}_[\\d]{8}[a-f\\d]{2}(_[\\d]{8}[a-f\\d]{2})?(T|t)?(\\.[a-z0-9]{1,16})?$";

  private static final String SEPARATRIX_COMMA = ",";

  /**
   * Value of the third comma field that marks a package entry as the main file; ARRAY_INDEX is the
   * index of that field.
   */
  private static final String MAINFILE = "0";

  private static final int ARRAY_INDEX = 2;

  public boolean writeNewIniFile(String enginePath, String sdbPath, String newIniPath) {
    boolean isSuccess = false;

    SpsIniFile engineIni = new SpsIniFile();
    File engineFile = new File(enginePath);
    try {
      engineIni.load(engineFile);
    } catch (IOException e1) {
      log.error("engine Ini file load failed :" + engineFile.getName(), e1);
      return false;
    }
    SpsIniFile sdbIni = new SpsIniFile();
    File sdbFile = new File(sdbPath);
    try {
      sdbIni.load(sdbFile);
    } catch (IOException e1) {
      log.error("sdb Ini file load failed ::" + sdbFile.getName(), e1);
      return false;
    }

    Map<String, String> productMap = engineIni.get(PRODUCT_ENABLE);

    Set<String> mappingFiles = new HashSet<String>();
    //查看mapping product IE是否存在,验证IE名字的正确性
    if (productMap != null) {
      Set<String> key = productMap.keySet();
      String mappingPorE = "";
      Iterator<String> it = key.iterator();
      while (it.hasNext()) {

        mappingPorE = it.next();
        // Keys are split at the last space: for "Alpha Beta v12" the name is "Alpha Beta" and the
        // version is "v12". A key with no space or with a blank name is logged and skipped.
        int i = mappingPorE.lastIndexOf(' ');

        if (i == -1 || mappingPorE.substring(0, i).trim().isEmpty()) {
          log.error("mapping product:[" + mappingPorE + "]name format error");
          continue;
        }
        String version = mappingPorE.substring(i + 1).trim();
        // Only the whole key is kept and later written as a line of its own; the map values are
        // not used.
        if (version.matches(REG_TWO_SIGN_VER)) {
          mappingFiles.add(mappingPorE);
          continue;
        }
        log.error("mapping product:[" + mappingPorE + "]name format error");
      }

    }

    String appMatch = engineIni.get(APPLY, APPMatch);
    // APPMatch must equal ENABLE after trimming, but the untrimmed value is what gets written
    // below.
    if (appMatch == null || appMatch.trim().isEmpty() || !(appMatch.trim().equals("ENABLE"))) {
      return false;
    }
    String appName = engineIni.get(APPLY, APPNAME);
    String appType = engineIni.get(APPLY, APPTYPE);
    if (appType == null) {
      log.error("engine Ini file format error," + APPTYPE + " is null");
      return false;
    }

    Map<String, String> engineInfo = engineIni.get(PACKAGE);
    String engineDetail = getFileDetailInfo(enginePath, engineInfo, 1);
    if (engineDetail == null) {
      return false;
    }
    // Drops everything up to the first space and prefixes the upper-cased AppType: with AppType av
    // and detail "eng 1.zip,abc" the result is "AV_1.zip,abc". With no space, indexOf gives -1 and
    // the whole detail is kept.
    engineDetail = appType.toUpperCase() + "_" + engineDetail.substring(
        engineDetail.indexOf(' ') + 1);

    Map<String, String> sdbInfo = sdbIni.get(PACKAGE);
    // Passing 0 makes getFileDetailInfo also check the sdb main file name against
    // REG_SIGNATUR_NEW_FILENAME; the engine call passes 1 and skips that check.
    String sdbDetail = getFileDetailInfo(sdbPath, sdbInfo, 0);
    if (sdbDetail == null) {
      return false;
    }

    LineFileWriter writer = FileToolsFactory.getFileWriter(newIniPath);
    // newIniContent must receive exactly the same lines as the writer, each followed by the
    // platform line separator, because its digest becomes the sign value.
    StringBuffer newIniContent = new StringBuffer();
    try {
      String lineSeparator = (String) AccessController.doPrivileged(
          new GetPropertyAction("line.separator"));

      // write new file
      writer.init();
      writer.writeLine("[" + APPLY + "]");
      newIniContent.append("[" + APPLY + "]").append(lineSeparator);

      writer.writeLine(APPMatch + "=" + appMatch);
      newIniContent.append(APPMatch + "=" + appMatch).append(lineSeparator);

      writer.writeLine(APPNAME + "=" + appName);
      newIniContent.append(APPNAME + "=" + appName).append(lineSeparator);

      writer.writeLine("[" + PRODUCT_ENABLE + "]");
      newIniContent.append("[" + PRODUCT_ENABLE + "]").append(lineSeparator);

      // HashSet order is unspecified, but the file and the digest buffer are filled in the same
      // loop, so they stay consistent.
      for (String mappingFile : mappingFiles) {
        writer.writeLine(mappingFile);
        newIniContent.append(mappingFile).append(lineSeparator);
      }

      writer.writeLine("[" + PACKAGE + "]");
      newIniContent.append("[" + PACKAGE + "]").append(lineSeparator);

      writer.writeLine(ENGINE_FILE + "=" + engineDetail);
      newIniContent.append(ENGINE_FILE + "=" + engineDetail).append(lineSeparator);

      writer.writeLine(SDB_FILE + "=" + sdbDetail);
      newIniContent.append(SDB_FILE + "=" + sdbDetail).append(lineSeparator);

      // The text engine is appended after the last line and digested with it; the sign line itself
      // is not part of the digested content. getBytes uses the platform default charset.
      newIniContent.append(SIGN_KEY);
      String iniMd5 = FileUtil.md5(newIniContent.toString().getBytes());
      writer.writeLine(SIGN + "=" + iniMd5);
      isSuccess = true;
    } catch (Exception e) {
      log.error("write newIni file error", e);
      return isSuccess;
    } finally {
      // dispose runs on both success and failure; a write error makes the method return false.
      writer.dispose();
    }

    return isSuccess;

  }

  /**
   * Returns "name,md5" from the entry whose third comma field is exactly 0. It returns null for
   * any malformed entry, or when no such entry exists.
   */
  public String getFileDetailInfo(String filePath, Map<String, String> fileInfo, int isEngine) {
    String fileDetail = null;
    for (Map.Entry<String, String> entry : fileInfo.entrySet()) {
      String key = entry.getKey();
      // DescCn and DescEn are exempt from the field-count check that follows.
      if ("DescCn".equals(key) || "DescEn".equals(key)) {
        continue;
      }

      String[] values = entry.getValue().split(SEPARATRIX_COMMA);
      // Any other entry with fewer than three fields fails the whole call, even if a valid main
      // entry was already found.
      if (values.length <= ARRAY_INDEX) {
        log.error(filePath + "file format error,keywords are missing");
        return null;
      }

      if (values[ARRAY_INDEX].equals(MAINFILE)) {


        String originalFileName = values[0];
        String fileMd5 = values[1];

        if (StringUtils.isEmpty(originalFileName) || StringUtils.isEmpty(fileMd5)) {
          log.error(filePath + "file format error,keywords are null");
          return null;
        }
        if (isEngine == 0 && !originalFileName.matches(REG_SIGNATUR_NEW_FILENAME)) {
          log.error(filePath + "file name format error.fileName=" + originalFileName);
          return null;
        }
        // If several entries are marked 0, the one iterated last wins; "a.zip,abc,0" yields
        // "a.zip,abc".
        fileDetail = originalFileName + "," + fileMd5;
      }
    }
    return fileDetail;
  }

}
