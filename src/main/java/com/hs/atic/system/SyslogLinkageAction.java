/*
 * Serves the syslog-linkage log page. It lists anomaly records page by page, exports either the
 * selected records or all filtered records to a CSV file in the web application's export
 * directory, streams such a file back as a download, and shows one record's detail text.
 * getSysLinkConditions turns the request-bound time range, filter entity, sort settings and
 * session user into the query map that listing, export-all and the export-size check share.
 * exportSysLinkLog answers with the server path of the CSV it wrote, and downSysLinkLog accepts a
 * path of that form as downFileName.
 */
package com.hs.atic.system;

import com.csvreader.CsvWriter;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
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
 * 
 * Syslog联动日志.
 * 
 */
public class SyslogLinkageAction extends BaseAction {

    /** 序列id */
    private static final long serialVersionUID = 8879719434362610743L;

    /** 日志 */
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_syslog", AticConstants.ATIC_SYSLOG_LOG_ID);

    /** 列名 */
    public static final String SORT_NAME = "sortName";

    /** 排序 */
    public static final String SORT_TYPE = "sortType";

    /** 开始时间 */
    private String startTime;

    /** 结束时间 */
    private String endTime;

    /** 日志详细信息 */
    private String syslogDetail;

    /** 排序类型: asc升序、desc降序 */
    private String sortType;

    /** 排序字段 */
    private String sortField;

    /** 日志信息id */
    private String idStr;

    /** 下载的文件名 */
    private String downFileName;

    // 编码方式
    private String chargest = "UTF-8";

    /** 最大导出值 */
    private final int EXPORT_MAX = 100000;

    /**
     * 搜索的条件
     */
    private NfaAnomalyEntity nfaAnomalyEntity;

    /**
     * 返回的条件 list
     */
    private List<NfaAnomalyEntity> syslogLinkage;

    /**
     * 获取搜索条件.
     * 
     * @return nfaAnomalyEntity
     */
    public NfaAnomalyEntity getNfaAnomalyEntity() {
        return nfaAnomalyEntity;
    }

    /**
     * 设置搜索条件.
     * 
     * @param nfaAnomalyEntity 搜索条件
     */
    public void setNfaAnomalyEntity(NfaAnomalyEntity nfaAnomalyEntity) {
        this.nfaAnomalyEntity = nfaAnomalyEntity;
    }

    /**
     * 获取查询结果.
     * 
     * @return syslogLinkage
     */
    public List<NfaAnomalyEntity> getSyslogLinkage() {
        return syslogLinkage;
    }

    /**
     * 设置查询结果.
     * 
     * @param syslogLinkage 查询结果
     */
    public void setSyslogLinkage(List<NfaAnomalyEntity> syslogLinkage) {
        this.syslogLinkage = syslogLinkage;
    }

    /**
     * 获取排序类型: asc升序、desc降序.
     * 
     * @return sortType 排序类型: asc升序、desc降序
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * 设置排序类型: asc升序、desc降序.
     * 
     * @param sortType 排序类型: asc升序、desc降序
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * 获取排序字段.
     * 
     * @return sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * 设置排序字段.
     * 
     * @param sortField 排序字段
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * 
     * 获取开始时间.
     * 
     * @return startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * 设置开始时间.
     * 
     * @param startTime 开始时间
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * 获取结束时间.
     * 
     * @return endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * 设置结束时间.
     * 
     * @param endTime 结束时间
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSyslogDetail() {
        return syslogDetail;
    }

    public void setSyslogDetail(String syslogDetail) {
        this.syslogDetail = syslogDetail;
    }

    /**
     * 
     * 获取idStr.
     * 
     * @return idStr
     */
    public String getIdStr() {
        return idStr;
    }

    /**
     * 
     * 设置idStr.
     * 
     * @param idStr idStr
     */
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    /**
     * 
     * 获取downFileName.
     * 
     * @return downFileName
     */
    public String getDownFileName() {
        return downFileName;
    }

