/*
 * Stand-in for the vendor's JNI crypto library behind com.obnenor.ObneNor (outside code).
 *
 * Built twice from this file by build.sh: with SCP_PRIVATE as vcgscpjavainterface.so (the
 * private-key calls, used by the update-server stand-in) and with SCP_PUBLIC as
 * libscpjavainterface.so (the public-key and AES-CRC calls, used by the client). The keys are the
 * RSA key pair in PEM files beside the libraries: scp_private.pem and scp_public.pem (key type 0,
 * the only one). Public encrypt / private decrypt and private encrypt / public decrypt are RSA with
 * PKCS#1 v1.5 padding, block by block. AES-CRC is AES-128-CBC with a random IV sent first, over
 * the data followed by its CRC-32 (big-endian), PKCS#7 padded; decrypting checks the CRC.
 * Every call returns 0 on success and writes the output length into the Integer argument.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>
#include <libgen.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include <openssl/evp.h>
#include <openssl/pem.h>
#include <openssl/rand.h>
#include <openssl/rsa.h>

#define SCP_OK 0
#define SCP_ERR_PARAM 1
#define SCP_ERR_KEY 2
#define SCP_ERR_CRYPTO 3
#define SCP_ERR_SPACE 4
#define SCP_ERR_CRC 5

#define AES_KEY_LEN 16
#define AES_BLOCK 16
#define CRC_LEN 4
#define PKCS1_OVERHEAD 11

/* Writes a length into the java.lang.Integer the caller passed. */
static void set_length(JNIEnv *env, jobject length, jint value) {
    jclass integer = (*env)->GetObjectClass(env, length);
    jfieldID field = (*env)->GetFieldID(env, integer, "value", "I");
    (*env)->SetIntField(env, length, field, value);
}

/* Copies the result into the Java output array, if it has room, and reports its length. */
static int give_back(JNIEnv *env, jbyteArray out, jobject outLen, const unsigned char *data, int len) {
    if (len > (*env)->GetArrayLength(env, out)) {
        return SCP_ERR_SPACE;
    }
    (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) data);
    set_length(env, outLen, len);
    return SCP_OK;
}

/* Reads a key file that lies in the folder of this library. */
static EVP_PKEY *load_key(int isPrivate) {
    Dl_info info;
    char path[PATH_MAX];
    char folder[PATH_MAX];
    if (0 == dladdr((void *) load_key, &info) || NULL == info.dli_fname) {
        return NULL;
    }
    snprintf(folder, sizeof(folder), "%s", info.dli_fname);
    snprintf(path, sizeof(path), "%s/%s", dirname(folder), isPrivate ? "scp_private.pem" : "scp_public.pem");
    FILE *file = fopen(path, "r");
    if (NULL == file) {
        return NULL;
    }
    EVP_PKEY *key = isPrivate ? PEM_read_PrivateKey(file, NULL, NULL, NULL) : PEM_read_PUBKEY(file, NULL, NULL, NULL);
    fclose(file);
    return key;
}

/* The operations of the key pair. */
enum rsa_op { RSA_PUB_ENCRYPT, RSA_PRIV_DECRYPT, RSA_PRIV_ENCRYPT, RSA_PUB_DECRYPT };

