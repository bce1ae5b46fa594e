/*
 * Builds a time-by-attack-type packet rate matrix for a report engine data source. prepareData
 * takes the session's attack trend records from TransmitAttackTrendData and fills headList with a
 * leading time column plus one column per distinct attack type. It then groups the records by
 * timestamp and adds one row per time in ascending order. Each row holds the formatted time
 * followed by one cell per attack type in header order. fetchData, getFlexTableHeader and
 * getAllCount serve whatever prepareData left in headList and tableData.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.report.dns.cache.TableHeader;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 攻击趋势表格类
 */
public class AttackTrendTableDataSet extends IJavaDataSource
{
	/**
	 * 日志输出
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",
			AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

	/**
	 * 表格头
	 */
	private List<IFlexTableData> headList = new ArrayList<IFlexTableData>();

	/**
	 * 表格数据
	 */
	private List<List<AttackTrendTable>> tableData = new ArrayList<List<AttackTrendTable>>();

	/**
	 * Sorts the list in place by the named bean property, reverses the order for "DESC", and
	 * returns the same list.
	 */
	public List<AttackTrend> sortListByField(List<AttackTrend> beSortedList,
			final String sortField, final String sortType)
	{
		Comparator<AttackTrend> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);

		return beSortedList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
	{
		if (0 == pageIndex && 0 == pageSize)
		{
			return tableData;
		}

		List<List<AttackTrendTable>> returnList = new ArrayList<List<AttackTrendTable>>();

		int pageStart = (int) ((pageIndex - 1) * pageSize);
		if (pageStart >= tableData.size())
		{
			return returnList;
		}
		// A start past the end gives an empty page, but a negative start is moved to the last row;
		// on an empty table that makes it -1, so subList is only reached behind the isEmpty check.
		if (pageStart < 0)
		{
			pageStart = tableData.size() - 1;
		}

		int pageEnd = (int) (pageIndex * pageSize);
		// For example, page 2 of size 20 over 30 rows has start 20 and end 40, which is clamped to
		// 30 and returns rows 20 to 29.
		if (pageEnd < 0 || pageEnd >= tableData.size())
		{
			pageEnd = tableData.size();
		}

		if (!tableData.isEmpty())
		{
			returnList.addAll(tableData.subList(pageStart, pageEnd));
			return returnList;
		}

		return returnList;
	}

