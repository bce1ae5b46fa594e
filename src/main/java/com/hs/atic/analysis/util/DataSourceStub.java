/*
 * Builds the option lists that the analysis report pages offer. Each list is a new ArrayList of
 * Pair entries: the key is the value to submit and the value is a display label, mostly looked up
 * through AticUtil.getText. Most methods return fixed lists. The device methods read the current
 * User from the HTTP session held in the Struts ActionContext and ask the firewall service for
 * that user's anti-DDoS devices. They drop any device whose moId is not in the collector's access
 * id list, and turn each remaining device into one or two entries keyed moId_0 or moId_1. Several
 * lists branch on the static AnalysisConstants.reportType, treating ips (any case) differently.
 * None of the device methods checks for a missing ActionContext, request or session user, so they
 * only work on a thread that has them.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.load.IApplicationContextAware;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import com.hs.atic.util.AticConstants;

/**
 * 数据源工具类(本地存根)
 * 
 */
public class DataSourceStub implements IApplicationContextAware {

    /**
     * Static logger shared by all instances; the three device-list methods with try blocks log
     * through it before rethrowing or converting a failure.
     */
    private static CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_default", AticConstants.ATIC_REPORT_DEFAULT_LOG_ID);

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {

    }

    // 得到设备列表
    public List<Pair<String, String>> getDeviceList() {
        // Combined device list: one or two aggregate entries first, then every accessed single
        // device from getDeviceList4AttackLog, whose failures already arrive as
        // LegoCheckedException.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        // This one Pair holds the first aggregate entry in both branches; only the label key it is
        // given differs.
        Pair<String, String> pairClean = new Pair<String, String>();

        // In ips mode only one aggregate entry with key -1 is added. Otherwise key -1 is the
        // all-clean entry and key -2 the all-detect entry, so single devices start at index 1 or 2
        // respectively.
        if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
            pairClean.setKey("-1");
            pairClean.setValue(AticUtil.getText("ips.analysis.common.netdevice.all"));
            listDev.add(pairClean);
        } else {
            pairClean.setKey("-1");
            pairClean.setValue(AticUtil.getText("atic.analysis.common.netdevice.clean"));
            listDev.add(pairClean);

            Pair<String, String> pairDetect = new Pair<String, String>();
            pairDetect.setKey("-2");
            pairDetect.setValue(AticUtil.getText("atic.analysis.common.netdevice.detect"));
            listDev.add(pairDetect);

        }

        // Appended after the aggregates so those stay at the top; an empty result leaves only the
        // aggregate entries.
        List<Pair<String, String>> singleDeviceList = getDeviceList4AttackLog();
        listDev.addAll(singleDeviceList);

