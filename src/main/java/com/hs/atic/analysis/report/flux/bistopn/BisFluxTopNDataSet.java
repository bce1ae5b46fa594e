/*
 * Builds the rows for a business-traffic top-N report and serves them back sorted and paged.
 * prepareData reads the query conditions and checks device and zone authority. It then fetches
 * per-device business flux from the collector that owns each device. The rows are merged by
 * business id, either summed or reduced to a peak, then sorted by the unit, cut to topn, and
 * labelled with zone and business names. The result is stored in dataList. fetchData and
 * getAllCount then read that list, so prepareData must run before them.
 */
package com.hs.atic.analysis.report.flux.bistopn;

import com.hs.atic.analysis.report.TopNcomparator;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.TopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 业务流量TOPN
 */
public class BisFluxTopNDataSet extends IJavaDataSource {

	/**
	 * Log category and flow log id shared by every message this data set writes.
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_flux",
            AticConstants.ATIC_REPORT_FLOW_LOG_ID);

	/**
	 * Report rows filled by processTopNData during prepareData; fetchData and getAllCount read it,
	 * and it is cleared only when prepareData fails.
	 */
	private List<BisFluxTopN> dataList = new ArrayList<BisFluxTopN>();

	/**
	 * 数据统计Service
	 */
	private IDataStatService dataStatService;

	/**
	 * Sorts the given list in place and returns that same list, so a call from fetchData reorders
	 * dataList itself. BeanComparator reads the property named by sortField from each row. Exactly
	 * "DESC" reverses the order; any other non-null sortType sorts ascending, and a null sortType
	 * throws NullPointerException.
	 */
	public List<BisFluxTopN> sortListByField(List<BisFluxTopN> beSortedList,
			String sortField, String sortType) throws IllegalArgumentException {
		// 指定排序field
		Comparator<BisFluxTopN> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// 对list排序
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Page numbers start at 1. Example: with 15 rows, pageIndex 2 and pageSize 10 give startIndex
	 * 10. endIndex is 20, which is clamped to 15, so rows 10 to 14 are returned. pageIndex 0 with
	 * a non-zero pageSize gives a negative start and an empty page.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		List<BisFluxTopN> orderedList = null;
		if (null != sortList) {
			// 加入排序项
			OrderInfo order = sortList;
			// Sorting is applied to dataList in place, so the order persists for later calls that
			// pass no OrderInfo.
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// 不分页显示,直接返回list
		if (pageIndex == 0 && pageSize == 0) {
			// Both zero means the caller wants every row; the returned list is dataList or the
			// sorted dataList itself, not a copy.
			return orderedList;
		}
		// 需要分页处理
		List<BisFluxTopN> list = new ArrayList<BisFluxTopN>();
		// The cast to int happens after the long multiplication, so very large page values can
		// wrap to a negative start, which the next check turns into an empty page.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		// 合法性校验
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			// A start outside the list, such as a page past the end, gives an empty page.
			return list;
		}
		int endIndex = (int) (pageIndex * pageSize);
		// 合法性校验
		if (endIndex < 0 || endIndex >= orderedList.size()) {
			// An end at or beyond the size is clamped, so the last page may be shorter than
			// pageSize.
			endIndex = orderedList.size();
		}

		if (!orderedList.isEmpty()) {
			// The rows are copied into a new list so the caller does not hold a subList view
			// backed by dataList.
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		}
		return list;
	}