/* One block of an RSA operation; returns the output length or -1. */
static int rsa_block(EVP_PKEY *key, enum rsa_op op, const unsigned char *in, size_t inLen, unsigned char *out) {
    size_t outLen = (size_t) EVP_PKEY_get_size(key);
    int ok = 0;
    EVP_PKEY_CTX *ctx = EVP_PKEY_CTX_new(key, NULL);
    if (NULL == ctx) {
        return -1;
    }
    switch (op) {
    case RSA_PUB_ENCRYPT:
        ok = EVP_PKEY_encrypt_init(ctx) > 0 && EVP_PKEY_CTX_set_rsa_padding(ctx, RSA_PKCS1_PADDING) > 0
                && EVP_PKEY_encrypt(ctx, out, &outLen, in, inLen) > 0;
        break;
    case RSA_PRIV_DECRYPT:
        ok = EVP_PKEY_decrypt_init(ctx) > 0 && EVP_PKEY_CTX_set_rsa_padding(ctx, RSA_PKCS1_PADDING) > 0
                && EVP_PKEY_decrypt(ctx, out, &outLen, in, inLen) > 0;
        break;
    case RSA_PRIV_ENCRYPT:
        ok = EVP_PKEY_sign_init(ctx) > 0 && EVP_PKEY_CTX_set_rsa_padding(ctx, RSA_PKCS1_PADDING) > 0
                && EVP_PKEY_sign(ctx, out, &outLen, in, inLen) > 0;
        break;
    case RSA_PUB_DECRYPT:
        ok = EVP_PKEY_verify_recover_init(ctx) > 0 && EVP_PKEY_CTX_set_rsa_padding(ctx, RSA_PKCS1_PADDING) > 0
                && EVP_PKEY_verify_recover(ctx, out, &outLen, in, inLen) > 0;
        break;
    }
    EVP_PKEY_CTX_free(ctx);
    return ok ? (int) outLen : -1;
}

/* An RSA operation over the whole input, block by block. */
static jint rsa_call(JNIEnv *env, enum rsa_op op, jbyteArray out, jobject outLen, jbyteArray in, jint inLen,
        jint keyType) {
    int isPrivate = RSA_PRIV_DECRYPT == op || RSA_PRIV_ENCRYPT == op;
    int encrypting = RSA_PUB_ENCRYPT == op || RSA_PRIV_ENCRYPT == op;
    if (0 != keyType || NULL == in || inLen < 0 || inLen > (*env)->GetArrayLength(env, in)) {
        return SCP_ERR_PARAM;
    }
    EVP_PKEY *key = load_key(isPrivate);
    if (NULL == key) {
        return SCP_ERR_KEY;
    }
    int keySize = EVP_PKEY_get_size(key);
    int inBlock = encrypting ? keySize - PKCS1_OVERHEAD : keySize;
    int blocks = (inLen + inBlock - 1) / inBlock;
    jint rc = SCP_OK;
    if (!encrypting && 0 != inLen % keySize) {
        rc = SCP_ERR_PARAM;
    }
    unsigned char *input = malloc(inLen > 0 ? inLen : 1);
    unsigned char *output = malloc((size_t) (blocks > 0 ? blocks : 1) * keySize);
    int total = 0;
    (*env)->GetByteArrayRegion(env, in, 0, inLen, (jbyte *) input);
    for (int i = 0; SCP_OK == rc && i < blocks; i++) {
        int len = inLen - i * inBlock < inBlock ? inLen - i * inBlock : inBlock;
        int done = rsa_block(key, op, input + i * inBlock, (size_t) len, output + total);
        if (done < 0) {
            rc = SCP_ERR_CRYPTO;
        } else {
            total += done;
        }
    }
    if (SCP_OK == rc) {
        rc = give_back(env, out, outLen, output, total);
    }
    free(input);
    free(output);
    EVP_PKEY_free(key);
    return rc;
}

#ifdef SCP_PRIVATE

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIPrivateDecrypt(JNIEnv *env, jobject self, jbyteArray out,
        jobject outLen, jbyteArray in, jint inLen, jint keyType) {
    return rsa_call(env, RSA_PRIV_DECRYPT, out, outLen, in, inLen, keyType);
}

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIPrivateEncrypt(JNIEnv *env, jobject self, jbyteArray out,
        jobject outLen, jbyteArray in, jint inLen, jint keyType) {
    return rsa_call(env, RSA_PRIV_ENCRYPT, out, outLen, in, inLen, keyType);
}

#endif

#ifdef SCP_PUBLIC

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIPublicEncrypt(JNIEnv *env, jobject self, jbyteArray out,
        jobject outLen, jbyteArray in, jint inLen, jint keyType) {
    return rsa_call(env, RSA_PUB_ENCRYPT, out, outLen, in, inLen, keyType);
}

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIPublicDecrypt(JNIEnv *env, jobject self, jbyteArray out,
        jobject outLen, jbyteArray in, jint inLen, jint keyType) {
    return rsa_call(env, RSA_PUB_DECRYPT, out, outLen, in, inLen, keyType);
}

