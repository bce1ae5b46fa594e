/*
 * Builds the rows of an attack-type distribution report and serves them to the report engine.
 * prepareData reads the query conditions into a DataStatConditionForm and checks device and zone
 * authority. It then picks one of three collector query paths by device id, flattens and merges
 * the per-device results by attack type, and computes each type's share of the total. The result
 * is stored in dataList. fetchData and getAllCount only read that list, so prepareData must run
 * first for the same instance; otherwise they see an empty list or stale rows.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.TransmitAttackData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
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

/**
 * 
 * 攻击类型分布报表数据集处理类
 * 
 */
public class AttackCountDataSet extends IJavaDataSource 
{
	
   private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack", AticConstants.ATIC_REPORT_ATTACK_LOG_ID);
    /**
     * Shared result of the last prepareData run: replaced on success, cleared on any exception,
     * and read by fetchData and getAllCount.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();
    
    /**
     * Reassigned from AnalysisUtil.getDataStatService() at the start of each counting method, so
     * no call relies on an earlier assignment.
     */
    private IDataStatService dataStatService;
    

    @Override
    public List<IFlexTableData> getFlexTableHeader() {
    	 //交叉表示时调用
        return null;
    }

    /**
     * 根据指定字段名和排序方式,进行集合元素排序
     * @param beSortedList 需要排序的集合
     * @param sortField 排序字段名
     * @param sortType 排序规则
     * @return
     * @throws IllegalArgumentException
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList,String sortField,String sortType) throws IllegalArgumentException 
    {
        // BeanComparator compares the two rows by the bean property named sortField, so sortField
        // must match a getter on AtackTypeDistribute.
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
        
        // Only the exact string "DESC" reverses the order; any other value, including "desc",
        // sorts ascending.
        if(sortType.equals("DESC")) 
        {   //逆序
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place and returns that same list, so a sort requested from
        // fetchData reorders dataList itself.
        Collections.sort(beSortedList, comparator);
        
        return beSortedList;
    }

   
    @SuppressWarnings("unchecked")
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,String dataSourceId,long sessionId) {
        List<AtackTypeDistribute> orderedList= null;
        
        // The order applied here persists in dataList and is seen by later fetchData calls that
        // pass no OrderInfo.
        if (null != sortList) 
        {   //根据排序字段名和排序规则进行排序
            OrderInfo order = (OrderInfo) sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }else {
            orderedList = dataList;
        }
        // pageIndex 0 with pageSize 0 means no paging, and the list is returned as is rather than
        // as a copy.
        if(pageIndex == 0 && pageSize == 0) 
        {
            return (List<?>) orderedList;
        }
        
        //分页显示
        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
        // Pages are 1-based: pageIndex 2 with pageSize 10 gives start 10 and end 20, that is, rows
        // 10 to 19.
        int start=(int) ((pageIndex-1)*pageSize);
        if(start<0 || start>=orderedList.size()) {
            start = orderedList.size()-1;
        }
        
        // An end past the list is cut to the list size, so the last page may be shorter than
        // pageSize.
        int end = (int) (pageIndex * pageSize);
        if(end<0 || end>=orderedList.size()) {
            end = orderedList.size();
        }
        // An empty result skips subList and returns the new empty list; a non-empty page is copied
        // so callers cannot change dataList through it.
        if(!orderedList.isEmpty()) 
        {
            list.addAll(orderedList.subList(start, end));
            return list;
        }else {
            return list;
        }
    }

    /**
     * Reports the size of the list built by the last prepareData, used by the page to work out the
     * page count.
     */
    @Override
    public long getAllCount(String dataSourceId,long sessionId) {
    	 //前台界面需要计算页面数目使用
        return dataList.size();
    }

    @Override
    public Map<String,List<String>> getPrepareParasMap(String reportId, String dataSourceId,Map<?, ?> queryCond,long sessionId) 
    {
    	return AnalysisUtil.getLogoAndNameMap(queryCond);
    }
    
