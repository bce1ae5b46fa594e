/*
 * Backs the library-file pages of a web action. It lists stored library-file records with display
 * text, accepts uploads after a name and size check, and deletes records together with their files
 * in the library folder. It also streams a stored file back, pulls remote updates into new
 * records, and starts background threads that deploy or undeploy a file to the firewalls kept in
 * the session. Uploads, first-install loading and sync all go through
 * saveLibFile4DBAndFirstInstall, which reads the libName, libFile and md5 fields rather than
 * parameters, so callers must set those fields first; its two flags choose audit logging, digest
 * source and error handling. An upload writes the database record before copying the file, and
 * removes that record again through savedLibId if the copy fails. Deploy, undeploy and refresh
 * requests share the static deployOrUndeploy map, keyed by session id and library id, and show one
 * status row per firewall through getLibFileDeployStatus.
 */
package com.hs.atic.bis.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.lus.SecDownLoadUtil;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.MD5Digester;
import com.hs.atic.bis.lus.util.MessageCodeEnum11;
import com.hs.atic.bis.model.LibFileSync;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.DeployLibFileThread;
import com.hs.atic.bis.util.UnDeployLocCusThread;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import com.hs.atic.util.AticConstants;

/**
 * 库文件。 负责库文件的删除、导入、下载、部署、取消部署
 *
 */
public class LibraryFileAction extends BaseAction {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances and threads. Keys are the HTTP session id joined to the library id
     * with an underscore, the same string placed under httpSessionId in createConditionMap.
     * refreshDeployStatus consumes a non-empty value under its key once, removing it and raising
     * needClearInterval. The synchronized wrapper covers single calls only; the get and remove in
     * refreshDeployStatus are two separate calls.
     */
    public static Map<String, String> deployOrUndeploy = Collections.synchronizedMap(new HashMap<String, String>());
    private transient ILibraryFileService libraryFileService;
    private transient IGlobeDeployStatusService globeDeployStatusService;
    private static final CodeLog LOG = FELogFactory.getInstance("vsm_atic_ui_lib_location",
            AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);
    /**
     * Upper bound on stored records. saveLibFile4DBAndFirstInstall refuses a new record with
     * 571903 once the service count reaches it, so with 40 records stored the 41st import fails.
     */
    private int allLibFileNum = 40;
    private int libFileSize = 20;// 单位为M
    /**
     * Used as bytes per KB in the size calculation, and squared as the copy buffer in
     * saveFileToDisk (1024 * 1024 = 1 MiB). The upload limit is libFileSize times this value,
     * 20480 KB.
     */
    private int libFileSizeUnit = 1024;
    private List<LibraryFileForm> libFileList = new ArrayList<LibraryFileForm>(); // 需要发送到界面的可管理实例
    private String sortType = "DESC";// 排序方式
    private String sortField = "pkId";// 按照哪个字段排序
    /**
     * Parallel arrays from the request: name i belongs to id i. delLibraryFile walks the id array
     * and indexes the names by the same position.
     */
    private Long[] libIdList;
    private String[] libNameList;
    private File libFile;// 上传的文件
    private String libName;
    private Long libId; // 部署文件所必需的数据id
    private String libType;
    /**
     * Digest stored with the record. Uploads and first-install loads overwrite it with the file's
     * computed digest; sync sets it from the update info before saving, and the save keeps it.
     */
    private String md5;
    private Long savedLibId; // id of the record saved last by saveLibFile4DBAndFirstInstall
    private List<GlobeDeployStatusForm> objDeployList = new ArrayList<GlobeDeployStatusForm>(); // 发送到界面的部署信息
    /**
     * Set only by refreshDeployStatus when it finds a reported entry for this session and library,
     * and exposed to the page through isNeedClearInterval.
     */
    private boolean needClearInterval = false;
    private List<LibFileSync> syncLibFileList = new ArrayList<LibFileSync>(); // 同步后的
    private SecDownLoadUtil secDownLoadUtil = new SecDownLoadUtil();
    /*
     * 根据页面语言动态跳转help系统，不同语言跳转到不同的目录。
     */
    private String helpLanguage = "";

    public String getHelpLanguage() {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }

    /**
     * 列出所有库文件
     * @return
     */
    public String listLibraryFile() {
        // providing supporting for the language of help system.
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        // Only the language part of the locale counts: zh_CN and zh_TW both give zh_cn, and any
        // other language, e.g. fr, gives en.
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }

        // if there's no libfile exist in db, this method will load them.
        // This method is just used in first-install && not suitable to reinstall.
        firstInstallLoadLibFileToDB();
        libraryFileService = BisUtil.getLibraryFileService();
        // 分页查询
        Paging page = libraryFileService.queryByPage(createQueryMap(), getStart(), getPageSize());
        libFileList = page.getData();
        // Fills only the display fields (type label, formatted times, import type label, status
        // text) in place on each returned form.
        processData4Jsp(libFileList);
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        // The total is the service's full count, not libFileList.size(), so the paging controls
        // cover all records.
        setTotal(page.getiCount());
        LOG.info("query library file list, size = " + libFileList.size());