    /**
     * 
     * 设置downFileName.
     * 
     * @param downFileName downFileName
     */
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    /**
     * 获取编码格式.
     * 
     * @return 编码格式
     */
    public String getChargest() {
        return chargest;
    }

    /**
     * 设置编码格式.
     * 
     * @param chargest 编码格式
     */
    public void setChargest(String chargest) {
        this.chargest = chargest;
    }

    public String listSyslogLinkage() {
        // Result rows are exposed through getSyslogLinkage for the page to render.
        syslogLinkage = getSyslogLinkageLog();
        return "success";
    }

    @SuppressWarnings("unchecked")
    private List<NfaAnomalyEntity> getSyslogLinkageLog() {
        Map<String, String> queryMap = getSysLinkConditions();

        INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();
        // start and pageSize are the paging fields inherited from BaseAction. The returned Paging
        // supplies both the rows of the requested page and the total match count.
        Paging result = nfaAnomalyService.queryByPage(queryMap, this.start, this.pageSize);
        List<NfaAnomalyEntity> syslogLinkages = result.getData();

        // The total drives the pager, and start and pageSize are kept in the session alongside the
        // current paging state.
        setTotal(result.getiCount());
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        return syslogLinkages;
    }

    private INfaAnomalyService getNfaAnomalyService() {
        return BisUtil.getNfaAnomalyService();
    }

    /**
     * 查询条件加载.
     * 
     * @return 查询条件
     */
    private Map<String, String> getSysLinkConditions() {
        // Each key is added only when its source value is present, except the two sort keys, which
        // are always put and may hold null.
        Map<String, String> queryMap = new HashMap<String, String>();

        if (null != startTime) {
            // Times arrive as display strings and are stored as the text form of whatever
            // AticUtil.convertTimeString returns for them.
            queryMap.put("startTime", String.valueOf(AticUtil.convertTimeString(startTime)));
        }

        if (null != endTime) {
            queryMap.put("endTime", String.valueOf(AticUtil.convertTimeString(endTime)));
        }

        if (null != nfaAnomalyEntity) {
            if (null != nfaAnomalyEntity.getDevIp()) {
                queryMap.put("devIp", String.valueOf(nfaAnomalyEntity.getDevIp()));
            }

            if (null != nfaAnomalyEntity.getDetail()) {
                queryMap.put("detail", nfaAnomalyEntity.getDetail());
            }
        }

        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);

