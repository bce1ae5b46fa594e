/*
 * Fetches signature-library updates from a central update server, downloads them over FTP,
 * registers them with the library file service, and reports each outcome to the server and to the
 * system operation log. downloadSecLibFile drives the flow. syncloadLibFile calls getUpdateInfo,
 * which reads the product list from the libraryFile.xml resource and, for each product, opens a
 * public-key encrypted channel, sends an AES request keyed by the returned security code, and
 * releases the channel. checkDownload then drops files already on record and stores FTP settings
 * in ftpParaMap, which download reads. IPS updates are special: sendRequest stores engine, rule
 * library and ini names in instance fields that later steps use to build, zip and clean up an
 * offline package, so one instance must run the whole sequence, while the device id in the static
 * regist is shared by all instances.
 */
package com.hs.atic.bis.lus;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.FtpModel;
import com.hs.atic.bis.lus.model.HttpModel;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.bis.lus.util.AESEncrypter;
import com.hs.atic.bis.lus.util.ConfItemConstantEnum;
import com.hs.atic.bis.lus.util.DownloadSignature;
import com.hs.atic.bis.lus.util.DownloadStatus;
import com.hs.atic.bis.lus.util.EncryptionUtil;
import com.hs.atic.bis.lus.util.FTP4JCommon;
import com.hs.atic.bis.lus.util.MathUtil;
import com.hs.atic.bis.lus.util.MessageCodeEnum;
import com.hs.atic.bis.lus.util.MessageCodeEnum11;
import com.hs.atic.bis.lus.util.NumberEnum;
import com.hs.atic.bis.lus.util.ParmUtil;
import com.hs.atic.bis.lus.util.UrlSwitchUpdate;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.solrano.fds.util.PackUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import com.hs.atic.util.AticConstants;

public class SecDownLoadUtil {