        getSession().getAttribute("esn");

        return "list";
    }

    /**
     * if there's no libfile exist in db, this method will load them. 
     * This method is just used in first-install && not suitable to reinstall.
     */
    private void firstInstallLoadLibFileToDB() {
        libraryFileService = BisUtil.getLibraryFileService();
        int libFileCount = libraryFileService.getLibFileCount();
        // Runs only while the table is empty. Once any record exists the folder is not rescanned,
        // so files placed there later are not loaded by this method.
        if (0 == libFileCount) {
            String libFilePath = secDownLoadUtil.getLibFilePath();
            File file = new File(libFilePath);
            if (file.exists()) {
                String[] fileList = file.list();
                if (null == fileList || fileList.length <= 0) {
                    // there's no other libfile, so return directly.
                    return;
                }
                // Each name is written into the libName and libFile fields because the check and
                // the save read those fields. Names failing the prefix and suffix check, e.g.
                // readme.txt, are skipped. With isFirstInstall true no audit entry is written, and
                // a checked failure only makes that one save return false. For example, in a
                // folder of 45 valid files, saves stop adding once the service count reaches 40.
                for (String fileName : fileList) {
                    this.libName = fileName;
                    if (this.processParaBeforeSaveToDb()) {
                        // The path is built by plain concatenation, so it relies on getLibFilePath
                        // returning a folder path that ends with a separator.
                        libFile = new File(libFilePath + libName);
                        saveLibFile4DBAndFirstInstall(true, false);
                    }
                }
            }
        }
    }

    /**
     * @return
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // These two entries are the only query conditions passed to queryByPage; no filter is
        // added.
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }

    /**
     * process data for jsp.<br>
     * set the display value for jsp.
     * @param libFileList
     */
    private void processData4Jsp(List<LibraryFileForm> libFileList) {
        // The four setters each write a different display field of the same form, so their order
        // does not matter.
        for (LibraryFileForm libraryFileForm : libFileList) {
            this.setLibFileType(libraryFileForm);
            this.setLibFileImportTimeAndType(libraryFileForm);
            this.setLibFileDeployTime(libraryFileForm);
            this.setLibFileDeployStatus(libraryFileForm);
        }
    }

    /**
     * @param libraryFileForm
     */
    private void setLibFileDeployStatus(LibraryFileForm libraryFileForm) {
        String deployStatusJsp = BisUtil.getDeployStatus4Jsp(libraryFileForm.getDeployStatus(), false);
        libraryFileForm.setDeployStatus4Jsp(deployStatusJsp);
    }

    /**
     * @param libraryFileForm
     */
    private void setLibFileDeployTime(LibraryFileForm libraryFileForm) {
        // A null or non-positive deploy time shows as an empty cell. New records are saved with 0,
        // so they show empty until a deploy time is stored.
        if (null != libraryFileForm.getDeployTime() && libraryFileForm.getDeployTime() > 0) {
            libraryFileForm.setDeployTime4Jsp(AticUtil.convertTimeLong(libraryFileForm.getDeployTime()));
        } else {
            libraryFileForm.setDeployTime4Jsp("");
        }
    }

    /**
     * @param libraryFileForm
     */
    private void setLibFileImportTimeAndType(LibraryFileForm libraryFileForm) {
        // Import time is stored in seconds (currentTimeMillis / 1000 at save). A zero or null
        // value gives an empty cell instead of a converted time.
        if (null != libraryFileForm.getImportTime() && libraryFileForm.getImportTime() > 0) {
            libraryFileForm.setImportTime4Jsp(AticUtil.convertTimeLong(libraryFileForm.getImportTime()));
        } else {
            libraryFileForm.setImportTime4Jsp("");
        }
        // process importType for jsp.
        if (libraryFileForm.getImportType().equals("Upload")) {
            libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.upload"));
        } else {
            libraryFileForm.setImportType4Jsp(getText("atic.bis.libraryFile.importType.update"));
        }
    }

    /**
     * process lib file type for jsp.<br>
     * @param libraryFileForm
     */
    private void setLibFileType(LibraryFileForm libraryFileForm) {
        String libType4Jsp = getLibFileType4Jsp(libraryFileForm.getLibType());
        libraryFileForm.setLibType4Jsp(libType4Jsp);
    }

    /**
     * @param libType
     * @return
     */
    private String getLibFileType4Jsp(String libType) {
        String libType4Jsp = "";
        // The checks are exact and case-sensitive. Any unmatched type, including an empty string,
        // falls back to the location label.
        if (libType.equals("Lib_Location")) {
            libType4Jsp = getText("atic.bis.libraryFile.libType.location");
        } else if (libType.equals("Lib_BOT")) {
            libType4Jsp = getText("atic.bis.libraryFile.libType.bot");
        } else if (libType.equals("Lib_IpReputation")) {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ipReputation");
        } else if (libType.equals("Lib_IPS")) {
            libType4Jsp = getText("atic.bis.libraryFile.libType.ips");
        } else if (libType.equals("Lib_CNC")) {
            libType4Jsp = getText("atic.bis.libraryFile.libType.cnc");
        } else {
            // if there's some message could not be understood, deal it as location.
            libType4Jsp = getText("atic.bis.libraryFile.libType.location");
        }
        return libType4Jsp;
    }

    /**
     * 删除库文件
     */
    public void delLibraryFile() {
        // The warning-level audit entry is written first, before processBeforeDel checks that both
        // arrays are present.
        getOperateLog().warning("atic.bis.libraryFile.delete.libraryFile", "lego.dic.module.AticBis");
        this.processBeforeDel();
        libraryFileService = BisUtil.getLibraryFileService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // Assumes libNameList has at least as many entries as libIdList. Each id/name pair becomes
        // one batch item, so the service can report a result per item.
        for (int i = 0; i < libIdList.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(libIdList[i]);
            bo.setTargetName(libNameList[i]);
            batchOpList.add(bo);
        }
        // The result goes into the inherited batchOperationResult field, which bathResult sends
        // back at the end.
        batchOperationResult = libraryFileService.batchDelLibraryFile(batchOpList);

        /**
         * delete the file on disk for every record deleted from db.
         */
        List<BatchOperation> result = batchOperationResult.getResult();
        for (BatchOperation each : result) {
            // Error code 0 marks a record removed from the database. Only then is the file with
            // the same name deleted, so a row that failed to delete keeps its file.
            if (each.getErrorCode() == 0) {
                // it means delete libfile in db successfully, then need to delete libfile in disk.
                String libName = each.getTargetName();
                String libFileAllPath = secDownLoadUtil.getLibFilePath() + libName;
                File file = new File(libFileAllPath);
                // The file is deleted only when its canonical path lies under the library folder
                // and it is a regular file. A name such as ../x, or a directory, is left alone.
                if (isInLibFolder(file) && file.exists() && file.isFile()) {
                    boolean delResult = file.delete();
                    LOG.info("delResult from discard, delResult: " + delResult + ",libName: " + libName);
                }
            }
        }

        LOG.info("delete delLibraryFile : " + AticUtil.appendOperNameFromBatchOper(batchOperationResult));
        bathResult(batchOperationResult);
    }

    /**
     * check that the file lies inside the library folder.
     * @param file
     * @return
     */
    private boolean isInLibFolder(File file) {
        try {
            // Both paths are canonicalized so that .. segments and links are resolved before
            // comparing. The trailing separator stops a sibling folder with a longer name from
            // matching: with base /data/lib, /data/library/a.zip would pass a plain prefix test
            // but fails against /data/lib/.
            String base = new File(secDownLoadUtil.getLibFilePath()).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder, so the caller skips the
            // delete.
            LOG.error("isInLibFolder", e);
            return false;
        }
    }

    /**
     * 导入库文件
     * @return
     */
    public String importLibFile() {
        // Only logs and returns success to show the import page; the file itself is received and
        // stored by uploadLibFile.
        LOG.info("prepare to importLibFile");
        return "success";
    }

    /**
     * 展现部署库文件界面，通过线程执行部署
     * @return
     */
    public String listLibDeployResult() {
        LOG.info("listLibDeployResult");
        boolean setDeployingStatus = true;
        libraryFileService = BisUtil.getLibraryFileService();
        // The service marks this record as deploying and reports whether that worked. Only on true
        // is the worker thread started; otherwise nothing is deployed, objDeployList stays empty
        // and only an error is logged.
        setDeployingStatus = libraryFileService.setLibFileToDepolying(libId, libType);
        if (setDeployingStatus) {
            // Status rows are collected before the thread starts, so the page shows the state at
            // that moment; refreshDeployStatus reloads it on later polls.
            getLibFileDeployStatus();
            // The thread gets the condition map (ids, file path, operator, client address, session
            // key) and the firewall list from the session, and runs on after this request returns.
            DeployLibFileThread deployLibFileThread = new DeployLibFileThread(createConditionMap(),
                    BisUtil.getAllDdosFirewall(getSession()));
            deployLibFileThread.start();
        } else {
            // 将该库文件的部署状态设置为DEPLOYING失败
            LOG.error("setOtherLibFileToUndeploy error");
        }

        return "success";
    }

    /**
     * 取消部署
     * @return
     */
    public String listLocCusUnDeployResult() {
        LOG.info("listLocCusUnDeployResult");
        // Unlike deploy, no state change is made or checked on the record before the undeploy
        // thread starts.
        getLibFileDeployStatus();
        UnDeployLocCusThread unDeployLocCusThread = new UnDeployLocCusThread(createConditionMap(),
                BisUtil.getAllDdosFirewall(getSession()));
        unDeployLocCusThread.start();
        return "success";
    }

    /**
     * create condition map for deploy operation.
     * @return 库文件ID，库文件类型，库文件路径，操作员，终端IP，前端id号
     */
    private Map<String, String> createConditionMap() {
        // 创建条件map用于部署
        User currentUser = (User) getSession().getAttribute("currentUser");
        // Requires a currentUser object in the session; the operator name and the client's remote
        // address are handed to the worker.
        String operator = currentUser.getsUserName();
        String terminalIp = getRequest().getRemoteAddr();
        libraryFileService = BisUtil.getLibraryFileService();
        LibraryFileForm form = libraryFileService.findById(libId);
        String libFileName = "";
        // When the id matches no record, the name stays empty and libFilePath is just the library
        // folder path.
        if (null != form) {
            libFileName = form.getLibName();
        }
        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(libId));
        condtionMap.put("objectType", String.valueOf(libType));
        condtionMap.put("libFilePath", secDownLoadUtil.getLibFilePath() + libFileName);
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        // Same key format that refreshDeployStatus looks up in deployOrUndeploy: session id,
        // underscore, library id, e.g. ABC123_7.
        condtionMap.put("httpSessionId", getSession().getId() + "_" + libId);
        return condtionMap;
    }

    /**
     * refresh deploy status
     * @return
     */
    public String refreshDeployStatus() {
        // A non-empty value for this session and library is taken as a report from the background
        // job. The entry is removed so it is acted on only once, and needClearInterval is raised
        // for the page. The status list is reloaded in either case.
        String result = deployOrUndeploy.get(getSession().getId() + "_" + libId);
        if (!AticUtil.isNull(result)) {
            deployOrUndeploy.remove(getSession().getId() + "_" + libId);
            needClearInterval = true;
        }
        getLibFileDeployStatus();
        return "success";
    }

    /**
     * 同步远程库文件
     * @return
     */
    public String listSyncLibFile() {
        // first to sync library file
        List<UpdateModel> updateInfoList = secDownLoadUtil.syncloadLibFile();

        // updateInfoList, from the remote fetch above, may be null; addLibFileToSyncList then
        // marks every row with error 571917.
        libraryFileService = BisUtil.getLibraryFileService();
        List<UpdateModel> umList = new ArrayList<UpdateModel>();
        // The empty list is replaced by the configured update models. One sync row is built per
        // model, whether or not the remote fetch returned anything for it.
        umList = secDownLoadUtil.getLibraryFileUpdateModelInfo();
        for (UpdateModel um : umList) {
            // The row shows the highest-version stored record of this type as the current file. A
            // null form leaves id 0 and an empty current name.
            LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile(um.getLibFileType());
            this.addLibFileToSyncList(libFileForm, updateInfoList, um);
        }
        return "success";
    }

    /**
     * Add UpdateModel info to syncLibFileList
     * @param botLibFileForm
     * @param updateInfoList 
     */
    private void addLibFileToSyncList(LibraryFileForm botLibFileForm, List<UpdateModel> updateInfoList,
            UpdateModel um) {

        // Each call appends exactly one row to syncLibFileList, in either branch below.
        LibFileSync botSync = new LibFileSync();
        Long libFielId = 0L;
        String currentLibFileName = "";
        if (null != botLibFileForm) {
            libFielId = botLibFileForm.getPkId();
            currentLibFileName = botLibFileForm.getLibName();
        }

        botSync.setLibFileId(libFielId);
        // get data for current LibFile
        botSync.setCurrentLibFileName(currentLibFileName);
        botSync.setLibFileType(um.getLibFileType());// 类型是不变的
        botSync.setLibFileType4Jsp(this.getLibFileType4Jsp(um.getLibFileType()));

        // construct syncSysLog
        HttpServletRequest request = this.getRequest();
        // Requires currentUser in the session. One log record is reused for every write below,
        // with its result, target and detail overwritten each time.
        User currentUser = (User) (request.getSession().getAttribute("currentUser"));
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation("atic.bis.libraryFile.secdownload");
        syncSysLog.setModule("lego.dic.module.AticBis");
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setOperator(currentUser.getsUserName().trim());
        syncSysLog.setTerminalIp(currentUser.getsIpAdr());
        // get syslog writer
        ISysOptLog sysOptLog = AnalysisUtil.getSysOptLog();
        // 对更新库下载返回的信息进行相关处理 current mode name
        String modeName = um.getModeName().trim();
        // Every entry whose trimmed mode name equals this model's is processed. If several match,
        // later ones overwrite the row's fields and each writes its own log entry. If none match,
        // the row keeps only the current-file data.
        if (null != updateInfoList) {
            for (UpdateModel updateModel : updateInfoList) {
                if (updateModel.getModeName().trim().equals(modeName)) {
                    if (updateModel.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
                        boolean isSave = false;
                        String libFilePath = secDownLoadUtil.getLibFilePath();

                        // process file name && md5 code
                        String libFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
                        // Sets this.md5 before the save, so saveLibFile4DBAndFirstInstall, called
                        // with isSync true, stores this digest instead of computing one from the
                        // file.
                        this.md5 = secDownLoadUtil.getLibFileMD5FromUpdateInfo(updateModel);
                        // The success marker is set only when the download flag is true. Otherwise
                        // the row gets the unknown-error text, yet a file already on disk may
                        // still be saved below.
                        if (updateModel.isDownLoad()) {
                            // means that the download is successful
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.success"));
                            botSync.setRemoteLibFileStatus("success"); // for changing the color of the the node for jsp
                                                                       // only
                        } else {
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
                        }

                        // libName and libFile are the inputs the shared save method reads. No
                        // record is saved when the name is empty or the file is not on disk. A
                        // save that hits the size, duplicate or count check returns false, because
                        // isSync makes the save swallow those errors.
                        this.libName = libFileName;
                        this.libFile = new File(libFilePath + libFileName);
                        if (!AticUtil.isNull(libFileName)) {
                            botSync.setRemoteLibFileName(libFileName);
                            if (libFile.exists()) {
                                isSave = this.saveLibFile4DBAndFirstInstall(false, true);
                            }
                        }
                        // add syslog for current operation
                        if (isSave) {
                            syncSysLog.setResult(1);
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.secdownload.success");
                            sysOptLog.writeOptLog(syncSysLog);
                        } else {
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(libFileName);
                            syncSysLog.setDetail("atic.bis.libraryFile.secdownload.fail");
                            sysOptLog.writeOptLog(syncSysLog);
                        }

                    } else {
                        // 读取资源文件，摘取返回信息
                        String messageCode = "atic.bis.libraryFile.sync.error." + updateModel.getMessageCode();
                        // The branches below treat a returned text equal to the key itself as a
                        // missing resource entry for that message code.
                        String message = getText(messageCode);
                        if ("420".equals(updateModel.getMessageCode())) {
                            // 420 means there's no library file to download, so there's no need for processing.
                            String remotelibFileName = secDownLoadUtil.getLibFileNameFromUpdateInfo(updateModel);
                            // For code 420 nothing is saved. The row shows the remote name with
                            // its message, and the log records result 1 with that name as target.
                            botSync.setRemoteLibFileName(remotelibFileName);
                            botSync.setRemoteLibFileStatus4Jsp(message);

                            // write syslog
                            syncSysLog.setResult(1);
                            syncSysLog.setTarget(remotelibFileName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        } else if (message.equals(messageCode)) {
                            // 资源文件中没有该返回码对应的信息
                            botSync.setRemoteLibFileStatus4Jsp(getText("atic.bis.libraryFile.sync.error.unkonw"));
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
                            sysOptLog.writeOptLog(syncSysLog);
                        } else {
                            // 特殊的消息处理，不需要动态生成的,回复的消息
                            botSync.setRemoteLibFileStatus4Jsp(message);
                            syncSysLog.setResult(0);
                            syncSysLog.setTarget(modeName);
                            syncSysLog.setDetail(messageCode);
                            sysOptLog.writeOptLog(syncSysLog);
                        }
                    }
                }
            }
            syncLibFileList.add(botSync);
        } else {
            // Without any update info, every model's row gets error 571917 and a failed log entry
            // targeted at the mode name.
            botSync.setRemoteLibFileStatus4Jsp(this.getText("lego.err.571917"));
            this.syncLibFileList.add(botSync);
            LOG.warn("Synchronize Library File. updateInfoList is null");
            syncSysLog.setResult(0);
            syncSysLog.setTarget(modeName);
            syncSysLog.setDetail("lego.err.571917");
            sysOptLog.writeOptLog(syncSysLog);
        }
    }

    /**
     * 获取文件部署状态
     */
    private void getLibFileDeployStatus() {
        globeDeployStatusService = BisUtil.getGlobeDeployStatusService();
        // All status rows for this libId and libType are fetched as one page, from 0 to
        // Integer.MAX_VALUE.
        Paging page = globeDeployStatusService.queryByPage(createQueryMap4GlobeDeploy(), 0, Integer.MAX_VALUE);
        List<GlobeDeployStatusForm> allDeployStatus = page.getData();
        // 与所有防火墙进行对比操作
        List<AticDevice> allDdosFirewall = BisUtil.getAllDdosFirewall(this.getSession());
        // allDdosFirewall 作为基础对比数据
        for (AticDevice firewall : allDdosFirewall) {
            // The firewall list drives the result: one row per firewall, in firewall order. A
            // status row whose target id equals the firewall's mo id is used with its display
            // text; a firewall without one gets an undeployed placeholder. Status rows for devices
            // not in the list are left out.
            boolean containInDeploy = false;
            // 从数据库里面得到该防火墙的部署数据
            for (GlobeDeployStatusForm globeDeployStatusForm : allDeployStatus) {
                if (globeDeployStatusForm.getTargetId().equals(firewall.getMoId())) {
                    globeDeployStatusForm
                            .setDeployStatus4Jsp(BisUtil.getDeployStatus4Jsp(globeDeployStatusForm.getDeployStatus(),
                                    false));
                    // Rows are appended to objDeployList without clearing it first, so each call
                    // adds one row per firewall.
                    this.objDeployList.add(globeDeployStatusForm);
                    containInDeploy = true;
                    break;
                }
            }
            /*
             * 将不在部署状态的防火墙添加到objDeployList
             */
            if (!containInDeploy) {
                GlobeDeployStatusForm temp = new GlobeDeployStatusForm();
                temp.setTargetId(firewall.getMoId());
                temp.setTargetName(firewall.getName());
                temp.setTargetType(firewall.getDeviceModel());
                temp.setTargetIp(firewall.getIpAddress());
                temp.setDeployStatus("undeployed");
                temp.setDeployStatus4Jsp(getText("atic.bis.libraryFile.deployStatus.undeployed"));
                this.objDeployList.add(temp);
            }
        }
    }

    /**
     * @return
     */
    private Map<String, String> createQueryMap4GlobeDeploy() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // String.valueOf on the Long field yields the text null when libId is unset, rather than
        // throwing.
        queryMap.put("libId", String.valueOf(libId));
        queryMap.put("libType", libType);
        return queryMap;
    }

    /**
     * 上传库文件：校验文件名，保存库文件记录和文件
     */
    public void uploadLibFile() {
        try {
            // The name check comes first. A rejected name answers with the file-type tip and
            // writes nothing to the database or disk.
            boolean paraIsRight = this.processParaBeforeSaveToDb();
            if (!paraIsRight) {
                this.responseResult("atic.bis.libraryFile.fileType.tip");
                return;
            }
            // The record is written before the file is copied, so the isExists and count checks
            // run against the database. A copy failure after this point removes the record
            // again.
            if (!saveLibFileToDb()) {
                // A false return (non-positive id) becomes the generic import error. Checked
                // failures from the save, such as 571901 for a duplicate name, reach the catch
                // below with their own code.
                throw new LegoCheckedException(570507L);
            }
            boolean fileSaved = false;
            // The finally block also runs when saveFileToDisk throws, e.g. 570507 when the folder
            // cannot be created, so the record saved above is removed before the exception moves
            // on.
            try {
                fileSaved = saveFileToDisk(libFile);
            } finally {
                if (!fileSaved) {
                    delSavedLibFileRecord();
                }
            }
            if (!fileSaved) {
                throw new LegoCheckedException(570507L);
            }
            responseResult("success");
        } catch (LegoCheckedException e) {
            // Checked errors answer with lego.err plus their code, e.g. lego.err.571912 for an
            // oversized file, and are then rethrown. Any other exception only gets the generic
            // 570507 answer.
            LOG.error("uploadLibFile:" + e.getErrorCode(), e);
            responseResult("lego.err." + e.getErrorCode());
            throw e;
        } catch (Exception e) {
            LOG.error("uploadLibFile unkonw error", e);
            responseResult("lego.err.570507");
        }
    }

    /**
     * delete the record saved last when its file could not be stored.
     */
    private void delSavedLibFileRecord() {
        // Deletes by savedLibId, the id returned by the most recent save in this action, so it
        // must follow saveLibFileToDb directly. The batch result is not inspected.
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setTargetId(savedLibId);
        bo.setTargetName(this.libName);
        batchOpList.add(bo);
        BisUtil.getLibraryFileService().batchDelLibraryFile(batchOpList);
    }

    /**
     * @return
     */
    private boolean processParaBeforeSaveToDb() {
        boolean paraIsRight = false;
        // Accepted names are an AM_H prefix with .sdb, or one of the prefixes location_sdb, IPS_H,
        // CNC_H and IPRPU_H with .zip. Matching is case-sensitive, so ips_h1.zip is rejected.
        if (libName.startsWith("AM_H") && libName.endsWith(".sdb")) {
            paraIsRight = true;
        } else if (libName.startsWith("location_sdb") && libName.endsWith(".zip")) {
            paraIsRight = true;
        } else if (libName.startsWith("IPS_H") && libName.endsWith(".zip")) {
            paraIsRight = true;
        } else if (libName.startsWith("CNC_H") && libName.endsWith(".zip")) {
            paraIsRight = true;
        } else if (libName.startsWith("IPRPU_H") && libName.endsWith(".zip")) {
            paraIsRight = true;
        }
        // the name is appended to the library path, so it must not contain path separators
        if (paraIsRight && (libName.contains("/") || libName.contains("\\"))) {
            paraIsRight = false;
        }
        return paraIsRight;
    }

    /**
     * 根据文件名判断库文件类型 返回库文件类型，如果返回空表示文件类型不对，不能上传
     * @param libName
     * @return
     */
    private String getLibType(String libName) {
        // Type detection is delegated to SecDownLoadUtil. An empty result writes the file-type tip
        // to the response but is still returned to the caller.
        String libType = secDownLoadUtil.getLibType(libName);
        if (AticUtil.isNull(libType)) {
            this.responseResult(this.getText("atic.bis.libraryFile.fileType.tip"));
        }
        return libType;
    }

    /**
     * 保存库文件
     * @return
     */
    private Boolean saveLibFileToDb() {
        return saveLibFile4DBAndFirstInstall(false, false);
    }

    /**
     * @param isFirstInstall
     * @param isSync
     * @return
     */
    private boolean saveLibFile4DBAndFirstInstall(boolean isFirstInstall, boolean isSync) {
        try {
            // 根据文件名判断类型，如果类型不存在表示文件类型不符合规定，不能上传
            String libType = this.getLibType(libName);
            // These locals shadow the libName and libType fields. The libType field, which deploy
            // requests use, is not changed by a save.
            String libName = this.libName;
            // Size in KB, rounded up by always adding 1: 0 bytes gives 1, 2048 bytes gives 3, and
            // 20,971,520 bytes gives 20481.
            int libSize = (int) (libFile.length() / libFileSizeUnit + 1);
            // Stored in seconds since the epoch, which setLibFileImportTimeAndType later formats.
            long importTime = System.currentTimeMillis() / 1000;
            String importType = "Upload";
            if (isSync) {
                // change import type if the file is downloaded rather than uploaded.
                importType = "Update";
            } else {
                // For upload and first install the stored code is computed from the file's content.
                // For sync the value already placed in this.md5 from the update info is kept.
                this.md5 = MD5Digester.getInstance().digest(libFile);
            }

            String deployStatus = "undeployed";
            
            // add audit log unless loading at first install.
            if (!isFirstInstall) {
                // Audit entry for uploads and sync saves. It is written before the size, duplicate
                // and count checks below.
                String[] detailPara = new String[] { libName, getLibFileType4Jsp(libType), libSize + "KB" };
                getOperateLog().normal("atic.bis.libraryFile.import", "lego.dic.module.AticBis", libName, false,
                        "atic.bis.libraryFile.import.importSummary", detailPara);
            }

            // 判断文件大小 如果超过20MB,禁止上传
            if (libSize > this.libFileSize * libFileSizeUnit) {
                // The limit is 20 * 1024 = 20480 KB. A 20 MiB file computes 20481 KB and is
                // refused; a file of 20,970,496 bytes computes 20480 and passes.
                throw new LegoCheckedException(571912L);
            }

            libraryFileService = BisUtil.getLibraryFileService();
            // A duplicate name is refused with 571901, which also stops a repeated sync from
            // adding a file that is already recorded.
            if (libraryFileService.isExists(libName)) {
                throw new LegoCheckedException(571901L);
            }
            if (libraryFileService.getLibFileCount() >= allLibFileNum) {
                throw new LegoCheckedException(571903L);
            }

            LibraryFileForm libraryFileForm = new LibraryFileForm();
            libraryFileForm.setLibType(libType);
            libraryFileForm.setLibName(libName);
            libraryFileForm.setLibSize(libSize);
            libraryFileForm.setImportTime(importTime);
            libraryFileForm.setImportType(importType);
            libraryFileForm.setDeployStatus(deployStatus);
            libraryFileForm.setDeployTime(0L);
            libraryFileForm.setMd5Code(md5);
            Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
            // Recorded before the success check, so delSavedLibFileRecord can find the row after a
            // later disk failure.
            savedLibId = pkid;
            // judge whether sucessed or not.
            if (pkid <= 0L) {
                return false;
            }
            return true;
        } catch (LegoCheckedException e) {
            // For first install and sync, a checked failure only logs and returns false, so the
            // loop over files or models continues. For upload it is rethrown, so uploadLibFile can
            // answer with its code.
            if (isFirstInstall || isSync) {
                LOG.error("saveLibFile4DBAndFirstInstall LegoCheckedException" + e.getErrorCode());
                return false;
            } else {
                throw e;
            }
        } catch (Exception e) {
            LOG.error("saveLibFile4DBAndFirstInstall Exception" + e);
            return false;
        }
    }

    /**
     * 上传文件到磁盘中。先创建目录，如果文件名称重复直接覆盖。
     * @param fileName
     */
    private boolean saveFileToDisk(File fileName) {
        getResponse().setContentType("text/html");
        String importPath = secDownLoadUtil.getLibFilePath();
        // upload file, first check dir path, if not exsit then create it
        if (!BisUtil.createFile(importPath)) {
            throw new LegoCheckedException(570507L);
        }
        // The target is the folder, a separator, then libName. An existing file with that name is
        // overwritten.
        importPath = importPath + File.separator + libName;
        boolean saveFileSucess = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(importPath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);
            byte[] buff = new byte[libFileSizeUnit * libFileSizeUnit];
            int bytesRead;
            // Copies until read returns -1. Any copy error is logged and reported as false, so the
            // caller removes the record.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            bos.flush();
            saveFileSucess = true;
        } catch (Exception e) {
            LOG.error("saveFile error: ", e);
            saveFileSucess = false;
        } finally {
            // Each stream is closed on its own, and a close failure is only logged, so one failing
            // close does not stop the others.
            if (null != fileInput) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    LOG.error("downloadFile", e);
                }
                fileInput = null;
            }
            if (null != fileOutput) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                    LOG.error("downloadFile", e);
                }
                fileOutput = null;
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    LOG.error("downloadFile", e);
                }
                bis = null;
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LOG.error("downloadFile", e);
                }
                bos = null;
            }
        }
        return saveFileSucess;
    }

    private void processBeforeDel() {
        // 调用判断两个list不能为空
        if ((null == libIdList) || (null == libNameList)) {
            LOG.error("libIdList or libNameList is null");
            throw new LegoCheckedException(570505L);
        }
    }

    /**
     * 下载库文件
     */
    public void downloadLibFile() {
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        String fileName = "";
        // A missing id returns without writing to the response or the audit log.
        if (null == libId || AticUtil.isNull(libId.toString())) {
            LOG.error("libId is null or isEmpty.");
            return;
        }
        try {
            // outter log for downloading library file.
            String[] detailPara = new String[] { libName };
            // The audit entry uses libName from the request. The name actually served comes from
            // the stored record found below.
            getOperateLog().normal("atic.bis.libraryFile.downLoad", "lego.dic.module.AticBis", libName, false,
                    "atic.bis.libraryFile.downLoad.Summary", detailPara);

            libraryFileService = BisUtil.getLibraryFileService();
            LibraryFileForm libFile = libraryFileService.findById(libId);
            if (null == libFile) {
                LOG.error("libId=" + libId + " is not exist.");
                // An unknown id is rethrown as 571900. Other failures, such as the file being
                // absent from disk, are only logged.
                throw new LegoCheckedException(571900L);
            }
            fileName = libFile.getLibName();
            HttpServletResponse response = getResponse();
            response.setContentType("application/x-download");
            // The name is turned into GB2312 bytes and read back as ISO-8859-1, so each byte
            // passes unchanged into the header value.
            response.setHeader("Content-Disposition", "attachment;filename="
                    + new String(fileName.getBytes("gb2312"), "ISO-8859-1"));
            input = new BufferedInputStream(new FileInputStream(secDownLoadUtil.getLibFilePath() + fileName));
            output = new BufferedOutputStream(response.getOutputStream());
            // Streams the stored file to the response in 1 KB chunks, then flushes.
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = input.read(b)) != -1) {
                output.write(b, 0, len);
            }
            output.flush();
        } catch (LegoCheckedException e) {
            throw e;
        } catch (Exception e) {
            LOG.error("download report error", e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                LOG.error(e);
            }
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                LOG.error(e);
            }
        }
    }

    public List<LibraryFileForm> getLibFileList() {
        return libFileList;
    }

    public void setLibFileList(List<LibraryFileForm> libFileList) {
        this.libFileList = libFileList;
    }

    public Long[] getLibIdList() {
        return libIdList;
    }

    public void setLibIdList(Long[] libIdList) {
        this.libIdList = libIdList;
    }

    public String[] getLibNameList() {
        return libNameList;
    }

    public void setLibNameList(String[] libNameList) {
        this.libNameList = libNameList;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public File getLibFile() {
        return libFile;
    }

    public void setLibFile(File libFile) {
        this.libFile = libFile;
    }

    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public Long getLibId() {
        return libId;
    }

    public void setLibId(Long libId) {
        this.libId = libId;
    }

    public String getLibType() {
        return libType;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }

    public List<GlobeDeployStatusForm> getObjDeployList() {
        return objDeployList;
    }

    public void setObjDeployList(List<GlobeDeployStatusForm> objDeployList) {
        this.objDeployList = objDeployList;
    }

    public boolean isNeedClearInterval() {
        return needClearInterval;
    }

    public void setNeedClearInterval(boolean needClearInterval) {
        this.needClearInterval = needClearInterval;
    }

    public List<LibFileSync> getSyncLibFileList() {
        return syncLibFileList;
    }

    public void setSyncLibFileList(List<LibFileSync> syncLibFileList) {
        this.syncLibFileList = syncLibFileList;
    }

    /**
     * Only sync saves keep this value; upload and first-install saves replace it with the digest
     * computed from the file.
     */
    public String getMd5() {
        return md5;
    }

    /**
     * A value set here before an upload is overwritten by saveLibFile4DBAndFirstInstall, which
     * computes the digest unless isSync is true.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

}
