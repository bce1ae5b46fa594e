/*
 * Renders the ACL rule dialog as an HTML page. The head carries client-side script, and the body
 * holds a window with a form: an IP-type combo box, a protocol combo box, source and destination
 * IP fields, source and destination port fields, and a confirm/cancel button area. _jspInit
 * creates one tag-handler pool per tag and attribute set, _jspService writes the markup top to
 * bottom while nesting handlers window, form, then fields, and _jspDestroy releases the pools.
 * Each _jspx_meth_ helper renders one tag and returns true when that tag, or one inside it, asks
 * to skip the rest of the page, so every caller returns at once. escapeJsString prepares
 * EL-evaluated request values before they are written inside script string literals.
 */
package com.hs.jspPages.vsm.atic.page.bis.packet;

import com.hs.atic.bis.util.BisConstants;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.Ipv6Tag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.SwebHeadTag;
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
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.TextTag;

/**
 * Servlet for this page. HttpJspBase sends each request to _jspService, and JspSourceDependent
 * lets the container ask getDependants which other pages feed into this one. The instance is
 * shared by all requests, so per-request state lives only in _jspService locals and the
 * PageContext; the fields hold shared pools set once in _jspInit.
 */
public final class addAclRule_jsp extends HttpJspBase implements
        JspSourceDependent {

    /**
     * Shared factory that hands out and takes back the per-request PageContext in _jspService and,
     * in _jspInit, reaches the application's EL expression factory.
     */
    private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

    /**
     * Pages this one depends on, returned by getDependants; the static block below fills it once
     * when the class loads, and nothing in this class changes it afterwards.
     */
    private static List jspDependants;

    static {
        // Sized for its single entry, the common header page.
        jspDependants = new ArrayList(1);
        jspDependants.add("/pages/common/header.jsp");
    }

    /**
     * Each TagHandlerPool field keeps reusable handlers for one tag kind with one attribute set.
     * Every pool is created in _jspInit and released in _jspDestroy, and a handler taken with get
     * must go back with reuse on every exit path, including the early SKIP_PAGE returns.
     */
    private TagHandlerPool _jspx_tagPool_s_head_nobody;

    /**
     * Shared by all 23 s:text helpers, _jspx_meth_s_i18n_0 through _jspx_meth_s_i18n_22. Each
     * helper borrows a TextTag, sets its name and parent, runs it and hands it back before the
     * next helper starts, so one pooled handler can serve them all in turn.
     */
    private TagHandlerPool _jspx_tagPool_s_i18n_text_nobody_name_nobody;

    /**
     * Pool for the outermost window tag; _jspService takes from it once per request and returns
     * the handler after the whole body has been written.
     */
    private TagHandlerPool _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose;

    private TagHandlerPool _jspx_tagPool_lego_form_name_id_onEnter_focus;

    /**
     * The s:if and s:else-if pools each serve one use: the pair that picks which IP-type combo box
     * is drawn.
     */
    private TagHandlerPool _jspx_tagPool_s_if_test;

    /**
     * Three combo-box pools exist because their handlers get different setters. This one serves
     * the editable IP-type box, the next the IP-type box that also gets setDisabled, and the third
     * the protocol box that also gets setOncmbselect. Keeping them apart stops a handler from
     * carrying a setting into a use that never sets it.
     */
    private TagHandlerPool _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight;

    private TagHandlerPool _jspx_tagPool_s_else_if_test;

    private TagHandlerPool _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight;

    private TagHandlerPool _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight;

    /**
     * Shared by the source and destination IP fields, which call the same four setters with
     * different id and name values.
     */
    private TagHandlerPool _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired;

    /**
     * Shared by the source and destination port fields; both set the same range, length and
     * disabled values and differ only in id and name.
     */
    private TagHandlerPool _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled;

    /**
     * Shared by the confirm and cancel buttons, which run one after the other inside the button
     * area.
     */
    private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;

    private TagHandlerPool _jspx_tagPool_lego_buttonArea;

    /**
     * Both set once in _jspInit from the servlet context. The expression factory comes from the
     * JSP application context, and the annotation processor is read from a context attribute keyed
     * by its class name.
     */
    private ExpressionFactory elExpressionFactory;

    private AnnotationProcessor jspAnnotationProcessor;

    /**
     * Returns the static list itself, not a copy, so a caller that changed it would change it for
     * every instance.
     */
    public Object getDependants() {
        return jspDependants;
    }

    /**
     * Runs once before the first request. Every helper calls get on a pool field without a null
     * check, so all pools must be created here before _jspService can run.
     */
    public void _jspInit() {
        _jspx_tagPool_s_head_nobody = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_i18n_text_nobody_name_nobody = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_form_name_id_onEnter_focus = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_if_test = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_s_else_if_test = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_button_value_onclick_id = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_lego_buttonArea = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        elExpressionFactory = jspFactory.getJspApplicationContext(
                getServletConfig().getServletContext()).getExpressionFactory();
        // ServletContext.getAttribute returns null when no attribute is stored under this name, so
        // this field can hold null.
        jspAnnotationProcessor = (AnnotationProcessor) getServletConfig()
                .getServletContext().getAttribute(
                        AnnotationProcessor.class.getName());
    }

    /**
     * Releases every pool that _jspInit created, one call per field, once the servlet is taken out
     * of service. No request may use the pools after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_s_head_nobody.release();
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.release();
        _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose.release();
        _jspx_tagPool_lego_form_name_id_onEnter_focus.release();
        _jspx_tagPool_s_if_test.release();
        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                .release();
        _jspx_tagPool_s_else_if_test.release();
        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight
                .release();
        _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                .release();
        _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired.release();
        _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                .release();
        _jspx_tagPool_lego_button_value_onclick_id.release();
        _jspx_tagPool_lego_buttonArea.release();
    }

    /**
     * Writes the whole page for one request. It first sets up the page context and writer, then
     * writes the head with its script, in which a few EL values and localized texts are spliced
     * into string literals. It then writes the body through nested tag handlers. Any helper that
     * reports SKIP_PAGE makes this method return at once. The finally block still hands the page
     * context back.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException,
            ServletException {

        // Everything starts as null so the catch and finally blocks can tell how far setup got if
        // getPageContext or a later step throws.
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // Keeps the writer from before any pushBody. out is reassigned to a BodyContent while a
        // tag body is buffered, and the catch block needs the original writer to clear its buffer.
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            // Set before the page context and writer are obtained, so the writer is created with
            // UTF-8 encoding; setting it after the first write would not change the encoding
            // already in use.
            response.setContentType("text/html;charset=UTF-8");
            // Arguments are the servlet, request, response, no error-page URL, session required,
            // an 8192-character buffer, and auto-flush on. With auto-flush, output beyond 8192
            // characters is sent to the client as the buffer fills, so the catch block can clear
            // only what has not yet gone out.
            pageContext = jspFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Because the page context was asked for a session, this call finds an existing
            // session or makes a new one.
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write('\r');
            out.write('\n');
            out.write("\r\n\r\n");
            out.write("\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
            // Renders the head tag first. If it asks to skip the page, the method returns and the
            // finally block still releases the context.
            if (_jspx_meth_s_head_0(_jspx_page_context))
                return;
            out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
            // Script path written as a literal, unlike the EL values later in the script.
            out.write("/struts/ext/resources/js/legotag-action.js");
            // Client script. selAclType enables both port fields for TCP or UDP and otherwise
            // disables and empties them. addAclRule reads the combo boxes, the IP fields and the
            // trimmed port values by element id. Those ids must match the ones the tags below are
            // given, or the lookups return null.
            out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tfunction selAclType(label, value) {\r\n\t\t    var aclPort = ['packet_Task_acl_sport','packet_Task_acl_dport'];\r\n\t\t\tif (value == \"TCP\" || value == \"UDP\") {\r\n\t\t\t    LegoTag.setDisableds(aclPort, false);\r\n\t\t\t} else {\r\n\t\t\t    LegoTag.setDisableds(aclPort, true);\r\n\t\t\t    document.getElementById('packet_Task_acl_dport').value=\"\";\r\n\t\t\t    document.getElementById('packet_Task_acl_sport').value=\"\";\r\n\t\t\t}\r\n        }\r\n         function addAclRule()\r\n        {\r\n            var protocal = document.getElementById('comb_packet_task_acl_type').value;\r\n            var aclRuleIpType = document.getElementById('comb_packet_task_acl_iptype').value;\r\n\t\t    var ipAddress=document.getElementById(\"acl_Source_Ip\").value;\r\n\t\t    var aimIp = document.getElementById(\"acl_Dest_Ip\").value;\r\n\t\t\tvar ipPort = document.getElementById('packet_Task_acl_sport').value.trim();\r\n\t\t\tvar aimIpPort = document.getElementById('packet_Task_acl_dport').value.trim();\r\n");
            out.write("\t\t\tvar TIP_INFO = '");
            // TIP_INFO receives the localized title text written by the helper, placed between the
            // two single quotes that the surrounding literals open and close.
            if (_jspx_meth_s_i18n_0(_jspx_page_context))
                return;
            // addAclRule stops silently when LegoTag.validFormResult gives a truthy result for the
            // form. It then runs four type checks, the first being an IPv4-looking source address
            // while the IP type is IPV6.
            out.write("';\r\n\t\t\tvar form = document.getElementById(\"addAclRuleForm\");\r\n\t\t\t\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true);\r\n\t\t\tif (validInfo) {\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tif(ipAddress != \"\" && ipAddress!= null && LegoTag.isIpv4('acl_Source_Ip' ,true) && aclRuleIpType == 'IPV6')\r\n\t\t\t{\r\n\t\t\t\tvar IP_NOT_EQ_TYPE = '");
            if (_jspx_meth_s_i18n_1(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_NOT_EQ_TYPE);\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tif(ipAddress != \"\" && ipAddress!= null && LegoTag.isIpv6('acl_Source_Ip' ,true) && aclRuleIpType == 'IPV4')\r\n\t\t\t{\r\n\t\t\t\tvar IP_NOT_EQ_TYPE = '");
            if (_jspx_meth_s_i18n_2(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_NOT_EQ_TYPE);\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tif(aimIp != \"\" && aimIp != null && LegoTag.isIpv4('acl_Dest_Ip' ,true) && aclRuleIpType == 'IPV6')\r\n\t\t\t{\r\n\t\t\t\tvar IP_NOT_EQ_TYPE = '");
            if (_jspx_meth_s_i18n_3(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_NOT_EQ_TYPE);\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tif(aimIp != \"\" && aimIp != null && LegoTag.isIpv6('acl_Dest_Ip' ,true) && aclRuleIpType == 'IPV4')\r\n\t\t\t{\r\n\t\t\t\tvar IP_NOT_EQ_TYPE = '");
            if (_jspx_meth_s_i18n_4(_jspx_page_context))
                return;
            // The record holds eight column entries, two hidden ones first, then ruleNo, IP type,
            // protocol, source IP and mask, source port, destination IP and mask, and destination
            // port. Each entry carries the same value as value, body and title. The record is
            // built before validate runs and is only used if validate returns true.
            out.write("';\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_NOT_EQ_TYPE);\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tvar record = [{hidden:true},{hidden:true,name:\"ruleNo\"},{name:\"aclIpType\",value:aclRuleIpType,body:aclRuleIpType,title:aclRuleIpType},\r\n\t\t\t{name:\"aclType\",value:protocal,body:protocal,title:protocal},{name:\"aclSourceIpAndMask\",value:ipAddress,title:ipAddress,body:ipAddress},\r\n\t\t\t{name:\"aclSourcePort\",value:ipPort,title:ipPort,body:ipPort},{name:\"aclDestIpAndMask\",value:aimIp,title:aimIp,body:aimIp},\r\n\t\t\t{name:\"aclDestPort\",value:aimIpPort,body:aimIpPort,title:aimIpPort}]\r\n\t       var ok = validate(protocal, ipAddress, aimIp, ipPort, aimIpPort);\r\n\t       if (ok && \"add\" == \"");
            // submitType is written into a double-quoted script literal after escaping. With "add"
            // the record is added as a new row in the window whose ext id is addPCAP; with "edit"
            // that row is modified instead. Any other value, or an absent one, which ends up as an
            // empty string, matches neither branch, so the dialog stays open.
            out.write(escapeJsString((String) PageContextImpl.proprietaryEvaluate("${submitType}",
                    String.class, _jspx_page_context, null, false)));
            out.write("\") {\r\n\t\t\tLegoTag.getWindowForExtId('addPCAP').addRow(record);\r\n\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t   }\r\n\t\t   else if(ok && \"edit\" == \"");
            out.write(escapeJsString((String) PageContextImpl.proprietaryEvaluate("${submitType}",
                    String.class, _jspx_page_context, null, false)));
            out.write("\"){\r\n\t\t   LegoTag.getWindowForExtId('addPCAP').modifyRow(record);\r\n\t\t   LegoTag.getSelfWindow().close();\r\n\t\t   }\r\n        }\r\n        \r\n        \r\n        function validate(protocal, ipAddress, aimIp, ipPort, aimIpPort) {\r\n\t\tvar rBoundIP = /^(?:(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5]))\\.){3}(?:[1-9]?[0-9]|1[0-9]{2}|2(?:[0-4][0-9]|5[0-5]))$/;\r\n\t\tif (LegoTag.checkIpv4(ipAddress) && ipAddress != '' && !rBoundIP.test(ipAddress)) \r\n\t\t{\r\n\t\t\tvar focusId = 'acl_Source_Ip';\r\n\t\t\tvar TIP_INFO = '");
            // Helpers 5 and 6 supply the title and message for a bad source address, and 7 and 8
            // do the same for the destination. The message variable is named for the source in
            // both branches but holds the same invalid-IP text.
            if (_jspx_meth_s_i18n_5(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\tvar ACL_SOURCE_IP_TEXT = '");
            if (_jspx_meth_s_i18n_6(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO,ACL_SOURCE_IP_TEXT);\r\n\t\t\treturn false;\r\n\t\t}\r\n\t\tif (LegoTag.checkIpv4(aimIp) && aimIp != '' && !rBoundIP.test(aimIp)) \r\n\t\t{\r\n\t\t\tvar focusId = 'acl_Dest_Ip';\r\n\t\t\tvar TIP_INFO = '");
            if (_jspx_meth_s_i18n_7(_jspx_page_context))
                return;
            out.write("';\r\n\t\t\tvar ACL_SOURCE_IP_TEXT = '");
            if (_jspx_meth_s_i18n_8(_jspx_page_context))
                return;
            // The port fields are rendered disabled. The onload handler re-enables them when the
            // form's current protocol is TCP or UDP, which matters when an existing rule is
            // opened, because selAclType runs only when the user changes the selection.
            out.write("';\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO,ACL_SOURCE_IP_TEXT);\r\n\t\t\treturn false;\r\n\t\t}\r\n\t\treturn true;\r\n\t    }\r\n        window.onload=function()\r\n\t\t{\r\n\t\t    if(\"TCP\" == \"");
            // The same EL value is evaluated and escaped twice, once for each comparison.
            out.write(escapeJsString((String) PageContextImpl.proprietaryEvaluate(
                    "${aclRuleForm.aclRuleType}", String.class,
                    _jspx_page_context, null, false)));
            out.write("\" || \"UDP\" == \"");
            out.write(escapeJsString((String) PageContextImpl.proprietaryEvaluate(
                    "${aclRuleForm.aclRuleType}", String.class,
                    _jspx_page_context, null, false)));
            out.write("\")\r\n\t\t    {\r\n\t\t        var aclPort = ['packet_Task_acl_sport','packet_Task_acl_dport'];\r\n\t\t        LegoTag.setDisableds(aclPort, false);\r\n\t\t    }\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
            // The window is the outermost tag, so its parent is null. Its handler stays checked
            // out until the body and doEndTag have run.
            WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose
                    .get(WindowTag.class);
            _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
            _jspx_th_lego_window_0.setParent(null);
            int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0
                    .doStartTag();
            // Standard body protocol, repeated for every tag with a body. SKIP_BODY leaves the
            // body out. EVAL_BODY_INCLUDE writes the body straight to the current writer. Any
            // other result makes pushBody swap out for a buffered BodyContent that the tag
            // receives before doInitBody.
            if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
                if (_jspx_eval_lego_window_0 != BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_lego_window_0.setBodyContent((BodyContent) out);
                    _jspx_th_lego_window_0.doInitBody();
                }
                // The body is written once and then repeated for as long as doAfterBody returns
                // EVAL_BODY_AGAIN.
                do {
                    out.write("\r\n\t\t\t");
                    FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_name_id_onEnter_focus
                            .get(FormTag.class);
                    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_form_0.setParent(_jspx_th_lego_window_0);
                    // The id matches the script's getElementById("addAclRuleForm"), the focus id
                    // matches the source IP field, and pressing Enter runs the same addAclRule as
                    // the confirm button.
                    _jspx_th_lego_form_0.setId("addAclRuleForm");
                    _jspx_th_lego_form_0.setName("addAclRuleForm");
                    _jspx_th_lego_form_0.setFocus("acl_Source_Ip");
                    _jspx_th_lego_form_0.setOnEnter("addAclRule()");
                    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0
                            .doStartTag();
                    if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
                        if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_lego_form_0.setBodyContent((BodyContent) out);
                            _jspx_th_lego_form_0.doInitBody();
                        }
                        do {
                            out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t    <td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            // Each label cell is a localized caption followed by a localized
                            // colon. Both helpers get the form as parent, and either can end the
                            // page.
                            if (_jspx_meth_s_i18n_9(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_10(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                            // Chooses which IP-type combo box is drawn. hasRule equal to 'false'
                            // gives an editable box, hasRule equal to 'true' gives a disabled one,
                            // and any other value draws no cell at all.
                            IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test
                                    .get(IfTag.class);
                            _jspx_th_s_if_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_if_0.setParent(_jspx_th_lego_form_0);
                            // The test compares hasRule with the string 'false', so a value stored
                            // as a boolean would need to compare equal to that string to match.
                            _jspx_th_s_if_0.setTest("hasRule=='false'");
                            int _jspx_eval_s_if_0 = _jspx_th_s_if_0
                                    .doStartTag();
                            if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
                                if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _jspx_th_s_if_0.setBodyContent((BodyContent) out);
                                    _jspx_th_s_if_0.doInitBody();
                                }
                                do {
                                    out
                                            .write("\r\n\t\t\t\t        <td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                                    // Editable IP-type box. Its options come from
                                    // BisConstants.COMB_PACKET_TASK_ACL_IPTYPE converted to a
                                    // string, and the choice is bound to
                                    // aclRuleForm.aclRuleIpType.
                                    ComboBoxTag _jspx_th_lego_combobox_0 = (ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                            .get(ComboBoxTag.class);
                                    _jspx_th_lego_combobox_0
                                            .setPageContext(_jspx_page_context);
                                    _jspx_th_lego_combobox_0
                                            .setParent(_jspx_th_s_if_0);
                                    _jspx_th_lego_combobox_0
                                            .setId("packet_task_acl_iptype");
                                    _jspx_th_lego_combobox_0
                                            .setCombName("aclRuleForm.aclRuleIpType");
                                    _jspx_th_lego_combobox_0.setValueField("label");
                                    _jspx_th_lego_combobox_0
                                            .setDisplayField("value");
                                    _jspx_th_lego_combobox_0.setValidField("true");
                                    _jspx_th_lego_combobox_0.setQtipMode("true");
                                    _jspx_th_lego_combobox_0
                                            .setSimpleData(BisConstants.COMB_PACKET_TASK_ACL_IPTYPE
                                                    .toString());
                                    _jspx_th_lego_combobox_0.setCssClass("cmb");
                                    _jspx_th_lego_combobox_0.setReadonly("true");
                                    _jspx_th_lego_combobox_0
                                            .setCssStyle("width:145;");
                                    _jspx_th_lego_combobox_0.setItemsHeight("4");
                                    // value and combValue both take aclRuleIpTypeDisplay, so when
                                    // an existing rule is opened the box starts on its current
                                    // type.
                                    _jspx_th_lego_combobox_0
                                            .setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                                    .proprietaryEvaluate(
                                                            "${aclRuleIpTypeDisplay}",
                                                            java.lang.String.class,
                                                            (PageContext) _jspx_page_context,
                                                            null, false));
                                    _jspx_th_lego_combobox_0
                                            .setCombValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                                    .proprietaryEvaluate(
                                                            "${aclRuleIpTypeDisplay}",
                                                            java.lang.String.class,
                                                            (PageContext) _jspx_page_context,
                                                            null, false));
                                    int _jspx_eval_lego_combobox_0 = _jspx_th_lego_combobox_0
                                            .doStartTag();
                                    if (_jspx_eval_lego_combobox_0 != Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_combobox_0 != BodyTag.EVAL_BODY_INCLUDE) {
                                            out = _jspx_page_context.pushBody();
                                            _jspx_th_lego_combobox_0
                                                    .setBodyContent((BodyContent) out);
                                            _jspx_th_lego_combobox_0
                                                    .doInitBody();
                                        }
                                        // The combo box body is only whitespace. It is still run
                                        // through the loop so the tag can ask for repeats and
                                        // receive buffered content.
                                        do {
                                            out
                                                    .write("\r\n\t\t\t\t\t\t\t");
                                            int evalDoAfterBody = _jspx_th_lego_combobox_0
                                                    .doAfterBody();
                                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                                break;
                                        } while (true);
                                        // Puts back the writer that was current before pushBody.
                                        // Skipping this would leave later output going into the
                                        // tag's buffer.
                                        if (_jspx_eval_lego_combobox_0 != BodyTag.EVAL_BODY_INCLUDE)
                                            out = _jspx_page_context.popBody();
                                    }
                                    // On SKIP_PAGE the handler goes back to its pool before the
                                    // return, so that path still keeps the rule that every
                                    // borrowed handler is returned.
                                    if (_jspx_th_lego_combobox_0.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                                .reuse(_jspx_th_lego_combobox_0);
                                        return;
                                    }
                                    // Normal path: the handler goes back to its pool so a later
                                    // request can take it.
                                    _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                            .reuse(_jspx_th_lego_combobox_0);
                                    out
                                            .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t            ");
                                    int evalDoAfterBody = _jspx_th_s_if_0
                                            .doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE)
                                    out = _jspx_page_context.popBody();
                            }
                            if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
                                return;
                            }
                            _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
                            out.write("\r\n\t\t\t            ");
                            // The else-if has the form as parent, the same as the if, so the two
                            // sit side by side in one form body.
                            ElseIfTag _jspx_th_s_else_if_0 = (ElseIfTag) _jspx_tagPool_s_else_if_test
                                    .get(ElseIfTag.class);
                            _jspx_th_s_else_if_0.setPageContext(_jspx_page_context);
                            _jspx_th_s_else_if_0
                                    .setParent(_jspx_th_lego_form_0);
                            _jspx_th_s_else_if_0.setTest("hasRule=='true'");
                            int _jspx_eval_s_else_if_0 = _jspx_th_s_else_if_0
                                    .doStartTag();
                            if (_jspx_eval_s_else_if_0 != Tag.SKIP_BODY) {
                                if (_jspx_eval_s_else_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _jspx_th_s_else_if_0.setBodyContent((BodyContent) out);
                                    _jspx_th_s_else_if_0.doInitBody();
                                }
                                do {
                                    out
                                            .write("\r\n\t\t\t\t        <td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                                    ComboBoxTag _jspx_th_lego_combobox_1 = (ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight
                                            .get(ComboBoxTag.class);
                                    _jspx_th_lego_combobox_1
                                            .setPageContext(_jspx_page_context);
                                    _jspx_th_lego_combobox_1
                                            .setParent(_jspx_th_s_else_if_0);
                                    _jspx_th_lego_combobox_1
                                            .setId("packet_task_acl_iptype");
                                    _jspx_th_lego_combobox_1
                                            .setCombName("aclRuleForm.aclRuleIpType");
                                    _jspx_th_lego_combobox_1.setValueField("label");
                                    // Disabled copy of the IP-type box, used when hasRule is
                                    // 'true', so an existing rule's IP type is shown but cannot be
                                    // changed. All other settings match the editable box.
                                    _jspx_th_lego_combobox_1
                                            .setDisabled("true");
                                    _jspx_th_lego_combobox_1
                                            .setDisplayField("value");
                                    _jspx_th_lego_combobox_1.setValidField("true");
                                    _jspx_th_lego_combobox_1.setQtipMode("true");
                                    _jspx_th_lego_combobox_1
                                            .setSimpleData(BisConstants.COMB_PACKET_TASK_ACL_IPTYPE
                                                    .toString());
                                    _jspx_th_lego_combobox_1.setCssClass("cmb");
                                    _jspx_th_lego_combobox_1.setReadonly("true");
                                    _jspx_th_lego_combobox_1
                                            .setCssStyle("width:145;");
                                    _jspx_th_lego_combobox_1.setItemsHeight("4");
                                    _jspx_th_lego_combobox_1
                                            .setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                                    .proprietaryEvaluate(
                                                            "${aclRuleIpTypeDisplay}",
                                                            java.lang.String.class,
                                                            (PageContext) _jspx_page_context,
                                                            null, false));
                                    _jspx_th_lego_combobox_1
                                            .setCombValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                                    .proprietaryEvaluate(
                                                            "${aclRuleIpTypeDisplay}",
                                                            java.lang.String.class,
                                                            (PageContext) _jspx_page_context,
                                                            null, false));
                                    int _jspx_eval_lego_combobox_1 = _jspx_th_lego_combobox_1
                                            .doStartTag();
                                    if (_jspx_eval_lego_combobox_1 != Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_combobox_1 != BodyTag.EVAL_BODY_INCLUDE) {
                                            out = _jspx_page_context.pushBody();
                                            _jspx_th_lego_combobox_1
                                                    .setBodyContent((BodyContent) out);
                                            _jspx_th_lego_combobox_1
                                                    .doInitBody();
                                        }
                                        do {
                                            out
                                                    .write("\r\n\t\t\t\t\t\t\t");
                                            int evalDoAfterBody = _jspx_th_lego_combobox_1
                                                    .doAfterBody();
                                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                                break;
                                        } while (true);
                                        if (_jspx_eval_lego_combobox_1 != BodyTag.EVAL_BODY_INCLUDE)
                                            out = _jspx_page_context.popBody();
                                    }
                                    if (_jspx_th_lego_combobox_1.doEndTag() == Tag.SKIP_PAGE) {
                                        _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight
                                                .reuse(_jspx_th_lego_combobox_1);
                                        return;
                                    }
                                    _jspx_tagPool_lego_combobox_valueField_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_disabled_cssStyle_itemsHeight
                                            .reuse(_jspx_th_lego_combobox_1);
                                    out
                                            .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t            ");
                                    int evalDoAfterBody = _jspx_th_s_else_if_0
                                            .doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                if (_jspx_eval_s_else_if_0 != BodyTag.EVAL_BODY_INCLUDE)
                                    out = _jspx_page_context.popBody();
                            }
                            if (_jspx_th_s_else_if_0.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_tagPool_s_else_if_test
                                        .reuse(_jspx_th_s_else_if_0);
                                return;
                            }
                            _jspx_tagPool_s_else_if_test
                                    .reuse(_jspx_th_s_else_if_0);
                            out
                                    .write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_11(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_12(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                            // Protocol box, bound to aclRuleForm.aclRuleType, with options from
                            // BisConstants.COMB_PACKET_TASK_ACL_TYPE. Its starting value comes
                            // from aclRuleTypeDisplay.
                            ComboBoxTag _jspx_th_lego_combobox_2 = (ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                    .get(ComboBoxTag.class);
                            _jspx_th_lego_combobox_2.setPageContext(_jspx_page_context);
                            _jspx_th_lego_combobox_2.setParent(_jspx_th_lego_form_0);
                            _jspx_th_lego_combobox_2.setId("packet_task_acl_type");
                            _jspx_th_lego_combobox_2
                                    .setCombName("aclRuleForm.aclRuleType");
                            _jspx_th_lego_combobox_2.setValueField("label");
                            _jspx_th_lego_combobox_2.setDisplayField("value");
                            _jspx_th_lego_combobox_2.setValidField("true");
                            _jspx_th_lego_combobox_2.setQtipMode("true");
                            _jspx_th_lego_combobox_2.setSimpleData(BisConstants.COMB_PACKET_TASK_ACL_TYPE
                                    .toString());
                            _jspx_th_lego_combobox_2.setCssClass("cmb");
                            _jspx_th_lego_combobox_2.setReadonly("true");
                            _jspx_th_lego_combobox_2
                                    .setCssStyle("width:145;");
                            _jspx_th_lego_combobox_2.setItemsHeight("4");
                            _jspx_th_lego_combobox_2
                                    .setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                            .proprietaryEvaluate(
                                                    "${aclRuleTypeDisplay}",
                                                    java.lang.String.class,
                                                    (PageContext) _jspx_page_context,
                                                    null, false));
                            _jspx_th_lego_combobox_2
                                    .setCombValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl
                                            .proprietaryEvaluate(
                                                    "${aclRuleTypeDisplay}",
                                                    java.lang.String.class,
                                                    (PageContext) _jspx_page_context,
                                                    null, false));
                            // Hooks the script's selAclType so that choosing a protocol turns the
                            // port fields on or off.
                            _jspx_th_lego_combobox_2.setOncmbselect("selAclType()");
                            int _jspx_eval_lego_combobox_2 = _jspx_th_lego_combobox_2
                                    .doStartTag();
                            if (_jspx_eval_lego_combobox_2 != Tag.SKIP_BODY) {
                                if (_jspx_eval_lego_combobox_2 != BodyTag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _jspx_th_lego_combobox_2.setBodyContent((BodyContent) out);
                                    _jspx_th_lego_combobox_2.doInitBody();
                                }
                                do {
                                    out
                                            .write("\r\n\t\t\t\t\t\t\t");
                                    int evalDoAfterBody = _jspx_th_lego_combobox_2
                                            .doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                if (_jspx_eval_lego_combobox_2 != BodyTag.EVAL_BODY_INCLUDE)
                                    out = _jspx_page_context.popBody();
                            }
                            if (_jspx_th_lego_combobox_2.doEndTag() == Tag.SKIP_PAGE) {
                                _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                        .reuse(_jspx_th_lego_combobox_2);
                                return;
                            }
                            _jspx_tagPool_lego_combobox_valueField_oncmbselect_simpleData_readonly_name_id_displayField_combValue_cssClass_qtipMode_validField_cssStyle_itemsHeight
                                    .reuse(_jspx_th_lego_combobox_2);
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_13(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_14(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                            // Source address field. Its id acl_Source_Ip is what the form focuses
                            // and what addAclRule reads.
                            if (_jspx_meth_lego_ipv6_0(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_15(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_16(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t  ");
                            // Destination address field, read by the script through acl_Dest_Ip.
                            if (_jspx_meth_lego_ipv6_1(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_17(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_18(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                            // Source port field, followed by a localized hint from the port.number
                            // key.
                            if (_jspx_meth_lego_number_0(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_19(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_20(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_21(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out
                                    .write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_lego_number_1(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            out.write("\r\n\t\t\t\t\t\t\t");
                            if (_jspx_meth_s_i18n_22(_jspx_th_lego_form_0,
                                    _jspx_page_context))
                                return;
                            // Closes the table; the form's doAfterBody then decides whether the
                            // form body is written again.
                            out
                                    .write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
                            int evalDoAfterBody = _jspx_th_lego_form_0
                                    .doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // Form end. On SKIP_PAGE its handler is returned and the page stops before the
                    // button area is drawn.
                    if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_tagPool_lego_form_name_id_onEnter_focus
                                .reuse(_jspx_th_lego_form_0);
                        return;
                    }
                    _jspx_tagPool_lego_form_name_id_onEnter_focus
                            .reuse(_jspx_th_lego_form_0);
                    out.write("\r\n\t\t\t");
                    // The button area is a child of the window, not of the form, and is drawn
                    // below it.
                    if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0,
                            _jspx_page_context))
                        return;
                    out.write("\r\n\t\t");
                    // After the form and buttons, the window tag decides whether its whole body is
                    // written again.
                    int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_lego_window_0 != BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // Window end. Its doEndTag is the last tag call before the closing markup is written.
            if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose
                        .reuse(_jspx_th_lego_window_0);
                return;
            }
            _jspx_tagPool_lego_window_parameter_title_hideTitle_beforeClose_afterClose
                    .reuse(_jspx_th_lego_window_0);
            // Reached only when no tag asked to skip the page.
            out.write("\r\n\t</body>\r\n</html>");
        } catch (Throwable t) {
            // SkipPageException means the page was ended on purpose, so it is dropped without any
            // error handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // Falls back to the original writer, since out may still point at a BodyContent
                // pushed by a tag. Buffered output is thrown away before error handling. An
                // IOException from clearing, for example after part of the buffer was already
                // sent, is ignored so the original error still gets handled.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        out.clearBuffer();
                    } catch (java.io.IOException e) {
                    }
                // Hands the error to the page context's error handling, which can forward to an
                // error page or rethrow. This is skipped when the failure came before a page
                // context existed.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns, so the page context and its writers
            // are always handed back.
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Head tag with no body: doEndTag alone decides whether the page goes on, and a true result
     * tells _jspService to return.
     */
    private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head_nobody
                .get(SwebHeadTag.class);
        _jspx_th_s_head_0.setPageContext(_jspx_page_context);
        _jspx_th_s_head_0.setParent(null);
        int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
        if (_jspx_th_s_head_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_head_nobody.reuse(_jspx_th_s_head_0);
            return true;
        }
        _jspx_tagPool_s_head_nobody.reuse(_jspx_th_s_head_0);
        return false;
    }

    /**
     * Writes the localized info title used as TIP_INFO at the top of addAclRule. Its parent is
     * null because it sits inside script text, not inside another tag.
     */
    private boolean _jspx_meth_s_i18n_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_0 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_0.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_0.setParent(null);
        _jspx_th_s_i18n_0.setName("atic.public.window.title.info");
        int _jspx_eval_s_i18n_0 = _jspx_th_s_i18n_0.doStartTag();
        if (_jspx_th_s_i18n_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_0);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_0);
        return false;
    }

    /**
     * Helpers 1 to 4 all write the same IP-and-type mismatch text, one for each of the four type
     * checks in addAclRule.
     */
    private boolean _jspx_meth_s_i18n_1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_1 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_1.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_1.setParent(null);
        _jspx_th_s_i18n_1.setName("atic.packet.task.acl.ipandtype.noteq");
        int _jspx_eval_s_i18n_1 = _jspx_th_s_i18n_1.doStartTag();
        if (_jspx_th_s_i18n_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_1);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_1);
        return false;
    }

    private boolean _jspx_meth_s_i18n_2(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_2 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_2.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_2.setParent(null);
        _jspx_th_s_i18n_2.setName("atic.packet.task.acl.ipandtype.noteq");
        int _jspx_eval_s_i18n_2 = _jspx_th_s_i18n_2.doStartTag();
        if (_jspx_th_s_i18n_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_2);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_2);
        return false;
    }

    private boolean _jspx_meth_s_i18n_3(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_3 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_3.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_3.setParent(null);
        _jspx_th_s_i18n_3.setName("atic.packet.task.acl.ipandtype.noteq");
        int _jspx_eval_s_i18n_3 = _jspx_th_s_i18n_3.doStartTag();
        if (_jspx_th_s_i18n_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_3);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_3);
        return false;
    }

    private boolean _jspx_meth_s_i18n_4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_4 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_4.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_4.setParent(null);
        _jspx_th_s_i18n_4.setName("atic.packet.task.acl.ipandtype.noteq");
        int _jspx_eval_s_i18n_4 = _jspx_th_s_i18n_4.doStartTag();
        if (_jspx_th_s_i18n_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_4);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_4);
        return false;
    }

    /**
     * Writes the info title again for validate's source-address branch, since that function
     * declares its own TIP_INFO.
     */
    private boolean _jspx_meth_s_i18n_5(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_5 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_5.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_5.setParent(null);
        _jspx_th_s_i18n_5.setName("atic.public.window.title.info");
        int _jspx_eval_s_i18n_5 = _jspx_th_s_i18n_5.doStartTag();
        if (_jspx_th_s_i18n_5.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_5);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_5);
        return false;
    }

    /**
     * Writes the invalid-IP message shown when the source address fails the range check.
     */
    private boolean _jspx_meth_s_i18n_6(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_6 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_6.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_6.setParent(null);
        _jspx_th_s_i18n_6.setName("atic.user.ip.number.invalid");
        int _jspx_eval_s_i18n_6 = _jspx_th_s_i18n_6.doStartTag();
        if (_jspx_th_s_i18n_6.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_6);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_6);
        return false;
    }

    /**
     * Writes the info title for validate's destination-address branch.
     */
    private boolean _jspx_meth_s_i18n_7(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_7 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_7.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_7.setParent(null);
        _jspx_th_s_i18n_7.setName("atic.public.window.title.info");
        int _jspx_eval_s_i18n_7 = _jspx_th_s_i18n_7.doStartTag();
        if (_jspx_th_s_i18n_7.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_7);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_7);
        return false;
    }

    /**
     * Writes the invalid-IP message shown when the destination address fails the range check.
     */
    private boolean _jspx_meth_s_i18n_8(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_8 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_8.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_8.setParent(null);
        _jspx_th_s_i18n_8.setName("atic.user.ip.number.invalid");
        int _jspx_eval_s_i18n_8 = _jspx_th_s_i18n_8.doStartTag();
        if (_jspx_th_s_i18n_8.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_8);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_8);
        return false;
    }

    /**
     * The form-body helpers take the parent as a JspTag and cast it to Tag. This works because
     * every caller passes the form handler, which is a classic Tag.
     */
    private boolean _jspx_meth_s_i18n_9(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_9 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_9.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_9.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_9.setName("atic.bis.pcap.task.acl.iptype");
        int _jspx_eval_s_i18n_9 = _jspx_th_s_i18n_9.doStartTag();
        if (_jspx_th_s_i18n_9.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_9);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_9);
        return false;
    }

    /**
     * The colon text is a separate message, so each label uses two lookups, caption then colon.
     */
    private boolean _jspx_meth_s_i18n_10(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_10 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_10.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_10.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_10.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_10 = _jspx_th_s_i18n_10.doStartTag();
        if (_jspx_th_s_i18n_10.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_10);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_10);
        return false;
    }

    /**
     * Writes the caption for the protocol box.
     */
    private boolean _jspx_meth_s_i18n_11(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_11 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_11.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_11.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_11.setName("atic.bis.pcap.task.acl.type");
        int _jspx_eval_s_i18n_11 = _jspx_th_s_i18n_11.doStartTag();
        if (_jspx_th_s_i18n_11.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_11);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_11);
        return false;
    }

    private boolean _jspx_meth_s_i18n_12(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_12 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_12.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_12.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_12.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_12 = _jspx_th_s_i18n_12.doStartTag();
        if (_jspx_th_s_i18n_12.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_12);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_12);
        return false;
    }

    /**
     * Writes the caption for the source address.
     */
    private boolean _jspx_meth_s_i18n_13(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_13 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_13.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_13.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_13.setName("atic.bis.pcap.task.acl.sourceip");
        int _jspx_eval_s_i18n_13 = _jspx_th_s_i18n_13.doStartTag();
        if (_jspx_th_s_i18n_13.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_13);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_13);
        return false;
    }

    private boolean _jspx_meth_s_i18n_14(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_14 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_14.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_14.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_14.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_14 = _jspx_th_s_i18n_14.doStartTag();
        if (_jspx_th_s_i18n_14.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_14);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_14);
        return false;
    }

    /**
     * Source IP field bound to aclRuleForm.sourceIpAndMask, with a mask required. It has no body,
     * so only doEndTag's result is checked.
     */
    private boolean _jspx_meth_lego_ipv6_0(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:ipv6
        Ipv6Tag _jspx_th_lego_ipv6_0 = (Ipv6Tag) _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                .get(Ipv6Tag.class);
        _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_ipv6_0.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_ipv6_0.setId("acl_Source_Ip");
        _jspx_th_lego_ipv6_0.setName("aclRuleForm.sourceIpAndMask");
        _jspx_th_lego_ipv6_0.setMaskRequired("true");
        // The error text is a Struts %{...} expression that the tag resolves to the localized
        // invalid-IP message.
        _jspx_th_lego_ipv6_0
                .setNumErrText("%{getText('atic.user.ip.number.invalid')}");
        int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
        if (_jspx_th_lego_ipv6_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                    .reuse(_jspx_th_lego_ipv6_0);
            return true;
        }
        _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                .reuse(_jspx_th_lego_ipv6_0);
        return false;
    }

    /**
     * Writes the caption for the destination address.
     */
    private boolean _jspx_meth_s_i18n_15(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_15 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_15.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_15.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_15.setName("atic.bis.pcap.task.acl.destip");
        int _jspx_eval_s_i18n_15 = _jspx_th_s_i18n_15.doStartTag();
        if (_jspx_th_s_i18n_15.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_15);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_15);
        return false;
    }

    private boolean _jspx_meth_s_i18n_16(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_16 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_16.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_16.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_16.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_16 = _jspx_th_s_i18n_16.doStartTag();
        if (_jspx_th_s_i18n_16.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_16);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_16);
        return false;
    }

    /**
     * Destination IP field bound to aclRuleForm.destIpAndMask. It has the same settings as the
     * source field and the same shared pool.
     */
    private boolean _jspx_meth_lego_ipv6_1(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:ipv6
        Ipv6Tag _jspx_th_lego_ipv6_1 = (Ipv6Tag) _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                .get(Ipv6Tag.class);
        _jspx_th_lego_ipv6_1.setPageContext(_jspx_page_context);
        _jspx_th_lego_ipv6_1.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_ipv6_1.setId("acl_Dest_Ip");
        _jspx_th_lego_ipv6_1.setName("aclRuleForm.destIpAndMask");
        _jspx_th_lego_ipv6_1.setMaskRequired("true");
        _jspx_th_lego_ipv6_1
                .setNumErrText("%{getText('atic.user.ip.number.invalid')}");
        int _jspx_eval_lego_ipv6_1 = _jspx_th_lego_ipv6_1.doStartTag();
        if (_jspx_th_lego_ipv6_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                    .reuse(_jspx_th_lego_ipv6_1);
            return true;
        }
        _jspx_tagPool_lego_ipv6_name_id_numErrText_maskRequired
                .reuse(_jspx_th_lego_ipv6_1);
        return false;
    }

    /**
     * Writes the caption for the source port.
     */
    private boolean _jspx_meth_s_i18n_17(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_17 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_17.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_17.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_17.setName("atic.bis.pcap.task.acl.sourceport");
        int _jspx_eval_s_i18n_17 = _jspx_th_s_i18n_17.doStartTag();
        if (_jspx_th_s_i18n_17.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_17);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_17);
        return false;
    }

    private boolean _jspx_meth_s_i18n_18(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_18 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_18.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_18.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_18.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_18 = _jspx_th_s_i18n_18.doStartTag();
        if (_jspx_th_s_i18n_18.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_18);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_18);
        return false;
    }

    /**
     * Source port field bound to aclRuleForm.sourcePort.
     */
    private boolean _jspx_meth_lego_number_0(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:numberfield
        NumberFieldTag _jspx_th_lego_number_0 = (NumberFieldTag) _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                .get(NumberFieldTag.class);
        _jspx_th_lego_number_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_number_0.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_number_0.setId("packet_Task_acl_sport");
        _jspx_th_lego_number_0.setName("aclRuleForm.sourcePort");
        // The range 0 to 65535 matches the five-character limit set below. 65535 is five digits,
        // so a sixth digit can't be typed, and a five-digit value like 70000 is left to the range
        // check with the port error text.
        _jspx_th_lego_number_0.setMinValue("0");
        _jspx_th_lego_number_0.setMaxValue("65535");
        _jspx_th_lego_number_0
                .setNumErrText("%{getText('atic.bis.pcap.task.acl.port.error')}");
        // Starts disabled. Only selAclType or the onload handler enable it, and only for TCP or
        // UDP.
        _jspx_th_lego_number_0.setDisabled("true");
        _jspx_th_lego_number_0.setMaxlength("5");
        int _jspx_eval_lego_number_0 = _jspx_th_lego_number_0.doStartTag();
        // Unlike the IP fields, the number field has a body, a line of whitespace, so it uses the
        // full body protocol and can push and pop a BodyContent.
        if (_jspx_eval_lego_number_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_number_0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_number_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_number_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_number_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_number_0 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_number_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                    .reuse(_jspx_th_lego_number_0);
            return true;
        }
        _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                .reuse(_jspx_th_lego_number_0);
        return false;
    }

    /**
     * Hint after the source port field; helper 22 writes the same key after the destination port.
     */
    private boolean _jspx_meth_s_i18n_19(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_19 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_19.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_19.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_19.setName("atic.bis.pcap.task.acl.port.number");
        int _jspx_eval_s_i18n_19 = _jspx_th_s_i18n_19.doStartTag();
        if (_jspx_th_s_i18n_19.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_19);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_19);
        return false;
    }

    /**
     * Writes the caption for the destination port.
     */
    private boolean _jspx_meth_s_i18n_20(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_20 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_20.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_20.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_20.setName("atic.bis.pcap.task.acl.destport");
        int _jspx_eval_s_i18n_20 = _jspx_th_s_i18n_20.doStartTag();
        if (_jspx_th_s_i18n_20.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_20);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_20);
        return false;
    }

    private boolean _jspx_meth_s_i18n_21(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_21 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_21.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_21.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_21.setName("atic.public.punctuation.colon");
        int _jspx_eval_s_i18n_21 = _jspx_th_s_i18n_21.doStartTag();
        if (_jspx_th_s_i18n_21.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_21);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_21);
        return false;
    }

    /**
     * Destination port field bound to aclRuleForm.destPort, with the same range, length limit and
     * starting disabled state as the source port.
     */
    private boolean _jspx_meth_lego_number_1(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:numberfield
        NumberFieldTag _jspx_th_lego_number_1 = (NumberFieldTag) _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                .get(NumberFieldTag.class);
        _jspx_th_lego_number_1.setPageContext(_jspx_page_context);
        _jspx_th_lego_number_1.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_lego_number_1.setId("packet_Task_acl_dport");
        _jspx_th_lego_number_1.setName("aclRuleForm.destPort");
        _jspx_th_lego_number_1.setMinValue("0");
        _jspx_th_lego_number_1.setMaxValue("65535");
        _jspx_th_lego_number_1
                .setNumErrText("%{getText('atic.bis.pcap.task.acl.port.error')}");
        _jspx_th_lego_number_1.setDisabled("true");
        _jspx_th_lego_number_1.setMaxlength("5");
        int _jspx_eval_lego_number_1 = _jspx_th_lego_number_1.doStartTag();
        if (_jspx_eval_lego_number_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_number_1 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_number_1.setBodyContent((BodyContent) out);
                _jspx_th_lego_number_1.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_number_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_number_1 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_lego_number_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                    .reuse(_jspx_th_lego_number_1);
            return true;
        }
        _jspx_tagPool_lego_number_name_numErrText_minValue_maxValue_maxlength_id_disabled
                .reuse(_jspx_th_lego_number_1);
        return false;
    }

    private boolean _jspx_meth_s_i18n_22(JspTag _jspx_th_lego_form_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_i18n_22 = (TextTag) _jspx_tagPool_s_i18n_text_nobody_name_nobody
                .get(TextTag.class);
        _jspx_th_s_i18n_22.setPageContext(_jspx_page_context);
        _jspx_th_s_i18n_22.setParent((Tag) _jspx_th_lego_form_0);
        _jspx_th_s_i18n_22.setName("atic.bis.pcap.task.acl.port.number");
        int _jspx_eval_s_i18n_22 = _jspx_th_s_i18n_22.doStartTag();
        if (_jspx_th_s_i18n_22.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_s_i18n_text_nobody_name_nobody
                    .reuse(_jspx_th_s_i18n_22);
            return true;
        }
        _jspx_tagPool_s_i18n_text_nobody_name_nobody.reuse(_jspx_th_s_i18n_22);
        return false;
    }

    /**
     * Button area inside the window. If either button reports SKIP_PAGE, this returns true
     * straight away. In that case its own handler is not handed back before the return, unlike its
     * normal exit.
     */
    private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:buttonArea
        ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea
                .get(ButtonAreaTag.class);
        _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
        int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0
                .doStartTag();
        if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_lego_buttonArea_0.setBodyContent((BodyContent) out);
                _jspx_th_lego_buttonArea_0.doInitBody();
            }
            do {
                out.write("\r\n\t\t\t\t");
                // Confirm is written before cancel, so the buttons appear in that order.
                if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0,
                        _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t\t");
                if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0,
                        _jspx_page_context))
                    return true;
                out.write("\r\n\t\t\t");
                int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_lego_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE)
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
     * Confirm button; clicking it runs the same addAclRule as pressing Enter in the form.
     */
    private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id
                .get(ButtonTag.class);
        _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_buttonArea_0);
        // The label is a Struts %{...} expression that the tag resolves to the localized confirm
        // text.
        _jspx_th_lego_button_0
                .setValue("%{getText('atic.public.button.confirm')}");
        _jspx_th_lego_button_0.setOnclick("addAclRule()");
        _jspx_th_lego_button_0.setId("btn_add_zone");
        int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
        if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_button_value_onclick_id
                    .reuse(_jspx_th_lego_button_0);
            return true;
        }
        _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_0);
        return false;
    }

    /**
     * Cancel button; it closes the dialog window without touching the table in addPCAP.
     */
    private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0,
            PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:button
        ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id
                .get(ButtonTag.class);
        _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
        _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_buttonArea_0);
        _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
        _jspx_th_lego_button_1
                .setOnclick("LegoTag.getSelfWindow().close();");
        _jspx_th_lego_button_1.setId("btn_add_zone_cancel");
        int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
        if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_button_value_onclick_id
                    .reuse(_jspx_th_lego_button_1);
            return true;
        }
        _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
        return false;
    }

    private static String escapeJsString(String value) {
        // Null becomes an empty string, which is how an absent EL value reaches the script as "".
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            // The backslash is doubled so it can't join the next character into a new escape; for
            // example a\n in the value, a backslash then n, comes out as a\\n, a literal backslash
            // followed by n.
            case '\\':
                sb.append("\\\\");
                break;
            // Both quote kinds are escaped, so the result can sit between single or double quotes
            // and a quote in the value can't end the literal.
            case '"':
                sb.append("\\\"");
                break;
            case '\'':
                sb.append("\\'");
                break;
            case '/':
                sb.append("\\/");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '<':
            case '>':
            case '&':
            case '\u2028':
            case '\u2029':
                sb.append(String.format("\\u%04x", (int) c));
                break;
            default:
                if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}
