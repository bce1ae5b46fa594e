/*
 * Stand-in for the collectors' statistics server ("AticAnalysis/dataStatService"): it answers each
 * statistics query from the records of the stand-in data tables (read afresh on each call),
 * filtered by the condition form (devices: deviceIpList, else deviceIp; zone: zoneId, zoneIdList;
 * zoneIp; service: bisId or bizId; time range startTime..endTime in seconds), summed or averaged
 * per time slot (300 s for a range under a day, 3600 s under seven days, else days), and ordered
 * and cut to the form's topn where the query ranks. A time cell may be written relative to now as
 * a negative number of seconds (-3600 = an hour ago). Rates are averaged over the sample times of
 * a slot or range. Tables:
 *  attackEvent.csv: logId (the attack log the event belongs to), deviceIp, deviceType, zoneId,
 *      zoneIp, bizId, srcIp, attackType, attackStatus (0 ended, else ongoing), protocol, port,
 *      startTimeAlert, startTimeAttack (0 when the alert never became an attack), endTime,
 *      dropPackets, maxDropKbps, ppsOrKbps, current, limit;
 *  attackFlow.csv: logTime, deviceIp, zoneId, zoneIp, bizId, attackType, protocol, port, dropPps;
 *  dropFlow.csv: logTime, deviceIp, zoneId, zoneIp, bizId, dropType, dropPps;
 *  flow.csv: logTime, deviceIp, zoneId, zoneIp, bizId, app (HTTP, HTTPS, UDP_DNS, SIP, ...),
 *      protocol (1 TCP, 2 UDP, 3 ICMP, 4 other), inKbps, inPps, outKbps, outPps, attackKbps,
 *      attackPps;
 *  connection.csv: logTime, deviceIp, zoneId, zoneIp, currentConn, increaseConn (new connections);
 *  slotFlow.csv: logTime, deviceIp, slotId, inKbps, inPps, outKbps, outPps, attackKbps, attackPps;
 *  ipLocationFlow.csv: logTime, deviceIp, zoneId, ipLocationId, inKbps, inPps, attackKbps,
 *      attackPps;
 *  dnsRequest.csv: logTime, deviceIp, zoneId, zoneIp, topnType (the kind of top-N item, as the
 *      report asks: 8/9 DNS request domains in/out, 6/7 their source IPs, 10 DNS reply, 1/2 HTTP
 *      source IPs, 3/4 HTTPS, 11-13 SIP, 14 URL, 15 host), dnsName, requestType, srcIp, pps, kbps;
 *  dnsCache.csv: logTime, deviceIp, zoneId, dnsName, requestType, pps;
 *  normalAbnormal.csv: logTime, deviceIp, zoneId, zoneIp, bizId, total, ilegal, large, normal,
 *      ttlDenied;
 *  dnsDefendLog.csv: logTime, deviceIp, zoneId, domain, sourceIp, requestTime;
 *  botLog.csv: accessTime, deviceIp, zoneId, botId, type (1 Worm, 2 Botnet, 3 DDoS), sourceIp,
 *      descIp, filterPackets, passPackets;
 *  deviceStopTime.csv: deviceIp, stopTime, startTime.
 * The report branding (companyName, companyLogo) is kept in memory.
 */
package standin.aticanalysis;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.BeanUtils;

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
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.BizTypePoJo;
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
import com.hs.atic.sdk.analysis.form.TopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.ZoneTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;

import standin.StandinData;

/**
 * Statistics of the stand-in data tables, as a collector would compute them.
 */
public class DataStatService implements IDataStatService {

    /** Columns that hold times; negative values are relative to now. */
    private static final Set<String> TIME_COLUMNS = new LinkedHashSet<String>(Arrays.asList("logTime",
            "startTimeAlert", "startTimeAttack", "endTime", "accessTime", "stopTime", "startTime"));

    private static final long DAY = 86400L;

    private final Map<String, String> reportConfig = new HashMap<String, String>();

    // ------------------------------------------------------------------ attack

    public Map<String, List<AttackTrendForm>> getAttackTrend(DataStatConditionForm form, String collectorIp) {
        final List<Map<String, String>> rows = ofTypes(select("attackFlow", form, "logTime"), form);
        return perDevice(rows, new Function<List<Map<String, String>>, List<AttackTrendForm>>() {
            public List<AttackTrendForm> apply(List<Map<String, String>> device) {
                List<AttackTrendForm> result = new ArrayList<AttackTrendForm>();
                for (List<Map<String, String>> group : bySlot(device, form, "logTime", 0, "attackType").values()) {
                    AttackTrendForm item = new AttackTrendForm();
                    item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                    item.setAttackType((int) num(group.get(0), "attackType"));
                    item.setAttackTypeName(typeName(form, group.get(0).get("attackType")));
                    item.setAttackTypePackagePps(rate(group, "dropPps"));
                    result.add(item);
                }
                return result;
            }
        });
    }

    public Map<String, List<AttackCountTrendForm>> getAttackCountTrend(final DataStatConditionForm form,
            String collectorIp) {
        List<Map<String, String>> rows = ofTypes(select("attackEvent", form, "startTimeAlert"), form);
        return perDevice(rows, new Function<List<Map<String, String>>, List<AttackCountTrendForm>>() {
            public List<AttackCountTrendForm> apply(List<Map<String, String>> device) {
                List<AttackCountTrendForm> result = new ArrayList<AttackCountTrendForm>();
                for (List<Map<String, String>> group : bySlot(device, form, "startTimeAlert", 3600L, "attackType")
                        .values()) {
                    AttackCountTrendForm item = new AttackCountTrendForm();
                    item.setDateTime(slot(time(group.get(0), "startTimeAlert"), form, 3600L));
                    item.setAttackTypeCount(group.size());
                    item.setAttackTypeName(typeName(form, group.get(0).get("attackType")));
                    result.add(item);
                }
                return result;
            }
        });
    }

