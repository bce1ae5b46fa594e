/*
 * Stand-in for the report engine's report export (outside code). The engine renders the filled
 * Jasper reports; the stand-in has no renderer, so its plain working minimum writes, for each
 * prepared report session, the report id, the company name its data sets give (the report
 * branding), the condition it was produced for and the rows of its data sets: a PDF page list, an
 * HTML page (zipped when written to a folder) or an Excel sheet.
 */
package com.security.ireport.engine.output;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.ReportRunner;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

/**
 * Exports a list of report sessions as one document, of type "pdf", "html" or "excel".
 */
public class ExportReport {

    private static final CodeLog LOGGER = FELogFactory.getInstance("ireport_export", 0L);

    private static final int PDF_LINES_PER_PAGE = 50;

    private final List<ReportSession> sessions;

    private final HttpServletResponse response;

    /**
     * @param request kept for the callers' signature; not used
     */
    public ExportReport(List<ReportSession> sessions, HttpServletRequest request, HttpServletResponse response) {
        this.sessions = null == sessions ? new ArrayList<ReportSession>() : sessions;
        this.response = response;
    }

    /**
     * Writes the document to the response as a download named fileName plus the type's suffix
     * (HTML is shown in the page).
     *
     * @return true when written; false without a ready session, for an unknown type or when the
     *         response cannot be written
     */
    public Boolean export(String type, String fileName) {
        try {
            byte[] document = render(type, fileName);
            if (null == document || null == response) {
                return Boolean.FALSE;
            }
            if ("html".equalsIgnoreCase(type)) {
                response.setContentType("text/html;charset=UTF-8");
            } else {
                response.setContentType("pdf".equalsIgnoreCase(type) ? "application/pdf" : "application/vnd.ms-excel");
                response.setHeader("Content-Disposition", "attachment; filename=\""
                        + URLEncoder.encode(fileName + suffix(type), "UTF-8").replace("+", "%20") + "\"");
            }
            response.setContentLength(document.length);
            OutputStream out = response.getOutputStream();
            out.write(document);
            out.flush();
            return Boolean.TRUE;
        } catch (IOException | WriteException e) {
            LOGGER.error("export " + type + " failed", e);
            return Boolean.FALSE;
        }
    }

    /**
     * Writes the document to the file dir/fileName; an HTML document is written as a zip holding
     * the page.
     *
     * @return null when written, else why not
     */
    public String timeExport(String type, String dir, String fileName) {
        try {
            String title = fileName.endsWith(suffix(type)) ? fileName.substring(0, fileName.length() - suffix(type).length())
                    : fileName;
            byte[] document = render(type, title);
            if (null == document) {
                return sessions.isEmpty() ? "no report to export" : "unsupported export type: " + type;
            }
            File file = new File(dir, fileName);
            File parent = file.getParentFile();
            if (null != parent && !parent.isDirectory() && !parent.mkdirs()) {
                return "cannot create folder " + parent;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                if ("html".equalsIgnoreCase(type)) {
                    ZipOutputStream zip = new ZipOutputStream(out);
                    zip.putNextEntry(new ZipEntry(title + ".html"));
                    zip.write(document);
                    zip.closeEntry();
                    zip.finish();
                } else {
                    out.write(document);
                }
            }
            return null;
        } catch (IOException | WriteException e) {
            LOGGER.error("timeExport " + type + " failed", e);
            return "export failed: " + e.getMessage();
        }
    }

    /**
     * @return the file suffix the product uses for the type: .pdf, .zip (HTML), .xls, else ""
     */
    public static String suffix(String type) {
        if ("pdf".equalsIgnoreCase(type)) {
            return ".pdf";
        } else if ("html".equalsIgnoreCase(type)) {
            return ".zip";
        } else if ("excel".equalsIgnoreCase(type)) {
            return ".xls";
        }
        return "";
    }

