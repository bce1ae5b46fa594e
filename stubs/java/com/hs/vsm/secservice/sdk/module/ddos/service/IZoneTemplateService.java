/*
 * Stand-in for the host product's zone template service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.Set;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

/**
 * Zone templates ("ddosApp/zoneTemplateService").
 */
public interface IZoneTemplateService {
    /**
     * @param templateName template name
     * @return the template, or null when it does not exist
     */
    ZoneTemplateForm queryTemplateByName(String templateName);

    /**
     * Gives a zone the services of a template on some devices.
     *
     * @param zoneId zone id
     * @param deviceIds device moIds
     * @param templateId template id
     */
    void importDefServiceByTemplate(Long zoneId, Set<Long> deviceIds, Long templateId);
}
