/*
 * Builds a report dataset that ranks security zones by how many attacks were counted against them.
 * prepareData turns the query condition into a DataStatConditionForm and checks device and zone
 * authority. It then asks collectors through the data-stat service for per-device zone counts, for
 * a single device, for all devices, or for detect devices with redundant pairs split into
 * work-time windows. Counts are merged by zone id, sorted by count descending with ties broken by
 * ascending zone id, cut to top N, and turned into named rows in dataList. fetchData and
 * getAllCount only read dataList, so prepareData has to run before them.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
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

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * Java data source for the report engine: prepareData fills the rows, and the paging and count
 * callbacks serve them.
 */
public class ZoneAttackCountTopNDataSet extends IJavaDataSource {

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Rows from the last prepareData run; it is replaced on success and cleared when a query
     * throws. fetchData may reorder it in place.
     */
    private List<ZoneAttackCountTopN> dataList = new ArrayList<ZoneAttackCountTopN>();
    /**
     * Service handle that is fetched again before each collector query and shared by the query
     * helpers.
     */
    private IDataStatService dataStatService;

    /**
     * BeanComparator reads the named property from each row through its getter. The list passed in
     * is sorted in place and the same instance is returned.
     */
    public List<ZoneAttackCountTopN> sortListByField(List<ZoneAttackCountTopN> beSortedList, String sortField,
            String sortType) throws IllegalArgumentException {
        @SuppressWarnings("unchecked")
        Comparator<ZoneAttackCountTopN> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive "DESC" reverses the order; any other value, such as
        // "desc", sorts ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, final String dataSourceId,
            final long sessionId) {
        List<ZoneAttackCountTopN> orderedList = null;
        // Sorting works directly on dataList, so the new order stays for later calls that pass no
        // OrderInfo.
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // if both pageIndex and pageSize is 0 ,return all data
        // else return the data list by page
        if ((pageIndex == 0) && (pageSize == 0)) {
            return orderedList;
        } else {
            List<ZoneAttackCountTopN> list = new ArrayList<ZoneAttackCountTopN>();
            // pageIndex counts from 1, e.g. pageIndex 2 with pageSize 10 covers rows 10 to 19. A
            // start outside the list gives an empty page.
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if (startIndex < 0 || startIndex >= orderedList.size()) {
                return list;
            }
            // endIndex is exclusive and is clamped to the list size; with 15 rows, pageIndex 2 and
            // pageSize 10 give end 20, clamped to 15, so rows 10 to 14 are returned. A negative
            // value from the int cast is clamped the same way.
            int endIndex = (int) (pageIndex * pageSize);
            if (endIndex < 0 || endIndex >= orderedList.size()) {
                endIndex = orderedList.size();
            }
            // An empty list has no valid start, so subList must not be reached.
            if (!orderedList.isEmpty()) {
                list.addAll(orderedList.subList(startIndex, endIndex));
                return list;
            }
            return list;

        }
    }

    /**
     * Reports the size of the whole prepared list, not of a page, so the engine can work out the
     * page count.
     */
    public long getAllCount(final String dataSourceId, final long sessionId) {
        return dataList.size();
    }