    private static final CodeLog log = FELogFactory.getInstance("vsm_atic_ui_lib_location", AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

    /**
     * Looked up again through BisUtil before most uses, so each method works with whatever service
     * BisUtil returns at that moment; being static, it is shared by all instances.
     */
    private transient static ILibraryFileService libraryFileService;
    private static final String ANTI_DDOS = "AntiDDoS";
    public static final String BOT_MODE_NAME = "AM_H10010000";
    /**
     * Number of entries sendRequest yields for an IPS update once both the engine and the rule
     * library requests succeeded: engine, engine ini, rule library and rule library ini;
     * getCheckResultMap treats any other size as a failed lookup.
     */
    private static final int IPS_LIBTIP_SIZE = 4;
    
    /**
     * 特征库最多40个文件，单个文件最大20M
     */
    private int allLibFileNum = 40;
    /**
     * Bytes per KB and KB per MB in saveLibFile, which records sizes in KB and rejects files above
     * libFileSize * libFileSizeUnit = 20 * 1024 = 20480 KB.
     */
    private int libFileSizeUnit = 1024;
    /**
     * Upper size bound in MB; it is checked only after the download, in saveLibFile.
     */
    private int libFileSize = 20;
    
    /**
     * Device identifier sent as the ESN and used as the prefix of every lac; filled lazily by
     * getRegist and, being static, shared by all instances once set.
     */
    private static String regist = "";
    /**
     * Directory for downloaded files, set by sendRequest for IPS updates and reloaded by
     * deleteIpsFile when empty; creatOfflineIniFile and packSecIpsLib use it as it stands, so they
     * depend on sendRequest having run on this instance.
     */
    private String libFilePath;
    /**
     * This and the following IPS names are filled by sendRequest from server responses and stay
     * null while the matching request has not succeeded; ipsOfflineIniFileName is filled later by
     * creatOfflineIniFile.
     */
    private String ipsEngFileName;
    private String ipsLibFileName;
    private String ipsEngIniFileName;
    private String ipsLibIniFileName;
    private String ipsOfflineIniFileName;
    /**
     * Name of the zipped offline package, built as the rule library name with _offline before
     * .zip; changeIpsUpdateInfoName swaps it into the feature URL so lookups by file name find the
     * package.
     */
    private String ipsOfflineFileName;
    private static final String OFFLINE = "offline";
    
    /**
     * Uses the ESN from the library file service, or a 32-character random UUID with its hyphens
     * removed when the service returns none; callers check isNull(regist) first, so a value is
     * computed once and then reused.
     */
    private void getRegist() {
    	libraryFileService = BisUtil.getLibraryFileService();
    	String esn = libraryFileService.getEsn4LibFileUpdate();
    	if(AticUtil.isNull(esn)) {
    		regist = UUID.randomUUID().toString().replaceAll("-", "");
    	}else {
    		regist = esn;
    	}
        
        log.info("esn regist: " + regist);
    }

    /**
     * Map<UpdateModel, ftpModel> UpdateModel需要确认下是否可以作为key,如果不行需要换成lac参数
     */
    private Map<UpdateModel, FtpModel> ftpParaMap = new HashMap<UpdateModel, FtpModel>();
    
    /**
     * 触发安骑士库文件下载和安装,入口
     */
    public void downloadSecLibFile() {
    	// Downloads first, then reads the configured product list again and, for each product,
    	// writes the outcomes syncloadLibFile produced for that mode name into the database and
    	// the operation log; a null result from syncloadLibFile gives one failure log entry per
    	// product.
    	List<UpdateModel> updateInfoList = syncloadLibFile();
    	libraryFileService=BisUtil.getLibraryFileService();
    	List<UpdateModel> umList=new ArrayList<UpdateModel>();
    	umList=getLibraryFileUpdateModelInfo();
        for(UpdateModel um:umList) {
        	LibraryFileForm libFileForm=libraryFileService.getMaxVerLibFile(um.getLibFileType());
        	addLibFileToSyncList(libFileForm, updateInfoList, um);
        }
    	
    }
    /**
     * 下载特征库文件
     * 
     * @return List<UpdateModel> 返回更新信息列表
     */
    public List<UpdateModel> syncloadLibFile() {
        // 从安骑士获取待更新信息
        Map<String, List<UpdateModel>> updateInfoMap = getUpdateInfo();

        // A null or empty map, for example when the channel request for any product failed, ends
        // the run with null, which addLibFileToSyncList turns into a failure log per product.
        if (null == updateInfoMap || updateInfoMap.isEmpty()) {
            log.info("updateInfoMap is null or Empty");
            return null;
        }
        
        Set<Map.Entry<String, List<UpdateModel>>> restAuthSet = updateInfoMap.entrySet();
        List<UpdateModel> updateInfoList = new ArrayList<UpdateModel>();

        /* ftp下载操作 */
        libraryFileService = BisUtil.getLibraryFileService();
        // Current count of stored library files; it is raised as each download is attempted so
        // that several downloads in one run cannot together pass allLibFileNum.
        int countLibraryFile = libraryFileService.getLibFileCount();

        for (Map.Entry<String, List<UpdateModel>> updateListEntry : restAuthSet) {
            // Only the IPS engine mode name takes the offline package path; every other mode name
            // downloads its files one model at a time.
            boolean isIps = updateListEntry.getKey().equals("IPS_E20011000");
            List<UpdateModel> updateList = updateListEntry.getValue();
            if (null == updateList) {
                log.info("updateInfoList is null. updateListEntry.getKey() is :" + updateListEntry.getKey());
            }

            // For IPS this map holds at most one entry standing for the whole bundle;
            // checkDownload returns an empty map for a null list, so a null updateList just skips
            // the inner loop.
            Map<UpdateModel, Boolean> checkResult = getCheckResultMap(updateList, isIps);

            for (Map.Entry<UpdateModel, Boolean> entry : checkResult.entrySet()) {
                // 检查文件是否已经存在
                String libFileName = "";
                if (null != entry.getKey()) {
                    if (isIps) {
                        // For IPS the stored file is the offline package, so its name, not the
                        // remote rule library name, is what the existence check looks for.
                        libFileName = ipsOfflineFileName;
                    } else {
                        libFileName = getLibFileNameFromUpdateInfo(entry.getKey());
                    }
                }

                // A file already on record is reported with code 420, which addLibFileToSyncList
                // logs as a success naming the remote file.
                if (libraryFileService.isExists(libFileName)) {
                    if (isIps) {
                        changeIpsUpdateInfoName(entry.getKey());
                    }
                    // 继续循环
                    entry.getKey().setMessageCode("420");
                    updateInfoList.add(entry.getKey());
                    continue;
                }

                // 检查总LibFile个数是否超出限制
                if (entry.getValue() && ++countLibraryFile > allLibFileNum) {
                    // The short-circuit raises the count only for entries marked for download;
                    // with 39 files stored, the first such entry raises it to 40 and proceeds,
                    // while the second raises it to 41 and is reported here with 571903.
                    if (isIps) {
                        changeIpsUpdateInfoName(entry.getKey());
                    }
                    entry.getKey().setMessageCode("571903");
                    updateInfoList.add(entry.getKey());
                    continue;
                }
                if (entry.getValue()) {
                    boolean isDownload = false;
                    if (isIps) {
                        // Every entry in the IPS list is downloaded, not just the one in
                        // checkResult, because the package needs the engine, its ini, the rule
                        // library and its ini; the first failure stops the loop.
                        for (UpdateModel updateModel : updateList) {
                            isDownload = download(updateModel);
                            if (!isDownload) {
                                break;
                            }
                        }

                        if (isDownload) {
                            // The offline ini and then the zip are built only when every download
                            // succeeded, and each step runs only if the previous one returned
                            // true.
                            isDownload = creatOfflineIniFile();
                            if(isDownload) {
                            	isDownload = packSecIpsLib();
                            }
                            
                        }

                        // Renamed on success and failure alike, so the logged file name is always
                        // the offline package name.
                        if (isIps) {
                            changeIpsUpdateInfoName(entry.getKey());
                        }
                        
                        if(!isDownload) {
                        	// 421 replaces the success code, so addLibFileToSyncList logs a
                        	// failure instead of trying to save the package.
                        	entry.getKey().setMessageCode("421");
                        }
                        
                        // Removes the intermediate files whatever the outcome; the offline zip
                        // stays for saveLibFile.
                        deleteIpsFile();
                    } else {
                        isDownload = download(entry.getKey());
                    }
                    
                    // setDownLoad marks success; on failure the slot reserved above is released so
                    // that later entries can still use it.
                    if (isDownload) {
                        entry.getKey().setDownLoad(true);
                    } else {
                        // 下载失败,总LibFile个数减一
                        countLibraryFile--;
                    }
                }

                // Entries not marked for download are also returned, keeping their server message
                // code for logging.
                updateInfoList.add(entry.getKey());
            }
        }
        return updateInfoList;
    }

    /**
     * Rewrites the first feature URL and the FTP remote path to point at the offline package.
     * Example: with ipsLibFileName rules.zip and ipsOfflineFileName rules_offline.zip, the URL
     * /lib/rules.zip becomes /lib/rules_offline.zip.
     */
    private void changeIpsUpdateInfoName(UpdateModel ipsUpdateModel) {
        FeatureModel ipsFeatureModel = getFeatureModel(ipsUpdateModel);
        String url = ipsFeatureModel.getFeatureUrl().replace(ipsLibFileName, ipsOfflineFileName);
        ipsFeatureModel.setFeatureUrl(url);

        ipsUpdateModel.getFtpModel().setRemoteFilePath(url);
    }
    
    /**
     * Deletes the engine zip, engine ini, rule library zip, rule library ini and offline ini under
     * libFilePath, skipping names never set; delete results are ignored.
     */
    private void deleteIpsFile() {
        if(AticUtil.isNull(libFilePath)) {
            libFilePath = getLibFilePath();
        }
        
        if(null != ipsEngFileName) {
            deleteFile(libFilePath + ipsEngFileName);
        }
        
        if(null != ipsEngIniFileName) {
            deleteFile(libFilePath + ipsEngIniFileName);
        }

        if(null != ipsLibFileName) {
            deleteFile(libFilePath + ipsLibFileName);
        }

        if(null != ipsLibIniFileName) {
            deleteFile(libFilePath + ipsLibIniFileName);
        }

        if(null != ipsOfflineIniFileName) {
            deleteFile(libFilePath + ipsOfflineIniFileName);
        }
    }
    
    /**
     * A missing file is skipped, and the result of delete is not checked.
     */
    private void deleteFile(String fileAllpath) {
        File file = new File(fileAllpath);
        if(file.exists()) {
            file.delete();
        }
    }

    /**
     * Non-IPS or empty lists go straight to checkDownload. For an IPS list of exactly four
     * entries, it picks the first entry that either failed or whose first feature URL ends with
     * the rule library name, and bases the result on that entry alone; if none qualifies, the
     * result is empty. Any other size means a request in sendRequest failed, and the last entry
     * holds that failure, so it is used instead; for example, a failed engine request leaves a
     * list of one.
     */
    private Map<UpdateModel, Boolean> getCheckResultMap(List<UpdateModel> updateList, boolean isIps) {
        Map<UpdateModel, Boolean> checkResult = null;
        if (!(null == updateList || updateList.isEmpty() || !isIps)) {
            List<UpdateModel> checkIpsList = null;
            int updateListSize = updateList.size();
            if (IPS_LIBTIP_SIZE == updateListSize) {
                for (UpdateModel updateModel : updateList) {
                    if (!updateModel.getMessageCode()
                            .equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
                        checkIpsList = new ArrayList<UpdateModel>();
                        checkIpsList.add(updateModel);
                        break;
                    } else {
                        if (null == checkIpsList) {
                            FeatureModel featureModel = getFeatureModel(updateModel);
                            if (null != featureModel && featureModel.getFeatureUrl().endsWith(ipsLibFileName)) {
                                checkIpsList = new ArrayList<UpdateModel>();
                                checkIpsList.add(updateModel);
                                break;
                            }
                        }
                    }
                }
            } else {
            	log.error("isp updateList.size() is not " + 4 + ". updateList.size() is " + updateListSize);
            	checkIpsList = new ArrayList<UpdateModel>();
                checkIpsList.add(updateList.get(updateListSize -1));
            }
            
            checkResult = checkDownload(checkIpsList);
            // The result is ignored; this call fills ftpParaMap for every entry that download will
            // fetch.
            checkDownload(updateList);
            
        } else {
            checkResult = checkDownload(updateList);
        }
        return checkResult;
    }

    /**
     * Returns the first feature in the map's iteration order, or null for an empty map; used where
     * a model is expected to carry a single feature.
     */
    private FeatureModel getFeatureModel(UpdateModel updateModel) {
        Map<String, FeatureModel> featureModelMap = updateModel.getFeatureMap();
        Set<Map.Entry<String, FeatureModel>> featureModelSet = featureModelMap.entrySet();
        Iterator iterator = featureModelSet.iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, FeatureModel> featureModelEntry = (Map.Entry<String, FeatureModel>) iterator.next();
            FeatureModel featureModel = featureModelEntry.getValue();
            return featureModel;
        }

        return null;
    }

