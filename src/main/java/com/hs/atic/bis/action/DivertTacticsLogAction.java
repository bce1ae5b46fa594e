/*
 * Serves the divert tactics log pages: a filtered, sorted, paged listing, export of matching or
 * selected logs to an .xls workbook, download of that workbook, a paged zone list and the remark
 * of a single log. Listing builds a query map from the sort fields, the bound queryBean and the
 * session user, fetches one page, then rewrites each row in place (compressed IP, translated
 * remark code, device name, zone description) before the page reads it. The list call stores
 * pageSize, total, queryBean and the sort settings in the session, and showExportDivertTacticsLog
 * reads them back, so it relies on an earlier list call. Export writes a time-stamped file under
 * the web root's export folder and returns its name through responseResult, and downloadNameFile
 * later streams a file of that name from the same folder.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.DivertTacticsQueryBean;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import com.hs.atic.util.AticConstants;

/**
 * Fields are filled through setters and by the action methods and are read by the result pages
 * through getters, so each value lives only as long as one action instance.
 */
public class DivertTacticsLogAction extends BaseAction
{
    
    /**
     * serialVersion
     */
    private static final long serialVersionUID = -703739437386447818L;
    
    /**
     * Shared by the listing and the export; the helper methods rewrite its elements in place
     * rather than building new forms.
     */
    private List<DivertTacticsLogForm> divertTacticsLogFormList;
    
    private IDivertTacticsLogService divertTacticsLogService;
    
    //查询条件需要
    private IAticDeviceService firewallService;
    
    //下拉框需要
    private List<AticDevice> firewallList;
    
    //排序字段
    private String sortField;
    
    //排序类型
    private String sortType;
    
    //查询实体类
    private DivertTacticsQueryBean queryBean;
    
    //导出参数起始
    private Integer exportStart;
    
    //导出参数结束
    private Integer exportEnd;
    
    //防火墙值
    private AticDevice firewall;
    
    //查询的所有显示
    private String allQueryDisplay;
    
    //分流模式
    private String modeCombData;
    
    //日志级别
    private String logLevelCombData;
    
    /**
     * Filter for getZoneForDivertLog; only its zone name goes into the query.
     */
    private ZoneInfoForm zoneInfoForm;
    
    private List<ZoneInfoForm> queryZoneFormList;
    
    /**
     * 下载目标文件名
     */
    private String downFileName;
    
    /**
     * 查询响应结果
     */
    private String isQuery = "false";
    /**
     * 日志实例
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_divert",
            AticConstants.ATIC_DIVERT_LOG_ID);
    
    /**
     * 跳转到分流策略日志页面
     */
    public String listDivertTacticsLog()
    {
        divertTacticsLogService = BisUtil.getDivertTacticsLogService();
        
        // getPageSize is overridden below and may take the value from the session instead of the
        // pageSize field.
        Paging page = divertTacticsLogService.queryByPage(createQueryMap(),
                getStart(),
                getPageSize());
        divertTacticsLogFormList = page.getData();
        
        // Rows are rewritten before the page reads them; the service's form objects are changed
        // directly.
        processRemark(divertTacticsLogFormList);
        // initDevicesComb reads currentUser from the session without a null check, so this listing
        // needs a logged-in session.
        initDevicesComb();
        //查询分流模式
        modeCombData = BisUtil.getDivertModeCombData();
        //日志级别
        logLevelCombData = BisUtil.getDivertLogCombData();
        //设置查询条件
        if (null != queryBean)
        {
            // Tells the page whether a filter object was bound for this request.
            isQuery = "true";
        }
        else
        {
            isQuery = "false";
        }
        // Fills deviceName and zoneDesc, which the page shows instead of the raw ids.
        setZoneNameAndDeviceNameForLog(divertTacticsLogFormList);
        //设置总行数
        setTotal(page.getiCount());
        //设置每页记录数
        getSession().setAttribute("pageSize", getPageSize());
        
        //设置查询条件
        getSession().setAttribute("queryBean", queryBean);
        //设置排序条件
        getSession().setAttribute("sortField", sortField);
        // These session keys, together with "total" written by setTotal, are what
        // showExportDivertTacticsLog reads back.
        getSession().setAttribute("sortType", sortType);
        
        logger.info("query divert tactics log. size = "+divertTacticsLogFormList.size());
        // Label used for the "all" choice in the filter combos.
        allQueryDisplay = getText("atic.public.query.all");
        
        return "list";
    }
    
