/*
 * Supplies bot network access-log rows to the report engine. prepareData builds the
 * DataStatConditionForm from the report controls (device, zone, bot type and name, IPs, time
 * range, TOPN) and checks the device's collector. fetchData relies on that form: it checks
 * permissions, asks the collector for one page through the data-stat service, and turns each
 * BotLogForm into a BotLog with a bot name, type label, formatted time and cached zone name. It
 * can then keep only the newest TOPN rows. The form, the isNeedQuery flag, total and the zone-name
 * cache are instance state shared across these calls, and getAllCount reads the total left by the
 * last fetch.
 */
package com.hs.atic.analysis.report.bot.botlog;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BotLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 
 * Description: <br>
 *     僵尸网络访问日志数据源<br>
 */
public class BotLogDataSet extends IJavaDataSource{
    
    /**
     * 日志记录器.
     */
    private CodeLog logger = FELogFactory.getInstance(
            "vsm_atic_ui_analysis_attack",
            AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
    
    //数据集合
    private List<BotLog> dataList = null;
    //记录数
    private Integer total = 0;
    //是否需要查询数据
    private Boolean isNeedQuery = true;
    //获取资源文件
    private Map<String, String> resMap = new HashMap<String, String>();
    //区域中英文名称缓存
    private Map<Long, String> zoneInfoMap = new HashMap<Long, String>();
    
    //日志统计服务接口
    private IDataStatService dataStatService;
    //统计查询条件实体
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
    // 用户的区域与设备权限，用来限制查询的
    private Map<?, ?> queryCond4Security;
    // 下钻时保存当前人的id
    private Long currentLogUserId;
    /**
     * 僵尸网络对外接口
     */
    private ILibraryFileService libraryFileService;
    /**
     * 僵尸网络访问日志排序
     * 
     * @param beSortedList 需要排序的list
     * @param orderColumn 需要排序的字段
     * @param ordType 排序类型
     */
    public List<BotLog> sortListByField(
            List<BotLog> beSortedList, String orderColumn, String ordType)
            throws IllegalArgumentException {
        // BeanComparator reads the named property through its getter and compares the values in
        // natural order, so orderColumn must be a BotLog property name such as accessTime. It is a
        // raw type assigned without a generic check.
        Comparator<BotLog> comparator = new BeanComparator(orderColumn);
        // 如果排序类型是DESC，则包装比较对象
        if (ordType.equals("DESC")) {
            // Only the exact upper-case "DESC" reverses the order. "desc" or any other value sorts
            // ascending, and a null ordType throws before this line.
            comparator = new ReverseComparator(comparator);
        }
        // The list is sorted in place and the same instance is returned, so the caller's own
        // reference shows the new order.
        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }
    
    /*
     * 
     * <p>Title: fetchData</p> 
     * <p>Description:获取僵尸网络访问日志报表数据方法 </p>
     * @param startIdx
     * @param fetchSize
     * @param sortList
     * @param reportId
     * @param sessionId
     * @return 
     * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long, com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
     */
    public List<?> fetchData(long startIdx, long fetchSize,
            OrderInfo sortList, String reportId, long sessionId) {
        List<BotLogForm> attackLogFormList = new ArrayList<BotLogForm>();
        // processBotId turns this off when the bot name matches neither a library name nor a
        // usable number, and prepareData turns it off after an unexpected error, so no query is sent.
        if(!isNeedQuery){
            return new ArrayList<Object>();
        }
        // 校验用户是否有设备权限
        if (!AnalysisUtil.checkDeviceAuthority(queryCond4Security,
                datastatConditionForm)) {
            // A failed permission check returns an empty list but leaves total as the previous
            // fetch set it.
            return new ArrayList<Object>();
        }
        // 校验用户是否有区域权限
        if (!AnalysisUtil.checkZoneAuthority(queryCond4Security,
                datastatConditionForm)) {
            return new ArrayList<Object>();
        }
        // If the form carries a session id but its zone id list is empty, there is no zone left to
        // query, so the result is empty.
        if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
            return new ArrayList<Object>();
        }
        
        // A request of 0 and 0 means fetch everything: fetchSize becomes Integer.MAX_VALUE and
        // startIdx is clamped to 1 below, which gives startRow 0.
        if(0 == startIdx && 0 == fetchSize){
        fetchSize = Integer.MAX_VALUE;
        }
        if(startIdx < 1){
            startIdx = 1;
        }
        // startIdx works as a 1-based page number. For example, startIdx 3 with fetchSize 20 gives
        // startRow (3-1)*20 = 40 and limit 20.
        datastatConditionForm.setStartRow((int) ((startIdx-1) * fetchSize));
        datastatConditionForm.setLimit((int) fetchSize);
        // A new list is made on each call. processAttackLogList appends to this field and
        // getTopnData replaces it.
        dataList = new ArrayList<BotLog>();
        try {
            // 获取设备的僵尸网络日志数据
            attackLogFormList = getSingleDeviceData(datastatConditionForm, sortList);
            // 对查询结果进行处理，返回给前台显示
            processAttackLogList(attackLogFormList);
            // TOPN trimming runs after the page query, so it only chooses among the rows of this
            // page.
            if(null!=datastatConditionForm.getTopn()){
                getTopnData();
            }
        } catch (LegoCheckedException legoException) {
            // On any failure the partly filled list is emptied, so the engine never gets a partial
            // page. total is not reset here.
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() LegoCheckedException:" + legoException.getErrorCode());
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() unknow exception", e);
        }
        return dataList;
    }

