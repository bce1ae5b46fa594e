/*
 * Backs HA monitoring and control. getHAInfo fills the service-null flag, running flag, switch
 * permission and monitor list that are exposed through the getters. startHA, stopHA and switchHA
 * drive the HA manage service and answer with a plain success or error response. These three
 * commands share one flow: write an operation log entry, look up the service, call it, interpret
 * the returned text, then respond. A missing service, a reply judged as failure or an exception
 * ends in the error response, and synchronizationHA does no work and always reports success.
 */
package com.hs.atic.ha.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.List;
import com.hs.atic.util.AticConstants;

/**
 * HA信息监控Action.
 *
 */
public class HaMonitorAction extends BaseAction {

  /**
   * 序列化id
   */
  private static final long serialVersionUID = 1811798541917136030L;

  /**
   * 日志对象
   */
  private static CodeLog logger =
      FELogFactory.getInstance("vsm_atic_ha", AticConstants.VSM_HA_LOG_ID);

  /**
   * HA接口对象是否为null
   */
  private boolean isServiceNull = false;

  /**
   * HA是否正在运行
   */
  private boolean isHARunning = false;

  /**
   * HA是否允许切换
   */
  private boolean isAbleToSwitch = false;

  /**
   * 监控信息列表
   */
  private List<MonitorInfo> monitorInfoList = new ArrayList<MonitorInfo>();

  /**
   * 执行获取监控信息功能.
   */
  public String getHAInfo() {
    // Declared outside the try so the catch can tell a failed lookup apart from a failure in a
    // later service call.
    ManageService manageService = null;
    try {
      manageService = BisUtil.getHaService();
      if (null != manageService) {
        //获取监控信息
        isHARunning = manageService.checkHaRunning();
        if (isHARunning) {
          // The list and switch flag are refreshed only while HA is running; otherwise they keep
          // their earlier values, which are an empty list and false on a new instance.
          monitorInfoList = manageService.getMonitorInfoList();
          isAbleToSwitch = manageService.isAbleToSwitch();
        }
      } else {
        isServiceNull = true;
        if (logger.isInfoEnabled()) {
          logger.info("the HA manager service is not start.");
        }
      }
    } catch (Exception e) {
      // isServiceNull is set only when the lookup itself threw; failures in later calls leave it
      // false.
      if (null == manageService) {
        isServiceNull = true;
      }
      if (logger.isErrorEnabled()) {
        logger.error("execute get HA Info failed. the exception is : ", e);
      }
    }
    // The view result is success even on failure; the outcome is carried by the flags.
    return "success";
  }

  /**
   * 执行HA启动功能.
   */
  public void startHA() {
    if (logger.isInfoEnabled()) {
      logger.info("execute start HA service.");
    }
    // The operation log entry uses the success detail key and is written before the start attempt,
    // so it is recorded whatever the outcome below.
    getOperateLog().normal("lego.sys.ha.start", "lego.sys.haServer.manager",
        BisUtil.getAticCommonUtilService().getServerIp(), false,
        "lego.sys.ha.startSuccess", new String[0]);
    String startHAResult = "";
    ManageService manageService = null;
    try {
      manageService = BisUtil.getHaService();
      if (manageService != null) {
        startHAResult = manageService.startHa();
        if (isStartHASuccess(startHAResult, manageService)) {
          if (logger.isInfoEnabled()) {
            logger.info("execute start HA success.");
          }
          responseResult("success");
          // Returning here keeps the shared error response after the try from also being sent.
          return;
        } else {
          if (logger.isInfoEnabled()) {
            logger.info(
                "execute start HA failed. the resutl is : " + startHAResult);
          }
        }
      }
    } catch (Exception e) {
      if (logger.isErrorEnabled()) {
        logger.error("execute start HA failed. the exception is : ", e);
      }
    }
    responseResult("error");
  }

  /**
   * 判断启动是否成功
   * @param startHAServerResult 启动结果
   * @param manageService ha服务对象
   * @return true-成功，false-失败
   */
  private boolean isStartHASuccess(String startHAServerResult,
      ManageService manageService) {
    // Known replies are matched exactly: not primary and start error fail, while already running
    // and start success pass. Any other non-null reply is settled by asking the service whether HA
    // now runs, and an exception there counts as failure. A null reply is always a failure.
    if (startHAServerResult != null) {
      if ("remote HA is not primary!"
          .equals(startHAServerResult)) {
        return false;
      }
      if ("remote HA is running!"
          .equals(startHAServerResult)) {
        return true;
      }
      if ("remote HA start success!"
          .equals(startHAServerResult)) {
        return true;
      }
      if ("remote HA start error!"
          .equals(startHAServerResult)) {
        return false;
      }
      try {
        if (manageService == null) {
          return false;
        } else {
          return manageService.checkHaRunning();
        }
      } catch (Exception e) {
        if (logger.isErrorEnabled()) {
          logger.error(
              "execute check HA is running failed with start HA. the exception is : ",
              e);
        }
      }
    }
    return false;
  }

