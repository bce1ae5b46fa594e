/*
 * Renders a popup window for picking one zone from a paged, sortable grid and handing its id and
 * description back to a window registered as addHomePageEntity. _jspService writes the HTML head
 * first. It then writes a block of JavaScript whose message strings come from Struts text lookups,
 * and renders the body through a chain of private helpers that mirror the nesting: window, then
 * panel (search toolbar, grid, pager, hidden form), then button area. Each helper borrows a tag
 * handler from a pool created in _jspInit, runs it and hands it back, and returns true when the
 * tag asks to skip the rest of the page, which makes every caller return at once. The request
 * value source decides whether the select-all checkbox appears and which caller fields the script
 * fills in, and it reaches inline onclick handlers only after jsString escapes it.
 */
package com.hs.jspPages.vsm.atic.page.homepage;

/**
 * Serves one page as a servlet: the container calls _jspInit once, _jspService for each request
 * and _jspDestroy once, so the pool fields below are shared by all requests to this instance and
 * are only read after _jspInit has filled them.
 */
public final class getZoneList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out and takes back the per-request PageContext used in _jspService,
   * and supplies the application context from which _jspInit obtains the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Paths of files pulled into this page by static include; filled once by the static block and
   * returned by getDependants so the container can tell when the included header changes.
   */
  private static java.util.List<String> _jspx_dependants;

  /**
   * One handler pool per tag type and attribute combination. A handler taken from a pool is
   * configured with setters, run, and handed back with reuse, so handlers are recycled across
   * requests instead of being created for each one. All pools are created in _jspInit and released
   * in _jspDestroy, and both lists have to stay in step when a tag is added or removed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_value;
  /**
   * Shared by every s:text lookup in the page, from the script messages to the zone-type labels:
   * eleven uses in all, each taking and returning a handler in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_toolbar;
  /**
   * Used by both s:if tags: the one that shows the select-all controls and the one that starts the
   * zone-type label chain.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_checkbox_id_label_onclick;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_onclick_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_column_value_name;
  /**
   * Serves the zoneDesc, zoneName and contact columns, which set the same attributes; the zone-id
   * column and the zone-type column each take a separate pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_column_head_width_title_name_sortField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_name_id_method_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_buttonarea;
  /**
   * Serves the confirm and cancel buttons at the bottom; the search button uses its own pool
   * because it sets an icon class instead of a value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_id;
  /**
   * Expression-language factory for this web application, looked up once in _jspInit.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from a servlet-context attribute keyed by the AnnotationProcessor class name;
   * it stays null when no such attribute is set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Capacity 1 matches the single included header recorded on the next line.
    _jspx_dependants = new java.util.ArrayList<String>(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared dependants list itself, not a copy, so callers see the one entry added in
   * the static block.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request. It creates every tag pool from this servlet's configuration,
   * then caches the expression factory and the annotation processor. _jspService relies on the
   * pools being non-null, so no request may render before this completes.
   */
  public void _jspInit() {
    // Every pool is built from the same servlet configuration, so all of them follow the same pool
    // settings.
    _jspx_tagPool_sweb_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_checkbox_id_label_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_column_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_column_head_width_title_name_sortField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form_name_id_method_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Looked up through the JSP factory's application context for this servlet context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Runs once when the page is taken out of service. It releases each pool created in _jspInit so
   * pooled handlers can free what they hold; a pool added to _jspInit without a matching release
   * here would keep its handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sweb_head.release();
    _jspx_tagPool_s_url_includeParams_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_ui_window.release();
    _jspx_tagPool_ui_panel.release();
    _jspx_tagPool_ui_toolbar.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_ui_checkbox_id_label_onclick.release();
    _jspx_tagPool_ui_hidden_name_id.release();
    _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex.release();
    _jspx_tagPool_ui_button_onclick_id_iconCls.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm.release();
    _jspx_tagPool_ui_grid_column_value_name.release();
    _jspx_tagPool_ui_grid_column_width_title_name_head.release();
    _jspx_tagPool_ui_grid_property_value.release();
    _jspx_tagPool_ui_grid_column_head_width_title_name_sortField.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border.release();
    _jspx_tagPool_ui_form_name_id_method_action.release();
    _jspx_tagPool_ui_hidden_name.release();
    _jspx_tagPool_ui_buttonarea.release();
    _jspx_tagPool_ui_button_value_onclick_id.release();
  }

  /**
   * Renders one request. It sets the content type, opens a PageContext, writes the head and
   * script, then renders the window body. On any failure it clears unsent output and hands the
   * error to the page context. The early returns happen when a tag asks to skip the page, and the
   * finally block still releases the PageContext on those paths.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Content type and charset are set before any output is written, so the response writer uses
      // UTF-8 for the page text, including the non-ASCII script comments.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments request a session, a buffer size of 8192 and automatic flushing when the buffer
      // fills; because output is buffered, an error raised before the first flush can still be
      // wiped in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // _jspx_page_context is kept apart from the final pageContext so the catch and finally
      // blocks can test and release it even when getPageContext failed and it stayed null.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page-level writer; nested tags push and pop body writers, and the
      // catch block restores this one before clearing the buffer.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The Lego head tag writes the page's head content. Like every helper call below, a true
      // result means a tag returned SKIP_PAGE and nothing more of the page is written.
      if (_jspx_meth_sweb_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
      // Writes the URL of the page.js script with includeParams none, so the current request's
      // query parameters are not appended to the script URL.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // TIP_INFO and CHOOSE_ZONE hold the alert title and the message that save shows when no row
      // is selected; each value is the text of a message key placed between single quotes.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CHOOSE_ZONE = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // CONFIRM and CONFIRM_INFO feed the confirmation dialog that resetAll opens.
      out.write("';\r\n\t\t// 确认标题\r\n\t\tvar CONFIRM = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\t\r\n\t\t// 确认信息\r\n\t\tvar CONFIRM_INFO = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // save reads the first selected row of zoneGrid and copies its zoneId and zoneDesc into the
      // addHomePageEntity window, then closes this window. When source is alarmMonitor it fills
      // the alarm fields; otherwise it fills the zone fields and asks the caller to select devices
      // by zone id. With nothing selected it closes only for alarmMonitor with the select-all box
      // ticked, and alerts otherwise. query validates simpleSearchForm and submits it only when
      // validation returns nothing.
      out.write("';\r\n\t\t//保存\r\n\t\tfunction save(source)\r\n\t\t{\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zoneGrid\");\r\n\t\t\tif(null == record || \"\" == record)\r\n\t\t\t{\r\n\t\t\t\t//如果全选 已经选中，不用提示，关闭窗口\r\n\t\t\t\tif(source == \"alarmMonitor\" && LegoTag.getChecked(\"setAllZone\"))\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\t//如果全选 都没有选中，提示选择防护对象\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, CHOOSE_ZONE);\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar id = record[0].zoneId;\r\n\t\t\tvar zonedesc = record[0].zoneDesc;\r\n\t\t\t//告警监控\r\n\t\t\tif(source == \"alarmMonitor\")\r\n\t\t\t{\r\n\t\t\t\tLegoTag.getWindowForExtId(\"addHomePageEntity\").document.getElementById(\"alarmZoneName\").value = zonedesc;\r\n\t\t\t\tLegoTag.getDocumentForExtId('addHomePageEntity').getElementById(\"alarmZoneId\").value =  id;\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tLegoTag.getWindowForExtId(\"addHomePageEntity\").document.getElementById(\"zoneName\").value = zonedesc;\r\n\t\t\t\tLegoTag.getDocumentForExtId('addHomePageEntity').getElementById(\"zoneId\").value =  id;\r\n\t\t        LegoTag.getWindowForExtId('addHomePageEntity').selectDeviceByZoneId(id);\r\n\t\t\t}\r\n\t        LegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\r\n\t\t//提交查询\r\n\t\tfunction query()\r\n\t\t{\r\n\t\t\t // 获取添加表单\r\n\t\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n\t\t\r\n\t\t    //表单验证\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo){\r\n\t\t\treturn;\r\n\t\t\t}else{\r\n\t\t    //提交表单\r\n\t\t\tdocument.getElementById(\"simpleSearchForm\").submit();\r\n\t\t\t}\r\n\t\t}\r\n\t\t//告警监控\r\n\t\tfunction resetAll(source) \r\n\t\t{\r\n\t\t\t//如果选中全选\r\n\t\t\tif(LegoTag.getChecked(\"setAllZone\") && source == \"alarmMonitor\")\r\n\t\t\t{\r\n\t\t\t\tvar id = '0';\r\n\t\t\t\tvar zonedesc = '");
      // resetAll acts only for source alarmMonitor with the box ticked. It uses id '0' and the
      // text written here as the description; after the user confirms it writes both into the
      // alarm fields and closes, and on any other answer it unticks the box.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_INFO, function(btn) {\t\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.getWindowForExtId(\"addHomePageEntity\").document.getElementById(\"alarmZoneName\").value = zonedesc;\r\n\t\t\t\t\t\tLegoTag.getDocumentForExtId('addHomePageEntity').getElementById(\"alarmZoneId\").value =  id;\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t}else {\r\n\t\t\t\t\t\tLegoTag.setCheck(\"setAllZone\", false);\r\n\t\t\t\t\t}\r\n\t\t\t\t});\t\r\n\t\t\t}\r\n\t\t}\r\n\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
      // Body of the page: the window tag and everything nested inside it.
      if (_jspx_meth_ui_window_0(_jspx_page_context))
        return;
      out.write("\r\n</body>\r\n</html>");
    } catch (final java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop and is swallowed without error handling. Any
      // other Throwable discards buffered output so a partial page is not sent, then goes to
      // handlePageException, which forwards to the page's error page or rethrows.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the outermost writer, because a nested tag may have left a body writer current
        // when the error was thrown.
        out = _jspx_out;
        // A buffer size of zero means unbuffered output, which has nothing to clear; any
        // IOException from clearing is ignored so the original error still reaches
        // handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (final java.io.IOException e) { }
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the SKIP_PAGE returns and the error path, handing the
      // PageContext back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Helpers of this shape share one protocol: take a handler from its pool, set page context and
   * parent, run doStartTag and doEndTag, hand the handler back with reuse, and return true only
   * when doEndTag asked for SKIP_PAGE. The head tag has no parent and no attributes.
   */
  private boolean _jspx_meth_sweb_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // out is fetched but not written by this helper; the tag writes through the page context it is
    // given.
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_head_0.setParent(null);
    // The start result is not checked because this tag has no body; only the end result decides
    // whether rendering continues.
    int _jspx_eval_sweb_head_0 = _jspx_th_sweb_head_0.doStartTag();
    // The handler goes back to the pool on both branches, so a later request can take it again.
    if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_head.reuse(_jspx_th_sweb_head_0);
      return true;
    }
    _jspx_tagPool_sweb_head.reuse(_jspx_th_sweb_head_0);
    return false;
  }

  /**
   * Writes the context-relative URL of the Lego page.js library into the src attribute of the
   * script element that _jspService opened just before this call.
   */
  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent(null);
    _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
    _jspx_th_s_url_0.setIncludeParams("none");
    int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Writes the message for atic.public.window.title.info, which becomes TIP_INFO, the title of
   * alerts and of form validation messages in the script.
   */
  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("atic.public.window.title.info");
    int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Writes the message for atic.bis.pcap.task.zone.error.null into CHOOSE_ZONE, shown by save when
   * no grid row is selected and select-all does not apply.
   */
  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.bis.pcap.task.zone.error.null");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the title that the resetAll confirmation dialog shows.
   */
  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.public.window.title.confirm");
    int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Writes the question shown in the resetAll confirmation dialog.
   */
  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.public.window.reset.all.zone.confirm");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Writes the text for atic.public.query.all inside resetAll, where it becomes the description
   * sent back with the zone id '0'.
   */
  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.public.query.all");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Renders the window tag and its body: the panel first and the button area second, so the
   * buttons follow the grid in the output. The body follows the body-tag protocol. Unless
   * doStartTag returns SKIP_BODY, the body is written, into a pushed BodyContent buffer when the
   * tag did not ask for EVAL_BODY_INCLUDE, and repeated while doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_ui_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // out is not final here because the body loop swaps it for a pushed buffer and back.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_ui_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ui_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_ui_window_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_window_0.setParent(null);
    int _jspx_eval_ui_window_0 = _jspx_th_ui_window_0.doStartTag();
    // SKIP_BODY leaves the window empty; only the end tag runs.
    if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // A buffered body is handed to the tag so it can wrap or transform what its children write.
      if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_window_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_ui_panel_0(_jspx_th_ui_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_ui_buttonarea_0(_jspx_th_ui_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\r\n\t");
        int evalDoAfterBody = _jspx_th_ui_window_0.doAfterBody();
        // Any result other than EVAL_BODY_AGAIN ends the body after one pass; a tag that kept
        // returning EVAL_BODY_AGAIN would write the panel and buttons again on each pass.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody mirrors the earlier pushBody so out points back at the enclosing writer before
      // doEndTag runs; otherwise later output would land in the body buffer.
      if (_jspx_eval_ui_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
      return true;
    }
    _jspx_tagPool_ui_window.reuse(_jspx_th_ui_window_0);
    return false;
  }

  /**
   * Panel inside the window. Its body holds, in order, the search toolbar, the zone grid, the
   * pager, and the hidden form that the grid and pager submit. The parent is set to the window
   * handler so nested tags can reach their enclosing tag.
   */
  private boolean _jspx_meth_ui_panel_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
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
        out.write("\r\n\t\t");
        if (_jspx_meth_ui_grid_0(_jspx_th_ui_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_page_0(_jspx_th_ui_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_ui_form_0(_jspx_th_ui_panel_0, _jspx_page_context))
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
   * Toolbar holding a plain HTML search form that posts to getZone.do under the homepage path of
   * the current context; its id simpleSearchForm is what the script's query function looks up and
   * submits.
   */
  private boolean _jspx_meth_ui_toolbar_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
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
        out.write("\r\n\t\t<form method=\"post\"\taction=\"");
        // The context path prefix keeps the action correct when the application is not deployed at
        // the server root; for a context /app the action becomes /app/atic/homepage/getZone.do.
        out.print(((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath());
        out.write("/atic/homepage/getZone.do\" id=\"simpleSearchForm\">\r\n\t\t<table class=\"tag-form-table\">\r\n\t\t\t<tr>\r\n\t\t\t\t");
        // The select-all controls appear only for the alarm-monitor source; the test itself is in
        // _jspx_meth_s_if_0.
        if (_jspx_meth_s_if_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t");
        // The label cell text is the field name followed by a colon, both written by separate
        // message lookups.
        if (_jspx_meth_s_text_5(_jspx_th_ui_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_text_6(_jspx_th_ui_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t");
        // Search text box whose value posts as zoneInfoForm.zoneName.
        if (_jspx_meth_ui_textfield_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t");
        if (_jspx_meth_ui_button_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t\t</form>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_toolbar_0.doAfterBody();
        // The toolbar body is written once unless the toolbar tag asks to repeat it.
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
   * Renders the select-all checkbox cell and a hidden source field only when the OGNL test source
   * == 'alarmMonitor' is true on the Struts value stack. For any other source, or none, the body
   * is skipped and neither control exists. The script consults setAllZone only when source is
   * alarmMonitor, which matches this test.
   */
  private boolean _jspx_meth_s_if_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
    _jspx_th_s_if_0.setTest("source == 'alarmMonitor'");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t<td width=\"50%\" align=\"left\">\r\n\t\t\t\t\t\t");
        if (_jspx_meth_ui_checkbox_0(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t");
        // The hidden field named source sits inside simpleSearchForm, so a search posts the source
        // value back along with the zone filter.
        if (_jspx_meth_ui_hidden_0(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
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
   * Select-all checkbox with id setAllZone, which the script reads through LegoTag.getChecked and
   * unticks through LegoTag.setCheck. Its label comes from an OGNL getText call, and its click
   * handler passes the source value to resetAll.
   */
  private boolean _jspx_meth_ui_checkbox_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_ui_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_ui_checkbox_id_label_onclick.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    _jspx_th_ui_checkbox_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_ui_checkbox_0.setLabel("%{getText('atic.public.window.reset.all.zone.label')}");
    _jspx_th_ui_checkbox_0.setOnclick("resetAll('" + jsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${source}", String.class, _jspx_page_context, null,false)) + "')");
    _jspx_th_ui_checkbox_0.setId("setAllZone");
    int _jspx_eval_ui_checkbox_0 = _jspx_th_ui_checkbox_0.doStartTag();
    if (_jspx_th_ui_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_checkbox_id_label_onclick.reuse(_jspx_th_ui_checkbox_0);
      return true;
    }
    _jspx_tagPool_ui_checkbox_id_label_onclick.reuse(_jspx_th_ui_checkbox_0);
    return false;
  }

  /**
   * Hidden input with both id and name source; the Struts hidden tag fills its value from the
   * source property on the value stack.
   */
  private boolean _jspx_meth_ui_hidden_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ui_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ui_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_ui_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_ui_hidden_0.setId("source");
    _jspx_th_ui_hidden_0.setName("source");
    int _jspx_eval_ui_hidden_0 = _jspx_th_ui_hidden_0.doStartTag();
    if (_jspx_th_ui_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_hidden_name_id.reuse(_jspx_th_ui_hidden_0);
      return true;
    }
    _jspx_tagPool_ui_hidden_name_id.reuse(_jspx_th_ui_hidden_0);
    return false;
  }

  /**
   * Label text for the search box, from key atic.user.nameOrdesc.
   */
  private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
    _jspx_th_s_text_5.setName("atic.user.nameOrdesc");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * The colon after the label comes from its own message key, atic.public.punctuation.colon.
   */
  private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
    _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Search box bound to zoneInfoForm.zoneName and limited to 64 characters. The browser validates
   * it with a regular expression, and the error text comes from atic.user.name.query.text.
   */
  private boolean _jspx_meth_ui_textfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_ui_textfield_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
    _jspx_th_ui_textfield_0.setName("zoneInfoForm.zoneName");
    _jspx_th_ui_textfield_0.setMaxlength("64");
    // The pattern accepts any run, including an empty one, of characters other than comma, space,
    // single and double quote, angle brackets, backslash, vertical bar, ampersand, percent, slash,
    // semicolon, colon, asterisk and question mark; for example zone-01 passes and zone 01 fails
    // on the space.
    _jspx_th_ui_textfield_0.setRegex("/^[^, '\\<\\>\\\\|\\&%/;:\\*\\?\"]*?$/im");
    _jspx_th_ui_textfield_0.setRegexText("%{getText('atic.user.name.query.text')}");
    int _jspx_eval_ui_textfield_0 = _jspx_th_ui_textfield_0.doStartTag();
    if (_jspx_th_ui_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex.reuse(_jspx_th_ui_textfield_0);
      return true;
    }
    _jspx_tagPool_ui_textfield_name_maxlength_regexText_regex.reuse(_jspx_th_ui_textfield_0);
    return false;
  }

  /**
   * Search button with id zone_btnQuery and the search icon. Clicking it calls the script's query
   * function, which validates and submits simpleSearchForm, and its caption comes from the nested
   * s:param named value.
   */
  private boolean _jspx_meth_ui_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
    _jspx_th_ui_button_0.setId("zone_btnQuery");
    _jspx_th_ui_button_0.setIconCls("x-tbar-search");
    _jspx_th_ui_button_0.setOnclick("query()");
    int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
    // The button body holds only the s:param tag, so it is evaluated for the parameter it sets
    // rather than for visible output.
    if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_button_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_param_0(_jspx_th_ui_button_0, _jspx_page_context))
          return true;
        out.write("\t\r\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_button_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button_onclick_id_iconCls.reuse(_jspx_th_ui_button_0);
      return true;
    }
    _jspx_tagPool_ui_button_onclick_id_iconCls.reuse(_jspx_th_ui_button_0);
    return false;
  }

  /**
   * Passes its body, the localised query caption, to the enclosing button as the parameter named
   * value; the body goes into a pushed buffer whenever the param tag does not ask for direct
   * inclusion.
   */
  private boolean _jspx_meth_s_param_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_button_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    _jspx_th_s_param_0.setPageContext(_jspx_page_context);
    _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_button_0);
    _jspx_th_s_param_0.setName("value");
    int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
    if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_param_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_7(_jspx_th_s_param_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t");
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
   * Caption text for the search button, key atic.public.button.query.
   */
  private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
    _jspx_th_s_text_7.setName("atic.public.button.query");
    int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Zone grid with id zoneGrid, fed from queryZoneFormList, where radio buttons allow one row to
   * be selected. save reads that selection with LegoTag.getGridSelectedData on zoneGrid, so the id
   * must match. The row status variable is named st, and header sorting submits the searchFrm form
   * rendered later in the panel.
   */
  private boolean _jspx_meth_ui_grid_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ui_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_ui_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
    _jspx_th_ui_grid_0.setId("zoneGrid");
    _jspx_th_ui_grid_0.setCheckbox("radio");
    // The pager is given the same list name, so grid and pager describe one result set.
    _jspx_th_ui_grid_0.setList("queryZoneFormList");
    _jspx_th_ui_grid_0.setStatus("st");
    _jspx_th_ui_grid_0.setWidth("100%");
    _jspx_th_ui_grid_0.setSortForm("searchFrm");
    int _jspx_eval_ui_grid_0 = _jspx_th_ui_grid_0.doStartTag();
    if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_0.doInitBody();
      }
      do {
        // Columns are declared in display order: hidden zoneId, then description, name, type and
        // contact, with widths 30, 30, 20 and 20 percent for the visible four, adding up to 100.
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_column_0(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_column_1(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_column_2(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\r\n\t\t\t");
        if (_jspx_meth_ui_grid_column_3(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_column_4(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm.reuse(_jspx_th_ui_grid_0);
      return true;
    }
    _jspx_tagPool_ui_grid_width_status_list_id_checkbox_sortForm.reuse(_jspx_th_ui_grid_0);
    return false;
  }

  /**
   * Hidden column carrying each row's zoneId. It is not shown, but save reads record[0].zoneId,
   * the name set here, to send the id back to the caller window.
   */
  private boolean _jspx_meth_ui_grid_column_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_grid_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_grid_column_value_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_grid_column_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_grid_column_0.setName("zoneId");
    _jspx_th_ui_grid_column_0.setValue("%{zoneId}");
    _jspx_th_ui_grid_column_0.setHidden("true");
    int _jspx_eval_ui_grid_column_0 = _jspx_th_ui_grid_column_0.doStartTag();
    if (_jspx_eval_ui_grid_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // A column body that is only whitespace is still buffered and handed to the column tag when
      // the tag does not ask for direct inclusion.
      if (_jspx_eval_ui_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_column_value_name.reuse(_jspx_th_ui_grid_column_0);
      return true;
    }
    _jspx_tagPool_ui_grid_column_value_name.reuse(_jspx_th_ui_grid_column_0);
    return false;
  }

  /**
   * Description column, sortable by zoneDesc and using the same value as the cell tooltip; save
   * reads record[0].zoneDesc, the name set here, as the text sent back to the caller window.
   */
  private boolean _jspx_meth_ui_grid_column_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_grid_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_grid_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_grid_column_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_grid_column_1.setName("zoneDesc");
    _jspx_th_ui_grid_column_1.setTitle("%{zoneDesc}");
    _jspx_th_ui_grid_column_1.setSortField("zoneDesc");
    _jspx_th_ui_grid_column_1.setValue("%{zoneDesc}");
    _jspx_th_ui_grid_column_1.setHead("%{getText('atic.user.desc')}");
    _jspx_th_ui_grid_column_1.setWidth("30%");
    int _jspx_eval_ui_grid_column_1 = _jspx_th_ui_grid_column_1.doStartTag();
    if (_jspx_eval_ui_grid_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // The cell body prints zoneDesc for the current row through s:property.
        if (_jspx_meth_ui_grid_property_0(_jspx_th_ui_grid_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_1);
      return true;
    }
    _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_1);
    return false;
  }

  /**
   * Resolves zoneDesc against the current row and writes it into the column body.
   */
  private boolean _jspx_meth_ui_grid_property_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_grid_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_grid_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_ui_grid_property_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_1);
    _jspx_th_ui_grid_property_0.setValue("zoneDesc");
    int _jspx_eval_ui_grid_property_0 = _jspx_th_ui_grid_property_0.doStartTag();
    if (_jspx_th_ui_grid_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_0);
      return true;
    }
    _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_0);
    return false;
  }

  /**
   * Name column, built the same way as the description column but on zoneName; its head text comes
   * from atic.user.name.
   */
  private boolean _jspx_meth_ui_grid_column_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_grid_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_grid_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_grid_column_2.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_grid_column_2.setName("zoneName");
    _jspx_th_ui_grid_column_2.setTitle("%{zoneName}");
    _jspx_th_ui_grid_column_2.setSortField("zoneName");
    _jspx_th_ui_grid_column_2.setValue("%{zoneName}");
    _jspx_th_ui_grid_column_2.setHead("%{getText('atic.user.name')}");
    _jspx_th_ui_grid_column_2.setWidth("30%");
    int _jspx_eval_ui_grid_column_2 = _jspx_th_ui_grid_column_2.doStartTag();
    if (_jspx_eval_ui_grid_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_property_1(_jspx_th_ui_grid_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_2);
      return true;
    }
    _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_2);
    return false;
  }

  /**
   * Writes the row's zoneName as the cell content.
   */
  private boolean _jspx_meth_ui_grid_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_grid_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_grid_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_ui_grid_property_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_2);
    _jspx_th_ui_grid_property_1.setValue("zoneName");
    int _jspx_eval_ui_grid_property_1 = _jspx_th_ui_grid_property_1.doStartTag();
    if (_jspx_th_ui_grid_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_1);
      return true;
    }
    _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_1);
    return false;
  }

  /**
   * Type column, sortable by zoneType. Its tooltip expression maps 1 to the default label, 2 to
   * the custom label and any other value to the sig label. The body prints a label only for 1, 2
   * or 3 through the if and elseif chain below; for zoneType 2 both give the
   * atic.user.type.custome text.
   */
  private boolean _jspx_meth_ui_grid_column_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_grid_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_grid_column_head_width_title_name_sortField.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_grid_column_3.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_grid_column_3.setName("zoneType");
    _jspx_th_ui_grid_column_3.setHead("%{getText('atic.user.type')}");
    _jspx_th_ui_grid_column_3.setWidth("20%");
    _jspx_th_ui_grid_column_3.setSortField("zoneType");
    _jspx_th_ui_grid_column_3.setTitle("%{zoneType == 1 ? getText('atic.user.type.default') : (zoneType == 2 ? getText('atic.user.type.custome') : getText('atic.user.type.sig'))}");
    int _jspx_eval_ui_grid_column_3 = _jspx_th_ui_grid_column_3.doStartTag();
    if (_jspx_eval_ui_grid_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // These three calls must stay in this order: each elseif checks whether an earlier if or
        // elseif in the chain already matched, so moving one breaks the chain.
        if (_jspx_meth_s_if_1(_jspx_th_ui_grid_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_0(_jspx_th_ui_grid_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_1(_jspx_th_ui_grid_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_column_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_column_head_width_title_name_sortField.reuse(_jspx_th_ui_grid_column_3);
      return true;
    }
    _jspx_tagPool_ui_grid_column_head_width_title_name_sortField.reuse(_jspx_th_ui_grid_column_3);
    return false;
  }

  /**
   * Writes the default-type label when zoneType equals 1.
   */
  private boolean _jspx_meth_s_if_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_3);
    _jspx_th_s_if_1.setTest("zoneType==1");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_text_8(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
    return false;
  }

  /**
   * Label for zone type 1, key atic.user.type.default.
   */
  private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
    _jspx_th_s_text_8.setName("atic.user.type.default");
    int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Its body runs only when the preceding test did not match and zoneType equals 2, writing the
   * custom-type label.
   */
  private boolean _jspx_meth_s_elseif_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_3);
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
        if (_jspx_meth_s_text_9(_jspx_th_s_elseif_0, _jspx_page_context))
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
   * Label for zone type 2, key atic.user.type.custome.
   */
  private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
    _jspx_th_s_text_9.setName("atic.user.type.custome");
    int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Last link of the chain: zoneType 3 prints the sig label, and a type outside 1 to 3 leaves the
   * cell body empty.
   */
  private boolean _jspx_meth_s_elseif_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_3);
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
        if (_jspx_meth_s_text_10(_jspx_th_s_elseif_1, _jspx_page_context))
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
   * Label for zone type 3, key atic.user.type.sig.
   */
  private boolean _jspx_meth_s_text_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
    _jspx_th_s_text_10.setName("atic.user.type.sig");
    int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
    return false;
  }

  /**
   * Contact column, sortable, showing the same value as its tooltip and taking the last 20 percent
   * of the width.
   */
  private boolean _jspx_meth_ui_grid_column_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_grid_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_grid_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_grid_column_4.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_grid_column_4.setName("contact");
    _jspx_th_ui_grid_column_4.setTitle("%{contact}");
    _jspx_th_ui_grid_column_4.setSortField("contact");
    _jspx_th_ui_grid_column_4.setValue("%{contact}");
    _jspx_th_ui_grid_column_4.setHead("%{getText('atic.user.contact')}");
    _jspx_th_ui_grid_column_4.setWidth("20%");
    int _jspx_eval_ui_grid_column_4 = _jspx_th_ui_grid_column_4.doStartTag();
    if (_jspx_eval_ui_grid_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_grid_property_2(_jspx_th_ui_grid_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_grid_column_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_grid_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_4);
      return true;
    }
    _jspx_tagPool_ui_grid_column_width_title_name_head.reuse(_jspx_th_ui_grid_column_4);
    return false;
  }

  /**
   * Writes the row's contact value as the cell content.
   */
  private boolean _jspx_meth_ui_grid_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_column_4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ui_grid_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_ui_grid_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_ui_grid_property_2.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_column_4);
    _jspx_th_ui_grid_property_2.setValue("contact");
    int _jspx_eval_ui_grid_property_2 = _jspx_th_ui_grid_property_2.doStartTag();
    if (_jspx_th_ui_grid_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_2);
      return true;
    }
    _jspx_tagPool_ui_grid_property_value.reuse(_jspx_th_ui_grid_property_2);
    return false;
  }

  /**
   * Pager with id collectorPage for queryZoneFormList. It is given the names start, pageSize and
   * total, posts page changes through searchFrm with method post, and is drawn without a border.
   */
  private boolean _jspx_meth_ui_page_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_ui_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border.get(com.hs.lego.ui.tag.PageTag.class);
    _jspx_th_ui_page_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
    _jspx_th_ui_page_0.setList("queryZoneFormList");
    _jspx_th_ui_page_0.setId("collectorPage");
    // Posting through searchFrm, the form that carries the hidden search text, keeps the current
    // filter when moving between pages.
    _jspx_th_ui_page_0.setPostForm("searchFrm");
    _jspx_th_ui_page_0.setMethod("post");
    _jspx_th_ui_page_0.setStart("start");
    _jspx_th_ui_page_0.setPageSize("pageSize");
    _jspx_th_ui_page_0.setTotal("total");
    _jspx_th_ui_page_0.setBorder("false");
    int _jspx_eval_ui_page_0 = _jspx_th_ui_page_0.doStartTag();
    // The pager body is only whitespace; the pager draws its controls from its attributes.
    if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_page_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_page_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border.reuse(_jspx_th_ui_page_0);
      return true;
    }
    _jspx_tagPool_ui_page_total_pageSize_start_list_postForm_id_method_border.reuse(_jspx_th_ui_page_0);
    return false;
  }

  /**
   * Hidden form searchFrm posting to /atic/business/getZone.do. Both the pager and the grid's sort
   * headers submit it, so whatever it holds travels with each page or sort request.
   */
  private boolean _jspx_meth_ui_form_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_name_id_method_action.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
    _jspx_th_ui_form_0.setId("searchFrm");
    _jspx_th_ui_form_0.setName("searchFrm");
    _jspx_th_ui_form_0.setMethod("post");
    _jspx_th_ui_form_0.setAction("/atic/business/getZone.do");
    int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
    if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // Its only field repeats the current search text.
        if (_jspx_meth_ui_hidden_1(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_form_name_id_method_action.reuse(_jspx_th_ui_form_0);
      return true;
    }
    _jspx_tagPool_ui_form_name_id_method_action.reuse(_jspx_th_ui_form_0);
    return false;
  }

  /**
   * Hidden input named zoneInfoForm.zoneName, the same name as the search box, so a page or sort
   * request reposts the last search text; the Struts hidden tag takes its value from that property
   * on the value stack.
   */
  private boolean _jspx_meth_ui_hidden_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_ui_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_ui_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_ui_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_ui_hidden_1.setName("zoneInfoForm.zoneName");
    int _jspx_eval_ui_hidden_1 = _jspx_th_ui_hidden_1.doStartTag();
    if (_jspx_th_ui_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_hidden_name.reuse(_jspx_th_ui_hidden_1);
      return true;
    }
    _jspx_tagPool_ui_hidden_name.reuse(_jspx_th_ui_hidden_1);
    return false;
  }

  /**
   * Button area at the bottom of the window, with the confirm button first and cancel second.
   */
  private boolean _jspx_meth_ui_buttonarea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ui_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_ui_buttonarea_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_window_0);
    int _jspx_eval_ui_buttonarea_0 = _jspx_th_ui_buttonarea_0.doStartTag();
    if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_buttonarea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_button_1(_jspx_th_ui_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_button_2(_jspx_th_ui_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_ui_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_buttonarea.reuse(_jspx_th_ui_buttonarea_0);
      return true;
    }
    _jspx_tagPool_ui_buttonarea.reuse(_jspx_th_ui_buttonarea_0);
    return false;
  }

  /**
   * Confirm button with id win-sel-zone. Its handler calls save with the source value escaped by
   * jsString, so for source alarmMonitor the click runs save('alarmMonitor') and fills the alarm
   * fields, while any other value fills the zone fields.
   */
  private boolean _jspx_meth_ui_button_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonarea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonarea_0);
    _jspx_th_ui_button_1.setValue("%{getText('atic.public.button.confirm')}");
    // Same EL lookup and escaping as the checkbox handler; a missing source gives save(''), which
    // takes the zone-field branch.
    _jspx_th_ui_button_1.setOnclick("save('" + jsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${source}", String.class, _jspx_page_context, null,false)) + "')");
    _jspx_th_ui_button_1.setId("win-sel-zone");
    int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
    if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_1);
      return true;
    }
    _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_1);
    return false;
  }

  /**
   * Cancel button that closes this window through LegoTag without writing anything back to the
   * caller.
   */
  private boolean _jspx_meth_ui_button_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonarea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonarea_0);
    _jspx_th_ui_button_2.setId("cancel");
    _jspx_th_ui_button_2.setValue("%{getText('atic.public.button.cancel')}");
    _jspx_th_ui_button_2.setOnclick("LegoTag.getSelfWindow().close();");
    int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
    if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_2);
      return true;
    }
    _jspx_tagPool_ui_button_value_onclick_id.reuse(_jspx_th_ui_button_2);
    return false;
  }

  /**
   * Turns a value into text that can sit inside a single-quoted JavaScript string in an HTML
   * attribute. Letters, digits, underscore, hyphen and dot pass through, and every other UTF-16
   * char becomes a backslash-u escape with four hex digits. A null value gives an empty string, so
   * the handler becomes save('') or resetAll('').
   */
  private static String jsString(final String value) {
    if (value == null) {
      return "";
    }
    // The initial capacity is the input length, which fits the case where nothing needs escaping;
    // each escaped char adds six characters in place of one, and the builder grows as needed.
    final StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      final char c = value.charAt(i);
      // Only ASCII letters, digits, underscore, hyphen and dot are kept; accented letters, spaces,
      // quotes and angle brackets all take the escape branch.
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }
}