    /**
     * 准备数据
     */
    public int prepareData(String reportId, String dataSourceId,Map<?, ?> queryCond,long sessionId) 
    {
    	// The condition form is filled once here and then passed to, and changed by, the chosen
    	// counting method.
    	DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        try 
        {
            
           //获取查询参数   
           this.getConditionForm(queryCond, datastatConditionForm,sessionId);
           //校验设备叶页卡权限
           if(!AnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
           {
        	   return 0;
           }
           //校验安全域页卡权限
           if(!AnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
           {
        	   return 0;
           }
           // A session with an empty zone list has no zones it may see, so nothing is queried.
           if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
           {
        	   return 0;
           }
            
            Map<String,List<AttackTypeDistributeForm>>  attackTypeDisFormMap = new HashMap<String,List<AttackTypeDistributeForm>>();
            
            Long currentLogUserId = AnalysisUtil.getCurrentLogUserId(queryCond);
            
            // A positive device id queries that one device, -2 queries every detection device with
            // redundancy handling, and any other value queries the devices returned by
            // getFireWallOfCleanOrDetect.
            if(datastatConditionForm.getDeviceId() > 0L) 
            {   //设备为某一区域的
                attackTypeDisFormMap = this.getSingleDeviceCounts(datastatConditionForm);
            }else 
                if(-2L == datastatConditionForm.getDeviceId())
                {   //深度检测  返回每台设备
                    attackTypeDisFormMap = this.getAllDetectDeviceCounts(currentLogUserId, datastatConditionForm);
                }else 
                {   //返回的都是代表全部的
                    List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
                    attackTypeDisFormMap = this.getAllCleanOrUnRedundancyCounts(firewallList,datastatConditionForm);
                }
            //根据自定义攻击包和攻击包ID,封装实体类
            dataList = this.getAttackTypeDisList(this.getAttackTypeDisFormList(attackTypeDisFormMap));
            // Only the first item of the isNeedTransmitChartData condition is read; a
            // case-insensitive "true" hands a copy of the rows to TransmitAttackData under this
            // session id.
            String isNeedTransmitChartData = String.valueOf(AnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
              if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")) 
              {
          			TransmitAttackData.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList), sessionId);
          	  }
        } catch (LegoCheckedException legoException) 
        {
        	// Checked exceptions clear the rows and are rethrown so the report page can show the
        	// collector error code; any other exception clears the rows and is only logged.
        	dataList.clear();
            throw legoException;
        }catch (Exception e) {
        	dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !",e);
        }
        // The return value is always 0; callers learn the outcome from dataList through
        // getAllCount and fetchData.
        return 0;
    }

    /**
     * 获取查询条件
     * @param queryCond
     * @param datastatConditionForm
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,Long sessionId) 
    {
        List<JsonValueItem> jsonValueItemList = null;
        //设置切换选项
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
        //设置切换设备
         jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The first netDevice_combobox value is converted to the device fields of the form; its id
        // then selects the query path in prepareData.
        String deviceId=String.valueOf(jsonValueItemList.get(0).getValue());
        AnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        String zoneId = null;
        
        //设置切换域
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if(null != jsonValueItemList && !jsonValueItemList.isEmpty())
        {
        	zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
        	// The zone value "0" leaves the zone id unset, which stands for no single selected
        	// zone.
        	if(!"0".equals(zoneId))
        	{
        		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        	}
        }
        // Zone security conditions are added only when no zone was chosen, and this step is
        // skipped when the report type is "ips" and reportTypeIpsReport is set.
        if(null==datastatConditionForm.getZoneId()
        		&&!(AnalysisConstants.reportType.equalsIgnoreCase("ips")&&AnalysisConstants.reportTypeIpsReport))
        {
        	AnalysisUtil.addZoneSecurityToQueryCondition(queryCond,datastatConditionForm,sessionId);
        }
        
        // The first bis_combobox value is passed to processServiceCond to set the service
        // condition.
        jsonValueItemList = AnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
    	String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
    	AnalysisUtil.processServiceCond(datastatConditionForm, bisId);
    	
    	jsonValueItemList =AnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
		// An empty zone_ip, as judged by AticUtil.isNull, leaves the zone IP condition unset.
		if(!AticUtil.isNull(zoneIp))
		{
			datastatConditionForm.setZoneIp(zoneIp);
		}
        //查询时间
		 AnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    
    }
    
    /**
     *  返回某一区域设备的攻击事件类型及统计数量
     * @param datastatConditionForm
     * @return
     */
    private Map<String,List<AttackTypeDistributeForm>> getSingleDeviceCounts(DataStatConditionForm datastatConditionForm) 
    {
        Map<String,List<AttackTypeDistributeForm>> formMap = new HashMap<String,List<AttackTypeDistributeForm>>();
        IAticDeviceService firewallService = BisUtil.getIFirewallService();
        // A device that is missing or has no IP yields an empty map instead of an error, so the
        // report simply has no rows.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formMap;
        }
        // The device IP written here becomes part of the condition that is sent to the collector.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // A device with no collector, or with a collector id that has no info, raises code 570512.
        Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if(null == collectorId)
        {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        //状态2表示采集器离线
        if(2 == collectorInfo.getStatus())
        {
            // Status 2 is treated as offline and raises code 570504, the same code used below when
            // the remote call fails.
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
            throw new LegoCheckedException(570504L);
        }
        
        dataStatService = AnalysisUtil.getDataStatService();
        try
	    {
        	// Any failure of the remote call is turned into LegoCheckedException 570504, which
        	// prepareData rethrows.
        	formMap = dataStatService.getAttackCountsDis(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e)
        {
        	logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorInfo.getIpAddress(), e);
        	throw new LegoCheckedException(570504L);
        }
        return formMap;
    }
      
    /**
     * 返回所有防火墙设备的攻击事件,并根据防火墙冗余状态分别查询和统计
     * @param datastatConditionForm
     * @return
     */
    private Map<String,List<AttackTypeDistributeForm>> getAllDetectDeviceCounts(Long currentLogUserId,DataStatConditionForm datastatConditionForm)
    {
        Map<String,List<AttackTypeDistributeForm>> formMap = new HashMap<String,List<AttackTypeDistributeForm>>();
        
        // The list returned here is modified later by removeAll, so redundant devices drop out of
        // it.
        List<AticDevice> firewallList = AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
        if(null == firewallList)
        {
            logger.error("getAllCleanOrDetectDevice return null !");
            return formMap;
        }
        
        dataStatService = AnalysisUtil.getDataStatService();
        
        // Redundant devices are grouped under a Long key, and getRedunFirewallList gives the flat
        // list of those devices.
        Map<Long,List<RedunDeviceForm>> redunMap = AnalysisUtil.getRedunFirewallInfoList(firewallList);
        List<AticDevice> redunFirewallList = AnalysisUtil.getRedunFirewallList(redunMap);
        //去掉冗余设备
        if(null != redunFirewallList && !redunFirewallList.isEmpty())
        {
        	// Redundant devices are counted per work-time window below, so they are removed here to
        	// avoid counting them a second time. This changes the list returned by
        	// getFireWallOfCleanOrDetect.
        	firewallList.removeAll(redunFirewallList);
        }
        Map<String,List<AttackTypeDistributeForm>> unRedunFormMap = new HashMap<String,List<AttackTypeDistributeForm>>();
        if(null != firewallList && !firewallList.isEmpty())
        {
        	// Non-redundant devices are queried with the requested time range, before the windows
        	// below write their own ranges into the shared condition form.
        	unRedunFormMap = this.getAllCleanOrUnRedundancyCounts(firewallList, datastatConditionForm);
        }
        // Each group is split into work-time windows; a null window list skips the group and is
        // logged.
        for(Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet())
        {
            List<DeviceWorkTimeForm> workTimeList = AnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            if(null == workTimeList)
            {
                logger.error("Get deviceWorkTimeList is null !");
                continue;
            }
            for(DeviceWorkTimeForm form : workTimeList)
            {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                // Each window overwrites the shared form's device IP list and time range, so the
                // form keeps the last window's values after the loop.
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                
                Map<String,List<AttackTypeDistributeForm>> tempFormMap = null;
                try {
                	tempFormMap = dataStatService.getAttackCountsDis(datastatConditionForm, form.getCollectorIp());
				} catch (Exception e)
				{
					logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + form.getCollectorIp(), e);
				}
                // A failed or empty window is skipped, so one unreachable collector does not stop
                // the other windows.
                if(null == tempFormMap || tempFormMap.isEmpty())
                {
                    continue;
                }
                // Results are keyed by device IP. A second window for the same IP appends its
                // forms, so one device counted over several windows is summed later in
                // getAttackTypeDisList.
                if(formMap.containsKey(form.getDeviceIp()))
                {
                    formMap.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                }else
                {
                    formMap.putAll(tempFormMap);
                }
            }
        }
        // Non-redundant results are added last; for a device IP present in both maps, the
        // non-redundant list replaces the merged window list.
        if(!unRedunFormMap.isEmpty())
        {
        	formMap.putAll(unRedunFormMap);
        }
        return formMap;
    }
    
    
    private Map<String,List<AttackTypeDistributeForm>> getAllCleanOrUnRedundancyCounts(List<AticDevice> firewallList,DataStatConditionForm datastatConditionForm)
    {
        Map<String,List<AttackTypeDistributeForm>> formMap = new HashMap<String,List<AttackTypeDistributeForm>>();
        
        if(null == firewallList)
        {
            logger.error("getAllCleanDevice is null, or getUnRedundancyDetectDevice is null!");
            return formMap;
        }
        dataStatService = AnalysisUtil.getDataStatService();
        
        // Devices are grouped by collector id so each collector is queried once for all of its
        // devices.
        Map<Long,List<AticDevice>> collectDevMap = AnalysisUtil.getCollectDevMap(firewallList);
        for(Map.Entry<Long,List<AticDevice>> entry : collectDevMap.entrySet())
        {
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            CollectorInfo collector = collectorService.getCollectorInfo(entry.getKey());
            if(null == collector)
            {
                continue;
            }
            String collectorIp = collector.getIpAddress();
            List<String> deviceIpList = new ArrayList<String>();
            // The same list object is set on each pass, so after the loop the form holds every
            // device IP of this collector.
            for(AticDevice firewall : entry.getValue())
            {
                deviceIpList.add(firewall.getIpAddress());
                datastatConditionForm.setDeviceIpList(deviceIpList);
            }
            
            Map<String,List<AttackTypeDistributeForm>> tempMap = null;
            try {
            	tempMap = dataStatService.getAttackCountsDis(datastatConditionForm, collectorIp);
			} catch (Exception e)
			{
				logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorIp, e);
			}
            // A collector with no info, a failed call or an empty result adds nothing, and the
            // next collector is still queried.
            if(null == tempMap || tempMap.isEmpty())
            {
                continue;
            }
            // putAll replaces any key an earlier collector already returned.
            formMap.putAll(tempMap);
        }
        return formMap;
    }
    
    
    /**
     * 封装成list形式
     * @param attackTypeDisFormMap
     * @return
     */
    private List<AttackTypeDistributeForm> getAttackTypeDisFormList(Map<String,List<AttackTypeDistributeForm>> attackTypeDisFormMap)
    {
        List<AttackTypeDistributeForm> formList =new ArrayList<AttackTypeDistributeForm>();
        // A null map yields an empty list.
        if(null != attackTypeDisFormMap)
        {
            for(Map.Entry<String,List<AttackTypeDistributeForm>> map : attackTypeDisFormMap.entrySet())
            {
                formList. addAll(map.getValue());
            }
        }
        return formList;
    }
    
    
    /**
     * 把查询出来的攻击事件进行统计封装,返回AtackTypeDistribute的集合
     * @param attackTypeDisFormList 攻击事件的结果集合
     * @return 返回集合
     */
    private List<AtackTypeDistribute> getAttackTypeDisList(List<AttackTypeDistributeForm> attackTypeDisFormList) 
    {
    	//返回的实体集合
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        // A null list yields an empty result.
        if(null == attackTypeDisFormList){
            return attackTypeDisList;
        }
        // 自定义攻击事件集合
        List<AttackTypeDistributeForm>  customAttackList= new ArrayList<AttackTypeDistributeForm>();
        // 从攻击事件中排除自定义攻击Id后封装的map集合
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap = new HashMap<Long, AttackTypeDistributeForm>();
        // 总记录数
        float totalCount = 0;
        
        for(AttackTypeDistributeForm attackForm:attackTypeDisFormList) 
        {
            Long attackType = attackForm.getAttackType();
            // The total includes custom attacks, so common and custom percentages share one
            // denominator.
            totalCount += attackForm.getCount();
            AttackTypeDistributeForm tempForm = null;
           // Types below 10 are custom attacks. They are set aside and merged by AttackFormType in
           // getCustomAtackTypeList rather than by type id.
           if(attackType<10L) 
           {   //攻击类型小于10的为自定义攻击事件,不进行排除时会有重复集合,对于返回的用户自定义攻击包进行组合统计
            customAttackList.add(attackForm);
            continue;
           }
           // Counts are summed into the first form seen for a type, which changes that input
           // object. For example, type 20 with counts 3 and 5 becomes one form with count 8.
           if(attackTypeDisMap.containsKey(attackType)) 
            {   //包含同一个攻击类型技术进行累加
                tempForm = attackTypeDisMap.get(attackType);
                long count = tempForm.getCount() + attackForm.getCount();
                tempForm.setCount(count);
                attackTypeDisMap.put(attackType, tempForm);
            }else
            {   //不包含直接放入
                attackTypeDisMap.put(attackType, attackForm);
            }
        }
        
        // A zero total returns no rows, which also avoids dividing by zero below.
        if (totalCount == 0) 
        {
            return attackTypeDisList;
        }
        //用于封装新的集合实体对象数据
        attackTypeDisList.addAll(this.getCustomAtackTypeList(customAttackList,totalCount));
        attackTypeDisList.addAll(this.getCommonAtackTypeList(attackTypeDisMap,totalCount));
     
        //进行排序
        Collections.sort(attackTypeDisList, new AttackTypeComparator());
        //封装比例后返回
        attackTypeDisList =  this.processPercent(attackTypeDisList);
        
       return attackTypeDisList;
    }
    
    /**
     * 获取自定义攻击类型集合
     * @param customAttackList
     * @param totalCount
     * @return
     */
    private List<AtackTypeDistribute>  getCustomAtackTypeList(List<AttackTypeDistributeForm> customAttackList,float totalCount)
    {
        List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();
        //自定义攻击包集合
        Map<AttackFormType,AttackTypeDistributeForm> map =new HashMap<AttackFormType,AttackTypeDistributeForm>();
        for(AttackTypeDistributeForm form:customAttackList)
        {
            // Forms with equal AttackFormType keys share one map entry, and their counts are
            // summed into the first form stored.
            AttackFormType attackFormType = new AttackFormType(form);
            if(map.containsKey(attackFormType))
            { 
                long count = map.get(attackFormType).getCount();
                map.get(attackFormType).setCount(count + form.getCount());
                continue;
            }
            map.put(attackFormType, form);
        }
        for(Map.Entry<AttackFormType, AttackTypeDistributeForm> set :map.entrySet())
        {
            AtackTypeDistribute attack = new AtackTypeDistribute();
            attack.setAttackType(set.getValue().getAttackType());
            attack.setCount(set.getValue().getCount());
            attack.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(set.getValue().getZoneId(),set.getValue().getDeviceIp(),set.getValue().getProtocol(),set.getValue().getPort()));
            // Percent here is a fraction of the total, for example 25 / 200 = 0.125, and is scaled
            // to percent in processPercent.
            attack.setPercent(set.getValue().getCount() / totalCount);
            attack.setCountStr(formatCount(set.getValue().getCount()));
            attackTypeList.add(attack);
        }
        return attackTypeList;
    }
    
    /**
     * 获取通用攻击类型集合
     * @param attackTypeDisMap
     * @param totalCount
     * @return
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(Map<Long, AttackTypeDistributeForm>attackTypeDisMap,float totalCount)
    {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        // 防止集合为空异常
        if(null != attackTypeDisMap)
        {
            // 封装为AtackTypeDistribute实体,把数量作为百分比的分子
            for (Map.Entry<Long, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet())
            {
                // Each map entry becomes one row, with its percent as a fraction of the total, for
                // example 50 / 400 = 0.125.
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                // 封装攻击事件的总数量
                long counts = attackTypeSet.getValue().getCount();
                // 封装攻击事件的百分比
                float percent = counts / totalCount;
                // 封装各项数据
                distribute.setAttackType(attackTypeSet.getKey());
                distribute.setCount(counts);
                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);
                //攻击类型在基本攻击类型内容展示
                if(distribute.getAttackType()>=10L) 
                {
                    // Types 10 and above get their display name from getDisplayAttackType using
                    // the type id as a string.
                    distribute.setAttackTypeName(AnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet.getKey())));
                }else {
                    distribute.setAttackTypeName(AnalysisUtil.getCustomAttackTypeStr(attackTypeSet.getValue().getZoneId(),attackTypeSet.getValue().getDeviceIp(),attackTypeSet.getValue().getProtocol(),attackTypeSet.getValue().getPort()));
                }
                
                attackTypeDisList.add(distribute);
            }
        }
        return attackTypeDisList;
    }
    
    
    
    /**
     * 封装攻击事件的百分比,防止平台一直保留三位小数除不尽的情况,调节比例,确保总合为100%
     * @param 排序后的攻击实体集合
     * @return 返回转换后的集合实体
     */
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
        // Sums the rounded percentages so the last row can absorb the rounding error.
        float totalPercent = 0;
        if(null != attackTypeDisList && !attackTypeDisList.isEmpty()) 
        {	//封装比例点展示形式,总比例叠加求和
            for(AtackTypeDistribute attackTypeDis : attackTypeDisList) 
            {					  
                // Converts the fraction to a percent with one decimal, for example 0.33333 becomes
                // 33.3.
                float percent = formatPercent(attackTypeDis.getPercent());
                totalPercent += percent;
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent+"%");
            } 
            
            //获取最后一个攻击事件的对象
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size()-1);
            
            // The adjustment applies only when the last row, in comparator order, has a positive
            // rounded percent.
            if(tempAttackType.getPercent() > 0) 
            {	//小数位出现误差时,最后一个记录的比例调节到100%
                // The last row takes whatever brings the total to 100. For example, three rows of
                // 33.3 give a total of 99.9, and (33.3 + 100 - 99.9) / 100 = 0.334 formats to
                // 33.4.
                float lastPercent = formatPercent((tempAttackType.getPercent()+100.0F - totalPercent) / 100);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent+"%");
            }
        }
        return attackTypeDisList;
    }
    
    /**
     * 格式化比例数值,统一保留三位小数点
     * @param percent
     * @return
     */
    private float formatPercent(float percent)
    {
        // Multiplying by 1000, rounding and dividing by 10 gives a percent with one decimal:
        // 0.12345 becomes round(123.45) = 123, and 123 / 10 = 12.3.
        int tmp = Math.round(percent * 1000);
        float f = tmp / 10.0F;
        return f;
    }
    
    
    /**
     * 记录总数按照"___,__"的格式
     * @param num
     * @return
     */
    private String formatCount(long num) 
    {
        String str = null;
        try {
            str = String.valueOf(num);
        } catch (Exception e) {
            return "";
        }
        
        StringBuffer sb = new StringBuffer();
        int len = str.length();
        
        int count = 0;  //总组
        // count is the number of commas: 6 digits give 1, and 7 digits give 2.
        if(len%3==0) {
            count = len/3-1;
        }else {
            count = len/3;
        }
        
        // The first group takes the leftover digits: 1234567 has len 7 and count 2, so start is 1,
        // and the groups are "1", "234" and "567".
        int start = len-count*3;  //第一个组的位数
        for(int i=0;i<=count;i++) {
            if(i==0) {
                sb.append(str.substring(0, start));
                sb.append(',');
            }else {
                sb.append(str.substring(start+(i-1)*3, start+i*3));
                sb.append(',');
            }
        }
        // Drops the trailing comma added after the last group, giving "1,234,567"; a single digit
        // such as "0" has count 0 and is returned unchanged.
        str = sb.substring(0, sb.length()-1);
        return str;
    }
}
