/*
 * Renders a zone picker as an HTML page: a search form that posts a name filter, a paged and
 * sortable grid of zones, and confirm and cancel buttons. `_jspService` writes the static HTML and
 * inline script, then calls a chain of private `_jspx_meth_*` helpers that mirror the tag nesting
 * (window → panel → toolbar/grid/page/form → fields and columns). Each helper borrows a handler
 * from one of the tag pools, configures it, runs the start/body/end tag cycle and hands it back,
 * returning `true` only when a tag ends the page. The pools are created in `_jspInit` and released
 * in `_jspDestroy`, so they must exist before any request is served. In the browser, the selected
 * row's `zoneId` and `zoneDesc` are copied into fields of a sibling frame and the window is
 * closed.
 */
package com.hs.jspPages.vsm.atic.page.bis.divert.tactics;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.ParamTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Final servlet class; the container calls `_jspService` once per request, while the pools and
 * factories in its fields are shared by every concurrent request.
 */
public final class showQueryZoneForDivertLog_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * The default `JspFactory` hands out and reclaims the `PageContext` for each request in
     * `_jspService`, and supplies the application context used to reach the expression factory.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * Holds the resources whose contents this page depends on; it is filled once in the static
     * block and returned as-is by `getDependants`.
     */
    private static List _jspx_dependants;

    static {
        // Lists the shared header resource as the one dependency, with capacity 1 matching that
        // single entry.
        _jspx_dependants = new ArrayList(1);
        _jspx_dependants.add("/pages/common/header.jsp");
    }

    /**
     * One pool per distinct tag-and-attribute combination. Handlers are borrowed with `get` and
     * returned with `reuse`, so one instance is never configured by two tags at once. Several
     * pools serve more than one helper, for example the `s:text` pool serves eight text lookups.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_method_id_action_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textField_name_disabled_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head_name_;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_name_;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_id_action;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_id_value_name;
    /**
     * Expression-language factory taken from the JSP application context during init.
     */
    private ExpressionFactory _el_expressionfactory;
    /**
     * Annotation processor stored as a servlet-context attribute keyed by its class name; it stays
     * null if no such attribute is set.
     */
    private AnnotationProcessor _jsp_annotationprocessor;

    /**
     * Returns the static dependency list so the container can tell that this page relies on the
     * listed header resource.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before any request. It builds every tag pool from the servlet config, so a request
     * served before this would hit null pools in the helper methods.
     */
    public void _jspInit() {
        _jspx_tagPool_lego_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_url = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_toolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_form_onEnter_method_id_action_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_textField_name_disabled_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_button_value_onclick_id_iconCls = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_param_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_column_name_hidden_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_column_head_name_ = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_column_title_name_ = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_form_name_id_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_hidden_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_button_onclick_id_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        // Resolves the expression factory through the servlet context of this servlet's config.
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        // Looks up the annotation processor by class name in the servlet context and casts it; a
        // missing attribute leaves the field null.
        _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
    }

    /**
     * Releases every pool built in `_jspInit`, freeing the handlers they still hold. It runs when
     * the container takes the page out of service; no request may use the pools afterwards.
     */
    public void _jspDestroy() {
        _jspx_tagPool_lego_head.release();
        _jspx_tagPool_s_url.release();
        _jspx_tagPool_s_text_name.release();
        _jspx_tagPool_lego_window.release();
        _jspx_tagPool_lego_panel.release();
        _jspx_tagPool_lego_toolbar.release();
        _jspx_tagPool_lego_form_onEnter_method_id_action_nobody.release();
        _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody.release();
        _jspx_tagPool_lego_textField_name_disabled_nobody.release();
        _jspx_tagPool_lego_button_value_onclick_id_iconCls.release();
        _jspx_tagPool_s_param_name.release();
        _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox.release();
        _jspx_tagPool_lego_column_name_hidden_value.release();
        _jspx_tagPool_lego_column_head_name_.release();
        _jspx_tagPool_s_property_value_nobody.release();
        _jspx_tagPool_lego_column_title_name_.release();
        _jspx_tagPool_s_if_test.release();
        _jspx_tagPool_s_elseif_test.release();
        _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border.release();
        _jspx_tagPool_lego_form_name_id_action.release();
        _jspx_tagPool_s_hidden_name_nobody.release();
        _jspx_tagPool_lego_buttonArea.release();
        _jspx_tagPool_lego_button_onclick_id_value_name.release();
    }

    /**
     * Serves one request. It sets up the page context and writer, writes the static markup and
     * scripts, and delegates each tag to a helper. Whenever a helper returns `true`, the method
     * stops at once, because that tag asked to skip the rest of the page. The `finally` block
     * returns the page context on every path.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type and UTF-8 charset are set before the page context and its writer
            // are created, so the writer encodes the output with this charset.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments mean: no error page, session participation on, an 8192-character
            // buffer and auto-flush on. The buffer size matters later, because the error path
            // clears the buffer only when it is non-zero.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Writes the page's leading line breaks, then the opening html and head elements; the
            // head tag's output follows directly inside head.
            out.write('\r');
            out.write('\n');
            out.write("\r\n\r\n");
            out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
            // Each helper returns `true` only when its tag's `doEndTag` yielded `SKIP_PAGE`.
            // Returning here ends the response; the `finally` block still releases the page
            // context.
            if (_jspx_meth_lego_head_0(_jspx_page_context))
                return;
            out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
            // Emits the resolved script URL directly inside the src attribute quotes written
            // around it.
            if (_jspx_meth_s_url_0(_jspx_page_context))
                return;
            // The localized text is written inside a single-quoted script literal, so the message
            // resolved for this key must stay valid in such a literal. `TIP_INFO` becomes the
            // title of later alerts and of form validation messages.
            out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
            if (_jspx_meth_s_text_0(_jspx_page_context))
                return;
            out.write("';\r\n\t\tvar CHOOSE_ZONE = '");
            // Fills `CHOOSE_ZONE`, which `saveOrUpdate` shows when no grid row is selected.
            if (_jspx_meth_s_text_1(_jspx_page_context))
                return;
            // `saveOrUpdate` reads the selection of grid `zoneGrid`. A null or empty-string result
            // shows the `CHOOSE_ZONE` alert and stops. Otherwise it takes `zoneId` and `zoneDesc`
            // from the first record only, writes them into four fields of `frames[1]` inside the
            // parent frame `funcFrm`, and closes this window. The grid column names must stay
            // `zoneId` and `zoneDesc` for these record properties to exist. `query()` validates
            // `simpleSearchForm` before submitting it.
            out.write("';\r\n\t\tfunction saveOrUpdate()\r\n\t\t{\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zoneGrid\");\r\n\t\t\tif(null == record || \"\" == record)\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, CHOOSE_ZONE);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar id=\"\";\r\n\t\t\tvar zonedesc=\"\";\r\n\t\t\t\r\n\t\t\tid = record[0].zoneId;\r\n\t\t\tzonedesc=record[0].zoneDesc;\r\n\t\t\t\r\n\t\t\t \t\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[1].document.getElementById(\"queryZoneSimForLog\").value =  zonedesc;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[1].document.getElementById(\"zoneIdForLog\").value =  id;\r\n\t\t\t   // parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"zId\").value =  id;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[1].document.getElementById(\"adv_queryZoneSimForLog\").value =  zonedesc;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[1].document.getElementById(\"adv_zoneIdForLog\").value =  id;\r\n\t\t\r\n\t\t\t\r\n\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\t//提交查询\r\n\t\tfunction query()\r\n\t\t{\r\n\t\t // 获取添加表单\r\n\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n\t\r\n\t  \r\n\t \t//表单验证\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n");
            // `validFormResult` yields a truthy value when validation finds a problem; the form is
            // then not submitted. Only a falsy result lets `query()` post `simpleSearchForm`.
            out.write("\t\tif (validInfo){\r\n\t\treturn;\r\n\t\t}else{\r\n\t    //提交表单\r\n\t\tdocument.getElementById(\"simpleSearchForm\").submit();\r\n\t\t}\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
            // The window tag renders the whole visible body: the panel with search, grid, pager
            // and paging form, then the button area.
            if (_jspx_meth_lego_window_0(_jspx_page_context))
                return;
            // Closing markup is written only if no tag skipped the page; an early return leaves it
            // out.
            out.write("\r\n</body>\r\n</html>");
        } catch (Throwable t) {
            // `SkipPageException` is a deliberate stop and is swallowed. Any other failure
            // discards buffered output and is handed to the page context's exception handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // `out` can be null if the failure happened before the writer was obtained. An
                // unbuffered writer (size 0) has nothing to clear.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // Clearing can fail with `IOException`, for instance once output has been
                        // committed; that failure is ignored so the original error is still
                        // reported.
                        out.clearBuffer();
                    } catch (IOException e) {}
                // Skipped when the page context itself could not be created, since there is then
                // nothing to route the error through.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Returns the page context to the factory on success, on an early return after
            // `SKIP_PAGE` and on errors alike.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Renders the head tag with no attributes and no parent; its output lands inside the head
     * element written just before. Returns `true` only if the tag ends the page.
     */
    private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  lego:head
        SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head.get(SwebHeadTag.class);
        _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_head_0.setParent(null);
        _jspx_th_lego_head_0.doStartTag();
        if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
            // The handler goes back to the pool on both outcomes of `doEndTag`, so later requests
            // can borrow it again.
            _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
            return true;
        }
        _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
        return false;
    }

    /**
     * Writes the URL of the page script into the script src attribute opened by the caller.
     */
    private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:url
        URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url.get(URLTag.class);
        _jspx_th_s_url_0.setPageContext(_jspx_page_context);
        _jspx_th_s_url_0.setParent(null);
        // A path that starts with a slash is resolved relative to the web application.
        _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
        // `none` keeps the current request's parameters out of the generated URL, so the script
        // URL stays the same whatever the page was called with.
        _jspx_th_s_url_0.setIncludeParams("none");
        _jspx_th_s_url_0.doStartTag();
        if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
            return true;
        }
        _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
        return false;
    }

    /**
     * Writes the localized text used for the `TIP_INFO` script variable.
     */
    private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_0.setPageContext(_jspx_page_context);
        _jspx_th_s_text_0.setParent(null);
        // Message key looked up through the text provider; the resolved text is written where the
        // tag runs.
        _jspx_th_s_text_0.setName("atic.public.window.title.info");
        _jspx_th_s_text_0.doStartTag();
        if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
        return false;
    }

    /**
     * Writes the localized text used for the `CHOOSE_ZONE` script variable, the alert shown when
     * confirming without a selection.
     */
    private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_1.setPageContext(_jspx_page_context);
        _jspx_th_s_text_1.setParent(null);
        // Key of the no-selection message shown by `saveOrUpdate`.
        _jspx_th_s_text_1.setName("atic.bis.pcap.task.zone.error.null");
        _jspx_th_s_text_1.doStartTag();
        if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
        return false;
    }

    /**
     * Renders the window tag and its body. The panel and the button area are produced inside it in
     * that order, and the helper returns `true` as soon as either child or the window itself ends
     * the page.
     */
    private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:window
        WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        // `doStartTag` decides the body: `SKIP_BODY` omits it, `EVAL_BODY_INCLUDE` writes straight
        // to the current writer, and any other value asks for buffering.
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
                // For buffered evaluation, the writer is swapped for a `BodyContent` handed to the
                // tag. Everything written below is captured for the tag instead of going to the
                // response.
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_window_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_window_0.doInitBody();
            }
            // The body is written at least once and repeated while `doAfterBody` returns
            // `EVAL_BODY_AGAIN`. Each pass renders the panel and button area again into the same
            // writer.
            do {
                out.write("\r\n\t\t");
                if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
                    return true;
                out.write('\r');
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the enclosing writer only when one was pushed; popping after an included
            // body would unbalance the writer stack.
            if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // The end tag runs after the body whether or not the body was evaluated. `SKIP_PAGE` is
        // passed upward as `true` so `_jspService` stops writing.
        if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
            return true;
        }
        _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
        return false;
    }

    /**
     * Renders the panel holding the search toolbar, grid, pager and paging form. The parent is set
     * to the enclosing window so the panel can find its container.
     */
    private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:panel
        PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego_panel.get(PanelTag.class);
        _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_panel_0.setParent((Tag) _jspx_th_lego_window_0);
        int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
        if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_panel_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_panel_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                // Order matters: the toolbar's search form comes first, then the grid, the pager
                // tied to the same list, and last the `searchFrm` form that the grid and pager
                // name for sorting and paging.
                if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t");
                if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                // The `searchFrm` form must be rendered on this page because both the grid's sort
                // form and the pager's post form refer to it by id.
                if (_jspx_meth_lego_form_2(_jspx_th_lego_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
            return true;
        }
        _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
        return false;
    }

    /**
     * Renders the toolbar that holds the simple search form. Its only child is `lego_form_0`, and
     * a `true` from that child stops rendering.
     */
    private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:toolbar
        ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jspx_tagPool_lego_toolbar.get(ToolBarTag.class);
        _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_toolbar_0.setParent((Tag) _jspx_th_lego_panel_0);
        int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
        if (_jspx_eval_lego_toolbar_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_toolbar_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_toolbar_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                if (_jspx_meth_lego_form_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
            return true;
        }
        _jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
        return false;
    }

    /**
     * Renders the search form `simpleSearchForm`, which `query()` validates and submits. It
     * contains a label, the name filter, a hidden disabled field and the query button laid out in
     * one table row.
     */
    private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:form
        FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_onEnter_method_id_action_nobody.get(FormTag.class);
        _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_form_0.setParent((Tag) _jspx_th_lego_toolbar_0);
        // Posts to the same action that serves the paging form, so a search reloads this page with
        // the filtered list.
        _jspx_th_lego_form_0.setMethod("post");
        _jspx_th_lego_form_0.setAction("/atic/business/getZoneForDivertLog.do");
        // Pressing Enter runs the same `query()` as the button, so validation is applied on both
        // paths.
        _jspx_th_lego_form_0.setOnEnter("query()");
        // The id must match `simpleSearchForm` used by the inline script.
        _jspx_th_lego_form_0.setId("simpleSearchForm");
        int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
        if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_form_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_form_0.doInitBody();
            }
            do {
                // The label cell is built from two lookups: the field caption followed by a
                // localized colon.
                out.write("\r\n\t\t\t\t\t\t\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t<tr>\r\n\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_2(_jspx_th_lego_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_3(_jspx_th_lego_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t</td>\r\n\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_lego_textFieldRegex_0(_jspx_th_lego_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
                // The disabled text field sits in a cell hidden with display none. Browsers leave
                // disabled controls out of form submission, so it adds nothing to the posted
                // search.
                if (_jspx_meth_lego_textField_0(_jspx_th_lego_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                // The query button goes in a right-aligned cell at the end of the row.
                if (_jspx_meth_lego_button_0(_jspx_th_lego_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t</table>\r\n\t");
                int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_form_onEnter_method_id_action_nobody.reuse(_jspx_th_lego_form_0);
            return true;
        }
        _jspx_tagPool_lego_form_onEnter_method_id_action_nobody.reuse(_jspx_th_lego_form_0);
        return false;
    }

    /**
     * Writes the caption of the name filter into the label cell.
     */
    private boolean _jspx_meth_s_text_2(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_2.setPageContext(_jspx_page_context);
        _jspx_th_s_text_2.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_text_2.setName("atic.user.nameOrdesc");
        _jspx_th_s_text_2.doStartTag();
        if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
        return false;
    }

    /**
     * Writes the localized colon placed right after the caption.
     */
    private boolean _jspx_meth_s_text_3(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_3.setPageContext(_jspx_page_context);
        _jspx_th_s_text_3.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_text_3.setName("atic.public.punctuation.colon");
        _jspx_th_s_text_3.doStartTag();
        if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
        return false;
    }

    /**
     * Renders the name filter field. Its name `zoneInfoForm.zoneName` is also the name of the
     * hidden field in `searchFrm`, which lets paging and sorting carry the same filter.
     */
    private boolean _jspx_meth_lego_textFieldRegex_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  lego:textfield
        TextFieldTag _jspx_th_lego_textFieldRegex_0 = (TextFieldTag) _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody.get(TextFieldTag.class);
        _jspx_th_lego_textFieldRegex_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_textFieldRegex_0.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_textFieldRegex_0.setName("zoneInfoForm.zoneName");
        // The field accepts at most 32 characters.
        _jspx_th_lego_textFieldRegex_0.setMaxlength("32");
        // The pattern matches only values that contain none of the listed punctuation characters,
        // such as comma, quote, angle brackets, backslash, pipe, ampersand, percent, slash,
        // semicolon, colon, asterisk and question mark. For example, `zoneA` matches and `a;b`
        // does not. An empty value also matches because of the `*` quantifier.
        _jspx_th_lego_textFieldRegex_0.setRegex("/^[^,'\\<\\>\\\\|\\&%/;:\\*\\?\"]*?$/im");
        // Message shown when the pattern does not match, resolved through `getText` at render
        // time.
        _jspx_th_lego_textFieldRegex_0.setRegexText("%{getText('atic.user.name.query.text')}");
        _jspx_th_lego_textFieldRegex_0.doStartTag();
        if (_jspx_th_lego_textFieldRegex_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_lego_textFieldRegex_0);
            return true;
        }
        _jspx_tagPool_lego_textFieldRegex_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_lego_textFieldRegex_0);
        return false;
    }

    /**
     * Renders the disabled `fordisp` field. Its body contains only whitespace, which is buffered
     * and handed to the tag if the tag asks for buffering.
     */
    private boolean _jspx_meth_lego_textField_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:textfield
        TextFieldTag _jspx_th_lego_textField_0 = (TextFieldTag) _jspx_tagPool_lego_textField_name_disabled_nobody.get(TextFieldTag.class);
        _jspx_th_lego_textField_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_textField_0.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_textField_0.setName("fordisp");
        // The value is the string `true`, interpreted by the tag.
        _jspx_th_lego_textField_0.setDisabled("true");
        int _jspx_eval_lego_textField_0 = _jspx_th_lego_textField_0.doStartTag();
        if (_jspx_eval_lego_textField_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_textField_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_textField_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_textField_0.doInitBody();
            }
            // Writes only the whitespace between the field's start and end tags; the loop repeats
            // only if the tag returns `EVAL_BODY_AGAIN`.
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_textField_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_textField_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_textField_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_textField_name_disabled_nobody.reuse(_jspx_th_lego_textField_0);
            return true;
        }
        _jspx_tagPool_lego_textField_name_disabled_nobody.reuse(_jspx_th_lego_textField_0);
        return false;
    }

    /**
     * Renders the search button `zone_btnQuery`. Its label comes from the nested `s:param` named
     * `value` rather than from an attribute.
     */
    private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls.get(ButtonTag.class);
        _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_button_0.setId("zone_btnQuery");
        _jspx_th_lego_button_0.setIconCls("x-tbar-search");
        // Clicking runs `query()`, the same validation-then-submit path as pressing Enter in the
        // form.
        _jspx_th_lego_button_0.setOnclick("query()");
        int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
        if (_jspx_eval_lego_button_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_button_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_button_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_button_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                // The nested parameter must be rendered inside this button's body so it can find
                // the button as its parent.
                if (_jspx_meth_s_param_0(_jspx_th_lego_button_0, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t\t\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_button_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_button_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_button_value_onclick_id_iconCls.reuse(_jspx_th_lego_button_0);
            return true;
        }
        _jspx_tagPool_lego_button_value_onclick_id_iconCls.reuse(_jspx_th_lego_button_0);
        return false;
    }

    /**
     * Renders a parameter named `value` for the enclosing button. With no value attribute, the
     * text rendered in its body (the localized query label) becomes the parameter value.
     */
    private boolean _jspx_meth_s_param_0(JspTag _jspx_th_lego_button_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:param
        ParamTag _jspx_th_s_param_0 = (ParamTag) _jspx_tagPool_s_param_name.get(ParamTag.class);
        _jspx_th_s_param_0.setPageContext(_jspx_page_context);
        // The parent link to the button is what lets the parameter be attached to it.
        _jspx_th_s_param_0.setParent((Tag) _jspx_th_lego_button_0);
        _jspx_th_s_param_0.setName("value");
        int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
        if (_jspx_eval_s_param_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_param_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_param_0.setBodyContent((BodyContent) out);
                _jspx_th_s_param_0.doInitBody();
            }
            // The body is the label lookup plus whitespace; it is buffered so the parameter can
            // read it as its value.
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_4(_jspx_th_s_param_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_param_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_param_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
            return true;
        }
        _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
        return false;
    }

    /**
     * Writes the localized query label into the parameter body, where it becomes the button text.
     */
    private boolean _jspx_meth_s_text_4(JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_4.setPageContext(_jspx_page_context);
        _jspx_th_s_text_4.setParent((Tag) _jspx_th_s_param_0);
        _jspx_th_s_text_4.setName("atic.public.button.query");
        _jspx_th_s_text_4.doStartTag();
        if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
        return false;
    }

    /**
     * Renders grid `zoneGrid` over `queryZoneFormList`. Its five column children must be emitted
     * in order inside the grid body, and `saveOrUpdate` reads the selected row's `zoneId` and
     * `zoneDesc` from this grid by id.
     */
    private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:grid
        GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox.get(GridTag.class);
        _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
        _jspx_th_lego_grid_0.setId("zoneGrid");
        // Radio selection is configured on the grid; `saveOrUpdate` reads only the first selected
        // record in any case.
        _jspx_th_lego_grid_0.setCheckbox("radio");
        // Same list name as the pager, so the grid and the pager describe one result set.
        _jspx_th_lego_grid_0.setList("queryZoneFormList");
        // `st` is the name under which the grid exposes the row status during iteration.
        _jspx_th_lego_grid_0.setStatus("st");
        _jspx_th_lego_grid_0.setWidth("100%");
        // Sorting is submitted through `searchFrm`, which carries the current name filter as a
        // hidden field.
        _jspx_th_lego_grid_0.setSortForm("searchFrm");
        int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
        if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_grid_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_grid_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\r\n\t\t\t");
                if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
            return true;
        }
        _jspx_tagPool_lego_grid_width_sortForm_status_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
        return false;
    }

    /**
     * Renders the hidden `zoneId` column. It is kept out of view but must remain, because
     * `saveOrUpdate` reads `zoneId` from the selected record.
     */
    private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_column_name_hidden_value.get(ColumnTag.class);
        _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
        _jspx_th_lego_column_0.setName("zoneId");
        // The `%{...}` wrapper makes `zoneId` an expression evaluated for each row, not a literal
        // string.
        _jspx_th_lego_column_0.setValue("%{zoneId}");
        _jspx_th_lego_column_0.setHidden("true");
        int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
        if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_column_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_column_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_column_name_hidden_value.reuse(_jspx_th_lego_column_0);
            return true;
        }
        _jspx_tagPool_lego_column_name_hidden_value.reuse(_jspx_th_lego_column_0);
        return false;
    }

    /**
     * Renders the description column, sortable by `zoneDesc`. Its cell body holds a property
     * lookup, and its title and value are the same `zoneDesc` expression. `saveOrUpdate` copies
     * this value into the sibling frame's fields.
     */
    private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_column_head_name_.get(ColumnTag.class);
        _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
        _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
        _jspx_th_lego_column_1.setName("zoneDesc");
        _jspx_th_lego_column_1.setTitle("%{zoneDesc}");
        _jspx_th_lego_column_1.setSortField("zoneDesc");
        _jspx_th_lego_column_1.setValue("%{zoneDesc}");
        // The header text is resolved through `getText`, so it follows the request locale.
        _jspx_th_lego_column_1.setHead("%{getText('atic.user.desc')}");
        // Description, name, type and contact each take 30% width; the hidden `zoneId` column
        // takes none.
        _jspx_th_lego_column_1.setWidth("30%");
        int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
        if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_column_1.setBodyContent((BodyContent) out);
                _jspx_th_lego_column_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_s_property_0(_jspx_th_lego_column_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_1);
            return true;
        }
        _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_1);
        return false;
    }

    /**
     * Writes `zoneDesc` as cell content, evaluated against the value stack at render time. The
     * parent is the description column.
     */
    private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:property
        PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
        _jspx_th_s_property_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_0.setParent((Tag) _jspx_th_lego_column_1);
        _jspx_th_s_property_0.setValue("zoneDesc");
        _jspx_th_s_property_0.doStartTag();
        if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
            return true;
        }
        _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
        return false;
    }

    /**
     * Renders the sortable name column in the same form as the description column. The shared pool
     * means it borrows the same kind of handler as columns 1 and 4.
     */
    private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_column_head_name_.get(ColumnTag.class);
        _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
        _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
        _jspx_th_lego_column_2.setName("zoneName");
        _jspx_th_lego_column_2.setTitle("%{zoneName}");
        _jspx_th_lego_column_2.setSortField("zoneName");
        _jspx_th_lego_column_2.setValue("%{zoneName}");
        _jspx_th_lego_column_2.setHead("%{getText('atic.user.name')}");
        _jspx_th_lego_column_2.setWidth("30%");
        int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
        if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_column_2.setBodyContent((BodyContent) out);
                _jspx_th_lego_column_2.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_s_property_1(_jspx_th_lego_column_2, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_2);
            return true;
        }
        _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_2);
        return false;
    }

    /**
     * Writes `zoneName` as the content of the name column cell.
     */
    private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:property
        PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
        _jspx_th_s_property_1.setPageContext(_jspx_page_context);
        _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_column_2);
        _jspx_th_s_property_1.setValue("zoneName");
        _jspx_th_s_property_1.doStartTag();
        if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
            return true;
        }
        _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
        return false;
    }

    /**
     * Renders the type column. The numeric `zoneType` is turned into localized text twice: once in
     * the title expression and once in the cell body through `if/elseif/elseif`.
     */
    private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_column_title_name_.get(ColumnTag.class);
        _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
        _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
        _jspx_th_lego_column_3.setName("zoneType");
        _jspx_th_lego_column_3.setHead("%{getText('atic.user.type')}");
        _jspx_th_lego_column_3.setWidth("30%");
        _jspx_th_lego_column_3.setSortField("zoneType");
        // The title maps 1 to the default type text and 2 to the custom type text. Any other
        // value, not just 3, gets the `sig` text: for `zoneType` 4, the title reads as the `sig`
        // type.
        _jspx_th_lego_column_3.setTitle("%{zoneType == 1 ? getText('atic.user.type.default') : (zoneType == 2 ? getText('atic.user.type.custome') : getText('atic.user.type.sig'))}");
        int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
        if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_column_3.setBodyContent((BodyContent) out);
                _jspx_th_lego_column_3.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t");
                // The if and the two elseifs must run in this order. Each elseif consults the
                // result left by the previous test and only evaluates its own when all earlier
                // ones were false. A `zoneType` outside 1 to 3 writes nothing in the cell.
                if (_jspx_meth_s_if_0(_jspx_th_lego_column_3, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_3, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                if (_jspx_meth_s_elseif_1(_jspx_th_lego_column_3, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_column_title_name_.reuse(_jspx_th_lego_column_3);
            return true;
        }
        _jspx_tagPool_lego_column_title_name_.reuse(_jspx_th_lego_column_3);
        return false;
    }

    /**
     * Renders the first branch of the type cell. It writes the default-type text when `zoneType`
     * equals 1 and leaves its outcome for the elseif tags that follow.
     */
    private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:if
        IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
        _jspx_th_s_if_0.setPageContext(_jspx_page_context);
        _jspx_th_s_if_0.setParent((Tag) _jspx_th_lego_column_3);
        // OGNL test evaluated against the current row; the result decides whether the body is
        // evaluated.
        _jspx_th_s_if_0.setTest("zoneType==1");
        int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
        if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_if_0.setBodyContent((BodyContent) out);
                _jspx_th_s_if_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_5(_jspx_th_s_if_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
            return true;
        }
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
        return false;
    }

    /**
     * Writes the localized label for type 1 inside the if branch.
     */
    private boolean _jspx_meth_s_text_5(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_5.setPageContext(_jspx_page_context);
        _jspx_th_s_text_5.setParent((Tag) _jspx_th_s_if_0);
        _jspx_th_s_text_5.setName("atic.user.type.default");
        _jspx_th_s_text_5.doStartTag();
        if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
        return false;
    }

    /**
     * Renders the second branch; it writes the custom-type text only when the previous `if` was
     * false and `zoneType` equals 2.
     */
    private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:elseif
        ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
        _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
        _jspx_th_s_elseif_0.setParent((Tag) _jspx_th_lego_column_3);
        // Evaluated only when the preceding test in the chain failed; for `zoneType` 1 this branch
        // stays empty even though the test is present.
        _jspx_th_s_elseif_0.setTest("zoneType==2");
        int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
        if (_jspx_eval_s_elseif_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseif_0.setBodyContent((BodyContent) out);
                _jspx_th_s_elseif_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_6(_jspx_th_s_elseif_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseif_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
            return true;
        }
        _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
        return false;
    }

    /**
     * Writes the localized label for type 2 inside the first elseif.
     */
    private boolean _jspx_meth_s_text_6(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_6.setPageContext(_jspx_page_context);
        _jspx_th_s_text_6.setParent((Tag) _jspx_th_s_elseif_0);
        _jspx_th_s_text_6.setName("atic.user.type.custome");
        _jspx_th_s_text_6.doStartTag();
        if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
        return false;
    }

    /**
     * Renders the third branch; it writes the `sig` type text only when both earlier tests were
     * false and `zoneType` equals 3.
     */
    private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:elseif
        ElseIfTag _jspx_th_s_elseif_1 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
        _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
        _jspx_th_s_elseif_1.setParent((Tag) _jspx_th_lego_column_3);
        // Unlike the title expression, this branch requires exactly 3, so any other value leaves
        // the cell empty.
        _jspx_th_s_elseif_1.setTest("zoneType==3");
        int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
        if (_jspx_eval_s_elseif_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseif_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseif_1.setBodyContent((BodyContent) out);
                _jspx_th_s_elseif_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_7(_jspx_th_s_elseif_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseif_1 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseif_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
            return true;
        }
        _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
        return false;
    }

    /**
     * Writes the localized label for type 3 inside the last elseif.
     */
    private boolean _jspx_meth_s_text_7(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
        _jspx_th_s_text_7.setPageContext(_jspx_page_context);
        _jspx_th_s_text_7.setParent((Tag) _jspx_th_s_elseif_1);
        _jspx_th_s_text_7.setName("atic.user.type.sig");
        _jspx_th_s_text_7.doStartTag();
        if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
            return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
        return false;
    }

    /**
     * Renders the sortable contact column in the same form as the description and name columns;
     * its title and value are the row's `contact`.
     */
    private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:column
        ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego_column_head_name_.get(ColumnTag.class);
        _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
        _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
        _jspx_th_lego_column_4.setName("contact");
        _jspx_th_lego_column_4.setTitle("%{contact}");
        _jspx_th_lego_column_4.setSortField("contact");
        _jspx_th_lego_column_4.setValue("%{contact}");
        _jspx_th_lego_column_4.setHead("%{getText('atic.user.contact')}");
        _jspx_th_lego_column_4.setWidth("30%");
        int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
        if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_column_4.setBodyContent((BodyContent) out);
                _jspx_th_lego_column_4.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_s_property_2(_jspx_th_lego_column_4, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_4);
            return true;
        }
        _jspx_tagPool_lego_column_head_name_.reuse(_jspx_th_lego_column_4);
        return false;
    }

    /**
     * Writes `contact` as the content of the contact column cell.
     */
    private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:property
        PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
        _jspx_th_s_property_2.setPageContext(_jspx_page_context);
        _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_column_4);
        _jspx_th_s_property_2.setValue("contact");
        _jspx_th_s_property_2.doStartTag();
        if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
            return true;
        }
        _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
        return false;
    }

    /**
     * Renders pager `collectorPage` for `queryZoneFormList`. It posts page changes through
     * `searchFrm`, so the filter in that form's hidden field goes along with each page request.
     */
    private boolean _jspx_meth_lego_page_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:page
        PageTag _jspx_th_lego_page_0 = (PageTag) _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border.get(PageTag.class);
        _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_page_0.setParent((Tag) _jspx_th_lego_panel_0);
        // Must match the grid's list name so the pager counts the same rows the grid shows.
        _jspx_th_lego_page_0.setList("queryZoneFormList");
        _jspx_th_lego_page_0.setId("collectorPage");
        // Refers to the form rendered later in the same panel by id; renaming either side breaks
        // paging.
        _jspx_th_lego_page_0.setPostForm("searchFrm");
        _jspx_th_lego_page_0.setMethod("post");
        // Start, page size and total are given by name; for example, with a page size of 10 the
        // third page begins at start 20. The arithmetic itself happens in the tag.
        _jspx_th_lego_page_0.setStart("start");
        _jspx_th_lego_page_0.setPageSize("pageSize");
        _jspx_th_lego_page_0.setTotal("total");
        _jspx_th_lego_page_0.setBorder("false");
        int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
        if (_jspx_eval_lego_page_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_page_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_page_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_page_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_page_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_page_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border.reuse(_jspx_th_lego_page_0);
            return true;
        }
        _jspx_tagPool_lego_page_total_start_postForm_pageSize_id_list_border.reuse(_jspx_th_lego_page_0);
        return false;
    }

    /**
     * Renders `searchFrm`, the form used by the grid for sorting and by the pager for paging. Its
     * only field carries the current name filter, and it posts to the same action as the search
     * form.
     */
    private boolean _jspx_meth_lego_form_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:form
        FormTag _jspx_th_lego_form_2 = (FormTag) _jspx_tagPool_lego_form_name_id_action.get(FormTag.class);
        _jspx_th_lego_form_2.setPageContext(_jspx_page_context);
        _jspx_th_lego_form_2.setParent((Tag) _jspx_th_lego_panel_0);
        _jspx_th_lego_form_2.setId("searchFrm");
        _jspx_th_lego_form_2.setName("searchFrm");
        _jspx_th_lego_form_2.setMethod("post");
        // Same action as `simpleSearchForm`, so a sort or page change returns the same page with
        // an updated list.
        _jspx_th_lego_form_2.setAction("/atic/business/getZoneForDivertLog.do");
        int _jspx_eval_lego_form_2 = _jspx_th_lego_form_2.doStartTag();
        if (_jspx_eval_lego_form_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_form_2 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_form_2.setBodyContent((BodyContent) out);
                _jspx_th_lego_form_2.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_2, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_lego_form_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_form_2 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_form_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_form_name_id_action.reuse(_jspx_th_lego_form_2);
            return true;
        }
        _jspx_tagPool_lego_form_name_id_action.reuse(_jspx_th_lego_form_2);
        return false;
    }

    /**
     * Renders a hidden field named `zoneInfoForm.zoneName`. With no value attribute, it takes its
     * value from the same-named property on the value stack, so the last searched name is posted
     * again when paging or sorting.
     */
    private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_2, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  s:hidden
        HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
        _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
        _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_lego_form_2);
        // The name must match the visible search field so the action reads the filter under one
        // parameter name.
        _jspx_th_s_hidden_0.setName("zoneInfoForm.zoneName");
        _jspx_th_s_hidden_0.doStartTag();
        if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
            return true;
        }
        _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
        return false;
    }

    /**
     * Renders the button area below the panel with the confirm and cancel buttons. It is the
     * window's second child and is rendered after the whole panel.
     */
    private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:buttonArea
        ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
        _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
        int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
        if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_buttonArea_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_buttonArea_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                // Confirm is rendered before cancel, which fixes their order in the area.
                if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_lego_button_2(_jspx_th_lego_buttonArea_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
            return true;
        }
        _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
        return false;
    }

    /**
     * Renders the confirm button `win-sel-zone`. Its label comes from the confirm text key, and a
     * click runs `saveOrUpdate`, which copies the selection to the sibling frame and closes the
     * window.
     */
    private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  lego:button
        ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego_button_onclick_id_value_name.get(ButtonTag.class);
        _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
        _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_buttonArea_0);
        _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.confirm')}");
        // `saveOrUpdate` is defined in the inline script of the head, so it exists before the
        // button can be clicked.
        _jspx_th_lego_button_1.setOnclick("saveOrUpdate()");
        _jspx_th_lego_button_1.setId("win-sel-zone");
        _jspx_th_lego_button_1.doStartTag();
        if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_button_onclick_id_value_name.reuse(_jspx_th_lego_button_1);
            return true;
        }
        _jspx_tagPool_lego_button_onclick_id_value_name.reuse(_jspx_th_lego_button_1);
        return false;
    }

    /**
     * Renders the cancel button. A click closes the window through `LegoTag` without touching the
     * sibling frame's fields.
     */
    private boolean _jspx_meth_lego_button_2(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  lego:button
        ButtonTag _jspx_th_lego_button_2 = (ButtonTag) _jspx_tagPool_lego_button_onclick_id_value_name.get(ButtonTag.class);
        _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
        _jspx_th_lego_button_2.setParent((Tag) _jspx_th_lego_buttonArea_0);
        _jspx_th_lego_button_2.setId("cancel");
        _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.cancel')}");
        // Closes only this window; nothing is written back to the sibling frame.
        _jspx_th_lego_button_2.setOnclick("LegoTag.getSelfWindow().close();");
        _jspx_th_lego_button_2.doStartTag();
        if (_jspx_th_lego_button_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_button_onclick_id_value_name.reuse(_jspx_th_lego_button_2);
            return true;
        }
        _jspx_tagPool_lego_button_onclick_id_value_name.reuse(_jspx_th_lego_button_2);
        return false;
    }
}
