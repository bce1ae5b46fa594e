/*
 * Builds a report data set that ranks zones by how long they were under attack within the query
 * period, then serves it in sorted pages. prepareData reads the device, date range, TOPN and zone
 * choices into a DataStatConditionForm. It then asks one or more collectors through
 * IDataStatService for per-device, per-zone attack records, merges them into one total per zone,
 * keeps the top N and turns them into display rows held in dataList. fetchData and getAllCount
 * work on dataList, so prepareData must run first. The query start and end saved by
 * getConditionForm are shared with the merging steps, which clip and restore time windows with
 * them.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**************************************************************************
 * analysis module to display all zones topN of total attack time
 **************************************************************************/
public class ZoneAttackTimeTopNDataSet extends IJavaDataSource {
    /**
     * Logger bound to the attack-report log id. Collector failures in the multi-device paths are
     * only logged here, while getSingleDeviceData logs and then throws.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", (long) AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Rows served to the report. prepareData replaces them on success and clears them on any
     * exception, and fetchData sorts them in place when an order is given.
     */
    private List<ZoneAttackTimeTopN> dataList = new ArrayList<ZoneAttackTimeTopN>();

    /**
     * Start and end of the user's query period, copied from the condition form by
     * getConditionForm. processZoneTotalData clips merged intervals to them, and
     * getAllDetectDeviceDate restores the form's window from them after its per-segment queries.
     */
    private Long queryStartData;
    private Long queryEndData;

    /**
     * Fetched again from AnalysisUtil before each use, so it holds whichever service the last
     * query step obtained.
     */
    private IDataStatService dataStatService;

    /**
     * When positive, the query is restricted to this one zone and session zone-security filtering
     * is skipped; the default 0 uses the zones allowed for the session.
     */
    private long zoneId;