    /**
     * 对统计数据处理
     * @param attackLogFormList 计算的统计数据
     */
    private void processAttackLogList(List<BotLogForm> attackLogFormList) {
        // A null result list leaves dataList empty.
        if(null == attackLogFormList){
            return;
        }
        BotLog botLog;
        // 设置返回结果的描述字段
        String botName;
        String zoneName;
        IZoneService zoneService = BisUtil.getZoneService();
        // The library service is stored in the field as well as used here, and processBotId also
        // reassigns it.
        libraryFileService = BisUtil
                .getLibraryFileService();
        // The index-to-name map is fetched once per call and reused for every row.
        Map<Integer, String> zombieIndexName = libraryFileService
                .getZombieIndexNameRelation();
        for (BotLogForm form : attackLogFormList) {
            botLog = new BotLog();
            // IP地址
            botLog.setDeviceIpStr(form.getDeviceIp());
            // 源IP、目的IP
            botLog.setSourceIpStr(IPUtil4Atic.compressIP(form.getSourceIp()));
            botLog.setDescIpStr(IPUtil4Atic.compressIP(form.getDescIp()));
            // 僵尸网络名称
            botName = "";
            if (null == zombieIndexName.get(form.getBotId())) {
                // If the library has no name for the bot id, its number is shown as text: id 1234
                // becomes "1234".
                botName = form.getBotId().toString();
            } else {
                botName = zombieIndexName.get(form.getBotId());
            }
            botLog.setName(botName);
            // 僵尸网络类型：1为蠕虫，2为僵尸网络，其余为DDoS
            if (1 == form.getType().intValue()) {
                botLog.setType("Worm");
            } else if (2 == form.getType().intValue()) {
                botLog.setType("Botnet");
            } else {
                botLog.setType("DDoS");
            }
            // 发生时间，用于TOPN排序
            botLog.setAccessTime(form.getAccessTime());
            // accessTime keeps the raw Long that getTopnData sorts on, and accessTimeStr holds the
            // display text.
            botLog.setAccessTimeStr(AticUtil.convertTimeLong(form
                    .getAccessTime()));
            // 过滤包数，转发包数
            botLog.setFilterPackets(form.getFilterPackets());
            botLog.setPassPackets(form.getPassPackets());
            // 区域名称
            zoneName = processZoneName(zoneService, form.getZoneId());
            // Zone names come through processZoneName's cache, so many rows from one zone cost one
            // zone-service lookup.
            botLog.setZoneName(zoneName);
            dataList.add(botLog);
        }

    }

    /**
     * 取排序后的数据
     */
    private void getTopnData() {
        // Sorting with BotLogComparator in descending order on accessTime puts the newest rows
        // first, which requires every row's accessTime to be non-null.
        Collections.sort(dataList, new BotLogComparator("accessTime", "desc"));
        int length = dataList.size();
        // Keeps min(size, topn) rows. With topn 10, a page of 50 rows keeps 10 and a page of 5
        // rows keeps all 5.
        if(length > datastatConditionForm.getTopn()){
            length =  datastatConditionForm.getTopn();
        }
        // subList is a view of the old list, so it is copied into a new ArrayList before being
        // stored.
        dataList = new ArrayList<BotLog>(dataList.subList(0, length));
    }


