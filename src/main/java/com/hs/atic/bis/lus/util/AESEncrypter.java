package com.hs.atic.bis.lus.util;

import com.sun.crypto.provider.SunJCE;

import java.security.Key;
import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

/**
 * Description:AES 加密
 */
public final class AESEncrypter {

	// Static variable

	/** CBC方式向量 16个字节 */
	private static final byte[] DEFAULTIVBYTE = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	/** 字节长度为16 */
	private static final int SIXTEEN = 16;

	// Static variable
	/** 算法/模式/补码方式 */
	private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

	/** 安全锁对象 */
	private static Lock lock = new ReentrantLock();

	/** 存储HMAP集合 */
	private static Map<String, AESEncrypter> map = Collections.synchronizedMap(new HashMap<String, AESEncrypter>());

	/** 加密的Cipher */
	private Cipher encryptCipher = null;

	/** 解码的Cipher */
	private Cipher decryptCipher = null;

	/** 字节数组错误校验的常数值127 */
	private static final int REMOVE_SYMBOL_PLACEMENT = 127;

	/** 2进制常量值 */
	private static final int BINARY = 2;

	/** 16进制常数值 */
	private static final int HEXADECIMAL = 16;

	/** 字节数组错误检验常数128用来检验类型 */
	private static final int SYMBOL_PLACEMENT = 128;

	/** 安全码转换时的步长 */
	private static final int STEP = 2;

	/** 密钥KEY的长度 */
	private static final int BYTE_ARRAY_LENGTH = 16;

	/**
	 * 主方法
	 * 
	 * @param args
	 *            命令行参数
	 * @throws Exception
	 *             异常
	 */
	public static void main(String[] args) throws Exception {

	}

	/**
	 * 安全码转字节数组
	 * 
	 * @param securityCode
	 *            密码
	 * @return 字节数组
	 */
	public static byte[] securityCodeToBytes(String securityCode) {
		String[] strs = new String[BYTE_ARRAY_LENGTH];
		int i = 0;
		int j = 0;
		while (i < securityCode.length()) {
			strs[j] = securityCode.substring(i, i + STEP);
			i += STEP;
			j++;
		}
		byte[] byteTmp1 = new byte[BYTE_ARRAY_LENGTH];
		for (int k = 0; k < strs.length; k++) {
			int decimal;
			decimal = Integer.valueOf(strs[k], HEXADECIMAL);
			int tag = decimal & SYMBOL_PLACEMENT;
			if (tag == 0) {
				byteTmp1[k] = Byte.parseByte(String.valueOf(decimal));
			} else {
				String binaryStr = Integer.toBinaryString((~decimal) & REMOVE_SYMBOL_PLACEMENT);
				int temp = Integer.valueOf(binaryStr, BINARY);
				temp = -(temp + 1);
				byteTmp1[k] = Byte.parseByte(String.valueOf(temp));
			}
		}
		return byteTmp1;
	}

	/**
	 * 对称加密
	 * 
	 * @param key
	 *            密钥
	 * @throws Exception
	 *             异常
	 */
	private AESEncrypter(byte[] key) throws Exception {

		// add a Security Provider
		Security.addProvider(new SunJCE());

		// begin init base cipher use
		// 1.generate a key from a byteArray source;
		// 2.generate a IvParameterSpec from a byteArrauy source;
		// 3.generate a Cipher use method getInstance;

		Key keyReal = getKey(key);
		IvParameterSpec iv = new IvParameterSpec(DEFAULTIVBYTE);
		// 1.get Cipher Base the object castKey
		this.encryptCipher = Cipher.getInstance(ALGORITHM);
		this.encryptCipher.init(Cipher.ENCRYPT_MODE, keyReal, iv);

		// 2.get Cipher Base the Real Key
		this.decryptCipher = Cipher.getInstance(ALGORITHM);
		this.decryptCipher.init(Cipher.DECRYPT_MODE, keyReal, iv);

	}