    /**
     * sort the collection
     *
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return the order collection
     * @throws IllegalArgumentException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<ZoneAttackTimeTopN> sortListByField(List<ZoneAttackTimeTopN> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
        // BeanComparator reads the named bean property from each row, so sortField must be a
        // readable property of ZoneAttackTimeTopN. Only the exact string DESC reverses the order;
        // any other value sorts ascending. The list passed in is sorted in place and returned, so
        // the caller's list changes too.
        Comparator<ZoneAttackTimeTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Same as sortListByField but for the raw forms. processZoneTotalData sorts by startDate
     * ascending and getTopNForm by totalDate descending, both in place on the list they pass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<ZoneAttackTimeTopNForm> sortZoneAttackTimeTopNFormListByField(List<ZoneAttackTimeTopNForm> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
        Comparator<ZoneAttackTimeTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Sorts dataList itself when an order is given, so the order persists for later calls, and
     * then copies the requested page into a new list. pageIndex and pageSize both 0 return the
     * sorted dataList itself rather than a copy.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<ZoneAttackTimeTopN> orderedList = null;
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // -------------------------------pagination--------------------------------
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<ZoneAttackTimeTopN> list = new ArrayList<ZoneAttackTimeTopN>();

        // pageIndex is 1-based, and pageIndex = pageSize = 0 returns the whole list. Example: with
        // 25 rows and pageSize 10, page 3 gives start 20 and end 30, clamped to 25, so it returns
        // 5 rows. A start outside the list returns an empty page, so page 4 returns no rows.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            return list;
        }

        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // With an empty list, the empty page has already been returned above.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    /**
     * Counts all prepared rows, not just one page, so the report can work out the number of pages.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Delegates entirely to AnalysisUtil.getLogoAndNameMap with the query conditions and does not
     * depend on prepared data.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Fills dataList for the given query and returns 0 on every path. The two authority checks, an
     * empty visible-zone list for a session, and a null firewall list each stop early. A
     * LegoCheckedException, such as those from getSingleDeviceData, empties dataList and is
     * rethrown; any other exception, including a non-numeric TOPN value, empties dataList and is
     * only logged.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start ZoneAttackTimeTopNDataSet prepareData");

        List<ZoneAttackTimeTopNForm> zoneTopNFormList = new ArrayList<ZoneAttackTimeTopNForm>();
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
        try {

            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Must run first, because it also stores queryStartData and queryEndData, which the
            // merge steps read later.
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);

            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // A session whose zone security left no zones can see nothing, so no collector is
            // queried.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            List<ZoneAttackTimeTopNForm> formDataList = new ArrayList<ZoneAttackTimeTopNForm>();
            // A positive device id queries only that device's collector, and its rows go to
            // getTopNForm as the collector returned them, without the per-zone merge of the other
            // branch.
            if (datastatConditionForm.getDeviceId() > 0) {
                formDataList = this.getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);

                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                if (null == firewallList) {
                    return 0;
                }

                // The value -2 selects the path that queries redundancy groups per work-time
                // segment. Any other non-positive id queries every listed firewall over the whole
                // period.
                if (-2 == datastatConditionForm.getDeviceId()) {
                    allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);

                } else {
                    allCollectorForm = this.getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }

                // Collapses the per-device results into one total per zone.
                formDataList = processMultZoneNE(allCollectorForm);
            }

            // Keeps the N longest zones, then resolves zone names into display rows.
            zoneTopNFormList = this.getTopNForm(formDataList, datastatConditionForm.getTopn());
            dataList = this.getZoneAttackFormDate(zoneTopNFormList, queryCond);
        } catch (LegoCheckedException legoException) {
            // exception condition no data
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // exception condition no data
            dataList.clear();
            logger.error("ZoneAttackTimeTopNDataSet prepareData() unknow exception", e);
        }

        logger.info("end ZoneAttackTimeTopNDataSet prepareData");
        return 0;
    }

    /**
     * the last data
     *
     * @param allCollectorForm
     * @return zone/total attack time
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ZoneAttackTimeTopNForm> processMultZoneNE(Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm) {
        List<ZoneAttackTimeTopNForm> returnData = new ArrayList<ZoneAttackTimeTopNForm>();

        Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> zoneDeviceData = new HashMap<Long, Map<String, List<ZoneAttackTimeTopNForm>>>();
        zoneDeviceData = this.processMultNEZoneData(allCollectorForm);

        // For a zone reported by a single device IP, the totals are simply added; for example,
        // records of 40 and 20 give 60. For a zone reported by several device IPs, the records are
        // pooled and their start/end intervals are merged by processZoneTotalData, so time covered
        // by more than one device counts once. A null result adds no row.
        for (Entry<Long, Map<String, List<ZoneAttackTimeTopNForm>>> entry : zoneDeviceData.entrySet()) {
            if (1 == entry.getValue().size()) {
                Long totalDate = (long) 0;
                for (Entry<String, List<ZoneAttackTimeTopNForm>> zoneData : entry.getValue().entrySet()) {
                    for (ZoneAttackTimeTopNForm form : zoneData.getValue()) {
                        totalDate = totalDate + form.getTotalDate();
                    }
                }

                ZoneAttackTimeTopNForm temp = new ZoneAttackTimeTopNForm();
                temp.setZoneId(entry.getKey());
                temp.setTotalDate(totalDate);
                returnData.add(temp);
            } else {
                List<ZoneAttackTimeTopNForm> zoneData = new ArrayList<ZoneAttackTimeTopNForm>();
                for (Entry<String, List<ZoneAttackTimeTopNForm>> data : entry.getValue().entrySet()) {
                    zoneData.addAll(data.getValue());
                }

                ZoneAttackTimeTopNForm temp = this.processZoneTotalData(zoneData);
                if (null != temp)
                    returnData.add(temp);
            }
        }
        return returnData;
    }

    /**
     * Statistics Zone/Device/AttackTime
     *
     * @param allCollectorForm
     * @return Statistics Zone/Device/AttackTime
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> processMultNEZoneData(Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm) {

        // Groups the collector results as zone id to device IP to records. The keys of
        // allCollectorForm are not used; each record's own zone id and device IP decide where it
        // goes. Putting the same map and list back for every record leaves them unchanged when
        // they were already stored.
        Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> zoneDeviceData = new HashMap<Long, Map<String, List<ZoneAttackTimeTopNForm>>>();

        for (Entry<String, List<ZoneAttackTimeTopNForm>> entry : allCollectorForm.entrySet()) {
            for (ZoneAttackTimeTopNForm zoneData : entry.getValue()) {
                Map<String, List<ZoneAttackTimeTopNForm>> deviceData;
                List<ZoneAttackTimeTopNForm> list;
                if (zoneDeviceData.containsKey(zoneData.getZoneId())) {
                    deviceData = zoneDeviceData.get(zoneData.getZoneId());
                    if (deviceData.containsKey(zoneData.getDeviceIp())) {
                        list = deviceData.get(zoneData.getDeviceIp());
                    } else {
                        list = new ArrayList<ZoneAttackTimeTopNForm>();
                    }
                } else {
                    deviceData = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
                    list = new ArrayList<ZoneAttackTimeTopNForm>();
                }

                list.add(zoneData);
                deviceData.put(zoneData.getDeviceIp(), list);
                zoneDeviceData.put(zoneData.getZoneId(), deviceData);
            }
        }
        return zoneDeviceData;
    }

    /**
     * Total attack time united as a zone
     *
     * @param zoneDataList
     * @return Zone/Total attack time
     */
    private ZoneAttackTimeTopNForm processZoneTotalData(List<ZoneAttackTimeTopNForm> zoneDataList) {
        // Null or empty input gives null, which processMultZoneNE skips.
        if (null == zoneDataList || zoneDataList.isEmpty())
            return null;
        List<ZoneAttackTimeTopNForm> orderForm = new ArrayList<ZoneAttackTimeTopNForm>();
        // Sorts the caller's list in place by start time, so the merge below only needs to compare
        // against the last merged interval.
        orderForm = this.sortZoneAttackTimeTopNFormListByField(zoneDataList, "startDate", "ASC");

        List<ZoneAttackTimeTopNForm> unionList = new ArrayList<ZoneAttackTimeTopNForm>();
        unionList.add(orderForm.get(0));
        // Merges overlapping intervals. A record ending no later than the last merged one lies
        // inside it and is dropped, one starting after its end opens a new interval, and otherwise
        // the last interval is extended; touching ends count as overlap. Extending calls
        // setEndData on the stored form object itself. Example: [0,10], [5,15], [12,14], [20,30]
        // become [0,15] and [20,30].
        for (int i = 1; i < orderForm.size(); i++) {
            ZoneAttackTimeTopNForm check = unionList.get(unionList.size() - 1);
            if (orderForm.get(i).getEndData() > check.getEndData()) {
                if (orderForm.get(i).getStartDate() > check.getEndData()) {
                    unionList.add(orderForm.get(i));
                } else if (orderForm.get(i).getStartDate() <= check.getEndData()) {
                    unionList.get(unionList.size() - 1).setEndData(orderForm.get(i).getEndData());
                }
            }
        }

        // Only the first interval's start and the last interval's end are clipped to the query
        // period. Continuing the example, a query of 2 to 25 turns the intervals into [2,15] and
        // [20,25], so the total is 13 + 5 = 18.
        Long startTime = unionList.get(0).getStartDate();
        Long endTime = unionList.get(unionList.size() - 1).getEndData();
        if (queryStartData > startTime) {
            unionList.get(0).setStartDate(queryStartData);
        }

        if (queryEndData < endTime) {
            unionList.get(unionList.size() - 1).setEndData(queryEndData);
        }

        Long totalDate = (long) 0;
        for (ZoneAttackTimeTopNForm form : unionList) {
            totalDate = totalDate + (form.getEndData() - form.getStartDate());
        }

        ZoneAttackTimeTopNForm returnData = new ZoneAttackTimeTopNForm();
        returnData.setTotalDate(totalDate);
        // The zone id comes from the first merged record; all records here share one zone id
        // because processMultNEZoneData grouped them by it.
        returnData.setZoneId(unionList.get(0).getZoneId());
        return returnData;
    }

