/*
 * Runs a loop that, once a day at the configured hour, asks SecDownLoadUtil to download the
 * security library file. The constructor reads the hour from the autoSecDownload.conf resource.
 * run() polls the clock every 30 seconds until setAlive(false) clears the volatile flag. After
 * each download attempt it sleeps two minutes, so the same trigger minute does not fire twice.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Properties;
import com.hs.atic.util.AticConstants;

public class AutoSecDownloadThread implements Runnable {

    /**
     * log object
     */
    private CodeLog log = FELogFactory.getInstance(
            "vsm_atic_ui_lib_location", AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

    /**
     * the config file path of autoSecDownload.conf
     */
    private String filePath = "/autoSecDownload.conf";

    // hour of day for the automatic download, overridden by the config file
    private int autoTime = 4;

    /**
     * is thread start up
     */
    private volatile boolean isAlive = true;

    /**
     * SecDownLoadUtil instance
     */
    private SecDownLoadUtil secDownLoadUtil;

    /**
     * Two minutes in milliseconds, longer than the one-minute trigger window, so after a download
     * the loop wakes once hh:00 has passed and runs only once that day.
     */
    private static final int SLEEP_FOR_A_WHILE = 120000;

    /**
     * Half a minute in milliseconds between two looks at the clock, shorter than the one-minute
     * trigger window.
     */
    private static final int CHECK_INTERVAL = 30000;

    public AutoSecDownloadThread() {
        // The download hour is read at construction, so a changed config file takes effect only
        // for a new instance.
        initConf();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        log.info("AutoSecDownloadThread run!");
        while (isAlive) {

            // Checking every 30 seconds lands at least once inside minute 0 of the configured
            // hour, for example at 04:00:10 when autoTime is 4.
            if (isTimeRun()) {
                try {
                    // The download helper is created on the first trigger and reused on later
                    // days.
                    if (null == secDownLoadUtil) {
                        secDownLoadUtil = new SecDownLoadUtil();
                    }
                    log.info("secDownLoadUtil.downloadSecLibFile start!");
                    secDownLoadUtil.downloadSecLibFile();
                    log.info("secDownLoadUtil.downloadSecLibFile end!");
                } catch (Exception e) {
                    log.error("secDownLoadUtil.downloadLibFile some errors happend", e);
                }

                try {
                    Thread.sleep(SLEEP_FOR_A_WHILE);
                } catch (InterruptedException e) {
                    log.error("AutoSecDownloadThread InterruptedException error: " + e);
                }
            } else {
                try {
                    Thread.sleep(CHECK_INTERVAL);
                } catch (InterruptedException e) {
                    log.error("AutoSecDownloadThread InterruptedException error: " + e);
                }
            }
        }
        log.info("AutoSecDownloadThread stop!");
    }

    /**
     * Detect the upgrade or not by current time & autoTime variable
     * 
     * @return true for upgrade Boolean
     */
    private Boolean isTimeRun() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Matches only when the hour equals autoTime and the minute is 0, for example 04:00:00
        // through 04:00:59 when autoTime is 4; an autoTime outside 0-23 never matches.
        if (hour == autoTime && 0 == minute) {
            return true;
        }
        return false;
    }

    /**
     * initialize configuration parameter
     */
    private void initConf() {
        Properties conf = openPropertyFile();
        // The downLoadTime property gives the hour of day in the 0-23 range that
        // Calendar.HOUR_OF_DAY uses.
        autoTime = Integer.parseInt(conf.getProperty("downLoadTime"));
    }

    /**
     * openPropertyFile
     */
    private Properties openPropertyFile() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // The file is read from the classpath root; load errors are logged and the Properties
            // object is returned without the failed entries.
            inputStream = AutoSecDownloadThread.class.getResourceAsStream(filePath);
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            log.error("execute AutoSecDownloadThread.openPropertyFile() failed! ", e);
        } catch (IOException e) {
            log.error("execute AutoSecDownloadThread.openPropertyFile() failed! ", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("execute AutoSecDownloadThread.openPropertyFile() failed! ", e);
                }
            }
        }
        return properties;
    }

    /**
     * @param isAlive the isAlive to set
     */
    public void setAlive(boolean isAlive) {
        log.info("AutoSecDownloadThread isAlive: " + isAlive);
        // The loop sees the cleared flag only after its current sleep ends, so stopping can take
        // up to two minutes.
        this.isAlive = isAlive;
    }

}
