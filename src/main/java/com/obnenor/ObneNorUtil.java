/*
 * Wraps each ObneNor native call by allocating an output buffer and passing in the input and its
 * length. On a zero status it returns a new array holding the first reported-length bytes of that
 * buffer. A non-zero status yields an empty array and leaves the status in ret. The private and
 * public methods use a fixed buffer, and the AES methods size theirs from the input. The first
 * instance created loads the native libraries through ObneNor's static block.
 */
package com.obnenor;

public class ObneNorUtil {
	private ObneNor obneNor = new ObneNor();
	/**
	 * Overwritten by every call, so it holds only the status of the most recent one, and no method
	 * here returns it.
	 */
	private int ret;
	/**
	 * Fixed output capacity for the four private and public operations, whatever the input size.
	 */
	private static final int RAS_MAX_LEN = 2048;
	/**
	 * Extra room added only on the two AES encrypt paths.
	 */
	private static final int AES_MIN_LEN = 64;

	public byte[] SCPAPIPrivateDecrypt(byte[] needDecryptBytes,
			int certifKeyType) {
		// Output longer than 2048 bytes has no room in this buffer.
		byte[] decryptedBytes = new byte[RAS_MAX_LEN];
		byte[] decryptedBytesReturn = null;
		// Starts at 0, and the value read after the call becomes both the returned array length
		// and the copy length.
		Integer decryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIPrivateDecrypt(decryptedBytes,
				decryptedBytesLen, needDecryptBytes, needDecryptBytes.length,
				certifKeyType);
		if (ret == 0) {
			decryptedBytesReturn = new byte[decryptedBytesLen];
			System.arraycopy(decryptedBytes, 0, decryptedBytesReturn, 0,
					decryptedBytesLen);
			return decryptedBytesReturn;
		}
		// Failure returns an empty array, not null, and ret keeps the status code.
		return new byte[0];
	}

	public byte[] SCPAPIPrivateEncrypt(byte[] needEncryptBytes,
			int certifKeyType) {
		byte[] encryptedBytes = new byte[RAS_MAX_LEN];
		byte[] encryptedBytesReturn = null;
		Integer encryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIPrivateEncrypt(encryptedBytes,
				encryptedBytesLen, needEncryptBytes, needEncryptBytes.length,
				certifKeyType);
		if (ret == 0) {
			encryptedBytesReturn = new byte[encryptedBytesLen];
			System.arraycopy(encryptedBytes, 0, encryptedBytesReturn, 0,
					encryptedBytesLen);
			return encryptedBytesReturn;
		}
		return new byte[0];
	}

	public byte[] SCPAPIPublicDecrypt(byte[] needDecryptBytes,
			int certifKeyType) {
		byte[] decryptedBytes = new byte[RAS_MAX_LEN];
		byte[] decryptedBytesReturn = null;
		Integer decryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIPublicDecrypt(decryptedBytes,
				decryptedBytesLen, needDecryptBytes, needDecryptBytes.length,
				certifKeyType);
		if (ret == 0) {
			decryptedBytesReturn = new byte[decryptedBytesLen];
			System.arraycopy(decryptedBytes, 0, decryptedBytesReturn, 0,
					decryptedBytesLen);
			return decryptedBytesReturn;
		}
		return new byte[0];
	}

	public byte[] SCPAPIPublicEncrypt(byte[] needEncryptBytes,
			int certifKeyType) {
		byte[] encryptedBytes = new byte[RAS_MAX_LEN];
		byte[] encryptedBytesReturn = null;
		Integer encryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIPublicEncrypt(encryptedBytes,
				encryptedBytesLen, needEncryptBytes, needEncryptBytes.length,
				certifKeyType);
		if (ret == 0) {
			encryptedBytesReturn = new byte[encryptedBytesLen];
			System.arraycopy(encryptedBytes, 0, encryptedBytesReturn, 0,
					encryptedBytesLen);
			return encryptedBytesReturn;
		}
		return new byte[0];
	}