        // When a user is logged in, their id and admin flag go into the map so the service can
        // scope results to that user.
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getiUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }

        return queryMap;
    }

    /**
     * 
     * 导出选中log.
     * 
     */
    @SuppressWarnings("unchecked")
    public void exportSysLinkLog() {

        // Exports are written under the "export" folder at the root of the web application's real
        // path. mkdir creates only that last folder, and if creating it fails the method returns
        // without sending any response.
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        File file = new File(downloadPath);
        if (!file.exists()) {
            boolean ret = file.mkdir();
            if (!ret) {
                return;
            }
        }

        Long dateTime = System.currentTimeMillis();
        // The file name embeds the current epoch milliseconds, giving a name such as
        // SyslogLinkageLogs_ followed by about 13 digits and ".csv".
        String fileNameTmp = "SyslogLinkageLogs_" + dateTime + ".csv";

        // 生成导出文件全路径
        downloadPath = downloadPath + File.separator + fileNameTmp;

        /*
         * 查询导出和查询所有导出
         */
        // 若选择的syslog-linkage log则查询idStr为id的数据。
        if (null != idStr) {
            if (null != idStr && !"".equals(idStr)) {
                // Drops the final character of idStr, so a selection string such as "3,7," becomes
                // "3,7" before the ids are looked up.
                String tempStr = idStr.substring(0, idStr.length() - 1);

                syslogLinkage = getNfaAnomalyService().getLogsByIdS(tempStr);
            } else {
                syslogLinkage = new ArrayList<NfaAnomalyEntity>();
            }

            getOperateLog().info("atic.system.sysloglinkage.export.select", "lego.dic.module.AticBis");
        } else { // 若未选择syslog-linkage log则查询所有。
            // With no selection, all records matching the current filters are exported from offset
            // 0 with page size EXPORT_MAX, so at most 100000 rows are requested.
            Paging result = getNfaAnomalyService().queryByPage(getSysLinkConditions(), 0, EXPORT_MAX);
            syslogLinkage = result.getData();

            getOperateLog().info("atic.system.sysloglinkage.export.all", "lego.dic.module.AticBis");
        }

        // A session locale of simplified Chinese switches the CSV to GBK. Otherwise chargest keeps
        // its current value, UTF-8 by default.
        if (Locale.SIMPLIFIED_CHINESE.equals(getRequest().getSession().getAttribute("WW_TRANS_I18N_LOCALE"))) {
            setChargest("GBK");
        }

        List<List<String>> data = sysLinklogToStr(syslogLinkage);
        writeCsvFile(data, downloadPath, BisUtil.generateSysLinkExportTitles());

        // The client receives the full server-side path of the written file, which is the form
        // downSysLinkLog expects back.
        responseResult(downloadPath);
    }

    /**
     * Write information into CSV file.
     * 
     * @param dataLst String[]
     * @param downloadPath String
     * @param titles String[]
     */
    private void writeCsvFile(List<List<String>> dataLst, String downloadPath, String[] titles) {
        CsvWriter writer = null;
        try {
            // Characters are encoded with chargest and separated by commas. The titles row is
            // written first, then one record per data row.
            writer = new CsvWriter(new PrintWriter(new OutputStreamWriter(new FileOutputStream(downloadPath), Charset.forName(chargest))), ',');
            int iIndex = 0;
            writer.writeRecord(titles);
            for (List<String> lstStr : dataLst) {
                // The index is reset for each row so that every row's values fill its own array
                // from position 0.
                iIndex = 0;
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr) {
                    arrTemps[iIndex++] = strTemp;
                }
                writer.writeRecord(arrTemps);
            }
        } catch (IOException e) {
            // On an IOException the error is logged and the file may be left partly written. The
            // writer is still closed in the finally block.
            logger.error("writeCsvFile error", e);
        } finally {
            if (null != writer) {
                writer.close();
            }
        }
    }

    /**
     * 日志转成字符串输出.
     * 
     * @param syslogLinkage 日志
     * @return 字符串输出
     */
    private List<List<String>> sysLinklogToStr(List<NfaAnomalyEntity> syslogLinkage) {
        List<List<String>> lstStr = new ArrayList<List<String>>();
        // Each record becomes three columns in the order time string, device IP, detail.
        for (NfaAnomalyEntity each : syslogLinkage) {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getDetail());

            lstStr.add(tempLst);
        }
        return lstStr;
    }

    /**
     * 获取导出文件.
     */
    public void downSysLinkLog() {
        // 判断传入的文件名是否有效
        if (null == downFileName || downFileName.isEmpty()) {
            // A missing or empty name ends the session and returns without writing anything to the
            // response.
            getRequest().getSession().invalidate();
            return;
        }
        // Only names containing "SyslogLinkageLogs", the prefix that exportSysLinkLog gives its
        // files, are accepted. Any other name ends the session.
        if (!downFileName.contains("SyslogLinkageLogs")) {
            getRequest().getSession().invalidate();
            return;
        }

        String downloadFileName = "";
        try {
            // Reinterprets the name's ISO-8859-1 bytes as UTF-8, which recovers UTF-8 text that
            // had been decoded as ISO-8859-1.
            downloadFileName = new String(getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            return;
        }

        // 导出文件必须位于导出目录下
        File exportDir = new File(getSession().getServletContext().getRealPath("") + File.separator + "export");
        File downloadFile = new File(downloadFileName);
        try {
            // The separator is appended before the prefix test, so a sibling folder such as
            // "export2" does not match the "export" prefix. Both paths are canonical, so "." and
            // ".." segments are resolved before the comparison.
            String exportDirPath = exportDir.getCanonicalPath() + File.separator;
            if (!downloadFile.getCanonicalPath().startsWith(exportDirPath)) {
                getRequest().getSession().invalidate();
                return;
            }
        } catch (IOException e) {
            logger.error("download SyslogLinkageLogs error ", e);
            return;
        }

        // 文件名，默认是.csv，编码方式是windows-1251
        String fileNameTmp = "SyslogLinkageLogs_" + transferlong2String(System.currentTimeMillis()) + ".csv";
        getResponse().setContentType("application/x-download");
        getResponse().addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
        // The body bytes are copied exactly as written at export, so the file keeps the charset
        // chosen by exportSysLinkLog.
        getResponse().setCharacterEncoding("windows-1251");

        /**
         * 文件下载参数
         */
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(getResponse().getOutputStream());

            // 4096 * 256 gives a 1048576-byte (1 MiB) copy buffer.
            byte[] buff = new byte[4096 * 256];
            int bytesRead;

            // read returns -1 at end of file. Only the bytesRead bytes filled on each pass are
            // written out.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("download SyslogLinkageLogs error ", e);
        } finally {
            // Each stream is closed separately, so a failure closing one is logged and does not
            // stop the others from being closed.
            if (null != fileInput) {
                try {
                    fileInput.close();
                } catch (IOException ex) {
                    logger.error("fileInput close error ", ex);
                }
                fileInput = null;
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    logger.error("bis close error ", ex);
                }
                bis = null;
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    logger.error("bos close error ", ex);
                }
                bos = null;
            }
        }
    }

    /**
     * 将毫秒时间转换为yyyyMMddHHmmss格式的字符串.
     * 
     * @param time 时间
     * @return yyyyMMddHHmmss 返回时间
     */
    private String transferlong2String(Long time) {
        // A null time yields an empty string. Otherwise the result is a 14-digit local-time stamp.
        if (time == null) {
            return "";
        }
        Date d = new Date(time);
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        return formate.format(d);
    }

    /**
     * 
     * 判断导出数量是否超过最大导出值.
     */
    public void exportSysTooMuch() {
        // Runs the same filtered query as the list page, and only its total count is used.
        Paging result = getNfaAnomalyService().queryByPage(getSysLinkConditions(), this.start,
                this.pageSize);

        int count = result.getiCount();

        // The limit is inclusive: a count of 100000 answers "SUCCESS", and 100001 answers "TOO
        // MUCH".
        if (count > EXPORT_MAX) {
            responseResult("TOO MUCH");
        } else {
            responseResult("SUCCESS");
        }
    }

    /**
     * 
     * 查看该条log的具体详细信息.
     * 
     * @return the forward
     */
    public String viewSyslogDetail() {
        INfaAnomalyService nfaAnomalyService = getNfaAnomalyService();

        if (null != nfaAnomalyService) {
            // idStr holds the id or ids to look up, and only the first returned record's detail is
            // shown. If the list is null or empty, syslogDetail keeps its previous value.
            List<NfaAnomalyEntity> nfaAnomalyList = nfaAnomalyService.getLogsByIdS(idStr);
            if (null != nfaAnomalyList && !nfaAnomalyList.isEmpty()) {
                syslogDetail = nfaAnomalyList.get(0).getDetail();
            }
        } else {
            // With no service available, the detail is reset to an empty string and the page is
            // still shown.
            LOG.error("get syslogDetail failed while view the syslog-linkage Log detail.", new String[] {});
            syslogDetail = "";
        }
        return "success";
    }

}
