package com.hs.atic.sdk.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.system.form.HaInfoForm;
import com.hs.ha.rmi.ManageService;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.io.File;

/**
 * Facts about this installation: where the product is installed, and whether the HA (high
 * availability) service is installed and running.
 */
public final class BasicInfoUtil {
    private static final CodeLog LOGGER = FELogFactory.getInstance("vsm_atic_ui_backup",
            653110176255232L);

    /** the web server sits in <install path>\Runtime\Tomcat6 */
    private static final String RUNTIME_DIR = "Runtime";

    private static final String TOMCAT_DIR = "Tomcat6";

    private BasicInfoUtil() {
    }

    /**
     * The installation folder: the folder holding Runtime\Tomcat6, the web server's home
     * ("catalina.home", or the working folder when unset). When the web server does not sit in
     * such a folder, its home itself is given.
     *
     * @return the basic information, never null
     */
    public static BasicInfoForm getBasicInfo() {
        File tomcatHome = new File(System.getProperty("catalina.home", System.getProperty("user.dir")))
                .getAbsoluteFile();
        File installDir = tomcatHome;
        File runtimeDir = tomcatHome.getParentFile();
        if (TOMCAT_DIR.equalsIgnoreCase(tomcatHome.getName()) && null != runtimeDir
                && RUNTIME_DIR.equalsIgnoreCase(runtimeDir.getName()) && null != runtimeDir.getParentFile()) {
            installDir = runtimeDir.getParentFile();
        }
        BasicInfoForm basicInfo = new BasicInfoForm();
        basicInfo.setInstallPath(installDir.getPath());
        return basicInfo;
    }

    /**
     * Whether the HA service is installed (its port "HAPORT" is set in /atic.conf) and started
     * (its manager answers on that port and reports HA running).
     *
     * @return the HA state, never null
     */
    public static HaInfoForm hasHaService() {
        HaInfoForm haInfo = new HaInfoForm();
        String haPort = BisUtil.openPropertyFile("/atic.conf").getProperty("HAPORT");
        boolean install = null != haPort && !haPort.trim().isEmpty();
        boolean start = false;
        if (install) {
            try {
                ManageService manageService = BisUtil.getHaService();
                start = null != manageService && manageService.checkHaRunning();
            } catch (Exception e) {
                // The manager does not answer (or the port is not a number): HA is not running.
                LOGGER.info("the HA manager service is not reachable: " + e.getMessage());
            }
        }
        haInfo.setInstall(install);
        haInfo.setStart(start);
        return haInfo;
    }
}
