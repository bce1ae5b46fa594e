/*
 * Builds the rows of an inbound traffic distribution report: one row per protocol (TCP, UDP, ICMP,
 * OTHER), each with its flow and its percentage share, for one device, all clean devices or all
 * detect devices. The report engine calls prepareData first. It reads the query into a
 * DataStatConditionForm, checks device and zone authority, fetches per-protocol flow forms from
 * each device's collector through IDataStatService, and reduces them with getFluxDisList into
 * dataList. fetchData and getAllCount only read, sort and page that dataList, so they reflect the
 * last prepareData run on this instance. For detect devices, raw per-time records are first merged
 * per defend group, and a copy of the final rows is kept per session in
 * TransmitFluxDistributeData.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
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
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class InFluxDistributeDataSet extends IJavaDataSource {
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux", AticConstants.ATIC_REPORT_FLOW_LOG_ID);

    /**
     * Filled by prepareData and read by fetchData and getAllCount. It is replaced on each run.
     */
    private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();

    /**
     * Looked up again through AnalysisUtil.getDataStatService() right before each collector call,
     * so its earlier value is never relied on.
     */
    private IDataStatService dataStatService;

    /**
     * Sorts the given list in place by the bean property named sortField, using BeanComparator,
     * and returns the same list object. Only the exact string "DESC" reverses the order; any other
     * sortType sorts ascending, and a null sortType throws NullPointerException.
     */
    public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType) throws IllegalArgumentException {
        Comparator<FluxDistribute> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<FluxDistribute> orderedList = null;

        // Sorting works on dataList itself, so the chosen order stays in place for later calls,
        // including calls with no sortList.
        if (null != sortList) {
            orderedList = this.sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Both zero means no paging: the whole ordered list is returned, and it is dataList itself
        // rather than a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<FluxDistribute> list = new ArrayList<FluxDistribute>();

        // Pages are 1-based. Example: with 10 rows, page 2 and size 5 give start 5 and end 10, so
        // rows 5 to 9. A start past the end gives an empty page, so page 3 of that list is empty.
        int startIndex = (int)((pageIndex - 1) * pageSize);
        // pageIndex 0 with a nonzero pageSize gives a negative start, so the page is empty.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            return list;
        }

        int endIndex = (int)(pageIndex * pageSize);
        // An end past the list is clamped to the size. Example: 7 rows, page 2, size 5 gives end
        // 10, clamped to 7, so rows 5 and 6.
        if (endIndex < 0 || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        if (!orderedList.isEmpty()) {
            // The sublist is copied into a new list, so callers do not hold a view backed by
            // dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {

        // Counts all rows of the last prepareData run, independent of any paging.
        return dataList.size();
    }

    /**
     * Always returns 0; its real result is the new dataList and the session copy. Failed authority
     * checks, an empty zone list and any exception other than LegoCheckedException all leave
     * dataList empty. A LegoCheckedException, such as the collector checks in
     * getSingleDeviceInFlowDis throw, clears dataList and is rethrown to the caller.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<FlowDistributeForm> flowDistributeFormList;

        try {
            // Old rows and the session copy are cleared first, so any early return below leaves no
            // stale data behind.
            dataList = new ArrayList<FluxDistribute>();
            TransmitFluxDistributeData.getInstance().removeInFluxData(sessionId);
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);
            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // When the query filters by zone id or zone IP, carries a session id and its zone id
            // list is empty, there is nothing to report.
            if (!isQueryDevice(datastatConditionForm) && null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            flowDistributeFormList = new java.util.ArrayList<FlowDistributeForm>();
            // A positive device id selects exactly one device; zero or negative ids select a set
            // of devices handled by getMultiDeviceInFlowDis.
            if (datastatConditionForm.getDeviceId() > 0) {
                flowDistributeFormList = this.getSingleDeviceInFlowDis(datastatConditionForm);
            } else {
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                flowDistributeFormList = this.getMultiDeviceInFlowDis(currentLogUserId, datastatConditionForm);
            }
            dataList = getFluxDisList(flowDistributeFormList);
            // The session store gets its own copy, so a later in-place sort of dataList by
            // fetchData does not reorder it.
            TransmitFluxDistributeData.getInstance().addInFluxDataList(new ArrayList<FluxDistribute>(dataList), sessionId);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other failure is only logged, and both the rows and the session copy are
            // dropped.
            this.dataList.clear();
            TransmitFluxDistributeData.getInstance().removeInFluxData(sessionId);
            logger.error("InFluxDistributeDataSet prepareData happened exception !", e);
        }

        return 0;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Supplies the logo and name parameters for the report, taken from the query through
        // AnalysisUtil.
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /** get a collect of DataStatConditionForm object
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        String deviceId;
        List<JsonValueItem> jsonValueItemList = null;

        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Each query key is expected to carry at least one JsonValueItem; get(0) on an empty list
        // throws, and prepareData's generic catch logs it.
        deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        String zoneId = null;
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
        // A zone value of "0" means no zone filter, so zoneId stays unset and isQueryDevice can
        // still return true.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }

        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItemList.get(0).getValue());
        // unit must be an integer string; otherwise NumberFormatException reaches prepareData's
        // generic catch.
        datastatConditionForm.setUnit(Integer.parseInt(unit));

        datastatConditionForm.setIsClean(1);

        Boolean isQueryDevice = isQueryDevice(datastatConditionForm);
        // isQueryDevice false with zoneId null leaves only zoneIp set, so zone security conditions
        // are added only for a zone IP given without a zone id.
        if (!isQueryDevice && null == datastatConditionForm.getZoneId()) {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * True only when neither a zone id nor a zone IP was set, meaning the query is by device
     * alone.
     */
    private Boolean isQueryDevice(DataStatConditionForm datastatConditionForm) {
        Boolean isQueryDevice = false;
        if (null == datastatConditionForm.getZoneId() && null == datastatConditionForm.getZoneIp()) {
            isQueryDevice = true;
        }
        return isQueryDevice;
    }

    /** get single flow distribution when query paras' deviceId > 0
     * @param datastatConditionForm
     */
    private List<FlowDistributeForm> getSingleDeviceInFlowDis(DataStatConditionForm datastatConditionForm) {
        // Returns an empty list when the device is missing, has no IP, or its collector call
        // fails. A missing or offline collector instead throws LegoCheckedException, which
        // prepareData rethrows.
        List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();

        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // The form carries the device IP to the collector query below.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());

            //Get corresponding collector's IP
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // The collector is found from the device's moId. Without one the query cannot run, so
            // it fails with an error rather than returning no rows.
            Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

            if (null == collectorId) {
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            // Collector status 2 is treated as offline, as the log text says, and stops the query
            // with its own error code.
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId +
                        ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }

            //getFlowDis rmi info from collector
            dataStatService = AnalysisUtil.getDataStatService();

            try {
                // The collector is addressed by its IP. A failure here is only logged, which
                // leaves formList empty.
                formList = dataStatService.getFlowDis(datastatConditionForm, collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
            }
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
        }

        return formList;
    }

    /**
     * get multiple flow distribution when query paras' deviceId <= 0
     * @param currentLogUserId
     * @param datastatConditionForm
     */
    private List<FlowDistributeForm> getMultiDeviceInFlowDis(Long currentLogUserId, DataStatConditionForm datastatConditionForm) {
        List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
        List<AticDevice> firewallList = null;

        // A null device list or a null collector map ends with an empty list instead of an error.
        firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        if (null == firewallList) {
            logger.error("AllCleanDevice or allDetectDevice are null, error code: 570502");
            return formList;
        }

        // Devices are grouped by the id of their collector, so one collector call covers all of
        // its devices.
        Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        if (null == collectDevMap) {
            logger.info("CollectDevMap is null, devices no associated Collector!");
            return formList;
        }

        // Device id -2 selects the detect devices; any other non-positive id goes to the clean
        // devices path.
        if (-2 == datastatConditionForm.getDeviceId()) {
            //get all detect in flow distribution form list
            formList = this.getAllDetectFlowDis(collectDevMap, datastatConditionForm);
        } else {
            //get all clean in flow distribution form list
            formList = this.getAllCleanFlowDis(collectDevMap, datastatConditionForm);
        }

        return formList;
    }

    /**
     * get flow distribution of all clean devices
     * @param collectDevMap
     * @param datastatConditionForm
     */
    private List<FlowDistributeForm> getAllCleanFlowDis(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        // Asks each collector in turn for the flow forms of its own devices and concatenates the
        // results. Collectors that cannot be found are skipped, and a failed call adds nothing.
        List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            //get a single collector devices ip list
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice firewall : entry.getValue()) {
                deviceIpList.add(firewall.getIpAddress());
            }
            // The shared condition form is overwritten for each collector before its call, so the
            // calls must stay sequential. After the loop it holds the last collector's IP list.
            datastatConditionForm.setDeviceIpList(deviceIpList);

            List<FlowDistributeForm> tempFormList = new ArrayList<FlowDistributeForm>();
            dataStatService = AnalysisUtil.getDataStatService();
            try {
                tempFormList = dataStatService.getFlowDis(datastatConditionForm, collector.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }

            if (null != tempFormList) {
                formList.addAll(tempFormList);
            }

        }
        return formList;
    }

    /**
     * get flow distribution of all detect devices, merged per defend group
     * @param collectDevMap
     * @param datastatConditionForm
     */
    private List<FlowDistributeForm> getAllDetectFlowDis(Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        // Keyed by device IP. These are raw per-time forms, merged and reduced later in
        // getAllDetectFormList.
        Map<String, List<FlowDistributeForm>> flowDisFormMap = new HashMap<String, List<FlowDistributeForm>>();

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            //get a single collector devices ip list
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice firewall : entry.getValue()) {
                deviceIpList.add(firewall.getIpAddress());
            }

            datastatConditionForm.setDeviceIpList(deviceIpList);

            Map<String, List<FlowDistributeForm>> tempFormMap = new HashMap<String, List<FlowDistributeForm>>();
            dataStatService = AnalysisUtil.getDataStatService();
            try {
                tempFormMap = dataStatService.getAllDetectFlowDis(datastatConditionForm, collector.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }

            if (null != tempFormMap) {
                // With putAll, an IP key returned by two collectors keeps only the forms from the
                // collector visited later in map iteration order.
                flowDisFormMap.putAll(tempFormMap);
            }
        }

        List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
        if (null != flowDisFormMap && !flowDisFormMap.isEmpty()) {
            // Start and end time are passed on so that getFlowForm can scale the totals by the
            // time range.
            formList = getAllDetectFormList(flowDisFormMap, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
        }

        return formList;
    }

    /**
     * Groups the per-IP forms by defend group. Each group's device ids are resolved to formatted
     * IPs, their forms are merged by the group's detect mode, and the result is reduced to four
     * protocol forms. Each IP is removed from the map once taken, so a device listed in two groups
     * counts only in the first. IPs still in the map at the end are reduced on their own.
     */
    private List<FlowDistributeForm> getAllDetectFormList(Map<String, List<FlowDistributeForm>> flowDisFormMap, Long start, Long end) {
        List<FlowDistributeForm> distinctFormList = new ArrayList<FlowDistributeForm>();
        //get all device defend group
        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();

        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<FlowDistributeForm> listForm = new ArrayList<FlowDistributeForm>();
            if (null == dgForm.getDevices() || "".equals(dgForm.getDevices())) {
                continue;
            }

            // The devices string is a comma-separated list of numeric device ids. A non-numeric
            // entry throws NumberFormatException, which prepareData catches.
            String[] devIds = dgForm.getDevices().split(",");
            for (String devId : devIds) {

                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if (null != firewall) {
                    String devIp = firewall.getIpAddress();
                    // The IP is normalised with formatIpAddress before the lookup, and the map
                    // keys from the collectors are compared against this formatted form.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if (flowDisFormMap.containsKey(devIp)) {
                        listForm.addAll(flowDisFormMap.get(devIp));
                        flowDisFormMap.remove(devIp);
                    }
                }
            }

            if (!listForm.isEmpty()) {
                List<FlowDistributeForm> formList = getDistinctForm(listForm, dgForm.getDetectMode());
                distinctFormList.addAll(getFlowForm(formList, start, end));
            }
        }
        //devices that are not in any defend group

        for (Map.Entry<String, List<FlowDistributeForm>> entry : flowDisFormMap.entrySet()) {
            // Each leftover IP becomes its own set of four protocol forms; getFluxDisList later
            // sums them by protocol together with the group results.
            distinctFormList.addAll(getFlowForm(entry.getValue(), start, end));
        }
        return distinctFormList;
    }

    /**
     * Sums the four protocol fields over all forms and divides each total by AnalysisUtil.getGra
     * for the time range. It returns one form per protocol, with codes 1 TCP, 2 UDP, 3 ICMP and 4
     * other, the same codes getFluxDisList switches on. Example: TCP values 300 and 300 with a gra
     * of 60 give a TCP flow of 10.0.
     */
    private List<FlowDistributeForm> getFlowForm(List<FlowDistributeForm> formList, Long start, Long end) {
        double tcpFlow = 0;
        double udpFlow = 0;
        double icmpFlow = 0;
        double otherFlow = 0;

        for (FlowDistributeForm tempForm : formList) {
            tcpFlow += tempForm.getTcpFlow();
            udpFlow += tempForm.getUdpFlow();
            icmpFlow += tempForm.getIcmpFlow();
            otherFlow += tempForm.getOtherFlow();
        }

        FlowDistributeForm tcpFlowForm = new FlowDistributeForm();
        FlowDistributeForm udpFlowForm = new FlowDistributeForm();
        FlowDistributeForm icmpFlowForm = new FlowDistributeForm();
        FlowDistributeForm otherFlowForm = new FlowDistributeForm();

        List<FlowDistributeForm> flowFormList = new ArrayList<FlowDistributeForm>();

        int gra = AnalysisUtil.getGra(start, end);

        tcpFlowForm.setProtocol(1);
        tcpFlowForm.setFlow(tcpFlow / gra);
        flowFormList.add(tcpFlowForm);

        udpFlowForm.setProtocol(2);
        udpFlowForm.setFlow(udpFlow / gra);
        flowFormList.add(udpFlowForm);

        icmpFlowForm.setProtocol(3);
        icmpFlowForm.setFlow(icmpFlow / gra);
        flowFormList.add(icmpFlowForm);

        otherFlowForm.setProtocol(4);
        otherFlowForm.setFlow(otherFlow / gra);
        flowFormList.add(otherFlowForm);

        return flowFormList;
    }

    /**
     * Detect mode 0 goes to processRedunData and mode 1 to processBalanData. Any other mode
     * returns an empty list, which drops that group's data.
     */
    private List<FlowDistributeForm> getDistinctForm(List<FlowDistributeForm> listForm, int detectMode) {
        if (detectMode == 0) {
            return this.processRedunData(listForm);
        } else if (detectMode == 1) {
            return this.processBalanData(listForm);
        } else {
            return new ArrayList<FlowDistributeForm>();
        }
    }

    /**
     * Merges forms that share a logTime by summing each protocol field, giving one form per
     * distinct time. The sort by logTime with FluxDisComparator puts equal times next to each
     * other, and it reorders the caller's list in place.
     */
    private List<FlowDistributeForm> processBalanData(List<FlowDistributeForm> listForm) {
        List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
        Collections.sort(listForm, new FluxDisComparator("logTime"));
        ListIterator<FlowDistributeForm> iter = listForm.listIterator();
        // endIndex is the index of the last form taken into the current run, and startIndex marks
        // where that run began.
        int endIndex = 0;
        while (iter.hasNext()) {
            FlowDistributeForm tempForm = new FlowDistributeForm();
            boolean isEqual;
            FlowDistributeForm first = iter.next();
            int startIndex = endIndex;
            // A single form left at the end of the list is added as it is rather than copied.
            if (!iter.hasNext()) {
                result.add(first);
                break;
            }
            while (iter.hasNext()) {
                // Example: times t1, t1, t2. The second t1 extends the run to endIndex 1, then t2
                // ends it, and forms 0 and 1 are summed. t2 starts the next run, where it is the
                // last form, so it is added unchanged.
                isEqual = iter.next().getLogTime().equals((first.getLogTime()));
                if (isEqual) {
                    endIndex++;
                    if (!iter.hasNext()) {
                        // The run reaches the end of the list, so the sublist goes up to and
                        // including the last form.
                        List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex + 1);
                        long tcpFlow = 0, udpFlow = 0, icmpFlow = 0, otherFlow = 0;
                        for (FlowDistributeForm form : subList) {
                            tcpFlow += form.getTcpFlow();
                            udpFlow += form.getUdpFlow();
                            icmpFlow += form.getIcmpFlow();
                            otherFlow += form.getOtherFlow();
                        }

                        tempForm.setLogTime(subList.get(0).getLogTime());
                        tempForm.setTcpFlow(tcpFlow);
                        tempForm.setUdpFlow(udpFlow);
                        tempForm.setIcmpFlow(icmpFlow);
                        tempForm.setOtherFlow(otherFlow);
                        result.add(tempForm);
                        break;
                    }
                } else {
                    List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex + 1);
                    long tcpFlow = 0, udpFlow = 0, icmpFlow = 0, otherFlow = 0;
                    for (FlowDistributeForm form : subList) {
                        tcpFlow += form.getTcpFlow();
                        udpFlow += form.getUdpFlow();
                        icmpFlow += form.getIcmpFlow();
                        otherFlow += form.getOtherFlow();
                    }
                    tempForm.setLogTime(subList.get(0).getLogTime());
                    tempForm.setTcpFlow(tcpFlow);
                    tempForm.setUdpFlow(udpFlow);
                    tempForm.setIcmpFlow(icmpFlow);
                    tempForm.setOtherFlow(otherFlow);
                    result.add(tempForm);
                    endIndex++;
                    // previousIndex is the index of the form that broke the run. Restarting the
                    // iterator there makes next() return that form as the first of the next run,
                    // and endIndex was already advanced to match it.
                    iter = listForm.listIterator(iter.previousIndex());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Groups forms by logTime in the same way as processBalanData. Instead of summing, each
     * protocol field takes its value from the first form after the run is sorted by that field
     * with FluxDisComparator. The sorts act on a sublist view, so they reorder that run inside the
     * caller's list.
     */
    private List<FlowDistributeForm> processRedunData(List<FlowDistributeForm> listForm) {
        List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
        Collections.sort(listForm, new FluxDisComparator("logTime"));
        ListIterator<FlowDistributeForm> iter = listForm.listIterator();
        int endIndex = 0;
        while (iter.hasNext()) {
            FlowDistributeForm tempForm = new FlowDistributeForm();
            boolean isEqual;
            FlowDistributeForm first = iter.next();
            int startIndex = endIndex;
            if (!iter.hasNext()) {
                result.add(first);
                break;
            }
            while (iter.hasNext()) {
                isEqual = iter.next().getLogTime().equals((first.getLogTime()));
                if (isEqual) {
                    endIndex++;
                    if (!iter.hasNext()) {
                        List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex + 1);
                        tempForm.setLogTime(subList.get(0).getLogTime());
                        Collections.sort(subList, new FluxDisComparator("tcpFlow"));
                        tempForm.setTcpFlow(subList.get(0).getTcpFlow());
                        Collections.sort(subList, new FluxDisComparator("udpFlow"));
                        tempForm.setUdpFlow(subList.get(0).getUdpFlow());
                        Collections.sort(subList, new FluxDisComparator("icmpFlow"));
                        tempForm.setIcmpFlow(subList.get(0).getIcmpFlow());
                        Collections.sort(subList, new FluxDisComparator("otherFlow"));
                        tempForm.setOtherFlow(subList.get(0).getOtherFlow());
                        result.add(tempForm);
                        break;
                    }
                } else {
                    List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex + 1);
                    tempForm.setLogTime(subList.get(0).getLogTime());
                    Collections.sort(subList, new FluxDisComparator("tcpFlow"));
                    tempForm.setTcpFlow(subList.get(0).getTcpFlow());
                    Collections.sort(subList, new FluxDisComparator("udpFlow"));
                    tempForm.setUdpFlow(subList.get(0).getUdpFlow());
                    Collections.sort(subList, new FluxDisComparator("icmpFlow"));
                    tempForm.setIcmpFlow(subList.get(0).getIcmpFlow());
                    Collections.sort(subList, new FluxDisComparator("otherFlow"));
                    tempForm.setOtherFlow(subList.get(0).getOtherFlow());
                    result.add(tempForm);
                    endIndex++;
                    iter = listForm.listIterator(iter.previousIndex());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Adds up the flow of every form by protocol code, rounds each total to a whole number, and
     * turns the totals into four rows, each with its share of the rounded total. Forms with codes
     * other than 1 to 4 are ignored.
     */
    private List<FluxDistribute> getFluxDisList(List<FlowDistributeForm> flowDisFormList) {
        List<FluxDistribute> fluxDisList = new ArrayList<FluxDistribute>();
        if (null != flowDisFormList && !flowDisFormList.isEmpty()) {
            FluxDistribute tcp = new FluxDistribute();
            FluxDistribute udp = new FluxDistribute();
            FluxDistribute icmp = new FluxDistribute();
            FluxDistribute other = new FluxDistribute();

            double initTcpFlow = 0, initUdpFlow = 0, initIcmpFlow = 0, initOtherFlow = 0, flow = 0;
            for (FlowDistributeForm flowForm : flowDisFormList) {
                Integer protocol = flowForm.getProtocol();
                flow = flowForm.getFlow();
                switch (protocol) {
                    case 1:
                        initTcpFlow += flow;
                        break;
                    case 2:
                        initUdpFlow += flow;
                        break;
                    case 3:
                        initIcmpFlow += flow;
                        break;
                    case 4:
                        initOtherFlow += flow;
                        break;
                    default:
                        break;
                }
            }

            long tcpFlow = Math.round(initTcpFlow);
            long udpFlow = Math.round(initUdpFlow);
            long icmpFlow = Math.round(initIcmpFlow);
            long otherFlow = Math.round(initOtherFlow);
            long totalFlow = tcpFlow + udpFlow + icmpFlow + otherFlow;

            // With no input forms, or with no flow at all, the report gets no rows instead of four
            // zero rows with undefined percentages.
            if (0 == totalFlow) {
                return fluxDisList;
            }
            // Multiplying by 1.0 makes the division floating point; long division would give 0 for
            // any share below the total.
            double base = 1.0;

            tcp.setProtocolType("TCP");
            tcp.setFlow(tcpFlow);
            // Example: TCP 30 and UDP 10 of a total of 40 give 75.0 and 25.0. Three equal shares
            // give 33.3 each, so the percents need not add up to exactly 100.
            tcp.setPercent(formatPercent(tcpFlow * base / totalFlow));
            fluxDisList.add(tcp);


            udp.setProtocolType("UDP");
            udp.setFlow(udpFlow);
            udp.setPercent(formatPercent(udpFlow * base / totalFlow));
            fluxDisList.add(udp);

            icmp.setProtocolType("ICMP");
            icmp.setFlow(icmpFlow);
            icmp.setPercent(formatPercent(icmpFlow * base / totalFlow));
            fluxDisList.add(icmp);

            other.setProtocolType("OTHER");
            other.setFlow(otherFlow);
            other.setPercent(formatPercent(otherFlow * base / totalFlow));
            fluxDisList.add(other);
        }
        return fluxDisList;
    }

    /**
     * Turns a fraction into a percentage rounded to one decimal: 0.12345 becomes round(123.45) =
     * 123, which is then divided to 12.3.
     */
    private double formatPercent(double percent) {
        long tmp = Math.round(percent * 1000);
        double base = 10.0;
        return tmp / base;
    }
}