    /**
     * One SysOptLog object is reused for every matching entry, so result, target and detail are
     * set again before each write; only entries whose trimmed mode name equals that of um are
     * handled.
     */
    private void addLibFileToSyncList(LibraryFileForm botLibFileForm, List<UpdateModel> updateInfoList ,UpdateModel um) {
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation("atic.bis.libraryFile.autosecdownload");
        syncSysLog.setModule("lego.dic.module.AticBis");
        syncSysLog.setLevel(SysoplogLevel.normal.getValue());
        syncSysLog.setOperator("system");
        syncSysLog.setTerminalIp("127.0.0.1");
        ISysOptLog sysOptLog = AnalysisUtil.getSysOptLog();
        String modeName = um.getModeName().trim();
        if (null!=updateInfoList) {
        	for (UpdateModel updateModel : updateInfoList) {
				if(updateModel.getModeName().trim().equals(modeName)) {
		            // A success code only means the server offered the file; it is recorded only
		            // if its name is known and the file exists on disk, so a download that failed
		            // under a success code is logged as a failure.
		            if (updateModel.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
		                boolean isSave = false;
		                //获取地址
		                String libFilePath = getLibFilePath();
		                //获取名称
		                String libFileName = getLibFileNameFromUpdateInfo(updateModel);
		                //获取摘要
		                String md5 = getLibFileMD5FromUpdateInfo(updateModel);
		                File libFile = new File(libFilePath + libFileName);
		                if (!AticUtil.isNull(libFileName) && libFile.exists()) {
		                    isSave = saveLibFile(libFileName, libFile, md5);
		                }
		        
		                if (isSave) {
		                    syncSysLog.setResult(1);
		                    syncSysLog.setTarget(libFileName);
		                    syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.success");
		                    sysOptLog.writeOptLog(syncSysLog);
		                } else {
		                    syncSysLog.setResult(0);
		                    syncSysLog.setTarget(libFileName);
		                    syncSysLog.setDetail("atic.bis.libraryFile.autosecdownload.fail");
		                    sysOptLog.writeOptLog(syncSysLog);
		                }
		            } else {
		                String messageCode = "atic.bis.libraryFile.sync.error." + updateModel.getMessageCode();
		                if ("420".equals(updateModel.getMessageCode())) {
		                    // 已存在特征库文件时，把云端特征库文件名写入系统操作日志
		                    String remotelibFileName = getLibFileNameFromUpdateInfo(updateModel);
		                    syncSysLog.setResult(1);
		                    syncSysLog.setTarget(remotelibFileName);
		                    syncSysLog.setDetail(messageCode);
		                    sysOptLog.writeOptLog(syncSysLog);
		                } else {
		                    // AticUtil.getText returning the key unchanged is taken to mean that
		                    // no text exists for this code, so the generic unknown-error key is
		                    // logged instead.
		                    String message = AticUtil.getText(messageCode);
		                    if (message.equals(messageCode)) {
		                        // 未知异常时，只将模块名称写入系统操作日志
		                        syncSysLog.setResult(0);
		                        syncSysLog.setTarget(modeName);
		                        syncSysLog.setDetail("atic.bis.libraryFile.sync.error.unkonw");
		                        sysOptLog.writeOptLog(syncSysLog);
		                    } else {
		                        syncSysLog.setResult(0);
		                        syncSysLog.setTarget(modeName);
		                        syncSysLog.setDetail(messageCode);
		                        sysOptLog.writeOptLog(syncSysLog);
		                    }
		                }
		            }
				}
			}
        }else {
        	log.warn("updateInfoList is null");
        	syncSysLog.setResult(0);
        	syncSysLog.setTarget(modeName);
        	syncSysLog.setDetail("lego.err.571917");
        	sysOptLog.writeOptLog(syncSysLog);
        }
    }

