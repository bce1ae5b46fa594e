/*
 * Builds a per-attack-type summary table for a report engine data source. prepareData takes the
 * session's attack trend records from TransmitAttackTrendData and finds the distinct attack type
 * names in first-seen order. It turns each name into one AvgAndMaxView with the average and peak
 * packet rate, the peak time and a display color. The result lives in tableData, which fetchData
 * pages through and getAllCount counts.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

/**
 * 平均值和最大值集成表
 */
public class AttackTrendTable4Integration extends IJavaDataSource
{
	/**
	 * 输出日志
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_attack",
			AticConstants.ATIC_REPORT_ATTACK_LOG_ID);

	/**
	 * 表格数据
	 */
	private List<AvgAndMaxView> tableData = new ArrayList<AvgAndMaxView>();

	/**
	 * Sorts the list in place by the bean property named in sortField and returns the same list;
	 * "DESC" reverses the order, and any other sortType sorts ascending.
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
		// Index and size both zero ask for every row, and the live tableData list is returned
		// rather than a copy.
		if (0 == pageIndex && 0 == pageSize)
		{
			return tableData;
		}

		List<AvgAndMaxView> returnList = new ArrayList<AvgAndMaxView>();

		// Pages are 1-based: page 3 of size 10 over 25 rows starts at 20, and its end of 30 is
		// clamped to 25, giving rows 20 to 24; a negative start or one past the last row gives an
		// empty page.
		int pageStart = (int) ((pageIndex - 1) * pageSize);
		if (pageStart < 0 || pageStart >= tableData.size())
		{
			return returnList;
		}

		int pageEnd = (int) (pageIndex * pageSize);
		if (pageEnd < 0 || pageEnd >= tableData.size())
		{
			pageEnd = tableData.size();
		}

		// An empty table has no valid start, so subList would throw; this check returns an empty
		// page instead.
		if (!tableData.isEmpty())
		{
			returnList.addAll(tableData.subList(pageStart, pageEnd));
			return returnList;
		}

		return returnList;
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
	{
		logger.info("start AttackTrendTable4Integration prepareData");

		try
		{
			// 攻击类型名称列表
			List<String> attackTypeNameList = new ArrayList<String>();
			// 数据来源list
			List<AttackTrend> dataList = new ArrayList<AttackTrend>();

			// 获取排序结果中的数据
			dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
			// 处理完之后删除数据
			TransmitAttackTrendData.getInstance().removeData(sessionId);
			logger.info("removeDate from TransmitAttackTrendData");

			// With no records the method returns before tableData is replaced, so it keeps
			// whatever an earlier call stored.
			if (null == dataList || dataList.isEmpty())
			{
				logger.info("dataList is null or empty");
				return 0;
			}

			// This list fixes the row order: one row per distinct attack type, in the order each
			// type first appears in dataList.
			attackTypeNameList = processAttackTypeNameList(dataList);

			tableData = processAvgAndMaxData4Table(attackTypeNameList, dataList);

			logger.info("end AttackTrendTable4Integration prepareData");
		}
		catch (LegoCheckedException le)
		{
			// A failure empties the table; Lego checked exceptions are rethrown, while any other
			// exception is only logged and 0 is still returned.
			tableData.clear();
			throw le;
		}
		catch (Exception e)
		{
			tableData.clear();
			logger.error("AttackTrendTable4Integration prepareData() unknow exception", e);
		}

		return 0;
	}

	/**
	 * <处理最大值和平均值数据-用于表格展示>
	 * 
	 * @param attackTypeNameList
	 *            攻击类型列表
	 * @param dataList
	 *            数据列表
	 * @return 处理后的表格展示数据列表
	 */
	private List<AvgAndMaxView> processAvgAndMaxData4Table(List<String> attackTypeNameList,
			List<AttackTrend> dataList)
	{
		List<AvgAndMaxView> returnList = new ArrayList<AvgAndMaxView>();

		int colorNum = 1;
		for (String attackTypeName : attackTypeNameList)
		{
			AvgAndMaxView avgAndMaxView = new AvgAndMaxView();
			Long totalDropPacket = 0L;
			Long maxDropPacket = 0L;
			Long maxDropPacketTime = 0L;
			int attackTypeNum = 0;

			// 遍历给定时间所有时刻的丢包量
			for (AttackTrend attackTrend : dataList)
			{
				if (attackTypeName.equals(attackTrend.getAttackTypeName()))
				{
					attackTypeNum++;
					totalDropPacket = totalDropPacket + attackTrend.getAttackTypePackagePps();
					// A tie with the current peak moves maxDropPacketTime, because the time test
					// uses <= while the value test uses <: values 5 at t1 and then 5 at t2 give a
					// peak of 5 at t2.
					maxDropPacketTime = (maxDropPacket <= attackTrend.getAttackTypePackagePps()) ? attackTrend.getDateTime()
							: maxDropPacketTime;
					maxDropPacket = (maxDropPacket < attackTrend.getAttackTypePackagePps()) ? attackTrend.getAttackTypePackagePps()
							: maxDropPacket;
				}
			}

			avgAndMaxView.setName(attackTypeName);

			String attackTypeColor = AnalysisConstants.ATTACK_TYPE_COLOR.get(attackTypeName);
			if (AticUtil.isNull(attackTypeColor))
			{
				// Types without a preset color take pool indices 1 to 19 in turn; at 20 that index
				// is used and the counter resets to 1, so colors repeat every 20 such types.
				if (20 > colorNum)
				{
					attackTypeColor = AnalysisConstants.COLOR_POOL.get(colorNum);
					colorNum++;
				}
				else
				{
					attackTypeColor = AnalysisConstants.COLOR_POOL.get(colorNum);
					colorNum = 1;
				}
				avgAndMaxView.setNameColor(attackTypeColor);
			}
			else
			{
				avgAndMaxView.setNameColor(AnalysisUtil.getFontColor(attackTypeColor));
			}

			// The average uses integer division, so records of 10, 20 and 5 give 35 / 3 = 11.
			avgAndMaxView.setAvgValue(attackTypeNum == 0 ? 0 : totalDropPacket / attackTypeNum);
			avgAndMaxView.setMaxValue(maxDropPacket);
			avgAndMaxView.setLogTime(maxDropPacketTime);
			returnList.add(avgAndMaxView);
		}

		return returnList;
	}

	/**
	 * <处理攻击类型列表>
	 * 
	 * @param dataList
	 *            数据列表
	 * @return 处理后的攻击类型列表
	 */
	private List<String> processAttackTypeNameList(List<AttackTrend> dataList)
	{
		List<String> attackTypeNameList = new ArrayList<String>();
		for (AttackTrend attackTrend : dataList)
		{
			if (!attackTypeNameList.contains(attackTrend.getAttackTypeName()))
			{
				attackTypeNameList.add(attackTrend.getAttackTypeName());
			}
		}

		return attackTypeNameList;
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

		// Stays 0 until prepareData has built rows, and is 0 again after a failed run.
		return tableData.size();
	}
}
