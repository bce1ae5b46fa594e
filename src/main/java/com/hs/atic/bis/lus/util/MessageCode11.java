/*
 * Integer result codes grouped as success, parameter, business, encryption and server errors, plus
 * a text lookup that delegates to LocaleUtil. The values are plain constants; nothing here maps a
 * code to a message key.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.util.LocaleUtil;

public final class MessageCode11 {

	public static final int SUCCESS = 200;

	// 服务异常
	/** 参数为NULL */
	public static final int PARAM_NULL = 400;

	// 业务异常
	/** 无license(原license不存在) */
	public static final int NO_LICENSE = 401;

	/** 设备被禁用 */
	public static final int EQUIPMENT_DISABLED = 403;

	/** license过期(原license与新产品不对应) */
	public static final int LICENSE_EXPIRED = 410;

	// 业务异常
	/** client请求的版本在服务端不存在 */
	public static final int INVALID_VERSION = 416;

	/** 无产品控制项 */
	public static final int NO_PRD_CTRLITEM = 417;
	public static final int NO_PRODUCT = 418;

	/** 没有可用的服务器 */
	public static final int NO_USABLE_SERVER = 419;

	/** client请求的病毒库已是最新版本 */
	public static final int NO_UPDATE = 420;

	/** session（递增序列）无效 */
	public static final int INVALID_SESSION = 421;

	/** RENEWOVERSION */
	public static final int NOT_SUPPORT10 = 422;

	/** securitycode无效 */
	public static final int NO_SECURITY_CODE = 423;

	/** engine为空 */
	public static final int NO_ENGINE = 424;

	/** signauturecategory为空 */
	public static final int NO_SIGNATURE_CATEGORY = 425;

	/** equipment为空 */
	public static final int NO_EQUIPMENT = 426;

	/** countrycode为空 */
	public static final int NO_COUNTRY = 427;

	// 加解密业务异常
	/** 渠道类型无效 */
	public static final int INVALID_CHANNEL_TYPE = 451;

	/** 加解密数据为空 */
	public static final int DATA_NULL = 452;

	/** 解密出错 */
	public static final int DECODE_FAIL = 453;

	/** IPC&TS请求类型无效 */
	public static final int INVALID_REQUEST_TYPE = 454;

	// 服务器错误
	/** 服务异常 */
	public static final int SERVICE_ERROR = 500;

	/** 未知错误 */
	public static final int UNKNOWN_ERROR = 501;

	/** KDN返回值取校验签名出错 */
	public static final int SERVICE_SIGNATURE_WARN = 503;

	/** 产品名称被停用 */
	public static final int EXPIRED = 505;

	/** 服务忙 */
	public static final int SERVICE_BUSY = 513;

	/**
	 * The private constructor leaves only the static members usable.
	 */
	private MessageCode11() {
    }
	/**
	 * Looks up the given message key through LocaleUtil.INSTANCE. It takes a key, not one of the
	 * codes above, so the caller decides which key belongs to which code.
	 */
	public static String getText(String key) {
	    return LocaleUtil.INSTANCE.getText(key);
	}

}