    /**
     * Size in KB is length / 1024 + 1, so 2048 bytes records 3 and 100 bytes records 1. Each rule
     * failure (571912 too large, 571901 name exists, 571903 forty files reached) throws a
     * LegoCheckedException that the catch turns into false after logging, and a non-positive new
     * id also yields false. The record starts undeployed, with deploy time 0 and import time in
     * seconds.
     */
    private boolean saveLibFile(String libFileName, File libFile, String md5) {
        try {
            String libType = getLibType(libFileName);
            int libSize = (int) (libFile.length() / libFileSizeUnit + 1);
            long importTime = System.currentTimeMillis() / 1000;
            String importType = "Update";
            String deployStatus = "undeployed";
            if (libSize > libFileSize * libFileSizeUnit) {
                throw new LegoCheckedException(571912L);
            }

            libraryFileService = BisUtil.getLibraryFileService();
            if (libraryFileService.isExists(libFileName)) {
                throw new LegoCheckedException(571901L);
            }

            if (libraryFileService.getLibFileCount() >= allLibFileNum) {
                throw new LegoCheckedException(571903L);
            }
            
            LibraryFileForm libraryFileForm = new LibraryFileForm();
            // 1.librarytype
            libraryFileForm.setLibType(libType);
            // 2.libname
            libraryFileForm.setLibName(libFileName);
            // 5.librarysize
            libraryFileForm.setLibSize(libSize);
            // 6.import_time
            libraryFileForm.setImportTime(importTime);
            // 7.import_type
            libraryFileForm.setImportType(importType);
            // 8.deploy_status
            libraryFileForm.setDeployStatus(deployStatus);
            // 9.deploy_time
            libraryFileForm.setDeployTime(0L);
            // 10.md5code
            libraryFileForm.setMd5Code(md5);
            // save
            Long pkid = libraryFileService.saveLibraryFile(libraryFileForm);
            if (pkid <= 0l) {
                return false;
            }
            return true;

        } catch (LegoCheckedException e) {
            log.error("autoSecDownload.saveLibFile4DBAndFirstInstall LegoCheckedException" + e.getErrorCode());
            return false;
        } catch (Exception e) {
            log.error("autoSecDownload.saveLibFile4DBAndFirstInstall Exception" + e);
            return false;
        }	
    }

    /**
     * Maps a file name to its library type by prefix and extension; for example,
     * AM_H10010000_123.sdb gives Lib_BOT, and a name matching no rule, such as an .ini file, gives
     * an empty type.
     */
    public String getLibType(String libName) {
        String libType = "";
        if (libName.startsWith("AM_H") && libName.endsWith(".sdb")) {
            libType = "Lib_BOT";
        }else if (libName.startsWith("location_sdb") && libName.endsWith(".zip")) {
            libType = "Lib_Location";
        }else if (libName.startsWith("IPS_H") && libName.endsWith(".zip")) {
            libType = "Lib_IPS";
        }else if (libName.startsWith("CNC_H") && libName.endsWith(".zip")) {
            libType = "Lib_CNC";
        }else if (libName.startsWith("IPRPU_H") && libName.endsWith(".zip")) {
        	 libType = "Lib_IpReputation";
        }
        return libType;
    }
    /**
     * 获取文件名
     * 
     * @param updateModel
     * @return 文件名
     */
    public String getLibFileNameFromUpdateInfo(UpdateModel updateModel) {
        // Takes the part after the last path separator of the first feature URL; returns an empty
        // string for a null model, a null feature map or a model with no features.
        List<String> libFileNameList = new ArrayList<String>();
        if (null != updateModel && null != updateModel.getFeatureMap()) {
            for (FeatureModel featureModel : updateModel.getFeatureMap().values()) {
                String remoteFilePath = featureModel.getFeatureUrl();
                String libFileTemp = getFileNameByPath(remoteFilePath);
                libFileNameList.add(libFileTemp);
            }
            if (null != libFileNameList && !libFileNameList.isEmpty()) {
                return libFileNameList.get(0);
            }
        }
        return "";
    }
    
    /**
     * 获取md5
     * 
     * @param updateModel
     * @return
     */
    public String getLibFileMD5FromUpdateInfo(UpdateModel updateModel) {
        // Picks the first feature the same way getLibFileNameFromUpdateInfo does, so the name and
        // the digest are taken from the first feature; returns an empty string for a null model or
        // an empty map.
        List<String> md5List = new ArrayList<String>();
        if (null != updateModel) {
        	for(FeatureModel featureModel: updateModel.getFeatureMap().values()){
        		String md5 = featureModel.getFeatureMd5();
        		md5List.add(md5);
        	}
            if (null != md5List && !md5List.isEmpty()) {
                return md5List.get(0);
            }
        }
		return "";
    }

    /**
     * 获取本地文件路径
     * 
     * @param filePath
     * @return 本地文件路径
     */
    private String getLocalFileAllPath(String filePath) {
        // Every file lands directly in the library directory under its remote file name, so two
        // remote paths ending in the same name map to the same local file.
        return getLibFilePath() + getFileNameByPath(filePath);
    }

    /**
     * 获取特征库文件存放文件路径
     * 
     * @return
     */
    public String getLibFilePath() {
        // Asked of the service on each call; callers append file names directly to the result, so
        // it is used as a directory prefix.
        libraryFileService = BisUtil.getLibraryFileService();
        return libraryFileService.getLibFilePath();
    }

    /**
     * 根据路径获取文件名，取最后一个路径分隔符之后的部分
     *
     * @param filePath
     * @return
     */
    private String getFileNameByPath(String filePath) {
        /** 按路径获取文件名，包含\和 / 两种情况 */
        int index = filePath.lastIndexOf("\\");
        // Uses whichever separator comes last. Example: /lib/IPS/a.zip has its last slash at index
        // 8 and no backslash, giving a.zip; a name without separators comes back whole because
        // both indexes are -1.
        int indexOther = filePath.lastIndexOf("/");
        int realIndex = index > indexOther ? index : indexOther;
        String fileName = filePath.substring(realIndex + 1, filePath.length());
        return fileName;
    }

