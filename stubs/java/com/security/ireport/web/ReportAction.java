/*
 * Stand-in for the report engine's web pages (outside code): /reportPage.do shows a report's
 * condition form and the rows of its data sets, /dataDrill.do the same for a drill-down link (its
 * parameters are the conditions), /showReport.do a report produced by a scheduled task. The
 * engine renders charts and Jasper pages; the stand-in shows plain HTML tables.
 */
package com.security.ireport.web;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.dispatcher.RequestMap;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionProxyFactory;
import com.opensymphony.xwork2.ActionSupport;
import com.security.ireport.engine.ReportRunner;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.ReportTemplates;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

/**
 * Runs a report for the request: conditions from the request parameters (template fields not
 * given take their defaults), then every data set of the report. The error that stops a
 * report is shown above its form.
 */
public class ReportAction extends ActionSupport {

    private static final long serialVersionUID = 1L;

    /** Request parameters that steer the engine and are no conditions. */
    private static final List<String> ENGINE_PARAMS = Arrays.asList("reportId", "pageIndex", "pageSize",
            "orderField", "orderType", "logId");

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private String reportId;

    private long pageIndex = 1;

    private long pageSize = 50;

    private String orderField;

    private String orderType;

    private Integer logId;

    private boolean drill;

    private long errorCode;

    private ReportTemplates.Report report;

    private final List<Field> fields = new ArrayList<Field>();

    private final Map<String, JsonValueObj> queryCond = new LinkedHashMap<String, JsonValueObj>();

    private List<ReportRunner.Table> tables = new ArrayList<ReportRunner.Table>();

    /**
     * The report's form and rows.
     */
    public String reportPage() {
        report = ReportTemplates.get(reportId);
        if (null == report) {
            addActionError(getText("reportPlug.reportId") + " " + reportId);
            return SUCCESS;
        }
        HttpServletRequest request = ServletActionContext.getRequest();
        for (ReportTemplates.Condition condition : report.getConditions()) {
            Field field = new Field(condition, request.getParameterValues(condition.getName()));
            fields.add(field);
            queryCond.put(condition.getName(), field.toJsonValue());
        }
        @SuppressWarnings("unchecked")
        Map<String, String[]> params = request.getParameterMap();
        for (Map.Entry<String, String[]> param : params.entrySet()) {
            if (!ENGINE_PARAMS.contains(param.getKey()) && !queryCond.containsKey(param.getKey())) {
                queryCond.put(param.getKey(), jsonValue(param.getValue(), param.getValue()));
            }
        }
        long sessionId = ReportSessionManager.getInstance().createReportSession(reportId, null, getLocale())
                .getSessionId();
        OrderInfo order = null == orderField || orderField.isEmpty() ? null
                : new OrderInfo(orderField, null == orderType ? "ASC" : orderType);
        try {
            tables = ReportRunner.run(report, queryCond, sessionId, pageIndex, pageSize, order);
        } catch (LegoCheckedException e) {
            errorCode = e.getErrorCode();
            addActionError(getText("lego.err." + errorCode));
        }
        return SUCCESS;
    }

    /**
     * A drill-down report: the link's parameters are its conditions.
     */
    public String dataDrill() {
        drill = true;
        return reportPage();
    }