    /**
     * 根据日志类型，解析备注
     * @param logFormList
     */
    private void processRemark(List<DivertTacticsLogForm> logFormList)
    {
        // Each form is changed in place, so calling this twice on the same list would look up an
        // already translated remark again.
        for (DivertTacticsLogForm divertTacticsLogForm : logFormList)
        {
            //压缩ip
            divertTacticsLogForm.setDivertIp(IPUtil4Atic.compressIP(divertTacticsLogForm.getDivertIp()));
            
            //处理remark的信息
            String remark = divertTacticsLogForm.getRemark();
            
            // Only a remark that passes AticUtil.isNull's check is classified; other remarks stay
            // as stored.
            if(!AticUtil.isNull(remark))
            {
                // A remark with a dot but no colon or space is taken as an atomic error code key,
                // e.g. "a.b" becomes getText("atic.bis.divert.tactics.log.remark.a.b"); an
                // all-digit remark such as "1234" becomes getText("lego.err.1234"); any other text
                // is kept as written.
                if (remark.contains(".") && !remark.contains(":") && !remark.contains(" "))
                {
                    // 原子错误码
                    divertTacticsLogForm.setRemark(getText("atic.bis.divert.tactics.log.remark." + remark));
                    
                }
                else if (remark.matches("[0-9]+"))
                {
                    //系统错误码
                    divertTacticsLogForm.setRemark(getText("lego.err." + remark));
                }
            }
        }
    }
    
    /**
     * 跳转到分流策略日志导出页面
     */
    public String showExportDivertTacticsLog()
    {
        // Restores the last listing's filter, total and sort from the session so the export page
        // can show them; nothing here queries the service.
        logger.info("prepare to export divert tactics log");
        //获取查询条件和排序信息
        queryBean = (DivertTacticsQueryBean) getSession().getAttribute("queryBean");
        
        //总数
        setTotal((Integer)getSession().getAttribute("total"));
        //排序信息
        sortField = (String)getSession().getAttribute("sortField");
        // setTotal above takes an int, so a missing "total" in the session would fail on unboxing;
        // a list call must have run first.
        sortType = (String)getSession().getAttribute("sortType");
        
        return "export";
    }
    
    /**
     * 导出
     */
    public void exportDivertTacticsLog()
    {
        // The service and the list field are reused from the listing path, but the filter comes
        // from the fields bound for this request, not from the session.
        divertTacticsLogService = BisUtil.getDivertTacticsLogService();        
        HttpServletRequest request = getRequest();
        // Files go into an "export" folder under the web application's real root path, the same
        // folder downloadNameFile reads from.
        String downloadPath = getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        //检测文件夹是否存在，存在则不需要重复创建，反之创建
        if (!createFile(downloadPath))
        {
            // If the folder can't be created the method returns without writing any response.
            return;
        }
        // The millisecond timestamp keeps successive exports from overwriting each other's files.
        Long dateTime = System.currentTimeMillis();
        //设置文件的名字
        String fileNameTmp = "divertLog_" + dateTime + ".xls";
        downloadPath = downloadPath + File.separator + fileNameTmp;
        
        // With an idStr parameter only the selected logs are exported; without it, all logs
        // matching createQueryMap are fetched from offset 0 with a page size of 65535.
        if (request.getParameter("idStr") != null)
        {
            String tempStr = request.getParameter("idStr");
            divertTacticsLogFormList = new ArrayList<DivertTacticsLogForm>();
            
            // An empty idStr leaves the list empty, so the workbook then holds only the title row.
            if (null != tempStr && !"".equals(tempStr))
            {
                // The last character of the id string is dropped before it is passed to the
                // service.
                tempStr = tempStr.substring(0, tempStr.length() - 1);
                //查询选中日志
                divertTacticsLogFormList = divertTacticsLogService.getLogsByDivertTacticsLogIdS(tempStr);
                
            }
            
            getOperateLog().info("atic.bis.divert.tactics.log.export.select",
                    "lego.dic.module.AticBis");
        }
        else
        {
            //查询全部日志，前台查询尺寸受限
            divertTacticsLogFormList = divertTacticsLogService.queryByPage(createQueryMap(),
                    0,
                    65535).getData();
            
            getOperateLog().info("atic.bis.divert.tactics.log.export.all",
                    "lego.dic.module.AticBis");
        }
        
        // Names and remarks must be filled before writing, because the sheet takes deviceName,
        // zoneDesc and remark straight from the forms.
        setZoneNameAndDeviceNameForLog(divertTacticsLogFormList);
        processRemark(divertTacticsLogFormList);
        //开始导出
        exportDivertTacticsLog0(BisUtil.generateDivertExportTitles(), 
                divertTacticsLogFormList, downloadPath);
        logger.info("export divert tactics log successfully.");
        // The client receives only the bare file name, which it sends back as downFileName to
        // downloadNameFile.
        responseResult(fileNameTmp);
    }
    
