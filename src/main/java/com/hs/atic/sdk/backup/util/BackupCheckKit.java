package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.lego.core.sdk.log.CodeLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks of backup files: their fingerprint (SHA-256 of the whole file, in hex) and the comparison
 * of MO information before a restore.
 */
public final class BackupCheckKit {

    /** the file and the other configuration have the same MOs */
    public static final int MO_SAME = 0;

    /** the other configuration has MOs created after the file was made; a restore drops them */
    public static final int MO_NEWER_IN_SYSTEM = 1;

    /** the MOs differ in another way */
    public static final int MO_DIFFERENT = 2;

    /** MO information is missing on one side */
    public static final int MO_UNKNOWN = -1;

    private static CodeLog logger;

    private BackupCheckKit() {
        super();
    }

    public static void setLogger(CodeLog codeLog) {
        logger = codeLog;
    }

    /**
     * @param path the file
     * @return SHA-256 of the file in lower-case hex
     * @throws ConfigBackupException if the file cannot be read
     */
    public static String fileFingerprintGenerator(String path) throws ConfigBackupException {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            in = new BufferedInputStream(new FileInputStream(path));
            byte[] buffer = new byte[8192];
            int count;
            while (-1 != (count = in.read(buffer))) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {path}, e);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(571663, new String[] {path}, e);
        } finally {
            close(in);
        }
    }

    /**
     * Writes the given name, version, backup time and MO information into the header of a backup
     * file and fingerprints the result. Two files holding the same dump then have the same
     * fingerprint exactly when they were given the same information.
     *
     * @param path the backup file, changed in place
     * @param fileName name to write
     * @param version version to write
     * @param backupTime backup time to write (ms)
     * @param moInfo MO information to write
     * @return the file with its new information, fingerprint and size
     * @throws ConfigBackupException if the file cannot be read or written
     */
    public static BackupFile fileFingerprintGeneratorWithInfo(String path, String fileName, String version,
            Long backupTime, BackupMoInfo moInfo) throws ConfigBackupException {
        File file = new File(path);
        File temp = new File(path + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            long skip = SystemCmdTool.headerLength(file);
            in = new BufferedInputStream(new FileInputStream(file));
            out = new BufferedOutputStream(new FileOutputStream(temp));
            out.write(SystemCmdTool.buildHeader(fileName, backupTime, version, moInfo,
                    BackupConfigUtil.createBaseConfig(BackupConfigUtil.loadSettings()).getCharSet()));
            long skipped = 0;
            while (skipped < skip) {
                long step = in.skip(skip - skipped);
                if (step <= 0) {
                    break;
                }
                skipped += step;
            }
            byte[] buffer = new byte[8192];
            int count;
            while (-1 != (count = in.read(buffer))) {
                out.write(buffer, 0, count);
            }
            close(in);
            in = null;
            out.close();
            out = null;
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {path}, e);
        } finally {
            close(in);
            close(out);
            if (temp.exists() && !temp.delete()) {
                log("delete " + temp + " failed");
            }
        }
        BackupFile backupFile = new BackupFile();
        backupFile.setFilePath(path);
        backupFile.setFileName(fileName);
        backupFile.setVersion(version);
        backupFile.setBackupTime(backupTime);
        backupFile.setBackupMoInfo(moInfo);
        backupFile.setSize(file.length());
        backupFile.setFingerprint(fileFingerprintGenerator(path));
        return backupFile;
    }

    /**
     * Compares the MOs of a backup file with those of another configuration.
     *
     * @param fileMoInfo MOs in the backup file
     * @param otherMoInfo MOs of the other configuration
     * @return {@link #MO_SAME}, {@link #MO_NEWER_IN_SYSTEM}, {@link #MO_DIFFERENT} or
     *         {@link #MO_UNKNOWN}
     */
    public static int checkMOForRestore(BackupMoInfo fileMoInfo, BackupMoInfo otherMoInfo) {
        if (null == fileMoInfo || null == otherMoInfo) {
            return MO_UNKNOWN;
        }
        if (fileMoInfo.getMaxMOId() == otherMoInfo.getMaxMOId()
                && fileMoInfo.getMoCount() == otherMoInfo.getMoCount()) {
            return MO_SAME;
        }
        if (otherMoInfo.getMaxMOId() > fileMoInfo.getMaxMOId()) {
            return MO_NEWER_IN_SYSTEM;
        }
        return MO_DIFFERENT;
    }

    /**
     * The MO check passes when the comparison with the running system gives what it gave for the
     * MOs the user confirmed, i.e. the MOs did not change in a way that matters since then.
     *
     * @param moResult comparison of the file with the running system
     * @param checkedResult comparison of the file with the MOs the user confirmed
     * @return true
     * @throws ConfigBackupException (571662) if the two differ
     */
    public static boolean isMoCheckSuccess(int moResult, int checkedResult) throws ConfigBackupException {
        if (moResult != checkedResult) {
            throw new ConfigBackupException(571662,
                    new String[] {String.valueOf(checkedResult), String.valueOf(moResult)});
        }
        return true;
    }

    private static void close(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                log("close failed: " + e.getMessage());
            }
        }
    }

    private static void log(String message) {
        if (null != logger) {
            logger.warn(message);
        }
    }
}