    /**
     * Attacks per hour (a range of a day or less) or per day, over the range and the period of the
     * same length before it.
     */
    public Map<String, List<AttackCountCompareForm>> getAttackCountCompare(DataStatConditionForm form,
            String collectorIp) {
        final long start = form.getStartTime();
        final long end = form.getEndTime();
        final long size = end - start <= DAY ? 3600L : DAY;
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : select("attackEvent", form, null)) {
            long alert = time(row, "startTimeAlert");
            if (alert >= start - (end - start) && alert <= end) {
                rows.add(row);
            }
        }
        return perDevice(rows, new Function<List<Map<String, String>>, List<AttackCountCompareForm>>() {
            public List<AttackCountCompareForm> apply(List<Map<String, String>> device) {
                Map<Long, AttackCountCompareForm> slots = new java.util.TreeMap<Long, AttackCountCompareForm>();
                for (Map<String, String> row : device) {
                    long at = time(row, "startTimeAlert");
                    long slot = at >= start ? start + (at - start) / size * size
                            : start - ((start - at + size - 1) / size) * size;
                    if (!slots.containsKey(slot)) {
                        slots.put(slot, new AttackCountCompareForm());
                        slots.get(slot).setDateTime(slot);
                    }
                    slots.get(slot).setAttackCount(slots.get(slot).getAttackCount() + 1);
                }
                return new ArrayList<AttackCountCompareForm>(slots.values());
            }
        });
    }

    public Map<String, List<AttackIpCountTrendForm>> getAttackIpCountTrend(final DataStatConditionForm form,
            String collectorIp) {
        List<Map<String, String>> rows = select("attackEvent", form, "startTimeAlert");
        return perDevice(rows, new Function<List<Map<String, String>>, List<AttackIpCountTrendForm>>() {
            public List<AttackIpCountTrendForm> apply(List<Map<String, String>> device) {
                List<AttackIpCountTrendForm> result = new ArrayList<AttackIpCountTrendForm>();
                for (List<Map<String, String>> group : bySlot(device, form, "startTimeAlert", 0).values()) {
                    AttackIpCountTrendForm item = new AttackIpCountTrendForm();
                    item.setDateTime(slot(time(group.get(0), "startTimeAlert"), form, 0));
                    item.setAttackNum(group(group, "zoneIp").size());
                    result.add(item);
                }
                return result;
            }
        });
    }

    public Map<String, List<DropTrendForm>> getDropTrend(final DataStatConditionForm form, String collectorIp) {
        return perDevice(select("dropFlow", form, "logTime"), new Function<List<Map<String, String>>, List<DropTrendForm>>() {
            public List<DropTrendForm> apply(List<Map<String, String>> device) {
                List<DropTrendForm> result = new ArrayList<DropTrendForm>();
                for (List<Map<String, String>> group : bySlot(device, form, "logTime", 0, "dropType").values()) {
                    DropTrendForm item = new DropTrendForm();
                    item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                    item.setDropTypeName(group.get(0).get("dropType"));
                    item.setDropPackagePps(rate(group, "dropPps"));
                    result.add(item);
                }
                return result;
            }
        });
    }

    /**
     * Attack events, the most dropped packets first (appType 1) or the longest first (appType 0).
     */
    public List<AttackTopnForm> getAttackTopn(DataStatConditionForm form, String collectorIp) {
        List<AttackTopnForm> result = new ArrayList<AttackTopnForm>();
        for (Map<String, String> row : select("attackEvent", form, "startTimeAlert")) {
            AttackTopnForm item = fill(new AttackTopnForm(), row);
            item.setDuration(duration(row));
            result.add(item);
        }
        sortDesc(result, 0 == form.getAppType() ? "duration" : "dropPackets");
        return cut(result, form.getTopn());
    }

    public Map<String, List<AttackTypeDistributeForm>> getAttackCountsDis(DataStatConditionForm form,
            String collectorIp) {
        return typeDistribution(form, null);
    }

    public Map<String, List<AttackTypeDistributeForm>> getAttackPacketsDis(DataStatConditionForm form,
            String collectorIp) {
        return typeDistribution(form, "dropPackets");
    }

    /** Events (or the sum of a column) per attack type; custom types (under 10) per service too. */
    private Map<String, List<AttackTypeDistributeForm>> typeDistribution(DataStatConditionForm form,
            final String sumColumn) {
        return perDevice(select("attackEvent", form, "startTimeAlert"),
                new Function<List<Map<String, String>>, List<AttackTypeDistributeForm>>() {
                    public List<AttackTypeDistributeForm> apply(List<Map<String, String>> device) {
                        List<AttackTypeDistributeForm> result = new ArrayList<AttackTypeDistributeForm>();
                        Map<String, List<Map<String, String>>> types = new LinkedHashMap<String, List<Map<String, String>>>();
                        for (Map<String, String> row : device) {
                            String key = num(row, "attackType") < 10 ? row.get("attackType") + "|" + row.get("zoneId")
                                    + "|" + row.get("protocol") + "|" + row.get("port") : row.get("attackType");
                            add(types, key, row);
                        }
                        for (List<Map<String, String>> group : types.values()) {
                            AttackTypeDistributeForm item = fill(new AttackTypeDistributeForm(), group.get(0));
                            item.setCount(null == sumColumn ? group.size() : sum(group, sumColumn));
                            result.add(item);
                        }
                        return result;
                    }
                });
    }

    public Map<String, List<IpAttackCountTopNForm>> getIpAttackCountTopN(final DataStatConditionForm form,
            String collectorIp) {
        return perDevice(select("attackEvent", form, "startTimeAlert"),
                new Function<List<Map<String, String>>, List<IpAttackCountTopNForm>>() {
                    public List<IpAttackCountTopNForm> apply(List<Map<String, String>> device) {
                        List<IpAttackCountTopNForm> result = new ArrayList<IpAttackCountTopNForm>();
                        for (List<Map<String, String>> group : group(device, "zoneIp", "zoneId").values()) {
                            IpAttackCountTopNForm item = fill(new IpAttackCountTopNForm(), group.get(0));
                            item.setDisIp(group.get(0).get("zoneIp"));
                            item.setAttackTimes((long) group.size());
                            result.add(item);
                        }
                        sortDesc(result, "attackTimes");
                        return cut(result, form.getTopn());
                    }
                });
    }

    /** The attack periods of the attacked IPs with the longest total attack time. */
    public Map<String, List<IpAttackTimeTopNForm>> getIpAttackTimeTopN(final DataStatConditionForm form,
            String collectorIp) {
        return perDevice(select("attackEvent", form, "startTimeAlert"),
                new Function<List<Map<String, String>>, List<IpAttackTimeTopNForm>>() {
                    public List<IpAttackTimeTopNForm> apply(List<Map<String, String>> device) {
                        List<IpAttackTimeTopNForm> result = new ArrayList<IpAttackTimeTopNForm>();
                        for (List<Map<String, String>> group : longest(group(device, "zoneIp", "zoneId"), form)) {
                            for (Map<String, String> row : group) {
                                IpAttackTimeTopNForm item = fill(new IpAttackTimeTopNForm(), row);
                                item.setDisIp(row.get("zoneIp"));
                                item.setStartDate(time(row, "startTimeAlert"));
                                item.setEndData(time(row, "startTimeAlert") + duration(row));
                                item.setTotalDate(duration(row));
                                result.add(item);
                            }
                        }
                        return result;
                    }
                });
    }

    public Map<String, List<ZoneAttackCountTopNForm>> getZoneAttackCountTopN(final DataStatConditionForm form,
            String collectorIp) {
        return perDevice(select("attackEvent", form, "startTimeAlert"),
                new Function<List<Map<String, String>>, List<ZoneAttackCountTopNForm>>() {
                    public List<ZoneAttackCountTopNForm> apply(List<Map<String, String>> device) {
                        List<ZoneAttackCountTopNForm> result = new ArrayList<ZoneAttackCountTopNForm>();
                        for (List<Map<String, String>> group : group(device, "zoneId").values()) {
                            ZoneAttackCountTopNForm item = fill(new ZoneAttackCountTopNForm(), group.get(0));
                            item.setAttackTimes((long) group.size());
                            result.add(item);
                        }
                        sortDesc(result, "attackTimes");
                        return cut(result, form.getTopn());
                    }
                });
    }

    /** The attack periods of the zones with the longest total attack time. */
    public Map<String, List<ZoneAttackTimeTopNForm>> getZoneAttackTimeTopN(final DataStatConditionForm form,
            String collectorIp) {
        return perDevice(select("attackEvent", form, "startTimeAlert"),
                new Function<List<Map<String, String>>, List<ZoneAttackTimeTopNForm>>() {
                    public List<ZoneAttackTimeTopNForm> apply(List<Map<String, String>> device) {
                        List<ZoneAttackTimeTopNForm> result = new ArrayList<ZoneAttackTimeTopNForm>();
                        for (List<Map<String, String>> group : longest(group(device, "zoneId"), form)) {
                            for (Map<String, String> row : group) {
                                ZoneAttackTimeTopNForm item = fill(new ZoneAttackTimeTopNForm(), row);
                                item.setStartDate(time(row, "startTimeAlert"));
                                item.setEndData(time(row, "startTimeAlert") + duration(row));
                                item.setTotalDate(duration(row));
                                result.add(item);
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * One page of the attack logs (the events grouped by logId), by abnormal time, newest first,
     * unless an order is given. abnormalType 1 keeps the logs without an attack, 2 those with one;
     * dropPacket keeps those that dropped at least as many packets.
     */
    public List<AttackLogForm> getAttackLog(DataStatConditionForm form, String collectorIp, String orderField,
            String orderType) {
        List<AttackLogForm> logs = attackLogs(form, collectorIp);
        if (null == orderField || orderField.isEmpty()) {
            sortDesc(logs, "abnormalTime");
        } else {
            sort(logs, orderField, "desc".equalsIgnoreCase(orderType));
        }
        return page(logs, form.getStartRow(), form.getLimit());
    }

    public int getAttackLogNum(DataStatConditionForm form, String collectorIp) {
        return attackLogs(form, collectorIp).size();
    }

    private List<AttackLogForm> attackLogs(DataStatConditionForm form, String collectorIp) {
        List<AttackLogForm> logs = new ArrayList<AttackLogForm>();
        Map<String, List<Map<String, String>>> byLog = group(select("attackEvent", form, null), "logId");
        for (List<Map<String, String>> events : byLog.values()) {
            Map<String, String> first = events.get(0);
            long abnormal = Long.MAX_VALUE;
            long attack = Long.MAX_VALUE;
            long end = 0;
            long dropped = 0;
            boolean ongoing = false;
            Set<String> abnormalTypes = new LinkedHashSet<String>();
            Set<String> attackTypes = new LinkedHashSet<String>();
            for (Map<String, String> event : events) {
                abnormal = Math.min(abnormal, time(event, "startTimeAlert"));
                end = Math.max(end, time(event, "startTimeAlert") + duration(event));
                ongoing |= 0 != num(event, "attackStatus");
                dropped += num(event, "dropPackets");
                abnormalTypes.add(event.get("attackType"));
                if (time(event, "startTimeAttack") > 0) {
                    attack = Math.min(attack, time(event, "startTimeAttack"));
                    attackTypes.add(event.get("attackType"));
                }
            }
            boolean inRange = 0 == form.getEndTime() || (abnormal >= form.getStartTime() && abnormal <= form.getEndTime());
            if (!inRange || dropped < form.getDropPacket() || (1 == form.getAbnormalType() && !attackTypes.isEmpty())
                    || (2 == form.getAbnormalType() && attackTypes.isEmpty())) {
                continue;
            }
            AttackLogForm log = fill(new AttackLogForm(), first);
            log.setPkid(num(first, "logId"));
            log.setCollectorIp(collectorIp);
            log.setStatus(ongoing ? "1" : "0");
            log.setAbnormalTime(abnormal);
            log.setAttackTime(attackTypes.isEmpty() ? null : attack);
            log.setEndTimeLong(end);
            log.setAbnormalStartTime(format(abnormal));
            log.setAttackStartTime(attackTypes.isEmpty() ? "-" : format(attack));
            log.setEndTime(format(end));
            log.setDuration(String.valueOf(end - abnormal));
            log.setAbnormalType(String.join(",", abnormalTypes));
            log.setAttackType(String.join(",", attackTypes));
            log.setDropPackets(dropped);
            log.setAttackTimes(String.valueOf(attackTypes.size()));
            log.setExactLogId(first.get("logId"));
            logs.add(log);
        }
        return logs;
    }

    public List<AttackExactLogForm> getAttackExactLog(Long attackLogId, String collectorIp) {
        List<AttackExactLogForm> result = new ArrayList<AttackExactLogForm>();
        for (Map<String, String> row : select("attackEvent", null, null)) {
            if (null != attackLogId && attackLogId == num(row, "logId")) {
                result.add(exactLog(row));
            }
        }
        return result;
    }

    public List<AttackExactLogForm> getAttackExactLog4AttackEvent(DataStatConditionForm form, String collectorIp) {
        List<AttackExactLogForm> result = new ArrayList<AttackExactLogForm>();
        for (Map<String, String> row : select("attackEvent", form, "startTimeAlert")) {
            result.add(exactLog(row));
        }
        return result;
    }

    private static AttackExactLogForm exactLog(Map<String, String> row) {
        AttackExactLogForm log = fill(new AttackExactLogForm(), row);
        log.setAttackTypeValue((int) num(row, "attackType"));
        log.setDuration(duration(row));
        log.setDisStartTimeAlert(format(time(row, "startTimeAlert")));
        log.setDisEndTime(0 == num(row, "attackStatus") ? format(time(row, "endTime")) : "-");
        return log;
    }

    /** The drop samples (dropPps) of one attack: device, zone, zone IP, attack type, protocol and port. */
    public List<AttackExactFlowForm> getSingleAttackExactFlow(DataStatConditionForm form, String collectorIp) {
        List<AttackExactFlowForm> result = new ArrayList<AttackExactFlowForm>();
        for (Map<String, String> row : select("attackFlow", form, "logTime")) {
            if ((0 == form.getAttackType() || form.getAttackType() == num(row, "attackType"))
                    && (0 == form.getProtocol() || form.getProtocol() == num(row, "protocol"))
                    && (0 == form.getPort() || form.getPort() == num(row, "port"))) {
                result.add(fill(new AttackExactFlowForm(), row));
            }
        }
        sort(result, "logTime", false);
        return result;
    }

    // ------------------------------------------------------------------ bot

    public List<BotLogForm> getBotLog(DataStatConditionForm form, String collectorIp, String orderField,
            String orderType) {
        List<BotLogForm> logs = botLogs(form);
        if (null == orderField || orderField.isEmpty()) {
            sortDesc(logs, "accessTime");
        } else {
            sort(logs, orderField, "desc".equalsIgnoreCase(orderType));
        }
        return page(logs, form.getStartRow(), form.getLimit());
    }

    public int getBotLogNum(DataStatConditionForm form, String collectorIp) {
        return botLogs(form).size();
    }

    private List<BotLogForm> botLogs(DataStatConditionForm form) {
        List<BotLogForm> logs = new ArrayList<BotLogForm>();
        for (Map<String, String> row : bots(form)) {
            if ((null == form.getBotId() || 0 == form.getBotId() || form.getBotId() == num(row, "botId"))
                    && matches(form.getSouceIp(), row.get("sourceIp")) && matches(form.getDescIp(), row.get("descIp"))) {
                logs.add(fill(new BotLogForm(), row));
            }
        }
        return logs;
    }

    /** Bot records of the form's bot type ("-1" or none for all). */
    private static List<Map<String, String>> bots(DataStatConditionForm form) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : select("botLog", form, "accessTime")) {
            if (empty(form.getBotType()) || "-1".equals(form.getBotType()) || form.getBotType().equals(row.get("type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Accesses per time slot of the most active bots (bisType "0"), source IPs ("1") or
     * destination IPs ("2").
     */
    public Map<String, List<BotRequestTimeTopNForm>> getBotTopN(final DataStatConditionForm form, String collectorIp) {
        final String key = "1".equals(form.getBisType()) ? "sourceIp" : "2".equals(form.getBisType()) ? "descIp" : "botId";
        return perDevice(bots(form), new Function<List<Map<String, String>>, List<BotRequestTimeTopNForm>>() {
            public List<BotRequestTimeTopNForm> apply(List<Map<String, String>> device) {
                List<BotRequestTimeTopNForm> result = new ArrayList<BotRequestTimeTopNForm>();
                for (List<Map<String, String>> named : largest(group(device, key), null, form.getTopn())) {
                    for (List<Map<String, String>> group : bySlot(named, form, "accessTime", 0).values()) {
                        BotRequestTimeTopNForm item = new BotRequestTimeTopNForm();
                        item.setBotId((int) num(group.get(0), "botId"));
                        item.setName(group.get(0).get(key));
                        item.setAccessTime(group.size());
                        item.setDateTime(slot(time(group.get(0), "accessTime"), form, 0));
                        result.add(item);
                    }
                }
                return result;
            }
        });
    }

    // ------------------------------------------------------------------ dns

    /** Request rate per domain and request type and time slot, for the top-N domains. */
    public Map<String, List<DnsCacheForm>> getDnsCache(final DataStatConditionForm form, String collectorIp) {
        List<Map<String, String>> rows = ofRequestTypes(select("dnsCache", form, "logTime"), form);
        return perDevice(rows, new Function<List<Map<String, String>>, List<DnsCacheForm>>() {
            public List<DnsCacheForm> apply(List<Map<String, String>> device) {
                List<DnsCacheForm> result = new ArrayList<DnsCacheForm>();
                for (List<Map<String, String>> domain : largest(group(device, "dnsName", "requestType"), "pps",
                        form.getTopn())) {
                    for (List<Map<String, String>> group : bySlot(domain, form, "logTime", 0).values()) {
                        DnsCacheForm item = fill(new DnsCacheForm(), group.get(0));
                        item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                        item.setPps(rate(group, "pps"));
                        result.add(item);
                    }
                }
                return result;
            }
        });
    }

    public List<DnsDefendLogForm> getDnsDefendLog(DataStatConditionForm form, String collectorIp, String orderField,
            String orderType) {
        List<DnsDefendLogForm> logs = new ArrayList<DnsDefendLogForm>();
        for (Map<String, String> row : defended(form)) {
            DnsDefendLogForm log = fill(new DnsDefendLogForm(), row);
            log.setSourceIpStr(row.get("sourceIp"));
            logs.add(log);
        }
        if (null == orderField || orderField.isEmpty()) {
            sortDesc(logs, "logTime");
        } else {
            sort(logs, orderField, "desc".equalsIgnoreCase(orderType));
        }
        return page(logs, form.getStartRow(), form.getLimit());
    }

    public int getDnsDefendLogNum(DataStatConditionForm form, String collectorIp) {
        return defended(form).size();
    }

    private static List<Map<String, String>> defended(DataStatConditionForm form) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : select("dnsDefendLog", form, "logTime")) {
            if (matches(form.getDomain(), row.get("domain")) && matches(form.getSouceIp(), row.get("sourceIp"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public Map<String, List<DnsDefendTopNForm>> getDnsDefendTopN(final DataStatConditionForm form, String collectorIp) {
        return perDevice(defended(form), new Function<List<Map<String, String>>, List<DnsDefendTopNForm>>() {
            public List<DnsDefendTopNForm> apply(List<Map<String, String>> device) {
                List<DnsDefendTopNForm> result = new ArrayList<DnsDefendTopNForm>();
                for (List<Map<String, String>> domain : largest(group(device, "domain"), "requestTime", form.getTopn())) {
                    for (List<Map<String, String>> group : bySlot(domain, form, "logTime", 0).values()) {
                        DnsDefendTopNForm item = new DnsDefendTopNForm();
                        item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                        item.setDomain(group.get(0).get("domain"));
                        item.setRequestTime((int) sum(group, "requestTime"));
                        result.add(item);
                    }
                }
                return result;
            }
        });
    }

    /**
     * The top-N items of the kind form.topnType: domains with their request type, or source IPs
     * when form.attackType is 1; by kbps (unit 0) or pps.
     */
    public Map<String, List<DnsTopNForm>> getDnsTopN(final DataStatConditionForm form, String collectorIp) {
        return perDevice(topnItems(form), new Function<List<Map<String, String>>, List<DnsTopNForm>>() {
            public List<DnsTopNForm> apply(List<Map<String, String>> device) {
                List<DnsTopNForm> result = new ArrayList<DnsTopNForm>();
                Map<String, List<Map<String, String>>> items = 1 == form.getAttackType() ? group(device, "srcIp")
                        : group(device, "dnsName", "requestType");
                for (List<Map<String, String>> group : items.values()) {
                    DnsTopNForm item = fill(new DnsTopNForm(), group.get(0));
                    item.setPps(rate(group, "pps"));
                    item.setKbps(rate(group, "kbps"));
                    result.add(item);
                }
                sortDesc(result, 0 == form.getUnit() ? "kbps" : "pps");
                return cut(result, form.getTopn());
            }
        });
    }

    public Map<String, List<DnsGraphForm>> getDnsGraph(final DataStatConditionForm form, DnsTopNForm topnItem,
            String collectorIp) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : topnItems(form)) {
            if (1 == form.getAttackType() ? same(topnItem.getSrcIp(), row.get("srcIp"))
                    : same(topnItem.getDnsName(), row.get("dnsName")) && same(topnItem.getRequestType(), row.get("requestType"))) {
                rows.add(row);
            }
        }
        return perDevice(rows, new Function<List<Map<String, String>>, List<DnsGraphForm>>() {
            public List<DnsGraphForm> apply(List<Map<String, String>> device) {
                List<DnsGraphForm> result = new ArrayList<DnsGraphForm>();
                for (List<Map<String, String>> group : bySlot(device, form, "logTime", 0).values()) {
                    DnsGraphForm item = fill(new DnsGraphForm(), group.get(0));
                    item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                    item.setPps(rate(group, 0 == form.getUnit() ? "kbps" : "pps"));
                    result.add(item);
                }
                return result;
            }
        });
    }

    private static List<Map<String, String>> topnItems(DataStatConditionForm form) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : ofRequestTypes(select("dnsRequest", form, "logTime"), form)) {
            if (form.getTopnType() == num(row, "topnType")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Normal and abnormal DNS packets per device and time slot (logTime in ms). */
    public List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm form, String collectorIp) {
        List<NormalAbnormalForm> result = new ArrayList<NormalAbnormalForm>();
        for (List<Map<String, String>> device : group(select("normalAbnormal", form, "logTime"), "deviceIp").values()) {
            for (List<Map<String, String>> group : bySlot(device, form, "logTime", 0).values()) {
                NormalAbnormalForm item = fill(new NormalAbnormalForm(), group.get(0));
                item.setLogTime(slot(time(group.get(0), "logTime"), form, 0) * 1000L);
                item.setTotal(rate(group, "total"));
                item.setIlegal(rate(group, "ilegal"));
                item.setLarge(rate(group, "large"));
                item.setNormal(rate(group, "normal"));
                item.setTtlDenied(rate(group, "ttlDenied"));
                result.add(item);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ flux

    /** Traffic of each application (form.bizTypeList4App, per device if given) per time slot. */
    public Map<String, List<AppFlowForm>> getAppFlowDis(final DataStatConditionForm form, String collectorIp) {
        final String column = flowColumn(form.getAttackType(), form.getUnit());
        return perDevice(select("flow", form, "logTime"), new Function<List<Map<String, String>>, List<AppFlowForm>>() {
            public List<AppFlowForm> apply(List<Map<String, String>> device) {
                List<BizTypePoJo> apps = null == form.getBizTypeMap4AppDevice() ? null
                        : form.getBizTypeMap4AppDevice().get(device.get(0).get("deviceIp"));
                apps = null == apps ? form.getBizTypeList4App() : apps;
                List<AppFlowForm> result = new ArrayList<AppFlowForm>();
                for (BizTypePoJo app : null == apps ? new ArrayList<BizTypePoJo>() : apps) {
                    List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                    for (Map<String, String> row : device) {
                        if (null != app.getBizId() && app.getBizId() > 0 ? app.getBizId() == num(row, "bizId")
                                : same(app.getBizType(), row.get("app"))) {
                            rows.add(row);
                        }
                    }
                    for (List<Map<String, String>> group : bySlot(rows, form, "logTime", 0).values()) {
                        AppFlowForm item = new AppFlowForm();
                        item.setDateTime(slot(time(group.get(0), "logTime"), form, 0));
                        item.setAppName(app.getBizName());
                        item.setAppValue(rate(group, column));
                        result.add(item);
                    }
                }
                return result;
            }
        });
    }

    public Map<String, List<BisTopNForm>> getBisFlux(DataStatConditionForm form, String collectorIp) {
        return getBisFlux(form, collectorIp, null);
    }

    /** Services by traffic (inbound, or attack for attackType 2); only the given ones if any. */
    public Map<String, List<BisTopNForm>> getBisFlux(final DataStatConditionForm form, String collectorIp,
            final List<BisTopNForm> items) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : flows(form)) {
            boolean listed = null == items;
            for (BisTopNForm item : null == items ? new ArrayList<BisTopNForm>() : items) {
                listed |= item.getBisId() == num(row, "bizId");
            }
            if (num(row, "bizId") > 0 && listed) {
                rows.add(row);
            }
        }
        return perDevice(rows, new Function<List<Map<String, String>>, List<BisTopNForm>>() {
            public List<BisTopNForm> apply(List<Map<String, String>> device) {
                List<BisTopNForm> result = new ArrayList<BisTopNForm>();
                for (List<Map<String, String>> group : group(device, "bizId").values()) {
                    BisTopNForm item = fill(new BisTopNForm(), group.get(0));
                    item.setBisId(num(group.get(0), "bizId"));
                    rates(item, group, form);
                    result.add(item);
                }
                return ranked(result, form, null == items);
            }
        });
    }

    public Map<String, List<IpTopNForm>> getIPFlux(DataStatConditionForm form, String collectorIp) {
        return getIPFlux(form, collectorIp, null);
    }

    /** Zone IPs by traffic; only the given ones if any. */
    public Map<String, List<IpTopNForm>> getIPFlux(final DataStatConditionForm form, String collectorIp,
            final List<IpTopNForm> items) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : flows(form)) {
            boolean listed = null == items;
            for (IpTopNForm item : null == items ? new ArrayList<IpTopNForm>() : items) {
                listed |= same(item.getZoneIp(), row.get("zoneIp"));
            }
            if (listed) {
                rows.add(row);
            }
        }
        return perDevice(rows, new Function<List<Map<String, String>>, List<IpTopNForm>>() {
            public List<IpTopNForm> apply(List<Map<String, String>> device) {
                List<IpTopNForm> result = new ArrayList<IpTopNForm>();
                for (List<Map<String, String>> group : group(device, "zoneIp", "zoneId").values()) {
                    IpTopNForm item = fill(new IpTopNForm(), group.get(0));
                    item.setDisIp(group.get(0).get("zoneIp"));
                    rates(item, group, form);
                    result.add(item);
                }
                return ranked(result, form, null == items);
            }
        });
    }

    public Map<String, List<ZoneTopNForm>> getZoneFlux(DataStatConditionForm form, String collectorIp) {
        return getZoneFlux(form, collectorIp, null);
    }

    /** Zones by traffic; only the given ones if any. */
    public Map<String, List<ZoneTopNForm>> getZoneFlux(final DataStatConditionForm form, String collectorIp,
            final List<ZoneTopNForm> items) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : flows(form)) {
            boolean listed = null == items;
            for (ZoneTopNForm item : null == items ? new ArrayList<ZoneTopNForm>() : items) {
                listed |= null != item.getZoneId() && item.getZoneId() == num(row, "zoneId");
            }
            if (listed) {
                rows.add(row);
            }
        }
        return perDevice(rows, new Function<List<Map<String, String>>, List<ZoneTopNForm>>() {
            public List<ZoneTopNForm> apply(List<Map<String, String>> device) {
                List<ZoneTopNForm> result = new ArrayList<ZoneTopNForm>();
                for (List<Map<String, String>> group : group(device, "zoneId").values()) {
                    ZoneTopNForm item = fill(new ZoneTopNForm(), group.get(0));
                    rates(item, group, form);
                    result.add(item);
                }
                return ranked(result, form, null == items);
            }
        });
    }

    /** Flow records of the form's protocol (1 TCP, 2 UDP, 3 ICMP, 4 other; 0 all). */
    private static List<Map<String, String>> flows(DataStatConditionForm form) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : select("flow", form, "logTime")) {
            if (0 == form.getProtocol() || form.getProtocol() == num(row, "protocol")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Sets kbps and pps of a top-N item: inbound traffic, or attack traffic for attackType 2. */
    private static void rates(TopNForm item, List<Map<String, String>> group, DataStatConditionForm form) {
        item.setKbps(rate(group, flowColumn(form.getAttackType(), 0)));
        item.setPps(rate(group, flowColumn(form.getAttackType(), 1)));
        if (item instanceof ZoneTopNForm || item instanceof IpTopNForm || item instanceof BisTopNForm) {
            set(item, "logTime", time(group.get(group.size() - 1), "logTime"));
        }
    }

    private static <T extends TopNForm> List<T> ranked(List<T> items, DataStatConditionForm form, boolean cut) {
        sortDesc(items, 0 == form.getUnit() ? "kbps" : "pps");
        return cut ? cut(items, form.getTopn()) : items;
    }

    /** Inbound, outbound, attack traffic per device and time slot (logTime in ms). */
    public List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm form, String collectorIp) {
        String unit = 0 == form.getUnit() ? "Kbps" : "Pps";
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : select("flow", form, "logTime")) {
            if (null == form.getProtocol() || 0 == form.getProtocol() || form.getProtocol() == num(row, "protocol")) {
                rows.add(row);
            }
        }
        for (List<Map<String, String>> device : group(rows, "deviceIp").values()) {
            for (List<Map<String, String>> group : bySlot(device, form, "logTime", 0).values()) {
                FlowCompareForm item = new FlowCompareForm();
                item.setDeviceIp(group.get(0).get("deviceIp"));
                item.setLogTime(slot(time(group.get(0), "logTime"), form, 0) * 1000L);
                item.setInFlow(rate(group, "in" + unit));
                item.setOutFlow(rate(group, "out" + unit));
                item.setAttackFlow(rate(group, "attack" + unit));
                item.setMaxInFlow(peak(group, "in" + unit));
                item.setMaxOutFlow(peak(group, "out" + unit));
                item.setMaxAttackFlow(peak(group, "attack" + unit));
                result.add(item);
            }
        }
        return result;
    }

    /** Per time slot: the current and new connections of the devices, averaged over the sample times. */
    public List<ConnCompareForm> queryConnCompare(FlowCompareConditionForm form, String collectorIp) {
        List<ConnCompareForm> result = new ArrayList<ConnCompareForm>();
        for (List<Map<String, String>> group : bySlot(select("connection", form, "logTime"), form, "logTime", 0).values()) {
            ConnCompareForm item = new ConnCompareForm();
            item.setLogTime(slot(time(group.get(0), "logTime"), form, 0) * 1000L);
            item.setCurrentConn(rate(group, "currentConn"));
            item.setIncreaseConn(rate(group, "increaseConn"));
            result.add(item);
        }
        return result;
    }

    /**
     * Traffic per protocol (1 TCP, 2 UDP, 3 ICMP, 4 other) over the range, summed over the
     * devices: inbound (isClean 1) or outbound (isClean 2).
     */
    public List<FlowDistributeForm> getFlowDis(DataStatConditionForm form, String collectorIp) {
        List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
        for (List<Map<String, String>> protocol : group(select("flow", form, "logTime"), "protocol").values()) {
            FlowDistributeForm item = new FlowDistributeForm();
            item.setProtocol((int) num(protocol.get(0), "protocol"));
            item.setFlow(rate(protocol, direction(form)));
            item.setLogTime(time(protocol.get(0), "logTime"));
            result.add(item);
        }
        return result;
    }

    /** Per device: traffic per time slot, with a column per protocol. */
    public Map<String, List<FlowDistributeForm>> getAllDetectFlowDis(final DataStatConditionForm form,
            String collectorIp) {
        return perDevice(select("flow", form, "logTime"),
                new Function<List<Map<String, String>>, List<FlowDistributeForm>>() {
                    public List<FlowDistributeForm> apply(List<Map<String, String>> device) {
                        return flowDistribution(device, form);
                    }
                });
    }

    private static List<FlowDistributeForm> flowDistribution(List<Map<String, String>> rows, DataStatConditionForm form) {
        String column = direction(form);
        List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
        for (List<Map<String, String>> group : bySlot(rows, form, "logTime", 0).values()) {
            FlowDistributeForm item = new FlowDistributeForm();
            item.setLogTime(slot(time(group.get(0), "logTime"), form, 0));
            long[] flows = new long[5];
            for (List<Map<String, String>> protocol : group(group, "protocol").values()) {
                flows[(int) Math.min(4, Math.max(1, num(protocol.get(0), "protocol")))] += rate(protocol, column);
            }
            item.setTcpFlow(flows[1]);
            item.setUdpFlow(flows[2]);
            item.setIcmpFlow(flows[3]);
            item.setOtherFlow(flows[4]);
            result.add(item);
        }
        return result;
    }

    /** The traffic column of a distribution query: outbound for isClean 2, else inbound. */
    private static String direction(DataStatConditionForm form) {
        return (2 == form.getIsClean() ? "out" : "in") + (0 == form.getUnit() ? "Kbps" : "Pps");
    }

    /** Traffic per IP location over the range, the largest first. */
    public Map<String, List<IpLocationTopNForm>> getIpLocationTopNTable(final DataStatConditionForm form,
            String collectorIp) {
        final String column = flowColumn(form.getAttackType(), form.getUnit());
        return perDevice(select("ipLocationFlow", form, "logTime"),
                new Function<List<Map<String, String>>, List<IpLocationTopNForm>>() {
                    public List<IpLocationTopNForm> apply(List<Map<String, String>> device) {
                        List<IpLocationTopNForm> result = new ArrayList<IpLocationTopNForm>();
                        for (List<Map<String, String>> group : group(device, "ipLocationId").values()) {
                            IpLocationTopNForm item = fill(new IpLocationTopNForm(), group.get(0));
                            item.setFlowValue(rate(group, column));
                            item.setDateTime(time(group.get(group.size() - 1), "logTime"));
                            result.add(item);
                        }
                        sortDesc(result, "flowValue");
                        return cut(result, form.getTopn());
                    }
                });
    }

    /** Traffic per slot of the device per time slot. */
    public List<SlotFlowForm> getSlotFlow(DataStatConditionForm form, String collectorIp) {
        String unit = 0 == form.getUnit() ? "Kbps" : "Pps";
        List<SlotFlowForm> result = new ArrayList<SlotFlowForm>();
        for (List<Map<String, String>> group : bySlot(select("slotFlow", form, "logTime"), form, "logTime", 0, "slotId")
                .values()) {
            SlotFlowForm item = new SlotFlowForm();
            item.setLogTime(slot(time(group.get(0), "logTime"), form, 0));
            item.setSlotId(num(group.get(0), "slotId"));
            item.setInFlow(rate(group, "in" + unit));
            item.setOutFlow(rate(group, "out" + unit));
            item.setAttackFlow(rate(group, "attack" + unit));
            result.add(item);
        }
        return result;
    }

    /** Per device: attacked IPs ("ipCount"), attack logs ("abnormalCount") and attacks ("attackCount"). */
    public Map<String, Map<String, Integer>> getTotalCount(DataStatConditionForm form, String collectorIp) {
        Map<String, Map<String, Integer>> result = new LinkedHashMap<String, Map<String, Integer>>();
        for (Map.Entry<String, List<Map<String, String>>> device : group(select("attackEvent", form, "startTimeAlert"),
                "deviceIp").entrySet()) {
            int attacks = 0;
            for (Map<String, String> row : device.getValue()) {
                attacks += time(row, "startTimeAttack") > 0 ? 1 : 0;
            }
            Map<String, Integer> counts = new HashMap<String, Integer>();
            counts.put("ipCount", group(device.getValue(), "zoneIp").size());
            counts.put("abnormalCount", group(device.getValue(), "logId").size());
            counts.put("attackCount", attacks);
            result.put(device.getKey(), counts);
        }
        return result;
    }

    // ------------------------------------------------------------------ devices

    /** The stop periods of the devices that overlap the time window. */
    public Map<String, List<DeviceStopTimeForm>> getDeviceStopTimeList(StopTimeQueryForm form, String collectorIp) {
        Map<String, List<DeviceStopTimeForm>> result = new LinkedHashMap<String, List<DeviceStopTimeForm>>();
        for (Map<String, String> row : StandinData.read("deviceStopTime")) {
            row = resolveTimes(row);
            boolean listed = null == form.getDeviceIpList() || form.getDeviceIpList().contains(row.get("deviceIp"));
            long stopped = time(row, "stopTime");
            long started = 0 == time(row, "startTime") ? Long.MAX_VALUE : time(row, "startTime");
            if (listed && stopped <= form.getEndTime() && started >= form.getStartTime()) {
                DeviceStopTimeForm stop = fill(new DeviceStopTimeForm(), row);
                stop.setDeviceType(form.getDevSerType());
                stop.setCollectorIp(collectorIp);
                stop.setHave(1);
                add(result, row.get("deviceIp"), stop);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ report branding

    public Map<String, String> getReportConfig() {
        synchronized (reportConfig) {
            return new HashMap<String, String>(reportConfig);
        }
    }

    public void saveReportConfig(Map<String, String> config) {
        synchronized (reportConfig) {
            reportConfig.putAll(config);
        }
    }

    public void deleteReportConfig() {
        synchronized (reportConfig) {
            reportConfig.clear();
        }
    }

    // ------------------------------------------------------------------ records

    /**
     * The records of a table that match the form (null: all); the time filter applies to
     * timeColumn (null: none).
     */
    private static List<Map<String, String>> select(String table, BaseConditionForm form, String timeColumn) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> read : StandinData.read(table)) {
            Map<String, String> row = resolveTimes(read);
            if (null == form || (ofDevices(row, form) && ofZones(row, form) && ofService(row, form)
                    && (null == timeColumn || 0 == form.getEndTime()
                            || (time(row, timeColumn) >= form.getStartTime() && time(row, timeColumn) <= form.getEndTime())))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean ofDevices(Map<String, String> row, BaseConditionForm form) {
        List<String> ips = form.getDeviceIpList();
        if ((null == ips || ips.isEmpty()) && form instanceof DataStatConditionForm
                && !empty(((DataStatConditionForm) form).getDeviceIp())) {
            ips = Collections.singletonList(((DataStatConditionForm) form).getDeviceIp());
        }
        return null == ips || ips.isEmpty() || ips.contains(row.get("deviceIp"));
    }

    private static boolean ofZones(Map<String, String> row, BaseConditionForm form) {
        if (!row.containsKey("zoneId")) {
            return true;
        }
        long zone = num(row, "zoneId");
        return (null == form.getZoneId() || form.getZoneId() <= 0 || form.getZoneId() == zone)
                && (null == form.getZoneIdList() || form.getZoneIdList().contains(zone))
                && (empty(form.getZoneIp()) || "0".equals(form.getZoneIp()) || !row.containsKey("zoneIp")
                        || same(form.getZoneIp(), row.get("zoneIp")));
    }

    private static boolean ofService(Map<String, String> row, BaseConditionForm form) {
        long service = form instanceof DataStatConditionForm ? ((DataStatConditionForm) form).getBisId()
                : null == form.getBizId() ? 0 : form.getBizId();
        return service <= 0 || !row.containsKey("bizId") || service == num(row, "bizId");
    }

    /** Records of the attack types the form asks for (attackTypeKey), all if none. */
    private static List<Map<String, String>> ofTypes(List<Map<String, String>> rows, DataStatConditionForm form) {
        List<String> types = form.getAttackTypeKey();
        List<Map<String, String>> kept = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : rows) {
            if (null == types || types.isEmpty() || types.contains(row.get("attackType"))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** Records of the request types the form asks for (requestTrendType), all if none. */
    private static List<Map<String, String>> ofRequestTypes(List<Map<String, String>> rows, DataStatConditionForm form) {
        List<String> types = form.getRequestTrendType();
        List<Map<String, String>> kept = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : rows) {
            if (null == types || types.isEmpty() || types.contains(row.get("requestType"))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** The display name the form gives for an attack type (attackTypeValue), else the type. */
    private static String typeName(DataStatConditionForm form, String type) {
        int index = null == form.getAttackTypeKey() ? -1 : form.getAttackTypeKey().indexOf(type);
        return index >= 0 && index < form.getAttackTypeValue().size() ? form.getAttackTypeValue().get(index) : type;
    }

    private static Map<String, String> resolveTimes(Map<String, String> read) {
        Map<String, String> row = new LinkedHashMap<String, String>(read);
        long now = System.currentTimeMillis() / 1000L;
        for (String column : TIME_COLUMNS) {
            String value = row.get(column);
            if (!empty(value) && value.startsWith("-")) {
                row.put(column, String.valueOf(now + Long.parseLong(value)));
            }
        }
        if (row.containsKey("endTime") && empty(row.get("endTime"))) {
            row.put("endTime", String.valueOf(now));
        }
        return row;
    }

    private static long num(Map<String, String> row, String column) {
        String value = row.get(column);
        return empty(value) ? 0L : Long.parseLong(value.trim());
    }

    private static long time(Map<String, String> row, String column) {
        return num(row, column);
    }

    /** Seconds from the alert to the end, or to now while the attack goes on. */
    private static long duration(Map<String, String> row) {
        long end = 0 == num(row, "attackStatus") && time(row, "endTime") > 0 ? time(row, "endTime")
                : System.currentTimeMillis() / 1000L;
        return Math.max(0, end - time(row, "startTimeAlert"));
    }

    private static boolean empty(String value) {
        return null == value || value.trim().isEmpty() || "null".equals(value);
    }

    private static boolean same(String a, String b) {
        return null != a && null != b && a.trim().equalsIgnoreCase(b.trim());
    }

    /** True when no filter is given, or the value contains it. */
    private static boolean matches(String filter, String value) {
        return empty(filter) || (null != value && value.contains(filter.trim()));
    }

    private static <T> T fill(T bean, Map<String, String> row) {
        try {
            Map<String, String> values = new HashMap<String, String>(row);
            values.values().removeIf(DataStatService::empty);
            BeanUtils.populate(bean, values);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object bean, String property, Object value) {
        try {
            BeanUtils.setProperty(bean, property, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <K, V> void add(Map<K, List<V>> map, K key, V value) {
        if (!map.containsKey(key)) {
            map.put(key, new ArrayList<V>());
        }
        map.get(key).add(value);
    }

    /** Records grouped by the values of the columns, in first-seen order. */
    private static Map<String, List<Map<String, String>>> group(List<Map<String, String>> rows, String... columns) {
        Map<String, List<Map<String, String>>> groups = new LinkedHashMap<String, List<Map<String, String>>>();
        for (Map<String, String> row : rows) {
            StringBuilder key = new StringBuilder();
            for (String column : columns) {
                key.append(row.get(column)).append('|');
            }
            add(groups, key.toString(), row);
        }
        return groups;
    }

    /** Records per device IP, each device's records turned into forms. */
    private static <T> Map<String, List<T>> perDevice(List<Map<String, String>> rows,
            Function<List<Map<String, String>>, List<T>> forms) {
        Map<String, List<T>> result = new LinkedHashMap<String, List<T>>();
        for (Map.Entry<String, List<Map<String, String>>> device : group(rows, "deviceIp").entrySet()) {
            result.put(device.getValue().get(0).get("deviceIp"), forms.apply(device.getValue()));
        }
        return result;
    }

    /** Length of the time slots of the form's range: 300 s under a day, 3600 s under a week, else a day. */
    private static long slotSize(BaseConditionForm form, long least) {
        long span = form.getEndTime() - form.getStartTime();
        return Math.max(least, span < DAY ? 300L : span < 7 * DAY ? 3600L : DAY);
    }

    /** Start of the time slot of t; day slots start at local midnight. */
    private static long slot(long t, BaseConditionForm form, long least) {
        long size = slotSize(form, least);
        if (size < DAY) {
            return t - Math.floorMod(t, size);
        }
        return Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Records per time slot and the values of the columns, by time. */
    private static Map<String, List<Map<String, String>>> bySlot(List<Map<String, String>> rows,
            BaseConditionForm form, String timeColumn, long least, String... columns) {
        List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(rows);
        sorted.sort(Comparator.comparingLong(row -> time(row, timeColumn)));
        Map<String, List<Map<String, String>>> groups = new LinkedHashMap<String, List<Map<String, String>>>();
        for (Map<String, String> row : sorted) {
            StringBuilder key = new StringBuilder().append(slot(time(row, timeColumn), form, least)).append('|');
            for (String column : columns) {
                key.append(row.get(column)).append('|');
            }
            add(groups, key.toString(), row);
        }
        return groups;
    }

    private static long sum(List<Map<String, String>> rows, String column) {
        long total = 0;
        for (Map<String, String> row : rows) {
            total += num(row, column);
        }
        return total;
    }

    /** The sum of the column over the records, divided by their number of distinct sample times. */
    private static long rate(List<Map<String, String>> rows, String column) {
        Set<String> times = new LinkedHashSet<String>();
        for (Map<String, String> row : rows) {
            times.add(row.get("logTime"));
        }
        return rows.isEmpty() ? 0 : sum(rows, column) / times.size();
    }

    /** The largest sum of the column at one sample time. */
    private static long peak(List<Map<String, String>> rows, String column) {
        long peak = 0;
        for (List<Map<String, String>> at : group(rows, "logTime").values()) {
            peak = Math.max(peak, sum(at, column));
        }
        return peak;
    }

    /** The column of the traffic kind (2 attack, else inbound) in the unit (0 kbps, else pps). */
    private static String flowColumn(int kind, int unit) {
        return (2 == kind ? "attack" : "in") + (0 == unit ? "Kbps" : "Pps");
    }

    /** The groups with the largest sum of the column (null: the most records), at most topn. */
    private static List<List<Map<String, String>>> largest(Map<String, List<Map<String, String>>> groups,
            final String column, Integer topn) {
        List<List<Map<String, String>>> sorted = new ArrayList<List<Map<String, String>>>(groups.values());
        sorted.sort(Comparator.comparingLong((List<Map<String, String>> group) -> null == column ? group.size()
                : sum(group, column)).reversed());
        return cut(sorted, topn);
    }

    /** The groups with the longest total attack time, at most form.topn. */
    private static List<List<Map<String, String>>> longest(Map<String, List<Map<String, String>>> groups,
            DataStatConditionForm form) {
        List<List<Map<String, String>>> sorted = new ArrayList<List<Map<String, String>>>(groups.values());
        sorted.sort(Comparator.comparingLong((List<Map<String, String>> group) -> {
            long total = 0;
            for (Map<String, String> row : group) {
                total += duration(row);
            }
            return total;
        }).reversed());
        return cut(sorted, form.getTopn());
    }

    @SuppressWarnings("unchecked")
    private static <T> void sort(List<T> items, String property, boolean descending) {
        Comparator<T> comparator = new BeanComparator(property);
        items.sort(descending ? comparator.reversed() : comparator);
    }

    private static <T> void sortDesc(List<T> items, String property) {
        sort(items, property, true);
    }

    private static <T> List<T> cut(List<T> items, Integer topn) {
        return null == topn || topn <= 0 || topn >= items.size() ? items : new ArrayList<T>(items.subList(0, topn));
    }

    private static <T> List<T> page(List<T> items, int startRow, int limit) {
        int from = Math.min(Math.max(0, startRow), items.size());
        int to = limit <= 0 ? items.size() : (int) Math.min(items.size(), (long) from + limit);
        return new ArrayList<T>(items.subList(from, to));
    }

    private static String format(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000L));
    }
}
