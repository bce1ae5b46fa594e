/*
 * Stand-in for the platform's string encryptor (outside code): reversible AES encryption of
 * stored secrets with an application key kept here.
 */
package com.hs.lego.core.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts stored strings (passwords). The text form is Base64 of a random 16-byte
 * IV followed by the AES/CBC cipher text.
 */
public final class StringEncryptor {
    private static final StringEncryptor INSTANCE = new StringEncryptor();

    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    private static final String APPLICATION_KEY = "lego.core.sdk.StringEncryptor.applicationKey";

    private static final int IV_LENGTH = 16;

    private final SecretKeySpec key;

    private final SecureRandom random = new SecureRandom();

    private StringEncryptor() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(APPLICATION_KEY.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("the encryption key can not be made", e);
        }
    }

    public static StringEncryptor getInstanse() {
        return INSTANCE;
    }

    /**
     * Encrypts the text; null gives null.
     */
    public String encrypt(String plainText) {
        if (null == plainText) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.getEncoder().encodeToString(result);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * Decrypts a text made by encrypt; null gives null. Throws IllegalArgumentException when the
     * text was not made by encrypt.
     */
    public String decrypt(String encryptedText) {
        if (null == encryptedText) {
            return null;
        }
        try {
            byte[] data = Base64.getDecoder().decode(encryptedText);
            if (data.length <= IV_LENGTH) {
                throw new IllegalArgumentException("not an encrypted text");
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an encrypted text", e);
        }
    }
}
