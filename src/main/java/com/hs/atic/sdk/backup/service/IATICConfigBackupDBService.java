package com.hs.atic.sdk.backup.service;

import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * Stored configuration backup records ("AticBis/configBackupDBService").
 */
public interface IATICConfigBackupDBService {
    /**
     * @param id record id
     * @return the record, or null if there is none
     */
    ConfigBackupDBBean findConfig(int id);

    /**
     * One page of records.
     *
     * @param queryMap sortName (a bean property, e.g. "backupTime") and sortType ("asc"/"desc")
     * @param start index of the first row
     * @param pageSize rows per page
     * @return the rows (ConfigBackupDBBean) and the total count
     */
    Paging getBackupConfigList(Map<String, String> queryMap, int start, int pageSize);
}
