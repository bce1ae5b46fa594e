/*
 * Static wrappers around one shared ObneNorUtil instance for public-key, private-key and AesCrc
 * encryption and decryption. The instance is created once in the static initializer, after the
 * library home directory and key type are set as system properties. Every method therefore depends
 * on that initialization having succeeded.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.obnenor.ObneNorUtil;

import java.io.UnsupportedEncodingException;
import com.hs.atic.util.AticConstants;

public final class EncryptionUtil {
	private EncryptionUtil() {

	}

	private static final CodeLog log = FELogFactory.getInstance("vsm_atic_ui_lib_location",
			AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

	private static ObneNorUtil obneNorUtil = null;

	static {
	    // The DLL path comes from the library file service, with %20 turned back into spaces. Both
	    // properties are set before ObneNorUtil is constructed, so they are already in place when
	    // it is created. Any exception thrown here fails class initialization, and every use of
	    // the class then fails.
	    ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
	    String dllPath = libraryFileService.getDllFilePath().replaceAll("%20", " ");
	    log.info("com.obnenor.home:" + dllPath);
	    System.setProperty("com.obnenor.home", dllPath);
	    System.setProperty("certifkey.type", "private_public_dll");
	    obneNorUtil = new ObneNorUtil();
	}

	public static String getKeyType() {
		String keyType = "0";
		return keyType;
	}

	public static byte[] decryptPublic(byte[] encryptedBytes) {
		byte[] decryptedBytesNew = obneNorUtil.SCPAPIPublicDecrypt(encryptedBytes, 0);
		return decryptedBytesNew;
	}
	/**
	 * 加密方法
	 * @param strIn
	 * @return 加密内容
	 */
	public static byte[] encryptPublic(String strIn) {
		// Strings are encoded with the platform default charset here and in encrypt, while the
		// AesCrc methods use UTF-8, so decryption must use the matching charset.
		byte[] needEncryptBytes = strIn.getBytes();
		byte[] encryptedBytesNew = obneNorUtil.SCPAPIPublicEncrypt(needEncryptBytes, 0);
		return encryptedBytesNew;
	}
	/**
	 * 解密方法
	 * @param encryptedBytes
	 * @return 解析内容
	 */
	public static byte[] decrypt(byte[] encryptedBytes) {
	    byte[] decryptedBytesNew = obneNorUtil.SCPAPIPrivateDecrypt(encryptedBytes, 0);
		return decryptedBytesNew;
	}
	/**
	 * 加密方法
	 * @param strIn 待加密内容字符串
	 * @return 加密内容
	 */
	public static byte[] encrypt(String strIn) {
	    byte[] needEncryptBytes = strIn.getBytes();
	    byte[] encryptedBytesNew=obneNorUtil.SCPAPIPrivateEncrypt(needEncryptBytes, 0);
		return encryptedBytesNew;
	}
	/**
	 * aesCrc解密方法
	 * @param keyBytes
	 * @param expresslyBytes
	 * @return 解析内容
	 * @throws UnsupportedEncodingException
	 */
	public static String decryptAesCrc(byte[] keyBytes, byte[] expresslyBytes)
			throws UnsupportedEncodingException {
		byte[] ciphertextBytesNew = obneNorUtil.SCPAPIAesCrcDecrypt(keyBytes,
				expresslyBytes);
		// A null or empty result is reported as null rather than as an empty string; encryptAesCrc
		// does the same.
		if ((ciphertextBytesNew == null) || (ciphertextBytesNew.length == 0)) {
			return null;
		}
		return new String(ciphertextBytesNew, "UTF-8");
	}
	/**
	 * aesCrc加密方法
	 * @param ciphertextData
	 * @param keyBytes
	 * @return 加密内容
	 * @throws UnsupportedEncodingException
	 */
	public static byte[] encryptAesCrc(String ciphertextData, byte[] keyBytes)
			throws UnsupportedEncodingException {
	    byte[] ciphertextBytes = ciphertextData.getBytes("UTF-8");
	    byte[] expresslyBytesNew = obneNorUtil.SCPAPIAesCrcEncrypt(keyBytes,
	            ciphertextBytes);
	    if ((expresslyBytesNew == null) || (expresslyBytesNew.length == 0)) {
	        return null;
	    }
	    return expresslyBytesNew;
	}

}
