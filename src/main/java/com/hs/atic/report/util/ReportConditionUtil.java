package com.hs.atic.report.util;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Builds the report engine's condition maps (field name to JsonValueObj) for the system and zone
 * reports from the choices on the report forms, and answers the report forms' small look-ups.
 * <p>
 * Every map holds netDevice_combobox (device combo id, device name), zone_combobox (zone id, "0"
 * for none; zone name), bis_combobox "0" (all services), zone_ip "" (none), dateRange (two items,
 * start and end: epoch seconds as value, "yyyy-MM-dd HH:mm:ss" as text), schedule (day, week,
 * month or year for a periodic report, else ""), isSelectAllDevice, localLanguageType and, inside
 * a signed-in request, currentLogUserId (user id, user name) for runs outside the request. The
 * integrated reports add isInteReport and isNeedTransmitChartData "true", reportIds and
 * reportTopns (the chapters and their top-N counts, comma-separated) and one "chapterTOPN" field
 * per chapter with a top-N count; a single report adds TOPN.
 */
public final class ReportConditionUtil {

    /** Chapters of the integrated system report, in the order the report shows them. */
    private static final List<String> SYSTEM_CHAPTERS = Arrays.asList("FluxCompareBPS", "AttackDisCount",
            "AttackDisPacket", "AttackTrend", "AttackCount", "AttackIpCount", "AttackCountCompare", "AttackEventTopN",
            "ZoneAttackCountTopN");

    /** Chapters of the integrated zone report, in the order the report shows them. */
    private static final List<String> ZONE_CHAPTERS = Arrays.asList("FluxCompareBPS", "AppFlowDis", "AttackDisCount",
            "AttackDisPacket", "AttackTrend", "AttackCount", "AttackCountCompare", "AttackEventTopN",
            "IpAttackCountTopN", "DnsRequestTopN", "SrcIpRequestTopN", "HttpSrcTopN", "HttpURlTopN", "SipSrcTopN",
            "SipCallerTopN");

    /** Top-N count of a top-N chapter when the report form offers no choice. */
    private static final String DEFAULT_TOPN = "10";

    private ReportConditionUtil() {
    }

    /**
     * Every attack type the report forms offer, as the condition items of a selectAttackType
     * field: the attack type number as value, its name as text.
     */
    public static List<JsonValueItem> getAllAttackType() {
        List<JsonValueItem> items = new ArrayList<JsonValueItem>();
        for (Pair<String, String> attackType : new DataSourceStub().getAllDisplayAttackType()) {
            JsonValueItem item = new JsonValueItem();
            item.setValue(attackType.getKey());
            item.setText(attackType.getValue());
            items.add(item);
        }
        return items;
    }

    /**
     * Device type of a device combo id: the type part of "moId_type[...]", "0" (clean) for "-1",
     * "1" (detect) for "-2", the device's own ddos type (0 clean, 1 detect, 2 both) for a bare
     * moId, and "" for "0" (all devices) or an empty id.
     */
    public static String getDeviceTypeByCombId(String combId) {
        if (AticUtil.isNull(combId)) {
            return "";
        }
        String id = combId.trim();
        if (id.contains("_")) {
            return id.split("_")[1];
        }
        if ("-1".equals(id)) {
            return "0";
        }
        if ("-2".equals(id)) {
            return "1";
        }
        if ("0".equals(id)) {
            return "";
        }
        AticDevice device = BisUtil.getIFirewallService().getDeviceByMoid(Long.valueOf(id));
        return String.valueOf(AnalysisUtil.getDeviceDdos(device));
    }

    /**
     * Device model of the device a combo id ("moId" or "moId_type[...]") names; "" for the
     * aggregate ids "0", "-1" and "-2", an empty id or an unknown device.
     */
    public static String getDeviceModelByCombId(String combId) {
        if (AticUtil.isNull(combId)) {
            return "";
        }
        String moId = combId.trim().split("_")[0];
        if ("0".equals(moId) || "-1".equals(moId) || "-2".equals(moId)) {
            return "";
        }
        AticDevice device = BisUtil.getIFirewallService().getDeviceByMoid(Long.valueOf(moId));
        Object model = null == device ? null : device.getDeviceModel();
        return null == model ? "" : String.valueOf(model);
    }

    /**
     * Condition of an integrated system or zone report with the chapters and top-N counts the
     * user chose (reportIds, topNValues).
     */
    public static Map<String, JsonValueObj> prepareReportList4SelectInte(ReportCondModel model) {
        Map<String, JsonValueObj> condition = prepareBase(model);
        List<String> reportIds = splitList(model.getReportIds());
        List<String> topNs = splitList(model.getTopNValues());
        while (topNs.size() < reportIds.size()) {
            topNs.add("0");
        }
        putInteFields(condition, reportIds, topNs.subList(0, reportIds.size()));
        return condition;
    }

    /**
     * Condition of an integrated report with all its chapters: the zone report's when the model
     * names a zone (zoneId > 0), else the system report's. Top-N chapters show DEFAULT_TOPN rows.
     */
    public static Map<String, JsonValueObj> prepareReportList4Inte(ReportCondModel model) {
        Map<String, JsonValueObj> condition = prepareBase(model);
        List<String> reportIds = null != model.getZoneId() && model.getZoneId() > 0 ? ZONE_CHAPTERS : SYSTEM_CHAPTERS;
        List<String> topNs = new ArrayList<String>();
        for (String reportId : reportIds) {
            topNs.add(reportId.endsWith("TopN") ? DEFAULT_TOPN : "0");
        }
        putInteFields(condition, reportIds, topNs);
        return condition;
    }

