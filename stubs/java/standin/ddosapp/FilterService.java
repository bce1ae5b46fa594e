/*
 * Stand-in for the anti-DDoS server's filter rules ("ddosApp/filterService"): the rules are
 * inventory, read afresh on each call from the data table
 *  filters.csv: filterId, filterName.
 */
package standin.ddosapp;

import java.util.Map;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;

import standin.StandinData;
import standin.aticzone.ZoneStore;

/**
 * Filter rules by id.
 */
public class FilterService implements IFilterService {
    public FilterForm queryFilterName(long filterId) {
        for (Map<String, String> row : StandinData.read("filters")) {
            if (ZoneStore.toLong(row.get("filterId"), -1) == filterId) {
                FilterForm form = new FilterForm();
                form.setFilterName(row.get("filterName"));
                return form;
            }
        }
        return null;
    }
}