	/**
	 * 提供者方法
	 * 
	 * @param strKey
	 *            密钥字串
	 * @return AESEncrypter
	 * @throws Exception
	 *             异常
	 */
	public static AESEncrypter getInstance(String strKey) throws Exception {
		if (map == null) {
			map = new HashMap<String, AESEncrypter>();
		}
		AESEncrypter encrypter = map.get(strKey);
		if (encrypter == null) {
			lock.lock();
			try {
				encrypter = map.get(strKey);
				if (encrypter == null) {
					encrypter = new AESEncrypter(strKey.getBytes());
					map.put(strKey, encrypter);
				}
			} finally {
				lock.unlock();
			}
		}
		return encrypter;
	}

	/**
	 * 提供者方法
	 * 
	 * @param key
	 *            密钥字节数组
	 * @return AESEncrypter
	 * @throws Exception
	 *             异常
	 */
	public static AESEncrypter getInstance(byte[] key) throws Exception {
		if (map == null) {
			map = new HashMap<String, AESEncrypter>();
		}
		AESEncrypter encrypter = map.get(Arrays.toString(key));
		if (encrypter == null) {
			lock.lock();
			try {
				encrypter = map.get(Arrays.toString(key));
				if (encrypter == null) {
					encrypter = new AESEncrypter(key);
					map.put(Arrays.toString(key), encrypter);
				}
			} finally {
				lock.unlock();
			}
		}
		return encrypter;
	}

	/**
	 * 提供者方法
	 * 
	 * @param key
	 *            密钥数组
	 * @param mapKey
	 *            键值
	 * @return AESEncrypter
	 * @throws Exception
	 *             异常
	 */
	public static AESEncrypter getInstance(byte[] key, String mapKey) throws Exception {
		if (map == null) {
			map = new HashMap<String, AESEncrypter>();
		}
		AESEncrypter encrypter = map.get(mapKey);
		if (encrypter == null) {
			lock.lock();
			try {
				encrypter = map.get(mapKey);
				if (encrypter == null) {
					encrypter = new AESEncrypter(key);
					map.put(mapKey, encrypter);
				}
			} finally {
				lock.unlock();
			}
		}
		return encrypter;
	}

	/**
	 * 生成Key
	 * 
	 * @param arrBTmp
	 *            密钥的字节数组
	 * @return Key
	 * @throws Exception
	 *             异常
	 */
	private Key getKey(byte[] arrBTmp) throws Exception {
		byte[] arrB = new byte[SIXTEEN];
		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
			arrB[i] = arrBTmp[i];
		}
		Key key = new SecretKeySpec(arrB, "AES");

		return key;
	}

	/**
	 * 生成字符串
	 * 
	 * @param dataByte
	 *            数据字节数组
	 * @return 字符串
	 */
	private String byteToString(byte[] dataByte) {
		Base64.Encoder encoder = Base64.getEncoder();
		return encoder.encodeToString(dataByte).replace("\r\n", "");
	}

	/**
	 * 生成字节数组
	 * 
	 * @param str
	 *            字符串
	 * @return 字节数组
	 * @throws Exception
	 *             异常
	 */
	private byte[] stringToByte(String str) throws Exception {
		Base64.Decoder decoder = Base64.getMimeDecoder();
		return decoder.decode(str);
	}

	/**
	 * ENCODE方法
	 *
	 * @param arrB
	 *            DATA
	 * @return 密码
	 * @throws Exception
	 * 
	 */
	public synchronized byte[] encrypt(byte[] arrB) throws Exception {
		return encryptCipher.doFinal(arrB);
	}

	/**
	 * ENCODE方法
	 *
	 * @param strIn
	 *            数据字符串
	 * @return 字符串
	 * @throws Exception
	 *             异常
	 */
	public synchronized String encrypt(String strIn) throws Exception {
		return byteToString(encrypt(strIn.getBytes()));
	}

	/**
	 * decode byte[] method
	 *
	 * @param arrB
	 *            解密后的字节数组 DATA
	 * @return 解密后的字节数组 字节数组
	 * @throws Exception
	 *             异常
	 */
	public synchronized byte[] decrypt(byte[] arrB) throws Exception {
		return decryptCipher.doFinal(arrB);
	}

	/**
	 * DECODE方法
	 * 
	 * @param strIn
	 *            解密后的字符串数据
	 * @return 解密后的字符串
	 * @throws Exception
	 *             异常
	 */
	public String decrypt(String strIn) throws Exception {
		return new String(decrypt(stringToByte(strIn)));
	}

}
