/*
 * Feeds a report table of DNS defence request logs fetched from a collector through
 * IDataStatService. prepareData builds a fresh DataStatConditionForm from the query's combobox
 * values and checks that the device's collector exists and is not offline. fetchData then sets the
 * row window on that same form and asks the service for one page and the total count. It converts
 * the returned forms into DnsDefendLog rows and, when a TOPN is set, keeps only the newest.
 * getAllCount reports the saved total; prepareData must run before fetchData, and an unchecked
 * failure in it disables fetchData until the next prepareData.
 */
package com.hs.atic.analysis.report.dns.dnsdefend;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 请求日志信息DataSet<br/>.
 *
 */
public class DnsDefendLogDataSet extends IJavaDataSource {
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",
        AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Rebuilt on each fetchData call and returned to the caller; getTopnData replaces it with a
     * shortened copy.
     */
    private List<DnsDefendLog> dataList = null;

    /**
     * Row count from the last getDnsDefendLogNum call, 0 after a failed one; getAllCount returns
     * it.
     */
    private Integer total = 0;

    /**
     * Fetched again from AnalysisUtil on each getSingleDeviceData call.
     */
    private IDataStatService dataStatService;

    /**
     * Shared query state: prepareData replaces it, fetchData adds the start row and limit, and
     * getSingleDeviceData adds the device IP before the service call.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    private Long currentLogUserId;

    /**
     * Turned off when prepareData fails, so fetchData sends no query on a partly filled form.
     */
    private boolean isNeedQuery = true;

    /**
     * Sorts the given list in place by the named bean property through BeanComparator and returns
     * the same list; only the exact text "DESC" reverses it, and a null sortType throws
     * NullPointerException.
     */
    public List<DnsDefendLog> sortListByField(List<DnsDefendLog> beSortedList, String sortField,
            String sortType) throws IllegalArgumentException {

        @SuppressWarnings( { "rawtypes", "unchecked" })
        Comparator<DnsDefendLog> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 查询数据列表
     *
     * @return List<?> DnsDefendLog列表
     */
    @SuppressWarnings({ "unchecked" })
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {
        // result
        List<DnsDefendLogForm> attackLogFormList = new ArrayList<DnsDefendLogForm>();
        // Returns a new empty list without calling the service.
        if (!isNeedQuery) {
            return new ArrayList<DnsDefendLog>();
        }

        // 生成报表不需要分页，pageSize设为max
        if (0 == pageIndex && 0 == pageSize) {
            // Report generation asks for every row: pageIndex becomes 1 below, giving start row 0
            // and limit Integer.MAX_VALUE.
            pageSize = Integer.MAX_VALUE;
        }
        // 避免出现负数
        if (pageIndex < 1) {
            pageIndex = 1;
        }

        // Pages are 1-based: pageIndex 3 and pageSize 20 give start row 40 and limit 20.
        datastatConditionForm.setStartRow((int) ((pageIndex - 1) * pageSize));
        datastatConditionForm.setLimit((int) pageSize);

        // A fresh list per call, so rows from an earlier page are never returned again.
        dataList = new ArrayList<DnsDefendLog>();

        try {
            // 获取数据
            attackLogFormList = getSingleDeviceData(datastatConditionForm, sortList);

            // 对获取的数据进一步处理
            processAttackLogList(attackLogFormList);

            // 判断是否TOPN
            if (null != datastatConditionForm.getTopn()) {
                // TOPN is applied to the page already returned by the service, not to all matching
                // rows.
                getTopnData();
            }
        } catch (LegoCheckedException legoException) {
            // Checked errors from the device and collector checks are only logged here, and the
            // caller gets an empty list.
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() LegoCheckedException:"
                    + legoException.getErrorCode());
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() unknow exception", e);
        }

        return dataList;
    }

    /**
     * 对获取日志记录集合进一步处理
     *
     * @param attackLogFormList : 日志记录集合
     */
    private void processAttackLogList(List<DnsDefendLogForm> attackLogFormList) {

        if (null == attackLogFormList) {
            return;
        }

        // Each service form becomes one DnsDefendLog; the raw log time is kept next to its text so
        // DnsDefendLogComparator can order by the number.
        for (DnsDefendLogForm form : attackLogFormList) {
            DnsDefendLog log = new DnsDefendLog();

            // 直接转成字符串形式，支持排序
            log.setLogTimeStr(AticUtil.convertTimeLong(form.getLogTime()));
            log.setLogTime(form.getLogTime());
            log.setDeviceIpStr(form.getDeviceIp());
            log.setDomain(form.getDomain());
            
            log.setSourceIpStr(form.getSourceIpStr());
            log.setRequestTime(form.getRequestTime());
            

            dataList.add(log);
        }
    }