    /**
     * Pages through zones for the zone picker, using the same sort fields as the log list and
     * saving its paging, filter and sort in the session.
     */
    public String getZoneForDivertLog()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        // The default sort applies only when both sort values are missing; if just one is set, the
        // other goes into the map as null.
        if (sortField == null && sortType == null)
        {
            //默认按安全域名称升序
            queryMap.put("sortName", "zoneName");
            queryMap.put("sortType", "ASC");
        }
        else
        {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        
        if (null != zoneInfoForm && null != zoneInfoForm.getZoneName())
        {
            queryMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        
        //设置当前用户查询信息
        User currentUser = (User) getSession().getAttribute("currentUser");
        // User id and admin flag are passed so the zone service can limit results to the current
        // user.
        if (null != currentUser)
        {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        
        IZoneService service = BisUtil.getZoneService();
        //设置区域列表
        queryZoneFormList = new ArrayList<ZoneInfoForm>();
        
        // The first list assigned above is always replaced by the page data.
        Paging page = service.queryByPage(queryMap,
                getStart(),
                getPageSize());
        
        queryZoneFormList = page.getData();
        
        //分页信息
        setTotal(page.getiCount());
        //设置每页记录数
        getSession().setAttribute("pageSize", getPageSize());
        //设置起始start
        getSession().setAttribute("start", getStart());
        //设置查询条件
        getSession().setAttribute("zoneInfoForm", zoneInfoForm);
        //设置排序条件
        getSession().setAttribute("sortField", sortField);
        // These shared keys overwrite the sort settings stored by listDivertTacticsLog, since both
        // methods use "sortField" and "sortType".
        getSession().setAttribute("sortType", sortType);
        return "list";
    }
    
    /**
     * 导出分流日志为excel文件
     */
    private void exportDivertTacticsLog0(String[] titles, List<DivertTacticsLogForm> divertTacticsLogFormList, String downloadPath)
    {
        // Writes titles into row 0 and one row per log from row 1, then writes and closes the
        // workbook; any failure is rethrown so the caller never reaches responseResult.
        logger.info("begin to export DivertTacticsLog");
        
        WritableWorkbook workBook = null;
        FileOutputStream writeFileOut = null;
        try
        {
            // An existing file at this path is overwritten.
            writeFileOut = new FileOutputStream(downloadPath);
            workBook = Workbook.createWorkbook(writeFileOut);
            // A single sheet named "divertLog" at index 0.
            WritableSheet sheet = workBook.createSheet("divertLog", 0);
            for (int i = 0; i < titles.length; i++)
            {
                sheet.addCell(new Label(i, 0, titles[i]));
            }
            // Row 0 holds the titles, so data starts at row 1.
            int rowNum = 1;
                      
            // These maps turn stored integer codes into display text; a code with no entry yields
            // null for its cell.
            Map<Integer, String> operTypeMap = BisUtil.getDiveretLogOperTypeMap();
            
            Map<Integer, String> resultsMap = BisUtil.getDiveretLogResultsMap();
            
            Map<Integer, String> modeMap = BisUtil.getDivertModeMap();
            
            Map<Integer, String> levelMap = BisUtil.getLogLevelMap();
            
            
            
            // Columns 0 to 9 are device, zone description, IP, mask, time, operation type, result,
            // divert mode, level and remark, and they must match the order of the titles from
            // generateDivertExportTitles.
            for (DivertTacticsLogForm divertTacticsLogForm : divertTacticsLogFormList)
            {
                sheet.addCell(new Label(0, rowNum, divertTacticsLogForm.getDeviceName()));
                
                sheet.addCell(new Label(1, rowNum, divertTacticsLogForm.getZoneDesc()));
                
                sheet.addCell(new Label(2, rowNum, divertTacticsLogForm.getDivertIp()));
                
                sheet.addCell(new Label(3, rowNum, String.valueOf(divertTacticsLogForm.getMask())));
                
                sheet.addCell(new Label(4, rowNum, divertTacticsLogForm.getLogTimeStr()));
                
                sheet.addCell(new Label(5, rowNum, operTypeMap.get(divertTacticsLogForm.getOperType())));
                
                sheet.addCell(new Label(6, rowNum, resultsMap.get(divertTacticsLogForm.getResult())));
                
                sheet.addCell(new Label(7, rowNum, modeMap.get(divertTacticsLogForm.getDivertMode())));
                
                sheet.addCell(new Label(8, rowNum, levelMap.get(divertTacticsLogForm.getLevel())));
                
                sheet.addCell(new Label(9, rowNum, divertTacticsLogForm.getRemark()));
                
                rowNum++;
            }
            
            // write() must come before close(); the explicit flush pushes the bytes to the file
            // before the finally block closes it.
            workBook.write();
            writeFileOut.flush();
        }
        catch (Exception e)
        {
            // Errors are logged and passed on, so the caller does not return the file name.
            logger.error("exportDivertLog error ", e);
            throw new IllegalStateException("exportDivertLog error", e);
        }
        finally
        {
            // The workbook is closed before its output stream, and each close failure is only
            // logged so the other close still runs.
            if (null != workBook)
            {
                try
                {
                    workBook.close();
                }
                catch (Exception e)
                {
                    logger.error("close workBook Exception", e);
                }
                workBook = null;
            }
            if (null != writeFileOut)
            {
                try
                {
                    writeFileOut.close();
                }
                catch (Exception e)
                {
                    logger.error("close writeFileOut Exception", e);
                }
                writeFileOut = null;
            }
        }
    }
    
    /**
     * 下载导出文件
     */
    public void downloadNameFile()
    {
        // 文件目录
        if (null == downFileName || downFileName.isEmpty())
        {
            // An empty name ends the session and returns without any response body.
            getRequest().getSession().invalidate();
            return;
        }

        // A name with a slash, backslash or ".." also ends the session, so only a plain file name
        // inside the export folder is accepted.
        if (downFileName.contains("/") || downFileName.contains("..")
                || downFileName.contains("\\"))
        {
            getRequest().getSession().invalidate();
            return;
        }

        // The bare name is replaced by the full path in downFileName, which downloadFile then
        // reads.
        String exportFolderPath = getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        // 文件路径
        setDownFileName(exportFolderPath + File.separator + downFileName);

        // Streams the file whose full path is now in downFileName.
        downloadFile(getResponse());
    }
    
    /**
     * 下载导出文件
     */
    public void downloadFile(HttpServletResponse response)
    {
        // Copies the file named by downFileName to the response; read or write errors are only
        // logged, so the client may get a partial body.
        String downloadFileName = "";
        try
        {
            // The path's characters are turned back into bytes as ISO-8859-1 and decoded again as
            // UTF-8, so a UTF-8 name that was read as ISO-8859-1 is restored; the file is opened
            // under this decoded path.
            downloadFileName = new String(getDownFileName().getBytes("ISO-8859-1"),
                    "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("downloadFile", e);
            return;
        }
        // 下载的文件名
        response.setContentType("application/x-download");
        // The client always sees the name divertLog.xls, whatever the stored time-stamped name is.
        response.addHeader("Content-Disposition", "attachment;filename=divertLog.xls");
        response.setCharacterEncoding("windows-1251");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;

        try
        {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());

            // Copies in 1 MiB chunks until read returns -1 at end of file.
            byte[] buff = new byte[1024 * 1024];
            int bytesRead;

            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                bos.write(buff, 0, bytesRead);
            }
        }
        catch (IOException e)
        {
            logger.error("downloadFile", e);
        }
        finally
        {
            // The raw file stream is closed first and the buffered reader after it; each close is
            // wrapped so one failure does not skip the rest.
            if (null != fileInput)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                fileInput = null;
            }

            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                bis = null;
            }
            // Closing the buffered output stream flushes its last buffered bytes to the response,
            // since no explicit flush is done after the loop.
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                bos = null;
            }
        }
    }
    
    
    
    /**
     * 创建文件夹
     * 
     * @param downloadPath
     *            文件路径
     * @return true if success ,false if failure
     */
    private boolean createFile(String downloadPath)
    {
        // mkdir creates only the last folder level, so the web root must already exist; an
        // existing path counts as success.
        File file = new File(downloadPath);
        if (!file.exists())
        {
            return file.mkdir();
        }

        return true;
    }
    
    /**
     * 查询条件
     * @return Map
     */
    private Map<String, String> createQueryMap()
    {
        // Builds the filter for the log service; keys are always the sort keys, plus filter keys
        // when queryBean is bound, plus user keys when a user is logged in.
        Map<String, String> queryMap = new HashMap<String, String>();
        
        // Without both sort values the list sorts by log time, newest first.
        if (null != sortField && null != sortType)
        {
            queryMap.put("sortName", sortField);
            queryMap.put("sortType", sortType);
        }
        else
        {
            queryMap.put("sortName", "logTime");
            queryMap.put("sortType", "desc");
        }
        
        // Device, time, mode, level and zone keys are put even when their values are null, so the
        // service sees these keys whenever a filter is bound.
        if (null != queryBean)
        {
            //设备名称
            queryMap.put("deviceId", null == queryBean.getDeviceId() ? null :
                queryBean.getDeviceId().toString());
            
            //分流IP
            String divertIp = queryBean.getDivertIp() == null ? null :
                IPUtil4Atic.convert2CompleteIp(queryBean.getDivertIp());
            
            // The IP is expanded to its complete form to match stored values, while processRemark
            // compresses it for display.
            if(!AticUtil.isNull(divertIp))
            {
                queryMap.put("divertIp", divertIp);
            }
            
            //开始时间
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(queryBean.getStartTime())));
            
            //结束时间
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(queryBean.getEndTime())));
            
            //分流模式
            queryMap.put("divertMode", queryBean.getDivertMode());
            
            //日志级别
            queryMap.put("level", queryBean.getLevel());
            
            // Zone id is converted to a string like the device id, or kept as null.
            queryMap.put("zoneId", null == queryBean.getZoneId() ? null :
                queryBean.getZoneId().toString());
            
          
        }
        
        //设置当前用户查询信息
        User currentUser = (User) getSession().getAttribute("currentUser");
        // The current user's id and admin flag let the service limit logs to what that user may
        // see.
        if (null != currentUser)
        {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        
        return queryMap;
    }
    
    /**
     * 设置列表显示区域信息与设备信息
     * @param divertTacticsLogFormList
     */
    private void setZoneNameAndDeviceNameForLog(List<DivertTacticsLogForm> divertTacticsLogFormList)
    {
        // Looks up each distinct device and zone once per call, keeping names in two local maps
        // keyed by id.
        IZoneService zoneService = BisUtil.getZoneService();
        
        firewallService = BisUtil.getIFirewallService();
        
        Map<Long, String> firewallMap = new HashMap<Long, String>();
        
        Map<Long, String> zoneMap = new HashMap<Long, String>();
        
        for (DivertTacticsLogForm divertTacticsLogForm : divertTacticsLogFormList)
        {
            // Rows missing either id are skipped, so they get neither a device name nor a zone
            // description.
            if (null == divertTacticsLogForm.getDeviceId() ||
                    null == divertTacticsLogForm.getZoneId())
            {
                continue;
            }
            
            // Only successful lookups are cached, so a device id that returns null is looked up
            // again for every row carrying it.
            if (firewallMap.containsKey(divertTacticsLogForm.getDeviceId()))
            {
                divertTacticsLogForm.setDeviceName(firewallMap.get(divertTacticsLogForm.getDeviceId()));
            }
            else
            {
                // Also replaces the firewallService field with a fresh service reference.
                AticDevice firewall = firewallService.getDeviceByMoid(divertTacticsLogForm.getDeviceId());
                
                if (null != firewall)
                {
                    divertTacticsLogForm.setDeviceName(firewall.getName());
                    
                    firewallMap.put(divertTacticsLogForm.getDeviceId(), firewall.getName());
                }
            }
            
            // A zone id already cached may map to null, meaning its description was empty.
            if (zoneMap.containsKey(divertTacticsLogForm.getZoneId()))
            {
                divertTacticsLogForm.setZoneDesc(zoneMap.get(divertTacticsLogForm.getZoneId()));
                
            }
            else
            {
                // Example: if the zone's description is "", the row gets null and null is cached,
                // so later rows of that zone also get null.
                ZoneInfoForm zoneInfoForm = zoneService.getZoneNOIpById(divertTacticsLogForm.getZoneId());
                if (null != zoneInfoForm)
                {
                    // An empty description is shown as null.
                    divertTacticsLogForm.setZoneDesc("".equals(zoneInfoForm.getZoneDesc()) ? null : zoneInfoForm.getZoneDesc());
                    
                    zoneMap.put(divertTacticsLogForm.getZoneId(), divertTacticsLogForm.getZoneDesc());
                }
            }
            
        }
    }
    
    /**
     * 初始化防火墙下拉
     */
    private void initDevicesComb()
    {
        // Builds the device combo for the filter: the user's devices sorted by name, headed by an
        // "all" entry.
        firewallService = BisUtil.getIFirewallService();
        
        //获取firewallList
        User currentUser = (User) getSession().getAttribute("currentUser");
        //获取当前用户是否为Admin
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        
        // The service is asked for the devices of this user id; a null result becomes an empty
        // list so sorting and the insert below still work.
        firewallList = firewallService.getCleanDevice(currentUser.getiUserID());
        if (null == firewallList)
        {
            firewallList = new ArrayList<AticDevice>();
        }

        // Names are compared in lower case with the English locale, so "fw2" and "FW1" sort as
        // fw1, fw2.
        Collections.sort(firewallList, new Comparator<AticDevice>()
        {
            @Override
            public int compare(AticDevice o1, AticDevice o2)
            {
                return o1.getName().toLowerCase(Locale.ENGLISH).compareTo(o2.getName()
                        .toLowerCase(Locale.ENGLISH));
            }
        });

        // The "all" entry has moId 0 and is inserted after sorting so it stays first.
        AticDevice firewall = new AticDevice();
        firewall.setMoId(0L);
        firewall.setName(getText("atic.public.query.all"));
        firewallList.add(0, firewall);
        
        // The "all" entry becomes the preselected value of the combo.
        this.firewall = firewall;
    }

    //重写父类Action
    public void setPageSize(int pageSize)
    {
        // The value is kept only in the session, not in the inherited pageSize field; getPageSize
        // reads it back from there.
        getSession().setAttribute("pageSize", pageSize);
        
    }
    
    /**
     * Returns either the inherited field or the session value set by setPageSize and
     * listDivertTacticsLog.
     */
    @Override
    public int getPageSize()
    {
        // The field value is used when the request has no pageSize and there is no queryBean, or
        // when the session holds no "pageSize" yet.
        return null == getRequest().getParameter("pageSize")
                && null == queryBean || null == getSession().getAttribute("pageSize") ? pageSize
                : (Integer) getSession().getAttribute("pageSize");
    }
    
    //重写BaseAction中的setTotal
    @Override
    public void setTotal(int total)
    {
        // Also saving the total in the session lets showExportDivertTacticsLog restore it on the
        // export page.
        super.setTotal(total);
        getSession().setAttribute("total", total);
    }
    
    /**
     * Remark text shown on the remark page, filled by viewDivertLogRemark.
     */
    public String divertLogRemark;
    
    /**
     * Log id passed straight to getLogsByDivertTacticsLogIdS, the same call the export uses for
     * its id list.
     */
    public String logId;
    /**
     * 查看日志备注
     * @return
     */
    public String viewDivertLogRemark()
    {
        // Translates the remark of one log with the same two rules as processRemark, checking the
        // all-digit form first.
        divertTacticsLogService = BisUtil.getDivertTacticsLogService();
        if(null != divertTacticsLogService)
        {
            List<DivertTacticsLogForm> forms = divertTacticsLogService.getLogsByDivertTacticsLogIdS(logId);
            
            // If no log is found the remark keeps whatever value was bound before.
            if (null != forms && !forms.isEmpty())
            {
                divertLogRemark = forms.get(0).getRemark();
                //判断是错误码或备注
                if (null != divertLogRemark && divertLogRemark.matches("[0-9]+"))
                {
                    // 系统错误码
                    divertLogRemark = getText("lego.err." + forms.get(0).getRemark());
                }
                else if (null != divertLogRemark && divertLogRemark.contains(".") && !divertLogRemark.contains(":") && !divertLogRemark.contains(" "))
                {
                    // 原子错误码
                    divertLogRemark = getText("atic.bis.divert.tactics.log.remark." + forms.get(0).getRemark());
                }
            }
        }
        else
        {
            // Only a missing service clears the remark to an empty string.
            LOG.error("get divertTacticsLogService failed while view the divert log remark.");
            divertLogRemark = "";
        }
        // SUCCESS is returned in every case, so the page is shown even when no remark was found.
        return SUCCESS;
    }
    
    public String getLogId()
    {
        return logId;
    }
    
    public void setLogId(String logId)
    {
        this.logId = logId;
    }
    
    
    public List<DivertTacticsLogForm> getDivertTacticsLogFormList()
    {
        return divertTacticsLogFormList;
    }
    
    public DivertTacticsQueryBean getQueryBean()
    {
        return queryBean;
    }
    
    public void setQueryBean(DivertTacticsQueryBean queryBean)
    {
        this.queryBean = queryBean;
    }
    
    /**
     * Selected device of the filter combo; initDevicesComb sets it to the "all" entry.
     */
    public AticDevice getFirewall()
    {
        return firewall;
    }
    
    public void setFirewall(AticDevice firewall)
    {
        this.firewall = firewall;
    }
    
    public List<AticDevice> getFirewallList()
    {
        return firewallList;
    }

    public String getSortField()
    {
        return sortField;
    }
    
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }
    
    public String getSortType()
    {
        return sortType;
    }
    
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
    
    public void setExportStart(Integer exportStart)
    {
        this.exportStart = exportStart;
    }
    
    public void setExportEnd(Integer exportEnd)
    {
        this.exportEnd = exportEnd;
    }
    
    public String getAllQueryDisplay()
    {
        return allQueryDisplay;
    }
    
    public void setAllQueryDisplay(String allQueryDisplay)
    {
        this.allQueryDisplay = allQueryDisplay;
    }

    public String getModeCombData()
    {
        return modeCombData;
    }

    public String getLogLevelCombData()
    {
        return logLevelCombData;
    }

    /**
     * Holds the bare name from the request until downloadNameFile replaces it with the full path.
     */
    public String getDownFileName()
    {
        return downFileName;
    }

    public void setDownFileName(String downFileName)
    {
        this.downFileName = downFileName;
    }

    public String getIsQuery()
    {
        return isQuery;
    }

    public void setIsQuery(String isQuery)
    {
        this.isQuery = isQuery;
    }

    public void setDivertTacticsLogFormList(List<DivertTacticsLogForm> divertTacticsLogFormList)
    {
        this.divertTacticsLogFormList = divertTacticsLogFormList;
    }

    public Integer getExportStart()
    {
        return exportStart;
    }

    public Integer getExportEnd()
    {
        return exportEnd;
    }

    public ZoneInfoForm getZoneInfoForm()
    {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm)
    {
        this.zoneInfoForm = zoneInfoForm;
    }

    public List<ZoneInfoForm> getQueryZoneFormList()
    {
        return queryZoneFormList;
    }

    public void setQueryZoneFormList(List<ZoneInfoForm> queryZoneFormList)
    {
        this.queryZoneFormList = queryZoneFormList;
    }

    public String getDivertLogRemark()
    {
        return divertLogRemark;
    }

    public void setDivertLogRemark(String divertLogRemark)
    {
        this.divertLogRemark = divertLogRemark;
    }
    
}
