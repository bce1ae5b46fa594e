package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupInfo;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.lego.core.sdk.log.CodeLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * System commands and files of the backup: service control commands and their state, running a
 * command, and the header of backup files.
 * <p>
 * A backup file starts with header lines "{@value #HEADER_PREFIX}key=value" (fileName, backupTime,
 * version, maxMOId, moCount), which the mysql client reads as comments, followed by the dump.
 * <p>
 * Service commands come from the settings service.stop.cmd, service.start.cmd and
 * service.query.cmd, where {0} stands for the service name. By default they are "sc stop|start|
 * query {0}" on Windows and "systemctl stop|start|is-active {0}" elsewhere.
 */
public final class SystemCmdTool {

    /** start of every header line of a backup file */
    static final String HEADER_PREFIX = "-- ATIC_BACKUP ";

    private static final String STATE_RUNNING = "RUNNING";

    private static final String STATE_STOPPED = "STOPPED";

    private static final String STATE_START_PENDING = "START_PENDING";

    private static final String STATE_STOP_PENDING = "STOP_PENDING";

    private static CodeLog logger;

    private SystemCmdTool() {
        super();
    }

    public static void setLogger(CodeLog codeLog) {
        logger = codeLog;
    }

    /**
     * @param serviceName service to stop
     * @return the command line that stops it
     */
    public static String getStopServiceCmd(String serviceName) {
        return serviceCommand("service.stop.cmd", "sc stop {0}", "systemctl stop {0}", serviceName);
    }

    /**
     * @param serviceName service to start
     * @return the command line that starts it
     */
    public static String getStartServiceCmd(String serviceName) {
        return serviceCommand("service.start.cmd", "sc start {0}", "systemctl start {0}", serviceName);
    }

    /**
     * Waits until a service that is stopping (pendingState STOP_PENDING) is stopped, or one that is
     * starting (START_PENDING) runs, asking its state once a second.
     *
     * @param serviceName the service
     * @param pendingState STOP_PENDING or START_PENDING
     * @param timeoutSeconds longest wait
     * @return true once the service reached the state, false when the time ran out
     * @throws InterruptedException if the wait is interrupted
     */
    public static boolean queryServiceState(String serviceName, String pendingState, int timeoutSeconds)
            throws InterruptedException {
        String target = STATE_STOP_PENDING.equals(pendingState) ? STATE_STOPPED : STATE_RUNNING;
        String queryCmd = serviceCommand("service.query.cmd", "sc query {0}", "systemctl is-active {0}",
                serviceName);
        long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        while (true) {
            String state = parseServiceState(runCommand(splitCommand(queryCmd), null, null, null));
            info("service " + serviceName + " state: " + state + ", waiting for " + target);
            if (target.equals(state)) {
                return true;
            }
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            Thread.sleep(1000L);
        }
    }

