/*
 * Builds a pageable, sortable DNS cache report. prepareData reads the query conditions and checks
 * device and zone authority. It then fetches DNS cache rows from one or more collectors through
 * the data stat service, merges rows that share a key, fills gaps in the time axis with zero-pps
 * rows and stores the result in dataList for fetchData and getAllCount. getConditionForm sets
 * isDNSType, which then decides in the merge, gap-filling and naming steps whether a key is the
 * name alone or the name plus the request type, so it must run before them. A copy of the rows,
 * cut to the top N domains when TOPN is given, is handed to TransmitData for the session.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class DnsCacheDataSet extends IJavaDataSource {
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);

    /**
     * Rows built by prepareData and served by fetchData and getAllCount. Both catch blocks in
     * prepareData clear it so a failed run leaves no partial rows.
     */
    private List<DnsCache> dataList = new ArrayList<>();
    private int success = 0;
    /**
     * Becomes true once getConditionForm keeps at least one dnsType value. From then on, keys and
     * table names use the name, a "-" and the request type.
     */
    private Boolean isDNSType = false;

    /**
     * Fetched from AnalysisUtil again before each remote getDnsCache call.
     */
    private IDataStatService dataStatService;
    /**
     * Sorts the given list in place by the bean property named sortField. When sortType is exactly
     * "DESC" the order is reversed, and any other value sorts ascending. The same list object is
     * returned, so a sort requested in fetchData reorders dataList itself.
     */
    @SuppressWarnings({"rawtypes"})
    // 列排序
    public List<DnsCache> sortListByField(List<DnsCache> beSortedList,
            String sortField, String sortType) throws IllegalArgumentException {
        Comparator comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    /**
     * Pages are 1-based: page p of size s covers indexes (p-1)*s up to p*s, clipped to the list
     * end. Page 0 with size 0 returns the whole ordered list without paging.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

        List<DnsCache> orderedList = null;
        if (null != sortList) {
            orderedList = sortListByField(dataList, sortList.getOrderField(),
                    sortList.getOrderType());
        } else {
            orderedList = dataList;
        }
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsCache> list = new ArrayList<>();
        // 获取初始坐标
        int indexFrom = (int) ((pageIndex - 1) * pageSize);
        // A start outside the list gives an empty page. With 15 rows, page 3 of size 10 gives
        // indexFrom 20 and no rows.
        if (indexFrom < 0 || indexFrom >= orderedList.size()) {
            return list;
        }

        // 结束坐标
        int indexTo = (int) (pageIndex * pageSize);
        // An end past the list, or a negative end from int overflow, is clipped to the size.
        // Example: with 15 rows, page 2 of size 10 gives indexFrom 10 and indexTo 20, clipped to
        // 15, so rows 10 to 14 are returned.
        if (indexTo < 0 || indexTo >= orderedList.size()) {
            indexTo = orderedList.size();
        }

        // An empty list has already returned an empty page above.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(indexFrom, indexTo));
        } else {
            return list;
        }

        return list;
    }

    /**
     * Counts every prepared row, independent of paging.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * This data set supplies no flex table header.
     */
    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * A deviceId above 0 queries the collector of that one device. Any other id queries the
     * devices of each permitted collector. A LegoCheckedException clears dataList and is rethrown
     * to the report engine, while any other exception clears dataList and is only logged.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        Map<String, List<DnsCacheForm>> allDnsCacheForm = new HashMap<>();
        Map<Long, List<AticDevice>> collectDevMap = new HashMap<>();

        try {
            getConditionForm(queryCond, datastatConditionForm, sessionId);// 获取前台查询条件

            if (!AnalysisUtil.checkDeviceAuthority(queryCond,
                    datastatConditionForm)) {
                return 0;
            }
            if (!AnalysisUtil.checkZoneAuthority(queryCond,
                    datastatConditionForm)) {
                return 0;
            }
            // A session-scoped query whose zone list came out empty has nothing to report.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return success;
            }

            if (datastatConditionForm.getDeviceId() > 0) {// 单个设备
                allDnsCacheForm = getSingleDeviceData(datastatConditionForm);
            } else {// 多个设备
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                allDnsCacheForm = getMultiDeviceData(currentLogUserId, collectDevMap,
                        datastatConditionForm);
            }

            // getMultiDeviceData never returns null, so a null here can only come from getDnsCache
            // in the single-device path.
            if (allDnsCacheForm == null) {
                logger.info("Map is empty, no data !");
                return success;
            }

            List<DnsCacheForm> dnsCacheFormList = new ArrayList<>();
            // Device id -2 first merges rows per defend group in getAllDetectCacheForm. All other
            // ids merge every row by summing in getCacheForm.
            if (-2L == datastatConditionForm.getDeviceId().longValue()) {
                dnsCacheFormList = getAllDetectCacheForm(allDnsCacheForm);
            } else {
                dnsCacheFormList = getCacheForm(allDnsCacheForm);
            }

            // This runs after merging, so each key already has at most one row per time when the
            // missing slots are filled with zeros.
            dnsCacheFormList = getAllTimeData(dnsCacheFormList,
                    datastatConditionForm.getStartTime(),
                    datastatConditionForm.getEndTime());// 获取全部时间DNS

            // 查找分析数据
            processFinalData(dnsCacheFormList, datastatConditionForm, sessionId);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("DnsCacheDataSet prepareData happened exception !", e);
        }

        return success;
    }

    /**
     * Turns the seconds dateTime into milliseconds (60 becomes 60000) and appends the rows to
     * dataList. Bean copies are then made so the TOPN sort below does not reorder dataList. Only
     * the copies go to TransmitData.
     */
    private void processFinalData(List<DnsCacheForm> dnsCacheFormList, DataStatConditionForm datastatConditionForm, long sessionId) {
        for (DnsCacheForm form : dnsCacheFormList) {
            DnsCache dnsCache = new DnsCache();
            dnsCache.setDateTime(form.getDateTime() * 1000);
            dnsCache.setPps(form.getPps());

            // With a type filter the shown name carries the type, so name "a" with type "b"
            // becomes "a-b".
            if (isDNSType) {
                dnsCache.setDnsName(form.getDnsName() + "-"
                        + form.getRequestType());
                dnsCache.setRequestType(form.getRequestType());
            } else {
                dnsCache.setDnsName(form.getDnsName());
                dnsCache.setRequestType("-");
            }
            dataList.add(dnsCache);
        }

        // 复制拷贝 'dataList' 里的数据，防止修改原始数据
        List<DnsCache> list = new ArrayList<>();
        DnsCache tmp;
        for (DnsCache ds : dataList) {
            tmp = new DnsCache();
            try {
                // A row whose copy fails is logged and left out, so it reaches neither the TOPN
                // cut nor TransmitData, though dataList still holds it.
                BeanUtils.copyProperties(tmp, ds);
                list.add(tmp);
            } catch (IllegalAccessException e) {
                logger.error("IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                logger.error("InvocationTargetException", e);
            } catch (Exception e) {
                logger.error("unknow exception", e);
            }
        }

        List<DnsCache> resultForTable;
        // With no TOPN every row goes to the table. Otherwise the rows are sorted by pps
        // descending and the rows of the first topn domains are kept.
        if (null == datastatConditionForm.getTopn()) {
            resultForTable = list;
        } else {// topn 排序
            Collections.sort(list, new DnsCacheComparator());
            List<String> domains = new ArrayList<String>();
            resultForTable = new ArrayList<DnsCache>();
            for (DnsCache row : list) {
                // Example with topn 2 and rows sorted as a 9, b 7, a 5, c 4: a and b take the two
                // slots, so a 9, b 7 and a 5 are kept and c 4 is dropped.
                if (!domains.contains(row.getDnsName()) && domains.size() < datastatConditionForm.getTopn()) {
                    domains.add(row.getDnsName());
                }
                if (domains.contains(row.getDnsName())) {
                    resultForTable.add(row);
                }
            }
        }

        TransmitData.getInstance().addDataList(resultForTable, sessionId);
    }

    /**
     * Fills the condition form from the query items. The device, zone, bis and TOPN items are read
     * at index 0, so those lists must not be empty. Non-numeric zone or TOPN text throws
     * NumberFormatException, which prepareData logs before clearing dataList.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // 设备
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 区域
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        if (0L == datastatConditionForm.getZoneId().longValue()) {
            // A zone id of 0 adds the session's zone restrictions to the query condition.
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId.longValue());
        }
        // 业务
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // DNS类型
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "dnsType");
        List<String> requestTrendType = new ArrayList<>();
        for (JsonValueItem item : jsonValueItem) {
            // Only values that AticUtil.isNull does not flag are kept as request types.
            if (!AticUtil.isNull(item.getValue())) {
                requestTrendType.add(item.getValue());
            }
        }

        if (null != requestTrendType && !requestTrendType.isEmpty()) {
            datastatConditionForm.setRequestTrendType(requestTrendType);
            isDNSType = true;
        }

        // 排序
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(topn)) {
            // When TOPN is absent, topn stays unset and processFinalData sends every row to the
            // table.
            datastatConditionForm.setTopn(Integer.parseInt(topn));
        }
    }

    /**
     * A missing device, a missing collector, a collector with status 2 or a failed remote call
     * ends the report with a LegoCheckedException.
     */
    private Map<String, List<DnsCacheForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Resolves the device, then the collector id, then the collector info, and sets the device
        // ip on the form before the remote call.
        Map<String, List<DnsCacheForm>> allDnsCacheForm = new HashMap<>();

        // 查询ip
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
        if (null == collectorId) {
            logger.error("no collector exist,fwId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // 2: 采集器离线
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }

        dataStatService = AnalysisUtil.getDataStatService();
        try {
            allDnsCacheForm = dataStatService.getDnsCache(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            throw new LegoCheckedException(570504L);
        }
        return allDnsCacheForm;
    }

    /**
     * Groups the permitted devices by collector and queries each collector once. Collectors
     * without info are skipped. Entries from a later collector replace earlier ones with the same
     * key in putAll. A null device list gives an empty map, never null.
     */
    private Map<String, List<DnsCacheForm>> getMultiDeviceData(Long currentLogUserId, Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsCacheForm>> allDnsCacheForm = new HashMap<>();
        List<AticDevice> firewallList;
        firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

        if (null == firewallList) {
            logger.error("firewallList is null! devId:" + datastatConditionForm.getDeviceId());
            return allDnsCacheForm;
        }
        collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);

        for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey().longValue());
            if (null == collector) {
                continue;
            }
            allDnsCacheForm.putAll(processOneQuery(collector.getIpAddress(),
                    entry, datastatConditionForm));
        }
        return allDnsCacheForm;
    }

    /**
     * Replaces the form's device ip list with the ips of this collector's devices, because the
     * same form is reused for every collector. Any failure is logged and gives an empty map, so
     * one unreachable collector does not stop the others.
     */
    private Map<String, List<DnsCacheForm>> processOneQuery(String collectorIp,
            Entry<Long, List<AticDevice>> entry,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<DnsCacheForm>> tempMap = new HashMap<>();
        try {
            // 设置设备ip设备
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = AnalysisUtil.getDataStatService();
            tempMap = dataStatService.getDnsCache(datastatConditionForm, collectorIp);
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
        }
        return tempMap;
    }

    /**
     * For each defend group, the rows of its devices are gathered by formatted ip and merged with
     * the group's detect mode. Mode 0 keeps the larger pps, mode 1 sums, and any other mode leaves
     * the group's rows unmerged. Gathered keys are removed from inputMap, which changes the
     * caller's map, so the same device's rows are taken only once. Rows of devices in no group are
     * added afterwards.
     */
    private List<DnsCacheForm> getAllDetectCacheForm(
            Map<String, List<DnsCacheForm>> inputMap) {

        List<DnsCacheForm> distinctForm = new ArrayList<>();
        List<DefendGroupForm> listDefendGroupForm = BisUtil
                .getDefendGroupService().getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();

        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<DnsCacheForm> listForm = new ArrayList<>();
            // Groups with no device string contribute nothing and leave their devices' rows for
            // the ungrouped pass.
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                String[] devIds = dgForm.getDevices().split(",");
                for (String devId : devIds) {
                    AticDevice firewall = firewallService
                            .getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        // ip IPV6处理
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp)) {
                            listForm.addAll(inputMap.get(devIp));
                            inputMap.remove(devIp);
                        }
                    }
                }
                if (!listForm.isEmpty()) {
                    distinctForm.addAll(getDistinctForm(listForm,
                            dgForm.getDetectMode().intValue()));
                }
            }
        }

        for (Entry<String, List<DnsCacheForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }

        // Sums rows of one key that came from different groups or from ungrouped devices.
        distinctForm = getDistinctForm(distinctForm, 1);

        return distinctForm;
    }

    /**
     * Works in place. Rows are merged when name and time are equal and, while isDNSType is true,
     * the request type is equal too. j runs from the end down to i +
     * 1, so removing index j never shifts an index that has not been visited yet.
     */
    private List<DnsCacheForm> getDistinctForm(List<DnsCacheForm> allForm,
            int netMode) {

        // Example with isDNSType false and mode 1: rows (a, t, 3), (b, t, 1), (a, t, 4) become (a,
        // t, 7) and (b, t, 1).
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDnsName()
                        .equals(allForm.get(j).getDnsName())
                        && (!isDNSType
                        || allForm.get(i).getRequestType()
                                .equals(allForm.get(j).getRequestType()))
                        && allForm.get(i).getDateTime()
                                .equals(allForm.get(j).getDateTime())) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }
        return allForm;
    }

    /**
     * Folds row j into row i and then removes j. Mode 0 leaves i with the larger pps and mode 1
     * with the sum. Any other mode changes nothing and keeps both rows.
     */
    private void dealWithSame(List<DnsCacheForm> allForm, int netMode, int i,
            int j) {
        if (netMode == 0) {
            if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
                allForm.get(i).setPps(allForm.get(i).getPps());
            } else {
                allForm.get(i).setPps(allForm.get(j).getPps());
            }
            allForm.remove(j);
        } else if (netMode == 1) {
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.remove(j);
        }
    }

    /**
     * Flattens every map entry into one list and sums rows that share a key, so equal names and
     * times reported under different map keys become one row.
     */
    private List<DnsCacheForm> getCacheForm(
            Map<String, List<DnsCacheForm>> inputMap) {
        List<DnsCacheForm> formList = new ArrayList<>();
        for (Entry<String, List<DnsCacheForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }

        formList = getDistinctForm(formList, 1);

        return formList;
    }

    /**
     * Every key seen in the rows gets a zero-pps row for each slot between the earliest and latest
     * row time where it has none. Empty input leaves minTime and maxTime at 0, which gives one
     * empty slot and adds no rows.
     */
    private List<DnsCacheForm> getAllTimeData(List<DnsCacheForm> dnsCacheFormList, long startTime, long endTime) {
        // startTime only chooses the slot length, while the axis itself runs from the earliest to
        // the latest row time.
        startTime = AnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSlot(startTime, endTime);// 获取时间片

        List<String> dnsNameList = new ArrayList<>();// 名称list

        // 获取最大值和最小值
        Long minTime = 0L;
        Long maxTime = 0L;
        for (int i = 0; i < dnsCacheFormList.size(); i++) {
            DnsCacheForm form = dnsCacheFormList.get(i);
            if (i == 0) {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            } else {
                if (form.getDateTime() < minTime) {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime) {
                    maxTime = form.getDateTime();
                }
            }
            getDnsNameList(form, dnsNameList);
        }

        // 将时间相同的数据放在同个list里
        Map<Long, List<DnsCacheForm>> map = new HashMap<>();

        // Example with slot 3600, a row for a at 0 and one for b at 7200: slots 0, 3600 and 7200
        // are built, a gets zero rows at 3600 and 7200, and b at 0 and 3600. A row whose time is
        // not minTime plus a whole number of slots joins no slot, so its key still gets a zero row
        // in every slot.
        for (long i = minTime; i <= maxTime; i += timeSlot) {
            List<DnsCacheForm> tmpList = new ArrayList<>();
            for (DnsCacheForm form : dnsCacheFormList) {
                if (form.getDateTime().equals(i)) {
                    tmpList.add(form);
                }
            }
            map.put(i, tmpList);
        }

        for (Entry<Long, List<DnsCacheForm>> entry : map.entrySet()) {
            // Zero rows are appended to dnsCacheFormList, not to the slot lists built above.
            getDnsCacheFormListData(entry, dnsNameList, dnsCacheFormList);
        }

        return dnsCacheFormList;

    }

    /**
     * Slot length in seconds: 3600 for LESS_THAN_SEVEN_DAYS, 86400 for MORE_THAN_SEVEN_DAYS and
     * 300 for any other span type. getTimeSpanType receives the end time before the start time.
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot;
        int type = AnalysisUtil.getTimeSpanType(endTime, startTime);

        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue()) {
            timeSlot = 3600L;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS.intValue()) {
            timeSlot = 86400L;
        } else {
            timeSlot = 300L;
        }
        return timeSlot;
    }

    /**
     * Adds the row's key to dnsNameList unless it is already there, keeping first-seen order. The
     * key has the same form the gap filler splits apart later.
     */
    private void getDnsNameList(DnsCacheForm form, List<String> dnsNameList) {
        boolean hasData = false;
        for (int j = 0; j < dnsNameList.size(); j++) {
            if (isDNSType) {// 区分type
                if ((form.getDnsName() + "-" + form.getRequestType())
                        .equals(dnsNameList.get(j))) {
                    hasData = true;
                    break;
                }
            } else {
                if (form.getDnsName().equals(dnsNameList.get(j))) {
                    hasData = true;
                    break;
                }
            }
        }
        if (!hasData) {
            if (isDNSType) {
                dnsNameList.add(form.getDnsName() + "-" + form.getRequestType());
            } else {
                dnsNameList.add(form.getDnsName());
            }
        }
    }

    /**
     * For one slot, adds a zero-pps row at that slot's time for each key that has no row in the
     * slot.
     */
    private void getDnsCacheFormListData(Entry<Long, List<DnsCacheForm>> entry,
            List<String> dnsNameList, List<DnsCacheForm> dnsCacheFormList) {
        for (int i = 0; i < dnsNameList.size(); i++) {
            boolean hasData = false;
            for (DnsCacheForm form : entry.getValue()) {
                if (isDNSType) {// 流量区分type
                    if ((form.getDnsName() + "-" + form.getRequestType())
                            .equals(dnsNameList.get(i))) {// 找到同样的时间同样的名称
                        hasData = true;
                        break;
                    }
                } else {
                    if (form.getDnsName().equals(dnsNameList.get(i))) {// 找到同样的时间同样的名称
                        hasData = true;
                        break;
                    }
                }
            }
            if (!hasData) { // 该条Form不存在
                DnsCacheForm form = new DnsCacheForm();
                form.setDateTime(entry.getKey());
                if (isDNSType) {
                    // 名称本身可能含有 '-'，类型位于最后一个 '-' 之后
                    int separator = dnsNameList.get(i).lastIndexOf("-");
                    // Example: the key "a-b-c" gives the name "a-b" and the request type "c".
                    form.setDnsName(dnsNameList.get(i).substring(0, separator));
                    form.setRequestType(dnsNameList.get(i).substring(separator + 1));
                } else {
                    form.setDnsName(dnsNameList.get(i));
                }
                form.setPps(0L);
                dnsCacheFormList.add(form);
            }
        }
    }
}
