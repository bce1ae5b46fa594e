package com.hs.atic.sdk.analysis.service;

import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.AttackCountCompareForm;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.BotLogForm;
import com.hs.atic.sdk.analysis.form.BotRequestTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ConnCompareForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DnsCacheForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.form.DnsGraphForm;
import com.hs.atic.sdk.analysis.form.DnsTopNForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.IpAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.form.SlotFlowForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;

/**
 * 数据统计服务 ("AticAnalysis/dataStatService"): the statistics a collector keeps about its
 * devices, for the analysis reports, and the report branding.
 * <p>
 * The query methods take the IP address of the collector that is asked. A result map is keyed by
 * device IP address (as formatted by AticUtil.formatIpAddress) and is never null; a null list
 * means no data.
 */
public interface IDataStatService {

    // ------------------------------------------------------------------ attack

    /**
     * Dropped packet rate per attack type over time.
     */
    Map<String, List<AttackTrendForm>> getAttackTrend(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attacks per attack type over time.
     */
    Map<String, List<AttackCountTrendForm>> getAttackCountTrend(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attacks over time, for the period comparison.
     */
    Map<String, List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attacked IPs over time.
     */
    Map<String, List<AttackIpCountTrendForm>> getAttackIpCountTrend(DataStatConditionForm form, String collectorIp);

    /**
     * Dropped packet rate per drop type over time.
     */
    Map<String, List<DropTrendForm>> getDropTrend(DataStatConditionForm form, String collectorIp);

    /**
     * Attack events of the top-N reports.
     */
    List<AttackTopnForm> getAttackTopn(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attack events per attack type.
     */
    Map<String, List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm form, String collectorIp);

    /**
     * Dropped packets per attack type.
     */
    Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attacks per attacked IP.
     */
    Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(DataStatConditionForm form, String collectorIp);

    /**
     * Attack periods per attacked IP.
     */
    Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(DataStatConditionForm form, String collectorIp);

    /**
     * Number of attacks per zone.
     */
    Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(DataStatConditionForm form, String collectorIp);

    /**
     * Attack periods per zone.
     */
    Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(DataStatConditionForm form, String collectorIp);

    /**
     * One page (form.startRow, form.limit) of the attack log.
     *
     * @param orderField property to sort by, or null for the default order
     * @param orderType "asc" or "desc", or null
     */
    List<AttackLogForm> getAttackLog(DataStatConditionForm form, String collectorIp, String orderField,
            String orderType);

    /**
     * Number of attack log rows that match the condition.
     */
    int getAttackLogNum(DataStatConditionForm form, String collectorIp);

    /**
     * Exact logs of the attack log row with the given id.
     */
    List<AttackExactLogForm> getAttackExactLog(Long attackLogId, String collectorIp);

    /**
     * Exact logs of the attack events that match the condition.
     */
    List<AttackExactLogForm> getAttackExactLog4AttackEvent(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic samples of one attack event.
     */
    List<AttackExactFlowForm> getSingleAttackExactFlow(DataStatConditionForm form, String collectorIp);

    // ------------------------------------------------------------------ bot

    /**
     * One page (form.startRow, form.limit) of the bot log.
     *
     * @param orderField property to sort by, or null for the default order
     * @param orderType "asc" or "desc", or null
     */
    List<BotLogForm> getBotLog(DataStatConditionForm form, String collectorIp, String orderField, String orderType);

    /**
     * Number of bot log rows that match the condition.
     */
    int getBotLogNum(DataStatConditionForm form, String collectorIp);

    /**
     * Number of accesses per bot over time.
     */
    Map<String, List<BotRequestTimeTopNForm>> getBotTopN(DataStatConditionForm form, String collectorIp);

    // ------------------------------------------------------------------ dns

    /**
     * Request rate per domain and request type over time.
     */
    Map<String, List<DnsCacheForm>> getDnsCache(DataStatConditionForm form, String collectorIp);

    /**
     * One page (form.startRow, form.limit) of the DNS defence log.
     *
     * @param orderField property to sort by, or null for the default order
     * @param orderType "asc" or "desc", or null
     */
    List<DnsDefendLogForm> getDnsDefendLog(DataStatConditionForm form, String collectorIp, String orderField,
            String orderType);

    /**
     * Number of DNS defence log rows that match the condition.
     */
    int getDnsDefendLogNum(DataStatConditionForm form, String collectorIp);

    /**
     * Number of defended requests per domain over time.
     */
    Map<String, List<DnsDefendTopNForm>> getDnsDefendTopN(DataStatConditionForm form, String collectorIp);

    /**
     * Top-N DNS/HTTP/HTTPS/SIP items of the kind given by form.topnType.
     */
    Map<String, List<DnsTopNForm>> getDnsTopN(DataStatConditionForm form, String collectorIp);

    /**
     * Request rate over time of one top-N item.
     */
    Map<String, List<DnsGraphForm>> getDnsGraph(DataStatConditionForm form, DnsTopNForm item, String collectorIp);

    /**
     * Normal and abnormal DNS packets over time.
     */
    List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm form, String collectorIp);

    // ------------------------------------------------------------------ flux

    /**
     * Traffic per application over time.
     */
    Map<String, List<AppFlowForm>> getAppFlowDis(DataStatConditionForm form, String collectorIp);

    /**
     * Top-N services by traffic.
     */
    Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic of the given services (a top-N already chosen over several collectors).
     */
    Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm form, String collectorIp, List<BisTopNForm> items);

    /**
     * Top-N IPs by traffic.
     */
    Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic of the given IPs (a top-N already chosen over several collectors).
     */
    Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm form, String collectorIp, List<IpTopNForm> items);

    /**
     * Top-N zones by traffic.
     */
    Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic of the given zones (a top-N already chosen over several collectors).
     */
    Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm form, String collectorIp, List<ZoneTopNForm> items);

    /**
     * Inbound, outbound and attack traffic over time, one row per device and time.
     */
    List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm form, String collectorIp);

    /**
     * Average current and new connections over time, one row per time slot, summed over the devices.
     */
    List<ConnCompareForm> queryConnCompare(FlowCompareConditionForm form, String collectorIp);

    /**
     * Traffic by protocol over time.
     */
    List<FlowDistributeForm> getFlowDis(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic by protocol over time, per detect device.
     */
    Map<String, List<FlowDistributeForm>> getAllDetectFlowDis(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic per IP location.
     */
    Map<String, List<IpLocationTopNForm>> getIpLocationTopNTable(DataStatConditionForm form, String collectorIp);

    /**
     * Traffic per slot of the device over time.
     */
    List<SlotFlowForm> getSlotFlow(DataStatConditionForm form, String collectorIp);

    /**
     * Totals of the integrated report: per device, count name to count.
     */
    Map<String, Map<String, Integer>> getTotalCount(DataStatConditionForm form, String collectorIp);

    // ------------------------------------------------------------------ devices

    /**
     * Stop periods of the given devices in the time window, per device IP.
     */
    Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm form, String collectorIp);

    // ------------------------------------------------------------------ report branding

    /**
     * The report branding: keys "companyName" and "companyLogo" (logo file name).
     */
    Map<String, String> getReportConfig();

    /**
     * Saves the report branding (keys "companyName" and "companyLogo").
     */
    void saveReportConfig(Map<String, String> config);

    /**
     * Removes the report branding.
     */
    void deleteReportConfig();
}
