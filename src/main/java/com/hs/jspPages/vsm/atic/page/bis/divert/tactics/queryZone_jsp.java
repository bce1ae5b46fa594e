/*
 * Renders a zone-picker dialog as an HTML page: a searchable, paged grid of zones with single
 * selection, plus confirm and cancel buttons. _jspService writes the page head, including two
 * inline JavaScript functions, then calls a chain of private helper methods, one per tag, nested
 * as the markup is. Each helper returns true when a tag asks to skip the rest of the page. Tag
 * handlers are borrowed from pool fields created in _jspInit and handed back after doEndTag, and
 * those pools are released in _jspDestroy. On confirm, the browser script copies the chosen zone
 * into another open window and loads that zone's addresses there.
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
 * Servlet built on the Jasper HttpJspBase page base class: the container calls _jspInit once,
 * _jspService for each request and _jspDestroy at shutdown. It also implements JspSourceDependent,
 * so the container can ask which other page files its output depends on.
 */
public final class queryZone_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out and takes back the per-request PageContext, and that _jspInit
   * also uses to reach the application's EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Static list of page files this class depends on. It is filled once in the static block below
   * and returned as is by getDependants.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    // The common header is the only entry, so it is the one file besides this page that a
    // container checking dependants would watch for changes.
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the static list itself, not a copy, so a caller that changes it changes it for every
   * later call and for every instance.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * One handler pool per combination of tag and attribute set used on the page. The same tag class
   * can sit in several pools: ButtonTag in two, and ColumnTag in three. Handlers are shared only
   * among usages that set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_toolbar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_form_url_method_id_onEnter_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_textfield_name_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_button_onclick_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_html_column_value_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_width_title_name_sortField_head_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_name_title_head_sortField_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_form_id_name_method_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_button_value_onclick_id;
  /**
   * Expression factory taken from the application's JSP context in _jspInit.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Looked up in _jspInit as a servlet-context attribute keyed by the AnnotationProcessor class
   * name. It stays null when no such attribute is set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Creates every tag pool from this servlet's config before any request is served. The helper
   * methods call get on these fields without null checks, so a request arriving before this runs
   * would fail at the first pooled tag, the head tag.
   */
  public void _jspInit() {
    _jspx_tagPool_hs_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_form_url_method_id_onEnter_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_textfield_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_button_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_html_column_value_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_width_title_name_sortField_head_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_name_title_head_sortField_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_form_id_name_method_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Resolves the EL expression factory through the shared JspFactory for this servlet's context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // The cast runs during init, so a context attribute of another type would fail here with
    // ClassCastException instead of later during a request.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases each pool created in _jspInit, one call per field, so the pooled tag handlers are let
   * go. A pool added to _jspInit needs a matching release line here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_hs_head.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_hs_window.release();
    _jspx_tagPool_hs_panel.release();
    _jspx_tagPool_hs_toolbar.release();
    _jspx_tagPool_hs_form_url_method_id_onEnter_action.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength.release();
    _jspx_tagPool_hs_textfield_name_disabled.release();
    _jspx_tagPool_hs_button_onclick_iconCls_id.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox.release();
    _jspx_tagPool_hs_html_column_value_name_hidden.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_hs_column_width_title_name_sortField_head_value.release();
    _jspx_tagPool_hs_column_name_title_head_sortField_width.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border.release();
    _jspx_tagPool_hs_form_id_name_method_action.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_hs_buttonArea.release();
    _jspx_tagPool_hs_button_value_onclick_id.release();
  }

  /**
   * Serves one request. It sets up the page context and writer, writes the HTML head with its
   * inline script, and renders the dialog body through _jspx_meth_hs_window_0. Any failure goes to
   * the page-exception handling. When a helper returns true, this method returns at once, and the
   * finally block still hands the page context back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // The locals start as null outside the try, so the catch and finally blocks can test and
    // release whatever was set up before a failure.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context and its writer exist, so the UTF-8 charset
      // applies to everything written. The inline script below contains non-ASCII comment text
      // that relies on this.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session is required, a buffer size of 8192 and
      // auto-flush on. Output is held in the buffer until it fills, which is why the catch block
      // can still clear a partly written page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session is created if needed, because the needsSession argument above is true.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The base page writer is saved here so the catch block can clear it even when out has been
      // reassigned.
      _jspx_out = out;

      // Four CR-LF pairs go out before the html element, so the response begins with blank lines.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes shared head content. If its end tag asks to skip the page, nothing
      // more is written and the head stays unclosed.
      if (_jspx_meth_hs_head_0(_jspx_page_context))
        return;
      // The s:url result lands inside the src attribute, so page.js loads from a context-relative
      // URL with no request parameters added.
      out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // TIP_INFO and CHOOSE_ZONE are JavaScript string literals filled with localized texts in
      // single quotes. The texts for these keys must not contain a single quote or a line break,
      // because either would end the literal early and break the whole script block.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CHOOSE_ZONE = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // save() runs when the confirm button is clicked. It reads the selected row from zoneGrid
      // and copies zoneDesc and zoneId into the zoneIpForName and zoneIdfordivert fields of the
      // window registered as addDivertTactics. With no selection it shows the CHOOSE_ZONE alert
      // and stops. zoneType 1 shows appointIpDV, hides appointZoneDV, checks divertType option 1
      // and disables the group. Any other type reverses the display, checks option 0 and enables
      // the group.
      out.write("';\r\n\t\t//保存\r\n\t\tfunction save()\r\n\t\t{\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zoneGrid\");\r\n\t\t\tif(null == record || \"\" == record)\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, CHOOSE_ZONE);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar id = record[0].zoneId;\r\n\t\t\tvar zonedesc = record[0].zoneDesc;\r\n\t\t\tvar zoneType = record[0].zoneType;\r\n\t\t\t\r\n\t\t\t\r\n\t\t\t\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").document.getElementById(\"zoneIpForName\").value = zonedesc;\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").document.getElementById(\"zoneIdfordivert\").value = id;\r\n\t\t\t\t\r\n\t\t\tvar appointIp = LegoTag.getWindowForExtId(\"addDivertTactics\").document.getElementById(\"appointIpDV\");\r\n\t\t\tvar appointZone = LegoTag.getWindowForExtId(\"addDivertTactics\").document.getElementById(\"appointZoneDV\");\r\n\t\t\tif(1 == zoneType)\r\n\t\t\t{\r\n\t\t\tappointIp.style.display=\"block\";\r\n\t\t\tappointZone.style.display=\"none\";\r\n\t\t\t// for(o in LegoTag.getDocumentForExtId(\"addDivertTactics\").getElementById(\"divertType\"))\r\n\t\t\t //{\r\n\t\t\t //alert(o);\r\n\t\t\t //}\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").setCheck(\"divertType\",1,true);\r\n");
      // Next, save() posts the zoneId to getIpByZoneId.do. On success it clears the zoneIpList
      // grid in the addDivertTactics window before filling it again. The two s:url and two s:text
      // results written below become JavaScript literals that the callback uses for row icons and
      // tooltips.
      out.write("\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").setDisabled(\"divertType\", true);\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\tappointIp.style.display=\"none\";\r\n\t\t\tappointZone.style.display=\"block\";\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").setCheck(\"divertType\",0,true);\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").setDisabled(\"divertType\", false);\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").setCheck(\"divertType\",0,true);\r\n\t\t\t}\r\n\t\t\t\t\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\turl:WEB_ROOT_ABS_PATH + \"/atic/business/getIpByZoneId.do\", \r\n\t\t\tparams:{zoneId:id}, \r\n\t\t\tsuccess:function (action) {\r\n\t\t\t\tvar obj = eval(\"(\"+action.responseText+\")\");\r\n\t\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").LegoTag.delAllGridItem(\"zoneIpList\");\r\n\t\t\t\tvar picUrl = '");
      // Image for rows whose mask is not a single host. The literal closes with a space before its
      // quote, so picUrl ends in a trailing space, and so does unSplit_picUrl below.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write(" ';\r\n\t\t\t\tvar unSplit_picUrl = '");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write(" ';\r\n\t\t\t\tvar titleUrl = '");
      // Tooltip for the split link. unSplit_titleUrl below is the tooltip for host-mask rows that
      // get no link.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar unSplit_titleUrl = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tfor(var i=0;i<obj.data.length;i++)\r\n\t\t\t\t{\r\n\t\t\t\t\t\tif(obj.data[i]==null)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tbreak;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tvar ipAddress = obj.data[i].ip;\r\n\t\t\t\t\t\tvar maskAddress = obj.data[i].mask;\r\n\t\t\t\t\t\tif(\"255.255.255.255\" == maskAddress)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tvar opUrl=\"<img\tsrc= \"+unSplit_picUrl+ \" title=\"+\"\\\"\"+unSplit_titleUrl+\"\\\"\"+\"/>\";\r\n\t\t\t\t\t\t}else{\r\n\t\t\t\t\t\tvar opUrl=\"<a href='javascript:splitZoneIp(\"+\"\\\"\"+i+ \"\\\"\"+ \",\"  +\"\\\"\"+ipAddress+ \"\\\"\" + \",\" + \"\\\"\" +maskAddress+ \"\\\"\" + \")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+titleUrl+\"> </a>\";\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").LegoTag.addGridItem(\"zoneIpList\", [{name:\"zoneId\", value:id,hidden:true},{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress},{name:\"edit\",  body:\"<div>\"+opUrl+\"</div>\"}]);\r\n\t\t\t\t}\r\n\t\t\t\ttop.LegoTag.getWindowForExtId(\"showZoneByDevId\").LegoTag.getSelfWindow().close();\r\n\t\t\t}\r\n\t\t\t});\r\n\t\t\r\n\t\t}\r\n\t\t\r\n\t\t\r\n\t\t//提交查询\r\n\t\tfunction query()\r\n\t\t{\r\n\t\t // 获取添加表单\r\n\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n");
      out.write("\t\r\n\t  \r\n\t //表单验证\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\tif (validInfo){\r\n\t\treturn;\r\n\t\t}else{\r\n\t    //提交表单\r\n\t\tdocument.getElementById(\"simpleSearchForm\").submit();\r\n\t\t}\r\n\t\t}\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
      // The whole dialog body comes from the window tag. A true result returns before the closing
      // body and html tags are written.
      if (_jspx_meth_hs_window_0(_jspx_page_context))
        return;
      out.write("\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page on purpose, so it is left unreported. Every
      // other throwable goes on to the handling below.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards output that is buffered but not yet sent, so error handling starts from an
        // empty buffer. A buffer size of 0 means output was unbuffered and there is nothing to
        // clear. The writer is null when the failure came before getOut.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Passes the throwable to the page context's exception handling. This needs a context, so
        // it is skipped when getPageContext itself failed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns on a skipped page, so the context always
      // goes back to the factory. It can be called with null if getPageContext failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Every helper below has the same shape. It borrows a handler from its pool, sets the page
   * context, parent and attributes, runs doStartTag and doEndTag, and hands the handler back. It
   * returns true only when doEndTag returned SKIP_PAGE. This one renders the head tag, which has
   * no attributes.
   */
  private boolean _jspx_meth_hs_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_hs_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_hs_head_0.setPageContext(_jspx_page_context);
    // The head tag is top-level, so it has no enclosing tag as parent.
    _jspx_th_hs_head_0.setParent(null);
    _jspx_th_hs_head_0.doStartTag();
    // SKIP_PAGE means rendering must stop. The handler is still returned to its pool before true
    // travels up to _jspService.
    if (_jspx_th_hs_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_head.reuse(_jspx_th_hs_head_0);
      return true;
    }
    // Returning the handler lets the next usage with this attribute set reuse it instead of
    // creating a new instance.
    _jspx_tagPool_hs_head.reuse(_jspx_th_hs_head_0);
    return false;
  }

  /**
   * Writes the context-relative URL of page.js into the script element's src attribute. The
   * handler comes from the pool for value plus includeParams, which s:url_1 and s:url_2 also use.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent(null);
    _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
    // "none" keeps the current request's parameters out of the generated script URL, so the URL is
    // the same whatever the request carried.
    _jspx_th_s_url_0.setIncludeParams("none");
    _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Writes the localized text used as TIP_INFO, the heading for the alert in save() and the
   * validation call in query().
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("atic.public.window.title.info");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Writes the message shown by save() when no row is selected in zoneGrid.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.bis.pcap.task.zone.error.null");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the URL of the split image into picUrl. The callback uses it as the link image for rows
   * whose mask is not 255.255.255.255.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent(null);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/split.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * Writes the URL of the unsplit image into unSplit_picUrl. It is shown without a link for rows
   * whose mask is 255.255.255.255.
   */
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent(null);
    _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/unSplit.gif");
    _jspx_th_s_url_2.setIncludeParams("none");
    _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * Writes the tooltip text for the split link into titleUrl.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.bis.divert.button.split");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Writes the tooltip text for the unsplit image into unSplit_titleUrl. The callback wraps it in
   * double quotes inside the title attribute.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.bis.divert.tactics.mask.no.split");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Renders the dialog window around two children: the panel first, then the button area. If
   * doStartTag asks for a buffered body, output goes into a pushed BodyContent that the tag
   * receives through setBodyContent. The body repeats while doAfterBody returns EVAL_BODY_AGAIN,
   * and popBody restores the outer writer before doEndTag.
   */
  private boolean _jspx_meth_hs_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_hs_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_hs_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_hs_window_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_window_0.setParent(null);
    int _jspx_eval_hs_window_0 = _jspx_th_hs_window_0.doStartTag();
    // SKIP_BODY leaves out both children. EVAL_BODY_INCLUDE writes them straight to the current
    // writer without buffering.
    if (_jspx_eval_hs_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_window_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_hs_panel_0(_jspx_th_hs_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_hs_buttonArea_0(_jspx_th_hs_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\r\n\t");
        int evalDoAfterBody = _jspx_th_hs_window_0.doAfterBody();
        // Any value other than EVAL_BODY_AGAIN ends the loop, so a tag that returns SKIP_BODY here
        // renders its body exactly once.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Must pair with the pushBody above. Otherwise later output would keep going into this tag's
      // buffer instead of the page.
      if (_jspx_eval_hs_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_window.reuse(_jspx_th_hs_window_0);
      return true;
    }
    _jspx_tagPool_hs_window.reuse(_jspx_th_hs_window_0);
    return false;
  }

  /**
   * Renders the panel body in order: the search toolbar, the zone grid, the pager, and then the
   * hidden searchFrm form that the grid and pager name. Buffering and skip-page handling are the
   * same as in _jspx_meth_hs_window_0.
   */
  private boolean _jspx_meth_hs_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_hs_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_hs_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_hs_panel_0.setPageContext(_jspx_page_context);
    // The window handler arrives typed as JspTag and is cast to Tag, which the classic setParent
    // signature requires.
    _jspx_th_hs_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_window_0);
    int _jspx_eval_hs_panel_0 = _jspx_th_hs_panel_0.doStartTag();
    if (_jspx_eval_hs_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_hs_toolbar_0(_jspx_th_hs_panel_0, _jspx_page_context))
          return true;
        out.write("\t\r\n\t\t");
        if (_jspx_meth_hs_grid_0(_jspx_th_hs_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_page_0(_jspx_th_hs_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_hs_form_1(_jspx_th_hs_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_panel_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_panel.reuse(_jspx_th_hs_panel_0);
      return true;
    }
    _jspx_tagPool_hs_panel.reuse(_jspx_th_hs_panel_0);
    return false;
  }

  /**
   * Wraps the simple search form in the panel's toolbar. The only child rendered is
   * _jspx_meth_hs_form_0.
   */
  private boolean _jspx_meth_hs_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_hs_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_hs_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    _jspx_th_hs_toolbar_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_panel_0);
    int _jspx_eval_hs_toolbar_0 = _jspx_th_hs_toolbar_0.doStartTag();
    if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_toolbar_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_hs_form_0(_jspx_th_hs_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_toolbar_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_toolbar.reuse(_jspx_th_hs_toolbar_0);
      return true;
    }
    _jspx_tagPool_hs_toolbar.reuse(_jspx_th_hs_toolbar_0);
    return false;
  }

  /**
   * Renders simpleSearchForm, which posts to queryConnectZoneByDevId.do. Its body holds, in order,
   * the hidden selDev field, the label, the filter field, a hidden disabled field and the query
   * button, laid out in a one-row table.
   */
  private boolean _jspx_meth_hs_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_hs_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_hs_form_url_method_id_onEnter_action.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_hs_form_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_toolbar_0);
    _jspx_th_hs_form_0.setMethod("post");
    _jspx_th_hs_form_0.setAction("/atic/business/queryConnectZoneByDevId.do");
    // Pressing Enter runs the same query() script as the button, so both ways validate before
    // submitting.
    _jspx_th_hs_form_0.setOnEnter("query()");
    // The id must stay simpleSearchForm, because query() finds the form by this id.
    _jspx_th_hs_form_0.setId("simpleSearchForm");
    int _jspx_eval_hs_form_0 = _jspx_th_hs_form_0.doStartTag();
    if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_hidden_0(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        // Label cell: the name-or-description text followed by a colon taken from its own message
        // key.
        out.write("\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t<tr>\r\n\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_4(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_5(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t</td>\r\n\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_hs_textfield_0(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        // The fordisp field sits in a cell styled display none, so it never shows.
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_hs_textfield_1(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_hs_button_0(_jspx_th_hs_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t</table>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_form_url_method_id_onEnter_action.reuse(_jspx_th_hs_form_0);
      return true;
    }
    _jspx_tagPool_hs_form_url_method_id_onEnter_action.reuse(_jspx_th_hs_form_0);
    return false;
  }

  /**
   * Renders the hidden selDev field inside the search form. Struts fills a hidden field's value
   * from the value-stack property of the same name, so the selDev of this render is posted back
   * with the next search.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_s_hidden_0.setId("selDev");
    _jspx_th_s_hidden_0.setName("selDev");
    _jspx_th_s_hidden_0.doStartTag();
    if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
    return false;
  }

  /**
   * Writes the label text for the filter field.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_s_text_4.setName("atic.user.nameOrdesc");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Writes the localized colon that follows the label.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_s_text_5.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Filter field bound to zoneInfoForm.zoneName, with a limit of 32 characters. The pattern
   * rejects any of , ' < > \ | & % / ; : * ? and the double quote. So zone_01 passes, a;b fails,
   * and an empty value matches. The regexText attribute gives the localized message for a failed
   * match.
   */
  private boolean _jspx_meth_hs_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_hs_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_hs_textfield_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_hs_textfield_0.setRegexText("%{getText('atic.user.name.query.text')}");
    // Each backslash is doubled for the Java literal, so the browser sees
    // ^[^,'\<\>\\|\&%/;:\*\?"]*?$ with flags i and m. The lazy *? must still reach $, so it
    // accepts the same values as *.
    _jspx_th_hs_textfield_0.setRegex("/^[^,'\\<\\>\\\\|\\&%/;:\\*\\?\"]*?$/im");
    _jspx_th_hs_textfield_0.setName("zoneInfoForm.zoneName");
    _jspx_th_hs_textfield_0.setMaxlength("32");
    _jspx_th_hs_textfield_0.doStartTag();
    if (_jspx_th_hs_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength.reuse(_jspx_th_hs_textfield_0);
      return true;
    }
    _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength.reuse(_jspx_th_hs_textfield_0);
    return false;
  }

  /**
   * Renders fordisp as a disabled text field. Browsers leave disabled fields out of a form
   * submission, so it adds nothing to the posted search. Its body is whitespace only.
   */
  private boolean _jspx_meth_hs_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_hs_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_hs_textfield_name_disabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_hs_textfield_1.setPageContext(_jspx_page_context);
    _jspx_th_hs_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_hs_textfield_1.setName("fordisp");
    _jspx_th_hs_textfield_1.setDisabled("true");
    int _jspx_eval_hs_textfield_1 = _jspx_th_hs_textfield_1.doStartTag();
    if (_jspx_eval_hs_textfield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_textfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_textfield_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_textfield_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_textfield_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_textfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_textfield_name_disabled.reuse(_jspx_th_hs_textfield_1);
      return true;
    }
    _jspx_tagPool_hs_textfield_name_disabled.reuse(_jspx_th_hs_textfield_1);
    return false;
  }

  /**
   * Query button zone_btnQuery with the search icon class; a click runs query(). Its body holds
   * one s:param that supplies the button text.
   */
  private boolean _jspx_meth_hs_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_hs_button_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
    _jspx_th_hs_button_0.setId("zone_btnQuery");
    _jspx_th_hs_button_0.setIconCls("x-tbar-search");
    _jspx_th_hs_button_0.setOnclick("query()");
    int _jspx_eval_hs_button_0 = _jspx_th_hs_button_0.doStartTag();
    if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_button_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_param_0(_jspx_th_hs_button_0, _jspx_page_context))
          return true;
        out.write("\t\r\n\t\t\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_button_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_button_onclick_iconCls_id.reuse(_jspx_th_hs_button_0);
      return true;
    }
    _jspx_tagPool_hs_button_onclick_iconCls_id.reuse(_jspx_th_hs_button_0);
    return false;
  }

  /**
   * Passes a parameter named value to the enclosing button, with the localized query text as its
   * body. A Struts param with no value attribute takes its value from the body.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_button_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    _jspx_th_s_param_0.setPageContext(_jspx_page_context);
    _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_button_0);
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
        if (_jspx_meth_s_text_6(_jspx_th_s_param_0, _jspx_page_context))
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

  /**
   * Writes the localized query-button text inside the param body.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
    _jspx_th_s_text_6.setName("atic.public.button.query");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Renders zoneGrid from the queryZoneFormList list with a radio selection column, so only one
   * row can be chosen, and save() reads record[0] only. The id must match the name that save()
   * passes to getGridSelectedData.
   */
  private boolean _jspx_meth_hs_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_hs_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_hs_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_panel_0);
    _jspx_th_hs_grid_0.setId("zoneGrid");
    _jspx_th_hs_grid_0.setCheckbox("radio");
    _jspx_th_hs_grid_0.setList("queryZoneFormList");
    _jspx_th_hs_grid_0.setStatus("st");
    // sortForm names searchFrm, the hidden form rendered after the pager. That form carries
    // zoneInfoForm.zoneName and selDev, the same fields as the visible search form.
    _jspx_th_hs_grid_0.setSortForm("searchFrm");
    int _jspx_eval_hs_grid_0 = _jspx_th_hs_grid_0.doStartTag();
    if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_grid_0.doInitBody();
      }
      do {
        // The columns are written in display order. Widths of the visible ones add up to 30 + 30 +
        // 20 + 20 = 100 percent.
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_column_0(_jspx_th_hs_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_column_1(_jspx_th_hs_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_column_2(_jspx_th_hs_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\r\n\t\t\t");
        if (_jspx_meth_hs_column_3(_jspx_th_hs_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_column_4(_jspx_th_hs_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox.reuse(_jspx_th_hs_grid_0);
      return true;
    }
    _jspx_tagPool_hs_grid_statusId_list_sortForm_id_checkbox.reuse(_jspx_th_hs_grid_0);
    return false;
  }

  /**
   * Hidden zoneId column whose value is the row's zoneId. Its name matches the field that save()
   * reads from the selected record and sends to getIpByZoneId.do.
   */
  private boolean _jspx_meth_hs_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_html_column_value_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_hs_column_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
    _jspx_th_hs_column_0.setName("zoneId");
    _jspx_th_hs_column_0.setValue("%{zoneId}");
    _jspx_th_hs_column_0.setHidden("true");
    int _jspx_eval_hs_column_0 = _jspx_th_hs_column_0.doStartTag();
    if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_html_column_value_name_hidden.reuse(_jspx_th_hs_column_0);
      return true;
    }
    _jspx_tagPool_hs_html_column_value_name_hidden.reuse(_jspx_th_hs_column_0);
    return false;
  }

  /**
   * Description column, 30 percent wide and sortable on zoneDesc. The header comes from
   * atic.user.desc, the cell title repeats the value, and the body prints it through s:property.
   */
  private boolean _jspx_meth_hs_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_title_name_sortField_head_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_hs_column_1.setPageContext(_jspx_page_context);
    _jspx_th_hs_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
    _jspx_th_hs_column_1.setName("zoneDesc");
    _jspx_th_hs_column_1.setTitle("%{zoneDesc}");
    _jspx_th_hs_column_1.setSortField("zoneDesc");
    _jspx_th_hs_column_1.setValue("%{zoneDesc}");
    _jspx_th_hs_column_1.setHead("%{getText('atic.user.desc')}");
    _jspx_th_hs_column_1.setWidth("30%");
    int _jspx_eval_hs_column_1 = _jspx_th_hs_column_1.doStartTag();
    if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_property_0(_jspx_th_hs_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_1);
      return true;
    }
    _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_1);
    return false;
  }

  /**
   * Writes zoneDesc as resolved on the value stack. Struts property tags escape HTML by default,
   * so markup in a description appears as text.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_1);
    _jspx_th_s_property_0.setValue("zoneDesc");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Name column, 30 percent wide and sortable on zoneName. The header comes from atic.user.name,
   * and the title and body both show the zone name.
   */
  private boolean _jspx_meth_hs_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_title_name_sortField_head_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_hs_column_2.setPageContext(_jspx_page_context);
    _jspx_th_hs_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
    _jspx_th_hs_column_2.setName("zoneName");
    _jspx_th_hs_column_2.setTitle("%{zoneName}");
    _jspx_th_hs_column_2.setSortField("zoneName");
    _jspx_th_hs_column_2.setValue("%{zoneName}");
    _jspx_th_hs_column_2.setHead("%{getText('atic.user.name')}");
    _jspx_th_hs_column_2.setWidth("30%");
    int _jspx_eval_hs_column_2 = _jspx_th_hs_column_2.doStartTag();
    if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_property_1(_jspx_th_hs_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_2);
      return true;
    }
    _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_2);
    return false;
  }

  /**
   * Writes zoneName as resolved on the value stack, HTML-escaped by the default of the property
   * tag.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_2);
    _jspx_th_s_property_1.setValue("zoneName");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Type column, 20 percent wide, sortable on zoneType, with no value attribute. The title uses an
   * OGNL ternary: 1 gives the default text, 2 the custome text, and any other number the sig text.
   * The body covers 1, 2 and 3 only, so a type of 4 gets the sig title but an empty body.
   */
  private boolean _jspx_meth_hs_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_name_title_head_sortField_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_hs_column_3.setPageContext(_jspx_page_context);
    _jspx_th_hs_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
    _jspx_th_hs_column_3.setName("zoneType");
    // Trace for zoneType 3: it is not 1, then not 2, so the last branch picks atic.user.type.sig.
    _jspx_th_hs_column_3.setTitle("%{zoneType == 1 ? getText('atic.user.type.default') : (zoneType == 2 ? getText('atic.user.type.custome') : getText('atic.user.type.sig'))}");
    _jspx_th_hs_column_3.setHead("%{getText('atic.user.type')}");
    _jspx_th_hs_column_3.setSortField("zoneType");
    _jspx_th_hs_column_3.setWidth("20%");
    int _jspx_eval_hs_column_3 = _jspx_th_hs_column_3.doStartTag();
    if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_0(_jspx_th_hs_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_0(_jspx_th_hs_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_1(_jspx_th_hs_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_column_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_column_name_title_head_sortField_width.reuse(_jspx_th_hs_column_3);
      return true;
    }
    _jspx_tagPool_hs_column_name_title_head_sortField_width.reuse(_jspx_th_hs_column_3);
    return false;
  }

  /**
   * Renders the default-type text when zoneType equals 1. Struts stores this test's result in the
   * page context, which lets the following s:elseif tags in the column skip once a branch has
   * matched.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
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
        if (_jspx_meth_s_text_7(_jspx_th_s_if_0, _jspx_page_context))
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
   * Writes the default-type text for zoneType 1.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_s_text_7.setName("atic.user.type.default");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Renders the custom-type text only when the s:if before it did not match and zoneType equals 2.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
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
        if (_jspx_meth_s_text_8(_jspx_th_s_elseif_0, _jspx_page_context))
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
   * Writes the custom-type text for zoneType 2.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
    _jspx_th_s_text_8.setName("atic.user.type.custome");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Renders for zoneType 3. Because it follows the branches for 1 and 2, it renders only when
   * neither of them matched.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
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
        if (_jspx_meth_s_text_9(_jspx_th_s_elseif_1, _jspx_page_context))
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
   * Writes the sig-type text for zoneType 3.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
    _jspx_th_s_text_9.setName("atic.user.type.sig");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Contact column, 20 percent wide and sortable on contact. The header comes from
   * atic.user.contact, and the title and body both show the value.
   */
  private boolean _jspx_meth_hs_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_title_name_sortField_head_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_hs_column_4.setPageContext(_jspx_page_context);
    _jspx_th_hs_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
    _jspx_th_hs_column_4.setName("contact");
    _jspx_th_hs_column_4.setTitle("%{contact}");
    _jspx_th_hs_column_4.setSortField("contact");
    _jspx_th_hs_column_4.setValue("%{contact}");
    _jspx_th_hs_column_4.setHead("%{getText('atic.user.contact')}");
    _jspx_th_hs_column_4.setWidth("20%");
    int _jspx_eval_hs_column_4 = _jspx_th_hs_column_4.doStartTag();
    if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_property_2(_jspx_th_hs_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_hs_column_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_4);
      return true;
    }
    _jspx_tagPool_hs_column_width_title_name_sortField_head_value.reuse(_jspx_th_hs_column_4);
    return false;
  }

  /**
   * Writes contact as resolved on the value stack, HTML-escaped by the default of the property
   * tag.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_4);
    _jspx_th_s_property_2.setValue("contact");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Renders the pager collectorPage for queryZoneFormList, the same list as the grid. It names
   * searchFrm as the form to post with method post. start, pageSize and total are passed as names,
   * not numbers, and border is off.
   */
  private boolean _jspx_meth_hs_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_hs_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border.get(com.hs.lego.ui.tag.PageTag.class);
    _jspx_th_hs_page_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_panel_0);
    _jspx_th_hs_page_0.setList("queryZoneFormList");
    _jspx_th_hs_page_0.setId("collectorPage");
    _jspx_th_hs_page_0.setPostForm("searchFrm");
    _jspx_th_hs_page_0.setMethod("post");
    _jspx_th_hs_page_0.setStart("start");
    _jspx_th_hs_page_0.setPageSize("pageSize");
    _jspx_th_hs_page_0.setTotal("total");
    _jspx_th_hs_page_0.setBorder("false");
    int _jspx_eval_hs_page_0 = _jspx_th_hs_page_0.doStartTag();
    if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_page_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_page_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border.reuse(_jspx_th_hs_page_0);
      return true;
    }
    _jspx_tagPool_hs_page_list_id_total_start_size_postform_method_border.reuse(_jspx_th_hs_page_0);
    return false;
  }

  /**
   * Renders searchFrm, the form the grid and pager name. It posts to the same
   * queryConnectZoneByDevId.do action as simpleSearchForm and carries the filter and selDev only
   * as hidden fields.
   */
  private boolean _jspx_meth_hs_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_hs_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_hs_form_id_name_method_action.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_hs_form_1.setPageContext(_jspx_page_context);
    _jspx_th_hs_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_panel_0);
    _jspx_th_hs_form_1.setId("searchFrm");
    _jspx_th_hs_form_1.setName("searchFrm");
    _jspx_th_hs_form_1.setMethod("post");
    _jspx_th_hs_form_1.setAction("/atic/business/queryConnectZoneByDevId.do");
    int _jspx_eval_hs_form_1 = _jspx_th_hs_form_1.doStartTag();
    if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_form_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_hidden_1(_jspx_th_hs_form_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_hidden_2(_jspx_th_hs_form_1, _jspx_page_context))
          return true;
        out.write("\t\t\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_form_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_form_id_name_method_action.reuse(_jspx_th_hs_form_1);
      return true;
    }
    _jspx_tagPool_hs_form_id_name_method_action.reuse(_jspx_th_hs_form_1);
    return false;
  }

  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_1);
    // Same name as the visible filter field, so the filter value from the value stack is sent
    // again when this form is posted.
    _jspx_th_s_hidden_1.setName("zoneInfoForm.zoneName");
    _jspx_th_s_hidden_1.doStartTag();
    if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      return true;
    }
    _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
    return false;
  }

  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_1);
    // Repeats selDev, so this form posts the same value as the search form's hidden field.
    _jspx_th_s_hidden_2.setName("selDev");
    _jspx_th_s_hidden_2.doStartTag();
    if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
      return true;
    }
    _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
    return false;
  }

  /**
   * Renders the dialog's button row: confirm first, then cancel.
   */
  private boolean _jspx_meth_hs_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_hs_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_hs_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_hs_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_hs_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_window_0);
    int _jspx_eval_hs_buttonArea_0 = _jspx_th_hs_buttonArea_0.doStartTag();
    if (_jspx_eval_hs_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_hs_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_hs_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_hs_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_button_1(_jspx_th_hs_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_hs_button_2(_jspx_th_hs_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_hs_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_hs_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_hs_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_buttonArea.reuse(_jspx_th_hs_buttonArea_0);
      return true;
    }
    _jspx_tagPool_hs_buttonArea.reuse(_jspx_th_hs_buttonArea_0);
    return false;
  }

  /**
   * Confirm button win-sel-zone with the localized confirm text. A click runs save(), which fills
   * the addDivertTactics window from the selected row and loads the zone's addresses there.
   */
  private boolean _jspx_meth_hs_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_hs_button_1.setPageContext(_jspx_page_context);
    _jspx_th_hs_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_buttonArea_0);
    _jspx_th_hs_button_1.setValue("%{getText('atic.public.button.confirm')}");
    _jspx_th_hs_button_1.setOnclick("save()");
    _jspx_th_hs_button_1.setId("win-sel-zone");
    _jspx_th_hs_button_1.doStartTag();
    if (_jspx_th_hs_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_button_value_onclick_id.reuse(_jspx_th_hs_button_1);
      return true;
    }
    _jspx_tagPool_hs_button_value_onclick_id.reuse(_jspx_th_hs_button_1);
    return false;
  }

  /**
   * Cancel button. It closes only this dialog's own window through LegoTag.getSelfWindow() and
   * leaves the addDivertTactics form unchanged.
   */
  private boolean _jspx_meth_hs_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_hs_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_hs_button_2.setPageContext(_jspx_page_context);
    _jspx_th_hs_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_buttonArea_0);
    _jspx_th_hs_button_2.setId("cancel");
    _jspx_th_hs_button_2.setValue("%{getText('atic.public.button.cancel')}");
    _jspx_th_hs_button_2.setOnclick("LegoTag.getSelfWindow().close();");
    _jspx_th_hs_button_2.doStartTag();
    if (_jspx_th_hs_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hs_button_value_onclick_id.reuse(_jspx_th_hs_button_2);
      return true;
    }
    _jspx_tagPool_hs_button_value_onclick_id.reuse(_jspx_th_hs_button_2);
    return false;
  }
}