    /**
     * 按ftp参数将更新文件下载到本地，并回报每个文件的下载结果
     * 
     * @param updateModel
     *            更新信息类
     * @return
     */
    public boolean download(UpdateModel updateModel) {

        // Works only for models that checkDownload registered in ftpParaMap, looked up through the
        // model's equals and hashCode. The single FtpModel is pointed at each feature URL in turn;
        // every feature is attempted and reported to the server even after an earlier failure, and
        // the result is false if any failed.
        if (ftpParaMap == null || ftpParaMap.isEmpty()) {
            return false;
        }

        UpdateModel um = updateModel;
        FtpModel fm = ftpParaMap.get(updateModel);
        if (null == fm) {
            return false;
        }
        boolean downLoadResult = true;
        for (FeatureModel featureModel : um.getFeatureMap().values()) {
            long start = System.currentTimeMillis();
            String remoteFilePath = featureModel.getFeatureUrl();
            fm.setRemoteFilePath(remoteFilePath);
            String local = getLocalFileAllPath(remoteFilePath);
            FTP4JCommon ftp4JCommon = new FTP4JCommon();
            DownloadStatus es = null;
            String updateResult = "0";// 0-成功，1-校验失败，2-下载失败
            try {
                es = ftp4JCommon.download(fm, local);
            } catch (Exception e) {
                log.error("ftp4JCommon.download error:", e);
                updateResult = "2";
                downLoadResult = false;
            }
            // An exception has already set code 2; otherwise any status other than
            // Download_New_Success is reported as code 1.
            if ("0".equals(updateResult) && es != DownloadStatus.Download_New_Success) {
                log.error("ftp4JCommon.download fail");
                updateResult = "1";
                downLoadResult = false;
            }
            long end = System.currentTimeMillis();
            long timespan = (end - start) / 1000;// 秒
            // Truncated to whole seconds and raised to at least 1, so a 400 ms download reports 1.
            timespan = timespan == 0 ? 1 : timespan;
            String postStr = "&rptType=" + 0 + "&sdbActIndex="
                    + um.getSdbActIndex() + "&updateResult=" + updateResult
                    + "&packageSize="
                    + MathUtil.convertDoubleToString(featureModel.getFileSize())
                    + "&timespan=" + timespan;
            // 更新信息回报
            postResult(postStr, um.getLac());
        }
        return downLoadResult;
    }

    /**
     * Needs both ini names from sendRequest and returns false without writing when either is
     * missing; otherwise it passes the engine ini, rule library ini and offline ini paths to
     * DownloadSignature.writeNewIniFile and returns its result.
     */
    private boolean creatOfflineIniFile() {
        boolean isSuccess = false;
        if (AticUtil.isNull(ipsEngIniFileName) || AticUtil.isNull(ipsLibIniFileName)) {
            log.error("ini name is null. ipsEngIniFileName : " + ipsEngIniFileName
                    + "; ipsLibIniFileName : " + ipsLibIniFileName);
            return isSuccess;
        }

        // Example: rule library ini rules.ini gives rules_offline.ini, the name packSecIpsLib and
        // deleteIpsFile then use.
        ipsOfflineIniFileName = ipsLibIniFileName.substring(0, ipsLibIniFileName.lastIndexOf("."))
            + "_" + OFFLINE + ".ini";

        DownloadSignature downloadSignature = new DownloadSignature();
        isSuccess = downloadSignature.writeNewIniFile(libFilePath + ipsEngIniFileName,
                libFilePath + ipsLibIniFileName, libFilePath + ipsOfflineIniFileName);

        return isSuccess;
    }

    /**
     * Zips the rule library, the engine and the offline ini into the package named by
     * ipsOfflineFileName; any exception from PackUtil yields false.
     */
    private boolean packSecIpsLib() {
        boolean isSuccess = false;

        File sdbFile = new File(libFilePath + ipsLibFileName);
        File engineFile = new File(libFilePath + ipsEngFileName);
        File newIniFile = new File(libFilePath + ipsOfflineIniFileName);

        String zipFilePath = libFilePath + ipsOfflineFileName;
        
        File zipFile = new File(zipFilePath);

        Collection<File> resFileList = new ArrayList<File>();
        resFileList.add(sdbFile);
        resFileList.add(engineFile);
        resFileList.add(newIniFile);

        try {
            PackUtil.zipFiles(resFileList, zipFile);
            isSuccess = true;
        } catch (Exception e) {
            log.error("packSecIpsLib filed", e);
        }
        
        return isSuccess;
    }

