/*
 * Downloads one remote file over FTP into a local path with Apache Commons Net and reports a
 * DownloadStatus. download takes the host from getHost, connects, checks the greeting reply, logs
 * in, switches to passive binary mode and streams the file. A failed transfer deletes the local
 * file and is reported as either a missing file or a failure, while connect and login errors are
 * thrown. The client is logged out and disconnected whenever it is still connected.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.model.FtpModel;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import com.hs.atic.util.AticConstants;

/**
 * 通过FTP从下载通道获取特征库文件。
 */
public class FTP4JCommon {

    private static final CodeLog log = FELogFactory.getInstance("vsm_atic_ui_lib_location", AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

    private static final String FTP_PREFIX = "ftp://";

    /**
     * 按FTP参数（地址、端口、用户名、密码、远程文件路径）下载文件到本地。
     *
     * @param fm FTP参数，remoteFilePath为要下载的远程文件
     * @param localFileAllPath 本地文件全路径，已存在时被覆盖
     * @return 下载结果
     * @throws Exception 连接或登录FTP服务器失败
     */
    public DownloadStatus download(FtpModel fm, String localFileAllPath) throws Exception {
        String host = getHost(fm.getFtpUrl());
        String remoteFilePath = fm.getRemoteFilePath();
        int timeout = ConfItemConstantEnum.DRFAULT_DELAY.getType();

        FTPClient ftpClient = new FTPClient();
        ftpClient.setControlEncoding("UTF-8");
        ftpClient.setConnectTimeout(timeout);
        ftpClient.setDefaultTimeout(timeout);
        ftpClient.setDataTimeout(Duration.ofMillis(timeout));
        try {
            // A null or blank port uses the default FTP port, and a non-numeric port throws
            // NumberFormatException.
            if (null == fm.getFtpPort() || fm.getFtpPort().trim().isEmpty()) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, Integer.parseInt(fm.getFtpPort().trim()));
            }
            // connect does not fail on a refusing greeting, so its reply code is checked here.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                throw new IOException("ftp server refused connection: " + ftpClient.getReplyString());
            }
            if (!ftpClient.login(fm.getFtpUserName(), fm.getFtpPassword())) {
                throw new IOException("ftp login failed: " + ftpClient.getReplyString());
            }
            ftpClient.enterLocalPassiveMode();
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

            File localFile = new File(localFileAllPath);
            boolean isDownload;
            // The stream is closed before the result is checked, so the file is no longer held
            // open when it is deleted.
            try (OutputStream out = new FileOutputStream(localFile)) {
                isDownload = ftpClient.retrieveFile(remoteFilePath, out);
            }
            if (isDownload) {
                log.info("ftp download success: " + remoteFilePath);
                return DownloadStatus.Download_New_Success;
            }

            localFile.delete();
            log.error("ftp download failed: " + remoteFilePath + ", reply: " + ftpClient.getReplyString());
            // Only the file-unavailable reply counts as a missing remote file.
            if (ftpClient.getReplyCode() == FTPReply.FILE_UNAVAILABLE) {
                return DownloadStatus.Remote_File_Noexist;
            }
            return DownloadStatus.Download_New_Failed;
        } finally {
            // Each call catches its own error, so a failed logout still disconnects, and neither
            // call hides the result.
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.logout();
                } catch (IOException e) {
                    log.warn("ftp logout failed: " + e.getMessage());
                }
                try {
                    ftpClient.disconnect();
                } catch (IOException e) {
                    log.warn("ftp disconnect failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 取FTP地址中的主机部分，地址可以是"host"或"ftp://host/..."。
     */
    private String getHost(String ftpUrl) {
        String host = ftpUrl.trim();
        if (host.toLowerCase().startsWith(FTP_PREFIX)) {
            host = host.substring(FTP_PREFIX.length());
        }
        int index = host.indexOf('/');
        if (index >= 0) {
            host = host.substring(0, index);
        }
        return host;
    }
}
