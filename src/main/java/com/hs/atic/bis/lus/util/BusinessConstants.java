/*
 * Shared constants: download server kinds and their codes, status ints, feature-enable values,
 * validation regexes and separators, plus a localized option list that is built when the class
 * loads.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.util.LocaleUtil;

/**
 * 常量集合、标签集合。
 * 
 */
public class BusinessConstants
{
    public final static String DOWNLOAD_SERVER_FTP = "FTP";
    public final static String DOWNLOAD_SERVER_HTTP = "HTTP";
    public static final String DOWNLOAD_SERVER_TCP = "TCP";
    public static final String DOWNLOAD_SERVER_HTTPS = "HTTPS";
    public final static String DOWNLOAD_HTTP_TYPE = "2";
    public final static String DOWNLOAD_FTP_TYPE = "1";
    public final static String DOWNLOAD_HTTPS_TYPE = "3";
    public final static String DOWNLOAD_NO_TYPE = "0";
    public final static int SUCCESS_INT = 1;
    public final static int FAILED_INT = 0;
    public final static String QUERY_ALL = "-1"; //查询全部
    public final static String FEATURE_ALL_ENABLE = "0";
    public final static String FEATURE_PART_ENABLE = "1";
    public final static String FEATURE_NONE_ENABLE = "2";
    public final static String FIELD_ERRORS = "fieldErrors";
    public final static String FILE_UPLOAD_ERROR = "fileUploadError";
    public final static String REG_PRODUCT_NAME = "^[\\w&\\-\\(\\) ]+$";// 产品编号
    public final static String REG_PRODUCT_OTHERS = "^[\\w-]+$";// 通用产品编号
    public final static String REG_PRODUCT_ITEM = "^[\\w|-]+$";// 产品控制项编号
    /**
     * Up to 16 letters or digits, then an underscore, a letter with eight digits, an underscore
     * and ten digits, then an optional second underscore with ten digits.
     */
    public final static String REG_SIGNATUR_FILE_NAME = "^[a-zA-Z0-9]{1,16}_[a-zA-Z][\\d]{8}_[\\d]{10}(_[\\d]{10})?$";// 病毒库文件正则表达式
    /**
     * The (?i) flag lets the two hex digits after the eight digits be upper or lower case; an
     * optional second block of the same form follows an underscore.
     */
    public final static String REG_NEW_SIGN_VER = "^(?i)[\\d]{8}[a-f\\d]{2}(_[\\d]{8}[a-f\\d]{2})?$";//病毒库版本大小写不限制
    public final static String REG_OLD_SIGN_VER = "^[\\d]{1,3}\\.[\\d]{1,3}(\\.[\\d]{1,3}\\.[\\d]{1,3})?$";//病毒库旧版本
    public final static String REG_TWO_SIGN_VER = "^(?i)[\\w]{1,64}?$";// 病毒库新版本匹配版本
    /**
     * Must start with an ASCII letter, followed by at least one character other than | \ , < > / &
     * ; " '; each negative lookahead rejects any character above 0xFF.
     */
    public final static String REG_GENERAL_FORMAT_NAME = "^[a-zA-Z](?![^\\x00-\\xFF])([^\\|\\\\\\,\\<\\>\\/\\&\\;\\\"\\'](?![^\\x00-\\xFF]))+$"; //通用名称
    public final static String SEPARATRIX_COMMA = ",";
    public final static String SEPARATRIX_SEMICOLON = ";";
    /**
     * Escaped for regex use such as String.split; SEPARATRIX_DOT below is the plain literal dot.
     */
    public final static String SEPARATRIX_FULLSTOP = "\\.";
    public final static String SEPARATRIX_DOT = ".";
    public final static StringBuffer EQUIPMENT_STATUS = new StringBuffer("");//窗体功能标签选项值
	/**
	 * Builds [['0','…'],['1','…'],['2','…'],['-1','…']], a list of value/label pairs for the
	 * feature-state options; the labels are fetched from LocaleUtil only once, when the class is
	 * loaded.
	 */
	static
	{
		EQUIPMENT_STATUS.append("[['").append(FEATURE_ALL_ENABLE).append("','").append(LocaleUtil.INSTANCE.getText("equipment.lable.all.enable")).append("']");
		EQUIPMENT_STATUS.append(",['").append(FEATURE_PART_ENABLE).append("','").append(LocaleUtil.INSTANCE.getText("equipment.lable.part.enable")).append("']");
		EQUIPMENT_STATUS.append(",['").append(FEATURE_NONE_ENABLE).append("','").append(LocaleUtil.INSTANCE.getText("equipment.lable.all.disable")).append("']");
		EQUIPMENT_STATUS.append(",['").append(QUERY_ALL).append("','").append(LocaleUtil.INSTANCE.getText("common.selected.all")).append("']]");
	}
}