    /**
     * Sends the file of a report produced by a scheduled task (logId = its run record).
     */
    public String showReport() throws IOException {
        HttpServletResponse response = ServletActionContext.getResponse();
        List<?> produced = new ResultReportServiceImpl().queryTask(new ParamPage(0, Integer.MAX_VALUE), null)
                .getResults();
        for (Object row : produced) {
            TaskLogVO log = (TaskLogVO) row;
            if (log.getPkId().equals(logId) && null != log.getFilePath() && new File(log.getFilePath()).isFile()) {
                File file = new File(log.getFilePath());
                response.setContentType(file.getName().endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
                response.setHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
                Files.copy(file.toPath(), response.getOutputStream());
                return null;
            }
        }
        addActionError(getText("reportPlug.reportId") + " " + logId);
        return SUCCESS;
    }

    private static JsonValueObj jsonValue(String[] values, String[] texts) {
        JsonValueObj obj = new JsonValueObj(values[0], values[0], texts[0]);
        for (int i = 1; i < values.length; i++) {
            JsonValueItem item = new JsonValueItem();
            item.setValue(values[i]);
            item.setText(texts[i]);
            obj.getValueList().add(item);
        }
        return obj;
    }

    /** One condition field as shown in the form, with its chosen values. */
    public final class Field {
        private final ReportTemplates.Condition condition;
        private final List<Pair<String, String>> options = new ArrayList<Pair<String, String>>();
        private final List<String> values = new ArrayList<String>();

        Field(ReportTemplates.Condition condition, String[] given) {
            this.condition = condition;
            if (null != condition.getSource()) {
                options.addAll(listOptions(condition.getSource()));
            } else if (null != condition.getUrl()) {
                options.addAll(askOptions(condition.getUrl(), condition.getParams()));
            }
            if (null != given && given.length > 0) {
                values.addAll(Arrays.asList(given));
            } else if ("dateRange".equals(condition.getType())) {
                long now = System.currentTimeMillis() / 1000L;
                long back = null == condition.getDefaultValue() ? 86400L : Long.parseLong(condition.getDefaultValue());
                values.add(format(now - back));
                values.add(format(now));
            } else if (null != condition.getDefaultValue()) {
                values.addAll(Arrays.asList(condition.getDefaultValue().split(";")));
            } else if (!options.isEmpty() && !"multi".equals(condition.getType())) {
                values.add(options.get(0).getKey());
            }
        }

        private List<Pair<String, String>> listOptions(String method) {
            try {
                Class<?> type = Class.forName(report.getDataSource());
                Method list = type.getMethod(method);
                @SuppressWarnings("unchecked")
                List<Pair<String, String>> found = (List<Pair<String, String>>) list.invoke(
                        type.getDeclaredConstructor().newInstance());
                return null == found ? Collections.<Pair<String, String>>emptyList() : found;
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("condition source " + method + " cannot be called", e);
            }
        }

        /**
         * The options that the condition action at the url answers, given the values of the
         * fields its params name (as the form's script asks for them).
         */
        @SuppressWarnings("unchecked")
        private List<Pair<String, String>> askOptions(String url, String params) {
            Map<String, Object> values = new HashMap<String, Object>();
            for (String param : null == params ? new String[0] : params.split("&")) {
                String[] pair = param.split("=", 2);
                JsonValueObj field = queryCond.get(pair[1]);
                values.put(pair[0], new String[] {null == field ? "" : field.getValueList().get(0).getValue()});
            }
            HttpServletRequest request = ServletActionContext.getRequest();
            Dispatcher dispatcher = Dispatcher.getInstance();
            Map<String, Object> context = dispatcher.createContextMap(new RequestMap(request), values,
                    ActionContext.getContext().getSession(), ActionContext.getContext().getApplication(), request,
                    ServletActionContext.getResponse(), ServletActionContext.getServletContext());
            String path = url.substring(0, url.lastIndexOf('.'));
            ActionInvocation invocation = ActionContext.getContext().getActionInvocation();
            try {
                ActionProxy proxy = dispatcher.getContainer().getInstance(ActionProxyFactory.class).createActionProxy(
                        path.substring(0, path.lastIndexOf('/')), path.substring(path.lastIndexOf('/') + 1), null,
                        context, false, true);
                proxy.execute();
                Object data = ((BaseAction) proxy.getAction()).getOperateResult().getData();
                return null == data ? Collections.<Pair<String, String>>emptyList() : (List<Pair<String, String>>) data;
            } catch (Exception e) {
                throw new IllegalStateException("condition url " + url + " cannot be called", e);
            } finally {
                // making the action's proxy gives the current context its invocation
                ActionContext.getContext().setActionInvocation(invocation);
            }
        }

        JsonValueObj toJsonValue() {
            if (values.isEmpty()) {
                return jsonValue(new String[] {null}, new String[] {null});
            }
            String[] keys = values.toArray(new String[0]);
            String[] texts = keys.clone();
            if ("dateRange".equals(condition.getType())) {
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = String.valueOf(parse(texts[i]));
                }
            }
            for (int i = 0; i < keys.length; i++) {
                for (Pair<String, String> option : options) {
                    if (option.getKey().equals(keys[i])) {
                        texts[i] = option.getValue();
                    }
                }
            }
            return jsonValue(keys, texts);
        }

        public String getName() {
            return condition.getName();
        }

        public String getLabel() {
            return getText(null == condition.getLabel() ? "reportPlug.condition." + condition.getName() : condition.getLabel());
        }

        public String getType() {
            return condition.getType();
        }

        public String getUrl() {
            return condition.getUrl();
        }

        public String getParams() {
            return condition.getParams();
        }

        public List<Pair<String, String>> getOptions() {
            return options;
        }

        public List<String> getValues() {
            return values;
        }
    }

    private static String format(long seconds) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(seconds * 1000L));
    }

    private static long parse(String text) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(text.trim()).getTime() / 1000L;
        } catch (ParseException e) {
            throw new IllegalArgumentException("time " + text + " is not " + TIME_FORMAT, e);
        }
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    /** The code of the error that stopped the report, 0 if none. */
    public long getErrorCode() {
        return errorCode;
    }

    public boolean isDrill() {
        return drill;
    }

    /** The report title text. */
    public String getTitle() {
        return null == report ? reportId : getText(null == report.getTitle() ? "reportPlug.report." + reportId : report.getTitle());
    }

    public List<Field> getFields() {
        return fields;
    }

    /** The conditions the data sets were given. */
    public Map<String, JsonValueObj> getQueryCond() {
        return queryCond;
    }

    public List<ReportRunner.Table> getTables() {
        return tables;
    }
}