    public Map<String, List<String>> getPrepareParasMap(final String reportId, final String dataSourceId,
            final Map<?, ?> queryCond, final long sessionId) {
        // get logo and title parameters map
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Always returns 0; the result is left in dataList, and device, collector or authority
     * failures surface as LegoCheckedException.
     */
    public int prepareData(final String reportId, final String dataSourceId, final Map<?, ?> queryCond,
            final long sessionId) {
        logger.info("start ZoneAttackCountTopNDataSet prepareData");
        List<ZoneAttackCountTopNForm> zoneTopNFormList = new ArrayList<ZoneAttackCountTopNForm>();
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        try {
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // The form must be filled first, because the authority checks and the branch below
            // read its device id, zone list and session.
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);
            if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){
                return 0;
            }
            if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
                return 0;
            }
            // A session with an empty zone list has no zones the user may see, so no collector is
            // queried.
            if((null != datastatConditionForm.getSessionId()) && (datastatConditionForm.getZoneIdList().isEmpty())){
                return 0;
            }
            // Query a single device data
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorForm = this.getSingleDeviceData(datastatConditionForm);
            } else {
                // query every group device data
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                if (null == firewallList) {
                    return 0;
                }
                if(-2l == datastatConditionForm.getDeviceId()){
                    allCollectorForm = this.getAllDetectDeviceDate(firewallList, datastatConditionForm);
                }else{
                    allCollectorForm = this.getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }
            }

            // The collector results are keyed by device IP; getTopNForm flattens them across
            // devices before ranking.
            zoneTopNFormList = this.getTopNForm(allCollectorForm, datastatConditionForm.getTopn());
            dataList = this.getZoneAttackFormDate(zoneTopNFormList,queryCond);
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("ZoneAttackCountTopNDataSet prepareData() unknow exception", e);
        }
        logger.info("end ZoneAttackCountTopNDataSet prepareData");
        return 0;
    }
    /**
     * Keeps the ranked order and makes one row per form. When the zone is not found or has an
     * empty description, the name is the localized unknown-zone text followed by the id, e.g. the
     * text plus "7" for zone 7.
     */
    private List<ZoneAttackCountTopN> getZoneAttackFormDate(List<ZoneAttackCountTopNForm> zoneTopNFormList, Map<?, ?> queryCond){
        List<ZoneAttackCountTopN>   returnDataList = new ArrayList<ZoneAttackCountTopN>();
        IZoneService zoneService = BisUtil.getZoneService();
        Locale locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);
        for(int i = 0; i < zoneTopNFormList.size(); i++){
            ZoneAttackCountTopN data = new ZoneAttackCountTopN();
            data.setAttackTimes(zoneTopNFormList.get(i).getAttackTimes());
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            if(null != zoneForm && !"".equals(zoneForm.getZoneDesc())){
                data.setZoneName(zoneForm.getZoneDesc());
            } else{
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale) + zoneTopNFormList.get(i).getZoneId());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            returnDataList.add(data);
        }
        return returnDataList;
    }
    /**
     * get data of detect devices, querying redundant devices per work time
     *
     * @param firewallList List<AticDevice>
     * @param datastatConditionForm DataStatConditionForm
     * @return Map<String, List<ZoneAttackCountTopNForm>>
     */
    private Map<String, List<ZoneAttackCountTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm){
        // Devices that are not redundant go through the normal per-collector query. Each redundant
        // group is queried window by window, with one device IP and that window's start and end
        // time.
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        
        // 获取采集机RMI服务的的接口
        dataStatService = AnalysisUtil.getDataStatService();
        Map<Long, List<RedunDeviceForm>> redunMap = AnalysisUtil.getRedunFirewallInfoList(firewallList);
        List<AticDevice> redunFirewallList = AnalysisUtil.getRedunFirewallList(redunMap);
        if(null != redunFirewallList && !redunFirewallList.isEmpty()){
            // This removes entries from the caller's list, so devices queried per work time
            // below are not queried here as well.
            firewallList.removeAll(redunFirewallList);
        }
        if(null != firewallList && ! firewallList.isEmpty()){
            allCollectorForm.putAll(this.getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        List<DeviceWorkTimeForm> workTimeList ;
        // Each window of a group is queried on the collector that served the device during that
        // window.
        for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            workTimeList = AnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            for(DeviceWorkTimeForm form:workTimeList){
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                // These setters overwrite the shared condition form, so after the loop it holds
                // the last window's IP and times.
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                Map<String, List<ZoneAttackCountTopNForm>>  tempFormMap = new HashMap<String, List<ZoneAttackCountTopNForm>>();
                try {
                    tempFormMap = dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                            form.getCollectorIp());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector," +
                            "collectorIp = " + form.getCollectorIp(), e);
                }
                if(null == tempFormMap || tempFormMap.isEmpty()){
                    continue;
                }
                // When the device IP already has counts, only that device's list from the response
                // is appended, so the same zone may appear twice and is summed later in
                // getTopNForm. Otherwise every key in the response is added.
                if(allCollectorForm.containsKey(form.getDeviceIp())){
                    allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    continue;
                }else{
                    allCollectorForm.putAll(tempFormMap);
                }
            }
        }
        return allCollectorForm;
    }
    /**
     * get IpForm of a single device
     *
     * @param datastatConditionForm DataStatConditionForm
     * @return Map<String, List<ZoneAttackCountTopNForm>>
     */

    private Map<String, List<ZoneAttackCountTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Unlike the multi-device paths, every failure here (unknown device, no bound collector,
        // offline collector, failed call) throws a LegoCheckedException with an error code instead
        // of being skipped.
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        // get the firewall form
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP on the form tells the collector which device's counts to return.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // get the collector id bound to the device
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        // get the collector info from RMI
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

        // check the collector status
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // status 2 means the collector is offline
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }

        // 获取采集机RMI服务的的接口
        dataStatService = AnalysisUtil.getDataStatService();
        // A failed call is reported with the same code as an offline collector.
        try {
            allCollectorForm = dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                    collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector," + "collectorId = " + collectorId, e);
            throw new LegoCheckedException(570504L);
        }

        return allCollectorForm;
    }

    /**
     * fill the condition form from the query condition
     *
     * @param queryCond Map<?, ?>
     * @param datastatConditionForm DataStatConditionForm
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {

        // Reads the device combobox, date range and TOPN from the query condition. Each key is
        // read with get(0), so each must hold at least one item, and TOPN must parse as an
        // integer.
        List<JsonValueItem> jsonValueItem = null;

        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // set query time
        // get time picker value
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // set topn
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        // For an integrated report the top-N count comes from ZoneAttackCountTopNTOPN instead,
        // defaulting to 10 when empty.
        String isInteReport= String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond,"isInteReport").get(0).getValue());
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "ZoneAttackCountTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            if(AticUtil.isNull(topn4Inte)){
                topn4Inte="10";
            }
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

        // Adds the session's zone limits to the form, which prepareData's zone authority check and
        // empty-zone check then read.
        AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
    }

    /**
     * get all data from the collector
     *
     * @param firewallList List<AticDevice>
     * @param datastatConditionForm DataStatConditionForm
     * @return Map<String, List<ZoneAttackCountTopNForm>>
     */
    private Map<String, List<ZoneAttackCountTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        // Groups devices by collector id and sends one query per collector with all of its device
        // IPs. A missing collector or a failed call is logged and skipped, so the result may cover
        // only some devices.
        Map<String, List<ZoneAttackCountTopNForm>> allCollectFormData = new HashMap<String, List<ZoneAttackCountTopNForm>>();

        if (null != firewallList && !firewallList.isEmpty()) {
            Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
            // connect RMI service to get collector connection
            for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
                if (null == collectorInfo) {
                    logger.error("no collector exist,collectorId = " + entry.getKey());
                    continue;
                }
                String collectorIp = collectorInfo.getIpAddress();
                // The IP list is reset for each collector so that a previous collector's devices
                // are not sent again.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }

                // 获取采集机RMI服务的的接口
                dataStatService = AnalysisUtil.getDataStatService();
                try {
                    // Maps from different collectors are merged with putAll, so a device IP
                    // returned twice keeps the last list.
                    allCollectFormData.putAll(dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                            collectorIp));
                } catch (Exception e) {
                    logger.error(
                            "rmi service error, Failed to connect to the collector," + "collectorId = " + entry.getKey(),
                            e);
                }
            }
        }

        return allCollectFormData;
    }

    /**
     * @param allCollectorForm Map<String, List<ZoneAttackCountTopNForm>>
     * @param topn int
     * @return List<ZoneAttackCountTopNForm>
     */
    private List<ZoneAttackCountTopNForm> getTopNForm(Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm,
            int topn) {
        // Flattens all devices' lists into one list of forms to rank.
        List<ZoneAttackCountTopNForm> allForm = new ArrayList<ZoneAttackCountTopNForm>();
        for (Map.Entry<String, List<ZoneAttackCountTopNForm>> entry : allCollectorForm.entrySet()) {
            allForm.addAll(entry.getValue());
        }
        // Merges forms with the same zone id by adding the later count into the first one and
        // removing the later one, which changes the collector's form objects. j runs from the end
        // downward, so remove(j) never shifts an index still to be checked; e.g. zone 5 with
        // counts 3 and 4 from two devices becomes one form with 7.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    allForm.get(i).setAttackTimes(allForm.get(i).getAttackTimes() + allForm.get(j).getAttackTimes());
                    allForm.remove(j);
                }
            }
        }

        allForm = this.sortZoneAttackTimeTopNFormListByField(allForm, "attackTimes", "DESC");
        // The tie-break needs the descending sort first, because it only swaps forms that have
        // equal counts.
        this.processData4Order(allForm);

        // Removes from the tail; e.g. 12 forms with topn 10 lose indexes 11 and 10. A topn of 0
        // empties the list.
        if (allForm.size() > topn) {
            for (int i = allForm.size() - 1; i >= topn; i--) {
                allForm.remove(i);
            }
        }

        return allForm;

    }

    /**
     * After the descending sort, forms with equal counts sit next to each other. For each position
     * this pass swaps in any later form with the same count and a lower zone id, so ties end up in
     * ascending id order; e.g. [zone 9:5, zone 3:5] becomes [zone 3:5, zone 9:5].
     */
    private void processData4Order(List<ZoneAttackCountTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if ((orderformList.get(i).getAttackTimes().equals(orderformList.get(j).getAttackTimes()))
                        && orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
                    ZoneAttackCountTopNForm temp = new ZoneAttackCountTopNForm();
                    temp = orderformList.get(i);
                    orderformList.set(i, orderformList.get(j));
                    orderformList.set(j, temp);
                }
            }
        }
    }

    /**
     * sort implement method
     *
     * @param beSortedList List<ZoneAttackCountTopNForm>
     * @param sortField String
     * @param sortType String
     * @return List<ZoneAttackCountTopNForm>
     */

    @SuppressWarnings("unchecked")
    private List<ZoneAttackCountTopNForm> sortZoneAttackTimeTopNFormListByField(
            List<ZoneAttackCountTopNForm> beSortedList, String sortField, String sortType) {
        // Same comparator setup as sortListByField, applied to the collector forms.
        // Collections.sort is stable, so equal counts keep their merge order until
        // processData4Order reorders them.
        Comparator<ZoneAttackCountTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * @return the dataList
     */
    public List<ZoneAttackCountTopN> getDataList() {
        return dataList;
    }

    /**
     * @param dataList the dataList to set
     */
    public void setDataList(List<ZoneAttackCountTopN> dataList) {
        // Replaces the rows that fetchData and getAllCount serve without running prepareData.
        this.dataList = dataList;
    }

}
