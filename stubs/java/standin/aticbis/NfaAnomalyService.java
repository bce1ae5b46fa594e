/*
 * Stand-in for the traffic anomaly server ("AticBis/nfaAnomalyService"): the anomalies that
 * network traffic analysers reported by syslog (syslog linkage) come from the data table
 * nfaAnomaly.csv, columns
 *   id         anomaly id (number; a divert tactic's nfaId points to it)
 *   aticTime   time ATIC received the log, yyyy-MM-dd HH:mm:ss
 *   devIp      IP address of the reporting analyser
 *   detail     anomaly text (no commas)
 * The records carry no owner, so the user keys of a query (currentUserId, currentUserIsAdmin)
 * select nothing.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandinData;

import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * Traffic anomalies: query, fetch by id, detail text.
 */
public class NfaAnomalyService implements INfaAnomalyService {
    private static final String TABLE = "nfaAnomaly";

    /**
     * Conditions: startTime, endTime (seconds), devIp (exact), detail (part of the text);
     * sortName (a NfaAnomalyEntity property), sortType (asc|desc).
     */
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : StandinData.read(TABLE)) {
            if (SyslogRecords.inTime(row, queryMap)
                    && SyslogRecords.matches(row.get("devIp"), queryMap.get("devIp"), true)
                    && SyslogRecords.matches(row.get("detail"), queryMap.get("detail"), false)) {
                rows.add(row);
            }
        }
        String sortName = queryMap.get("sortName");
        SyslogRecords.sort(rows, "aticTimeString".equals(sortName) ? "aticTime" : sortName, queryMap.get("sortType"));
        return SyslogRecords.page(toEntities(rows), start, pageSize);
    }

    public List<NfaAnomalyEntity> getLogsByIdS(String ids) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : StandinData.read(TABLE)) {
            if (SyslogRecords.idIn(row, ids)) {
                rows.add(row);
            }
        }
        return toEntities(rows);
    }

    public String queryNfaDetailById(Long nfaId) {
        for (Map<String, String> row : StandinData.read(TABLE)) {
            if (null != nfaId && String.valueOf(nfaId).equals(row.get("id"))) {
                return row.get("detail");
            }
        }
        return null;
    }

    private static List<NfaAnomalyEntity> toEntities(List<Map<String, String>> rows) {
        List<NfaAnomalyEntity> entities = new ArrayList<NfaAnomalyEntity>();
        for (Map<String, String> row : rows) {
            NfaAnomalyEntity entity = new NfaAnomalyEntity();
            entity.setId(Long.valueOf(row.get("id")));
            entity.setAticTimeString(row.get("aticTime"));
            entity.setDevIp(row.get("devIp"));
            entity.setDetail(row.get("detail"));
            entities.add(entity);
        }
        return entities;
    }
}