    /**
     * Conditions of single reports: for each id in the model's reportIds, the id goes to
     * reportIdList and its condition, with TOPN from the same place in topNValues, to
     * queryCondList.
     */
    public static void prepareReportList(ReportCondModel model, List<String> reportIdList,
            List<Map<String, JsonValueObj>> queryCondList) {
        List<String> reportIds = splitList(model.getReportIds());
        List<String> topNs = splitList(model.getTopNValues());
        for (int i = 0; i < reportIds.size(); i++) {
            Map<String, JsonValueObj> condition = prepareBase(model);
            String topN = i < topNs.size() ? topNs.get(i) : "0";
            condition.put("TOPN", new JsonValueObj(topN, topN, topN));
            reportIdList.add(reportIds.get(i));
            queryCondList.add(condition);
        }
    }

    /**
     * Schedule filter of the task list as combo data, e.g. [['-1','All'],['1','Daily'],...].
     */
    public static String getTaskScheduleCombData() {
        return toCombData(ReportConstants.MAP_REPORT_SCHEDULE);
    }

    /**
     * State filter of the task list as combo data, e.g. [['-1','All'],['0','Paused'],...].
     */
    public static String getReportStateCombData() {
        return toCombData(ReportConstants.MAP_REPORT_STATUS);
    }

    private static String toCombData(Map<Integer, String> textKeys) {
        List<Integer> keys = new ArrayList<Integer>(textKeys.keySet());
        Collections.sort(keys);
        StringBuilder data = new StringBuilder("[");
        for (Integer key : keys) {
            if (data.length() > 1) {
                data.append(',');
            }
            String text = AticUtil.getText(textKeys.get(key)).replace("\\", "\\\\").replace("'", "\\'");
            data.append("['").append(key).append("','").append(text).append("']");
        }
        return data.append(']').toString();
    }

    private static Map<String, JsonValueObj> prepareBase(ReportCondModel model) {
        Map<String, JsonValueObj> condition = new HashMap<String, JsonValueObj>();
        condition.put("netDevice_combobox", field(model.getDeviceId(), model.getDeviceName()));
        String zoneId = null == model.getZoneId() ? "0" : String.valueOf(model.getZoneId());
        condition.put("zone_combobox", field(zoneId, nvl(model.getZoneName())));
        condition.put("bis_combobox", field("0", "0"));
        condition.put("zone_ip", field("", ""));
        if (!AticUtil.isNull(model.getStartTime()) && !AticUtil.isNull(model.getEndTime())) {
            JsonValueObj dateRange = new JsonValueObj("", String.valueOf(AticUtil.convertTimeString(model.getStartTime())),
                    model.getStartTime());
            JsonValueItem end = new JsonValueItem();
            end.setValue(String.valueOf(AticUtil.convertTimeString(model.getEndTime())));
            end.setText(model.getEndTime());
            dateRange.getValueList().add(end);
            condition.put("dateRange", dateRange);
        }
        String schedule = "0".equals(model.getIsSchedule()) ? "" : nvl(model.getScheduleType());
        condition.put("schedule", field(schedule, schedule));
        String allDevice = String.valueOf(model.isSelectAllDevice());
        condition.put("isSelectAllDevice", field(allDevice, allDevice));
        String locale = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
        condition.put("localLanguageType", field(locale, locale));
        User user = getSessionUser();
        if (null != user) {
            condition.put("currentLogUserId", field(String.valueOf(user.getiUserID()), user.getsUserName()));
        }
        return condition;
    }

    private static void putInteFields(Map<String, JsonValueObj> condition, List<String> reportIds, List<String> topNs) {
        condition.put("isInteReport", field("true", "true"));
        condition.put("isNeedTransmitChartData", field("true", "true"));
        String ids = join(reportIds);
        String tops = join(topNs);
        condition.put("reportIds", field(ids, ids));
        condition.put("reportTopns", field(tops, tops));
        for (int i = 0; i < reportIds.size(); i++) {
            if (!"0".equals(topNs.get(i))) {
                condition.put(reportIds.get(i) + "TOPN", field(topNs.get(i), topNs.get(i)));
            }
        }
    }

    private static JsonValueObj field(String value, String text) {
        return new JsonValueObj(value, value, text);
    }

    /** The trimmed, non-empty entries of a comma-separated list. */
    private static List<String> splitList(String csv) {
        List<String> entries = new ArrayList<String>();
        if (null != csv) {
            for (String entry : csv.split(",")) {
                if (entry.trim().length() > 0) {
                    entries.add(entry.trim());
                }
            }
        }
        return entries;
    }

    private static String join(List<String> entries) {
        StringBuilder csv = new StringBuilder();
        for (String entry : entries) {
            if (csv.length() > 0) {
                csv.append(',');
            }
            csv.append(entry);
        }
        return csv.toString();
    }

    private static String nvl(String text) {
        return null == text ? "" : text;
    }

    /** The signed-in user of the current request, or null outside one. */
    private static User getSessionUser() {
        ActionContext ctx = ActionContext.getContext();
        if (null == ctx) {
            return null;
        }
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        HttpSession session = null == request ? null : request.getSession(false);
        Object user = null == session ? null : session.getAttribute("currentUser");
        return user instanceof User ? (User) user : null;
    }
}
