/*
 * Serves zone lists for report pages, building each row as a ZoneInfoForm from one of two sources.
 * getReportZoneList reads the session user and an optional name filter, reduces deviceId to one
 * token, and lets that value pick which zone-service query returns one page. getIpLocaList builds
 * rows from the library's IP location map, then filters and pages them in memory. Both store
 * paging state and the filter bean in the session and return "list". setZoneValue must run last,
 * because it reads queryZoneFormList and turns selectZoneId into row indices stored in
 * listZoneSel.
 */
package com.hs.atic.analysis.action;

import com.hs.atic.analysis.util.ZoneInfoQueryBean;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class GetReportZoneAction extends BaseAction
{

    private static final long serialVersionUID = -7965301838457952454L;
    /**
     * Only getLocationData writes to this logger, when building location rows fails.
     */
    private CodeLog logger = FELogFactory.getInstance( "vsm_atic_ui_analysis_default", AticConstants.ATIC_REPORT_DEFAULT_LOG_ID );
    /**
     * sort field
     */
    private String sortField;
    /**
     * sort type
     */
    private String sortType;

    /**
     * the device id
     */
    private String deviceId;
    /**
     * zone ids of selected zones
     */
    private String selectZoneId;
    /**
     * built in created or device
     */
    private String source;
    /**
     * zone's totoal info
     */
    private List<ZoneInfoForm> queryZoneFormList;
    /**
     * zone Info param
     */
    private ZoneInfoQueryBean zoneInfoBean;
    /**
     * All zone type
     */
    private String combAllZoneType;
    /**
     * zone Type display
     */
    private String zoneTypeDisplay;
    /**
     * display zone type is all
     */
    private String allQueryDisplay;
    /**
     * list zone Sel
     */
    private String listZoneSel;



    //report list zone
    @SuppressWarnings( "unchecked" )
    public String getReportZoneList()
    {

        // With no action context there is no request or user, so the method returns early and
        // leaves the list, total and combo fields as they were.
        ActionContext ctx = ActionContext.getContext();
        if( null == ctx )
        {
            return "list";
        }
        HttpServletRequest request = (HttpServletRequest) ctx
                .get( "com.opensymphony.xwork2.dispatcher.HttpServletRequest" );
        // The session is expected to hold a User under "currentUser"; its admin flag is a string
        // matched case-insensitively against "true".
        User currentUser = (User) request.getSession().getAttribute(
                "currentUser" );
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        Map<String, String> queryMap = new HashMap<String, String>();
        // The admin flag and user id go to the zone service as strings so it can limit the zones
        // to this user.
        queryMap.put( "currentUserIsAdmin", isAdmin.toString() );
        queryMap.put( "currentUserId", String.valueOf( currentUser.getiUserID() ) );

        if( null != zoneInfoBean )
        {
            // An empty zone name adds no "zoneName" key, so the query is not filtered by name.
            if( !AticUtil.isNull( zoneInfoBean.getZoneName() ) )
            {
                queryMap.put( "zoneName", zoneInfoBean.getZoneName() );
            }
        }

        //process the device id
        processDeviceId();
        Paging page = null;
        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        //if ipLocation , then we need to add Ip location drive
        if( !AticUtil.isNull( deviceId ) && Long.parseLong( deviceId ) == -1 )
        {
            // A deviceId of -1 is sent as deviceType 0 and -2 as deviceType 1. Long.parseLong
            // throws NumberFormatException if the id left by processDeviceId is not numeric.
            queryMap.put( "deviceType", String.valueOf( 0 ) );
            page = BisUtil.getZoneService().getReportZoneInfoByDeviceTypeAndInfo( queryMap, getStart(), getPageSize() );
        }
        //if built in zone, then we need to add default type
        else if( !AticUtil.isNull( deviceId ) && Long.parseLong( deviceId ) == -2 )
        {
            queryMap.put( "deviceType", String.valueOf( 1 ) );
            page = BisUtil.getZoneService().getReportZoneInfoByDeviceTypeAndInfo( queryMap, getStart(), getPageSize() );
        }
        //show all zones
        else if( !AticUtil.isNull( deviceId ) && "0".equals( deviceId ) )
        {
            // "0" pages the deployed zones with no device filter.
            page = BisUtil.getZoneService().getPageDeployZoneInfo( queryMap, getStart(), getPageSize() );
        }
        else
        {
            // Every other case lands here, including an empty or null deviceId, which is then put
            // into the map unchanged.
            queryMap.put( "deviceId", deviceId );
            page = BisUtil.getZoneService().getReportZoneInfoByDeviceIdAndInfo( queryMap, getStart(), getPageSize() );
        }

        // The list is the current page only, while the total is the service's full count.
        queryZoneFormList = page.getData();
        setTotal( page.getiCount() );
        //keep page status
        getSession().setAttribute( "pageSize", getPageSize() );
        getSession().setAttribute( "start", getStart() );
        getSession().setAttribute( "zoneInfoBean", zoneInfoBean );
        // setZoneValue runs after queryZoneFormList is filled, since its indices refer to
        // positions in that page.
        processSource();
        initZoneTypeComb();
        setZoneValue();
        return "list";
    }

    //list zone in ip location page
    public String getIpLocaList()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        if( null != zoneInfoBean )
        {
            if( !AticUtil.isNull( zoneInfoBean.getZoneName() ) )
            {
                // The name filter goes under "locName", the key getLocationData reads.
                queryMap.put( "locName", zoneInfoBean.getZoneName() );
            }
        }

        List<ZoneInfoForm> allData = getLocationData( queryMap );
        queryZoneFormList = getLocationPageData( allData, getStart(), getPageSize() );

        // The total is the size of the whole filtered list, not of the returned page.
        setTotal( allData.size() );
        //keep page status
        getSession().setAttribute( "pageSize", getPageSize() );
        getSession().setAttribute( "start", getStart() );
        getSession().setAttribute( "zoneInfoBean", zoneInfoBean );
        setZoneValue();
        return "list";
    }

    /**
     * Makes one row per IP location entry. The row id is the map key, the name is localized, the
     * type is 0 for "Lib_Location" and 1 otherwise, and the description is the lower-cased short
     * name. Any exception is logged and the rows built so far are returned.
     */
    private List<ZoneInfoForm> getLocationData( Map<String, String> queryMap )
    {
        // A "zh" language picks the Chinese name; every other language gets the English name.
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        String language = locale.getLanguage();
        List<ZoneInfoForm> list = new ArrayList<ZoneInfoForm>();
        try
        {
            ILibraryFileService libFileService = BisUtil.getLibraryFileService();
            Map<Long, IpLocation> ipLocation = libFileService.getIpLocationMap();
            if( null == ipLocation )
            {
                return list;
            }
            // A null or empty locName keeps every entry; otherwise a case-sensitive substring
            // match on the localized name decides.
            String locInputName = queryMap.get( "locName" );

            for( Map.Entry<Long, IpLocation> entry : ipLocation.entrySet() )
            {
                String shortName = entry.getValue().getShortName();
                if( AticUtil.isNull( shortName ) )
                {
                    // A missing short name becomes "location" before it is lower-cased.
                    shortName = "location";
                }
                shortName = shortName.toLowerCase();
                ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
                String ipLocationName = language.equalsIgnoreCase( "zh" ) ? entry.getValue().getLocationNameZh() : entry
                        .getValue().getLocationNameEn();
                int ipLocationType = entry.getValue().getLocationType().equals( "Lib_Location" ) ? 0 : 1;
                if( AticUtil.isNull( locInputName ) )
                {
                    zoneInfoForm.setZoneId( entry.getKey().longValue() );
                    zoneInfoForm.setZoneName( ipLocationName );
                    zoneInfoForm.setZoneType( ipLocationType );
                    zoneInfoForm.setZoneDesc( shortName );
                    list.add( zoneInfoForm );
                }
                else if( ipLocationName.contains( locInputName ) )
                {
                    zoneInfoForm.setZoneId( entry.getKey().longValue() );
                    zoneInfoForm.setZoneName( ipLocationName );
                    zoneInfoForm.setZoneType( ipLocationType );
                    zoneInfoForm.setZoneDesc( shortName );
                    list.add( zoneInfoForm );
                }

            }
        }
        catch( Exception e )
        {
            logger.error( "getLocationData unkonw error", e );
        }
        return list;
    }

    /**
     * Start and pageSize both zero return the full list itself. Otherwise both bounds are clamped
     * to the list size: with 25 rows, start 20 and pageSize 10 give rows 20 to 24, while start 30
     * gives an empty page.
     */
    private List<ZoneInfoForm> getLocationPageData( List<ZoneInfoForm> allData, int start, int pageSize )
    {
        if( start == 0 && pageSize == 0 )
        {
            return allData;
        }
        else
        {
            List<ZoneInfoForm> list = new ArrayList<ZoneInfoForm>();
            int startIndex = start;
            if( startIndex < 0 || startIndex >= allData.size() )
            {
                startIndex = startIndex < 0 ? 0 : allData.size();
            }
            // The end is computed from the raw start, so start -5 with pageSize 10 ends at 5 and
            // returns rows 0 to 4.
            int endIndex = start + pageSize;
            if( endIndex < 0 || endIndex >= allData.size() )
            {
                endIndex = allData.size();
            }
            // An empty source yields a new empty list instead of a sublist.
            if( !allData.isEmpty() )
            {
                list.addAll( allData.subList( startIndex, endIndex ) );
                return list;
            }
            else
            {
                return list;
            }
        }
    }

    /**
     * Set Zone data
     */
    private void setZoneValue()
    {
        // A null selectZoneId leaves listZoneSel as it was; an empty one yields just ",".
        if( selectZoneId != null )
        {
            String[] selZoneArr = null;
            listZoneSel = ",";
            if( selectZoneId.equals( "" ) )
            {
                selZoneArr = new String[] {};
            }
            else
            {
                // Ids are separated by semicolons. For example, "7;9" against page ids [5,7,9]
                // gives ",1,2,", which are row positions in the page, not ids.
                selZoneArr = selectZoneId.split( ";" );
            }
            int gridIndex = 0;
            for( ZoneInfoForm zoneInfoForm : queryZoneFormList )
            {

                for( String selZone : selZoneArr )
                {
                    // Ids are compared as strings, so "07" does not match id 7.
                    if( selZone.equals( zoneInfoForm.getZoneId().toString() ) )
                    {
                        listZoneSel += gridIndex + ",";
                        break;
                    }
                }
                gridIndex++;
            }
        }
    }

    /**
     * Builds combAllZoneType as a bracketed list of [value,label] pairs: an empty value for "all",
     * then the default, custom and sig types with localized labels. zoneTypeDisplay is set only
     * when the bean carries a zone type, which must parse as an int.
     */
    private void initZoneTypeComb()
    {
        if( null != zoneInfoBean && !AticUtil.isNull( zoneInfoBean.getZoneType() ) )
        {
            zoneTypeDisplay = this.getText( AticConstants.MAP_ZONE_TYPE_I18N.get( Integer.parseInt( zoneInfoBean
                    .getZoneType() ) ) );
        }
        allQueryDisplay = this.getText( "atic.public.query.all" );
        StringBuffer temp = new StringBuffer();
        temp.append( "[" );
        temp.append( "['" ).append( "" ).append( "','" ).append( this.getText( "atic.public.query.all" ) )
                .append( "']," );
        // default zone
        temp.append( "['" ).append( AticConstants.ZONE_TYPE_DEFAULT ).append( "','" )
                .append( this.getText( "atic.user.type.default" ) ).append( "']," );
        temp.append( "['" ).append( AticConstants.ZONE_TYPE_CUSTOME ).append( "','" )
                .append( this.getText( "atic.user.type.custome" ) ).append( "']," );
        temp.append( "['" ).append( AticConstants.ZONE_TYPE_SIG ).append( "','" )
                .append( this.getText( "atic.user.type.sig" ) ).append( "']" );
        temp.append( "]" );
        combAllZoneType = temp.toString();

    }

    /**
     * Keeps the text before the first underscore, then before the first comma: "12_3,4" becomes
     * "12" and "5,6" becomes "5".
     */
    private void processDeviceId()
    {
        if( !AticUtil.isNull( deviceId ) )
        {
            if( deviceId.contains( "_" ) )
            {
                String[] dev = deviceId.split( "_" );
                deviceId = dev[0];

            }
            deviceId = deviceId.split( "," )[0];
        }
    }

    private void processSource()
    {
        if( !AticUtil.isNull( source ) )
        {
            // Keeps only the first comma-separated value, so "a,b" becomes "a".
            source = source.split( "," )[0];
        }
    }

    public String getSortField()
    {
        return sortField;
    }

    public void setSortField( String sortField )
    {
        this.sortField = sortField;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType( String sortType )
    {
        this.sortType = sortType;
    }

    public List<ZoneInfoForm> getQueryZoneFormList()
    {
        return queryZoneFormList;
    }

    public void setQueryZoneFormList( List<ZoneInfoForm> queryZoneFormList )
    {
        this.queryZoneFormList = queryZoneFormList;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId( String deviceId )
    {
        this.deviceId = deviceId;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource( String source )
    {
        this.source = source;
    }

    public String getCombAllZoneType()
    {
        return combAllZoneType;
    }

    public void setCombAllZoneType( String combAllZoneType )
    {
        this.combAllZoneType = combAllZoneType;
    }

    public ZoneInfoQueryBean getZoneInfoBean()
    {
        return zoneInfoBean;
    }

    public void setZoneInfoBean( ZoneInfoQueryBean zoneInfoBean )
    {
        this.zoneInfoBean = zoneInfoBean;
    }

    public String getZoneTypeDisplay()
    {
        return zoneTypeDisplay;
    }

    public void setZoneTypeDisplay( String zoneTypeDisplay )
    {
        this.zoneTypeDisplay = zoneTypeDisplay;
    }

    public String getAllQueryDisplay()
    {
        return allQueryDisplay;
    }

    public void setAllQueryDisplay( String allQueryDisplay )
    {
        this.allQueryDisplay = allQueryDisplay;
    }

    public String getSelectZoneId()
    {
        return selectZoneId;
    }

    public void setSelectZoneId( String selectZoneId )
    {
        this.selectZoneId = selectZoneId;
    }

    public String getListZoneSel()
    {
        return listZoneSel;
    }

    public void setListZoneSel( String listZoneSel )
    {
        this.listZoneSel = listZoneSel;
    }
}
