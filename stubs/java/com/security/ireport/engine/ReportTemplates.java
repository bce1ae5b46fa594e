/*
 * Stand-in for the report engine's template store (outside code). The engine would read its
 * Jasper templates; the stand-in reads the project's plain report templates from the classpath
 * resource ireport/templates.xml (and the files it imports): for each report id, its condition
 * fields and the Java data sets that give its rows.
 */
package com.security.ireport.engine;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The report templates: &lt;reports dataSource="class"&gt; holds &lt;import resource=".."/&gt; and
 * &lt;report id title&gt; elements; a report holds &lt;condition name label type source url params
 * default/&gt; (type select, multi, text, hidden or dateRange; source names a method of the
 * dataSource class that lists the options, url a JSON action that lists them with params
 * "param=field&amp;..." taken from other fields) and &lt;dataset id class columns html/&gt; elements
 * with &lt;property name value/&gt; children (bean properties set on the data set).
 */
public final class ReportTemplates {

    /** The resource that holds the templates. */
    public static final String RESOURCE = "ireport/templates.xml";

    private static volatile Map<String, Report> reports;

    private ReportTemplates() {
    }

    /**
     * @return the template of the report, or null for an unknown id
     */
    public static Report get(String reportId) {
        if (null == reports) {
            Map<String, Report> loaded = new LinkedHashMap<String, Report>();
            load(RESOURCE, null, loaded);
            reports = loaded;
        }
        return null == reportId ? null : reports.get(reportId);
    }

    private static void load(String resource, String dataSource, Map<String, Report> into) {
        try (InputStream in = ReportTemplates.class.getClassLoader().getResourceAsStream(resource)) {
            if (null == in) {
                throw new IllegalStateException("report templates " + resource + " not found");
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            String source = root.hasAttribute("dataSource") ? root.getAttribute("dataSource") : dataSource;
            for (Element element : children(root, null)) {
                if ("import".equals(element.getTagName())) {
                    load(element.getAttribute("resource"), source, into);
                } else if ("report".equals(element.getTagName())) {
                    Report report = new Report(element, source);
                    into.put(report.id, report);
                }
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("report templates " + resource + " cannot be read", e);
        }
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); null != node; node = node.getNextSibling()) {
            if (node instanceof Element && (null == tag || tag.equals(((Element) node).getTagName()))) {
                list.add((Element) node);
            }
        }
        return list;
    }

    private static String attr(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** One report: its conditions and data sets, in template order. */
    public static final class Report {
        private final String id;
        private final String title;
        private final String dataSource;
        private final List<Condition> conditions = new ArrayList<Condition>();
        private final List<DataSet> dataSets = new ArrayList<DataSet>();

        Report(Element element, String dataSource) {
            this.id = element.getAttribute("id");
            this.title = attr(element, "title");
            this.dataSource = dataSource;
            for (Element condition : children(element, "condition")) {
                conditions.add(new Condition(condition));
            }
            for (Element dataSet : children(element, "dataset")) {
                dataSets.add(new DataSet(dataSet));
            }
        }

        public String getId() {
            return id;
        }

        /** An i18n key, or null. */
        public String getTitle() {
            return title;
        }

        /** The class whose methods list the options of select conditions. */
        public String getDataSource() {
            return dataSource;
        }

        public List<Condition> getConditions() {
            return conditions;
        }

        public List<DataSet> getDataSets() {
            return dataSets;
        }
    }

    /** One condition field of a report form. */
    public static final class Condition {
        private final String name;
        private final String label;
        private final String type;
        private final String source;
        private final String url;
        private final String params;
        private final String defaultValue;

        Condition(Element element) {
            name = element.getAttribute("name");
            label = attr(element, "label");
            source = attr(element, "source");
            url = attr(element, "url");
            params = attr(element, "params");
            defaultValue = attr(element, "default");
            String given = attr(element, "type");
            type = null != given ? given : (null != source || null != url ? "select" : "text");
        }

        public String getName() {
            return name;
        }

        /** An i18n key, or null. */
        public String getLabel() {
            return label;
        }

        /** select, multi, text, hidden or dateRange. */
        public String getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return params;
        }

        public String getDefaultValue() {
            return defaultValue;
        }
    }

    /** One data set of a report: its class, its bean properties and how its table is shown. */
    public static final class DataSet {
        private final String id;
        private final String className;
        private final String columns;
        private final String html;
        private final Map<String, String> properties = new LinkedHashMap<String, String>();

        DataSet(Element element) {
            id = element.getAttribute("id");
            className = element.getAttribute("class");
            columns = attr(element, "columns");
            html = attr(element, "html");
            for (Element property : children(element, "property")) {
                properties.put(property.getAttribute("name"), property.getAttribute("value"));
            }
        }

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        /** Comma-separated row properties to show, or null for all simple ones. */
        public String getColumns() {
            return columns;
        }

        /** Comma-separated columns whose values are HTML made by the data set. */
        public String getHtml() {
            return html;
        }

        public Map<String, String> getProperties() {
            return properties;
        }
    }
}
