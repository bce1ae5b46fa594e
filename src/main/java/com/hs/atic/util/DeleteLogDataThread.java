/*
 * Runs a background cleanup loop that wakes every 60 seconds and, at most once per calendar day,
 * calls the divert-log, device-syslog and report-file hold managers to delete their held data.
 * Each delete runs in its own try block, so an exception in one is logged and the later ones still
 * run. The day check relies on beforeDay, which isTime2Run updates only on the pass that triggers
 * a run. The loop ends when another thread calls setAlive(false).
 */
package com.hs.atic.util;

import com.hs.atic.bis.util.DevSyslogHoldManager;
import com.hs.atic.bis.util.DivertLogHoldManager;
import com.hs.atic.report.util.ReportFileHoldManager;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.util.Calendar;

public class DeleteLogDataThread implements Runnable {
  
  private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_default", AticConstants.ATIC_REPORT_DEFAULT_LOG_ID);
  
  private static final int SLEEP_FOR_A_WHILE = 60000;
  
  /**
   * Volatile so that setAlive(false) from another thread is seen by the loop; the stop takes
   * effect after the current sleep ends, up to 60 seconds later.
   */
  private volatile boolean isAlive = true;
  
  /**
   * Starts at 0, which DAY_OF_YEAR (1 to 366) never returns, so the first check at or after 03:00
   * triggers a run.
   */
  private int beforeDay = 0;
  
  private DivertLogHoldManager divertLogHoldManager = new DivertLogHoldManager();
  
  private DevSyslogHoldManager devSyslogHoldManager = new DevSyslogHoldManager();
  
  private ReportFileHoldManager reportFileHoldManager = new ReportFileHoldManager();
  
  @Override
  public void run() {
    logger.info("DeleteLogDataThread run!");
    while (isAlive) {
      if (isTime2Run(getCurrentDay())) {
        // delete held divert log, device syslog and report file data
        try {
          divertLogHoldManager.deleteDivertLogData();
        }
        catch (Exception e) {
          logger.error("divertLogHoldManager some errors happend", e);
        }
        try {
          devSyslogHoldManager.deleteDevSyslogData();
        }
        catch (Exception e) {
          logger.error("devSyslogHoldManager some errors happend", e);
        }
        try {
          reportFileHoldManager.deleteReportFileData();
        }catch (Exception e) {
          logger.error("reportFileHoldManager some errors happend", e);
        }
      }
      try {
        Thread.sleep(SLEEP_FOR_A_WHILE);
      }
      catch (InterruptedException e) {
        // An interrupt is only logged; the loop keeps going for as long as isAlive stays true.
        logger.error("DeleteLogDataThread InterruptedException error: " + e);
      }
    }
    logger.info("DeleteLogDataThread stop!");
  }
  
  /**
   * When is time to run
   * 
   * @param currentDay
   * @return
   */
  private Boolean isTime2Run(int currentDay) {
    Calendar cal = Calendar.getInstance();
    // Example: on day 100 a check at 02:59 returns false and leaves beforeDay alone; the check at
    // 03:00 sets beforeDay to 100 and returns true; later checks that day return false.
    if (currentDay != beforeDay) {
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      if (hour >= 3) {
        beforeDay = currentDay;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Get Current Day
   * 
   * @return day
   */
  private int getCurrentDay() {
    Calendar cal = Calendar.getInstance();
    int day = cal.get(Calendar.DAY_OF_YEAR);
    return day;
  }
  
  /**
   * @param isAlive the isAlive to set
   */
  public void setAlive(boolean isAlive) {
    logger.info("DeleteLogDataThread isAlive: " + isAlive);
    this.isAlive = isAlive;
  }
  
}
