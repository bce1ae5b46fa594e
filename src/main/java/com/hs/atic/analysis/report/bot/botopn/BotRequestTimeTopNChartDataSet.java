/*
 * Builds a chart data set of bot request counts over time, limited to the names with the highest
 * totals. prepareData reads the filter from the query conditions and checks device and zone
 * authority. It then fetches rows from one device's collector or from every collector through the
 * remote data statistics service, and merges rows that share a time and name. Names are ranked by
 * their summed count and only the rows of the top N names are kept. Each time slot between the
 * earliest and latest row is then padded with zero-count rows, and the result is left in dataList,
 * which fetchData and getAllCount serve, so prepareData must run before them.
 */
package com.hs.atic.analysis.report.bot.botopn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BotRequestTimeTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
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
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * Report engine data source whose results live in instance fields, so an instance holds the output
 * of its last prepareData call.
 */
public class BotRequestTimeTopNChartDataSet extends IJavaDataSource {
    
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns",
            AticConstants.ATIC_REPORT_DNS_LOG_ID);
    
    /**
     * Chart rows: appended by processBotRequestTimeTopNData, padded by getAllTimeData, cleared
     * when prepareData fails, and read by fetchData and getAllCount.
     */
    private List<BotRequestTimeTopN> dataList = new ArrayList<BotRequestTimeTopN>();
    
    /**
     * Looked up again right before each remote getBotTopN call instead of being fetched once.
     */
    private IDataStatService dataStatService;

    /**
     * Bot id to display name, reloaded by each processFinalDataList run and read only when the
     * query type is "0".
     */
    private Map<Integer, String> zombieIndexName = new HashMap<Integer, String>();
    
    /**
     * Returns the whole prepared list; the page index, page size and sort arguments are not
     * applied.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {

        return dataList;
    }
    
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every row, including the zero-count rows added by the time padding.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return AnalysisUtil.getPrepareParasMap(queryCond);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        logger.info("dnsDefendTopnDataSet start prepareData()");
        List<BotRequestTimeTopNForm> requestTrendFormList = new ArrayList<BotRequestTimeTopNForm>();
        Map<String, List<BotRequestTimeTopNForm>> allCollectorRequestForm = new HashMap<String, List<BotRequestTimeTopNForm>>();
        try {
            // Filled by getConditionForm, this form carries the filter into every remote query and
            // into the later ranking and time-slot steps.
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // 求出界面上选择的条件
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);
            // 鉴权设备id
            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                // When authority is refused the method returns before dataList is touched.
                return 0;
            }
            // 鉴权区域id
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // With a session present but no zones left after the zone check, the user has nothing
            // to see, so the data set stays as it is.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // 判断是获取单个设备的数据还是多个
            if (datastatConditionForm.getDeviceId() > 0) {
                // A positive device id means a single device; collector problems there throw
                // rather than being skipped.
                allCollectorRequestForm = this.getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                // Otherwise all firewalls visible to the current user are used, and a null list
                // ends the run.
                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(
                        datastatConditionForm, currentLogUserId);
                Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
                if (null == firewallList) {
                    return 0;
                }
                // Devices are grouped by collector id so that each collector gets one remote
                // query.
                collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
                allCollectorRequestForm = this.getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
            }
            // For device id -2, rows are merged within each defend group using that group's detect
            // mode before being summed across groups; for any other id, rows with the same time
            // and name are summed directly.
            if (-2 == datastatConditionForm.getDeviceId()) {
                requestTrendFormList = this.getAllDetectTopNForm(allCollectorRequestForm);
            } else {
                List<BotRequestTimeTopNForm> allForm = new ArrayList<BotRequestTimeTopNForm>();
                for (Entry<String, List<BotRequestTimeTopNForm>> entry : allCollectorRequestForm.entrySet()) {
                    allForm.addAll(entry.getValue());
                }
                // 多设备数据相加
                requestTrendFormList = this.getTopNForm(allForm, 1);
            }
            // Ranks names, keeps the top N rows in dataList and pads missing time slots.
            this.getRequestTrendFormData(datastatConditionForm,
                    requestTrendFormList);
        } catch (LegoCheckedException legoException) {
            // A LegoCheckedException clears the partial result and propagates; any other
            // exception, such as a non-numeric filter value, is only logged.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("dnsDefendTopnDataSet prepareData() unknow exception",
                    e);
        }
        logger.info("dnsDefendTopnDataSet end prepareData()");
        // Every path that does not throw returns 0.
        return 0;
    }

    /**
     * Sums each name's count over all time points, ranks the names and keeps the rows of the best
     * topn. Example with topn 2: rows A@t1=4, A@t2=6, B@t1=7, C@t2=3 give totals A=10, B=7, C=3,
     * so only the A and B rows reach processFinalDataList.
     */
    private void getRequestTrendFormData(DataStatConditionForm datastatConditionForm,
            List<BotRequestTimeTopNForm> dnsDefendTopNFormList){
        
        // 1.按名称汇总请求次数
        Map<String, Integer> domainRequestTime = new HashMap<String, Integer>();
        // After getTopNForm there is at most one row per time and name, so this loop adds counts
        // across time points.
        for (int i = 0; i < dnsDefendTopNFormList.size(); i++) {
            String domainKey = dnsDefendTopNFormList.get(i).getName();
            int requestTime = dnsDefendTopNFormList.get(i).getAccessTime();
            if (domainRequestTime.containsKey(domainKey)) {
                int tempValue = domainRequestTime.get(domainKey);
                domainRequestTime.put(domainKey, requestTime + tempValue);
            } else {
                domainRequestTime.put(domainKey, requestTime);
            }
        }
        // Totals are wrapped in beans so that BeanComparator can sort them by the requestTime
        // property.
        List<BotAndRequestTime> domainRequestTimeTopN = new ArrayList<BotAndRequestTime>();
        Iterator<Entry<String, Integer>> it = domainRequestTime.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            BotAndRequestTime temp = new BotAndRequestTime();
            temp.setBotName(entry.getKey());
            temp.setRequestTime(entry.getValue());
            domainRequestTimeTopN.add(temp);
        }
        // 2.按请求次数降序排序，取前topN个
        List<BotAndRequestTime> domainRequestOrder = sortListByField(
                domainRequestTimeTopN, "requestTime", "DESC");
        List<BotAndRequestTime> finalDomainRequestTopN = new ArrayList<BotAndRequestTime>();
        // endIndex is min(topn, number of names); with topn 10 and three names, all three are
        // taken.
        int endIndex = 0;
        // 数量不足topN时全部取出
        if (datastatConditionForm.getTopn() >= domainRequestOrder.size()) {
            endIndex = domainRequestOrder.size();
        } else {
            endIndex = datastatConditionForm.getTopn();
        }
        // An empty ranking leaves finalDomainRequestTopN empty, so processFinalDataList adds no
        // rows.
        if(!domainRequestOrder.isEmpty()){
            // 非空时截取
            finalDomainRequestTopN.addAll(domainRequestOrder.subList(0, endIndex));
        }
        // Names stay in rank order, which sets the order in which dataList receives their rows.
        List<String> domainTopNName = new ArrayList<String>();
        for(BotAndRequestTime temp : finalDomainRequestTopN){
            domainTopNName.add(temp.getBotName());
        }
        // 取出前topN的数据
        processFinalDataList(datastatConditionForm, domainTopNName,dnsDefendTopNFormList);
        // 补全时间
        dataList = getAllTimeData(dataList, datastatConditionForm.getStartTime(),
                datastatConditionForm.getEndTime());
    }
    
    
    /**
     * Names form the outer loop and rows the inner loop, so dataList gets every row of the
     * first-ranked name, then of the second, and so on; the work is names times rows.
     */
    private void processFinalDataList(DataStatConditionForm datastatConditionForm, List<String> domainTopNName, List<BotRequestTimeTopNForm> dnsDefendTopNFormList){
        ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
        zombieIndexName = libraryFileService.getZombieIndexNameRelation();
        for(String domainName : domainTopNName){
            for (int i = 0; i < dnsDefendTopNFormList.size(); i++) {
                processBotRequestTimeTopNData(i, datastatConditionForm, domainName, dnsDefendTopNFormList);
            }
        }
    }
    
    
    /**
     * Appends one chart row when row i belongs to domainName; the name written may differ from
     * domainName when query type "0" maps ids to names.
     */
    private void processBotRequestTimeTopNData(int i, DataStatConditionForm datastatConditionForm, String domainName, List<BotRequestTimeTopNForm> dnsDefendTopNFormList){
        String queryType = datastatConditionForm.getBisType();
        if(domainName.equals(dnsDefendTopNFormList.get(i).getName())){
            BotRequestTimeTopN data = new BotRequestTimeTopN();
            // The time is multiplied by 1000 to match the timeSlot * 1000 step and the padding
            // keys used in getAllTimeData.
            data.setDateTime(dnsDefendTopNFormList.get(i).getDateTime() * 1000L);
            // For query type "0" the label is the bot name looked up by bot id, falling back to
            // the id as text, so id 17 with no entry is shown as "17"; any other type treats the
            // name as an IP and compresses it.
            if ("0".equals(queryType)) {
                String botName = "";
                if (null == zombieIndexName.get(dnsDefendTopNFormList.get(i)
                        .getBotId())) {
                    botName = dnsDefendTopNFormList.get(i).getBotId()
                            .toString();
                } else {
                    botName = zombieIndexName.get(dnsDefendTopNFormList
                            .get(i).getBotId());
                }
                data.setName(botName);
            } else {
                String ipAddress = dnsDefendTopNFormList.get(i).getName();
                data.setName(IPUtil4Atic.compressIP(ipAddress));
            }
            data.setAccessTime(dnsDefendTopNFormList.get(i).getAccessTime());
            dataList.add(data);
        }
    }
    
    /**
     * 获取时间片宽度，默认为单位秒
     */
    private long getTimeSlot(long startTime, long endTime) {
        // Picks the slot width from the span category returned by AnalysisUtil: 3600 for
        // LESS_THAN_SEVEN_DAYS, 86400 for MORE_THAN_SEVEN_DAYS, and 300 for any other category.
        long timeSlot = 0;
        int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            timeSlot = 3600;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            timeSlot = 86400;
        } else {
            timeSlot = 300;
        }
        return timeSlot;
    }
    
    /**
     * Adds the row's name only when it is not already listed, using a linear scan that keeps
     * first-seen order.
     */
    private void getDnsNameList(BotRequestTimeTopN form, List<String> dnsNameList) {
        boolean hasData;
        hasData = false;
        for (int j = 0; j < dnsNameList.size(); j++) {
            if (form.getName().equals(dnsNameList.get(j))) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            dnsNameList.add(form.getName());
        }

    }
    
    // 补全各时间点的数据并返回
    private List<BotRequestTimeTopN> getAllTimeData(List<BotRequestTimeTopN> requestTrendFormList,
            long startTime, long endTime) {
        // 获取时间片的长度
        startTime = AnalysisUtil.getRealStartTime(startTime, endTime);
        // The slot width follows the adjusted start time, but the range stepped below comes from
        // the row times, not from startTime or endTime.
        long timeSlot = getTimeSlot(startTime, endTime);
        List<String> dnsNameList = new ArrayList<String>();
        // Both stay 0 for an empty list, so the loop below runs once for key 0 and, with no names,
        // adds nothing.
        Long minTime = 0L ;
        Long maxTime = 0L;
        for(int i = 0; i < requestTrendFormList.size(); i++) {
            BotRequestTimeTopN form = requestTrendFormList.get(i);
            if(i== 0){
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            } else {
                if(form.getDateTime() < minTime){
                    minTime = form.getDateTime();
                }
                if(form.getDateTime() > maxTime){
                    maxTime = form.getDateTime();
                }
            }
            getDnsNameList(form, dnsNameList);
        }
        Map<Long, List<BotRequestTimeTopN>> map = new HashMap<Long, List<BotRequestTimeTopN>>();
        // Steps from the earliest to the latest time in timeSlot * 1000 increments. With a slot of
        // 3600, min 0 and max 7200000, the keys are 0, 3600000 and 7200000. Rows whose times fall
        // off this grid are never keys and get no padding.
        while(minTime <= maxTime){
            List<BotRequestTimeTopN> tmpList = new ArrayList<BotRequestTimeTopN>();
            for(BotRequestTimeTopN form : requestTrendFormList) {
                // Long.equals needs an exact match, so only rows exactly on a grid key are grouped
                // under it.
                if(form.getDateTime().equals(minTime)){
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime += (timeSlot * 1000);
        }
        // 补全时间
        getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
        // Returns the same list instance with the padding rows appended.
        return requestTrendFormList;
    }

    /**
     * For every slot key and every name, appends a zero-count row when that slot has no row for
     * the name. With names A and B and slot 3600000 holding only A, a B row with count 0 is added
     * at 3600000. Rows are appended in HashMap iteration order, not in time order.
     */
    private void getRequestTrendFormList(Map<Long, List<BotRequestTimeTopN>> map,
            List<String> dnsNameList,
            List<BotRequestTimeTopN> requestTrendFormList) {
        for(Entry<Long, List<BotRequestTimeTopN>> entry : map.entrySet()) {
            for (int i = 0; i < dnsNameList.size(); i++) {
                boolean hasData = false;
                for(BotRequestTimeTopN form : entry.getValue()) {
                    if(form.getName().equals(dnsNameList.get(i))){
                        hasData = true;
                        break;
                    }
                }
                if(!hasData) {
                    BotRequestTimeTopN form = new BotRequestTimeTopN();
                    form.setDateTime(entry.getKey());
                    form.setAccessTime(0);
                    form.setName(dnsNameList.get(i));
                    requestTrendFormList.add(form);
                }
            }
        }
    }

    /**
     * Sorts the list in place and returns the same list. BeanComparator reads the named property
     * through its getter, so "requestTime" uses getRequestTime. Only the exact string "DESC"
     * reverses the order; any other value sorts ascending.
     */
    public List<BotAndRequestTime> sortListByField(
            List<BotAndRequestTime> beSortedList, String sortField, String sortType) {
        Comparator<BotAndRequestTime> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * 获取每个设备的数据
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<BotRequestTimeTopNForm>> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm) {
        // Each failure below throws LegoCheckedException: no device or IP, no collector id, no
        // collector info, a collector with status 2, or a failed remote call. prepareData then
        // clears dataList and passes the exception on.
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm
                .getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // dataStatService远程调用参数
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            // 获取RMI服务
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            Long collectorId = BisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(firewall.getMoId());
            if (null == collectorId) {
                logger.error("no collector exist,fwId = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                // 抛异常，采集器不存在
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            if (2 == collectorInfo.getStatus()) {
                // 抛异常，采集器当前为offLine状态，不能进行查询
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<BotRequestTimeTopNForm>> allCollectorRequestForm = new HashMap<String, List<BotRequestTimeTopNForm>>();
            try {
                // Any exception from the remote call is logged with the collector id and rethrown
                // as LegoCheckedException.
                allCollectorRequestForm = dataStatService.getBotTopN(
                        datastatConditionForm, collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + collectorId, e);
                throw new LegoCheckedException(570504L);
            }
            return allCollectorRequestForm;
        } else {
            logger.error("no device exist,deviceId = "
                    + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }
    
    /**
     * 获取界面条件内容
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    @SuppressWarnings("unchecked")
    private void getConditionForm(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm, Long sessionId) {
        // Each filter value is the first value of the named query condition, converted to text.
        List<JsonValueItem> jsonValueItem = null;
        // ===============设备id start===============
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // ===============设备id end===============

        // ===============区域id start===============
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone 0 makes addZoneSecurityToQueryCondition fill the zone list that prepareData checks
        // for emptiness.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        if (0 == datastatConditionForm.getZoneId()) {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
                    datastatConditionForm, sessionId);
        }
        // ===============区域id end=================

        // ===============BOT 分析类型start===============
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "botType"); 
        String botType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setBotType(botType);
        // ===============BOT类型end===============
        // ===============查询类型start===============
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "queryType");
        String queryType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setBisType(queryType);
        // ===============查询类型end ===============
        // ======================时间范围start==================================
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // =====================时间范围end======================================
        // ===============TOPN 按数据条数start===============
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // parseLong and parseInt throw NumberFormatException on non-numeric values, which
        // prepareData's generic handler logs.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        // ===============TOPN 按数据条数end===============
    }
    
    /**
     * getAllDetectTopNForm:获取所有的探针数据并计算topN.<br/>
     *
     * @param inputMap
     * @return
     */
    private List<BotRequestTimeTopNForm> getAllDetectTopNForm(
            Map<String, List<BotRequestTimeTopNForm>> inputMap) {
        // Merges rows per defend group, then sums everything. Example: a group in mode 0 whose
        // devices report A@t1 as 5 and 8 keeps 8, and a device outside every group reporting A@t1
        // as 2 brings the final total to 10.
        List<BotRequestTimeTopNForm> distinctForm = new ArrayList<BotRequestTimeTopNForm>();

        List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService()
                .getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<BotRequestTimeTopNForm> listForm = new ArrayList<BotRequestTimeTopNForm>();
            // Groups with a null or empty device string are skipped.
            if (null == dgForm.getDevices() || ("").equals(dgForm.getDevices())) {
                continue;
            }
            // Device ids are comma separated and each is parsed as a long.
            String[] devIds = dgForm.getDevices().split(",");
            for (String devId : devIds) {
                AticDevice firewall = firewallService.getDeviceByMoid(Long
                        .parseLong(devId));
                if (null != firewall) {
                    String devIp = firewall.getIpAddress();
                    devIp = AticUtil.formatIpAddress(devIp);
                    // Keys are matched by formatted device IP and removed once used, so a device
                    // listed in several groups counts only in the first group that lists it.
                    if (inputMap.containsKey(devIp)) {
                        listForm.addAll(inputMap.get(devIp));
                        inputMap.remove(devIp);
                    }
                }
            }
            if (!listForm.isEmpty()) {
                // The group's detect mode picks the merge rule in dealWithSame: 0 keeps the larger
                // count, 1 sums.
                distinctForm.addAll(this.getTopNForm(listForm,
                        dgForm.getDetectMode().intValue()));
            }
        }
        // Rows from devices not claimed by any group are added unmerged before the final summing
        // pass.
        for (Entry<String, List<BotRequestTimeTopNForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        distinctForm = getTopNForm(distinctForm, 1);

        return distinctForm;
    }

    /**
     * getAllCollectorIpTopNForm:获取所有采集器的ip的TopN.<br/>
     * 
     * @param collectDevMap
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<BotRequestTimeTopNForm>> getAllCollectorIpTopNForm(
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // Makes one remote query per collector and combines the per-key results into one map.
        Map<String, List<BotRequestTimeTopNForm>> allCollectorRequestTrendForm = new HashMap<String, List<BotRequestTimeTopNForm>>();
        for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collectorInfo = ResActionUtil.getCollectorService()
                    .getCollectorInfo(entry.getKey());
            // A collector without info is logged and skipped, and its devices contribute nothing.
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + entry.getKey());
                continue;
            }
            String collectorIp = collectorInfo.getIpAddress();
            // dataStatService远程调用参数
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<BotRequestTimeTopNForm>> tempMap = new HashMap<String, List<BotRequestTimeTopNForm>>();
            try {
                // A failed call is only logged, and tempMap stays empty for that collector.
                tempMap = dataStatService.getBotTopN(datastatConditionForm,
                        collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey(), e);
            }
            // If a key appears under several collectors, the later collector's list replaces the
            // earlier one.
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }


  /**
   * getTopNForm:合并时间和名称相同的Form
   * 
   * @param allForm
   * @param netMode 0取最大值，1累加
   * @return
   */
  private List<BotRequestTimeTopNForm> getTopNForm(List<BotRequestTimeTopNForm> allForm,
          int netMode) {
      // Merges rows that have the same time and name, changing the list and its form objects in
      // place. Because j counts down, removing index j only shifts entries already compared with
      // i. Example with mode 1: [A@t1=3, B@t1=2, A@t1=5] becomes [A@t1=8, B@t1=2].
      for (int i = 0; i < allForm.size(); i++) {
          for (int j = allForm.size() - 1; j > i; j--) {
              if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())
                      && allForm.get(i).getName().equals(allForm.get(j).getName())) {
                  dealWithSame(allForm, netMode, i, j);
              }
          }
      }
      return allForm;
  }

	/**
	 * Mode 0 leaves the larger count on i and mode 1 adds j's count to i; both then drop j. Any
	 * other mode changes nothing, so the duplicate stays.
	 */
	private void dealWithSame(List<BotRequestTimeTopNForm> allForm, int netMode, int i, int j) {
		if (netMode == 0) {
			if (allForm.get(i).getAccessTime() > allForm.get(j).getAccessTime()) {
				allForm.get(i).setAccessTime(allForm.get(i).getAccessTime());
			} else {
				allForm.get(i).setAccessTime(allForm.get(j).getAccessTime());
			}
			allForm.remove(j);
		  } else if (netMode == 1){
			  allForm.get(i).setAccessTime(allForm.get(i).getAccessTime() + allForm.get(j).getAccessTime());
			  allForm.remove(j);
		  }
	}
}