    /**
     * analysis data
     *
     * @param firewallList
     * @param datastatConditionForm
     * @return Attack information from hours device
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, List<ZoneAttackTimeTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackTimeTopNForm>>();

        dataStatService = AnalysisUtil.getDataStatService();

        // Groups the firewalls into redundancy sets, and AnalysisUtil gives the work-time segments
        // of each set. Each segment is queried alone, with the condition narrowed to that one
        // device IP, its time window and its collector. A failed call is logged and that segment
        // is skipped.
        Map<Long, List<RedunDeviceForm>> redunMap = AnalysisUtil.getRedunFirewallInfoList(firewallList);
        for (Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            List<DeviceWorkTimeForm> workTimeList = AnalysisUtil.getWorkTimeList(datastatConditionForm, redun);

            for (DeviceWorkTimeForm form : workTimeList) {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                datastatConditionForm.setDeviceIpList(list);

                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());

                Map<String, List<ZoneAttackTimeTopNForm>> tempFormMap = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
                try {
                    tempFormMap = dataStatService.getZoneAttackTimeTopN(datastatConditionForm, form.getCollectorIp());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + form.getCollectorIp(), e);
                }

                if (null == tempFormMap || tempFormMap.isEmpty()) {
                    continue;
                }
                // For a device already present, only its own list from the new result is appended;
                // otherwise the whole result map is added. Example: two work-time segments of one
                // device yield one entry holding both segments' records.
                if (allCollectorForm.containsKey(form.getDeviceIp())) {
                    allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                } else {
                    allCollectorForm.putAll(tempFormMap);
                }
            }
        }

        // Firewalls handled as redundancy members are removed from the caller's list, and the rest
        // are queried over the whole query period. The window must be restored because the loop
        // left the form holding the last segment's times. putAll replaces any entry with the same
        // device IP.
        List<AticDevice> redunFirewallList = AnalysisUtil.getRedunFirewallList(redunMap);
        if (null != redunFirewallList && !redunFirewallList.isEmpty()) {
            firewallList.removeAll(redunFirewallList);
        }
        if (null != firewallList && !firewallList.isEmpty()) {
            datastatConditionForm.setStartTime(queryStartData);
            datastatConditionForm.setEndTime(queryEndData);
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        return allCollectorForm;
    }

    /**
     * Based on Topn information, building zone number, total analysis date
     *
     * @param zoneTopNFormList
     * @return Zone/Total attack time
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ZoneAttackTimeTopN> getZoneAttackFormDate(List<ZoneAttackTimeTopNForm> zoneTopNFormList, Map<?, ?> queryCond) {
        List<ZoneAttackTimeTopN> returnDataList = new ArrayList<ZoneAttackTimeTopN>();
        IZoneService zoneService = BisUtil.getZoneService();
        Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
        // Builds one display row per form in the given order, so the top-N order is kept. The raw
        // total is kept for sorting, while the locale-formatted text is what is shown.
        for (int i = 0; i < zoneTopNFormList.size(); i++) {
            ZoneAttackTimeTopN data = new ZoneAttackTimeTopN();
            data.setTotalDate(zoneTopNFormList.get(i).getTotalDate());
            // 国际化处理
            data.setDisTotalDate(AnalysisUtil.longTimeToTotalHMS(zoneTopNFormList.get(i).getTotalDate(), locale));
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A zone missing from the zone service, or one with an empty description, is shown as
            // the localized unknown-zone text followed by its id, so the row is never dropped.
            if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale) + zoneTopNFormList.get(i).getZoneId());
            } else {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * get Single device data
     *
     * @param datastatConditionForm
     * @return Attack information from hours device
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ZoneAttackTimeTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        List<ZoneAttackTimeTopNForm> returnData = new ArrayList<ZoneAttackTimeTopNForm>();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // The device is looked up by the selected id, and a missing device or one without an IP
        // throws 570502. Its IP is written into the condition so the collector filters by it.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // A device with no collector, an unknown collector, a collector whose status is 2
            // (logged as offline) or a failed remote call fails with a checked error.
            Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,firewallId = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }

            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }

            dataStatService = AnalysisUtil.getDataStatService();
            try {
                Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
                // All device entries in the collector's reply are flattened into one list without
                // merging by zone.
                allCollectorForm = dataStatService.getZoneAttackTimeTopN(datastatConditionForm, collectorInfo.getIpAddress());
                for (Entry<String, List<ZoneAttackTimeTopNForm>> entry : allCollectorForm.entrySet()) {
                    returnData.addAll(entry.getValue());
                }
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
                // Any failure of the remote call becomes 570504, the same code as an offline
                // collector.
                throw new LegoCheckedException(570504L);
            }
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        return returnData;
    }

    /**
     * Synthesis of query conditions
     *
     * @param queryCond
     * @param datastatConditionForm
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // Only the first selected value of the device combo box and of TOPN is used, so each list
        // must be non-empty.
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // Time period
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // save start data & end data of query condition
        queryStartData = datastatConditionForm.getStartTime();
        queryEndData = datastatConditionForm.getEndTime();
        // Top N
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // Integer.parseInt throws NumberFormatException for a non-numeric value, which prepareData
        // catches and logs, leaving no data.
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        if (zoneId > 0) {
            datastatConditionForm.setZoneId(zoneId);
        } else {
            // Synthesis of query conditions, analysis of zones information
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId.longValue());
        }
    }

    /**
     * analysis data
     *
     * @param firewallList
     * @param datastatConditionForm
     * @return Attack information from hours device
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, List<ZoneAttackTimeTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        // Groups firewalls by collector id, and each collector is asked once for all of its
        // devices' IPs. The device IP list is reset for each collector, so a collector is never
        // asked about another collector's devices. A failing collector is logged and skipped, so
        // the report shows the others, and putAll replaces results with the same key from an
        // earlier collector.
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorTopNFormData = new HashMap<String, List<ZoneAttackTimeTopNForm>>();

        if (null != firewallList && !firewallList.isEmpty()) {
            Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
            for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }

                dataStatService = AnalysisUtil.getDataStatService();

                try {
                    allCollectorTopNFormData.putAll(dataStatService.getZoneAttackTimeTopN(datastatConditionForm, collectorIp));
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
                    continue;
                }
            }
        }
        return allCollectorTopNFormData;
    }

    /**
     * get TopN zone
     *
     * @param allForm
     * @param topn
     * @return TopN information
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<ZoneAttackTimeTopNForm> getTopNForm(List<ZoneAttackTimeTopNForm> allForm, int topn) {
        List<ZoneAttackTimeTopNForm> orderForm = new ArrayList<ZoneAttackTimeTopNForm>();
        // Sorts the input in place by total, descending, puts ties in ascending zone id order,
        // then removes entries from the end until topn remain. Example: totals 50, 30, 30, 10 for
        // zones 9, 7, 3, 4 with topn 2 give zone 9, then zone 3.
        orderForm = this.sortZoneAttackTimeTopNFormListByField(allForm, "totalDate", "DESC");
        processData4Order(orderForm);
        if (orderForm.size() > topn) {
            for (int i = orderForm.size() - 1; i >= topn; i--) {
                orderForm.remove(i);
            }
        }
        return orderForm;
    }

    /**
     * processData4Order
     *
     * @param orderformList
     */
    private void processData4Order(List<ZoneAttackTimeTopNForm> orderformList) {
        // For each position, any later entry with an equal total and a smaller zone id is swapped
        // into it. This sorts each run of equal totals by zone id, ascending, and the runs are
        // adjacent because the list is already sorted by total. Every pair of entries is compared,
        // so the work grows with the square of the list size.
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getTotalDate().equals(orderformList.get(j).getTotalDate())) {
                    if (orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
                        ZoneAttackTimeTopNForm temp = new ZoneAttackTimeTopNForm();
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    // set and get method
    public Long getQueryStartData() {
        return queryStartData;
    }

    /**
     * A value set here is overwritten by getConditionForm on the next prepareData.
     */
    public void setQueryStartData(Long queryStartData) {
        this.queryStartData = queryStartData;
    }

    public Long getQueryEndData() {
        return queryEndData;
    }

    /**
     * Overwritten in the same way as the start value on the next prepareData.
     */
    public void setQueryEndData(Long queryEndData) {
        this.queryEndData = queryEndData;
    }

    public List<ZoneAttackTimeTopN> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows that fetchData and getAllCount serve until the next prepareData replaces
     * or clears them.
     */
    public void setDataList(List<ZoneAttackTimeTopN> dataList) {
        this.dataList = dataList;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Takes effect only if called before prepareData, where getConditionForm reads it.
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

}
