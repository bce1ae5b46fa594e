/*
 * Serves an HTML popup that lists zones in a single-selection grid, lets the user filter them by
 * name, page or sort the result, and hands the chosen zone back to the screen that opened it.
 * _jspService writes the head, two localized message strings and the inline script, then calls the
 * window helper. That helper nests the panel, toolbar form, grid, pager, hidden paging form and
 * buttons, and each nested helper receives its parent tag. Tag handlers come from pools that
 * _jspInit creates and _jspDestroy releases. Every helper returns true once a tag ends with
 * SKIP_PAGE, and each caller then stops writing at once.
 */
package com.hs.jspPages.vsm.atic.page.bis.divert.tactics;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * HttpJspBase routes each request to _jspService. All instance fields are shared by concurrent
 * requests, so they hold only pools and factories assigned once in _jspInit. Everything specific
 * to one request lives in locals and in the PageContext passed down to each helper, which keeps
 * the helper methods free of per-request fields.
 */
public final class showQueryZone_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * A single factory serves the whole class and comes from the JSP runtime's default.
     * _jspService borrows one PageContext from it per request and hands it back in its finally
     * block through releasePageContext.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Holds the paths of other JSP sources this page depends on. Only header.jsp is listed, and
     * getDependants exposes the list to the container through JspSourceDependent.
     */
    private static java.util.List _jspx_dependants;

    static {
        // The capacity of 1 matches the single entry added next. Adding more paths only makes the
        // list grow past that size.
        _jspx_dependants = new java.util.ArrayList(1);
        _jspx_dependants.add("/pages/common/header.jsp");
    }

    /**
     * Each pool lends and takes back handlers for one tag used with one exact set of attributes,
     * and that set is spelled out in each field name. Two uses of a tag with different attributes
     * need separate pools, as with the two TextFieldTag fields further down. Identical uses share
     * one pool, as all eight s:text calls share the s_text pool.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_swebHead_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_url_value_includeParams_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_window;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_toolbar;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_form_onEnter_method_action_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_hidden_id_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_textfield_name_disabled;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_button_onclick_iconCls_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_grid_status_list_id_checkbox;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_hidden_column_name_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_column_value_sortField_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_property_value_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_column_name_sortField_title;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_name_method_id_action;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_hidden_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_buttonArea;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_check_button_id_onclick_value;
    private javax.el.ExpressionFactory _el_expressionfactory;
    private org.apache.AnnotationProcessor _jsp_annotationprocessor;

    /**
     * Returns the static list itself, not a copy, so callers see the single header.jsp entry.
     * Nothing in this class changes the list after the static initializer.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before the first request. Every pool field that a helper method uses must be
     * assigned here, or the first get on it would throw a NullPointerException. All pools are
     * built from the same ServletConfig.
     */
    public void _jspInit() {
        _jspx_tagPool_ui_swebHead_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_form_onEnter_method_action_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_hidden_id_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_textfield_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_button_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_grid_status_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_hidden_column_name_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_column_value_sortField_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_column_name_sortField_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_form_name_method_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_ui_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_check_button_id_onclick_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
    }

    /**
     * Releases each pool when the page is taken out of service. The list mirrors _jspInit one for
     * one, so a new tag needs a field, an init line and a release line together.
     */
    public void _jspDestroy() {
        _jspx_tagPool_ui_swebHead_nobody.release();
        _jspx_tagPool_check_url_value_includeParams_nobody.release();
        _jspx_tagPool_s_text_name_nobody.release();
        _jspx_tagPool_ui_window.release();
        _jspx_tagPool_ui_panel.release();
        _jspx_tagPool_ui_toolbar.release();
        _jspx_tagPool_check_form_onEnter_method_action_id.release();
        _jspx_tagPool_check_hidden_id_name_nobody.release();
        _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody.release();
        _jspx_tagPool_check_textfield_name_disabled.release();
        _jspx_tagPool_check_button_onclick_iconCls_id.release();
        _jspx_tagPool_s_param_name.release();
        _jspx_tagPool_check_grid_status_list_id_checkbox.release();
        _jspx_tagPool_ui_hidden_column_name_value.release();
        _jspx_tagPool_ui_column_value_sortField_name.release();
        _jspx_tagPool_ui_property_value_nobody.release();
        _jspx_tagPool_ui_column_name_sortField_title.release();
        _jspx_tagPool_s_if_test.release();
        _jspx_tagPool_s_elseif_test.release();
        _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border.release();
        _jspx_tagPool_ui_form_name_method_id_action.release();
        _jspx_tagPool_ui_hidden_name_nobody.release();
        _jspx_tagPool_ui_buttonArea.release();
        _jspx_tagPool_check_button_id_onclick_value.release();
    }

    /**
     * Handles every request for the page. It sets up the page context and writer, writes the
     * static head and inline script around four tag helpers, then renders the body through
     * _jspx_meth_ui_window_0. A true result from any helper means a tag asked to skip the rest of
     * the page, so the method returns at once, and the finally block still runs.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException {

        // These are declared before the try so that the catch and finally blocks can see them.
        // They stay null if getPageContext fails, which is why the error path checks
        // _jspx_page_context and out before using them.
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type is set before any writer is obtained, because a response's
            // character encoding is fixed once its writer exists. Without this, the localized
            // texts and script could be encoded differently from the declared charset.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments give no error page URL, require a session, and ask for an
            // 8192-character buffer with auto-flush. Because output is buffered, the catch block
            // can still discard what was written so far, provided fewer than 8192 characters have
            // gone out.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write('\r');
            out.write('\n');
            out.write("\r\n\r\n");
            // The head starts with the framework's own head markup, then loads page.js, then
            // defines the page script. The order matters because the inline functions call
            // LegoTag, which the script below uses on the assumption that the earlier includes
            // provide it.
            out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
            // The head tag writes the framework's head markup. If it ends the page, nothing after
            // it is written, not even the closing html tag.
            if (_jspx_meth_ui_swebHead_0(_jspx_page_context))
                return;
            out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
            // The url tag prints the address of page.js inside the src attribute opened by the
            // previous write. The quote written before this call and the quote written after it
            // must stay paired around it.
            if (_jspx_meth_check_url_0(_jspx_page_context))
                return;
            out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
            // TIP_INFO and CHOOSE_ZONE get their localized texts at render time. The script uses
            // them as the alert title and as the empty-selection message. Each text is written
            // between single quotes, so it becomes the body of a JavaScript string literal.
            if (_jspx_meth_s_text_0(_jspx_page_context))
                return;
            out.write("';\r\n\t\tvar CHOOSE_ZONE = '");
            if (_jspx_meth_s_text_1(_jspx_page_context))
                return;
            // saveOrUpdate reads the one row that the radio grid allows, takes zoneId and zoneDesc
            // from it, and copies them into fields of the screen named by source. For example,
            // divert fills queryZoneSim, zoneId and their adv_ twins in the first frame of
            // funcFrm, while pcap fills only the adv_ pair. With no row selected, it shows
            // CHOOSE_ZONE and returns without closing the window.
            out.write("';\r\n\t\tfunction saveOrUpdate(source)\r\n\t\t{\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zoneGrid\");\r\n\t\t\tif(null == record || \"\" == record)\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, CHOOSE_ZONE);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar id=\"\";\r\n\t\t\tvar zonedesc=\"\";\r\n\t\t\t\r\n\t\t\tid = record[0].zoneId;\r\n\t\t\tzonedesc=record[0].zoneDesc;\r\n\t\t\tif(\"divert\" == source)\r\n\t\t\t{\r\n\t\t\t \t\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"queryZoneSim\").value =  zonedesc;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"zoneId\").value =  id;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"adv_queryZoneSim\").value =  zonedesc;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"adv_zoneId\").value =  id;\r\n\t\t\t}\r\n\t\t\telse if(\"pcap\" == source)\r\n\t\t\t{\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"adv_queryZoneSim\").value =  zonedesc;\r\n\t\t\t    parent.frames[\"funcFrm\"].frames[0].document.getElementById(\"adv_zoneId\").value =  id;\r\n\t\t\t}\r\n\t\t\telse if(\"addpcap\" == source)\r\n\t\t\t{\r\n");
            // The addpcap branch calls validationForm on the addPCAP window after filling its zone
            // name and id. The zoneTaskReport branch writes into the addReportTaskFrame document,
            // while zoneReport writes into the funcFrm document itself, and both then focus
            // zoneName. Any other source is treated as a frame name under parent.frames[1], whose
            // zone_combobox receives the id and text as a pair. Every branch that is reached
            // without an early return ends by closing this popup.
            out.write("\t\t\t\tLegoTag.getDocumentForExtId('addPCAP').getElementById(\"packet_task_zone_name\").value =  zonedesc;\r\n\t\t\t\tLegoTag.getDocumentForExtId('addPCAP').getElementById(\"packet_task_zone_id\").value =  id;\r\n\t\t\t\tLegoTag.getWindowForExtId(\"addPCAP\",top).validationForm();\r\n\t\t\t}\r\n\t\t\t//\u5b9a\u65f6\u62a5\u8868\r\n\t\t\telse if(\"zoneTaskReport\" == source)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.getDocumentForExtId('addReportTaskFrame').getElementById(\"zoneName\").value =  zonedesc;\r\n\t\t\t\tLegoTag.getDocumentForExtId('addReportTaskFrame').getElementById(\"zoneId\").value =  id;\r\n\t\t\t\tLegoTag.getDocumentForExtId('addReportTaskFrame').getElementById(\"zoneName\").focus();\r\n\t\t\t}\r\n\t\t\t//\u7efc\u5408\u62a5\u8868\r\n\t\t\telse if(\"zoneReport\" == source)\r\n\t\t\t{\r\n\t\t\t\tvar doc =parent.frames[\"funcFrm\"].document;\r\n\t\t\t\tdoc.getElementById(\"zoneName\").value =  zonedesc;\r\n\t\t\t\tdoc.getElementById(\"zoneId\").value =  id;\r\n\t\t\t\tdoc.getElementById(\"zoneName\").focus();\t\t\t\t\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tparent.frames[1].frames[source].window.ConditionMgr.get(\"zone_combobox\").setValue({value:id,text:zonedesc});\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tLegoTag.getSelfWindow().close();\r\n");
            // query runs LegoTag.validFormResult on simpleSearchForm with TIP_INFO as the title.
            // It submits only when that result is falsy, so a truthy result leaves the form on
            // screen as typed. The same function serves both the Enter key and the search button.
            out.write("\t\t}\r\n\t\t//\u63d0\u4ea4\u67e5\u8be2\r\n\t\tfunction query()\r\n\t\t{\r\n\t\t // \u83b7\u53d6\u6dfb\u52a0\u8868\u5355\r\n\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n\t\r\n\t  \r\n\t \t//\u8868\u5355\u9a8c\u8bc1\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\tif (validInfo){\r\n\t\treturn;\r\n\t\t}else{\r\n\t    //\u63d0\u4ea4\u8868\u5355\r\n\t\tdocument.getElementById(\"simpleSearchForm\").submit();\r\n\t\t}\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
            // The whole visible body comes from the window tag, whose helper nests the panel and
            // the button area.
            if (_jspx_meth_ui_window_0(_jspx_page_context))
                return;
            // The closing tags are written only when no tag skipped the page. A skipped page ends
            // without them.
            out.write("\r\n</body>\r\n</html>");
        } catch (Throwable t) {
            // A SkipPageException is how a tag asks to stop the page quietly. It is swallowed here
            // without clearing output and without any error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // The buffer is cleared only when there is one, since an unbuffered writer has
                // nothing to discard. Any IOException from clearBuffer is ignored so that the
                // original Throwable still reaches the page context below.
                if (out != null && out.getBufferSize() != 0)
                    try { out.clearBuffer(); } catch (java.io.IOException e) {}
                // The Throwable is handed to the page context, which owns the page's error
                // handling. This step is skipped when getPageContext itself failed and no context
                // exists.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // This runs on every exit, including the early returns after a skipped page. It
            // ensures that each page context borrowed from the factory goes back to it.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Every tag without a body follows the same cycle here. It borrows a handler, gives it the
     * page context and a parent (null for top-level tags like this one), sets attributes, calls
     * doStartTag and doEndTag, and then returns the handler to the pool.
     */
    private boolean _jspx_meth_ui_swebHead_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        // get hands out a pooled SwebHeadTag, or a new one when the pool is empty. The handler
        // belongs to this call until reuse returns it, so no reference to it may outlive this
        // method.
        com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ui_swebHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ui_swebHead_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
        _jspx_th_ui_swebHead_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_swebHead_0.setParent(null);
        int _jspx_eval_ui_swebHead_0 = _jspx_th_ui_swebHead_0.doStartTag();
        if (_jspx_th_ui_swebHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_swebHead_nobody.reuse(_jspx_th_ui_swebHead_0);
            return true;
        }
        // reuse runs on both paths, so the handler goes back to the pool whether or not the page
        // continues.
        _jspx_tagPool_ui_swebHead_nobody.reuse(_jspx_th_ui_swebHead_0);
        return false;
    }

    /**
     * Builds the address of page.js. includeParams none keeps the current request's parameters out
     * of the URL, so the script address stays the same whatever filter or source the popup was
     * opened with.
     */
    private boolean _jspx_meth_check_url_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.URLTag _jspx_th_check_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_check_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
        _jspx_th_check_url_0.setPageContext(_jspx_page_context);
        _jspx_th_check_url_0.setParent(null);
        _jspx_th_check_url_0.setValue("/resources/libs/lego/page.js");
        _jspx_th_check_url_0.setIncludeParams("none");
        int _jspx_eval_check_url_0 = _jspx_th_check_url_0.doStartTag();
        if (_jspx_th_check_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_url_value_includeParams_nobody.reuse(_jspx_th_check_url_0);
            return true;
        }
        _jspx_tagPool_check_url_value_includeParams_nobody.reuse(_jspx_th_check_url_0);
        return false;
    }

    /**
     * Prints the message for atic.public.window.title.info into TIP_INFO. When no message exists
     * for a key, s:text prints the key itself, so the variable is never left without text.
     */
    private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_0.setPageContext(_jspx_page_context);
        _jspx_th_s_text_0.setParent(null);
        _jspx_th_s_text_0.setName("atic.public.window.title.info");
        int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
        if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
        return false;
    }

    /**
     * Prints the message for atic.bis.pcap.task.zone.error.null into CHOOSE_ZONE, which is the
     * alert that saveOrUpdate shows when no row is selected. It shares the s:text pool, so it may
     * receive the very instance that s_text_0 just returned.
     */
    private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_1.setPageContext(_jspx_page_context);
        _jspx_th_s_text_1.setParent(null);
        _jspx_th_s_text_1.setName("atic.bis.pcap.task.zone.error.null");
        int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
        if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
        return false;
    }

    /**
     * Renders the outer window around the panel and the button area. If doStartTag returns
     * SKIP_BODY, neither child is rendered. EVAL_BODY_INCLUDE writes the children straight to the
     * page. Any other start result is treated as buffered, so the children are written into a
     * BodyContent that the tag receives through setBodyContent.
     */
    private boolean _jspx_meth_ui_window_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.WindowTag _jspx_th_ui_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ui_window.get(com.hs.lego.ui.tag.WindowTag.class);
        _jspx_th_ui_window_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_window_0.setParent(null);
        int _jspx_eval_ui_window_0 = _jspx_th_ui_window_0.doStartTag();
        if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                // pushBody swaps in a nested writer, so every write to out from here on goes into
                // the tag's buffer. The popBody after the loop restores the enclosing writer.
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_window_0.doInitBody();
            }
            // doAfterBody may return EVAL_BODY_AGAIN to render the body once more. A tag that
            // asked for one repeat would get both children twice in the same buffer before the
            // loop breaks.
            do {
                out.write("\r\n\t\t");
                // The window handler is passed down as the parent. This lets the nested tags find
                // it through getParent or findAncestorWithClass.
                if (_jspx_meth_ui_panel_0(_jspx_th_ui_window_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                if (_jspx_meth_ui_buttonArea_0(_jspx_th_ui_window_0, _jspx_page_context))
                    return true;
                out.write('\r');
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_ui_window_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // The pop uses the same test as the push, so the writer stack goes back to the depth
            // it had on entry.
            if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // doEndTag runs even when the body was skipped. Only a SKIP_PAGE result stops the page;
        // any other value lets _jspService write the closing markup.
        if (_jspx_th_ui_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
            return true;
        }
        _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
        return false;
    }

    /**
     * Renders the panel holding, in this order, the search toolbar, the zone grid, the pager and
     * the hidden searchFrm form. The grid and the pager refer to searchFrm by id even though the
     * form itself is written after them.
     */
    private boolean _jspx_meth_ui_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.PanelTag _jspx_th_ui_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ui_panel.get(com.hs.lego.ui.tag.PanelTag.class);
        _jspx_th_ui_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
        int _jspx_eval_ui_panel_0 = _jspx_th_ui_panel_0.doStartTag();
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_panel_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                if (_jspx_meth_ui_toolbar_0(_jspx_th_ui_panel_0, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t");
                if (_jspx_meth_check_grid_0(_jspx_th_ui_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                if (_jspx_meth_check_page_0(_jspx_th_ui_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                if (_jspx_meth_check_form_0(_jspx_th_ui_panel_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_ui_panel_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_panel.reuse(_jspx_th_ui_panel_0);
            return true;
        }
        _jspx_tagPool_ui_panel.reuse(_jspx_th_ui_panel_0);
        return false;
    }

    /**
     * Wraps the search form in the panel's toolbar. The body holds only that form plus whitespace.
     */
    private boolean _jspx_meth_ui_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.ToolBarTag _jspx_th_ui_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ui_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
        _jspx_th_ui_toolbar_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
        int _jspx_eval_ui_toolbar_0 = _jspx_th_ui_toolbar_0.doStartTag();
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_toolbar_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                if (_jspx_meth_check_form_1(_jspx_th_ui_toolbar_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_toolbar_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_toolbar.reuse(_jspx_th_ui_toolbar_0);
            return true;
        }
        _jspx_tagPool_ui_toolbar.reuse(_jspx_th_ui_toolbar_0);
        return false;
    }

    /**
     * Builds simpleSearchForm, the visible filter, which posts to getZoneByDevId.do. onEnter runs
     * query(), so pressing Enter validates before submitting, just as the search button does. The
     * hidden selDev and source fields inside it send those two values along with the typed name.
     */
    private boolean _jspx_meth_check_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.FormTag _jspx_th_check_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_check_form_onEnter_method_action_id.get(com.hs.lego.ui.tag.FormTag.class);
        _jspx_th_check_form_1.setPageContext(_jspx_page_context);
        _jspx_th_check_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
        _jspx_th_check_form_1.setMethod("post");
        _jspx_th_check_form_1.setAction("/atic/business/getZoneByDevId.do");
        _jspx_th_check_form_1.setOnEnter("query()");
        _jspx_th_check_form_1.setId("simpleSearchForm");
        int _jspx_eval_check_form_1 = _jspx_th_check_form_1.doStartTag();
        if (_jspx_eval_check_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_form_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_check_hidden_0(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t\t\t\t\t");
                if (_jspx_meth_check_hidden_1(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                // The label cell is built from two messages: the caption from s_text_2, followed
                // by the localized colon from s_text_3.
                out.write("\t\t\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t<tr>\r\n\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_2(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_3(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t</td>\r\n\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_check_textfield_1(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                // The fordisp field sits in a cell styled display none and is also disabled.
                // Browsers leave disabled fields out of a form submission, so its value never
                // reaches the action.
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
                if (_jspx_meth_check_textfield_2(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_check_button_0(_jspx_th_check_form_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t</table>\r\n\t");
                int evalDoAfterBody = _jspx_th_check_form_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_form_onEnter_method_action_id.reuse(_jspx_th_check_form_1);
            return true;
        }
        _jspx_tagPool_check_form_onEnter_method_action_id.reuse(_jspx_th_check_form_1);
        return false;
    }

    /**
     * Hidden selDev field of the search form. It is given both an id and a name. With no value
     * attribute set, the Struts hidden tag fills it by looking up selDev on the value stack.
     */
    private boolean _jspx_meth_check_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_check_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_check_hidden_id_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        _jspx_th_check_hidden_0.setPageContext(_jspx_page_context);
        _jspx_th_check_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_check_hidden_0.setId("selDev");
        _jspx_th_check_hidden_0.setName("selDev");
        int _jspx_eval_check_hidden_0 = _jspx_th_check_hidden_0.doStartTag();
        if (_jspx_th_check_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_hidden_id_name_nobody.reuse(_jspx_th_check_hidden_0);
            return true;
        }
        _jspx_tagPool_check_hidden_id_name_nobody.reuse(_jspx_th_check_hidden_0);
        return false;
    }

    /**
     * Hidden source field of the search form, filled from the value stack in the same way as
     * selDev. This lets the next request of this page receive source again.
     */
    private boolean _jspx_meth_check_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_check_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_check_hidden_id_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        _jspx_th_check_hidden_1.setPageContext(_jspx_page_context);
        _jspx_th_check_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_check_hidden_1.setId("source");
        _jspx_th_check_hidden_1.setName("source");
        int _jspx_eval_check_hidden_1 = _jspx_th_check_hidden_1.doStartTag();
        if (_jspx_th_check_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_hidden_id_name_nobody.reuse(_jspx_th_check_hidden_1);
            return true;
        }
        _jspx_tagPool_check_hidden_id_name_nobody.reuse(_jspx_th_check_hidden_1);
        return false;
    }

    /**
     * Caption for the name filter, taken from the key atic.user.nameOrdesc.
     */
    private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_2.setPageContext(_jspx_page_context);
        _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_s_text_2.setName("atic.user.nameOrdesc");
        int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
        if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
        return false;
    }

    /**
     * The colon is a separate message, so each locale can choose its own punctuation.
     */
    private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_3.setPageContext(_jspx_page_context);
        _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_s_text_3.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
        if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
        return false;
    }

    /**
     * The zone name filter is bound to zoneInfoForm.zoneName. Struts hands it to the action as
     * that nested property, and the tag shows the same property's current value when the page is
     * rendered again.
     */
    private boolean _jspx_meth_check_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.TextFieldTag _jspx_th_check_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
        _jspx_th_check_textfield_1.setPageContext(_jspx_page_context);
        _jspx_th_check_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_check_textfield_1.setName("zoneInfoForm.zoneName");
        // maxlength limits typed input to 32 characters. The tag takes the limit as a string
        // attribute.
        _jspx_th_check_textfield_1.setMaxlength("32");
        // Read as a JavaScript literal with the i and m flags, the pattern accepts text containing
        // none of these: comma, apostrophe, angle brackets, backslash, pipe, ampersand, percent,
        // slash, semicolon, colon, asterisk, question mark and double quote. For example, zone_a1
        // matches, while a;b does not because of the semicolon. The empty string also matches,
        // because of the star.
        _jspx_th_check_textfield_1.setRegex("/^[^,'\\<\\>\\\\|\\&%/;:\\*\\?\"]*?$/im");
        // regexText is passed as a Struts expression that calls getText on
        // atic.user.name.query.text. It is the message text paired with the pattern above.
        _jspx_th_check_textfield_1.setRegexText("%{getText('atic.user.name.query.text')}");
        int _jspx_eval_check_textfield_1 = _jspx_th_check_textfield_1.doStartTag();
        if (_jspx_th_check_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_check_textfield_1);
            return true;
        }
        _jspx_tagPool_check_textfield_regexText_regex_name_maxlength_nobody.reuse(_jspx_th_check_textfield_1);
        return false;
    }

    /**
     * Renders the disabled fordisp field. Its body is whitespace only, so even when the tag
     * buffers it, nothing but a line break and tabs reaches the buffer.
     */
    private boolean _jspx_meth_check_textfield_2(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.TextFieldTag _jspx_th_check_textfield_2 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_check_textfield_name_disabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
        _jspx_th_check_textfield_2.setPageContext(_jspx_page_context);
        _jspx_th_check_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_check_textfield_2.setName("fordisp");
        _jspx_th_check_textfield_2.setDisabled("true");
        int _jspx_eval_check_textfield_2 = _jspx_th_check_textfield_2.doStartTag();
        if (_jspx_eval_check_textfield_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_textfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_textfield_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_textfield_2.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_check_textfield_2.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_textfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_textfield_name_disabled.reuse(_jspx_th_check_textfield_2);
            return true;
        }
        _jspx_tagPool_check_textfield_name_disabled.reuse(_jspx_th_check_textfield_2);
        return false;
    }

    /**
     * Search button zone_btnQuery, shown with the x-tbar-search icon. Its click calls query(), the
     * same function as the form's onEnter. The button's label comes from the nested s:param named
     * value rather than from an attribute.
     */
    private boolean _jspx_meth_check_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.ButtonTag _jspx_th_check_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_check_button_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
        _jspx_th_check_button_0.setPageContext(_jspx_page_context);
        _jspx_th_check_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_1);
        _jspx_th_check_button_0.setId("zone_btnQuery");
        _jspx_th_check_button_0.setIconCls("x-tbar-search");
        _jspx_th_check_button_0.setOnclick("query()");
        int _jspx_eval_check_button_0 = _jspx_th_check_button_0.doStartTag();
        if (_jspx_eval_check_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_button_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_param_0(_jspx_th_check_button_0, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t\t\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_check_button_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_button_onclick_iconCls_id.reuse(_jspx_th_check_button_0);
            return true;
        }
        _jspx_tagPool_check_button_onclick_iconCls_id.reuse(_jspx_th_check_button_0);
        return false;
    }

    /**
     * A Struts param with a name but no value attribute takes its evaluated body as the value.
     * Here that body is what s_text_4 prints, the message for atic.public.button.query. The
     * enclosing button receives it under the name value.
     */
    private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_button_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
        _jspx_th_s_param_0.setPageContext(_jspx_page_context);
        _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_button_0);
        _jspx_th_s_param_0.setName("value");
        int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_s_param_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                if (_jspx_meth_s_text_4(_jspx_th_s_param_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
            return true;
        }
        _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
        return false;
    }

    private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_4.setPageContext(_jspx_page_context);
        _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
        _jspx_th_s_text_4.setName("atic.public.button.query");
        int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
        if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
        return false;
    }

    /**
     * Renders zoneGrid from queryZoneFormList. Radio selection allows at most one checked row,
     * which is why saveOrUpdate reads only record[0]. That script reads record[0].zoneId and
     * record[0].zoneDesc, which match the name attributes of the hidden column and the first
     * visible column, so those names and the script must change together. Sorting refers to
     * searchFrm, the same form the pager posts.
     */
    private boolean _jspx_meth_check_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.GridTag _jspx_th_check_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_check_grid_status_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
        _jspx_th_check_grid_0.setPageContext(_jspx_page_context);
        _jspx_th_check_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
        _jspx_th_check_grid_0.setId("zoneGrid");
        _jspx_th_check_grid_0.setCheckbox("radio");
        _jspx_th_check_grid_0.setList("queryZoneFormList");
        _jspx_th_check_grid_0.setStatus("st");
        _jspx_th_check_grid_0.setWidth("100%");
        _jspx_th_check_grid_0.setSortForm("searchFrm");
        int _jspx_eval_check_grid_0 = _jspx_th_check_grid_0.doStartTag();
        if (_jspx_eval_check_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_grid_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_hidden_column_0(_jspx_th_check_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_column_0(_jspx_th_check_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_column_1(_jspx_th_check_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\r\n\t\t\t");
                if (_jspx_meth_ui_column_2(_jspx_th_check_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_column_3(_jspx_th_check_grid_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_check_grid_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_grid_status_list_id_checkbox.reuse(_jspx_th_check_grid_0);
            return true;
        }
        _jspx_tagPool_check_grid_status_list_id_checkbox.reuse(_jspx_th_check_grid_0);
        return false;
    }

    /**
     * zoneId is kept as a hidden column, with its value evaluated from the zoneId expression, so
     * the id can travel with the row without being displayed.
     */
    private boolean _jspx_meth_ui_hidden_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_grid_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_hidden_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_hidden_column_name_value.get(com.hs.lego.tags.tag.ColumnTag.class);
        _jspx_th_ui_hidden_column_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_hidden_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_grid_0);
        _jspx_th_ui_hidden_column_0.setName("zoneId");
        _jspx_th_ui_hidden_column_0.setValue("%{zoneId}");
        _jspx_th_ui_hidden_column_0.setHidden("true");
        int _jspx_eval_ui_hidden_column_0 = _jspx_th_ui_hidden_column_0.doStartTag();
        if (_jspx_eval_ui_hidden_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_hidden_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_hidden_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_hidden_column_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_hidden_column_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_hidden_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_hidden_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_hidden_column_name_value.reuse(_jspx_th_ui_hidden_column_0);
            return true;
        }
        _jspx_tagPool_ui_hidden_column_name_value.reuse(_jspx_th_ui_hidden_column_0);
        return false;
    }

    /**
     * Description column, 30 percent wide. The value and title both evaluate zoneDesc, and the
     * nested property tag prints zoneDesc as the cell body. Struts property escapes HTML by
     * default, so markup in a description is shown as text.
     */
    private boolean _jspx_meth_ui_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_grid_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_value_sortField_name.get(com.hs.lego.tags.tag.ColumnTag.class);
        _jspx_th_ui_column_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_grid_0);
        _jspx_th_ui_column_0.setName("zoneDesc");
        _jspx_th_ui_column_0.setTitle("%{zoneDesc}");
        _jspx_th_ui_column_0.setSortField("zoneDesc");
        _jspx_th_ui_column_0.setValue("%{zoneDesc}");
        _jspx_th_ui_column_0.setHead("%{getText('atic.user.desc')}");
        _jspx_th_ui_column_0.setWidth("30%");
        int _jspx_eval_ui_column_0 = _jspx_th_ui_column_0.doStartTag();
        if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_column_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_property_0(_jspx_th_ui_column_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_column_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_0);
            return true;
        }
        _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_0);
        return false;
    }

    /**
     * Prints zoneDesc for the cell body. It takes its own handler from the shared property pool,
     * which all three property calls use.
     */
    private boolean _jspx_meth_ui_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
        _jspx_th_ui_property_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_0);
        _jspx_th_ui_property_0.setValue("zoneDesc");
        int _jspx_eval_ui_property_0 = _jspx_th_ui_property_0.doStartTag();
        if (_jspx_th_ui_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_0);
            return true;
        }
        _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_0);
        return false;
    }

    /**
     * Name column, 30 percent wide, sorted on zoneName. It is built the same way as the
     * description column, including its own property tag for the body.
     */
    private boolean _jspx_meth_ui_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_check_grid_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_value_sortField_name.get(com.hs.lego.tags.tag.ColumnTag.class);
        _jspx_th_ui_column_1.setPageContext(_jspx_page_context);
        _jspx_th_ui_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_grid_0);
        _jspx_th_ui_column_1.setName("zoneName");
        _jspx_th_ui_column_1.setTitle("%{zoneName}");
        _jspx_th_ui_column_1.setSortField("zoneName");
        _jspx_th_ui_column_1.setValue("%{zoneName}");
        _jspx_th_ui_column_1.setHead("%{getText('atic.user.name')}");
        _jspx_th_ui_column_1.setWidth("30%");
        int _jspx_eval_ui_column_1 = _jspx_th_ui_column_1.doStartTag();
        if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_column_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_property_1(_jspx_th_ui_column_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_column_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_1);
            return true;
        }
        _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_1);
        return false;
    }

    private boolean _jspx_meth_ui_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
        _jspx_th_ui_property_1.setPageContext(_jspx_page_context);
        _jspx_th_ui_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_1);
        _jspx_th_ui_property_1.setValue("zoneName");
        int _jspx_eval_ui_property_1 = _jspx_th_ui_property_1.doStartTag();
        if (_jspx_th_ui_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_1);
            return true;
        }
        _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_1);
        return false;
    }

    /**
     * Type column. The title expression maps zoneType 1 to the default label, 2 to the custome
     * label, and every other value to the sig label. The body prints a label only for 1, 2 or 3.
     * For a zoneType of 4, the title therefore shows the sig text while the body prints nothing.
     */
    private boolean _jspx_meth_ui_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_check_grid_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_name_sortField_title.get(com.hs.lego.tags.tag.ColumnTag.class);
        _jspx_th_ui_column_2.setPageContext(_jspx_page_context);
        _jspx_th_ui_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_grid_0);
        _jspx_th_ui_column_2.setName("zoneType");
        _jspx_th_ui_column_2.setHead("%{getText('atic.user.type')}");
        _jspx_th_ui_column_2.setWidth("30%");
        _jspx_th_ui_column_2.setSortField("zoneType");
        _jspx_th_ui_column_2.setTitle("%{zoneType == 1 ? getText('atic.user.type.default') : (zoneType == 2 ? getText('atic.user.type.custome') : getText('atic.user.type.sig'))}");
        int _jspx_eval_ui_column_2 = _jspx_th_ui_column_2.doStartTag();
        if (_jspx_eval_ui_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_column_2.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t");
                if (_jspx_meth_s_if_0(_jspx_th_ui_column_2, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                if (_jspx_meth_s_elseif_0(_jspx_th_ui_column_2, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                if (_jspx_meth_s_elseif_1(_jspx_th_ui_column_2, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_column_2.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_column_name_sortField_title.reuse(_jspx_th_ui_column_2);
            return true;
        }
        _jspx_tagPool_ui_column_name_sortField_title.reuse(_jspx_th_ui_column_2);
        return false;
    }

    /**
     * Struts elseif renders only when no earlier if or elseif in the same chain matched. s_if_0,
     * s_elseif_0 and s_elseif_1 must therefore run in this order under the same column, with
     * nothing but whitespace between them.
     */
    private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
        _jspx_th_s_if_0.setPageContext(_jspx_page_context);
        _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_2);
        // The test is an OGNL expression on the value stack. zoneType resolves there in the same
        // way as in the column's title expression.
        _jspx_th_s_if_0.setTest("zoneType==1");
        int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_s_if_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_5(_jspx_th_s_if_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
            return true;
        }
        _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
        return false;
    }

    /**
     * Label printed for zoneType 1, taken from the key atic.user.type.default.
     */
    private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_5.setPageContext(_jspx_page_context);
        _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
        _jspx_th_s_text_5.setName("atic.user.type.default");
        int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
        if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
        return false;
    }

    /**
     * Renders the custome label when zoneType is 2, but only if s_if_0 did not match.
     */
    private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
        _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
        _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_2);
        _jspx_th_s_elseif_0.setTest("zoneType==2");
        int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_s_elseif_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_6(_jspx_th_s_elseif_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
            return true;
        }
        _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
        return false;
    }

    /**
     * Label printed for zoneType 2, taken from the key atic.user.type.custome.
     */
    private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_6.setPageContext(_jspx_page_context);
        _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
        _jspx_th_s_text_6.setName("atic.user.type.custome");
        int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
        if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
        return false;
    }

    /**
     * Renders the sig label when zoneType is 3 and neither earlier test matched. No else branch
     * follows, so any other value leaves the body empty.
     */
    private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
        _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
        _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_2);
        _jspx_th_s_elseif_1.setTest("zoneType==3");
        int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_s_elseif_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t");
                if (_jspx_meth_s_text_7(_jspx_th_s_elseif_1, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
            return true;
        }
        _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
        return false;
    }

    /**
     * Label printed for zoneType 3, taken from the key atic.user.type.sig.
     */
    private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
        _jspx_th_s_text_7.setPageContext(_jspx_page_context);
        _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
        _jspx_th_s_text_7.setName("atic.user.type.sig");
        int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
        if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
            return true;
        }
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
        return false;
    }

    /**
     * Contact column, 30 percent wide, sorted on contact. It is built the same way as the name and
     * description columns.
     */
    private boolean _jspx_meth_ui_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_check_grid_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_value_sortField_name.get(com.hs.lego.tags.tag.ColumnTag.class);
        _jspx_th_ui_column_3.setPageContext(_jspx_page_context);
        _jspx_th_ui_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_grid_0);
        _jspx_th_ui_column_3.setName("contact");
        _jspx_th_ui_column_3.setTitle("%{contact}");
        _jspx_th_ui_column_3.setSortField("contact");
        _jspx_th_ui_column_3.setValue("%{contact}");
        _jspx_th_ui_column_3.setHead("%{getText('atic.user.contact')}");
        _jspx_th_ui_column_3.setWidth("30%");
        int _jspx_eval_ui_column_3 = _jspx_th_ui_column_3.doStartTag();
        if (_jspx_eval_ui_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_column_3.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_property_2(_jspx_th_ui_column_3, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_ui_column_3.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_3);
            return true;
        }
        _jspx_tagPool_ui_column_value_sortField_name.reuse(_jspx_th_ui_column_3);
        return false;
    }

    /**
     * Prints contact for the cell body, escaped like the other two property cells.
     */
    private boolean _jspx_meth_ui_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_3, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
        _jspx_th_ui_property_2.setPageContext(_jspx_page_context);
        _jspx_th_ui_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_3);
        _jspx_th_ui_property_2.setValue("contact");
        int _jspx_eval_ui_property_2 = _jspx_th_ui_property_2.doStartTag();
        if (_jspx_th_ui_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_2);
            return true;
        }
        _jspx_tagPool_ui_property_value_nobody.reuse(_jspx_th_ui_property_2);
        return false;
    }

    /**
     * Pager collectorPage works over the same queryZoneFormList as the grid. start, pageSize and
     * total are passed as names, not numbers, and the tag resolves them itself. Page changes are
     * posted through searchFrm with the post method, so the hidden values in that form travel with
     * every page request.
     */
    private boolean _jspx_meth_check_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.PageTag _jspx_th_check_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border.get(com.hs.lego.ui.tag.PageTag.class);
        _jspx_th_check_page_0.setPageContext(_jspx_page_context);
        _jspx_th_check_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
        _jspx_th_check_page_0.setList("queryZoneFormList");
        _jspx_th_check_page_0.setId("collectorPage");
        _jspx_th_check_page_0.setPostForm("searchFrm");
        _jspx_th_check_page_0.setMethod("post");
        _jspx_th_check_page_0.setStart("start");
        _jspx_th_check_page_0.setPageSize("pageSize");
        _jspx_th_check_page_0.setTotal("total");
        _jspx_th_check_page_0.setBorder("false");
        int _jspx_eval_check_page_0 = _jspx_th_check_page_0.doStartTag();
        if (_jspx_eval_check_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_page_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_check_page_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border.reuse(_jspx_th_check_page_0);
            return true;
        }
        _jspx_tagPool_check_page_id_postForm_method_list_pageSize_total_start_border.reuse(_jspx_th_check_page_0);
        return false;
    }

    /**
     * searchFrm is the form that paging and sorting submit. It posts to the same action as the
     * search form and carries zoneInfoForm.zoneName, selDev and source as hidden fields. As a
     * result, moving to the next page after a search for, say, core keeps that name filter instead
     * of resetting it.
     */
    private boolean _jspx_meth_check_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.FormTag _jspx_th_check_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_name_method_id_action.get(com.hs.lego.ui.tag.FormTag.class);
        _jspx_th_check_form_0.setPageContext(_jspx_page_context);
        _jspx_th_check_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
        _jspx_th_check_form_0.setId("searchFrm");
        _jspx_th_check_form_0.setName("searchFrm");
        _jspx_th_check_form_0.setMethod("post");
        _jspx_th_check_form_0.setAction("/atic/business/getZoneByDevId.do");
        int _jspx_eval_check_form_0 = _jspx_th_check_form_0.doStartTag();
        if (_jspx_eval_check_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_check_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_check_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_check_form_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_hidden_0(_jspx_th_check_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_ui_hidden_1(_jspx_th_check_form_0, _jspx_page_context))
                    return true;
                out.write("\t\r\n\t\t\t");
                if (_jspx_meth_ui_hidden_2(_jspx_th_check_form_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_check_form_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_check_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_check_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_form_name_method_id_action.reuse(_jspx_th_check_form_0);
            return true;
        }
        _jspx_tagPool_ui_form_name_method_id_action.reuse(_jspx_th_check_form_0);
        return false;
    }

    /**
     * Hidden copy of the name filter, filled from the value of zoneInfoForm.zoneName when the page
     * was rendered, not from what is typed in simpleSearchForm. A name typed but not yet searched
     * is therefore not sent when paging.
     */
    private boolean _jspx_meth_ui_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ui_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ui_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        _jspx_th_ui_hidden_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_0);
        _jspx_th_ui_hidden_0.setName("zoneInfoForm.zoneName");
        int _jspx_eval_ui_hidden_0 = _jspx_th_ui_hidden_0.doStartTag();
        if (_jspx_th_ui_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_0);
            return true;
        }
        _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_0);
        return false;
    }

    /**
     * Hidden selDev for paging and sorting. Unlike the one in simpleSearchForm, it has no id,
     * which avoids two elements on the page sharing the id selDev.
     */
    private boolean _jspx_meth_ui_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ui_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ui_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        _jspx_th_ui_hidden_1.setPageContext(_jspx_page_context);
        _jspx_th_ui_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_0);
        _jspx_th_ui_hidden_1.setName("selDev");
        int _jspx_eval_ui_hidden_1 = _jspx_th_ui_hidden_1.doStartTag();
        if (_jspx_th_ui_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_1);
            return true;
        }
        _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_1);
        return false;
    }

    /**
     * Hidden source for paging and sorting, so a paged list still posts the source the popup was
     * opened with.
     */
    private boolean _jspx_meth_ui_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_check_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ui_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ui_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
        _jspx_th_ui_hidden_2.setPageContext(_jspx_page_context);
        _jspx_th_ui_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_check_form_0);
        _jspx_th_ui_hidden_2.setName("source");
        int _jspx_eval_ui_hidden_2 = _jspx_th_ui_hidden_2.doStartTag();
        if (_jspx_th_ui_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_2);
            return true;
        }
        _jspx_tagPool_ui_hidden_name_nobody.reuse(_jspx_th_ui_hidden_2);
        return false;
    }

    /**
     * Button bar below the panel, holding the confirm button and then the cancel button.
     */
    private boolean _jspx_meth_ui_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ui_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
        _jspx_th_ui_buttonArea_0.setPageContext(_jspx_page_context);
        _jspx_th_ui_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
        int _jspx_eval_ui_buttonArea_0 = _jspx_th_ui_buttonArea_0.doStartTag();
        if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_ui_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_ui_buttonArea_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t");
                if (_jspx_meth_check_button_1(_jspx_th_ui_buttonArea_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                if (_jspx_meth_check_button_2(_jspx_th_ui_buttonArea_0, _jspx_page_context))
                    return true;
                out.write("\r\n\t\t");
                int evalDoAfterBody = _jspx_th_ui_buttonArea_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_ui_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_ui_buttonArea.reuse(_jspx_th_ui_buttonArea_0);
            return true;
        }
        _jspx_tagPool_ui_buttonArea.reuse(_jspx_th_ui_buttonArea_0);
        return false;
    }

    /**
     * Confirm button win-sel-zone, labelled with atic.public.button.confirm. Its click calls
     * saveOrUpdate with the source value this request resolves, and that value chooses the screen
     * the selected zone is written to.
     */
    private boolean _jspx_meth_check_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.ButtonTag _jspx_th_check_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_check_button_id_onclick_value.get(com.hs.lego.ui.tag.ButtonTag.class);
        _jspx_th_check_button_1.setPageContext(_jspx_page_context);
        _jspx_th_check_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
        _jspx_th_check_button_1.setValue("%{getText('atic.public.button.confirm')}");
        // source is looked up as an EL expression across the page, request, session and
        // application scopes, in that order, and the result is coerced to String.
        java.lang.String _jspx_source = (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${source}", java.lang.String.class, (PageContext)_jspx_page_context, null, false);
        _jspx_th_check_button_1.setOnclick("saveOrUpdate('" + escapeJsString(_jspx_source) + "')");
        _jspx_th_check_button_1.setId("win-sel-zone");
        int _jspx_eval_check_button_1 = _jspx_th_check_button_1.doStartTag();
        if (_jspx_th_check_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_button_id_onclick_value.reuse(_jspx_th_check_button_1);
            return true;
        }
        _jspx_tagPool_check_button_id_onclick_value.reuse(_jspx_th_check_button_1);
        return false;
    }

    /**
     * Cancel closes the popup through LegoTag.getSelfWindow without touching the opener.
     * saveOrUpdate makes the same call after copying the values.
     */
    private boolean _jspx_meth_check_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.hs.lego.ui.tag.ButtonTag _jspx_th_check_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_check_button_id_onclick_value.get(com.hs.lego.ui.tag.ButtonTag.class);
        _jspx_th_check_button_2.setPageContext(_jspx_page_context);
        _jspx_th_check_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
        _jspx_th_check_button_2.setId("cancel");
        _jspx_th_check_button_2.setValue("%{getText('atic.public.button.cancel')}");
        _jspx_th_check_button_2.setOnclick("LegoTag.getSelfWindow().close();");
        int _jspx_eval_check_button_2 = _jspx_th_check_button_2.doStartTag();
        if (_jspx_th_check_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_check_button_id_onclick_value.reuse(_jspx_th_check_button_2);
            return true;
        }
        _jspx_tagPool_check_button_id_onclick_value.reuse(_jspx_th_check_button_2);
        return false;
    }

    private static String escapeJsString(String value) {
        // A missing source gives an empty literal, so the onclick becomes saveOrUpdate('').
        if (value == null) {
            return "";
        }
        // The capacity starts at the input length, which is exactly right when nothing needs
        // escaping. Each escaped character adds five more characters, and the builder grows as
        // needed.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The kept set is plain ASCII only. Accented letters such as é fall through to the
            // escape branch even though Character.isLetter would accept them.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