   /**
    * 
    * @param datastatConditionForm 统计条件
    * @param sortList 排序字段
    * @return 僵尸网络日志数据
    */
    private List<BotLogForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm, OrderInfo sortList){
        List<BotLogForm> attackLogFormList = new ArrayList<BotLogForm>();
        // 获取设备IP
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // The device is looked up by the id that prepareData put into the form. Its IP is then
        // written back into the form for the remote query.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm
            .getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            // A missing device, or one with no IP, stops with error code 570502, which fetchData
            // catches and logs.
            throw new LegoCheckedException(
                    570502L);
        }
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        
        ICollectorService collectorService = ResActionUtil
            .getCollectorService();
        // 获取收集器
        Long collectorId = BisUtil.getICollectorDeviceService()
            .getCollectorIdByDevId(datastatConditionForm.getDeviceId());
        
        // Repeats prepareData's collector checks: 570512 when no collector id or collector info is
        // found, and 570504 when the status is 2.
        if(null == collectorId){
            logger.error("no collector exist,fwId = " + firewall.getMoId());
            throw new LegoCheckedException(
                    570512L);
        }
        
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(
                    570512L);
        }
        // 收集器不在线
        if(2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: " + collectorId
                    +",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(
                    570504L);
        }
        
        dataStatService = AnalysisUtil.getDataStatService();
        // RMI failures are logged and swallowed. The list fetched so far is returned and total is
        // reset to 0.
        try {
            // 僵尸网络数据获取
            if(null != sortList) {
                // The engine's sort field and order type are passed to getBotLog. Without an
                // OrderInfo both are passed as null.
                attackLogFormList = dataStatService
                        .getBotLog(datastatConditionForm, collectorInfo
                                .getIpAddress(), sortList.getOrderField(),
                                sortList.getOrderType());
            } else {
                attackLogFormList = dataStatService
                        .getBotLog(datastatConditionForm, collectorInfo
                                .getIpAddress(), null, null);
            }
            // The count is fetched only after the row query returns. If getBotLog throws, this
            // call is skipped and the catch sets total to 0.
            total = dataStatService.getBotLogNum(datastatConditionForm,
                    collectorInfo.getIpAddress());
        } catch (Exception e) {
            total = 0;
            logger.error(
                    "rmi service error, Failed to connect to the collector,"
                            + "collectorId = " + collectorId, e);
        }
        return attackLogFormList;
    }
        
    /*
     * 
     * <p>Title: getAllCount</p> 
     * <p>Description:获取僵尸网络数据记录 </p>
     * @param reportId
     * @param sessionId
     * @return 
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getAllCount(java.lang.String, long)
     */
    public long getAllCount(String reportId, long sessionId) {
         // Returns the count from the last successful getBotLogNum call, or 0 before any fetch
         // or after a failed remote call.
         return total;
    }
    
    /*
     * 
     * <p>Title: prepareData</p> 
     * <p>Description: 准备查询条件和权限检查</p>
     * @param reportId
     * @param dataSourceId
     * @param queryCond 查询条件参数
     * @param sessionId
     * @return 
     * @see com.security.ireport.engine.dataset.IJavaDataSource#prepareData(java.lang.String, java.lang.String, java.util.Map, long)
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            // The raw query map is kept for the device and zone permission checks in fetchData.
            queryCond4Security = queryCond;
            List<JsonValueItem> jsonValueItem = null;
            // A new form and a reset flag on each call mean no condition or disabled state carries
            // over from an earlier run.
            datastatConditionForm = new DataStatConditionForm();
            isNeedQuery = true;
             // deviceId
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"netDevice_combobox");
            // Each control value comes from the first item. An empty item list or a bad number
            // throws, and the generic catch logs it and turns off the query.
            String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
            AnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
            
             // 区域数据
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox");
            String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            // 当zoneId为0时，表示-所有区域，这时去拼装安全权限当中的区域信息，否则就查询自己选择的区域信息
            if (0 == datastatConditionForm.getZoneId()) {
                // With zone 0, the zones come from the user's security scope in queryCond rather
                // than from one selected zone.
                AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,
                        datastatConditionForm, sessionId);
            }
            
            // 僵尸网络类型
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"botType");
            String botType = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setBotType(botType);
            
            // 僵尸网络描述
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"botName");
            // The name is trimmed before lookup, so surrounding spaces don't stop an exact library
            // match.
            String botName = String.valueOf(jsonValueItem.get(0).getValue()).trim();
            // processBotId may set isNeedQuery to false, but parsing of the other controls still
            // goes on.
            processBotId(botName);
            
            // 源IP
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"source_ip");
            String source_ip = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setSouceIp(source_ip);
            
            //目标IP
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"desc_ip");
            String desc_ip = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setDescIp(desc_ip);

            // 时间
            AnalysisUtil.setDateRange(queryCond,datastatConditionForm);

            //取前多少的数据
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,"TOPN");
            String topn = String.valueOf(jsonValueItem.get(0).getValue()); 
            // When the TOPN text is judged empty, topn is left as the new form set it, and
            // fetchData trims only when getTopn is non-null.
            if(!AticUtil.isNull(topn)){
                datastatConditionForm.setTopn(Integer.parseInt(topn));
            }
            
            // Checking the collector here makes a missing or offline collector surface from
            // prepareData itself as a LegoCheckedException, before any fetch.
            ICollectorService collectorService = ResActionUtil
                    .getCollectorService();
            Long collectorId = BisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(datastatConditionForm.getDeviceId());
            if(null == collectorId){
                logger.error("no collector exist,devId = " + datastatConditionForm.getDeviceId());
                throw new LegoCheckedException(
                        570512L);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if(null == collectorInfo){
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(
                        570512L);
            }
            // 收集器不在线
            if(2 == collectorInfo.getStatus()){
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        +",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(
                        570504L);
            }
        } 
        catch (LegoCheckedException legoException) {
            logger.error("BotLogDataSet prepareData happened  exception :" + legoException.getErrorCode(), legoException);
            // Lego errors are logged and rethrown to the caller. Other exceptions only turn off
            // the query.
            throw legoException;
        } 
        catch (Exception e) {
            isNeedQuery = false;
            logger.error("BotLogDataSet prepareData happened unknow exception !", e);
        }
        // The return value is always 0. Results are signalled through exceptions and isNeedQuery.
        return 0;
    }

    /**
     * 处理僵尸网络名
     * 
     * @param botName 僵尸网络名
     */
    private void processBotId(String botName) {
        if(AticUtil.isNull(botName)){
            // A blank name means no bot filter, which is expressed as bot id 0.
            datastatConditionForm.setBotId(0);
        }else{
        libraryFileService = BisUtil
                .getLibraryFileService();
        Map<String, Integer> zombieIndexName = libraryFileService
                .getZombieNameIndexRelation();
        // An exact match in the library's name-to-index map is tried first.
        Integer botId = zombieIndexName.get(botName);
        // Only positive library ids are accepted. A mapped id of 0 or below falls through to the
        // numeric path, where text such as "5" is used as bot id 5.
        if(null != botId && botId > 0 ){
            datastatConditionForm.setBotId(botId);
        } else {
            // Numeric text is used directly as the id. Non-numeric text, or a parse that still
            // fails, turns off the query instead of running it without a bot filter.
            if(AticUtil.isNum(botName)){
                try {
                    datastatConditionForm.setBotId(Integer.parseInt(botName));
                } catch (Exception e){
                    isNeedQuery = false;
                }
            }else{
                isNeedQuery = false;
            }
        }
      }
    }

    /**
     * @return the currentLogUserId
     */
    public Long getCurrentLogUserId() {
        return currentLogUserId;
    }

    /**
     * @param currentLogUserId
     *            the currentLogUserId to set
     */
    public void setCurrentLogUserId(Long currentLogUserId) {
        this.currentLogUserId = currentLogUserId;
    }

    /**
     * 将区域ID转换成区域名称字串，采用缓存方式，缓存中没有时再通过区域服务查询
     * 
     * @param zoneService 区域服务类
     * @param zoneId 区域ID
     * @return 区域名称，找不到区域时为未知区域提示加区域ID
     */
    private String processZoneName(
            IZoneService zoneService, Long zoneId) {
        String res = "";
        // Results, including the unknown-zone text, are cached per zoneId in a map that is never
        // cleared here. Each zone id therefore reaches the zone service at most once per data-set
        // instance.
        if (!zoneInfoMap.containsKey(zoneId)) {
            ZoneInfoForm zoneForm = zoneService.getById(zoneId);
            if (null == zoneForm) {
                // The localized unknown-zone prefix is looked up once and kept in resMap. The
                // result is that prefix followed by the id, so zone 7 gives the prefix then "7".
                if (!resMap.containsKey("atic.analysis.common.unknownZone")) {
                    resMap.put("atic.analysis.common.unknownZone",
                            AticUtil.getText("atic.analysis.common.unknownZone"));
                }
                res = resMap.get("atic.analysis.common.unknownZone")
                        + zoneId;
            } else {
                res = zoneForm.getZoneDesc();
            }
            zoneInfoMap.put(zoneId, res);
        } else {
            res = zoneInfoMap.get(zoneId);
        }
        return res;
    }
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)  
    {  
        // Delegates to AnalysisUtil with the raw query map. The report id, data-source id and
        // session id are not used here.
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }
}
