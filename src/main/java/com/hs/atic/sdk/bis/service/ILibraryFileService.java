package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Signature and location library files, their deployment to the devices, and the data read from
 * the deployed libraries ("AticBis/libraryFileService").
 */
public interface ILibraryFileService {
    /**
     * One page of library files.
     *
     * @param condition filter and sort: sortName, sortType, and for the online update the file's
     *            libType and libName
     * @param start first row
     * @param pageSize rows per page
     * @return rows (LibraryFileForm) and the count of all matching rows
     */
    Paging queryByPage(Map<String, String> condition, int start, int pageSize);

    /**
     * @return the number of library files
     */
    int getLibFileCount();

    /**
     * @param libName file name
     * @return whether a file of that name is stored
     */
    boolean isExists(String libName);

    /**
     * Saves a library file record.
     *
     * @param form record
     * @return the new record id, 0 or less on failure
     */
    Long saveLibraryFile(LibraryFileForm form);

    /**
     * @param pkId record id
     * @return the record, null when none
     */
    LibraryFileForm findById(Long pkId);

    /**
     * Deletes library file records.
     *
     * @param batchOpList operations, record id in targetId
     * @return result per operation
     */
    BatchOperationResult batchDelLibraryFile(List<BatchOperation> batchOpList);

    /**
     * Marks a library (file or custom location) as deploying.
     *
     * @param libId record id
     * @param libType library type, "Location_Custom" for custom locations
     * @return false when it cannot be marked (for example another one is deploying)
     */
    boolean setLibFileToDepolying(Long libId, String libType);

    /**
     * @param libType library type
     * @return the file of that type with the highest version, null when none
     */
    LibraryFileForm getMaxVerLibFile(String libType);

    /**
     * Sends a library to the devices and records the state per device and for the library.
     *
     * @param condition objectId, objectType ("Lib_*" or "Location_Custom"), libFilePath, operator,
     *            terminalIp, httpSessionId
     * @param deviceIds target devices
     */
    void deployLibFileOnDevice(Map<String, String> condition, List<Long> deviceIds);

    /**
     * Removes a library (custom location) from the devices and records the state.
     *
     * @param condition as for deployLibFileOnDevice
     * @param deviceIds target devices
     */
    void unDeployLibFileOnDevice(Map<String, String> condition, List<Long> deviceIds);

    /**
     * @return the library folder, ending with a file separator
     */
    String getLibFilePath();

    /**
     * @return the folder of the native encryption library
     */
    String getDllFilePath();

    /**
     * @return the device serial number (ESN) used for the online update, null or empty when none
     */
    String getEsn4LibFileUpdate();

    /**
     * @return address of the online update server
     */
    String getSecDownHttpUrl();

    /**
     * @return port of the online update server
     */
    String getSecDownHttpPort();

    /**
     * @return the locations of the IP location library by location id
     */
    Map<Long, IpLocation> getIpLocationMap();

    /**
     * @return the bot (zombie) names of the BOT library by index
     */
    Map<Integer, String> getZombieIndexNameRelation();

    /**
     * @return the bot (zombie) indexes of the BOT library by name
     */
    Map<String, Integer> getZombieNameIndexRelation();
}
