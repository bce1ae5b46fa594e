/*
 * Stand-in for the anti-DDoS server's zone templates ("ddosApp/zoneTemplateService"): the templates
 * are inventory, read afresh on each call from the data table
 *  zoneTemplates.csv: pkid, templateName, serviceName, protocol, port (one record per service of
 *      a template; the records of one template share pkid and templateName).
 * Importing a template gives the zone its services on each device, kept in the zone store
 * (standin.aticzone.ZoneStore).
 */
package standin.ddosapp;

import java.util.Map;
import java.util.Set;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;

import standin.StandinData;
import standin.aticzone.ZoneStore;

/**
 * Zone templates.
 */
public class ZoneTemplateService implements IZoneTemplateService {
    public ZoneTemplateForm queryTemplateByName(String templateName) {
        for (Map<String, String> row : StandinData.read("zoneTemplates")) {
            if (null != templateName && templateName.equals(row.get("templateName"))) {
                ZoneTemplateForm form = new ZoneTemplateForm();
                form.setPkid(ZoneStore.toLong(row.get("pkid"), 0));
                return form;
            }
        }
        return null;
    }

    /**
     * Gives the zone, on each device, the services of the template it has not got yet; an unknown
     * zone or template adds nothing.
     */
    public void importDefServiceByTemplate(Long zoneId, Set<Long> deviceIds, Long templateId) {
        ZoneStore store = ZoneStore.current();
        if (null == store.zone(zoneId) || null == deviceIds) {
            return;
        }
        for (Map<String, String> row : StandinData.read("zoneTemplates")) {
            if (ZoneStore.toLong(row.get("pkid"), 0) != templateId.longValue()) {
                continue;
            }
            String port = row.getOrDefault("port", "");
            for (Long deviceId : deviceIds) {
                store.addService(zoneId, deviceId, row.get("serviceName"), row.get("protocol"),
                    port.isEmpty() ? null : Integer.valueOf(port));
            }
        }
    }
}
