/*
 * Stand-in for the report engine's task and file helper (outside code).
 */
package com.security.ireport.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Next run time of a scheduled task, file names without blanks, and zipping a report folder.
 */
public final class IReportMgrUtil {

    /** A yearly task runs at most 366 days after any day. */
    private static final int MAX_DAYS_AHEAD = 367;

    private IReportMgrUtil() {
    }

    /**
     * The next time, after now and not before startTime, at which a task runs.
     *
     * @param schedule 1 day, 2 week, 3 month, 4 year
     * @param runTime "HH:mm" (day), "w,HH:mm" (week, w 1 Monday to 7 Sunday), "d,HH:mm" (month)
     *            or "M,d,HH:mm" (year); a day past the month's end means its last day
     * @param startTime first allowed run, epoch milliseconds
     * @param endTime last allowed run, epoch milliseconds
     * @return the next run in epoch milliseconds, or 0 when there is none up to endTime or the
     *         schedule or runTime cannot be read
     */
    public static long getTaskNextRunTime(Integer schedule, String runTime, long startTime, long endTime) {
        if (null == schedule || null == runTime) {
            return 0L;
        }
        String[] parts = runTime.trim().split(",");
        int expected = schedule == 1 ? 1 : (schedule == 4 ? 3 : 2);
        if (schedule < 1 || schedule > 4 || parts.length != expected) {
            return 0L;
        }
        int hour;
        int minute;
        int first;
        int second;
        try {
            String[] clock = parts[parts.length - 1].trim().split(":");
            hour = Integer.parseInt(clock[0].trim());
            minute = Integer.parseInt(clock[1].trim());
            first = parts.length > 1 ? Integer.parseInt(parts[0].trim()) : 0;
            second = parts.length > 2 ? Integer.parseInt(parts[1].trim()) : 0;
        } catch (RuntimeException e) {
            return 0L;
        }
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Math.max(now, startTime));
        for (int i = 0; i < MAX_DAYS_AHEAD; i++) {
            if (runsOn(day, schedule, first, second)) {
                Calendar candidate = (Calendar) day.clone();
                candidate.set(Calendar.HOUR_OF_DAY, hour);
                candidate.set(Calendar.MINUTE, minute);
                candidate.set(Calendar.SECOND, 0);
                candidate.set(Calendar.MILLISECOND, 0);
                long time = candidate.getTimeInMillis();
                if (time > now && time >= startTime) {
                    return time > endTime ? 0L : time;
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return 0L;
    }

    private static boolean runsOn(Calendar day, int schedule, int first, int second) {
        switch (schedule) {
            case 1:
                return true;
            case 2:
                // Calendar counts Sunday as 1; the task counts Monday as 1 and Sunday as 7.
                return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 == first;
            case 3:
                return day.get(Calendar.DAY_OF_MONTH) == Math.min(first, day.getActualMaximum(Calendar.DAY_OF_MONTH));
            default:
                return day.get(Calendar.MONTH) + 1 == first
                        && day.get(Calendar.DAY_OF_MONTH) == Math.min(second, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * @return text without any white space; "" for null
     */
    public static String replaceAllBlank(String text) {
        return null == text ? "" : text.replaceAll("\\s", "");
    }

    /**
     * Zips the folder dir/name into dir/name.zip; entries are named relative to that folder.
     *
     * @throws UncheckedIOException when the folder cannot be read or the zip written
     */
    public static void exportToZipFile(String dir, String name) {
        File folder = new File(dir, name);
        if (!folder.isDirectory()) {
            throw new UncheckedIOException(new IOException("no folder " + folder));
        }
        File zip = new File(dir, name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(out, folder, "");
        } catch (IOException e) {
            throw new UncheckedIOException("zip " + folder + " failed", e);
        }
    }

    private static void addToZip(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (null == files) {
            throw new IOException("cannot list " + folder);
        }
        for (File file : files) {
            String entryName = prefix + file.getName();
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(entryName + "/"));
                out.closeEntry();
                addToZip(out, file, entryName + "/");
            } else {
                out.putNextEntry(new ZipEntry(entryName));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