    /**
     * Reads the header of a backup file.
     *
     * @param file the backup file
     * @param charSet character set of the header
     * @param strict whether a file without a complete header is an error; if false such a file
     *        gives a BackupInfo without file information
     * @return what the header says
     * @throws ConfigBackupException if the file cannot be read, or (strict) has no complete header
     */
    public static BackupInfo readFileBackupInfo(File file, String charSet, boolean strict)
            throws ConfigBackupException {
        Map<String, String> header = new HashMap<String, String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), toCharset(charSet)));
            String line;
            while (null != (line = reader.readLine()) && line.startsWith(HEADER_PREFIX)) {
                String pair = line.substring(HEADER_PREFIX.length());
                int index = pair.indexOf('=');
                if (index > 0) {
                    header.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {file.getPath()}, e);
        } finally {
            close(reader);
        }
        BackupInfo backupInfo = new BackupInfo();
        try {
            BackupMoInfo moInfo = new BackupMoInfo();
            moInfo.setMaxMOId(Integer.parseInt(header.get("maxMOId")));
            moInfo.setMoCount(Integer.parseInt(header.get("moCount")));
            BackupFile fileInfo = new BackupFile();
            fileInfo.setFilePath(file.getPath());
            fileInfo.setFileName(header.get("fileName"));
            fileInfo.setBackupTime(Long.valueOf(header.get("backupTime")));
            fileInfo.setVersion(header.get("version"));
            fileInfo.setSize(file.length());
            fileInfo.setBackupMoInfo(moInfo);
            if (null == fileInfo.getFileName()) {
                throw new NumberFormatException("no fileName");
            }
            backupInfo.setFileinfoObj(fileInfo);
        } catch (NumberFormatException e) {
            if (strict) {
                throw new ConfigBackupException(571663, new String[] {file.getPath()}, e);
            }
        }
        return backupInfo;
    }

    /**
     * Deletes a file; a file that does not exist is no error.
     *
     * @param path the file
     * @throws ConfigBackupException if the file exists and cannot be deleted
     */
    public static void deleteFile(String path) throws ConfigBackupException {
        if (null == path) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            throw new ConfigBackupException(571663, new String[] {path});
        }
    }

    /**
     * The header lines of a backup file holding the given information.
     */
    static byte[] buildHeader(String fileName, Long backupTime, String version, BackupMoInfo moInfo,
            String charSet) {
        StringBuilder header = new StringBuilder();
        header.append(HEADER_PREFIX).append("fileName=").append(fileName).append('\n');
        header.append(HEADER_PREFIX).append("backupTime=").append(backupTime).append('\n');
        header.append(HEADER_PREFIX).append("version=").append(version).append('\n');
        header.append(HEADER_PREFIX).append("maxMOId=").append(null == moInfo ? 0 : moInfo.getMaxMOId())
                .append('\n');
        header.append(HEADER_PREFIX).append("moCount=").append(null == moInfo ? 0 : moInfo.getMoCount())
                .append('\n');
        return header.toString().getBytes(toCharset(charSet));
    }

    /**
     * The number of bytes the header lines take at the start of a file.
     */
    static long headerLength(File file) throws IOException {
        byte[] prefix = HEADER_PREFIX.getBytes(Charset.forName("US-ASCII"));
        long length = 0;
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            while (true) {
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                int b;
                while (-1 != (b = in.read())) {
                    line.write(b);
                    if ('\n' == b) {
                        break;
                    }
                }
                byte[] bytes = line.toByteArray();
                if (bytes.length < prefix.length
                        || !Arrays.equals(Arrays.copyOf(bytes, prefix.length), prefix)) {
                    return length;
                }
                length += bytes.length;
            }
        } finally {
            in.close();
        }
    }

    /**
     * Runs a command without a shell. Standard error goes to a temporary file, so a command that
     * writes much to both streams cannot block.
     *
     * @param cmd program and arguments
     * @param env extra environment variables, or null
     * @param input file fed to standard input, or null for none
     * @param output file receiving standard output, or null to keep it as the display message
     * @return success (exit code 0), output and error text; a command that cannot be started
     *         fails with the reason as error text
     */
    static CmdResult runCommand(List<String> cmd, Map<String, String> env, File input, File output) {
        CmdResult result = new CmdResult();
        result.setCmd(String.join(" ", cmd));
        File errorFile = null;
        try {
            errorFile = File.createTempFile("atic-cmd", ".err");
            ProcessBuilder builder = new ProcessBuilder(cmd);
            if (null != env) {
                builder.environment().putAll(env);
            }
            builder.redirectError(errorFile);
            if (null != input) {
                builder.redirectInput(input);
            }
            if (null != output) {
                builder.redirectOutput(output);
            }
            Process process = builder.start();
            if (null == input) {
                process.getOutputStream().close();
            }
            String display = "";
            if (null == output) {
                display = new String(readAll(process.getInputStream()), Charset.defaultCharset()).trim();
            }
            int exitCode = process.waitFor();
            String error = new String(Files.readAllBytes(errorFile.toPath()), Charset.defaultCharset()).trim();
            result.setDisplayMessage(display);
            result.setSuccess(0 == exitCode);
            if (0 != exitCode) {
                result.setErrorMessage(error.isEmpty() ? "exit code " + exitCode : error);
            } else if (!error.isEmpty()) {
                info("command " + cmd.get(0) + " warned: " + error);
            }
        } catch (IOException e) {
            result.setSuccess(false);
            result.setErrorMessage(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            result.setSuccess(false);
            result.setErrorMessage("interrupted");
        } finally {
            if (null != errorFile && !errorFile.delete()) {
                info("delete " + errorFile + " failed");
            }
        }
        return result;
    }

    /**
     * Splits a command line at white space, as Runtime.exec(String) does.
     */
    static List<String> splitCommand(String commandLine) {
        List<String> cmd = new ArrayList<String>();
        for (String part : commandLine.trim().split("\\s+")) {
            if (!part.isEmpty()) {
                cmd.add(part);
            }
        }
        return cmd;
    }

    static Charset toCharset(String charSet) {
        return null == charSet ? Charset.forName("UTF-8") : Charset.forName(charSet);
    }

    private static String serviceCommand(String key, String windowsDefault, String otherDefault,
            String serviceName) {
        boolean windows = System.getProperty("os.name", "").startsWith("Windows");
        String template = windows ? windowsDefault : otherDefault;
        try {
            Properties settings = BackupConfigUtil.loadSettings();
            template = BackupConfigUtil.setting(settings, key, template);
        } catch (ConfigBackupException e) {
            info("read " + key + " failed, using " + template + ": " + e.getMessage());
        }
        return template.replace("{0}", serviceName);
    }

    /**
     * Reads a service state from the output of "sc query" (STATE : 4 RUNNING) or "systemctl
     * is-active" (active, activating, deactivating, inactive, failed).
     */
    private static String parseServiceState(CmdResult result) {
        String output = null == result.getDisplayMessage() ? "" : result.getDisplayMessage();
        String upper = output.toUpperCase();
        for (String state : new String[] {STATE_STOP_PENDING, STATE_START_PENDING, STATE_RUNNING,
            STATE_STOPPED}) {
            if (upper.contains(state)) {
                return state;
            }
        }
        String word = upper.trim().split("\\s+")[0];
        if ("ACTIVE".equals(word) || "RELOADING".equals(word)) {
            return STATE_RUNNING;
        }
        if ("ACTIVATING".equals(word)) {
            return STATE_START_PENDING;
        }
        if ("DEACTIVATING".equals(word)) {
            return STATE_STOP_PENDING;
        }
        if ("INACTIVE".equals(word) || "FAILED".equals(word)) {
            return STATE_STOPPED;
        }
        return "UNKNOWN";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while (-1 != (count = in.read(buffer))) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void close(BufferedReader reader) {
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                info("close failed: " + e.getMessage());
            }
        }
    }

    private static void info(String message) {
        if (null != logger) {
            logger.info(message);
        }
    }
}