        return listDev;
    }

    /**
     * 获取当前用户可见且已接入的单设备列表(攻击日志用)
     */
    public List<Pair<String, String>> getDeviceList4AttackLog() {
        // Returns single-device entries only, with no aggregate rows; an empty list means the user
        // has no accessed devices.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        // A flag instead of a throw inside the generic catch: the conversion to the 570507 error
        // happens once, after the try. LegoCheckedException skips this path and is rethrown as it
        // is.
        Boolean isException = false;

        // Everything that can fail, including the session lookup, sits inside the try. A missing
        // ActionContext, request or currentUser attribute surfaces as a NullPointerException and
        // ends as the 570507 error.
        try {

            // 得到当前用户
            ActionContext ctx = ActionContext.getContext();
            // 首先得到HttpServletRequest对象
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // 然后通过其request对象获取当前的session
            User currentUser = (User) request.getSession().getAttribute("currentUser");

            // The filter below edits the list returned here in place, so the service must hand
            // back a list that supports remove.
            List<AticDevice> lstFireWall = BisUtil.getIFirewallService().getAntiDDoSDevice(
                    currentUser.getiUserID());

            // 采集回来的环境
            List<Long> accessDevIds = BisUtil.getICollectorDeviceService().getAllDeviceAccess();

            // A null or empty device list returns the empty result at once, before any filtering.
            if (null == lstFireWall || lstFireWall.isEmpty()) {
                return listDev;
            } else {

                // 得到接入成功的环境
                processAccessFireWall4Security(lstFireWall, accessDevIds);

                // Checked again because the filter may remove every device, e.g. three devices
                // none of whose moIds appear in accessDevIds.
                if (null == lstFireWall || lstFireWall.isEmpty()) {
                    // 没有设备返回的数据列表为空
                    return listDev;
                }

                // 处理单设备数据
                processSingelDevice(lstFireWall, listDev);

            }
        } catch (LegoCheckedException legoException) {
            // Logs the error code, then rethrows the same exception, so callers see its own code
            // rather than 570507.
            logger.error("getDeviceList4AttackLog LegoCheckedException error:"
                    + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            // Any other exception is logged and replaced below, for example a NullPointerException
            // from iterating a null accessDevIds list.
            logger.error("getDeviceList4AttackLog unknow error", e);
            isException = true;
        }

        if (isException) {
            // Built from the code alone, so the cause is not attached; only the log entry above
            // keeps the original stack trace.
            throw new LegoCheckedException(570507L);
        }

        return listDev;
    }

    /**
     * Keeps only devices whose moId appears in accessDevIds, removing the rest from lstFireWall
     * itself. The walk runs from the last index down, so remove(i) shifts only elements already
     * checked. Each device is compared with the whole id list, so the cost grows as devices times
     * ids.
     */
    private void processAccessFireWall4Security(List<AticDevice> lstFireWall,
            List<Long> accessDevIds) {
        // 得到接入成功的环境
        for (int i = lstFireWall.size() - 1; i >= 0; i--) {
            AticDevice securityNE = lstFireWall.get(i);

            boolean isContain = false;
            // Long.equals matches only a Long of the same value; with ids [5, 9], a device with
            // moId 9 stays and one with moId 7 is dropped.
            for (Long devId : accessDevIds) {
                if (devId.equals(securityNE.getMoId())) {
                    isContain = true;
                    break;
                }
            }
            // 未采集回来的从防火墙列表删除
            if (!isContain) {
                // Removal by int index. Only lower indexes remain to visit, so removing the
                // current element never disturbs one still to be checked.
                lstFireWall.remove(i);
            }
        }

    }

    /**
     * Appends entries in device order using the type from AnalysisUtil.getDeviceDdos: 0 gives a
     * clean entry, 1 a detect entry, 2 both, and any other value adds nothing for that device.
     */
    private void processSingelDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev) {
        // 遍历列表，将防火墙设备的返回值封装在Pair中，并赋给数据列表
        for (int i = 0; i < lstFireWall.size(); i++) {
            Pair<String, String> pair = new Pair<String, String>();

            int deviceType = AnalysisUtil.getDeviceDdos(lstFireWall.get(i));
            String name = "";
            if (0 == deviceType) {
                // 如果是清洗设备，则在设备名称后加上"-清洗"

                name = AticUtil.getText("atic.analysis.common.clean");
                // Clean keys take the form moId_0. For moId 1001 named Edge the entry is 1001_0,
                // labelled Edge followed by the clean suffix text.
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);
            } else if (1 == deviceType) {
                // 如果是检测设备，则在设备名称后加上"-检测"

                String key = lstFireWall.get(i).getMoId() + "_" + 1;
                // A detect device whose getDeviceType is 2 gets an extra _1, so moId 1001 becomes
                // 1001_1_1 instead of 1001_1. processNoSigDevice adds no such suffix, so the two
                // device lists can key the same device differently.
                if (lstFireWall.get(i).getDeviceType() == 2) {
                    key = key + "_" + "1";
                }
                pair.setKey(key);

                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);
            } else if (2 == deviceType) {
                // 如果为清洗和检测合一设备，则同时存在2个<K,V>: 1个是在设备名称后加"-检测"的，另外1个是在设备名称后加"-清洗"的。

                name = AticUtil.getText("atic.analysis.common.detect");
                // Detect entry first, then clean, both with the same moId: a type 2 device with
                // moId 7 yields 7_1 then 7_0. The getDeviceType suffix of the type 1 branch is not
                // applied here.
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);

                // 为第二个Pair赋值，主要是多定义了一个变量
                Pair<String, String> pair1 = new Pair<String, String>();
                // Reassigning name does not touch the detect label, which was already concatenated
                // and stored in pair.
                name = AticUtil.getText("atic.analysis.common.clean");
                pair1.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair1.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair1);
            }
        }
    }

    /**
     * 获取当前用户可见且已接入的单设备列表
     */
    public List<Pair<String, String>> getDeviceList4SlotFlow() {
        // Same flow and error handling as getDeviceList4AttackLog, with the same 570507 code.
        // Entries come from processNoSigDevice, so detect keys are always plain moId_1.
        Boolean isException = false;
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        try {
            // 得到当前用户
            ActionContext ctx = ActionContext.getContext();
            // 首先得到HttpServletRequest对象
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // 然后通过其request对象获取当前的session
            User currentUser = (User) request.getSession().getAttribute("currentUser");

            // Devices are fetched for the current user only, while the access id list below is
            // global and is fetched even when this list turns out empty.
            List<AticDevice> lstFireWall = BisUtil.getIFirewallService().getAntiDDoSDevice(
                    currentUser.getiUserID());

            // 采集回来的环境
            List<Long> accessDevIds = BisUtil.getICollectorDeviceService().getAllDeviceAccess();

            if (null == lstFireWall || lstFireWall.isEmpty()) {// 没有设备返回的数据列表为空
                return listDev;
            } else {
                // Edits lstFireWall in place, exactly as processAccessFireWall4Security does.
                processAccessFireWall(lstFireWall, accessDevIds);
                // A filter that removes every device returns an empty list, not an error.
                if (null == lstFireWall || lstFireWall.isEmpty()) {// 没有设备返回的数据列表为空
                    return listDev;
                }
                processNoSigDevice(lstFireWall, listDev);
            }
        } catch (LegoCheckedException legoException) {
            // LegoCheckedException is logged and rethrown unchanged; every other exception becomes
            // the 570507 error below.
            logger.error("getDeviceList4AttackLog LegoCheckedException error:"
                    + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("getDeviceList4AttackLog unknow error", e);
            isException = true;
        }

        if (isException) {
            throw new LegoCheckedException(570507L);
        }
        return listDev;
    }

    /**
     * Same effect as processAccessFireWall4Security: walks backwards and removes, in place, every
     * device whose moId is not in accessDevIds.
     */
    private void processAccessFireWall(List<AticDevice> lstFireWall, List<Long> accessDevIds) {
        // 得到接入成功的环境
        for (int i = lstFireWall.size() - 1; i >= 0; i--) {
            AticDevice firewall = lstFireWall.get(i);
            boolean isContain = false;
            for (Long devId : accessDevIds) {
                if (devId.equals(firewall.getMoId())) {
                    isContain = true;
                    break;
                }

            }
            // 未采集回来的从防火墙列表删除
            if (!isContain) {
                lstFireWall.remove(i);
            }
        }
    }

    /**
     * Like processSingelDevice, but detect keys never carry the extra _1, so a detect device with
     * moId 1001 is always 1001_1. The continue statements only end each branch early and do not
     * change the result.
     */
    private void processNoSigDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev) {
        // 遍历列表，将防火墙设备的返回值封装在Pair中，并赋给数据列表
        for (int i = 0; i < lstFireWall.size(); i++) {
            Pair<String, String> pair = new Pair<String, String>();

            // Types other than 0, 1 and 2 match no branch and add no entry.
            int deviceType = AnalysisUtil.getDeviceDdos(lstFireWall.get(i));
            String name = "";
            if (0 == deviceType) {
                // 如果是清洗设备，则在设备名称后加上"-清洗"

                name = AticUtil.getText("atic.analysis.common.clean");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);
                continue;
            } else if (1 == deviceType) {
                // 如果是检测设备，则在设备名称后加上"-检测"

                name = AticUtil.getText("atic.analysis.common.detect");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);
                continue;
            } else if (2 == deviceType) {
                // 如果为清洗和检测合一设备，则同时存在2个<K,V>: 1个是在设备名称后加"-检测"的，另外1个是在设备名称后加"-清洗"的。

                name = AticUtil.getText("atic.analysis.common.detect");
                // A combined device gives the detect entry first, then the clean one, e.g. 7_1
                // then 7_0.
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 1);
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);

                // 为第二个Pair赋值，主要是多定义了一个变量
                Pair<String, String> pair1 = new Pair<String, String>();

                name = AticUtil.getText("atic.analysis.common.clean");
                pair1.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair1.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair1);
                continue;
            }
        }
    }

    // 得到设备Zone列表
    public List<Pair<String, String>> getZoneList() {
        // Zone choices: key 0 for all zones first, then one entry per deployed zone the service
        // returns.
        List<Pair<String, String>> listZone = new ArrayList<Pair<String, String>>();

        // 添加【全部】Zone
        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listZone.add(pairAll);

        // 得到当前用户
        ActionContext ctx = ActionContext.getContext();

        // 首先得到HttpServletRequest对象
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

        // 然后通过其request对象获取当前的session
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // Only the text true, in any case, makes the user an admin. A null getIsAdmin result
        // throws NullPointerException, and with no try block here it reaches the caller unchanged.
        Boolean isAdmin = Boolean.valueOf(currentUser.getIsAdmin().equalsIgnoreCase("true"));
        // 从BIS得到相关的Zone列表
        List<ZoneInfoForm> lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                currentUser.getiUserID(), isAdmin, 0);

        // With no zones the list still holds the all entry, so it is never empty.
        if (null == lstZone || lstZone.isEmpty()) {// 没有设备返回的数据列表为空
            return listZone;
        } else {
            // 遍历列表，将Zone的返回值封装在Pair中，并赋给数据列表
            for (int i = 0; i < lstZone.size(); i++) {
                Pair<String, String> pair = new Pair<String, String>();
                // Key is the zone id as text and the label is the zone description, in the order
                // the service returns them.
                pair.setKey(lstZone.get(i).getZoneId().toString());
                pair.setValue(lstZone.get(i).getZoneDesc());

                listZone.add(pair);
            }
        }

        return listZone;
    }

    // 得到业务列表
    public List<Pair<String, String>> getBisList() {
        // Only the all entry with key 0 is added, so callers always get a one-element list.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();

        // 添加【全部】业务
        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);
        return listBis;

    }

    public List<Pair<String, String>> getIpLocInitList() {
        // A new empty list on each call, so callers may add to it without affecting other calls.
        List<Pair<String, String>> ipLocList = new ArrayList<Pair<String, String>>();
        return ipLocList;

    }

    public List<Pair<String, String>> getBisListForCompare() {
        // The same single all entry, key 0, as getBisList.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();

        // 添加【全部】业务
        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("0");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);
        return listBis;
    }

    public List<Pair<String, String>> getBisListForApp() {
        // Fixed application protocols with negative keys -2 to -5 and untranslated labels; this
        // list has no all entry.
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();

        Pair<String, String> pairHttp = new Pair<String, String>();
        pairHttp.setKey("-2");
        pairHttp.setValue("HTTP");
        listBis.add(pairHttp);

        Pair<String, String> pairHttps = new Pair<String, String>();
        pairHttps.setKey("-3");
        pairHttps.setValue("HTTPS");
        listBis.add(pairHttps);

        Pair<String, String> pairDns = new Pair<String, String>();
        pairDns.setKey("-4");
        pairDns.setValue("UDP_DNS");
        listBis.add(pairDns);

        Pair<String, String> pairSip = new Pair<String, String>();
        pairSip.setKey("-5");
        pairSip.setValue("SIP");
        listBis.add(pairSip);

        return listBis;

    }

    // 得到流量类型列表（当前为空）
    public List<Pair<String, String>> getFluxType() {
        // Always empty; each call returns a new list.
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();

        return listFluxType;
    }

    public List<Pair<String, String>> getProtocol() {
        List<Pair<String, String>> listProtocol = new ArrayList<Pair<String, String>>();

        // Labels and keys are parallel arrays matched by index: all maps to 0, tcp to 1, udp to 2,
        // icmp to 3 and other to 4. The loop bound is arg.length, so key must be at least as long.
        String[] arg = {AticUtil.getText("atic.analysis.common.all"),
                AticUtil.getText("atic.analysis.common.protocol.tcp"),
                AticUtil.getText("atic.analysis.common.protocol.udp"),
                AticUtil.getText("atic.analysis.common.protocol.icmp"),
                AticUtil.getText("atic.analysis.common.protocol.other") };
        String[] key = {"0", "1", "2", "3", "4"};

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listProtocol.add(pair);
        }

        return listProtocol;
    }

    public List<Pair<String, String>> getFlowCompareProtocol() {

        // Delegates entirely to AnalysisUtil; this class adds nothing to that list.
        return AnalysisUtil.getDefaultProtocolList();
    }

    // 得到流量单位（Byte,Packet）kmgBps, pps
    public List<Pair<String, String>> getUnit() {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();

        // Key 1 is pps and key 0 is kbps, with pps listed first, so list position and key value do
        // not match.
        String key[] = {"1", "0"};
        String arg[] = {AticUtil.getText("atic.analysis.common.unit.pps"),
                AticUtil.getText("atic.analysis.common.unit.kbps") };
        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }

        return listUnit;
    }

    public List<Pair<String, String>> getUnit4Http() {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();

        // Keys 1 and 2 pair with the untranslated labels pps and qps.
        String key[] = {String.valueOf(1), String.valueOf(2)};
        String arg[] = {"pps", "qps" };

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }

        return listUnit;
    }

    // 得到流量单位（Byte,Packet）kmgBps, pps
    public List<Pair<String, String>> getUnit4AppFlow() {
        List<Pair<String, String>> listUnit = new ArrayList<Pair<String, String>>();

        // Extends getUnit with qps as key 2, keeping pps at 1 and kbps at 0; pps and qps use the
        // same keys as in getUnit4Http.
        String key[] = {"1", "0", "2"};
        String arg[] = {AticUtil.getText("atic.analysis.common.unit.pps"),
                AticUtil.getText("atic.analysis.common.unit.kbps"), "qps" };

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listUnit.add(pair);
        }

        return listUnit;
    }

    public List<Pair<String, String>> getTopNFluxType() {
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();

        // Incoming flux is key 1 and attack flux is key 2.
        String[] arg = new String[2];
        String[] key = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.common.flux.in");
        arg[1] = AticUtil.getText("atic.analysis.common.flux.attack");
        key[0] = "1";
        key[1] = "2";
        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listFluxType.add(pair);
        }

        return listFluxType;
    }

    public List<Pair<String, String>> getMaxOrAvgFlux() {
        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();

        // Only the average option, key 2, is offered; getMaxAndAvgFlux adds maximum as key 1.
        String[] arg = null;
        String[] key = new String[1];

        arg = new String[1];
        key[0] = "2";
        arg[0] = AticUtil.getText("atic.analysis.common.flux.avg");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listMaxOrAvgFlux.add(pair);
        }

        return listMaxOrAvgFlux;
    }

    public List<Pair<String, String>> getMaxAndAvgFlux() {
        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[2];

        // Average first with key 2, then maximum with key 1; the average key matches
        // getMaxOrAvgFlux and getAvgOrMaxOfConn.
        arg = new String[2];
        key[0] = "2";
        key[1] = "1";
        arg[0] = AticUtil.getText("atic.analysis.common.flux.avg");
        arg[1] = AticUtil.getText("atic.analysis.common.flux.max");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listMaxOrAvgFlux.add(pair);
        }

        return listMaxOrAvgFlux;
    }

    public List<Pair<String, String>> getDnsRequestType() {
        List<Pair<String, String>> listDnsReqType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        // Domain is key 0 and IP is key 1.
        String[] key = new String[2];
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.request.domain");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.request.ip");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listDnsReqType.add(pair);
        }

        return listDnsReqType;
    }

    public List<Pair<String, String>> getDnsTopNStatType() {
        List<Pair<String, String>> listDnsStatType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        // Average (key 1) is listed before current (key 0), so list position and key value differ.
        String[] key = new String[2];
        key[0] = "1";
        key[1] = "0";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.stattype.average");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.stattype.current");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listDnsStatType.add(pair);
        }

        return listDnsStatType;
    }

    // 攻击日志类型(全部、异常日志、攻击日志)
    public List<Pair<String, String>> getAttackLogType() {
        List<Pair<String, String>> listLogType = new ArrayList<Pair<String, String>>();
        // All is 0, abnormal logs 1, attack logs 2, listed in that order.
        String[] arg = new String[3];
        String[] key = new String[3];
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";
        arg[0] = AticUtil.getText("atic.analysis.common.all");
        arg[1] = AticUtil.getText("atic.analysis.report.log.type.abnormal");
        arg[2] = AticUtil.getText("atic.analysis.report.log.type.attack");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listLogType.add(pair);
        }

        return listLogType;
    }

    /**
     * 业务协议获取，目前写死
     */
    public List<Pair<String, String>> getSelectType() {
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();

        // Keys are the literal strings Total, TCP and UDP rather than numbers; only the Total
        // label is translated.
        String[] arg = new String[3];
        String[] key = new String[3];
        arg[0] = AticUtil.getText("atic.analysis.report.dns.total");
        key[0] = "Total";

        arg[1] = "TCP";
        key[1] = "TCP";

        arg[2] = "UDP";
        key[2] = "UDP";

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            selectTypeList.add(pair);
        }

        return selectTypeList;
    }

    public List<Pair<String, String>> getBisListForConn() {
        List<Pair<String, String>> listBis = new ArrayList<Pair<String, String>>();

        // All uses key -1 here, unlike key 0 in getBisList, and key 0 belongs to DEFAULT. The
        // fixed items 0 to 6 follow in order, built with the two-argument Pair constructor.
        Pair<String, String> pairAll = new Pair<String, String>();
        pairAll.setKey("-1");
        pairAll.setValue(AticUtil.getText("atic.analysis.common.all"));
        listBis.add(pairAll);

        listBis.add(new Pair<String, String>("0", "DEFAULT"));
        listBis.add(new Pair<String, String>("1", "TCP"));
        listBis.add(new Pair<String, String>("2", "UDP"));
        listBis.add(new Pair<String, String>("3", "HTTP"));
        listBis.add(new Pair<String, String>("4", "HTTPS"));
        listBis.add(new Pair<String, String>("5", "DNS"));
        listBis.add(new Pair<String, String>("6", "SIP"));

        return listBis;
    }

    /**
     * 获取平均或最大连接数
     */
    public List<Pair<String, String>> getAvgOrMaxOfConn() {
        List<Pair<String, String>> listAvgOrMaxOfConn = new ArrayList<Pair<String, String>>();

        // A single average option, key 2, the same key average has in getMaxOrAvgFlux.
        String[] key = new String[1];
        String[] value = new String[1];
        key[0] = "2";
        value[0] = AticUtil.getText("atic.analysis.common.flux.avg");

        for (int i = 0; i < key.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(value[i]);// name
            listAvgOrMaxOfConn.add(pair);
        }

        return listAvgOrMaxOfConn;
    }

    /**
     * 得到攻击日志页面全部除去一些类型的显示类型
     * 
     * @return List
     */
    public List<Pair<String, String>> getAllDisplayAttackType() {
        // Ids listed here are held back from the main pass and appended at the end, so they follow
        // every id from the configured range whatever their numeric value.
        List<Integer> tempLong = new ArrayList<Integer>();
        tempLong.add(0);
        tempLong.add(17);
        tempLong.add(21);
        tempLong.add(45);
        tempLong.add(46);
        tempLong.add(47);
        tempLong.add(48);

        List<Pair<String, String>> attackType = new ArrayList<Pair<String, String>>();

        Pair<String, String> pair;
        // Walks the inclusive range ATTACKTYPE_FROMNUM to ATTACKTYPE_ENDNUM; the int i is boxed
        // for contains, which matches the Integer values in tempLong.
        for (int i = AnalysisConstants.ATTACKTYPE_FROMNUM; i <= AnalysisConstants.ATTACKTYPE_ENDNUM; i++) {
            // Skips held-back ids and ids in NOT_REPORT_ATTACKTYPE. The second loop does not
            // repeat the NOT_REPORT_ATTACKTYPE check, so a held-back id is still listed even if it
            // is also in that set.
            if (tempLong.contains(i) || AnalysisConstants.NOT_REPORT_ATTACKTYPE.contains(i)) {
                continue;
            }

            // ips下不显示其不支持的攻击类型
            if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)
                    && AnalysisConstants.NIP_NOT_CONTAIN_ATTACK_TYPE.contains(i)) {
                // In ips mode, ids in NIP_NOT_CONTAIN_ATTACK_TYPE are dropped as well; the second
                // loop repeats this check.
                continue;
            }

            String attackTypeStr = AticUtil.getText("atic.attack.type." + i);
            // An id is listed only when getText returns something other than its own lookup key,
            // so an id whose lookup comes back as the literal key is left out. The entry key is
            // the id as decimal text, e.g. 5 for atic.attack.type.5.
            if (!("atic.attack.type." + i).equals(attackTypeStr)) {
                pair = new Pair<String, String>();
                pair.setKey(i + "");
                pair.setValue(attackTypeStr);
                attackType.add(pair);
            }
        }

        // Appends the held-back ids in the order 0, 17, 21, 45, 46, 47, 48, after the same ips and
        // text checks. With a range of 1 to 50, for example, 0 would come right after 50 and 17
        // after it.
        for (Integer temp : tempLong) {

            if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)
                    && AnalysisConstants.NIP_NOT_CONTAIN_ATTACK_TYPE.contains(temp)) {
                continue;
            }

            String attackTypeStr = AticUtil.getText("atic.attack.type." + temp);
            if (!("atic.attack.type." + temp).equals(attackTypeStr)) {
                pair = new Pair<String, String>();
                pair.setKey(temp + "");
                pair.setValue(attackTypeStr);
                attackType.add(pair);
            }
        }

        return attackType;
    }

    /**
     * 获取攻击 topn 报告排序方式
     */
    public List<Pair<String, String>> getAttackTopnSortType() {
        List<Pair<String, String>> listTopnSortType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[2];

        arg = new String[2];
        // Attack time is key 0 and dropped packets key 1.
        key[0] = "0";
        key[1] = "1";
        arg[0] = AticUtil.getText("atic.analysis.attack.topn.type.attacktime");
        arg[1] = AticUtil.getText("atic.analysis.attack.topn.type.droppackets");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listTopnSortType.add(pair);
        }

        return listTopnSortType;
    }

    /**
     * atic module will only for the clean device will not add detect device
     * 
     * @return :List<Pair<String, String>>
     */
    public List<Pair<String, String>> getOnlyCleanDeviceList() {
        Boolean isException = false;
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();
        try {
            // In ips mode this returns all of getDeviceList, the aggregate plus single clean and
            // detect entries. Only the other branch limits the result to clean entries.
            if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                listDev = getDeviceList();
            } else {
                listDev = processDeviceData4Atic();
            }
        } catch (LegoCheckedException legoException) {
            // A LegoCheckedException from getDeviceList was already logged inside
            // getDeviceList4AttackLog, so it is logged a second time here before being rethrown.
            logger.error("getDeviceList4AttackLog LegoCheckedException error:"
                    + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            // processDeviceData4Atic has no try of its own, so its failures, including a missing
            // session user, are converted here to the 570507 error.
            logger.error("getDeviceList4AttackLog unknow error", e);
            isException = true;
        }

        if (isException) {
            throw new LegoCheckedException(570507L);
        }
        return listDev;
    }

    /**
     * deal the return device list for atic
     * 
     * @return :List<Pair<String, String>>
     */
    private List<Pair<String, String>> processDeviceData4Atic() {
        // Starts with the all-clean entry, key -1, which remains even when the user has no
        // accessed devices.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();

        Pair<String, String> pairClean = new Pair<String, String>();
        pairClean.setKey("-1");
        pairClean.setValue(AticUtil.getText("atic.analysis.common.netdevice.clean"));
        listDev.add(pairClean);

        // 得到当前用户
        ActionContext ctx = ActionContext.getContext();
        // 首先得到HttpServletRequest对象
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // 然后通过其request对象获取当前的session
        User currentUser = (User) request.getSession().getAttribute("currentUser");

        // Same user lookup and access filtering as the other device methods, written inline; the
        // removal loop below edits the service's list in place.
        List<AticDevice> lstFireWall = BisUtil.getIFirewallService().getAntiDDoSDevice(
                currentUser.getiUserID());
        // 采集回来的环境
        List<Long> accessDevIds = BisUtil.getICollectorDeviceService().getAllDeviceAccess();

        // With no devices at all, only the all-clean entry is returned.
        if (null == lstFireWall || lstFireWall.isEmpty()) {
            return listDev;
        } else {
            // 得到接入成功的环境
            for (int i = lstFireWall.size() - 1; i >= 0; i--) {
                AticDevice firewall = lstFireWall.get(i);
                boolean isContain = false;
                for (Long devId : accessDevIds) {
                    if (devId.equals(firewall.getMoId())) {
                        isContain = true;
                        break;
                    }

                }
                // 未采集回来的从防火墙列表删除
                if (!isContain) {
                    lstFireWall.remove(i);
                }
            }
            if (null == lstFireWall || lstFireWall.isEmpty()) {// 没有设备返回的数据列表为空
                return listDev;
            }
            // go here will process device
            processCleanDevice(lstFireWall, listDev);
        }
        return listDev;
    }

    /**
     * Reads the type directly from getDdosType instead of AnalysisUtil.getDeviceDdos. Types 0 and
     * 2 each yield one moId_0 clean entry; type 1 detect devices and any other value yield
     * nothing.
     */
    private void processCleanDevice(List<AticDevice> lstFireWall, List<Pair<String, String>> listDev) {
        // 遍历列表，将防火墙设备的返回值封装在Pair中，并赋给数据列表
        for (int i = 0; i < lstFireWall.size(); i++) {
            Pair<String, String> pair = new Pair<String, String>();
            int deviceType;
            deviceType = lstFireWall.get(i).getDdosType();
            String name = "";

            if (0 == deviceType) {
                // 如果是清洗设备，则在设备名称后加上"-清洗"

                name = AticUtil.getText("atic.analysis.common.clean");
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);

                listDev.add(pair);

            } else if (2 == deviceType) {
                // 如果为清洗和检测合一设备，只添加在设备名称后加"-清洗"的一项
                name = AticUtil.getText("atic.analysis.common.clean");
                // A combined device gets only its clean entry, so for moId 7 the list has 7_0 but
                // no 7_1.
                pair.setKey(lstFireWall.get(i).getMoId() + "_" + 0);
                pair.setValue(lstFireWall.get(i).getName() + name);
                listDev.add(pair);
            }
        }
    }

    /**
     * 抗DDOS:获取DNS分析的设备清单
     */
    public List<Pair<String, String>> getDeviceList4DnsAnalysis() {
        // Adds both aggregate entries, -1 clean and -2 detect, without looking at reportType,
        // unlike getDeviceList.
        List<Pair<String, String>> listDev = new ArrayList<Pair<String, String>>();

        Pair<String, String> pairClean = new Pair<String, String>();
        pairClean.setKey("-1");
        pairClean.setValue(AticUtil.getText("atic.analysis.common.netdevice.clean"));
        listDev.add(pairClean);

        Pair<String, String> pairDetect = new Pair<String, String>();
        pairDetect.setKey("-2");
        pairDetect.setValue(AticUtil.getText("atic.analysis.common.netdevice.detect"));
        listDev.add(pairDetect);

        // Exceptions from getDeviceList4SlotFlow, already in LegoCheckedException form, pass
        // through uncaught.
        List<Pair<String, String>> singleDeviceList = getDeviceList4SlotFlow();
        listDev.addAll(singleDeviceList);

        return listDev;
    }

    /**
     * 获取DNS的类型
     */
    public List<Pair<String, String>> getDNSType() {
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();

        // Keys are DNS record type names and labels prefix them with DNS; six entries in fixed
        // order.
        String[] arg = new String[6];
        String[] key = new String[6];
        arg[0] = "DNS A";
        key[0] = "A";

        arg[1] = "DNS NS";
        key[1] = "NS";

        arg[2] = "DNS MX";
        key[2] = "MX";

        arg[3] = "DNS CNAME";
        key[3] = "CNAME";

        arg[4] = "DNS SOA";
        key[4] = "SOA";

        arg[5] = "DNS AAAA";
        key[5] = "AAAA";

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            selectTypeList.add(pair);
        }

        return selectTypeList;
    }

    /**
     * 获取DNS流量的类型(请求/应答)
     */
    public List<Pair<String, String>> getDNSRequestOrReplyType() {
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>();

        // Keys are the words request and reply rather than numbers.
        String[] arg = new String[2];
        String[] key = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.common.dnsRequestType.request");
        key[0] = "request";

        arg[1] = AticUtil.getText("atic.analysis.common.dnsRequestType.reply");
        key[1] = "reply";

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            selectTypeList.add(pair);
        }

        return selectTypeList;
    }

    /**
     * 获取Bot类型(全部、Worm、Botnet、DDoS)
     */
    public List<Pair<String, String>> getBotType() {
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        // All is -1 and Worm, Botnet and DDoS are 1 to 3, so no entry uses key 0.
        String[] key = new String[4];
        key[0] = "-1";
        key[1] = "1";
        key[2] = "2";
        key[3] = "3";

        arg = new String[4];
        arg[0] = AticUtil.getText("atic.analysis.common.all");
        arg[1] = "Worm";
        arg[2] = "Botnet";
        arg[3] = "DDoS";

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            botType.add(pair);
        }

        return botType;
    }

    /**
     * 获取查询类型
     */
    public List<Pair<String, String>> getQueryType() {
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[3];

        // The labels from queryType.name, queryType.sourceIp and queryType.descIp get keys 0, 1
        // and 2, in that list order.
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";

        arg = new String[3];
        arg[0] = AticUtil.getText("atic.analysis.report.queryType.name");
        arg[1] = AticUtil.getText("atic.analysis.report.queryType.sourceIp");
        arg[2] = AticUtil.getText("atic.analysis.report.queryType.descIp");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            botType.add(pair);
        }

        return botType;
    }

    /**
     * 获取抗DDOS的Topn类型
     */
    public List<Pair<String, String>> getReportTopnType() {
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[3];

        // The arrays are filled from the last index down, but the loop reads them from index 0.
        // The list order is therefore iptopn with key 2, then bistopn with key 1, then zonetopn
        // with key 0.
        key[2] = "0";
        key[1] = "1";
        key[0] = "2";

        arg = new String[3];
        arg[2] = AticUtil.getText("atic.analysis.report.tab.zonetopn");
        arg[1] = AticUtil.getText("atic.analysis.report.tab.bistopn");
        arg[0] = AticUtil.getText("atic.analysis.report.tab.iptopn");
        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            botType.add(pair);
        }

        return botType;
    }

    /**
     * 获取应用流量类型
     */
    public List<Pair<String, String>> getAppFlowReportType() {
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[2];

        // The flowcompare label is key 0 and the flowAppDistribute label key 1.
        key[0] = "0";
        key[1] = "1";

        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.report.tab.flowcompare");
        arg[1] = AticUtil.getText("atic.analysis.report.tab.flowAppDistribute");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            botType.add(pair);
        }

        return botType;
    }

    public List<Pair<String, String>> getAttackReportTopnType() {
        List<Pair<String, String>> botType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[3];

        // Same reversed fill as getReportTopnType: ipAttackTopN with key 2 comes first, then
        // bisAttackTopN with key 1, then zoneAttackTopN with key 0.
        key[2] = "0";
        key[1] = "1";
        key[0] = "2";

        arg = new String[3];
        arg[2] = AticUtil.getText("atic.analysis.report.tab.zoneAttackTopN");
        arg[1] = AticUtil.getText("atic.analysis.report.tab.bisAttackTopN");
        arg[0] = AticUtil.getText("atic.analysis.report.tab.ipAttackTopN");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);
            pair.setValue(arg[i]);

            botType.add(pair);
        }

        return botType;
    }

    /**
     * tcp连接Ip目的/源
     * 
     * @return :List<Pair<String, String>>
     */
    public List<Pair<String, String>> getTcpConIpType() {
        List<Pair<String, String>> listDnsReqType = new ArrayList<Pair<String, String>>();

        String[] arg = null;
        String[] key = new String[2];
        // Key 0 takes the decIp label and key 1 the srcIp label, both read from the DNS topn label
        // group.
        key[0] = "0";
        key[1] = "1";
        arg = new String[2];
        arg[0] = AticUtil.getText("atic.analysis.dns.topn.request.decIp");
        arg[1] = AticUtil.getText("atic.analysis.dns.topn.request.srcIp");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();

            pair.setKey(key[i]);// id
            pair.setValue(arg[i]);// name
            listDnsReqType.add(pair);
        }

        return listDnsReqType;
    }
}
