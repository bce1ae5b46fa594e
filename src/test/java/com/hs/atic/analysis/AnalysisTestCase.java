package com.hs.atic.analysis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.JobTestCase;
import com.opensymphony.xwork2.ActionProxy;
import com.security.ireport.engine.ReportRunner.Table;
import com.security.ireport.web.ReportAction;

/**
 * Analysis reports as the report engine stand-in shows them, on the devices, collector and zones
 * this class writes: device 101 (clean, 10.1.1.1, seen by user 2) and 102 (detect, 10.1.1.2) on
 * the online collector 1; zone 2 (user 2) on 101 and zone 3 on 102.
 */
public abstract class AnalysisTestCase extends JobTestCase {

    /** Header of the attackEvent table. */
    protected static final String EVENTS = "logId,deviceIp,deviceType,zoneId,zoneIp,bizId,srcIp,attackType,attackStatus,"
            + "protocol,port,startTimeAlert,startTimeAttack,endTime,dropPackets,maxDropKbps,ppsOrKbps,current,limit";

    /** The last report action run. */
    protected ReportAction lastReport;

    protected void writeInventory() throws Exception {
        writeData("devices", "moId,name,ipAddress,deviceModel,ddosType,deviceType,status,deviceState,category,ddosVersion,collectorId,userIds",
                "101,clean-1,10.1.1.1,AntiDDoS8080,0,1,0,1,ddos,4,1,2",
                "102,detect-1,10.1.1.2,AntiDDoS8030,1,1,0,1,ddos,4,1,");
        writeData("collectors", "id,ipAddress,status", "1,10.3.0.1,1");
        writeData("zones", "zoneId,moId,zoneName,zoneDesc,zoneType,userIds", "2,5002,web,Web servers,2,2",
                "3,5003,dns,DNS servers,2,");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "2,101,", "3,102,");
    }

    /**
     * Runs an engine page (/reportPage.do or /dataDrill.do) with "name=value" parameters.
     *
     * @return the tables of the report by data set id
     */
    protected Map<String, Table> report(String uri, String... params) throws Exception {
        ActionProxy proxy = proxy(uri, params);
        assertEquals("success", proxy.execute());
        lastReport = (ReportAction) proxy.getAction();
        Map<String, Table> tables = new LinkedHashMap<String, Table>();
        for (Table table : lastReport.getTables()) {
            tables.put(table.getId(), table);
        }
        nextRequest();
        return tables;
    }

    /** Runs an engine page that a data set stops, and gives the error code it shows. */
    protected long reportError(String uri, String... params) throws Exception {
        report(uri, params);
        assertTrue(lastReport.getTables().isEmpty());
        return lastReport.getErrorCode();
    }

    private ActionProxy proxy(String uri, String... params) {
        for (String param : params) {
            String[] pair = param.split("=", 2);
            request.addParameter(pair[0], pair[1]);
        }
        return getActionProxy(uri);
    }

    /** The texts of one column of a table. */
    protected static List<String> column(Table table, String name) {
        int index = table.getColumns().indexOf(name);
        assertTrue(name + " in " + table.getColumns(), index >= 0);
        List<String> values = new ArrayList<String>();
        for (List<String> row : table.getTexts()) {
            values.add(row.get(index));
        }
        return values;
    }

    /** The "name=value" parameters of the first /dataDrill.do link in a cell. */
    protected static String[] drillParams(String cell) throws Exception {
        String query = cell.substring(cell.indexOf("dataDrill.do?") + "dataDrill.do?".length(), cell.indexOf("','_blank')"));
        String[] params = query.split("&");
        for (int i = 0; i < params.length; i++) {
            params[i] = java.net.URLDecoder.decode(params[i], "UTF-8");
        }
        return params;
    }
}