/* CRC-32 (IEEE 802.3, reflected, as zlib computes it). */
static unsigned long crc32_of(const unsigned char *data, size_t len) {
    unsigned long crc = 0xFFFFFFFFUL;
    for (size_t i = 0; i < len; i++) {
        crc ^= data[i];
        for (int bit = 0; bit < 8; bit++) {
            crc = (crc >> 1) ^ (0xEDB88320UL & (0 - (crc & 1UL)));
        }
    }
    return crc ^ 0xFFFFFFFFUL;
}

/* AES-128-CBC over data; returns the output length or -1. */
static int aes_cbc(int encrypt, const unsigned char *key, const unsigned char *iv, const unsigned char *in, int inLen,
        unsigned char *out) {
    int len = 0;
    int last = 0;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int ok = NULL != ctx && EVP_CipherInit_ex(ctx, EVP_aes_128_cbc(), NULL, key, iv, encrypt) > 0
            && EVP_CipherUpdate(ctx, out, &len, in, inLen) > 0 && EVP_CipherFinal_ex(ctx, out + len, &last) > 0;
    EVP_CIPHER_CTX_free(ctx);
    return ok ? len + last : -1;
}

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIAesCrcEncrypt(JNIEnv *env, jobject self, jbyteArray keyData,
        jint keyLen, jbyteArray out, jobject outLen, jbyteArray in, jint inLen) {
    if (AES_KEY_LEN != keyLen || inLen < 0 || inLen > (*env)->GetArrayLength(env, in)) {
        return SCP_ERR_PARAM;
    }
    unsigned char key[AES_KEY_LEN];
    unsigned char *plain = malloc((size_t) inLen + CRC_LEN);
    unsigned char *cipher = malloc((size_t) inLen + CRC_LEN + 2 * AES_BLOCK);
    (*env)->GetByteArrayRegion(env, keyData, 0, AES_KEY_LEN, (jbyte *) key);
    (*env)->GetByteArrayRegion(env, in, 0, inLen, (jbyte *) plain);
    unsigned long crc = crc32_of(plain, (size_t) inLen);
    for (int i = 0; i < CRC_LEN; i++) {
        plain[inLen + i] = (unsigned char) (crc >> (8 * (CRC_LEN - 1 - i)));
    }
    jint rc = SCP_ERR_CRYPTO;
    if (RAND_bytes(cipher, AES_BLOCK) > 0) {
        int len = aes_cbc(1, key, cipher, plain, inLen + CRC_LEN, cipher + AES_BLOCK);
        if (len >= 0) {
            rc = give_back(env, out, outLen, cipher, AES_BLOCK + len);
        }
    }
    free(plain);
    free(cipher);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_obnenor_ObneNor_SCPAPIAesCrcDecrypt(JNIEnv *env, jobject self, jbyteArray keyData,
        jint keyLen, jbyteArray out, jobject outLen, jbyteArray in, jint inLen) {
    if (AES_KEY_LEN != keyLen || inLen < 2 * AES_BLOCK || 0 != inLen % AES_BLOCK
            || inLen > (*env)->GetArrayLength(env, in)) {
        return SCP_ERR_PARAM;
    }
    unsigned char key[AES_KEY_LEN];
    unsigned char *cipher = malloc((size_t) inLen);
    unsigned char *plain = malloc((size_t) inLen);
    (*env)->GetByteArrayRegion(env, keyData, 0, AES_KEY_LEN, (jbyte *) key);
    (*env)->GetByteArrayRegion(env, in, 0, inLen, (jbyte *) cipher);
    jint rc = SCP_ERR_CRYPTO;
    int len = aes_cbc(0, key, cipher, cipher + AES_BLOCK, inLen - AES_BLOCK, plain);
    if (len >= CRC_LEN) {
        unsigned long crc = 0;
        for (int i = 0; i < CRC_LEN; i++) {
            crc = (crc << 8) | plain[len - CRC_LEN + i];
        }
        rc = crc == crc32_of(plain, (size_t) (len - CRC_LEN)) ? give_back(env, out, outLen, plain, len - CRC_LEN)
                : SCP_ERR_CRC;
    }
    free(cipher);
    free(plain);
    return rc;
}

#endif