	/**
	 * Counts the rows built by the last successful prepareData, ignoring paging.
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	/**
	 * Always returns 0; the outcome is the content of dataList or a thrown LegoCheckedException. A
	 * failed authority check or an empty result leaves dataList untouched and returns early.
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("start BisFluxTopNDataSet prepareData");
        List<BisTopNForm> bisTopNFormList = new ArrayList<BisTopNForm>();
        Map<String, List<BisTopNForm>> allCollectorBisTopNForm = new HashMap<String, List<BisTopNForm>>();
		try {
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Fills the condition form from queryCond. A missing or non-numeric value throws here
            // and lands in the generic catch below.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
			// 获取查询条件，并进行有效性校验
			if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){//检查设备权限相关
				return 0;
			}
			//特殊处理，检查区域权限相关。
			if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
				return 0;
			}
			// A session-based query with no responsible zone would otherwise query without any
			// zone restriction, so it returns no data instead.
			if (null != datastatConditionForm.getSessionId()
					&&datastatConditionForm.getZoneIdList().isEmpty()) {//如果从会话获取不到责任区域，不展示数据
				return 0;
			}
            // Output parameter: each fetch method records collector id to devices here, and
            // getMaxData reuses it to query the same collectors again.
            Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
			// A positive id is one chosen device. Other values query a device list chosen by
			// AnalysisUtil for the current user; -2 also selects the defend-group merge further
			// on.
			if (datastatConditionForm.getDeviceId() > 0) {
				allCollectorBisTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
			} else {
				Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
				allCollectorBisTopNForm = getMultiDeviceData(currentLogUserId, collectDevMap, datastatConditionForm);
				if (null == allCollectorBisTopNForm
						|| allCollectorBisTopNForm.isEmpty()) {
					return 0;
				}
			}
			//case:单点统计
			if (datastatConditionForm.getAppType() == 1) {
				// App type 1 takes a per-time peak: rows with the same business and log time are
				// summed, and the largest such total per business is kept. Any other app type sums
				// all rows per business.
				bisTopNFormList = this.getMaxData(allCollectorBisTopNForm,
						collectDevMap, datastatConditionForm);
			}
			else{//并点统计
				if(-2L == datastatConditionForm.getDeviceId()){//所有攻击检测设备
					// Rows of devices that share a defend group are first merged by that group's
					// detect mode before the overall sum.
					bisTopNFormList = this.getAllDetectTopNForm(allCollectorBisTopNForm,
                            datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
				}
                else{
                    bisTopNFormList = this.getTopNForm(allCollectorBisTopNForm,
                            datastatConditionForm.getTopn(), datastatConditionForm.getUnit(), false);
				}
			}
            // Turns the selected forms into named report rows appended to dataList.
            getFinalData(bisTopNFormList);
        } catch (LegoCheckedException legoException) {
			// Clearing keeps a failed run from leaving partial rows for fetchData; the checked
			// error is rethrown so the report shows its code.
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			// Any other failure, including a parse error in the conditions, is only logged, and
			// the report ends empty.
			dataList.clear();
			logger.error("ZoneFluxTopNDataSet prepareData() unknow exception",
					e);
		}
		logger.info("start BisFluxTopNDataSet prepareData");
		return 0;
	}

	/**
	 * 获取业务排名
	 */
    private Map<String, List<BisTopNForm>> getSingleDeviceData(
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // Validates the chosen device, then its collector, before one remote query. Error codes:
        // 570502 when the device or its IP is missing, 570512 when no collector id or collector
        // info exists, and 570504 when the collector has status 2 (offline) or the remote call
        // fails.
        String collectorIp;
		// 单设备查询
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = "
					+ datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		// The device IP goes on the condition form so the collector filters its data to this
		// device.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = BisUtil.getICollectorDeviceService()
                .getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = "
                    + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService
                .getCollectorInfo(collectorId);
		if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = "
                    + collectorId);
			throw new LegoCheckedException(570512L);
		}
        collectorIp = collectorInfo.getIpAddress();
        // 采集器离线
        if (2 == collectorInfo
                .getStatus()) {
            logger.error("collector Status is offLine, collectorId: "
                    + collectorId + ",collectorIp: " + collectorIp);
			throw new LegoCheckedException(
					570504L);
		}
        List<AticDevice> tempList = new ArrayList<AticDevice>();
		tempList.add(firewall);
        // Recorded so getMaxData can repeat the query against the same collector with the
        // deduplicated forms.
        collectDevMap.put(collectorInfo.getId(), tempList);
		dataStatService = AnalysisUtil.getDataStatService();
        Map<String, List<BisTopNForm>> allCollectorBisTopNForm = new HashMap<String, List<BisTopNForm>>();
		// A failed remote call is logged and ends the report with 570504.
		try {
            // The returned map is keyed per device in the same form getAllDetectTopNForm looks up,
            // by formatted device IP.
            allCollectorBisTopNForm = dataStatService.getBisFlux(
                    datastatConditionForm, collectorIp);
        } catch (Exception e) {
            logger.error(
                    "rmi service error, Failed to connect to the collector,collectorId = "
                            + collectorId, e);
			throw new LegoCheckedException(570504L);
			}
            return allCollectorBisTopNForm;
	}

	/**
	 * 区域多设备---获取业务排名
	 */
    private Map<String, List<BisTopNForm>> getMultiDeviceData(
            Long currentLogUserId,
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // Queries each collector that owns at least one of the selected devices and merges the
        // answers into one map. A collector with no info, or whose remote call fails, contributes
        // nothing instead of aborting the report.
        Map<String, List<BisTopNForm>> allCollectorBisTopNForm = new HashMap<String, List<BisTopNForm>>();
        // 设备Id 为0时，需要查询当前账户所有设备
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(
                datastatConditionForm, currentLogUserId);
        // An empty map makes prepareData return without data.
        if (null == firewallList) {
			logger.error("firewallList is null! devId:"
					+ datastatConditionForm.getDeviceId());
            return allCollectorBisTopNForm;
        }

        // Groups the devices by owning collector; the same map is later walked by getMaxData.
        collectDevMap.putAll(AnalysisUtil.getCollectDevMap(firewallList));
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService()
					.getCollectorInfo(entry.getKey());
			if (null == collector) {
				continue;
			}
            String collectorIp = collector.getIpAddress();
            // The shared condition form is reset per collector, so each remote query asks only for
            // the IPs of that collector's own devices.
            datastatConditionForm
					.setDeviceIpList(new ArrayList<String>());
			for (AticDevice firewall : entry.getValue()) {
				if (null == datastatConditionForm
						.getDeviceIpList()) {
					datastatConditionForm
							.setDeviceIpList(new ArrayList<String>());
				}
                datastatConditionForm.getDeviceIpList()
						.add(firewall.getIpAddress());
			}

			dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<BisTopNForm>> tempMap = new HashMap<String, List<BisTopNForm>>();
			// On failure tempMap stays the empty map created above, so the merge loop below does
			// nothing for this collector.
			try {
                tempMap = dataStatService.getBisFlux(datastatConditionForm,
                        collectorIp);
            } catch (Exception e) {
                logger.error(
                        "rmi service error, Failed to connect to the collector,collectorId = "
                                + entry.getKey(), e);
			}
            // Lists for an existing key are extended in place, so the first collector's returned
            // list also collects the later collectors' rows.
            for (Map.Entry<String, List<BisTopNForm>> entryTemp : tempMap
                    .entrySet()) {
				if (allCollectorBisTopNForm.containsKey(entryTemp.getKey())) {
                    allCollectorBisTopNForm.get(entryTemp.getKey()).addAll(
                            entryTemp.getValue());
				} else {
                    allCollectorBisTopNForm.put(entryTemp.getKey(),
							entryTemp.getValue());
				}
			}
        }
        return allCollectorBisTopNForm;
    }

    /**
     * Second pass for the peak (app type 1) statistic. It flattens every row from the first fetch
     * and keeps one row per business id and log time. It then asks each collector again with that
     * list as an extra argument, merges the replies by key and reduces them with isMax set to
     * true.
     */
    private List<BisTopNForm> getMaxData(
                        Map<String, List<BisTopNForm>> allCollectorBisTopNForm,
                        Map<Long, List<AticDevice>> collectDevMap,
                        DataStatConditionForm datastatConditionForm) {
        List<BisTopNForm> distinctForm = new ArrayList<BisTopNForm>();
        for(Map.Entry<String, List<BisTopNForm>> entry : allCollectorBisTopNForm.entrySet()) {
            distinctForm.addAll(entry.getValue());
            }
        // Removes entries from the flattened list in place, keeping the first row of each business
        // and time pair.
        distinctForm = getDistinctMaxForm(distinctForm);
        Map<String, List<BisTopNForm>> maxAllForm = new HashMap<String, List<BisTopNForm>>();
        // Collectors without info are skipped, as in getMultiDeviceData.
        for(Long collectorId : collectDevMap.keySet()){
            CollectorInfo collector = ResActionUtil.getCollectorService()
                        .getCollectorInfo(collectorId);
            if (null == collector) {
                continue;
            }
            String collectorIp = collector.getIpAddress();
            // For a single device the device IP set in getSingleDeviceData stays in effect;
            // otherwise the IP list is rebuilt for this collector's devices.
            if (datastatConditionForm.getDeviceId() <= 0) {
                List<String> deviceIpList = new ArrayList<String>();
                for (AticDevice firewall : collectDevMap.get(collectorId)) {
                    deviceIpList.add(firewall.getIpAddress());
                }
                datastatConditionForm.setDeviceIpList(deviceIpList);
            }
            dataStatService = AnalysisUtil.getDataStatService();
            Map<String, List<BisTopNForm>> temp = new HashMap<String, List<BisTopNForm>>();
            try {
                // A failed call leaves temp empty, and the collector is skipped by the check
                // below.
                temp = dataStatService.getBisFlux(datastatConditionForm,
                        collectorIp, distinctForm);
            } catch (Exception e) {
                logger.error(
                        "rmi service error, Failed to connect to the collector,collectorId = "
                                + collectorId, e);
            }
            if (temp.isEmpty()) {
                continue;
            }
            for (Map.Entry<String, List<BisTopNForm>> entryTemp : temp
                    .entrySet()) {
                if (maxAllForm.containsKey(entryTemp.getKey())) {
                    maxAllForm.get(entryTemp.getKey()).addAll(
                            entryTemp.getValue());
            } else {
                    maxAllForm.put(entryTemp.getKey(), entryTemp.getValue());
            }
        }
            }
        List<BisTopNForm> bisTopNFormList = new ArrayList<BisTopNForm>();
        // -2 routes through the defend-group merge; any other id ranks all rows together.
        if (-2L == datastatConditionForm
                .getDeviceId()) {
            bisTopNFormList = this.getAllDetectTopNForm(maxAllForm,
                    datastatConditionForm.getTopn(),
                    datastatConditionForm.getUnit(), true);
        }
        else {
            bisTopNFormList = this.getTopNForm(maxAllForm,
                    datastatConditionForm.getTopn(),
                    datastatConditionForm.getUnit(), true);
        }
        return bisTopNFormList;
    }

    /**
     * Resolves a zone name and a business name for each selected form, then counts how often each
     * business name occurs. Names that occur only once are dropped from the count map, so
     * processTopNData suffixes only repeated names.
     */
    private void getFinalData(List<BisTopNForm> bisTopNFormList) {
        Map<String, Integer> sameBizNameNum = new HashMap<String, Integer>();
        for (BisTopNForm form : bisTopNFormList) {
            ZoneInfoForm zoneForm = BisUtil.getZoneService().getById(
                    form.getZoneId());
            // A missing zone, or one with an empty description, gets the localized unknown-zone
            // text followed by the zone id.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                form.setZoneName(zoneForm.getZoneDesc());
            } else {
                //查询区域不存在或异常，转为未知区域Id
				form.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
            }
            // A business id with no catalogue entry is named by the unknown-business text plus its
            // id, so two unknown ids still get different names.
            ZoneServiceForm serviceForm = BisUtil
                    .getZoneMgrNorthSerice()
                    .getBizTypeById(form.getBisId());
			if (null != serviceForm) {
				String bisName = serviceForm.getServiceName();
				form.setBisName(bisName);
			} else {//条目库未获取到，将业务Id转为名称
				logger.info("the biz not exist,BisId = " + form.getBisId());
				form.setBisName(AticUtil
						.getText("atic.analysis.common.unknownBiz")
						+ form.getBisId());
            }
            if (sameBizNameNum.containsKey(form.getBisName())) {
                int newNum = sameBizNameNum.get(form.getBisName()) + 1;
                sameBizNameNum.put(form.getBisName(), newNum);
            } else {
                sameBizNameNum.put(form.getBisName(), 1);
            }
        }

        // Removal goes through the iterator, so the map can shrink while it is being walked.
        Set<Map.Entry<String, Integer>> set = sameBizNameNum.entrySet();
        for (Iterator<Map.Entry<String, Integer>> iter = set.iterator(); iter
                .hasNext();) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1) {
                // 只有一条记录，不需要重命名
                iter.remove();
            }
        }
        // The count map is consumed by processTopNData, which decrements it while labelling.
        processTopNData(bisTopNFormList, sameBizNameNum);
    }

    /**
     * Copies each form into a report row in list order. A repeated name gets its current count in
     * parentheses, and the count then drops by one. Example: three rows named Web become Web(3),
     * Web(2) and Web(1) in that order.
     */
    private void processTopNData(List<BisTopNForm> bisTopNFormList,
            Map<String, Integer> sameBizNameNum) {
        BisFluxTopN data;
        for (BisTopNForm form : bisTopNFormList) {
            data = new BisFluxTopN();
            data.setKbps(form.getKbps());
            data.setPps(form.getPps());
            data.setZoneName(form.getZoneName());
            // The greater-than-zero check stops labelling once all the counted duplicates have
            // been numbered.
            if (sameBizNameNum.containsKey(form.getBisName())
                    && sameBizNameNum.get(form.getBisName()) > 0) {
                int tempNum = sameBizNameNum.get(form.getBisName());
                data.setBisName(form.getBisName() + "(" + tempNum + ")");
                sameBizNameNum.put(form.getBisName(), tempNum - 1);
            } else {
                data.setBisName(form.getBisName());
            }
            dataList.add(data);
        }
    }

    /**
     * Deduplicates in place by business id and log time, keeping the earliest occurrence and
     * dropping later ones without merging their values.
     */
    private List<BisTopNForm> getDistinctMaxForm(List<BisTopNForm> allForm) {
        for (int i = 0; i < allForm.size(); i++) {
            // The inner index runs from the end towards i, so a removal never shifts a row that is
            // still to be compared.
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getBisId() == allForm.get(j).getBisId()
                        && allForm.get(i).getLogTime()
                                .equals(allForm.get(j).getLogTime())) {
                    allForm.remove(j);
                }
            }
        }
        return allForm;
    }

    /**
     * Merges rows per defend group before the global merge. Each group lists device ids separated
     * by commas. Rows of those devices are moved out of inputMap and merged by the group's detect
     * mode. The rows left over, from devices in no group, are then added, and the whole list is
     * merged again, sorted by TopNcomparator and cut to topn. inputMap is modified by this method.
     */
    private List<BisTopNForm> getAllDetectTopNForm(
            Map<String, List<BisTopNForm>> inputMap, int topn, int unit,
            boolean isMax) {
        List<BisTopNForm> distinctForm = new ArrayList<BisTopNForm>();
        List<DefendGroupForm> listDefendGroupForm = BisUtil
                .getDefendGroupService().getAll();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<BisTopNForm> listForm = new ArrayList<BisTopNForm>();
            // Groups with no device list have nothing to merge and are skipped.
            if (AticUtil.isNull(dgForm.getDevices())) {
                continue;
            }
            String[] devIds = dgForm.getDevices().split(",");
            for (String devId : devIds) {
                // A non-numeric device id throws NumberFormatException, which ends prepareData
                // through its generic catch.
                AticDevice firewall = firewallService.getDeviceByMoid(Long
                        .parseLong(devId));
                if (null != firewall) {
                    String devIp = firewall.getIpAddress();
                    devIp = AticUtil.formatIpAddress(devIp);
                    // The device IP is formatted first so it matches the keys of the map from the
                    // collectors.
                    if (inputMap.containsKey(devIp)) {
                        listForm.addAll(inputMap.get(devIp));
                        // Removing the key ensures a device's rows are counted once, even if it
                        // appears in several groups, and keeps them out of the leftover pass
                        // below.
                        inputMap.remove(devIp);
                    }
                }
            }
            // Without the peak setting, a group's rows are merged per business id. With it, only
            // rows with the same log time are merged, which leaves the time series intact for the
            // later peak selection.
            if (!listForm.isEmpty()) {
                distinctForm.addAll(!isMax ? getDistinctForm(listForm,
                        dgForm.getDetectMode(), unit)
                        : getSameTimeDistinctForm(listForm,
                                dgForm.getDetectMode(), unit));
            }
        }

        for (Map.Entry<String, List<BisTopNForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // For the plain statistic everything is summed per business id. For the peak, rows are
        // summed per business and time, and mode 0 then keeps the largest time slot per business.
        if (!isMax) {
            distinctForm = getDistinctForm(distinctForm, 1, unit);
        } else {
            distinctForm = getSameTimeDistinctForm(distinctForm, 1, unit);
            distinctForm = getDistinctForm(distinctForm, 0, unit);
        }
        // The comparator is built from the report unit, so the same row set can rank differently
        // for kbps and pps.
        Comparator<TopNForm> comp = new TopNcomparator(unit);
        Collections.sort(distinctForm, comp);
        this.processData4TopN(topn, distinctForm);
        return distinctForm;
    }

    /**
     * Removes from the tail until topn rows remain; a list already at or under topn is left as is,
     * and topn 0 empties it.
     */
    private void processData4TopN(int topn, List<BisTopNForm> distinctForm) {
        if (distinctForm.size() > topn) {
            for (int i = distinctForm.size() - 1; i >= topn; i--) {
                distinctForm.remove(i);
            }
        }
    }

    /**
     * The same pipeline as getAllDetectTopNForm without defend groups: all device rows are
     * flattened, merged, sorted and cut to topn.
     */
    private List<BisTopNForm> getTopNForm(
            Map<String, List<BisTopNForm>> inputMap, int topn, int unit,
            boolean isMax) {
        List<BisTopNForm> formList = new ArrayList<BisTopNForm>();
        for (Map.Entry<String, List<BisTopNForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }
        // Summing all rows per business gives the combined traffic. For the peak, same-time rows
        // are summed first, then the largest slot per business is kept.
        if (!isMax) {
            formList = getDistinctForm(formList, 1, unit);
        } else {
            formList = getSameTimeDistinctForm(formList, 1, unit);
            formList = getDistinctForm(formList, 0, unit);
        }
        Comparator<TopNForm> comp = new TopNcomparator(unit);
        Collections.sort(formList, comp);
        // Trimming happens after sorting, so only the highest-ranked rows remain.
        if (formList.size() > topn) {
            for (int i = formList.size() - 1; i >= topn; i--) {
                formList.remove(i);
            }
        }
        return formList;
    }

    /**
     * Merges every pair of rows with the same business id through dealWithSame. The survivor is
     * always the earlier row.
     */
    private List<BisTopNForm> getDistinctForm(List<BisTopNForm> allForm,
            int netMode, int unit) {
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                // When netMode is neither 0 nor 1, dealWithSame removes nothing, so duplicates
                // stay in the list.
                if (allForm.get(i).getBisId() == allForm.get(j).getBisId()) {
                    dealWithSame(allForm, netMode, unit, i, j);
                }
            }
        }
        return allForm;
    }

    /**
     * Like getDistinctForm, but rows merge only when their log time is also equal, so rows from
     * different moments stay separate.
     */
    private List<BisTopNForm> getSameTimeDistinctForm(List<BisTopNForm> allForm,
            int netMode, int unit) {
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getBisId() == allForm.get(j).getBisId()
                        && allForm.get(i).getLogTime()
                                .equals(allForm.get(j).getLogTime())) {
                    dealWithSame(allForm, netMode, unit, i, j);
                }
            }
        }
        return allForm;
    }

    /**
     * Folds row j into row i, and in modes 0 and 1 removes j. Mode 0 keeps both values of the row
     * whose kbps (unit 0) or pps (other units) is larger; a tie takes j's values. Mode 1 adds kbps
     * and pps. Example: i at 100 kbps/5 pps and j at 80/9 give 100/5 under unit 0, 80/9 under unit
     * 1, and 180/14 under mode 1.
     */
    private void dealWithSame(List<BisTopNForm> allForm, int netMode, int unit,
            int i, int j) {
        // Copying both kbps and pps from the same row keeps the pair consistent; the two values
        // never come from different rows.
        if (netMode == 0) {
            if (unit == 0) {
                if (allForm.get(i).getKbps() > allForm.get(j).getKbps()) {
                    allForm.get(i).setKbps(allForm.get(i).getKbps());
                    allForm.get(i).setPps(allForm.get(i).getPps());
                } else {
                    allForm.get(i).setKbps(allForm.get(j).getKbps());
                    allForm.get(i).setPps(allForm.get(j).getPps());
                }
            } else {
                if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
                    allForm.get(i).setKbps(allForm.get(i).getKbps());
                    allForm.get(i).setPps(allForm.get(i).getPps());
                } else {
                    allForm.get(i).setKbps(allForm.get(j).getKbps());
                    allForm.get(i).setPps(allForm.get(j).getPps());
                }
            }
            allForm.remove(j);
        } else if (netMode == 1) {
            // Summing is what gives the combined traffic when several devices or collectors report
            // the same business.
            allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
            allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
            allForm.remove(j);
        }
    }

	/**
	 * Supplies the logo and name parameters for the report header, taken straight from the query
	 * conditions.
	 */
	@Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {    
        return AnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Each combobox entry is read as its first JSON value, so an absent or empty entry fails with
     * an exception that prepareData catches. The zone must be set before the session lookup,
     * because a zone id of 0 triggers it.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The raw device value is handed to processDeviceInfo, which fills the device fields
        // checked later, such as the id compared with 0 and -2.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 获取zoneId
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // A zone id of 0 means no single zone was chosen, so the zones allowed for the session are
        // added by the call below.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        if (0 == datastatConditionForm.getZoneId()) {
            // 需要通过sessionId查询区域
            AnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
                    sessionId);
        }
        AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        /**
         * 攻击类型
         */
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
            // The attack type is stored only on the form and is passed on with it to the
            // collectors.
            datastatConditionForm.setAttackType(Integer.parseInt(type));
        /**
         * 统计方式
         */
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        // App type 1 selects the peak statistic in prepareData; any other value selects the summed
        // statistic.
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        // 单位
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // The unit picks the ranking field: 0 compares kbps in dealWithSame, other values compare
        // pps, and TopNcomparator is built from the same value.
        datastatConditionForm.setUnit(Integer.parseInt(unit));
        // topn
        jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond,
                "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // topn sets how many rows survive the final trim after sorting.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
    }
}
