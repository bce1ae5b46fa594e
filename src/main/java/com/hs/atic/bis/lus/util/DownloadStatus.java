package com.hs.atic.bis.lus.util;

/**
 * 文件下载结果。
 */
public enum DownloadStatus {
    /** 远程文件不存在 */
    Remote_File_Noexist,
    /** 下载成功 */
    Download_New_Success,
    /** 下载失败 */
    Download_New_Failed
}
