/*
 * Stand-in for the fault bundle's server ("fault/pageSizeConfigService"): keeps the page size in
 * memory.
 */
package standin.fault;

import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;

/**
 * The page size of the fault pages.
 */
public class PageSizeConfig implements PageSizeConfigService {
    private volatile String value;

    public void saveSysValue(String value) {
        this.value = value;
    }
}