    /**
     * TOPN
     */
    private void getTopnData() {
        // Newest first by numeric log time, replacing any order the service applied from sortList.
        Collections.sort(dataList, new DnsDefendLogComparator("logTimeStr", "desc"));

        int length = dataList.size();
        // Example: 50 rows with TOPN 10 keep the 10 newest; with 6 rows all 6 stay.
        if (length > datastatConditionForm.getTopn()) {
            length = datastatConditionForm.getTopn();
        }
        // Copies the head so dataList is no longer a view over the longer list.
        dataList = new ArrayList<DnsDefendLog>(dataList.subList(0, length));
    }

    /**
     * 获取数据
     *
     * @return List<DnsDefendLogForm> 日志记录集合
     */
    private List<DnsDefendLogForm> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm, OrderInfo sortList) {
        // 查询结果集结果集
        List<DnsDefendLogForm> attackLogFormList = new ArrayList<DnsDefendLogForm>();

        // 获取防火墙
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // A missing device, or one without an IP address, stops the query with a
        // LegoCheckedException, which fetchData logs.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm
                .getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = "
                    + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP goes into the shared form, so both service calls below receive it.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        // 获取collectorId
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // Repeats the collector checks from prepareData against the collector's state at query
        // time.
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(
                datastatConditionForm.getDeviceId());
        if (null == collectorId) {
            logger.error("no collector exist,fwId = "
                    + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570512L);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // 状态2表示采集器离线
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId
                    + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }

        dataStatService = AnalysisUtil.getDataStatService();
        try {
            // With a sort order the service receives its field and type; otherwise both are null.
            if (null != sortList) {
                attackLogFormList = dataStatService.getDnsDefendLog(datastatConditionForm,
                        collectorInfo.getIpAddress(), sortList.getOrderField(),
                        sortList.getOrderType());
            } else {
                attackLogFormList = dataStatService.getDnsDefendLog(datastatConditionForm,
                        collectorInfo.getIpAddress(), null, null);
            }

            // The count is asked with the same form and collector address as the page, right after
            // it.
            total = dataStatService.getDnsDefendLogNum(datastatConditionForm,
                    collectorInfo.getIpAddress());

        } catch (Exception e) {
            // A service failure is only logged: the empty list is returned, and total is reset to
            // match it.
            total = 0;
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                    + collectorId, e);
        }
        return attackLogFormList;
    }

    /**
     * 获取DnsDefendLog列表总数
     *
     * @return number of all datas
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Unboxes total, which holds the last service count, not the size of the page or of the
        // TOPN cut.
        return total;
    }

    /**
     * 执行查询操作和初始化列表数据
     */
    @SuppressWarnings("unchecked")
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        try {
            List<JsonValueItem> jsonValueItem = null;

            // A new form and a re-enabled query for each report run, so conditions from an earlier
            // run do not carry over.
            datastatConditionForm = new DataStatConditionForm();
            isNeedQuery = true;
            // 设备
            jsonValueItem = AnalysisUtil
                    .getJsonValueItemList(queryCond, "netDevice_combobox");
            // Only the first value of each combobox is used. An empty value list throws, and the
            // exception is caught below, which turns the query off.
            String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
            AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

            // 防御域名
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "domain");
            // The domain is trimmed; the source IP below is passed as given.
            String domain = String.valueOf(jsonValueItem.get(0).getValue()).trim();
            datastatConditionForm.setDomain(domain);
            
            // 源IP
            jsonValueItem = AnalysisUtil
                    .getJsonValueItemList(queryCond, "source_ip");
            String source_ip = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setSouceIp(source_ip);

            // 日期范围
            AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

            // TOPN
            jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
            String topn = String.valueOf(jsonValueItem.get(0).getValue());
            // A non-numeric TOPN makes parseInt throw; the generic catch logs it and turns the
            // query off.
            if (!AticUtil.isNull(topn)) {
                // TOPN is parsed only when AticUtil.isNull rejects the text; fetchData cuts the
                // page only when the form's topn is non-null.
                datastatConditionForm.setTopn(Integer.parseInt(topn));
            }

            // 获取collectorId
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // Checks the collector up front so an unknown or offline collector fails the report
            // here with a checked error, instead of fetchData logging it and returning an empty
            // table.
            Long collectorId = BisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(datastatConditionForm.getDeviceId());
            if (null == collectorId) {
                logger.error("no collector exist,fwId = "
                        + datastatConditionForm.getDeviceId());
                throw new LegoCheckedException(570512L);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }

            // 状态2表示采集器离线
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }
        } catch (LegoCheckedException legoException) {
            // Checked errors are logged and passed back to the report framework, with isNeedQuery
            // still true.
            logger.error("BotLogDataSet prepareData happened  exception :"
                    + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            // Other exceptions are logged and turn the query off; 0 is returned just as on success.
            isNeedQuery = false;
            logger.error("BotLogDataSet prepareData happened unknow exception !", e);
        }
        return 0;
    }

    public Long getCurrentLogUserId() {
        return currentLogUserId;
    }

    public void setCurrentLogUserId(Long currentLogUserId) {
        this.currentLogUserId = currentLogUserId;
    }

}
