/*
 * Stand-in for the fault bundle's alarm server ("fault/faultService"): the alarms are inventory,
 * read afresh on each call from the data table
 *  faults.csv: faultDefineId, severity (1 warning .. 4 critical), briefParams (the parameters of
 *      the brief text, separated by '|'), modTime (yyyy-MM-dd HH:mm:ss), clearStatus (0 uncleared,
 *      1 cleared), sourceType, zoneMoId (moId of the zone the alarm concerns, empty for none).
 * A query filters by severity, sourceType, zone moId and clear status (a null field does not
 * filter), sorts by a property of Fault (sortType "desc" in any case for descending) and pages by
 * start and pageSize (0 or less for all). Every user sees every alarm.
 */
package standin.fault;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;

import standin.StandinData;
import standin.aticzone.ZoneStore;

/**
 * The alarms of the data table.
 */
public class FaultService implements com.hs.lego.cbb.fault.sdk.service.FaultService {
    public Paging listFault(FaultQueryCondition condition) {
        List<Fault> faults = new ArrayList<Fault>();
        for (Map<String, String> row : StandinData.read("faults")) {
            Fault fault = toFault(row);
            long zoneMoId = ZoneStore.toLong(row.get("zoneMoId"), -1);
            byte sourceType = (byte) ZoneStore.toLong(row.get("sourceType"), 0);
            boolean matches = (null == condition.getSeverity()
                    || Arrays.asList(condition.getSeverity()).contains((byte) fault.getSeverity()))
                && (null == condition.getSourceType() || condition.getSourceType() == sourceType)
                && (null == condition.getZoneId() || condition.getZoneId() == zoneMoId)
                && (null == condition.getClearStatus() || condition.getClearStatus() == fault.getClearStatus());
            if (matches) {
                faults.add(fault);
            }
        }
        return ZoneStore.page(faults, condition.getSortField(), condition.getSortType(), condition.getStart(),
            condition.getPageSize());
    }

    private static Fault toFault(Map<String, String> row) {
        Fault fault = new Fault();
        fault.setFaultDefineId(ZoneStore.toLong(row.get("faultDefineId"), 0));
        fault.setSeverity((int) ZoneStore.toLong(row.get("severity"), 1));
        String params = row.getOrDefault("briefParams", "");
        fault.setBriefParams(params.isEmpty() ? new String[0] : params.split("\\|", -1));
        try {
            fault.setModTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.get("modTime")));
        } catch (ParseException e) {
            throw new IllegalStateException("faults.csv: bad modTime " + row.get("modTime"), e);
        }
        fault.setClearStatus((byte) ZoneStore.toLong(row.get("clearStatus"), 0));
        return fault;
    }
}