  /**
   * 执行HA停止功能.
   */
  public void stopHA() {
    if (logger.isInfoEnabled()) {
      logger.info("execute stop HA service.");
    }
    // As in startHA, the log entry precedes the stop attempt and uses the success key.
    getOperateLog().normal("lego.sys.ha.stop", "lego.sys.haServer.manager",
        BisUtil.getAticCommonUtilService().getServerIp(), false,
        "lego.sys.ha.stopSuccess", new String[0]);
    String stopHAResult = "";
    ManageService manageService = null;
    try {
      manageService = BisUtil.getHaService();
      if (manageService != null) {
        stopHAResult = manageService.stopHa();
        if (isStopHASuccess(stopHAResult, manageService)) {
          if (logger.isInfoEnabled()) {
            logger.info("execute stop HA success.");
          }
          responseResult("success");
          return;
        } else {
          if (logger.isInfoEnabled()) {
            logger.info(
                "execute stop HA failed. the resutl is : " + stopHAResult);
          }
        }
      }
    } catch (Exception e) {
      if (logger.isErrorEnabled()) {
        logger.error("execute stop HA failed. the exception is : ", e);
      }
    }
    responseResult("error");
  }

  /**
   * 判断停止是否成功
   * @param stopHAServerResult 停止结果
   * @param manageService ha服务对象
   * @return true-成功，false-失败
   */
  private boolean isStopHASuccess(String stopHAServerResult,
      ManageService manageService) {
    if (stopHAServerResult != null) {
      if ("remote HA is not primary!"
          .equals(stopHAServerResult)) {
        return false;
      }
      if ("remote HA is stoped!"
          .equals(stopHAServerResult)) {
        return true;
      }
      if ("remote HA stop success!"
          .equals(stopHAServerResult)) {
        return true;
      }
      if ("remote HA stop error!"
          .equals(stopHAServerResult)) {
        return false;
      }
      try {
        if (manageService == null) {
          return false;
        } else {
          // Mirrors the start check with the answer negated: an unrecognised reply succeeds only
          // if HA is no longer running.
          return !manageService.checkHaRunning();
        }
      } catch (Exception e) {
        if (logger.isErrorEnabled()) {
          logger.error(
              "execute check HA is running failed with stop HA. the exception is : ",
              e);
        }
      }
    }
    return false;
  }

  /**
   * 执行HA切换功能.
   */
  public void switchHA() {
    if (logger.isInfoEnabled()) {
      logger.info("execute switch HA.");
    }
    String switchHAResult = "";
    ManageService manageService = null;
    getOperateLog().normal("lego.sys.ha.switch", "lego.sys.haServer.manager",
        BisUtil.getAticCommonUtilService().getServerIp(), false,
        "lego.sys.ha.switch.success", new String[0]);
    try {
      manageService = BisUtil.getHaService();
      if (manageService != null) {
        switchHAResult = manageService.switchHa();
        if (!isSwitchHASuccess(switchHAResult)) {
          logger.error(
              "execute switch HA failed. the resutl is : " + switchHAResult);
        } else {
          responseResult("success");
          return;
        }
      }
    } catch (Exception e) {
      if (logger.isErrorEnabled()) {
        logger.error("execute switch HA failed. the exception is : ", e);
      }
    }
    responseResult("error");
  }

  /**
   * 判断HA切换是否成功.
   * @param switchHAResult 切换结果
   * @return true-成功，false-失败
   */
  private boolean isSwitchHASuccess(String switchHAResult) {
    // Success needs the text true and no text false anywhere in the reply: result=true passes,
    // while true/false or null fails.
    if (switchHAResult != null && switchHAResult.indexOf("true") >= 0
        && switchHAResult.indexOf("false") < 0) {
      return true;
    }
    return false;
  }

  /**
   * 执行HA同步功能.
   */
  public void synchronizationHA() {
    //直接返回成功
    responseResult("success");
  }

  /**
   * These getters box the primitive flags; passing null to any of the setters below throws
   * NullPointerException when the value is unboxed.
   */
  public Boolean getIsServiceNull() {
    return isServiceNull;
  }

  public void setIsServiceNull(Boolean isServiceNull) {
    this.isServiceNull = isServiceNull;
  }

  public Boolean getIsHARunning() {
    return isHARunning;
  }

  public void setIsHARunning(Boolean isHARunning) {
    this.isHARunning = isHARunning;
  }

  public Boolean getIsAbleToSwitch() {
    return isAbleToSwitch;
  }

  public void setIsAbleToSwitch(Boolean isAbleToSwitch) {
    this.isAbleToSwitch = isAbleToSwitch;
  }

  public List<MonitorInfo> getMonitorInfoList() {
    return monitorInfoList;
  }

  /**
   * A list set here is replaced by the next getHAInfo call only when HA is running.
   */
  public void setMonitorInfoList(List<MonitorInfo> monitorInfoList) {
    this.monitorInfoList = monitorInfoList;
  }

}
