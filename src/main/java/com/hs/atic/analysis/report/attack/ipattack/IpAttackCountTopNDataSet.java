/*
 * Builds an "attacked IP by attack count" top-N report and serves it to the report engine.
 * prepareData reads the query panel into a DataStatConditionForm and checks device and zone
 * authority. It then asks collectors for per-device row lists through one of three paths: a single
 * device, detect devices with redundant-pair time windows, or all firewalls grouped by collector.
 * getTopNForm merges rows sharing zoneIp and zoneId, ranks them and truncates to topn.
 * getFinalData turns the ranked rows into display rows in dataList, which fetchData sorts and
 * pages and getAllCount counts, so prepareData has to run before either of them.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * IpAttackCountTopNDataSet
 */
public class IpAttackCountTopNDataSet extends IJavaDataSource {
    /**
     * CodeLog
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * 最终IP聚合报表结果集
     */
    private List<IpAttackCountTopN> dataList = new ArrayList<IpAttackCountTopN>();

    /**
     * IDataStatService
     */
    private IDataStatService dataStatService;

    /**
     * sortListByField
     *
     * @param beSortedList
     *            List<IpAttackCountTopN>
     * @param sortField
     *            String
     * @param sortType
     *            String
     * @return List<IpAttackCountTopN>
     */
    public List<IpAttackCountTopN> sortListByField(List<IpAttackCountTopN>  beSortedList, String sortField, String sortType) throws IllegalArgumentException {

        // disIp holds display text (compressed IP plus an optional "(n)" suffix), so a request to
        // sort that column orders by the raw zoneIp property instead.
        if (sortField.equalsIgnoreCase("disIp")) {
            sortField = "zoneIp";
        }
        // BeanComparator reads the named property through its getter by reflection, so sortField
        // must name a readable property of IpAttackCountTopN.
        Comparator<IpAttackCountTopN> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive "DESC" reverses the order; any other value sorts
        // ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);

        }
        // Sorting happens in place, so the list passed in (dataList when called from fetchData) is
        // itself reordered, and the same object is returned.
        Collections.sort( beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 取数据
     *
     * @param pageIndex
     *            页码
     * @param pageSize
     *            每页的数据条数
     * @param sortList
     *            排序信息
     * @param dataSourceId
     *            数据源ID
     * @param sessionId
     *            判断用户登陆唯一标识
     * @return List<?> 要显示的集合
     */

    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        // 获取并设置List开始结束位置
        List<IpAttackCountTopN> orderedList = null;
        // Sorting the whole list before slicing makes each page a window of the globally sorted
        // rows, not a sorted page.
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // Page 0 with size 0 means "everything": the full ordered list object is returned without
        // a copy.
        if ((pageIndex == 0) && (pageSize == 0)) {
            return orderedList;
        }
        List<IpAttackCountTopN> list = new ArrayList<IpAttackCountTopN>();

        // pageIndex is 1-based; page 2 of size 10 starts at index 10.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // A start past the end yields an empty page. With 25 rows, page 4 of size 10 returns
        // nothing.
        if (startIndex >= orderedList.size()) {
            return list;
        }
        // A negative start, as from pageIndex 0 with pageSize 10 giving (0-1)*10 = -10, is moved
        // to the last index.
        if (startIndex < 0) {
            startIndex = orderedList.size() - 1;
        }
        // The end index is exclusive and is clamped to the list size when past the end or negative
        // from overflow; with 25 rows, page 3 of size 10 computes 30, clamps to 25 and returns
        // rows 20 to 24.
        int endIndex = (int) (pageIndex * pageSize);

        if ((endIndex < 0) || (endIndex >= orderedList.size())) {
            endIndex = orderedList.size();
        }

        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
        } else {
            return list;
        }
        return list;

    }



    /**
     * getAllCount
     *
     * @param dataSourceId
     *            String
     * @param sessionId
     *            long
     * @return long
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every row built by the last prepareData, independent of paging, so the engine can
        // compute the page count.
        return dataList.size();
    }

    /**
     * 取参数面板的值
     *
     * @param reportId
     *            报表ID
     * @param dataSourceId
     *            数据源ID
     * @param queryCond
     *            form表单中的数据
     * @param sessionId
     *            判断用户登陆唯一标识
     * @return Map<String, List<String>> 参数面板的数据
     */

    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // The parameter panel values come entirely from the shared helper, built from the query
        // conditions.
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * 准备数据
     *
     * @param reportId
     *            String
     * @param dataSourceId
     *            String
     * @param queryCond
     *            Map<?, ?>
     * @param sessionId
     *            long
     * @return int
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start IpAttackCountTopNDataSet prepareData");
        List<IpAttackCountTopNForm> ipTopNFormList = new ArrayList<IpAttackCountTopNForm>();
        Map<String, List<IpAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackCountTopNForm>>();
        try {

            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Must run first: the authority checks and every query path below read the device,
            // zone, time and topn values this call fills in.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // A failed authority check returns early without touching dataList.
            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A request tied to a session whose zone list is empty has nothing it may see, so no
            // data is fetched.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // A positive deviceId selects one device; non-positive ids mean "many devices",
            // resolved from the current user's firewall list.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                if (null == firewallList) {
                    return 0;
                }
                // The id -2 selects the detect-device path, which handles redundant firewalls by
                // work-time windows; other non-positive ids query all firewalls grouped by
                // collector.
                if (-2L == datastatConditionForm.getDeviceId().longValue()) {
                    allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);
                } else {
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }
            }
            // Merging, ranking and truncation happen here, across all devices at once, so topn
            // applies to the combined result and not per device.
            ipTopNFormList = getTopNForm(allCollectorForm, datastatConditionForm.getTopn());
            getFinalData(ipTopNFormList);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("IpAttackCountTopNDataSet prepareData() unknow exception", e);
        }
        logger.info("end IpAttackCountTopNDataSet prepareData");
        // The return value is always 0; results are exposed only through dataList.
        return 0;
    }

    /**
     * Counts how often each disIp occurs in the ranked list. The same IP can appear several times
     * because rows are distinct per (zoneIp, zoneId).
     */
    private void getFinalData(List<IpAttackCountTopNForm> ipTopNFormList) {
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
        for (IpAttackCountTopNForm form : ipTopNFormList) {
            if (sameIpNameNum.containsKey(form.getDisIp())) {
                int newNum = sameIpNameNum.get(form.getDisIp()) + 1;
                sameIpNameNum.put(form.getDisIp(), newNum);
            } else {
                sameIpNameNum.put(form.getDisIp(), 1);
            }
        }
        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        // Only IPs seen more than once are kept. Removing through the iterator avoids a
        // ConcurrentModificationException while walking the entry set.
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1) {
                iter.remove();
            }
        }
        processFinalData(ipTopNFormList, sameIpNameNum);
    }

    /**
     * Converts each ranked form into a display row in rank order, resolving the zone name and
     * making repeated IP labels distinct.
     */
    private void processFinalData(List<IpAttackCountTopNForm> ipTopNFormList, Map<String, Integer> sameIpNameNum) {
        IZoneService zoneService = BisUtil.getZoneService();
        for (int i = 0; i < ipTopNFormList.size(); i++) {
            IpAttackCountTopN data = new IpAttackCountTopN();

            data.setAttackTimes(ipTopNFormList.get(i).getAttackTimes());
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // A missing zone, or one whose description is the empty string, is labelled with the
            // localized unknown-zone text followed by its zoneId.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            } else {
                logger.info("the zone not exist,zoneId = " + ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + ipTopNFormList.get(i).getZoneId());
            }
            String key = ipTopNFormList.get(i).getDisIp();
            // Repeated IPs get a countdown suffix. An IP present twice is shown first as "ip(2)"
            // and then as "ip(1)", because the stored count drops by one per use.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0) {
                int tempNum = sameIpNameNum.get(key);
                data.setDisIp(IPUtil4Atic.compressIP(key) + "(" + tempNum + ")");
                sameIpNameNum.put(key, tempNum - 1);
            } else {
                data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
            }
            // The raw zoneIp is kept beside the decorated disIp so that a column sort on disIp can
            // use it.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            dataList.add(data);
        }
    }

    /**
     * Non-redundant firewalls are queried over the full time range through the collector-grouped
     * path. Each redundant group is queried once per work-time window, with the window's device IP
     * and times.
     */
    private Map<String, List<IpAttackCountTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        Map<String, List<IpAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackCountTopNForm>>();
        dataStatService = AnalysisUtil.getDataStatService();

        Map<Long, List<RedunDeviceForm>> redunMap = AnalysisUtil.getRedunFirewallInfoList(firewallList);
        List<AticDevice> redunFirewallList = AnalysisUtil.getRedunFirewallList(redunMap);
        if (null != redunFirewallList && !redunFirewallList.isEmpty()) {
            // Redundant members are removed from the caller's own list, so firewallList is changed
            // for the caller as well.
            firewallList.removeAll(redunFirewallList);
        }
        if (null != firewallList && !firewallList.isEmpty()) {
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        // The shared condition form is overwritten on each window (device list, start and end
        // time). After the loop it holds the values of the last window.
        for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            List<DeviceWorkTimeForm> workTimeList = AnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            for (DeviceWorkTimeForm form : workTimeList) {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                Map<String, List<IpAttackCountTopNForm>> tempFormMap = new HashMap<String, List<IpAttackCountTopNForm>>();
                // A failing window is logged and skipped, so the report may be built from partial
                // data.
                try {
                    tempFormMap = dataStatService.getIpAttackCountTopN(datastatConditionForm, form.getCollectorIp());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + form.getCollectorIp(), e);
                }
                if (null != tempFormMap && !tempFormMap.isEmpty()) {
                    // When the device already has rows, the window's rows for that device are
                    // appended; otherwise every key of the window's map is added.
                    if (allCollectorForm.containsKey(form.getDeviceIp())) {
                        allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    } else {
                        allCollectorForm.putAll(tempFormMap);
                    }
                }
            }
        }
        return allCollectorForm;
    }

    /**
     * Unlike the multi-device paths, a missing device, a missing or offline collector or a failed
     * collector call aborts the report with a LegoCheckedException.
     */
    private Map<String, List<IpAttackCountTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP resolved from the moid is what the collector query filters on.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        // Devices not assigned to a collector cannot be queried, so the report aborts with an
        // error code instead of returning empty.
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // Status 2 is treated as offline, per the log text, and aborts before any remote call is
        // made.
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }
        dataStatService = AnalysisUtil.getDataStatService();

        Map<String, List<IpAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackCountTopNForm>>();

        try {
            // Exactly one collector is asked, addressed by its IP; the returned map is keyed by
            // device IP.
            allCollectorForm = dataStatService.getIpAttackCountTopN(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            throw new LegoCheckedException(570504L);
        }
        return allCollectorForm;
    }

    /**
     * Each panel lookup takes the first item of the returned list, so every combobox read here
     * needs at least one value.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {
        //获取设置设备ID及类型
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        //获取区域
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // A non-numeric zone value throws NumberFormatException, which prepareData's generic catch
        // turns into an empty report.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // With zone 0 ("all"), zone security restrictions are added unless reportType is "ips" and
        // the IPS-report flag is also set.
        if (0 == datastatConditionForm.getZoneId()
                && (!AnalysisConstants.reportType.equalsIgnoreCase("ips") || !AnalysisConstants.reportTypeIpsReport)) {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        //设置业务Id
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        //设置日期
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        //获取页面TopN的值
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // This TOPN value is the limit unless the integrated-report branch below replaces it.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        //是否为组合报告
        String isInteReport = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // In an integrated report the report-specific IpAttackCountTopNTOPN value overrides TOPN.
        // It falls back to 10 when AticUtil.isNull reports it empty.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            //是，则获取topn
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "IpAttackCountTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            if (AticUtil.isNull(topn4Inte)) {
                topn4Inte = "10";
            }
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
    }

    /**
     * Groups the firewalls by collector id and queries each collector once, with the IPs of all
     * its devices.
     */
    private Map<String, List<IpAttackCountTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        Map<String, List<IpAttackCountTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<IpAttackCountTopNForm>>();
        if (null != firewallList && !firewallList.isEmpty()) {
            Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
            for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
                // An unknown collector is logged and skipped; its devices contribute no rows.
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + entry.getKey());
                    continue;
                }
                String collectorIp = collectorInfo.getIpAddress();
                // The device IP list is reset per collector, so IPs from the previous collector
                // are not sent again.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                dataStatService = AnalysisUtil.getDataStatService();
                try {
                    // putAll lets a later collector's list replace an earlier one under the same
                    // device key; a failed call is logged and that collector skipped.
                    allCollectorIpTopNForm.putAll(dataStatService.getIpAttackCountTopN(datastatConditionForm, collectorIp));
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
                }
            }
        }
        return allCollectorIpTopNForm;
    }

    /**
     * Flattens all per-device lists, merges rows with the same zoneIp and zoneId, ranks them and
     * keeps the first topn.
     */
    private List<IpAttackCountTopNForm> getTopNForm(Map<String, List<IpAttackCountTopNForm>> allCollectorForm, int topn) {
        List<IpAttackCountTopNForm> allForm = new ArrayList<IpAttackCountTopNForm>();

        for (Map.Entry<String, List<IpAttackCountTopNForm>> entry : allCollectorForm.entrySet()) {
            allForm.addAll(entry.getValue());
        }
        for (int i = 0; i < allForm.size(); i++) {
            // The inner loop runs backwards so removing index j never shifts entries it has not
            // yet visited. Three rows with one key and counts 5, 3, 2 become one row with 10.
            for (int j = allForm.size() - 1; j > i; j--) {

                if (allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp()) && allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    allForm.get(i).setAttackTimes(allForm.get(i).getAttackTimes() + allForm.get(j).getAttackTimes());
                    allForm.remove(j);
                }
            }
        }
        // Sorted by attackTimes, highest first; equal counts are reordered next.
        allForm = sortZoneAttackTimeTopNFormListByField(allForm, "attackTimes", "DESC");
        processData4Order(allForm);
        // Truncation removes from the tail, keeping indices 0 to topn-1; a topn of 0 empties the
        // list.
        if (allForm.size() > topn) {
            for (int i = allForm.size() - 1; i >= topn; i--) {
                allForm.remove(i);
            }
        }
        return allForm;
    }

    /**
     * Compares every pair with equal attackTimes and swaps them into ascending zoneIp, then
     * ascending zoneId, order. The ranking is therefore deterministic for ties.
     */
    private void processData4Order(List<IpAttackCountTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = (i + 1); j < orderformList.size(); j++) {
                if (orderformList.get(i).getAttackTimes().equals(orderformList.get(j).getAttackTimes())) {
                    processItemOrder(orderformList, i, j);
                }
            }
        }
    }

    private void processItemOrder(List<IpAttackCountTopNForm> orderformList, int i, int j) {
        if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0) {
            IpAttackCountTopNForm temp = new IpAttackCountTopNForm();
            temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        } else if (orderformList.get(i).getZoneIp().equals(orderformList.get(j).getZoneIp())
                && orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
            IpAttackCountTopNForm temp = new IpAttackCountTopNForm();
            temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }
    }

    private List<IpAttackCountTopNForm> sortZoneAttackTimeTopNFormListByField(List<IpAttackCountTopNForm> beSortedList, String sortField,
            String sortType) {
        // BeanComparator reads the property by reflection. Collections.sort is stable, so rows
        // with equal counts keep their merged order until processData4Order breaks the ties.
        Comparator<IpAttackCountTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * getter method
     *
     * @return the dataList
     * @see IpAttackCountTopNDataSet#dataList
     */

    public List<IpAttackCountTopN> getDataList() {
        // Returns the live list, so changes made by the caller affect what fetchData serves.
        return dataList;
    }

    /**
     * setter method
     *
     * @param dataList
     *            the dataList to set
     * @see IpAttackCountTopNDataSet#dataList
     */

    public void setDataList(List<IpAttackCountTopN> dataList) {
        // Replaces the backing list; a later prepareData appends its rows into this new list.
        this.dataList = dataList;
    }

}
