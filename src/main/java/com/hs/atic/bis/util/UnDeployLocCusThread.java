/*
 * Runs on its own thread to unbind a custom location library from every firewall device passed in.
 * The constructor pulls the library id, type and file path out of the condition map and keeps the
 * map itself, which is later handed whole to the library file service. run collects the device ids
 * first. Only for the Location_Custom type does it check that the library still exists, unbind it,
 * and record unDeploy for the caller's HTTP session in LibraryFileAction's shared map.
 */
package com.hs.atic.bis.util;

import com.hs.atic.bis.action.LibraryFileAction;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * 
 * 解绑位置库黑/白名单线程类
 *
 */
public class UnDeployLocCusThread extends Thread {
  private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_lib_location",
      AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

  /**
   * 下发的位置库Id
   */
  private Long libId;

  /**
   * 下发的位置库类型
   */
  private String libType;

  /**
   * 下发的文件路径
   */
  private String libFilePath;
  /**
   * 下发的防火墙列表
   */
  private List<AticDevice> allDdosFirewall;
  /**
   * 重要参数集合
   */
  private Map<String, String> conditionMap;

  /**
   * 有参构造 位置库黑/白名单构造参数
   *
   * @param conditionMap
   * @param allDdosFirewall
   */
  public UnDeployLocCusThread(Map<String, String> conditionMap,
      List<AticDevice> allDdosFirewall) {
    // objectId must be present and numeric, otherwise Long.parseLong throws NumberFormatException
    // while constructing, before the thread can be started.
    libId = Long.parseLong(conditionMap.get("objectId"));
    this.libType = conditionMap.get("objectType");
    this.libFilePath = conditionMap.get("libFilePath");
    this.allDdosFirewall = allDdosFirewall;
    this.conditionMap = conditionMap;
  }

  /**
   * The fields are read only here, so setters take effect only when called before start(). A
   * missing objectType makes equals throw NullPointerException, and any type other than
   * Location_Custom does nothing.
   */
  @Override
  public void run() {
    // 获取所有防火墙设备ID
    List<Long> firewallIds = new ArrayList<Long>();
    for (AticDevice firewall : allDdosFirewall) {
      firewallIds.add(Long.valueOf(firewall.getMoId()));
    }
    // 处理解绑
    if (libType.equals("Location_Custom")) {
      processUnDeployLocCus(firewallIds);
    }

  }

  /**
   * 具体执行解绑位置库白名单
   *
   * @param firewallIds
   */
  private void processUnDeployLocCus(List<Long> firewallIds) {
    ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
    ILocationCustomService locationCustomService = BisUtil
        .getLocationCustomService();
    // 解绑位置库前验证位置库是否已经被删除
    LocationCustomForm locCus = locationCustomService.findById(libId);
    if (null != locCus) {
      // The unbind runs before the session entry is written, so an exception from it leaves the
      // shared map unchanged for that session.
      libraryFileService.unDeployLibFileOnDevice(conditionMap, firewallIds);
      LibraryFileAction.deployOrUndeploy.put(conditionMap.get("httpSessionId"),
          "unDeploy");
    } else {
      logger.error("locationCustomId=" + libId + " is not exist.");
      // This exception leaves run and ends the thread; nothing here reports it back to the session
      // that started it.
      throw new LegoCheckedException(571905L);
    }
  }

  public Long getLibId() {
    return libId;
  }

  public void setLibId(Long libId) {
    this.libId = libId;
  }

  public String getLibType() {
    return libType;
  }

  public void setLibType(String libType) {
    this.libType = libType;
  }

  public String getLibFilePath() {
    return libFilePath;
  }

  public void setLibFilePath(String libFilePath) {
    this.libFilePath = libFilePath;
  }

  public List<AticDevice> getAllDdosFirewall() {
    return allDdosFirewall;
  }

  public void setAllDdosFirewall(List<AticDevice> allDdosFirewall) {
    this.allDdosFirewall = allDdosFirewall;
  }

  public Map<String, String> getConditionMap() {
    return conditionMap;
  }

  public void setConditionMap(Map<String, String> conditionMap) {
    this.conditionMap = conditionMap;
  }

}
