/*
 * Web action for device syslog records. list pages records through the device syslog service with
 * filters from getConditions, and viewDevSysDetail loads one record's detail text. exportTooMuch
 * compares the number of matches with EXPORT_MAX; exportSelDevLog writes the selected or all
 * matching records to a CSV file in the web app's export directory and replies with its path,
 * which downloadDevLog later streams back. Filter, sort, id and file-name fields come in through
 * the setters before the action methods read them. chargest is shared state that exportSelDevLog
 * sets and writeCsvFile reads to pick the CSV encoding.
 */
package com.hs.atic.system;

import com.csvreader.CsvWriter;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * 功能: 设备log action<br>
 * 
 */
public class DevSyslogAction extends BaseAction
{
    private static final long serialVersionUID = -5120185621918475091L;
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_syslog",
            AticConstants.ATIC_SYSLOG_LOG_ID);
    /**
     * 排序字段.
     */
    public static final String SORT_NAME = "sortName";

    /**
     * 排序类型(ascending descending).
     */
    public static final String SORT_TYPE = "sortType";
    
    
    /**
     * getConditions converts these with AticUtil.convertTimeString; a null value leaves the
     * matching key out of the query map.
     */
    private String startTime;
    private String endTime;

    /**
     * Passed on under the sortType and sortName keys even when null.
     */
    private String sortType;
    private String sortField;

    /**
     * exportSelDevLog drops its last character before the id lookup ("3,7," becomes "3,7");
     * viewDevSysDetail passes it unchanged.
     */
    private String idStr;
    //导出文件的名称
    private String downFileName;
    
    /**
     * Starts as UTF-8; exportSelDevLog switches it to GBK for a simplified Chinese session, and it
     * then stays GBK for later exports on this action instance.
     */
    private String chargest = "UTF-8";

    /**设备syslog界面层展示用到的数据  */
    private DevSendSysLogForm devSendSysLogForm;
    
    /**设备syslog日志界面导出日志的数量限制  */
    private final int EXPORT_MAX = 100000;
    /** devSyslogList */
    private List<DevSendSysLogForm> devSyslogList;

    private String devSysDetail;

    

    public DevSendSysLogForm getDevSendSysLogForm()
    {
        return devSendSysLogForm;
    }

    /***
     * 
     * 功能描述: 返回包含DevSend内容的列表<br>
     */
    private List<DevSendSysLogForm> getDevSyslog()
    {
        // start and pageSize are inherited paging fields; the total count from the service goes to
        // setTotal so the grid can show the page count.
        Map<String, String> queryMap = getConditions();
        IDevSyslogService devSyslogService = getDevSyslogService();
        Paging result = devSyslogService.queryByPage(queryMap, start, pageSize);
        List<DevSendSysLogForm> zonePolicys = result.getData();
        this.setTotal(result.getiCount());
        // 保存分页参数到session
        this.getSession().setAttribute("pageSize", pageSize);
        this.getSession().setAttribute("start", start);
        return zonePolicys;
    }
    
    /**
     * 导出选中的设备日志或者全部日志
     */
    public void exportSelDevLog()
    {
        // The directory sits under the web root's real path; mkdir creates only this last level,
        // and if it fails the method returns without any response.
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        File file = new File(downloadPath);
        if (!file.exists()) {
            boolean ret = file.mkdir();
            if(!ret){
                return ;
            }
        }
        // The millisecond timestamp gives each export its own name, DeviceLogs_<millis>.csv, which
        // also carries the "DeviceLogs" marker that downloadDevLog requires.
        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "DeviceLogs" + "_" + dateTime + ".csv";
        downloadPath = downloadPath + File.separator+fileNameTmp;
        
        // 选择数据导出时，idStr非空，否则全部导出
        if (idStr != null)
        {
            if (null != idStr && !"".equals(idStr))
            {
                String tempStr = idStr.substring(0, idStr.length() - 1);
                devSyslogList = getDevSyslogService().getLogsByIdS(tempStr);
            }
            else
            {
                devSyslogList = new ArrayList<DevSendSysLogForm>();
            }
            getOperateLog().info("atic.system.devsyslog.export.select", "lego.dic.module.AticBis");
        }
        else
        {
            devSyslogList = getDevSyslogService().queryByPage(getConditions(), 0, EXPORT_MAX).getData();
            getOperateLog().info("atic.system.devsyslog.export.all", "lego.dic.module.AticBis");
        }
        // The GBK check reads the same WW_TRANS_I18N_LOCALE session attribute that
        // CascadeControlAction.superLogin sets.
        if (Locale.SIMPLIFIED_CHINESE.equals(getRequest().getSession()
                .getAttribute("WW_TRANS_I18N_LOCALE")))
        {
            this.setChargest("GBK");
        }
        List<List<String>> data = logToStr(devSyslogList);
        writeCsvFile(data, downloadPath,BisUtil.generateDevSyslogExportTitles());
        // The reply is the full server path of the file, which downloadDevLog accepts back as
        // downFileName.
        responseResult(downloadPath);
    }
    
    /**
     * 判断导出数量是否超过上限
     */
    public void exportTooMuch()
    {
        // Uses the same filters as a full export; getiCount is the total number of matches, not
        // the page size. Example: 100000 matches gives "SUCCESS" and 100001 gives "TOO MUCH".
        Paging result = getDevSyslogService().queryByPage(getConditions(), start, pageSize);
        int count = result.getiCount();
        if (count > EXPORT_MAX)
        {
            responseResult("TOO MUCH");
        }
        else
        {
            responseResult("SUCCESS");
        }
    }
    
    /**
     * 将日志对象转化为字符串形式
     */
    private List<List<String>> logToStr(List<DevSendSysLogForm> devSyslogList)
    {
        // Each record becomes a row of nine cells in a fixed order, so changes here must stay in
        // step with the titles from BisUtil.generateDevSyslogExportTitles.
        List<List<String>> lstStr = new ArrayList<List<String>>();
        // 循环读取对象列表
        for (DevSendSysLogForm each : devSyslogList)
        {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getLogTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getTerminalIp());
            tempLst.add(each.getTask());
            tempLst.add(each.getUser());
            tempLst.add(each.getVrf());
            tempLst.add(each.getCommand());
            tempLst.add(each.getDetail());
            
           
            lstStr.add(tempLst);
        }
        return lstStr;
    }
    
    /**
     * 将数据列表转换为CSV格式文件
     */
    private void writeCsvFile(List<List<String>> dataLst,String downloadPath, String[] titles)
    {
        CsvWriter writer = null;
        try
        {
            // The file is written in chargest with comma separators. An IOException is only
            // logged, so exportSelDevLog still replies with the path.
            writer = new CsvWriter(new PrintWriter(new OutputStreamWriter(new FileOutputStream(
                    downloadPath), Charset.forName(chargest))), ',');
            int iIndex = 0;
            
            writer.writeRecord(titles);
            for (List<String> lstStr : dataLst)
            {
                // The index is reset for each row, and the array is sized to that row, so every
                // cell is copied in order.
                iIndex = 0;
                // 循环处理数据行
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr)
                {
                    arrTemps[iIndex++] = strTemp;
                }
                writer.writeRecord(arrTemps);
            }
        }
        catch (IOException e)
        {
            logger.error("writeCsvFile error", e);
        }
        finally
        {
            if (null != writer)
            {
                writer.close();
            }
        }
    }
    
    /**
     * 将时间戳转换为String格式
     */
    private String transferlong2String(Long time)
    {
        // A null time gives an empty string; otherwise the time is formatted as yyyyMMddHHmmss in
        // the JVM's default time zone.
        if (time == null)
        {
            return "";
        }
        
        Date d = new Date(time);
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        return formate.format(d);
    }
    
    /**
     * 下载设备日志的方法
     */
    public void downloadDevLog()
    {
        // A missing name, or one without "DeviceLogs", ends the whole HTTP session and sends
        // nothing.
        if (null == downFileName || downFileName.isEmpty())
        {
            this.getRequest().getSession().invalidate();
            return;
        }
        if(!downFileName.contains("DeviceLogs")){
            this.getRequest().getSession().invalidate();
            return;
        }
        String downloadFileName = "";
        try
        {
            // Re-reads the name's ISO-8859-1 bytes as UTF-8, so UTF-8 text that was decoded as
            // Latin-1 comes back right; for example "Ã©" becomes "é".
            downloadFileName = new String(getDownFileName().getBytes("ISO-8859-1"),
                    "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return;
        }

        // 只允许下载导出目录下的文件
        File exportDir = new File(getSession().getServletContext().getRealPath("") + File.separator + "export");
        try
        {
            // The canonical path must lie strictly inside the canonical export directory;
            // "export/../x" resolves outside and ends the session. A relative name resolves
            // against the working directory, so the caller has to pass the absolute path that
            // exportSelDevLog returned.
            if (!new File(downloadFileName).getCanonicalPath().startsWith(exportDir.getCanonicalPath() + File.separator))
            {
                this.getRequest().getSession().invalidate();
                return;
            }
        }
        catch (IOException e)
        {
            return;
        }
        
        // The browser gets a fresh timestamped name in yyyyMMddHHmmss form, not the name stored on
        // disk.
        String fileNameTmp = "DeviceLogs" + "_"
                + transferlong2String(System.currentTimeMillis()) + ".csv";
        getResponse().setContentType("application/x-download");
        getResponse().addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
        // The file bytes are copied through the raw output stream, so this setting does not
        // re-encode the CSV.
        getResponse().setCharacterEncoding("windows-1251");
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try
        {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(getResponse().getOutputStream());
            // A 1 MiB buffer is filled repeatedly until read returns -1, and only the bytesRead
            // actually read are written each time.
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                bos.write(buff, 0, bytesRead);
            }
            
        }
        catch (IOException e)
        {
            logger.error("downloadDevLog error ", e);
        }
        finally
        {
            // Each close has its own try block, so a failure closing one stream is logged and the
            // others are still closed.
            if (null != fileInput)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    logger.error("fileInput close error ", e);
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
                    logger.error("bis close error ", e);
                }
                bis = null;
            }
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    logger.error("bos close error ", e);
                }
                bos = null;
            }
        }
        return;
    }


    /**
     * 获取DevSyslogService接口
     * 
     * @return IDevSyslogService
     */
    private IDevSyslogService getDevSyslogService()
    {
        return BisUtil.getDevSyslogService();
    }

    /**
     * 构造查询条件
     * 
     * @return 将查询条件封装到map后返回
     */
    private Map<String, String> getConditions()
    {
        // Only non-null filters are added, and the task value goes under the key "vty". The sort
        // keys are always put, possibly with null values. When the session holds a currentUser,
        // that user's id and admin flag are added as well.
        Map<String, String> queryMap = new HashMap<String, String>();
        if(null != startTime)
        {
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(this.startTime)));
        }
        if(null != endTime)
        {
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(this.endTime)));
        }
        if (null != devSendSysLogForm)
        {
            if (null != devSendSysLogForm.getDevIp())
            {
                queryMap.put("devIp", String.valueOf(devSendSysLogForm.getDevIp()));
            }
            if (null != devSendSysLogForm.getTerminalIp())
            {
                queryMap.put("terminalIp", String.valueOf(devSendSysLogForm.getTerminalIp()));
            }
            if (null != devSendSysLogForm.getTask())
            {
                queryMap.put("vty", devSendSysLogForm.getTask());
            }
            if (null != devSendSysLogForm.getUser())
            {
                queryMap.put("user", String.valueOf(devSendSysLogForm.getUser()));
            }
            if (null != devSendSysLogForm.getVrf())
            {
                queryMap.put("vrf", devSendSysLogForm.getVrf());
            }
            if (null != devSendSysLogForm.getCommand())
            {
                queryMap.put("command", devSendSysLogForm.getCommand());
            }
        }

        queryMap.put(SORT_NAME, this.sortField);
        queryMap.put(SORT_TYPE, this.sortType);
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser)
        {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    

    /**
     * @return the devSyslogList
     */
    public List<DevSendSysLogForm> getDevSyslogList()
    {
        return devSyslogList;
    }

    /**
     * 查看设备日志详情.
     * 
     * @return 成功
     */
    public String viewDevSysDetail()
    {
        // Only the first returned record's detail is used; a null or empty result leaves
        // devSysDetail as it was, and the result is "success" in every case.
        IDevSyslogService devSyslogService = getDevSyslogService();
        if (null != devSyslogService)
        {
            List<DevSendSysLogForm> devSendSysLogList = devSyslogService.getLogsByIdS(idStr);
            if (null != devSendSysLogList && !devSendSysLogList.isEmpty())
            {
                devSysDetail = devSendSysLogList.get(0).getDetail();
            }
        }
        else
        {
            // 返回错误信息
            LOG.error("get devSysDetail failed while view the syslog-linkage Log detail.", new String[0]);
            devSysDetail = "";
        }
        return "success";
    }

    /***
     * action的list方法，供页面表格初始化时调用.
     */
    public String list()
    {
        // Fills the grid list with the current page and updates the total count as a side effect.
        devSyslogList = getDevSyslog();
        return "success";
    }

    /**
     * @param devSendSysLogForm
     *            the devSendSysLogForm to set
     */
    public void setDevSendSysLogForm(DevSendSysLogForm devSendSysLogForm)
    {
        this.devSendSysLogForm = devSendSysLogForm;
    }

    /**
     * @param devSyslogList
     *            the devSyslogList to set
     */
    public void setDevSyslogList(List<DevSendSysLogForm> devSyslogList)
    {
        this.devSyslogList = devSyslogList;
    }

    /**
     * @return the sortType
     */
    public String getSortType()
    {
        return sortType;
    }

    /**
     * @param sortType
     *            the sortType to set
     */
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    /**
     * @return the sortField
     */
    public String getSortField()
    {
        return sortField;
    }

    /**
     * @param sortField
     *            the sortField to set
     */
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }

    /**
     * @return the devSysDetail
     */
    public String getDevSysDetail()
    {
        return devSysDetail;
    }

    /**
     * @param devSysDetail
     *            the devSysDetail to set
     */
    public void setDevSysDetail(String devSysDetail)
    {
        this.devSysDetail = devSysDetail;
    }

    /**
     * @return the startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * @return the idStr
     */
    public String getIdStr()
    {
        return idStr;
    }

    /**
     * @param idStr the idStr to set
     */
    public void setIdStr(String idStr)
    {
        this.idStr = idStr;
    }
    /**
     * @return the downFileName
     */
    public String getDownFileName()
    {
        return downFileName;
    }

    /**
     * @param downFileName the downFileName to set
     */
    public void setDownFileName(String downFileName)
    {
        this.downFileName = downFileName;
    }
    /**
     * @return the chargest
     */
    public String getChargest()
    {
        return chargest;
    }

    /**
     * @param chargest the chargest to set
     */
    public void setChargest(String chargest)
    {
        this.chargest = chargest;
    }

}
