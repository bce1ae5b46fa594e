/*
 * Runs a library deployment on its own thread. run gathers device ids from the firewall list, then
 * checks by libId that either a custom location library or a library file exists. It then asks the
 * library file service to deploy onto those devices using conditionMap. After that call returns,
 * the httpSessionId from conditionMap is recorded as "deploy" in
 * LibraryFileAction.deployOrUndeploy. A missing library is logged and thrown as
 * LegoCheckedException inside run.
 */
package com.hs.atic.bis.util;

import com.hs.atic.bis.action.LibraryFileAction;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

public class DeployLibFileThread extends Thread {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_lib_location",
			AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

	private Long libId;
	private String libType;
	private String libFilePath;
	private List<AticDevice> allDdosFirewall;
	private Map<String, String> conditionMap;

	/**
	 * Leaves conditionMap null, so setConditionMap must supply it before run. Both deploy paths
	 * pass it to the service and read httpSessionId from it.
	 */
	public DeployLibFileThread(Long libId, String libType, String libFilePath,
			List<AticDevice> allDdosFirewall) {
		this.libId = libId;
		this.libType = libType;
		this.libFilePath = libFilePath;
		this.allDdosFirewall = allDdosFirewall;
	}

	/**
	 * Reads libId, libType and libFilePath from the objectId, objectType and libFilePath entries.
	 * A missing or non-numeric objectId makes parseLong throw NumberFormatException here, before
	 * any thread starts.
	 */
	public DeployLibFileThread(Map<String, String> conditionMap,
			List<AticDevice> allDdosFirewall) {
		this.libId = Long.parseLong(conditionMap.get("objectId"));
		this.libType = conditionMap.get("objectType");
		this.libFilePath = conditionMap.get("libFilePath");
		this.allDdosFirewall = allDdosFirewall;
		this.conditionMap = conditionMap;
	}

	@Override
	public void run() {
		List<Long> firewallIds = new ArrayList<Long>();
		// Ids keep list order. An empty device list still reaches the deploy call, with an empty
		// id list.
		for (AticDevice firewall : allDdosFirewall) {
			firewallIds.add(Long.valueOf(firewall.getMoId()));
		}
		// Only the exact, case-sensitive "Location_Custom" takes the custom location path. Every
		// other value, including another casing, deploys as a library file.
		if (!libType.equals("Location_Custom")) {
			processDeployLibFile(firewallIds);
		} else {
			processDeployLocCus(firewallIds);
		}
	}

	// 获取定制库,并下发
	private void processDeployLocCus(List<Long> firewallIds) {
		ILibraryFileService libraryFileService = BisUtil
				.getLibraryFileService();
		ILocationCustomService locationCustomService = BisUtil
				.getLocationCustomService();
		// The lookup only confirms that the library exists. The deploy call itself is driven by
		// conditionMap, not by libId.
		LocationCustomForm locCus = locationCustomService.findById(libId);

		if (null != locCus) {
			libraryFileService.deployLibFileOnDevice(conditionMap, firewallIds);
			LibraryFileAction.deployOrUndeploy.put(conditionMap.get("httpSessionId"),
					"deploy");
		} else {
			logger.error("the locationCustom locationCustomId=" + libId
					+ " is not exist.");
			// run cannot declare checked exceptions, so this type is unchecked. Thrown here, it
			// ends the thread and reaches its uncaught exception handler rather than the starting
			// code, and no deployOrUndeploy entry is written.
			throw new LegoCheckedException(571905L);
		}

	}

	// 获取安全库,并下发
	private void processDeployLibFile(List<Long> firewallIds) {
		ILibraryFileService libraryFileService = BisUtil
				.getLibraryFileService();
		LibraryFileForm libFile = libraryFileService.findById(libId);

		// 根据模板库Id和防火墙Id调用libraryFile下发
		if (null != libFile) {
			libraryFileService.deployLibFileOnDevice(conditionMap, firewallIds);
			LibraryFileAction.deployOrUndeploy.put(conditionMap.get("httpSessionId"),
					"deploy");
		} else {
			logger.error("thie libFile libId=" + libId + " is not exist.");
			// Uses the same failure handling as the custom location path, with its own error code.
			throw new LegoCheckedException(571900L);

		}

	}

	public Long getLibId() {
		return libId;
	}

	public void setLibId(Long libId) {
		this.libId = libId;
	}

	public String getLibType() {
		return libType;
	}

	public void setLibType(String libType) {
		this.libType = libType;
	}

	public String getLibFilePath() {
		return libFilePath;
	}

	public void setLibFilePath(String libFilePath) {
		this.libFilePath = libFilePath;
	}

	public List<AticDevice> getAllDdosFirewall() {
		return allDdosFirewall;
	}

	public void setAllDdosFirewall(List<AticDevice> allDdosFirewall) {
		this.allDdosFirewall = allDdosFirewall;
	}

	public Map<String, String> getConditionMap() {
		return conditionMap;
	}

	public void setConditionMap(Map<String, String> conditionMap) {
		this.conditionMap = conditionMap;
	}

}
