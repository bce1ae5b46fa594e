/*
 * Stand-in for the report engine's filling step (outside code): it runs the Java data sets a
 * report template names, as the engine does before it renders, and keeps their rows as plain
 * table cells instead of filling a Jasper report.
 */
package com.security.ireport.engine;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueObj;

/**
 * Runs the data sets of one report for one report session. Each data set gets, in this order,
 * getPrepareParasMap, prepareData, fetchData and getAllCount; data sets are run in template
 * order, those whose splitTask is true after all the others. A split data set sums up the
 * report: it gets prepareData before getPrepareParasMap, whose parameters use what prepareData
 * read.
 */
public final class ReportRunner {

    private ReportRunner() {
    }

    /**
     * @param pageIndex 1-based page of the rows; 0 with pageSize 0 for all rows
     * @param order sort of the rows, or null
     * @return one table per data set, in the order they ran
     */
    public static List<Table> run(ReportTemplates.Report report, Map<String, JsonValueObj> queryCond, long sessionId,
            long pageIndex, long pageSize, OrderInfo order) {
        List<IJavaDataSource> sources = new ArrayList<IJavaDataSource>();
        List<ReportTemplates.DataSet> defs = new ArrayList<ReportTemplates.DataSet>();
        List<IJavaDataSource> splitSources = new ArrayList<IJavaDataSource>();
        List<ReportTemplates.DataSet> splitDefs = new ArrayList<ReportTemplates.DataSet>();
        for (ReportTemplates.DataSet def : report.getDataSets()) {
            IJavaDataSource source = create(def);
            boolean split = source.splitTask(report.getId(), def.getId(), queryCond, sessionId);
            (split ? splitSources : sources).add(source);
            (split ? splitDefs : defs).add(def);
        }
        int firstSplit = sources.size();
        sources.addAll(splitSources);
        defs.addAll(splitDefs);
        List<Table> tables = new ArrayList<Table>();
        for (int i = 0; i < sources.size(); i++) {
            IJavaDataSource source = sources.get(i);
            String id = defs.get(i).getId();
            Table table = new Table(defs.get(i));
            if (i < firstSplit) {
                table.params = source.getPrepareParasMap(report.getId(), id, queryCond, sessionId);
                source.prepareData(report.getId(), id, queryCond, sessionId);
            } else {
                source.prepareData(report.getId(), id, queryCond, sessionId);
                table.params = source.getPrepareParasMap(report.getId(), id, queryCond, sessionId);
            }
            List<?> rows = source.fetchData(pageIndex, pageSize, order, id, sessionId);
            table.total = source.getAllCount(id, sessionId);
            table.fill(null == rows ? new ArrayList<Object>() : rows, source.getFlexTableHeader());
            tables.add(table);
        }
        return tables;
    }

    private static IJavaDataSource create(ReportTemplates.DataSet def) {
        try {
            IJavaDataSource source = (IJavaDataSource) Class.forName(def.getClassName()).getDeclaredConstructor()
                    .newInstance();
            for (Map.Entry<String, String> property : def.getProperties().entrySet()) {
                BeanUtils.setProperty(source, property.getKey(), property.getValue());
            }
            return source;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data set " + def.getClassName() + " cannot be made", e);
        }
    }

    /** The rows of one data set: template parameters, column names and cells as safe HTML. */
    public static final class Table {
        private final ReportTemplates.DataSet def;
        private Map<String, List<String>> params;
        private final List<String> columns = new ArrayList<String>();
        private final List<List<String>> cells = new ArrayList<List<String>>();
        private final List<List<String>> texts = new ArrayList<List<String>>();
        private final List<Object> rows = new ArrayList<Object>();
        private long total;

        Table(ReportTemplates.DataSet def) {
            this.def = def;
        }

        public String getId() {
            return def.getId();
        }

        /** The parameters the data set gave the template, or null. */
        public Map<String, List<String>> getParams() {
            return params;
        }

        public List<String> getColumns() {
            return columns;
        }

        /** Cell texts, HTML-escaped except in the template's html columns. */
        public List<List<String>> getCells() {
            return cells;
        }

        /** Cell texts as the data set gave them, for exporters. */
        public List<List<String>> getTexts() {
            return texts;
        }

        /** The row objects fetchData gave. */
        public List<Object> getRows() {
            return rows;
        }

        /** What getAllCount gave. */
        public long getTotal() {
            return total;
        }

        void fill(List<?> fetched, List<IFlexTableData> header) {
            rows.addAll(fetched);
            List<String> html = null == def.getHtml() ? new ArrayList<String>() : Arrays.asList(def.getHtml().split(","));
            if (null != def.getColumns()) {
                columns.addAll(Arrays.asList(def.getColumns().split(",")));
            } else if (null != header) {
                for (IFlexTableData cell : header) {
                    columns.add(cell.getDisplayTxt());
                }
            } else if (!fetched.isEmpty() && !(fetched.get(0) instanceof Collection)) {
                columns.addAll(simpleProperties(fetched.get(0)));
            }
            for (Object row : fetched) {
                List<String> line = new ArrayList<String>();
                if (row instanceof Collection) {
                    for (Object cell : (Collection<?>) row) {
                        line.add(text(cell));
                    }
                } else {
                    for (String column : columns) {
                        line.add(String.valueOf(property(row, column)));
                    }
                }
                texts.add(line);
                List<String> safe = new ArrayList<String>();
                for (int i = 0; i < line.size(); i++) {
                    boolean isHtml = !(row instanceof Collection) && html.contains(columns.get(i));
                    safe.add(isHtml ? line.get(i) : escape(line.get(i)));
                }
                cells.add(safe);
            }
        }
    }

    /** The readable properties of plain value types, by name. */
    private static List<String> simpleProperties(Object bean) {
        List<String> names = new ArrayList<String>();
        try {
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass(), Object.class)
                    .getPropertyDescriptors()) {
                Class<?> type = descriptor.getPropertyType();
                if (null != descriptor.getReadMethod() && null != type && (type.isPrimitive()
                        || Number.class.isAssignableFrom(type) || CharSequence.class.isAssignableFrom(type)
                        || Boolean.class == type)) {
                    names.add(descriptor.getName());
                }
            }
        } catch (java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static Object property(Object bean, String name) {
        try {
            return PropertyUtils.getProperty(bean, name);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return "";
        }
    }

    /** A cell of a row list: its text, or the values of its plain properties. */
    private static String text(Object cell) {
        if (null == cell || cell instanceof CharSequence || cell instanceof Number || cell instanceof Boolean) {
            return String.valueOf(cell);
        }
        if (cell instanceof IFlexTableData) {
            return ((IFlexTableData) cell).getDisplayTxt();
        }
        StringBuilder text = new StringBuilder();
        for (String name : simpleProperties(cell)) {
            text.append(text.length() > 0 ? " " : "").append(property(cell, name));
        }
        return text.toString();
    }

    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