	@Override
	public List<IFlexTableData> getFlexTableHeader()
	{
		return headList;
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
	{
		logger.info("start AttackTrendTableDataSet prepareData");

		try
		{

			// 添加表格头第一列
			List<String> attackTypeNameList = new ArrayList<String>();
			// The time column header is added before the data check, so headList has it even when
			// no records arrive.
			TableHeader item = new TableHeader();
			item.setDisplayTxt(AticUtil.getText("atic.analysis.report.attack.table.first"));
			headList.add(item);

			// 数据来源list
			List<AttackTrend> dataList = new ArrayList<AttackTrend>();

			// 获取排序结果中的数据
			dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
			// 处理完之后删除数据
			TransmitAttackTrendData.getInstance().removeData(sessionId);
			logger.info("removeDate from TransmitAttackTrendData");

			if (null == dataList || dataList.isEmpty())
			{
				logger.info("dataList is null or empty");
				return 0;
			}

			// 处理表格头部
			processHeadList(dataList, attackTypeNameList);

			// 按时间点对数据分组
			// Map : 时间点 - 该时间点的数据列表
			Map<Long, List<AttackTrend>> sourceDataMap = new HashMap<Long, List<AttackTrend>>();
			// 遍历表格数据
			for (int i = 0; i < dataList.size(); i++)
			{
				Long time = dataList.get(i).getDateTime();
				// 该时间点要展示的数据列表
				List<AttackTrend> tmpList = new ArrayList<AttackTrend>();
				tmpList.add(dataList.get(i));
				// Each later record with the same timestamp joins this group and is removed from
				// dataList; j runs downward so removals don't shift indices still to be visited,
				// and each timestamp reaches the outer loop only once.
				for (int j = dataList.size() - 1; j > i; j--)
				{
					if (time.equals(dataList.get(j).getDateTime()))
					{
						tmpList.add(dataList.get(j));
						dataList.remove(j);
					}
				}
				sourceDataMap.put(time, tmpList);
			}

			// 获取map中的时间列表并排序
			Object[] times = sourceDataMap.keySet().toArray();
			// The keys are Long values, so the natural sort puts the rows in ascending time order.
			Arrays.sort(times);

			// 循环获取每个时间点的数据并添加到表格
			getTableData(times, sourceDataMap, attackTypeNameList);

			logger.info("end AttackTrendTableDataSet prepareData");
		}
		catch (LegoCheckedException le)
		{
			// A failure empties tableData; Lego checked exceptions are rethrown, while others are
			// logged and 0 is returned.
			tableData.clear();
			throw le;
		}
		catch (Exception e)
		{
			tableData.clear();
			logger.error("AttackTrendTableDataSet prepareData() unknow exception", e);
		}

		return 0;
	}

	/**
	 * 处理表头数据
	 * 
	 * @param dataList
	 *            数据列表
	 * @param attackTypeNameList
	 *            攻击类型列表
	 */
	private void processHeadList(List<AttackTrend> dataList, List<String> attackTypeNameList)
	{
		for (int i = 0; i < dataList.size(); i++)
		{
			AttackTrend attackTrend = dataList.get(i);
			// The first record's name is added without a lookup; later names are compared with
			// every header cell, the time label included, and are appended to headList and
			// attackTypeNameList only when no cell shows them yet.
			if (i != 0)
			{
				boolean hasName = false;
				for (int j = 0; j < headList.size(); j++)
				{
					// 表格头是否已经存在该攻击类型名字
					if (attackTrend.getAttackTypeName().equals(headList.get(j).getDisplayTxt()))
					{
						hasName = true;
						break;
					}
				}
				if (!hasName)
				{
					String attackTypeName = attackTrend.getAttackTypeName();
					attackTypeNameList.add(attackTypeName);
					TableHeader Item = new TableHeader();
					Item.setDisplayTxt(attackTypeName);
					headList.add(Item);
				}
			}
			else
			{
				String attackTypeName = attackTrend.getAttackTypeName();
				attackTypeNameList.add(attackTypeName);
				TableHeader Item = new TableHeader();
				Item.setDisplayTxt(attackTypeName);
				headList.add(Item);
			}
		}
	}

	/**
	 * <循环获取表格数据>
	 * 
	 * @param times
	 *            时间列表
	 * @param sourceDataMap
	 *            数据列表
	 * @param attackTypeNameList
	 *            攻击类型列表
	 */
	private void getTableData(Object[] times, Map<Long, List<AttackTrend>> sourceDataMap,
			List<String> attackTypeNameList)
	{
		for (Object time : times)
		{
			// 该攻击时间点的数据列表(攻击类型：数据)
			List<AttackTrendTable> rowData = new ArrayList<AttackTrendTable>();
			// The timestamp is divided by 1000 before AticUtil.convertTimeLong formats it for the
			// row's first cell.
			AttackTrendTable data = new AttackTrendTable(
					AticUtil.convertTimeLong((Long) time / 1000));
			rowData.add(data);

			// The zero count is summed over all types at this time, and the row is kept only while
			// it stays below the type count: with 3 types, 0, 0 and "-" (sum 2) is kept, while 0,
			// 0 and 0 (sum 3) is dropped.
			int checkZeroNum = 0;
			// 遍历攻击类型添加数据
			for (String name : attackTypeNameList)
			{
				// 获取当前攻击类型对应的数据
				checkZeroNum += getTableData0(sourceDataMap, name, time, rowData);

			}

			// 如果该时间点上所有的攻击类型上丢包量都是0则不在表中展示
			if (checkZeroNum < attackTypeNameList.size())
			{
				tableData.add(rowData);
			}
		}
	}

	/**
	 * <获取表格数据>
	 * 
	 * @param sourceDataMap
	 *            数据列表
	 * @param name
	 *            攻击类型名称
	 * @param time
	 *            攻击时间点
	 * @param rowData
	 *            行数据（当前时间点的数据列表）
	 * @return 丢包量为0的数据个数
	 */
	private int getTableData0(Map<Long, List<AttackTrend>> sourceDataMap, String name, Object time,
			List<AttackTrendTable> rowData)
	{
		int checkZeroNum = 0;
		String pps = "-";
		// A type with no record at this time keeps "-" and adds nothing to the count; when one
		// type has several records at the same time, the cell shows the last one and each zero
		// among them is counted.
		for (AttackTrend attackTrend : sourceDataMap.get(time))
		{
			if (name.equals(attackTrend.getAttackTypeName()))
			{
				pps = String.valueOf(attackTrend.getAttackTypePackagePps());
				if (0 == attackTrend.getAttackTypePackagePps())
				{
					checkZeroNum++;
				}
			}
		}
		rowData.add(new AttackTrendTable(pps));

		return checkZeroNum;
	}

	/**
	 * 取得数据总大小
	 * 
	 * @param dataSourceId
	 *            数据源ID
	 * @param sessionId
	 *            会话ID
	 * @return 数据总大小
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId)
	{

		// Counts data rows only: the header and the dropped all-zero time points are not included.
		return tableData.size();
	}
}
