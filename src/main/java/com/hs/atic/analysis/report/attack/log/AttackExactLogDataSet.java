/*
 * Builds the rows of an attack detail log report. prepareData asks the data stat service for every
 * detail record of one attack log pkid and collector IP, and turns each record into an
 * AttackExactLog row. Each row gets compressed IPs, a zone description, attack type and status
 * text, rate strings, HTML links to pcap files and a flow graph drill-down, and a query-condition
 * map. fetchData then fills the combined multi-line cells, sorts if asked, and cuts one page. All
 * three public methods share dataList, so prepareData must run before fetchData or getAllCount.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 攻防细节日志数据集提供类
 */
public class AttackExactLogDataSet extends IJavaDataSource
{

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

    /**
     * Rows built by prepareData and read by fetchData and getAllCount. It is cleared only when
     * prepareData fails, so a second successful prepareData on the same instance appends to the
     * earlier rows.
     */
    private List<AttackExactLog> dataList = new ArrayList<AttackExactLog>();
    
    private IDataStatService dataStatService;
    
    /**
     * Separator placed inside the combined cells. fetchData sets it on every call, before it
     * builds any cell.
     */
    private String nextLineStr="<br>";

    /**
     * 按照属性名称对集合进行排序的工具方法
     * 
     * @param beSortedList 待排序的集合对象
     * @param sortField 待排序的属性名
     * @return 排序后集合
     * @throws IllegalArgumentException
     */
    public List<AttackExactLog> sortListByField(List<AttackExactLog> beSortedList, String sortField, String sortType)
            throws IllegalArgumentException
    {

        // Compares rows by the bean property named in sortField. Any sortType other than exactly
        // "DESC" (the test is case-sensitive) keeps ascending order.
        Comparator<AttackExactLog> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);
        }

        // Sorts in place, so the caller's list is reordered and the same list object is returned.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @SuppressWarnings("rawtypes")
	public List<?> fetchData(final long pageIndex, final long pageSize, final OrderInfo sortList,
            final String dataSourceId, final long sessionId)
    {
        // A pageSize above 100 switches the cell separator from "<br>" to a plain newline. Smaller
        // pages keep the HTML line break.
        if (pageSize>100) {
        	nextLineStr="\n";
		}else{
			nextLineStr="<br>";
		}
        // Every fetch rebuilds the combined cells of all stored rows and overwrites their previous
        // text. The separator therefore always follows the latest pageSize.
        for (AttackExactLog log : dataList)
        {
            log.setAttackLogInfo(AticUtil.getText("atic.analysis.common.ip.address") + log.getDisZoneIp() + this.nextLineStr
                    + AticUtil.getText("atic.analysis.common.zone") + log.getZoneDesc());
            // Drops the first five characters when the text is longer than five. The "-" set for
            // attacks with a non-zero status has length 1, so it passes through unchanged.
            String endTime = (log.getDisEndTime().length() > 5) ? (log.getDisEndTime().substring(5)) : log
                    .getDisEndTime();
            log.setAttackLogTimes(AticUtil.getText("atic.analysis.report.time.start")
                    + log.getDisStartTimeAlert().substring(5) + this.nextLineStr + AticUtil.getText("atic.analysis.report.time.end") + endTime);
            log.setAttackTypeAndPacket(AticUtil.getText("atic.analysis.common.type") + log.getAttackType()
                    + this.nextLineStr + AticUtil.getText("atic.analysis.report.attack.dropPacket") + log.getDropPackets());
            // The drop-packet count appears both here and in the type cell. This cell adds the
            // attack flow and the threshold strings set by processUnit.
            log.setAttackCurAndLimit(AticUtil.getText("atic.analysis.report.attack.dropPacket") + log.getDropPackets() + this.nextLineStr
                    + AticUtil.getText("atic.analysis.report.attack.attackFlow") + log.getCurrentDis() + this.nextLineStr
                    + AticUtil.getText("atic.report.integration.limitValue") + log.getLimitDis());
           
        }

        List<AttackExactLog> orderedList = null;

        // Sorting works on dataList itself, so the stored order stays changed for later fetches.
        if (sortList != null)
        {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // When pageIndex and pageSize are both 0, the whole ordered list is returned instead of a
        // page.
        if ((pageIndex == 0) && (pageSize == 0))
        {
            return orderedList;
        }

        List<AttackExactLog> list = new ArrayList<AttackExactLog>();

        // pageIndex is 1-based. For example, page 3 with size 20 gives startIndex 40 and endIndex
        // 60. With 45 rows, endIndex is clamped to 45 and 5 rows come back. pageIndex 0 with a
        // non-zero pageSize gives a negative start, and the result is an empty list.
        long j = pageIndex - 1;
        int startIndex = (int) (j * pageSize);

        if ((startIndex < 0) || (startIndex >= orderedList.size()))
        {
            return list;
        }

        int endIndex = (int) (pageIndex * pageSize);

        // An end past the list, or a negative one from the int cast, is clamped to the list size.
        if ((endIndex < 0) || (endIndex >= orderedList.size()))
        {
            endIndex = orderedList.size();
        }
        if (!orderedList.isEmpty())
        {
            // The page is copied into a new list, so callers do not hold a view of dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        else
        {
            return list;
        }

    }

    /**
     * Counts all prepared rows regardless of paging.
     */
    @Override
    public long getAllCount(final String dataSourceId, final long sessionId)
    {
        return dataList.size();
    }

    /**
     * Reads the first JSON value of "attackLogPkid" and of "collectorIp" from the query
     * conditions. Both reads and the Long parse happen before the try block, so a missing or
     * non-numeric pkid fails straight to the caller. The method always returns 0.
     */
    public int prepareData(final String reportId, final String dataSourceId,
            final Map<?, ?> queryCond, final long sessionId)
    {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "attackLogPkid");
        Long attackLogPkid = Long.parseLong(jsonValueItem.get(0).getValue());
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
        String collectorIp = String.valueOf(jsonValueItem.get(0).getValue());
        List<AttackExactLogForm> attackExactLogFormList = new ArrayList<AttackExactLogForm>();
        try
        {
            dataStatService = AnalysisUtil.getDataStatService();
            attackExactLogFormList = dataStatService.getAttackExactLog(attackLogPkid, collectorIp);
            // A null result from the service is logged and returns early, leaving dataList as it
            // was.
            if (null == attackExactLogFormList)
            {
                logger.info("AttackExactLogFormList is null !");
                return 0;
            }
            
            for (AttackExactLogForm attackExactLogForm:attackExactLogFormList)
            {

                processExactLogItem(attackExactLogForm, collectorIp, sessionId);
                
            }

        }
        catch (LegoCheckedException legoException)
        {

            // Drops any rows already added for this call before passing the exception on.
            dataList.clear();
            throw legoException;

        }
        catch (Exception e)
        {
            // Any other failure also clears every row, including earlier ones, and is only logged.
            // The report then shows no data.
            dataList.clear();
            logger.error("AttackExactLogDataSet prepareData happened exception !", e);
        }

        return 0;
    }

    /**
     * Copies the form into a new row, then overwrites the derived fields, so the order matters:
     * the status check must come after the copy or the copied end time would win. Links are built
     * only when an ActionContext is present, because they need the request's context path. Without
     * one, both link fields stay unset. The query-condition map is built in either case.
     */
    private void processExactLogItem(AttackExactLogForm attackExactLogForm, final String collectorIp, final long sessionId)
    {

        AttackExactLog log = new AttackExactLog();
        AticUtil.copyProperties(attackExactLogForm, log);
        processSrcIpAndZoneIp(attackExactLogForm, log);
        processZoneName(attackExactLogForm, log);
        // 攻击持续时长
        log.setDisplayDuration(AnalysisUtil.longTimeToHMS(log.getDuration()));
        // 攻击状态非0时结束时间显示为"-"
        if (0 != attackExactLogForm.getAttackStatus())
        {
            log.setDisEndTime("-");
        }
        processAttackType(attackExactLogForm, log);
        processUnit(attackExactLogForm, log);

        // 生成pcap文件和流量图超链接
        ActionContext ctx = ActionContext.getContext();
        if (null != ctx)
        {
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // 查看攻防细节日志溯源pcap包文件的报表
            String checkPcapFile = processPcapFile(request, attackExactLogForm, collectorIp, log);
            log.setCheckPcapFile(checkPcapFile);
            String checkFlowGraph = processFlowGraph(request, collectorIp, attackExactLogForm, sessionId);
            log.setCheckFlowGraph(checkFlowGraph);
        }
        Map<String, JsonValueObj> reportQueryCond = processSingleAttackSnap(attackExactLogForm, collectorIp, log);
        log.setQueryCondtion(reportQueryCond);
        
        dataList.add(log);

    }

    /**
     * Looks up the status text using the status number as a string key. Type values of 10 and
     * above use the built-in display lookup, for example 12 looks up "12". Values below 10 are
     * described by the custom type built from zone, device IP, protocol and port.
     */
    private void processAttackType(AttackExactLogForm attackExactLogForm, AttackExactLog log)
    {
        log.setAttackStatuStr(AnalysisUtil.getExactLogAttackStatus().get(
                String.valueOf(attackExactLogForm.getAttackStatus())));
        if (log.getAttackTypeValue() >= 10)
        {
            log.setAttackType(AnalysisUtil.getDisplayAttackType(String.valueOf(log.getAttackTypeValue())));
        }
        else
        {
            // 用户自定义攻击类型
            log.setAttackType(AnalysisUtil.getCustomAttackTypeStr(attackExactLogForm.getZoneId(),
                    attackExactLogForm.getDeviceIp(), attackExactLogForm.getProtocol(), attackExactLogForm.getPort()));
        }
    }

    /**
     * When the zone service has no zone for the id, the row shows the localized unknown-zone text
     * followed by the id.
     */
    private void processZoneName(AttackExactLogForm attackExactLogForm, AttackExactLog log)
    {
        ZoneInfoForm zoneForm = BisUtil.getZoneService().getById(attackExactLogForm.getZoneId());
        if (null != zoneForm)
        {
            log.setZoneDesc(zoneForm.getZoneDesc());
        }
        else
        {
            logger.info("the zone not exist,zoneId = " + attackExactLogForm.getZoneId());
            log.setZoneDesc(AticUtil.getText("atic.analysis.common.unknownZone") + attackExactLogForm.getZoneId());
        }
    }

    /**
     * Splits a comma-separated source IP list, compresses each address and rejoins them with ";".
     * For example, "a,b" becomes "A;B", where A and B are the compressed forms, because the loop
     * adds a ";" after each address and the substring removes the last one. A source IP that
     * isNull rejects becomes "-".
     */
    private void processSrcIpAndZoneIp(AttackExactLogForm attackExactLogForm, AttackExactLog log)
    {
        if (!AticUtil.isNull(log.getSrcIp()))
        {
            String[] srcIpStr = log.getSrcIp().split(",");
            String srcIpCompress = "";
            for (int i = 0; i < srcIpStr.length; i++)
            {
                srcIpCompress += IPUtil4Atic.compressIP(srcIpStr[i]) + ";";
            }
            srcIpCompress = srcIpCompress.substring(0, srcIpCompress.length() - 1);
            log.setSrcIp(srcIpCompress);
        }
        else
        {
            log.setSrcIp("-");
        }
        
        // A zone IP of "0" together with business id 0 is shown as "-". Any other zone IP is
        // compressed for display.
        if (attackExactLogForm.getZoneIp().equals("0") && attackExactLogForm.getBizId()==0) 
        {
            log.setDisZoneIp("-");
        } 
        else
        {
        	log.setDisZoneIp(IPUtil4Atic.compressIP(attackExactLogForm.getZoneIp()));
		}

    }

    /**
     * The flow and threshold display strings are derived by AnalysisUtil directly from the form,
     * not from the copied row.
     */
    private void processUnit(AttackExactLogForm attackExactLogForm, AttackExactLog log)
    {
        String currentDis = AnalysisUtil.getCurrentDis(attackExactLogForm);
        String limitDis = AnalysisUtil.getLimitDis(attackExactLogForm);
        // 攻击流量
        log.setCurrentDis(currentDis);
        // 攻击阈值
        log.setLimitDis(limitDis);
    }

    /**
     * Builds the query conditions attached to the row. Each JsonValueObj repeats the same value
     * three times, except the start and end times, whose third value is converted by
     * AticUtil.convertTimeLong. The keys match the parameter names used in the flow graph URL, and
     * switchOption is always "1".
     */
    private Map<String, JsonValueObj> processSingleAttackSnap(AttackExactLogForm attackExactLogForm,
            final String collectorIp, AttackExactLog log)
    {

        Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
        JsonValueObj deviceIpObj = new JsonValueObj(attackExactLogForm.getDeviceIp(),
        		attackExactLogForm.getDeviceIp(), attackExactLogForm.getDeviceIp());
        reportQueryCond.put("deviceIp", deviceIpObj);
        int deviceType = 0;
        // Zero is the only attack start time that gives deviceType 1; any other start time gives
        // 0.
        if (0L == log.getStartTimeAttack())
        {
            deviceType = 1;
        }
        JsonValueObj deviceTypeObj = new JsonValueObj(String.valueOf(deviceType), String.valueOf(deviceType), String
                .valueOf(deviceType));
        reportQueryCond.put("deviceType", deviceTypeObj);
        JsonValueObj zone_comboboxObj = new JsonValueObj(attackExactLogForm.getZoneId().toString(),
        		attackExactLogForm.getZoneId().toString(), attackExactLogForm.getZoneId().toString());
        reportQueryCond.put("zone_combobox", zone_comboboxObj);
        
        JsonValueObj bisObj = new JsonValueObj(attackExactLogForm.getBizId().toString(),
        		attackExactLogForm.getBizId().toString(), attackExactLogForm.getBizId().toString());
        reportQueryCond.put("bis_combobox", bisObj);
        
        JsonValueObj zoneIpObj = new JsonValueObj(attackExactLogForm.getZoneIp(), attackExactLogForm
                .getZoneIp(), attackExactLogForm.getZoneIp());
        reportQueryCond.put("zone_ip", zoneIpObj);
        JsonValueObj attackTypeObj = new JsonValueObj(attackExactLogForm.getAttackTypeValue().toString(),
        		attackExactLogForm.getAttackTypeValue().toString(),
        		attackExactLogForm.getAttackTypeValue().toString());
        reportQueryCond.put("attackType", attackTypeObj);
        JsonValueObj protocolObj = new JsonValueObj(attackExactLogForm.getProtocol().toString(),
        		attackExactLogForm.getProtocol().toString(), attackExactLogForm.getProtocol().toString());
        reportQueryCond.put("protocol", protocolObj);
        JsonValueObj portObj = new JsonValueObj(attackExactLogForm.getPort().toString(),
        		attackExactLogForm.getPort().toString(), attackExactLogForm.getPort().toString());
        reportQueryCond.put("port", portObj);
        JsonValueObj collectorIpObj = new JsonValueObj(collectorIp, collectorIp, collectorIp);
        reportQueryCond.put("collectorIp", collectorIpObj);

        // 报表中显示的时间字段
        JsonValueObj startTimeObj = new JsonValueObj(log.getStartTimeAttack().toString(), log.getStartTimeAttack()
                .toString(), AticUtil.convertTimeLong(log.getStartTimeAttack()));
        JsonValueObj endTimeObj = new JsonValueObj(log.getEndTime().toString(), log.getEndTime().toString(), AticUtil
                .convertTimeLong(log.getEndTime()));
        reportQueryCond.put("startTime", startTimeObj);
        reportQueryCond.put("endTime", endTimeObj);
        JsonValueObj switchOptionObj = new JsonValueObj("1", "1", "1");
        reportQueryCond.put("switchOption", switchOptionObj);
        return reportQueryCond;
    }

    /**
     * 远程报表组装pcap文件
     * 
     * @param request
     * @param attackExactLogForm
     * @param collectorIp
     * @param log
     * @return
     */
    private String processPcapFile(HttpServletRequest request, AttackExactLogForm attackExactLogForm,
            final String collectorIp, AttackExactLog log)
    {
        // A device missing from the firewall service fails the instanceof test and gets the
        // disabled pcap icon. So do the attack types listed in ALL_DISCARD_RELATE_ATTACK_TYPE. All
        // other rows get a link that opens listPcapFileFromReport in a new window.
        String checkPcapFile = "";

        AticDevice device = BisUtil.getIFirewallService().getDeviceByIp(attackExactLogForm.getDeviceIp());
        if (device instanceof AticDevice)
        {
            if (AnalysisConstants.ALL_DISCARD_RELATE_ATTACK_TYPE.contains(log.getAttackTypeValue()))
            {
                // 此类攻击类型无pcap包
                checkPcapFile = "<img src=\"" + request.getContextPath()
                        + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
            }
            else
            {
                Long devId = device.getMoId();
                String zoneIpTemp = log.getZoneIp();
                // IPv6 zone addresses are expanded to their complete form before going into the
                // URL.
                if (IPUtil.isIpv6(zoneIpTemp))
                {
                    zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
                }
                // Only collectorIp is URL-encoded here. The link's startTime comes from the alert
                // start time, not the attack start time.
                checkPcapFile = "<a style='cursor:pointer' title=\""
                        + AticUtil.getText("atic.analysis.exact.log.pcapfile") + "\" " + "href=\"javascript:window.open('"
                        + request.getContextPath()
                        + "/atic/business/listPcapFileFromReport.do?"
                        + "startTime="
                        + log.getStartTimeAlert()
                        + "&collectorIp=" + encodeUrlParam(collectorIp)
                        + "&endTime="
                        + log.getEndTime()
                        + "&deviceId="
                        + devId
                        + "&attackType="
                        + log.getAttackTypeValue()
                        + "&deviceType="
                        + log.getDeviceType()
                        + "&zoneId="
                        + log.getZoneId()
                        + "&protocolValue="
                        + log.getProtocol()
                        + "&zoneIp4Report="
                        + zoneIpTemp
                        + "&portValue="
                        + log.getPort()
                        + "&"
                        + "IREPORT_WOS_CODE="
                        + "','_blank');void(0);\" > <img src=\""
                        + request.getContextPath()
                        + "/vsm/atic/resource/skins/images/pcapfile.gif\" /> </a>";
            }
        }
        else
        {
            checkPcapFile = "<img src=\"" + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/pcapfile_down.gif\" />";
        }
        return checkPcapFile;
    }

    /**
     * 远程报表组装攻击事件流量统计图
     * 
     * @param request
     * @param collectorIp
     * @param attackExactLogForm
     * @return
     */
    private String processFlowGraph(HttpServletRequest request, final String collectorIp,
            AttackExactLogForm attackExactLogForm, final long sessionId)
    {
        // The drill-down report id switches to the IPS variant only when reportType equals "ips"
        // (ignoring case) and the IPS report flag is set.
        String checkFlowGraph = "";
        String reportIdURL = "singleAttackExactFlow";
        if ("ips".equalsIgnoreCase(AnalysisConstants.reportType) && AnalysisConstants.reportTypeIpsReport)
        {
            reportIdURL = "singleAttackExactFlowIpsReport";
        }
        // A link is built only for a non-null, positive attack start time. Otherwise the disabled
        // event icon is shown, matching the deviceType 1 case in the query conditions.
        if ((null != attackExactLogForm.getStartTimeAttack()) && (attackExactLogForm.getStartTimeAttack() > 0))
        {
            String zoneIpTemp = attackExactLogForm.getZoneIp();
            if (IPUtil.isIpv6(zoneIpTemp))
            {
                zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
            }
            // The query keys mirror those of the query-condition map. The report session id is
            // also passed along.
            checkFlowGraph = "<a style='cursor:pointer' title=\""
                    + AticUtil.getText("atic.analysis.exact.log.attack.detail") + "\" "
                    + "href=\"javascript:window.open('"
                    + request.getContextPath()
                    + "/dataDrill.do?reportId="+reportIdURL+"&"
                    + "switchOption=1&"
                    + "deviceIp="+ attackExactLogForm.getDeviceIp()
                    + "&deviceType="+attackExactLogForm.getDeviceType()
                    + "&zone_combobox=" + attackExactLogForm.getZoneId()
                    + "&bis_combobox=" + attackExactLogForm.getBizId()
                    + "&zone_ip=" + zoneIpTemp
                    + "&startTime="+attackExactLogForm.getStartTimeAttack()
                    +"&endTime=" +attackExactLogForm.getEndTime()
                    + "&collectorIp=" + encodeUrlParam(collectorIp)
                    + "&attackType="+ attackExactLogForm.getAttackTypeValue()
                    + "&protocol=" + attackExactLogForm.getProtocol()
                    + "&port=" + attackExactLogForm.getPort()
                    + "&reportSessionId="+sessionId
                    + "&"
                    + "IREPORT_WOS_CODE="
                    + "','_blank');void(0);\" > <img src=\""
                    + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/event.gif\" /> </a>";
        }
        else
        {
            checkFlowGraph = "<img src=\"" + request.getContextPath()
                    + "/vsm/atic/resource/skins/images/event_down.gif\" />";
        }
        return checkFlowGraph;
    }

    /**
     * Encodes a value as UTF-8 form data, so for example ":" in an IPv6 address becomes "%3A" and
     * a space becomes "+". A null value, or a failed encoding, yields an empty string, so the URL
     * never contains "null".
     */
    private static String encodeUrlParam(String value)
    {
        if (null == value)
        {
            return "";
        }
        try
        {
            return URLEncoder.encode(value, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return "";
        }
    }

}
