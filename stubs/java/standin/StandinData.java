/*
 * Data files of the back-end stand-ins: the inventory that is not created through this program
 * (devices, collectors, zones' devices, traffic and attack records). Each table is a file
 * <name>.csv in the folder named by the system property standin.data.dir (default stubs/data):
 * a header line of column names, then one comma-separated record per line; '#' starts a comment.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the stand-ins' data files, afresh on every call.
 */
public final class StandinData {
    private StandinData() {
    }

    /**
     * The data folder.
     *
     * @return folder
     */
    public static File dir() {
        return new File(System.getProperty("standin.data.dir", "stubs/data"));
    }

    /**
     * The records of a table, column name to value; none when the file is absent.
     *
     * @param table table name
     * @return records
     */
    public static List<Map<String, String>> read(String table) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        File file = new File(dir(), table + ".csv");
        if (!file.isFile()) {
            return rows;
        }
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String[] header = null;
            String line;
            while (null != (line = in.readLine())) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] values = line.split(",", -1);
                if (null == header) {
                    header = values;
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i].trim(), i < values.length ? values[i].trim() : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("data file " + file + " can not be read", e);
        }
        return rows;
    }
}
