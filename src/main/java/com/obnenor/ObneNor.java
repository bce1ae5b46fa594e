/*
 * Declares native encrypt and decrypt entry points, plus a cleanup call, and loads the libraries
 * behind them once, when the class initializes. Each method writes into an output array supplied
 * by the caller and returns a status code. ObneNorUtil wraps these methods with buffers and
 * copying.
 */
package com.obnenor;

import java.io.File;
import java.io.IOException;

/**
 * JNI bindings loaded by the static block below. ObneNorUtil treats a zero return as
 * success.
 */
public class ObneNor {
	/**
	 * The Integer argument carries the output length, and the wrapper reads it back afterwards to
	 * size its copy of the output array.
	 */
	public native int SCPAPIPrivateDecrypt(byte[] decryptedBytes,
			Integer decryptedBytesLen, byte[] needDecryptBytes,
			int needDecryptBytesLen, int certifKeyType);

	public native int SCPAPIPrivateEncrypt(byte[] encryptedBytes,
			Integer encryptedBytesLen, byte[] needEncryptBytes,
			int needEncryptBytesLen, int certifKeyType);

	public native int SCPAPIPublicEncrypt(byte[] encryptedBytes,
			Integer encryptedBytesLen, byte[] needEncryptBytes,
			int needEncryptBytesLen, int certifKeyType);

	public native int SCPAPIPublicDecrypt(byte[] decryptedBytes,
			Integer decryptedBytesLen, byte[] needDecryptBytes,
			int needDecryptBytesLen, int certifKeyType);

	public native int SCPAPIAesEncrypt(byte[] keyData,
			int keyDataLen, byte[] encryptedBytes,
			Integer encryptedBytesLen, byte[] needEncryptBytes,
			int needEncryptBytesLen);

	public native int SCPAPIAesDecrypt(byte[] keyData,
			int keyDataLen, byte[] decryptedBytes,
			Integer decryptedBytesLen, byte[] needDecryptBytes,
			int needDecryptBytesLen);

	public native int SCPAPIAesCrcEncrypt(byte[] keyData,
			int keyDataLen, byte[] encryptedBytes,
			Integer encryptedBytesLen, byte[] needEncryptBytes,
			int needEncryptBytesLen);

	public native int SCPAPIAesCrcDecrypt(byte[] keyData,
			int keyDataLen, byte[] decryptedBytes,
			Integer decryptedBytesLen, byte[] needDecryptBytes,
			int needDecryptBytesLen);

	public native void SCPAPICleanup(byte[] keyData);

	static {
		String dllPublicName = null;
		String dllPrivateName = null;
		// The os.name value picks the library suffix: SunOS, AIX and Linux get .so, HP-UX gets
		// .sl, and any other name gets .dll.
		String osName = System.getProperty("os.name");
		String certifKeyType = System.getProperty("certifkey.type", "");
		if (osName.equals("SunOS") || osName.equals("AIX") || osName.equals("Linux")) {
			dllPrivateName = "vcgscpjavainterface.so";
			dllPublicName = "libscpjavainterface.so";
		} else if (osName.equals("HP-UX")) {
			dllPrivateName = "vcgscpjavainterface.sl";
			dllPublicName = "libscpjavainterface.sl";
		} else {
			dllPrivateName = "vcgscpjavainterface.dll";
			dllPublicName = "libscpjavainterface.dll";
		}

		// Libraries are looked up under com.obnenor.home, or under the canonical working directory
		// when that property is unset.
		String dllHome = System.getProperty("com.obnenor.home");
		if (dllHome == null) {
			try {
				dllHome = new File(".").getCanonicalPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String sep = System.getProperty("file.separator");
		String helperPath = dllHome + sep;
		try {
			// certifkey.type selects what is loaded: private_dll, public_dll, or
			// private_public_dll for both. The empty default or any other value loads nothing.
			if (certifKeyType.equals("private_dll")) {
				System.load(helperPath + dllPrivateName);
			} else if (certifKeyType.equals("public_dll")) {
				System.load(helperPath + dllPublicName);
			} else if (certifKeyType.equals("private_public_dll")) {
				System.load(helperPath + dllPrivateName);
				System.load(helperPath + dllPublicName);
			}
		} catch (UnsatisfiedLinkError ule) {
			// The error is only printed, so the class still initializes, and a later call to a
			// native method whose library is absent throws UnsatisfiedLinkError.
			ule.printStackTrace();
		}
	}
}
