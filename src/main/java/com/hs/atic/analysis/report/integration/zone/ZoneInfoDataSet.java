/*
 * Report data source that shows the details of one security zone as label/value rows.
 * getPrepareParasMap looks up the zone chosen in the zone combobox and appends ten rows in a fixed
 * order to dataList, with labels looked up for the user's locale. fetchData sorts and pages those
 * rows, and getAllCount reports their number. prepareData does no work and only returns the
 * success field.
 */
package com.hs.atic.analysis.report.integration.zone;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import com.hs.atic.util.AticConstants;

public class ZoneInfoDataSet extends IJavaDataSource
{

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_analysis_dns", AticConstants.ATIC_REPORT_DNS_LOG_ID);

    /**
     * Filled by getPrepareParasMap and read by fetchData and getAllCount. fetchData may reorder it
     * in place when sorting.
     */
    private List<ZoneInfo> dataList = new ArrayList<ZoneInfo>();

    /**
     * Only ever set here, so prepareData always returns 0.
     */
    private int success = 0;

    /**
     * Set from the query in getPrepareParasMap and used for every label lookup there.
     */
    private Locale locale;

    /**
     * 对DataList列表根据sortField和sortType升降序排序
     * 
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return
     * @throws IllegalArgumentException
     */
    public List<ZoneInfo> sortListByField(List<ZoneInfo> beSortedList, String sortField, String sortType)
        throws IllegalArgumentException
    {
        // Compares rows by the bean property named sortField, read through its getter.
        Comparator<ZoneInfo> comparator = new BeanComparator(sortField);
        // Only the exact string "DESC" reverses the order; any other value sorts ascending, and a
        // null sortType throws NullPointerException.
        if (sortType.equals("DESC"))
        {
            comparator = new ReverseComparator(comparator);

        }
        // Sorts the given list in place and returns that same list, not a copy.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 提供排序和分页支持
     * 
     * @param pageIndex
     * @param pageSize
     * @param sortList
     * @param dataSourceId
     * @param sessionId
     * @return
     * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long,
     *      com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        List<ZoneInfo> orderedList = null;
        if (null != sortList)
        {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else
        {
            orderedList = dataList;
        }

        // Both zero means no paging, so the whole sorted list is returned as is.
        if (pageIndex == 0 && pageSize == 0)
        {
            // 全查询
            return orderedList;
        }

        List<ZoneInfo> list = new ArrayList<ZoneInfo>();

        // 分页下标修正
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // A start past the last row, or a negative start such as from pageIndex 0 with a non-zero
        // size, gives an empty page.
        if (startIndex < 0 || startIndex >= orderedList.size())
        {
            return list;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // The end is clamped to the list size, which also covers a negative value from the int
        // cast.
        if (endIndex < 0 || endIndex >= orderedList.size())
        {
            endIndex = orderedList.size();
        }
        if (!orderedList.isEmpty())
        {
            // Copies the subList view into a new list, so the page does not change when dataList
            // is re-sorted later.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    /**
     * 获取当前数据源结果集中的数据总数
     * 
     * @param dataSourceId
     * @param sessionId
     * @return
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getAllCount(java.lang.String,
     *      long)
     */
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Counts the prepared rows whatever dataSourceId and sessionId are passed.
        return this.dataList.size();
    }

    /**
     * 准备数据
     * 
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @param sessionId
     * @return
     * @see com.security.ireport.engine.dataset.IJavaDataSource#prepareData(java.lang.String,
     *      java.lang.String, java.util.Map, long)
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        return success;
    }

    /**
     * 获取安全域相关信息
     * 
     * @param reportId
     * @param dataSourceId
     * @param queryCond
     * @param sessionId
     * @return
     * @see com.security.ireport.engine.dataset.IJavaDataSource#getPrepareParasMap(java.lang.String,
     *      java.lang.String, java.util.Map, long)
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId)
    {
        // Always returned empty; the real output of this method is the rows appended to dataList.
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        try
        {
            IZoneService zoneService = BisUtil.getZoneService();
            locale = AnalysisUtil.getCurrentUserLocale4Report(queryCond);

            List<JsonValueItem> jsonValueItem = AnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
            // Uses the first combobox item. A non-numeric id or an empty list throws, and the
            // generic catch below clears the rows.
            Long zoneId = Long.parseLong(jsonValueItem.get(0).getValue());
            ZoneInfoForm zoneForm = zoneService.getById(zoneId);

            // Each field falls back to an empty string when AticUtil.isNull reports it empty. If
            // the zone lookup returns null, this line throws and the generic catch clears the
            // rows.
            String userName = AticUtil.isNull(zoneForm.getZoneName()) ? "" : zoneForm.getZoneName();
            String zoneType = "";
            // The two known zone types get their own labels; every other type is shown with the
            // custom-type label.
            if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneForm.getZoneType()))
            {
                zoneType = AticUtil.getText("atic.user.type.default4ReportInte", locale);
            }
            else if (Constant.ZONE_TYPE_SIG.equals(zoneForm.getZoneType()))
            {
                zoneType = AticUtil.getText("atic.user.type.sig4ReportInte", locale);
            }
            else
            {
                zoneType = AticUtil.getText("atic.user.type.custome4ReportInte", locale);
            }
            String zoneName = AticUtil.isNull(zoneForm.getZoneDesc()) ? "" : zoneForm.getZoneDesc();
            String linkman = AticUtil.isNull(zoneForm.getContact()) ? "" : zoneForm.getContact();
            String telphone = AticUtil.isNull(zoneForm.getTelephone()) ? "" : zoneForm.getTelephone();
            String moblephone = AticUtil.isNull(zoneForm.getMobile()) ? "" : zoneForm.getMobile();
            String postCode = AticUtil.isNull(zoneForm.getPost()) ? "" : zoneForm.getPost();
            String email = AticUtil.isNull(zoneForm.getEmail()) ? "" : zoneForm.getEmail();
            String address = AticUtil.isNull(zoneForm.getAddress()) ? "" : zoneForm.getAddress();
            String description = AticUtil.isNull(zoneForm.getRemark()) ? "" : zoneForm.getRemark();

            // Rows are appended in this fixed order. The user-name row shows the zone's name,
            // while the zone-name row shows its description.
            ZoneInfo userNameObj = new ZoneInfo();
            userNameObj.setLable(AticUtil.getText("atic.report.zoneInfo.userNameLable", locale));
            userNameObj.setValue(userName);
            dataList.add(userNameObj);

            ZoneInfo zoneTypeObj = new ZoneInfo();
            zoneTypeObj.setLable(AticUtil.getText("atic.report.zoneInfo.zoneTypeLable", locale));
            zoneTypeObj.setValue(zoneType);
            dataList.add(zoneTypeObj);

            ZoneInfo zoneNameObj = new ZoneInfo();
            zoneNameObj.setLable(AticUtil.getText("atic.report.zoneInfo.zoneNameLable", locale));
            zoneNameObj.setValue(zoneName);
            dataList.add(zoneNameObj);

            ZoneInfo linkmanObj = new ZoneInfo();
            linkmanObj.setLable(AticUtil.getText("atic.report.zoneInfo.linkmanLable", locale));
            linkmanObj.setValue(linkman);
            dataList.add(linkmanObj);

            ZoneInfo telphoneObj = new ZoneInfo();
            telphoneObj.setLable(AticUtil.getText("atic.report.zoneInfo.telphoneLable", locale));
            telphoneObj.setValue(telphone);
            dataList.add(telphoneObj);

            ZoneInfo moblephoneObj = new ZoneInfo();
            moblephoneObj.setLable(AticUtil.getText("atic.report.zoneInfo.moblephoneLable", locale));
            moblephoneObj.setValue(moblephone);
            dataList.add(moblephoneObj);

            ZoneInfo postCodeObj = new ZoneInfo();
            postCodeObj.setLable(AticUtil.getText("atic.report.zoneInfo.postCodeLable", locale));
            postCodeObj.setValue(postCode);
            dataList.add(postCodeObj);

            ZoneInfo emailObj = new ZoneInfo();
            // This label is fixed text and is not looked up by locale.
            emailObj.setLable("Email");
            emailObj.setValue(email);
            dataList.add(emailObj);

            ZoneInfo addressObj = new ZoneInfo();
            addressObj.setLable(AticUtil.getText("atic.report.zoneInfo.addressLable", locale));
            addressObj.setValue(address);
            dataList.add(addressObj);

            ZoneInfo descriptionObj = new ZoneInfo();
            descriptionObj.setLable(AticUtil.getText("atic.report.zoneInfo.descriptionLable", locale));
            descriptionObj.setValue(description);
            dataList.add(descriptionObj);

        }
        catch (LegoCheckedException legoException)
        {
            // Clears any rows already appended, then rethrows so the report sees the error code.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e)
        {
            // Other failures are logged only, leaving no rows and returning the empty map.
            dataList.clear();
            logger.error("ZoneInfoDataSet getPrepareParasMap() unknow exception", e);
        }
        return map;
    }
}