    /** The document, or null without a ready session or for an unknown type. */
    private byte[] render(String type, String title) throws IOException, WriteException {
        List<ReportSession> ready = new ArrayList<ReportSession>();
        for (ReportSession session : sessions) {
            if (null != session && session.isReady()) {
                ready.add(session);
            }
        }
        if (ready.isEmpty()) {
            return null;
        }
        if ("pdf".equalsIgnoreCase(type)) {
            List<String> lines = new ArrayList<String>();
            lines.add(title);
            for (ReportSession session : ready) {
                lines.add("");
                lines.add("Report: " + session.getReportId());
                for (Map.Entry<String, String> row : rows(session).entrySet()) {
                    lines.add(row.getKey() + ": " + row.getValue());
                }
                for (ReportRunner.Table table : session.getTables()) {
                    lines.add("");
                    lines.add(table.getId() + " (" + table.getTotal() + ")");
                    lines.add(String.join(" | ", table.getColumns()));
                    for (List<String> cells : table.getTexts()) {
                        lines.add(String.join(" | ", cells));
                    }
                }
            }
            return pdf(lines);
        } else if ("html".equalsIgnoreCase(type)) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>");
            html.append(escape(title)).append("</title></head><body>\n<h1>").append(escape(title)).append("</h1>\n");
            for (ReportSession session : ready) {
                html.append("<h2>").append(escape(session.getReportId())).append("</h2>\n<table border=\"1\">\n");
                for (Map.Entry<String, String> row : rows(session).entrySet()) {
                    html.append("<tr><td>").append(escape(row.getKey())).append("</td><td>")
                            .append(escape(row.getValue())).append("</td></tr>\n");
                }
                html.append("</table>\n");
                for (ReportRunner.Table table : session.getTables()) {
                    html.append("<h3>").append(escape(table.getId())).append("</h3>\n<table border=\"1\">\n<tr>");
                    for (String column : table.getColumns()) {
                        html.append("<th>").append(escape(column)).append("</th>");
                    }
                    html.append("</tr>\n");
                    for (List<String> cells : table.getTexts()) {
                        html.append("<tr>");
                        for (String cell : cells) {
                            html.append("<td>").append(escape(cell)).append("</td>");
                        }
                        html.append("</tr>\n");
                    }
                    html.append("</table>\n");
                }
            }
            return html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
        } else if ("excel".equalsIgnoreCase(type)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            WritableWorkbook workbook = Workbook.createWorkbook(out);
            for (int i = 0; i < ready.size(); i++) {
                String name = (i + 1) + " " + ready.get(i).getReportId();
                WritableSheet sheet = workbook.createSheet(name.length() > 31 ? name.substring(0, 31) : name, i);
                int row = 0;
                for (Map.Entry<String, String> entry : rows(ready.get(i)).entrySet()) {
                    sheet.addCell(new Label(0, row, entry.getKey()));
                    sheet.addCell(new Label(1, row, entry.getValue()));
                    row++;
                }
                for (ReportRunner.Table table : ready.get(i).getTables()) {
                    sheet.addCell(new Label(0, ++row, table.getId()));
                    List<List<String>> lines = new ArrayList<List<String>>();
                    lines.add(table.getColumns());
                    lines.addAll(table.getTexts());
                    for (List<String> cells : lines) {
                        row++;
                        for (int column = 0; column < cells.size(); column++) {
                            sheet.addCell(new Label(column, row, cells.get(column)));
                        }
                    }
                    row++;
                }
            }
            workbook.write();
            workbook.close();
            return out.toByteArray();
        }
        return null;
    }

    /**
     * Condition field to its shown values (text, else value), sorted by field; with the company
     * name of the first data set that gives one, as "companyName".
     */
    private static Map<String, String> rows(ReportSession session) {
        Map<String, String> rows = new TreeMap<String, String>();
        for (ReportRunner.Table table : session.getTables()) {
            List<String> company = null == table.getParams() ? null : table.getParams().get("companyName");
            if (null != company && !company.isEmpty()) {
                rows.put("companyName", company.get(0));
                break;
            }
        }
        for (Map.Entry<String, JsonValueObj> entry : session.getQueryCond().entrySet()) {
            StringBuilder shown = new StringBuilder();
            if (null != entry.getValue()) {
                for (JsonValueItem item : entry.getValue().getValueList()) {
                    if (shown.length() > 0) {
                        shown.append(" ~ ");
                    }
                    shown.append(null != item.getText() ? item.getText() : String.valueOf(item.getValue()));
                }
            }
            rows.put(entry.getKey(), shown.toString());
        }
        return rows;
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A PDF of text lines in Helvetica, PDF_LINES_PER_PAGE a page; characters outside Latin-1 become '?'. */
    private static byte[] pdf(List<String> lines) throws UnsupportedEncodingException {
        List<List<String>> pages = new ArrayList<List<String>>();
        for (int i = 0; i < lines.size(); i += PDF_LINES_PER_PAGE) {
            pages.add(lines.subList(i, Math.min(lines.size(), i + PDF_LINES_PER_PAGE)));
        }
        List<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            StringBuilder text = new StringBuilder("BT /F1 10 Tf 14 TL 50 800 Td\n");
            for (String line : pages.get(i)) {
                text.append('(').append(pdfText(line)).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Length " + text.toString().getBytes("ISO-8859-1").length + " >>\nstream\n" + text
                    + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<Integer>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (Integer offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return pdf.toString().getBytes("ISO-8859-1");
    }

    private static String pdfText(String line) {
        StringBuilder text = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                text.append('\\').append(c);
            } else if (c < 32 || c > 255) {
                text.append('?');
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
