/*
 * Builds a statistics condition from the report query map, checks the user's device and zone
 * rights, and then asks one or more collectors for per-key counts. When a single device is chosen
 * it queries that device's collector. Otherwise it groups every firewall the user can see by
 * collector and queries each collector once with that collector's device IPs. The per-collector
 * count maps are summed by key into the shared dataList field, which processTotalData returns. On
 * a LegoCheckedException the totals are cleared and the exception is rethrown; any other exception
 * clears them and is only logged.
 */
package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * <p>Description: 统计总数的处理逻辑
 * </p>
 */
public class TotalData4InteDataSource
{

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",
        AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Summed counts keyed by statistic name. processTotalData returns this same map object rather
     * than a copy.
     */
    private Map<String, Integer> dataList = new HashMap<String, Integer>();

    /**
     * Fetched again from AnalysisUtil before each remote call rather than cached once.
     */
    private IDataStatService dataStatService;

    /**
     * 准备数据
     * 
     * @param queryCond
     * @param sessionId
     * @return
     */
    public Map<String, Integer> processTotalData(Map<?, ?> queryCond, long sessionId)
    {
        // Starts empty so the summing step always gets a non-null map, even if no branch fills it.
        Map<String, Map<String, Integer>> allCollectorForm = new HashMap<String, Map<String, Integer>>();
        try
        {
            // 从jsp界面取得查询条件
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Fills the form from the query map. When zone 0 is selected it also adds the
            // session's zone list, which the checks below rely on.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 校验当前用户是否有查询防火墙权限
            if (!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                // Each early return hands back dataList as it stands, without contacting any
                // collector.
                return dataList;
            }

            // 校验当前用户是否有查询安全域权限
            if (!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return dataList;
            }

            // 有会话但没有可查询的安全域时直接返回
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                // A session with no permitted zones has nothing to query, so no collector is
                // contacted.
                return dataList;
            }

            // A positive id selects one device; zero or a negative id means all devices the user
            // can see.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            }
            else
            {
                // 未指定设备时，需要针对所有设备进行统计
                Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                    currentLogUserId);
                if (null == firewallList)
                {
                    // A null list ends the call here; an empty list is handled later and yields no
                    // totals.
                    return dataList;
                }
                allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
            }

            // 汇总各采集器的统计结果
            processFinalTotalData(allCollectorForm);
        }
        catch (LegoCheckedException legoException)
        {
            // Drops any partial totals so the caller never sees half-summed data alongside the
            // rethrown error code.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            // Any other failure is swallowed, so the caller receives an empty map instead of an
            // exception.
            dataList.clear();
            logger.error("processTotalData prepareData() unknow exception", e);
        }

        logger.info("end processTotalData prepareData");
        return dataList;
    }

    /**
     * 将各采集器的统计结果按键累加到dataList中
     * 
     * @param allCollectorForm
     */
    private void processFinalTotalData(Map<String, Map<String, Integer>> allCollectorForm)
    {

        // Sums by key across collectors. For example, A {"x":3,"y":1} and B {"x":2} give
        // {"x":5,"y":1}. The addition is plain int arithmetic, so a total past Integer.MAX_VALUE
        // wraps.
        for (Map.Entry<String, Map<String, Integer>> entry : allCollectorForm.entrySet())
        {
            for (Map.Entry<String, Integer> entryTemp : entry.getValue().entrySet())
            {
                if (dataList.containsKey(entryTemp.getKey()))
                {
                    int tempValue = dataList.get(entryTemp.getKey());
                    dataList.put(entryTemp.getKey(), tempValue + entryTemp.getValue());
                }
                else
                {
                    dataList.put(entryTemp.getKey(), entryTemp.getValue());
                }
            }
        }
    }

    /**
     * 从jsp界面取得查询条件
     * 
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        // 设备
        List<JsonValueItem> jsonValueItem = null;
        // Only the first combobox item is used. An empty list makes get(0) throw, and
        // processTotalData's generic catch then clears the totals.
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 时间范围设置
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 区域
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // A non-numeric value throws NumberFormatException, which processTotalData's generic catch
        // logs.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // Zone 0 means no single zone, so the session's permitted zones are added to the form
        // instead.
        if (0 == datastatConditionForm.getZoneId().longValue())
        {
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * 获取单个设备的查询结果
     * 
     * @param datastatConditionForm 查询条件
     * @throws LegoCheckedException
     */
    private Map<String, Map<String, Integer>> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {
        Map<String, Map<String, Integer>> allCollectorForm = new HashMap<String, Map<String, Integer>>();

        // 单个设备处理数据集
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // A missing device, or one without an IP address, is reported with error code 570502.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // 为了远程调用
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        // 找采集器(单个采集器)
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // The collector is found from the device's moId. A missing id or missing collector info
        // both give error code 570512.
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId)
        {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // 采集器掉线处理
        if (2 == collectorInfo.getStatus())
        {
            // A collector status of 2 is treated as offline and reported as 570504 instead of
            // being queried.
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                + collectorInfo.getIpAddress());
            // 如果采集器离线，返回提示
            throw new LegoCheckedException(570504L);
        }

        dataStatService = AnalysisUtil.getDataStatService();

        try
        {
            // If the remote call fails it is only logged, and the empty map is returned so nothing
            // is summed.
            allCollectorForm = dataStatService.getTotalCount(datastatConditionForm, collectorInfo.getIpAddress());
        }
        catch (Exception e)
        {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId, e);
        }
        return allCollectorForm;
    }

    /**
     * 清洗或则检测，按照采集器id，分组群发查询
     * 
     * @param firewallList
     * @param datastatConditionForm
     * @return
     */
    private Map<String, Map<String, Integer>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
        DataStatConditionForm datastatConditionForm)
    {
        Map<String, Map<String, Integer>> allCollectFormData = new HashMap<String, Map<String, Integer>>();

        if (null == firewallList || firewallList.isEmpty())
        {
            return allCollectFormData;
        }

        // 按照collectorId,放到map中
        Map<Long, List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        // One remote call per collector, carrying every device IP that belongs to it.
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
        {

            // A collector without info is logged and skipped, and the remaining collectors are
            // still queried.
            CollectorInfo collectorInfo = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collectorInfo)
            {
                logger.error("no collector exist,collectorId = " + entry.getKey());
                continue;
            }
            String collectorIp = collectorInfo.getIpAddress();

            // 群发调用
            // 收集该采集器下的设备Ip列表
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            // The IP list was just replaced with a fresh one, so each call carries only this
            // collector's devices. The shared form keeps the last collector's list after the loop.
            for (AticDevice firewall : entry.getValue())
            {
                if (null == datastatConditionForm.getDeviceIpList())
                {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }

            dataStatService = AnalysisUtil.getDataStatService();
            try
            {
                // Results are merged with putAll, so if two collectors return the same key, the
                // later collector's map replaces the earlier one.
                allCollectFormData.putAll(dataStatService.getTotalCount(datastatConditionForm, collectorIp));
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey(), e);
            }

        }

        return allCollectFormData;
    }
}
