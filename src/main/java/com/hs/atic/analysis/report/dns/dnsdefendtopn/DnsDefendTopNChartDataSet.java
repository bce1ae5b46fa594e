/*
 * Builds the rows for a DNS defend top-N chart report, where each row is a time point, a domain
 * and a request count. prepareData reads the device, date range and TOPN settings from the query,
 * then fetches per-device rows either from the single device's collector or from the collector of
 * every firewall the current user may analyse. It merges rows that share a time and domain, keeps
 * the domains with the highest total counts and fills every time slot with zero rows for missing
 * domains. The result is stored in dataList, which fetchData and getAllCount then serve to the
 * report engine, so prepareData must run first.
 */
package com.hs.atic.analysis.report.dns.dnsdefendtopn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class DnsDefendTopNChartDataSet extends IJavaDataSource {
  private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);
  /**
   * Filled by prepareData (through getRequestTrendFormData) and read by fetchData and getAllCount;
   * it is the only state shared between the preparation and paging calls.
   */
  private List<DnsDefendTopN> dataList = new ArrayList<DnsDefendTopN>();
  /**
   * Set just before each collector call, in both getSingleDeviceData and
   * getAllCollectorIpTopNForm.
   */
  private IDataStatService dataStatService;

  /**
   * for paging dataSource
   */
  @Override
  public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
      long sessionId) {
    // Paging, sorting and ids are ignored: the whole prepared list is returned on every call.
    return dataList;
  }

  @Override
  public long getAllCount(String dataSourceId, long sessionId) {
    return dataList.size();
  }

  @Override
  public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
      Map<?, ?> queryCond, long sessionId) {
    return AnalysisUtil.getPrepareParasMap(queryCond);
  }

  /**
   * Always returns 0. A LegoCheckedException is rethrown after dataList is cleared, while any
   * other exception is only logged after the clear, so the report is left with no rows instead of
   * failing.
   */
  @Override
  public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
    logger.info("dnsDefendTopnDataSet start prepareData()");
    List<DnsDefendTopNForm> requestTrendFormList = new ArrayList<DnsDefendTopNForm>();
    Map<String, List<DnsDefendTopNForm>> allCollectorRequestForm = 
        new HashMap<String, List<DnsDefendTopNForm>>();
    try {
      DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
      this.getConditionForm(queryCond, datastatConditionForm);
      // A positive id selects one device; zero or negative ids select all devices the current user
      // may analyse, and -2 additionally merges results per defend group below.
      if (datastatConditionForm.getDeviceId() > 0) {// single firewall 
        allCollectorRequestForm = getSingleDeviceData(datastatConditionForm);
      } else {
        Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
        List<AticDevice> firewallList = AnalysisUtil
            .getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
        Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
        // With no firewall list the method returns before any fetch, so dataList is not rebuilt.
        if (null == firewallList) {
          return 0;
        }
        collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        allCollectorRequestForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
      }
      if (-2L == datastatConditionForm.getDeviceId()) {// all detect devices, merged per defend group
        requestTrendFormList = getAllDetectTopNForm(allCollectorRequestForm);
      } else {
        List<DnsDefendTopNForm> allForm = new ArrayList<DnsDefendTopNForm>();
        for (Map.Entry<String, List<DnsDefendTopNForm>> entry : allCollectorRequestForm.entrySet()) {
          allForm.addAll(entry.getValue());
        }
        // Mode 1 sums the counts of rows with the same time and domain coming from different
        // devices.
        requestTrendFormList = getTopNForm(allForm, 1);
      }
      this.getRequestTrendFormData(datastatConditionForm, requestTrendFormList);
    } catch (LegoCheckedException legoException) {
      dataList.clear();
      throw legoException;
    } catch (Exception e) {
      dataList.clear();
      logger.error("dnsDefendTopnDataSet prepareData() unknow exception", e);
    }
    logger.info("dnsDefendTopnDataSet end prepareData()");
    return 0;
  }

  /**
   * Resolves the device IP into the condition form, finds the device's collector and asks that
   * collector for the data. Each failure along the way (unknown device or IP, no collector id, no
   * collector info, status 2, failed remote call) throws a LegoCheckedException, which prepareData
   * rethrows.
   */
  private Map<String, List<DnsDefendTopNForm>> getSingleDeviceData(
      DataStatConditionForm datastatConditionForm) {
    IAticDeviceService firewallService = BisUtil.getIFirewallService();
    AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
    if ((null != firewall) && (null != firewall.getIpAddress())) {
      datastatConditionForm.setDeviceIp(firewall.getIpAddress());
    } else {
      logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
      throw new LegoCheckedException(570502L);
    }

    ICollectorService collectorService = ResActionUtil.getCollectorService();
    Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(
        firewall.getMoId());
    if (null == collectorId) {
      logger.error("no collector exist,fwId = " + firewall.getMoId());
      throw new LegoCheckedException(570512L);
    }

    CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
    if (null == collectorInfo) {
      logger.error("no collector exist,collectorId = " + collectorId);
      throw new LegoCheckedException(570512L);
    }
    // Status 2 is logged as offline, and the collector is not queried.
    if (2 == collectorInfo.getStatus()) {
      logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
          + collectorInfo.getIpAddress());
      throw new LegoCheckedException(570504L);
    }
    this.dataStatService = AnalysisUtil.getDataStatService();
    Map<String, List<DnsDefendTopNForm>> allCollectorRequestForm 
      = new HashMap<String, List<DnsDefendTopNForm>>();
    // If the call to the collector fails, the report ends with 570504.
    try {
      allCollectorRequestForm = 
          this.dataStatService.getDnsDefendTopN(datastatConditionForm,
              collectorInfo.getIpAddress());
    } catch (Exception e) {
      logger.error("rmi service error, Failed to connect to the collector,collectorId = "
          + collectorId, e);
      throw new LegoCheckedException(570504L);
    }
    
    return allCollectorRequestForm;
  }

  private void getRequestTrendFormData(DataStatConditionForm datastatConditionForm,
      List<DnsDefendTopNForm> dnsDefendTopNFormList) {
    // Sums request counts per domain across all time points. Example: rows (a,5), (a,3), (b,4),
    // (c,10) give a=8, b=4, c=10.
    Map<String, Integer> domainRequestTime = new HashMap<String, Integer>();
    for (int i = 0; i < dnsDefendTopNFormList.size(); i++) {
      String domainKey = dnsDefendTopNFormList.get(i).getDomain();
      int requestTime = dnsDefendTopNFormList.get(i).getRequestTime();
      if (domainRequestTime.containsKey(domainKey)) {
        int tempValue = domainRequestTime.get(domainKey);
        domainRequestTime.put(domainKey, requestTime + tempValue);
      } else {
        domainRequestTime.put(domainKey, requestTime);
      }
    }
    List<DomainAndRequestTime> domainRequestTimeTopN = new ArrayList<DomainAndRequestTime>();
    for (Map.Entry<String, Integer> entry : domainRequestTime.entrySet()) {
      DomainAndRequestTime temp = new DomainAndRequestTime();
      temp.setDomian(entry.getKey());
      temp.setRequestTime(entry.getValue());
      domainRequestTimeTopN.add(temp);
    }
    // The counts are sorted in descending order. With the example above and TOPN 2, the order is
    // c, a, b, and c and a are kept. Ties keep whatever order the HashMap gave them, because the
    // sort is stable.
    List<DomainAndRequestTime> domainRequestOrder =
        this.sortListByField(domainRequestTimeTopN, "requestTime", "DESC");
    List<DomainAndRequestTime> finalDomainRequestTopN = new ArrayList<DomainAndRequestTime>();
    int endIndex = 0;
    // Clamps TOPN to the number of domains so subList stays in range.
    if (datastatConditionForm.getTopn() >= domainRequestOrder.size()) {
      endIndex = domainRequestOrder.size();
    } else {
      endIndex = datastatConditionForm.getTopn();
    }
    if (!domainRequestOrder.isEmpty()) {
      finalDomainRequestTopN.addAll(domainRequestOrder.subList(0, endIndex));
    }
    List<String> domainTopNName = new ArrayList<String>();
    for (DomainAndRequestTime temp : finalDomainRequestTopN) {
      domainTopNName.add(temp.getDomian());
    }
    // Copies every time point of each kept domain into dataList, grouped domain by domain in rank
    // order.
    for (String domainName : domainTopNName) {
      for (int i = 0; i < dnsDefendTopNFormList.size(); i++) {
        if (domainName.equals(dnsDefendTopNFormList.get(i).getDomain())) {
          DnsDefendTopN data = new DnsDefendTopN();
          // The time is multiplied by 1000 to match getAllTimeData, which steps through slots by
          // timeSlot * 1000.
          data.setDateTime(dnsDefendTopNFormList.get(i).getDateTime() * 1000L);
          data.setDomain(dnsDefendTopNFormList.get(i).getDomain());
          data.setRequestTime(dnsDefendTopNFormList.get(i).getRequestTime());
          this.dataList.add(data);
        }
      }
    }
    this.dataList = getAllTimeData(this.dataList,
        datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
  }

  /**
   * Returns the chart slot length in seconds, chosen from the span type that AnalysisUtil gives
   * for the range: 3600 and 86400 for the two seven-day types, 300 for any other.
   */
  private long getTimeSlot(long startTime, long endTime) {
    long timeSlot = 0l;
    int type = AnalysisUtil.getTimeSpanType(endTime, startTime);
    if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
      timeSlot = 3600;
    } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
      timeSlot = 86400;
    } else {
      timeSlot = 300;
    }
    return timeSlot;
  }

  /**
   * Appends the domain only if it is not already listed, so the list keeps the domains in
   * first-seen order without duplicates.
   */
  private void getDnsNameList(DnsDefendTopN form, List<String> dnsNameList) {
    boolean hasData = false;
    for (int j = 0; j < dnsNameList.size(); j++) {
      if (form.getDomain().equals(dnsNameList.get(j))) {
        hasData = true;
        break;
      }
    }
    if (!hasData) {
      dnsNameList.add(form.getDomain());
    }
  }

  /**
   * Finds the earliest and latest row times, builds one map key per slot from the earliest time up
   * to the latest, and passes the map to getRequestTrendFormList to add zero rows. The list passed
   * in is extended in place and returned.
   */
  private List<DnsDefendTopN> getAllTimeData(List<DnsDefendTopN> requestTrendFormList,
      long startTime, long endTime) {

    // The adjusted start time is used only to choose the slot length; the slot grid itself starts
    // at the earliest row time.
    startTime = AnalysisUtil.getRealStartTime(startTime, endTime);

    long timeSlot = getTimeSlot(startTime, endTime);
    List<String> dnsNameList = new ArrayList<String>();
    Long minTime = 0l;
    Long maxTime = 0l;
    for (int i = 0; i < requestTrendFormList.size(); i++) {
      DnsDefendTopN form = requestTrendFormList.get(i);
      if (i == 0) {
        minTime = form.getDateTime();
        maxTime = form.getDateTime();
      } else {
        if (form.getDateTime() < minTime) {
          minTime = form.getDateTime();
        }

        if (form.getDateTime() > maxTime) {
          maxTime = form.getDateTime();
        }
      }
      this.getDnsNameList(form, dnsNameList);
    }
    Map<Long, List<DnsDefendTopN>> map = new HashMap<Long, List<DnsDefendTopN>>();
    // Example: rows at 0 and 7200000 ms with a 3600 s slot give keys 0, 3600000 and 7200000. The
    // middle key gets an empty list, so every domain will be zero-filled at that time. With no
    // rows, a single key 0 is created and nothing is added later.
    while (minTime <= maxTime) {
      List<DnsDefendTopN> tmpList = new ArrayList<DnsDefendTopN>();
      for (DnsDefendTopN form : requestTrendFormList) {
        if (form.getDateTime().equals(minTime)) {
          tmpList.add(form);
        }
      }
      map.put(minTime, tmpList);
      minTime = minTime + timeSlot * 1000;
    }
    
    getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
    
    return requestTrendFormList;
  }

  private void getRequestTrendFormList(Map<Long, List<DnsDefendTopN>> map,
      List<String> dnsNameList, List<DnsDefendTopN> requestTrendFormList) {
    // For each slot and each known domain with no row at that time, appends a row with count 0.
    // Every domain then has a point in every slot of the grid.
    for (Map.Entry<Long, List<DnsDefendTopN>> entry : map.entrySet()) {
      for (int i = 0; i < dnsNameList.size(); i++) {
        boolean hasData = false;
        for (DnsDefendTopN form : entry.getValue()) {
          if (form.getDomain().equals(dnsNameList.get(i))) {
            hasData = true;
            break;
          }
        }
        if (!hasData) {
          DnsDefendTopN form = new DnsDefendTopN();
          form.setDateTime(entry.getKey());
          form.setRequestTime(0);
          form.setDomain(dnsNameList.get(i));
          requestTrendFormList.add(form);
        }
      }
    }
    
  }

  /**
   * BeanComparator compares the named bean property through its getter, and ReverseComparator
   * flips it when the type is "DESC". The list is sorted in place and the same instance is
   * returned.
   */
  @SuppressWarnings("unchecked")
  public List<DomainAndRequestTime> sortListByField(List<DomainAndRequestTime> beSortedList,
      String sortField, String sortType) {
    Comparator<DomainAndRequestTime> comparator = new BeanComparator(sortField);
    if (sortType.equals("DESC")) {
      comparator = new ReverseComparator(comparator);
    }
    Collections.sort(beSortedList, comparator);
    return beSortedList;
  }

  /**
   * Reads the first value of the device combobox and of TOPN from the query. If a list is empty or
   * TOPN is not an integer, the exception is caught by prepareData's generic handler.
   */
  private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
    List<JsonValueItem> jsonValueItem = null;
    
    jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
    String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
    AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

    AnalysisUtil.setDateRange(queryCond, datastatConditionForm);

    jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
    String topn = String.valueOf(jsonValueItem.get(0).getValue());
    datastatConditionForm.setTopn(Integer.parseInt(topn));
  }

  /**
   * Used when all detect devices are selected. The input map is keyed by device IP: each defend
   * group gathers its devices' rows and merges them by the group's detect mode. Rows from devices
   * that belong to no group are then added unchanged, and a final pass sums rows with the same
   * time and domain across groups.
   */
  private List<DnsDefendTopNForm> getAllDetectTopNForm(Map<String, List<DnsDefendTopNForm>> inputMap) {
    List<DnsDefendTopNForm> distinctForm = new ArrayList<DnsDefendTopNForm>();

    List<DefendGroupForm> listDefendGroupForm = BisUtil.getDefendGroupService().getAll();

    IAticDeviceService firewallService = BisUtil.getIFirewallService();

    for (DefendGroupForm dgForm : listDefendGroupForm) {
      List<DnsDefendTopNForm> listForm = new ArrayList<DnsDefendTopNForm>();
      if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
        // The group's devices are a comma-separated list of device ids; each id must parse as a
        // long, or the whole preparation ends in prepareData's generic handler.
        String[] devIds = dgForm.getDevices().split(",");

        for (String devId : devIds) {
          AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
          if (null != firewall) {
            String devIp = firewall.getIpAddress();
            // The IP is formatted before lookup so that it matches the keys returned by the
            // collectors.
            devIp = AticUtil.formatIpAddress(devIp);
            if (inputMap.containsKey(devIp)) {
              listForm.addAll(inputMap.get(devIp));
              // Removing the key means a device listed in several groups is counted only in the
              // first group. It also keeps the device out of the leftover pass below.
              inputMap.remove(devIp);
            }
          }
        }
      }
      if (! listForm.isEmpty()) {
        distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
      }
    }
    
    for (Map.Entry<String, List<DnsDefendTopNForm>> entry : inputMap.entrySet()) {
      distinctForm.addAll(entry.getValue());
    }
    
    distinctForm = getTopNForm(distinctForm, 1);
    
    return distinctForm;
  }

  /**
   * Queries each collector once, for the IPs of the devices it serves. The shared condition form's
   * IP list is replaced for each collector, so a request never carries another collector's
   * devices. Missing collectors and failed calls are logged and skipped, and the other collectors
   * still contribute.
   */
  private Map<String, List<DnsDefendTopNForm>> getAllCollectorIpTopNForm(
      Map<Long, List<AticDevice>> collectDevMap,
      DataStatConditionForm datastatConditionForm) {
    Map<String, List<DnsDefendTopNForm>> allCollectorRequestTrendForm =
        new HashMap<String, List<DnsDefendTopNForm>>();
    for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
      CollectorInfo collectorInfo = ResActionUtil.getCollectorService()
          .getCollectorInfo(entry.getKey());
      if (null == collectorInfo) {
        logger.error("no collector exist,collectorId = " + entry.getKey());
        continue;
      }
      String collectorIp = collectorInfo.getIpAddress();
      datastatConditionForm.setDeviceIpList(new ArrayList<String>());
      for (AticDevice firewall : entry.getValue()) {
        if (null == datastatConditionForm.getDeviceIpList()) {
          datastatConditionForm.setDeviceIpList(new ArrayList<String>());
        }
        datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
      }
      this.dataStatService = AnalysisUtil.getDataStatService();
      Map<String, List<DnsDefendTopNForm>> tempMap = 
          new HashMap<String, List<DnsDefendTopNForm>>();
      try {
        tempMap = this.dataStatService
            .getDnsDefendTopN(datastatConditionForm, collectorIp);
      } catch (Exception e) {
        logger.error("rmi service error, Failed to connect to the collector,collectorId = "
            + entry.getKey(), e);
      }
      // Results are merged by key, so a key returned by a later collector replaces the same key
      // from an earlier one.
      allCollectorRequestTrendForm.putAll(tempMap);
    }
    return allCollectorRequestTrendForm;
  }

  /**
   * Pairwise pass that merges rows with equal time and domain into the earlier row. The inner
   * index runs from the end downward, so removing row j does not skip any unchecked row. The input
   * list is modified and returned.
   */
  private List<DnsDefendTopNForm> getTopNForm(List<DnsDefendTopNForm> allForm, int netMode) {
    for (int i = 0; i < allForm.size(); i++) {
      for (int j = allForm.size() - 1; j > i; j--) {
        if ((allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()))
            && (allForm.get(i).getDomain().equals(allForm.get(j).getDomain()))) {
          dealWithSame(allForm, netMode, i, j);
        }
      }
    }
    return allForm;
  }

  /**
   * Mode 0 keeps the larger of the two counts, and mode 1 adds them. In both cases row j is
   * removed. Example: counts 5 and 8 give 8 in mode 0 and 13 in mode 1. Any other mode leaves both
   * rows untouched.
   */
  private void dealWithSame(List<DnsDefendTopNForm> allForm, int netMode, int i, int j) {
    if (netMode == 0) {
      if (allForm.get(i).getRequestTime() > allForm.get(j).getRequestTime()) {
        allForm.get(i).setRequestTime(allForm.get(i).getRequestTime());
      } else {
        allForm.get(i).setRequestTime(allForm.get(j).getRequestTime());
      }
      allForm.remove(j);
    } else if (netMode == 1) {
      allForm.get(i).setRequestTime(
          allForm.get(i).getRequestTime() + allForm.get(j).getRequestTime());
      allForm.remove(j);
    }
  }

}