	/**
	 * A null key or input throws NullPointerException when its length is read, before the native
	 * call runs.
	 */
	public byte[] SCPAPIAesEncrypt(byte[] keyData, byte[] needEncryptBytes) {
		// Capacity is 64 plus twice the input length, so a 10-byte input gets 64 + 20 = 84 bytes.
		int AES_MIN_LEN1 = AES_MIN_LEN + needEncryptBytes.length * 2;
		byte[] encryptedBytes = new byte[AES_MIN_LEN1];
		byte[] encryptedBytesReturn = null;
		Integer encryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIAesEncrypt(keyData, keyData.length,
				encryptedBytes, encryptedBytesLen, needEncryptBytes,
				needEncryptBytes.length);
		if (ret == 0) {
			encryptedBytesReturn = new byte[encryptedBytesLen];
			System.arraycopy(encryptedBytes, 0, encryptedBytesReturn, 0,
					encryptedBytesLen);
			return encryptedBytesReturn;
		}
		return new byte[0];
	}

	public byte[] SCPAPIAesDecrypt(byte[] keyData, byte[] needDecryptBytes) {
		// Decryption capacity is twice the input length with no 64-byte addition. A 32-byte input
		// gets 64 bytes, and an empty input gets a zero-length buffer.
		int AES_MIN_LEN1 = needDecryptBytes.length * 2;
		byte[] decryptedBytes = new byte[AES_MIN_LEN1];
		byte[] decryptedBytesReturn = null;
		Integer decryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIAesDecrypt(keyData, keyData.length,
				decryptedBytes, decryptedBytesLen, needDecryptBytes,
				needDecryptBytes.length);
		if (ret == 0) {
			decryptedBytesReturn = new byte[decryptedBytesLen];
			System.arraycopy(decryptedBytes, 0, decryptedBytesReturn, 0,
					decryptedBytesLen);
			return decryptedBytesReturn;
		}
		return new byte[0];
	}

	/**
	 * Same sizing and copy steps as SCPAPIAesEncrypt, but this calls the CRC variant of the native
	 * routine.
	 */
	public byte[] SCPAPIAesCrcEncrypt(byte[] keyData, byte[] needEncryptBytes) {
		int AES_MIN_LEN1 = AES_MIN_LEN + needEncryptBytes.length * 2;
		byte[] encryptedBytes = new byte[AES_MIN_LEN1];
		byte[] encryptedBytesReturn = null;
		Integer encryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIAesCrcEncrypt(keyData, keyData.length,
				encryptedBytes, encryptedBytesLen, needEncryptBytes,
				needEncryptBytes.length);
		if (ret == 0) {
			encryptedBytesReturn = new byte[encryptedBytesLen];
			System.arraycopy(encryptedBytes, 0, encryptedBytesReturn, 0,
					encryptedBytesLen);
			return encryptedBytesReturn;
		}
		return new byte[0];
	}

	/**
	 * Sized like SCPAPIAesDecrypt, at twice the input length.
	 */
	public byte[] SCPAPIAesCrcDecrypt(byte[] keyData, byte[] needDecryptBytes) {
		int AES_MIN_LEN1 = needDecryptBytes.length * 2;
		byte[] decryptedBytes = new byte[AES_MIN_LEN1];
		byte[] decryptedBytesReturn = null;
		Integer decryptedBytesLen = new Integer(0);
		ret = obneNor.SCPAPIAesCrcDecrypt(keyData, keyData.length,
				decryptedBytes, decryptedBytesLen, needDecryptBytes,
				needDecryptBytes.length);
		// Only a zero status produces output, and any other value falls through to the empty
		// array.
		if (ret == 0) {
			decryptedBytesReturn = new byte[decryptedBytesLen];
			System.arraycopy(decryptedBytes, 0, decryptedBytesReturn, 0,
					decryptedBytesLen);
			return decryptedBytesReturn;
		}
		return new byte[0];
	}
}