    /**
     * 获取更新信息
     * 
     * @return key 为模块名称, value 为更新信息列表
     */
    public Map<String, List<UpdateModel>> getUpdateInfo() {
    	// getHttpMode always returns a model, so whether the run proceeds depends on the URL read
    	// from the service: a null URL returns null. The HTTP prefix constant is added only when
    	// the URL lacks it.
    	HttpModel hm = getHttpMode();
    	if(hm == null) return null;
        String ip = hm.getHttpUrl();
        String port = hm.getHttpPort();
        // 中心服务器地址
        String address = null;
        if (null != ip) {
            if (!ip.contains(ConfItemConstantEnum.HTTP.getName())) {
                address = ConfItemConstantEnum.HTTP.getName() + ip + ":"
                        + port + ConfItemConstantEnum.REQUESTROOT.getName();
            } else {
                address = ip + ":" + port
                        + ConfItemConstantEnum.REQUESTROOT.getName();
            }
            Map<String, List<UpdateModel>> updateMap = new HashMap<String, List<UpdateModel>>();
            List<UpdateModel> updateList = new ArrayList<UpdateModel>();
            List<UpdateModel> needUpdata = getUpdateModelList();
            // For each configured product, the loop requests a channel (type=0) to get jsessionid
            // and securityCode, sends the encrypted download request (type=1), stores the
            // resulting list under the mode name, then releases the channel. A failed channel for
            // any product returns null and discards results gathered so far; a blank download
            // action skips the product.
            for (UpdateModel item : needUpdata) {
                String modeName = item.getModeName();
                UpdateModel um = new UpdateModel();
                um.setEsn(item.getEsn());
                um.setLac(item.getLac());
                // 请求证书交换
                String createChannel = createChannel(item.getProductName(),
                        item.getProductVersion(), item.getEsn());
                String resultCreateChannel = doChannel(address + "?type=0",
                        createChannel);
                Map<String, String> pramMap = ParmUtil.getParmMap(resultCreateChannel);
                String resCode = pramMap.get("resCode");
                if (resCode != null && resCode.equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
                    String jsessionid = pramMap.get("jsessionid");
                    String securityCode = pramMap.get("securityCode");
                    // 释放证书交换
                    String releaseChannel = um.releaseChannel(jsessionid);
                    // 下载更新使用
                    String downloadAction = item.downloadAction(jsessionid);
                    try {
                        // 发送POST请求
                        if (downloadAction == null ||downloadAction.trim().isEmpty()) {
                            continue;
                        }

                        // The session id goes in the path after ;jsessionid=, and the body is
                        // encrypted with the security code from the channel reply.
                        updateList = sendRequest(address + ";jsessionid="
                                        + jsessionid + "?type=1", downloadAction, securityCode, modeName);
                        for (UpdateModel updateModel : updateList) {
                            if (updateModel.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {// sendRequest success
                            	log.info("sendRequest success");
                            } else if (updateModel.getMessageCode().equals(String.valueOf(401))) {
                                log.error(downloadAction+". security center noRegist,please regis! MessageCode："+updateModel.getMessageCode());
                            } else {
                            	log.error(downloadAction+". sendRequest error,MessageCode: " + updateModel.getMessageCode());
                            }
                        }
                        updateMap.put(modeName, updateList);
                    } catch (Exception e) {
                        log.error("connectServerfailed!", e);
                    }

                    // 如果发送请求异常，也应释放证书交换
                    String resultReleaseChannel = doChannel(address
                            + ";jsessionid=" + jsessionid + "?type=0",
                            releaseChannel);
                    pramMap = ParmUtil.getParmMap(resultReleaseChannel);
                } else {
                    log.error("send security request error！");
                    return null;
                }
            }
            return updateMap;
        } else {
            return null;
        }
    }

    /**
     * Mutates each successful model by removing features already stored with import type Update,
     * so later steps see only new files. A model left with no features is reported to the server
     * and maps to false; one with features left has its FtpModel stored in ftpParaMap and maps to
     * true. Models with a non-success code map to false.
     */
    public Map<UpdateModel, Boolean> checkDownload(List<UpdateModel> updateList) {
        Map<UpdateModel, Boolean> checkResult = new HashMap<UpdateModel, Boolean>();
        if (null == updateList || updateList.isEmpty()) {
            return checkResult;
        }

        ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
        boolean isActive = false;

        Iterator<UpdateModel> updateModel = updateList.iterator();
        while (updateModel.hasNext()) {
			UpdateModel um = updateModel.next();
			isActive = false;
			if (um.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
				Iterator<Map.Entry<String, FeatureModel>> it = um.getFeatureMap().entrySet().iterator();

				while (it.hasNext()) {
					// Only the total count of matching records is read from the query result.
					int libraryFileCount = libraryFileService.queryByPage(
							createCondition(um, it.next()), 0, 0).getiCount();

					if (libraryFileCount > 0) {
						// 已有此文件，不下载
						log.info("atic has the last lib file.");
						// Removing through the iterator keeps the iteration valid; removing from
						// the map directly inside this loop would, for the standard Java maps,
						// make the next it.next() throw ConcurrentModificationException.
						it.remove();
					}
				}
				if (um.getFeatureMap().isEmpty()) {
					// Sends the same report a successful download sends (updateResult 0), with
					// size and time 0, though nothing was fetched.
					String postStr = "&rptType=" + 0 + "&sdbActIndex="+ um.getSdbActIndex() + "&updateResult=" + "0"+ "&packageSize=" + "0" + "&timespan=" + 0;// 秒
					postResult(postStr, um.getLac());
					isActive = false;
					log.info("no lib file to down.");
				} else {
					log.info("has lib file to down, productName : " + um.getProductName());
					ftpParaMap.put(um, um.getFtpModel());
					isActive = true;
				}
			}
			checkResult.put(um, isActive);
		}
        
        return checkResult;
    }
    
    /**
     * The type is inferred from the product name alone: AntiDDoS means Lib_BOT, and every other
     * product is looked up as Lib_Location.
     */
    private Map<String, String> createCondition(UpdateModel um,
            Map.Entry<String, FeatureModel> entry) {
        String libName = getFileNameByPath(entry.getValue().getFeatureUrl());
        String libType = "";
        if (ANTI_DDOS.equals(um.getProductName())) {
            libType = "Lib_BOT";
        } else {
        	libType = "Lib_Location";
        }

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("libName", libName);
        queryMap.put("libType", libType);
        queryMap.put("importType", "Update");
        return queryMap;
    }

    /**
     * @param postStr
     * @param lac
     */
    private void postResult(String postStr, String lac) {
        // 3. 更新信息回报反馈
        // 证书交换
        if (postStr != null && !"".equals(postStr)) {
        	// Reports one result string in a channel session of its own, identified by the shared
        	// regist and the given lac. The address is built as in getUpdateInfo; the report is
        	// sent only when the channel reply carried a securityCode, while the release request
        	// goes out either way.
        	HttpModel hm = getHttpMode();
            String address = null;
            if(hm != null){
            	  String ip = hm.getHttpUrl();
            	  String port = hm.getHttpPort();
                  if (!ip.contains(ConfItemConstantEnum.HTTP.getName())) {
                      address = ConfItemConstantEnum.HTTP.getName() + ip + ":"
                              + port + ConfItemConstantEnum.REQUESTROOT.getName();
                  } else {
                      address = ip + ":" + port
                              + ConfItemConstantEnum.REQUESTROOT.getName();
                  }
            }
            UpdateModel um = new UpdateModel();
            if(AticUtil.isNull(regist)){
            	getRegist();
            }
            um.setEsn(regist);
            um.setLac(lac);
            // 请求证书交换
            String resultCreateChannel = doChannel(address + "?type=0",
                    um.createChannel());
            Map<String, String> pramMap = ParmUtil.getParmMap(resultCreateChannel);
            String jsessionid = pramMap.get("jsessionid");
            String securityCode = pramMap.get("securityCode");
            // 释放证书交换
            String releaseChannel = um.releaseChannel(jsessionid);

            String postResult = um.postResult(jsessionid);
            try {
                // 发送POST请求
            	if(securityCode!=null) {
            		doService(address + ";jsessionid=" + jsessionid + "?type=1",
                            postResult + postStr, securityCode);
            	}
            } catch (UnsupportedEncodingException e) {
                log.error("post  - post result failed.", e);
            }
            // 释放证书交换
            doChannel(address + ";jsessionid=" + jsessionid + "?type=0",
                    releaseChannel);
        }
    }
    
    /**
     * 发送POST请求
     * 
     * @param address
     *            http地址
     * @param param
     *            更新参数
     * @param securityCode
     *            安全验证码
     * @param modeName
     *            模块名称
     * @throws Exception
     *             异常
     */
    private List<UpdateModel> sendRequest(String address, String param, String securityCode, String modeName) throws Exception {
        // Non-IPS modes yield one model. IPS modes yield, in order, the engine, engine ini, rule
        // library and rule library ini, stopping after the engine or after the rule library when
        // that request fails, and set the IPS name fields and libFilePath along the way.
        String response = doService(address, param, securityCode);
        log.info("response is : " + response);
        List<UpdateModel> updateList = new ArrayList<UpdateModel>();
        if(!modeName.startsWith("IPS")) {
        	UpdateModel um = analyzeResponse(response, modeName);
            updateList.add(um);
        }else {
        	
            UpdateModel ipsEngFile = analyzeResponse(response, modeName);
            updateList.add(ipsEngFile);
            // When the engine request failed, the model has no features, so this becomes an empty
            // string.
            ipsEngFileName = getLibFileNameFromUpdateInfo(ipsEngFile);
            libFilePath = getLibFilePath();

            if(ipsEngFile.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))){
                // 引擎文件对应的ini信息
            	String iniEgnResponse = response.replace(".zip", ".ini");
                UpdateModel iniEgnFile = analyzeResponse(iniEgnResponse, "IPS_E20011000.ini");
                updateList.add(iniEgnFile);
                ipsEngIniFileName = getLibFileNameFromUpdateInfo(iniEgnFile);
            	// 根据引擎版本号请求对应的IPS规则库文件
            	String version = "";
            	 // The version sent as engVer is the key of the first entry in the engine feature
            	 // map, and stays empty if there is none.
            	 Map<String, FeatureModel> featureModelMap = ipsEngFile.getFeatureMap();
                 Set<Map.Entry<String, FeatureModel>> featureModelSet = featureModelMap.entrySet();
                 Iterator iterator = featureModelSet.iterator();
                 if (iterator.hasNext()) {
                     Map.Entry<String, FeatureModel> featureModelEntry = (Map.Entry<String, FeatureModel>) iterator.next();
                     version = featureModelEntry.getKey();
                 }
                 StringBuilder sb = new StringBuilder(param);
                 sb.append("&p2sType=").append("1");
                 sb.append("&engVer=").append(version);
                 sb.append("&engName=").append("IPS");
                String ipsResponse = doService(address, sb.toString(), securityCode);
                UpdateModel ipsFile = analyzeResponse(ipsResponse, "IPS_H20011000");
                updateList.add(ipsFile);
                ipsLibFileName = getLibFileNameFromUpdateInfo(ipsFile);
                if(ipsFile.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))){
                        // Example: rule library rules.zip gives offline package rules_offline.zip.
                        ipsOfflineFileName = ipsLibFileName.substring(0, ipsLibFileName.lastIndexOf("."))
                        + "_" + OFFLINE + ".zip";
                        // 规则库文件对应的ini信息
                        String iniResponse = ipsResponse.replace(".zip", ".ini");
                        UpdateModel iniFile = analyzeResponse(iniResponse, "IPS_H20011000.ini");
                        updateList.add(iniFile);
                        ipsLibIniFileName = getLibFileNameFromUpdateInfo(iniFile);
                }
            }
        }

        return updateList;
    }

    /**
     * @param response
     * @param modeName
     * @return
     */
    private UpdateModel analyzeResponse(String response, String modeName) throws Exception {
        // A successful parse is returned as is. Any other code yields a fresh model carrying only
        // that code and the given mode name, so its features are dropped and later steps find
        // nothing to download. A null or blank response becomes MessageCodeEnum.FAIL.
        if (response != null && response.trim().length() > 0) {
            UpdateModel um = UrlSwitchUpdate.getUpdateModel(response);
            log.info(um.getModeName() + "," + um.getMessageCode());
            if (um.getMessageCode().equals(String.valueOf(MessageCodeEnum11.SUCCESS.getType()))) {
                return um;
            }

            log.error("sendRequest no sucess,um.getMessageCode():"+um.getMessageCode());
            UpdateModel uu = new UpdateModel();
            uu.setMessageCode(um.getMessageCode());
            uu.setModeName(modeName);
            return uu;
        }

        // 获取不到数据，当作失败
        log.error("connect security center fail!");
        UpdateModel um = new UpdateModel();
        um.setMessageCode(String.valueOf(MessageCodeEnum.FAIL.getType()));
        um.setModeName(modeName);
        return um;
    }

    /**
     * @param url
     * @param data
     * @param securityCode
     * @throws UnsupportedEncodingException
     */
    private String doService(String url, String data, String securityCode) throws UnsupportedEncodingException {
        // The key comes from the session's security code, and the first 12 bytes of the reply are
        // skipped before AES decryption; returns null when encryption yields nothing or no reply
        // body arrives.
        byte[] securityCodeBytes = AESEncrypter.securityCodeToBytes(securityCode);
        byte[] encryptedBytes = EncryptionUtil.encryptAesCrc(data, securityCodeBytes);

        if (null == encryptedBytes || encryptedBytes.length == 0) {
            return null;
        }

        byte[] responseContentB = doPost(url, encryptedBytes);
        String result = null;
        if (responseContentB != null) {
            byte[] content = new byte[responseContentB.length - 12];
            System.arraycopy(responseContentB, 12, content, 0, responseContentB.length - 12);
            result = EncryptionUtil.decryptAesCrc(securityCodeBytes, content);
        }
        return result;
    }

    /**
     * 获取更新model列表
     * 
     * @return updateModelList 获取待更新model
     */
    private List<UpdateModel> getUpdateModelList() {
    	List<UpdateModel> updateModelList = new ArrayList<UpdateModel>();
    	updateModelList=getLibraryFileUpdateModelInfo();
        return updateModelList;
    }
    
    /**
     * 读取libraryFile.xml配置，获取需要的产品信息
     * @return
     */
    public List<UpdateModel> getLibraryFileUpdateModelInfo() {
    	// Each libraryFile element must carry type, productName, productVersion and modeName
    	// attributes. lac is regist plus _ plus the type, giving each library type its own lac on
    	// the shared device id; curVer holds the newest stored version for Lib_BOT and is empty
    	// otherwise.
    	Document document = openXML("/libraryFile.xml");
		List<Node> list = document
				.selectNodes("//libraryFiles/libraryFile");
		List<UpdateModel> umList = new ArrayList<UpdateModel>();
		for (Node node : list) {
			String type = node.selectSingleNode("@type").getText();
			String productName =  node.selectSingleNode("@productName").getText();
			String productVersion = node.selectSingleNode("@productVersion").getText();
			String modeName = node.selectSingleNode("@modeName").getText();
			UpdateModel um=new UpdateModel();
			um.setLibFileType(type);
			um.setModeName(modeName);
			um.setCurVer(findLibFileMaxVer(type));
	    	if(AticUtil.isNull(regist)){
	    		getRegist();
	    	}
	        um.setEsn(regist);
	        um.setLac(regist+"_"+type);
	        um.setProductName(productName);
	        um.setProductVersion(productVersion);
			umList.add(um);
		}
    	return umList;
	}
    
    /**
     * Example: stored name AM_H10010000_123.sdb splits on _ into AM, H10010000 and 123.sdb, and
     * dropping the last four characters gives 123; a name with fewer than two underscores would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String findLibFileMaxVer(String libFileType) {
    	String libFileMaxVer="";
    	libraryFileService = BisUtil.getLibraryFileService();
        LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile(libFileType);
        if (null != libFileForm && libFileType.equalsIgnoreCase("Lib_BOT")) {
	    		String maxVer = libFileForm.getLibName().split("_")[2];
	    		libFileMaxVer = maxVer.substring(0, maxVer.length() - 4);
        }
    	return libFileMaxVer;
	}
    
    /**
     * The leading slash makes the path resolve from the classpath root; read or parse errors are
     * logged and null is returned.
     */
    private Document openXML(String path) {
		Document document = null;
		try {
			SAXReader reader = new SAXReader();
			document = reader.read(SecDownLoadUtil.class
					.getResourceAsStream(path));
		} catch (Exception e) {
			log.error("openXML() Exception:" + e);
		}
		return document;
	}

    /**
     * 从本地数据库中查找botLibMaxVer
     * 
     * @return
     * @see
     */
    private String findBotMaxVer() {
        // Same parsing as findLibFileMaxVer, but always for Lib_BOT.
        String libFileMaxVer = "";
        libraryFileService = BisUtil.getLibraryFileService();
        LibraryFileForm libFileForm = libraryFileService.getMaxVerLibFile("Lib_BOT");            
        if (null != libFileForm) {
    		String maxVer = libFileForm.getLibName().split("_")[2];
    		libFileMaxVer = maxVer.substring(0, maxVer.length() - 4);
        }
            
        return libFileMaxVer;
    }

    /**
     * @param url
     * @param data
     * @return
     */
    private String doChannel(String url, String data) {
        // 加密
        byte[] encryptedBytes = EncryptionUtil.encryptPublic(data);

        // Channel messages use EncryptionUtil's public-key methods instead of the session key. The
        // first 12 bytes of the reply are skipped, and with no reply an empty array is decrypted;
        // the text is decoded with the platform default charset.
        if (null == encryptedBytes || encryptedBytes.length == 0) {
            return null;
        }

        byte[] responseContentB = doPost(url, encryptedBytes);
        // 解密
        byte[] content = new byte[0];
        if (responseContentB != null) {
            content = new byte[responseContentB.length - 12];
            System.arraycopy(responseContentB, 12, content, 0, responseContentB.length - 12);
        }
        byte[] decryptContentB = EncryptionUtil.decryptPublic(content);

        if (null == decryptContentB || decryptContentB.length == 0) {
            return null;
        }

        String result = new String(decryptContentB);
        return result;
    }

    /**
     * @param url
     * @param data
     * @return
     */
    private byte[] doPost(String url, byte[] data) {
        // Reads only an HTTP 200 with a positive Content-Length, copying the body in chunks sized
        // by NumberEnum.ONE_ZERO_TWO_FOUR into an array of the declared length. Any other status,
        // an unknown length or an exception gives null. Timeouts come from DRFAULT_DELAY, and the
        // retry handler has retrying of sent requests turned off.
        InputStream in = null;
        byte[] responseContentB = null;
        HttpClient client = new HttpClient();
        PostMethod method = new PostMethod(url);
        if (null != data) {
            ByteArrayRequestEntity entity = new ByteArrayRequestEntity(data);
            method.setRequestEntity(entity);
        }
        try {
            int status = 0;
            client.getHttpConnectionManager().getParams().setConnectionTimeout(ConfItemConstantEnum.DRFAULT_DELAY.getType());
            client.getHttpConnectionManager().getParams().setSoTimeout(ConfItemConstantEnum.DRFAULT_DELAY.getType());
            method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(NumberEnum.ZERO.getType(), false));
            status = client.executeMethod(method);
            if (status == 200) {
                int responseContentLen = (int) method.getResponseContentLength();
                if (responseContentLen > 0) {
                    responseContentB = new byte[responseContentLen];
                    in = method.getResponseBodyAsStream();
                    byte[] buffer = new byte[NumberEnum.ONE_ZERO_TWO_FOUR.getType()];
                    int readLength = 0;
                    int destPos = 0;
                    while ((readLength = in.read(buffer)) != -1) {
                        System.arraycopy(buffer, 0, responseContentB, destPos, readLength);
                        destPos = destPos + readLength;
                    }
                }
            }

        } catch (Exception e) {
            log.error(" when execute HTTP Post request " + url + " error: " + e);
        } finally {
            // Releasing in finally returns the connection to the connection manager on every path,
            // including errors.
            method.releaseConnection();
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error(e);
                }
            }
        }
        return responseContentB;
    }

    /**
     * @param productName
     * @param productVersion
     * @param ESN
     * @return
     */
    private String createChannel(String productName, String productVersion, String ESN) {
        // devIndex is the first four characters of the ESN, so an ESN shorter than four characters
        // throws StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder();
        sb.append("version=1.1&reqType=getSecurityCode");
        sb.append("&prdName=").append(productName);
        sb.append("&prdVer=").append(productVersion);
        sb.append("&devIndex=").append(ESN.substring(0, 4));
        return sb.toString();
    }

    /**
     * Reads URL and port from the service on every call and never returns null, though either
     * field may itself be null.
     */
    private HttpModel getHttpMode(){
    	HttpModel hm=new HttpModel();

    	libraryFileService = BisUtil.getLibraryFileService();
		String httpUrl = libraryFileService.getSecDownHttpUrl();
		String httpPort = libraryFileService.getSecDownHttpPort();

		hm.setHttpUrl(httpUrl);
		hm.setHttpPort(httpPort);
		
		return hm;
    }
}
