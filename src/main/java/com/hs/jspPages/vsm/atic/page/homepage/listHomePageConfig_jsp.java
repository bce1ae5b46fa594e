/*
 * Renders the list window for home-page configuration entries: an HTML head, an inline script that
 * defines localized message strings, paging values and the add, delete and close handlers, and
 * then a window that holds a toolbar, a form with a selectable grid and a pager, and a close
 * button. _jspInit builds one tag-handler pool for each distinct tag-and-attribute combination,
 * _jspService writes the static markup and calls one private method per tag in document order, and
 * _jspDestroy releases those pools. Each tag method borrows a handler from its pool, configures
 * it, runs the tag cycle and gives it back. A tag method returns true when the handler's doEndTag
 * answers SKIP_PAGE, and every caller up to _jspService then stops writing at once. Element ids
 * written here, such as homePageList and btnDel, are the same strings the inline script looks up,
 * so a rename must touch both places.
 */
package com.hs.jspPages.vsm.atic.page.homepage;

/**
 * HttpJspBase routes each request to _jspService and its init and destroy hooks to _jspInit and
 * _jspDestroy. JspSourceDependent lets the container ask, through getDependants, which extra file
 * this page was built from.
 */
public final class listHomePageConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance. It hands out a PageContext per request in _jspService
   * and the JSP application context used in _jspInit to reach the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * A static list of paths this page depends on. It is filled once by the static initializer and
   * shared by every instance.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 1 matches the single entry added next, so the list never needs to grow.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool caches handlers for one tag used with one exact attribute set, so a borrowed handler
   * only ever has the same setters called again. Several tag methods share a pool: all ten text
   * tags use the name pool, both url tags use the value/includeParams pool, all seven property
   * tags use the value pool, columns 0 to 4 use the name/hidden pool and columns 5 and 7 use the
   * name/width/head pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_toolBar_id_border;
  /**
   * Serves only the close button, which sets value, onclick and id but no icon class.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody;
  /**
   * Kept apart from the add-button pool because the delete button also sets disabled. A handler
   * configured with disabled is therefore never lent to a tag call that does not reset it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_form_id_name_method;
  /**
   * Holds grid handlers configured with id, list, onselect, width, checkbox and sortForm, the full
   * attribute set of the single grid on this page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_name_width_head;
  /**
   * The parameter column gets its own pool because it sets title in addition to name, width and
   * head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_title_name_width_head;
  /**
   * Serves the pager, which binds list, form, method and the three paging attribute names in one
   * tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_onclick_id_nobody;

  /**
   * Both are looked up once in _jspInit from the servlet context and then kept for the life of
   * this servlet instance.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself, so the container sees the same single header path for
   * every instance.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before the first _jspService call, because every pool field stays null until this
   * method assigns it. Each getTagHandlerPool call creates its own pool from this servlet's
   * configuration, so no two fields share a pool object even where their tags are alike.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_toolBar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_form_id_name_method = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_name_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_title_name_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Gets the EL expression factory through the JSP application context tied to this servlet's
    // context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Reads the annotation processor from a servlet-context attribute keyed by its class name.
    // When no such attribute is set, getAttribute yields null and the cast passes null through, so
    // this field may be null.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases every pool that _jspInit created, in the same order. TagHandlerPool.release calls
   * release on each cached handler, so no request may borrow from these pools after this has run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_s_panel.release();
    _jspx_tagPool_s_toolBar_id_border.release();
    _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_s_form_id_name_method.release();
    _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm.release();
    _jspx_tagPool_s_column_name_hidden.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_s_column_name_width_head.release();
    _jspx_tagPool_s_column_title_name_width_head.release();
    _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border.release();
    _jspx_tagPool_s_buttonArea.release();
    _jspx_tagPool_s_button_value_onclick_id_nobody.release();
  }

  private static String escapeScriptString(String value) {
    if (value == null) {
      return "";
    }
    // The input length is only a starting capacity: each escaped character adds five characters,
    // so a value with two escapes grows the builder by ten.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // U+2028 and U+2029 end a line in older JavaScript source, so a raw one would split the
      // literal. Angle brackets and the ampersand are escaped so the value cannot close the script
      // element or form an HTML entity when it lands inside an attribute, as the per-row delete
      // link does.
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
          || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the whole page for one request. It obtains a buffered PageContext, emits static markup
   * interleaved with calls to the head, text and url tag methods and two escaped EL values, and
   * finally renders the window tag tree. It returns early, with no further output, as soon as any
   * tag method reports SKIP_PAGE.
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
      // The content type is set before the page context creates its writer, so the body is encoded
      // as UTF-8 and the non-ASCII comment text inside the script arrives intact.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session that is created if absent, an
      // 8192-character output buffer and autoflush on. Because output is buffered, the catch block
      // can still discard a partly written page if a failure comes before the first 8192
      // characters are flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Asking for a session makes getSession create one if needed. The sessionScope lookups for
      // start and pageSize below depend on that session.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<html>\r\n    <head>\r\n    ");
      // A true result means the head handler asked to skip the rest of the page. Returning here
      // still runs the finally block, so the page context is released.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Each text tag writes its localized message between the single quotes that follow, so
      // TIP_INFO and the variables after it hold resource-bundle text chosen at render time.
      out.write("\r\n    <script type=\"text/javascript\">\r\n    var TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n    //删除标题\r\n    var DEL = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n    //确认标题\r\n    var CONFIRM = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // TIPS_WINDOW_TITLE is filled from the same resource key as TIP_INFO. The two variables
      // always carry identical text, and the script uses TIPS_WINDOW_TITLE for its alert and
      // confirm titles.
      out.write("';\r\n\t// 提示框标题\r\n   \tvar TIPS_WINDOW_TITLE = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t// 开始记录 modify P11P-2627\r\n\tvar PAGE_START = \"");
      // PAGE_START takes the session attribute start, evaluated as a String and then passed
      // through escapeScriptString so it stays inside the double-quoted literal. An absent
      // attribute ends up as an empty JS string. For example, start=20 in the session gives
      // PAGE_START = "20".
      out.print( escapeScriptString( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false ) ) );
      out.write("\";\r\n\t// 分页大小 modify P11P-2627\r\n\tvar PAGE_SIZE = \"");
      // PAGE_SIZE prefers a session attribute pageSize and otherwise falls back to an unscoped
      // lookup of pageSize. For example, with nothing in the session and a request attribute
      // pageSize of 10, the EL yields "10". The value is escaped like PAGE_START.
      out.print( escapeScriptString( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false ) ) );
      out.write("\";\r\n\t//批量操作结果URL\r\n\tvar BATCH_URL = \"");
      // BATCH_URL comes from the url tag for /batchOper.do. With includeParams set to none, the
      // current request's query parameters are not appended, so the URL does not change with how
      // this list was opened.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write(" \";\r\n\tvar NUM_TOO_NINE='");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\tvar COMFIRE_TIP='");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\tvar DEL_RESULT='");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\tvar ADD_TITLE='");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\tvar selectCompText='");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // btnShow runs on every grid selection and disables btnDel while no row is checked: a length
      // of 0 negates to true, so the button is disabled. addHomePage first posts to
      // checkHomePageEntityNum.do. A reply of "false" shows the NUM_TOO_NINE alert, "true" opens
      // the 350 by 350 add window, and any other reply does nothing. getRecord returns the checked
      // rows when called without an id, or a one-element array holding the row whose id matches.
      out.write("';\r\n\t// 按钮显示隐藏控制\r\n\tfunction btnShow(){\r\n\t\t// 获取grid选中的数量\r\n\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"homePageList\").length;\r\n\t\t//多项选择判断\r\n\t\tvar multiBtns = ['btnDel'];\r\n\t\tLegoTag.setDisableds(multiBtns,!gridSelLen);\r\n\t}\r\n\t// 增加按钮任务事件\r\n\tfunction addHomePage() {\r\n\t\t//校验名字是否重复\r\n      \tLegoTag.Ajax.request({\r\n\t       \tmethod : 'post',\r\n\t       \turl : WEB_ROOT_ABS_PATH + '/atic/homepage/checkHomePageEntityNum.do',//调用的action\r\n\t\t\tfailure : function() \r\n\t\t\t{\r\n\t\t\t\treturn false;\r\n\t\t\t},\r\n\t\t\tsuccess : function(response, options) \r\n\t\t\t{\r\n\t\t\t\tstr = response.responseText;\r\n\t        \tif (str == \"false\")//名字合法,则开始校验时间是否满足要求\r\n\t        \t{\r\n\t        \t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,NUM_TOO_NINE);\r\n\t        \t}\r\n\t        \telse if(str == \"true\")\r\n\t        \t{\r\n\t        \t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/homepage/addHomePageEntityInit.do\", \"addHomePageEntity\", \"title=\"+ADD_TITLE+\",height=350, width=350\", false);\r\n\t        \t}\r\n\t\t\t}\r\n\t\t});\r\n\t}\r\n\tfunction getRecord(id) \r\n\t{\r\n          if (!id) {\r\n              return LegoTag.getGridSelectedData(\"homePageList\");\r\n");
      // delHomePage asks for confirmation and, only on 'yes', builds five arrays whose entries
      // line up by index, one per record. For two selected rows, ids, flowTypes, ifNames,
      // deviceIps and zoneIds each get two entries in the same row order. It then posts them to
      // deleteHomePageEntity.do with a 240000 ms (four-minute) timeout.
      out.write("          }\r\n          var allData = LegoTag.getGridAllData(\"homePageList\");\r\n          for (var i = 0; allData[i]; i++) {\r\n             if (allData[i].id == id) {\r\n                 return new Array(allData[i]);\r\n             }\r\n          }\r\n    }\r\n\t// 删除按钮事件\r\n\tfunction delHomePage(id) {\r\n\t\tvar  record = getRecord(id);\r\n        LegoTag.Msg.confirm(TIPS_WINDOW_TITLE, COMFIRE_TIP, function(btn) \r\n        {\r\n\t\t\tif (btn == 'yes') {\r\n\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\tvar flowTypes = new Array();\r\n\t\t\t\tvar ifNames = new Array();\r\n\t\t\t\tvar deviceIps = new Array();\r\n\t\t\t\tvar zoneIds = new Array();\r\n\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\tdeleteIds.push(record[i].id);\r\n\t\t\t\t\tflowTypes.push(record[i].flowType);\r\n\t\t\t\t\tifNames.push(record[i].ifName);\r\n\t\t\t\t\tdeviceIps.push(record[i].deviceIp);\r\n\t\t\t\t\tzoneIds.push(record[i].zoneId);\r\n\t\t\t\t}\r\n\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/homepage/deleteHomePageEntity.do',\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\ttimeout:240000,\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tids : deleteIds,\r\n");
      // A reply of "success" closes this window and reopens the list with the current PAGE_SIZE
      // and PAGE_START, so the user returns to the same page of results. A reply of "failure"
      // opens BATCH_URL in a result window, and a transport failure shows an error alert.
      // closeHomePageList points the parent frame funcFrm at showHomePage.do and then closes this
      // window.
      out.write("\t\t\t\t\t\tflowTypes : flowTypes,\r\n\t\t\t\t\t\tifNames : ifNames,\r\n\t\t\t\t\t\tdeviceIps: deviceIps,\r\n\t\t\t\t\t\tzoneIds : zoneIds\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t     \tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t     \tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/homepage/listHomePageConfig.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START, \"listHomePageFrame\", \"title=\"+selectCompText+\",height=440, width=650\", false);\r\n\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"deldeHomePageEntityResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t     }\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n         });\r\n\t}\r\n\tfunction closeHomePageList()\r\n\t{\r\n\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/atic/homepage/showHomePage.do\";\r\n   \t\tLegoTag.getSelfWindow().close();\r\n\t}\r\n\t</script>\r\n    </head>\r\n\t<body>\r\n\t");
      // Renders the window containing the panel, toolbar, grid, pager and close button. Its
      // SKIP_PAGE result stops the page here, before the closing body and html tags are written.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is treated as a deliberate stop rather than an error, so it leaves the
      // buffer alone and is not passed to handlePageException.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Partial output is cleared only when a buffer exists, and a failure to clear it is
        // ignored so the original throwable still reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The page context is null only if getPageContext itself threw. In that case the throwable
        // goes no further than this block.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a SKIP_PAGE result, so each
      // request's page context is handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits the head section through the head tag with extend set to all. It has no body, so only
   * doStartTag and doEndTag run, and the result is true only when doEndTag answers SKIP_PAGE.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_s_head_0.setPageContext(_jspx_page_context);
    _jspx_th_s_head_0.setParent(null);
    _jspx_th_s_head_0.setExtend("all");
    int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
    if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler goes back to its pool on both paths. If it were skipped on the SKIP_PAGE path,
      // the pool would lose that handler.
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      return true;
    }
    _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
    return false;
  }

  /**
   * Writes the message for key atic.public.window.title.info into the TIP_INFO literal. It borrows
   * from the text pool shared by all ten text tags, and returns the handler before the caller
   * moves on, so the next text call can borrow the same handler again.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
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
   * Writes the message for key atic.public.button.del into DEL. The per-row delete icon's tooltip
   * uses the same key.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.public.button.del");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the message for key atic.public.window.title.confirm into CONFIRM.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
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
   * Fills TIPS_WINDOW_TITLE with the same key as TIP_INFO. Changing the key here alters the title
   * of every alert and confirmation box the script raises.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.public.window.title.info");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Produces the batch-operation URL that fills BATCH_URL. It borrows from the url pool that the
   * delete-icon source URL also uses.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent(null);
    _jspx_th_s_url_0.setValue("/batchOper.do");
    _jspx_th_s_url_0.setIncludeParams("none");
    // The url tag has no body in this page, so doStartTag's result does not drive a body loop. The
    // URL is written when the tag runs.
    int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Supplies NUM_TOO_NINE, the alert text shown when the add check returns "false".
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.homepage.common.num.toomuch");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Supplies COMFIRE_TIP, the question shown in delHomePage's confirm box before any delete
   * request is sent.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.homepage.common.del.confirm");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Supplies DEL_RESULT, the title of the result window opened when the delete request answers
   * "failure".
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.homepage.common.del.result");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Supplies ADD_TITLE, the title of the add window opened when the add check answers "true".
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    _jspx_th_s_text_7.setName("atic.homepage.common.add.title");
    int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Supplies selectCompText, the title used when the list window is reopened after a successful
   * delete.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.homepage.common.customize");
    int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Renders the outer window and, inside it, the panel and then the button area, in that order.
   * This method shows the body-tag cycle that the panel, toolbar, form, grid, column, page and
   * buttonArea methods repeat: start, optional body buffering, a body loop, optional unbuffering,
   * end, and return to the pool.
   */
  private boolean _jspx_meth_s_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_s_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_s_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_s_window_0.setPageContext(_jspx_page_context);
    _jspx_th_s_window_0.setParent(null);
    // doStartTag decides how the body is handled. SKIP_BODY omits it, EVAL_BODY_INCLUDE writes it
    // straight to the current writer, and any other value asks for a buffered body.
    int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
    if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // For a buffered body, pushBody swaps out to a BodyContent, which the handler receives
        // before doInitBody. All child output until popBody goes into that buffer instead of the
        // page.
        out = _jspx_page_context.pushBody();
        _jspx_th_s_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_window_0.doInitBody();
      }
      // The body is written at least once and repeated only while doAfterBody answers
      // EVAL_BODY_AGAIN. A handler that returns SKIP_BODY there ends the loop after one pass.
      do {
        out.write("\r\n\t\t");
        // A child that reports SKIP_PAGE makes this method return true at once, and _jspService
        // then stops the page.
        if (_jspx_meth_s_panel_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_window_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_s_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_window_0, _jspx_page_context))
          return true;
        out.write("\t       \r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must pair with the earlier pushBody, so it runs only when the body was buffered.
      // It restores the enclosing writer for the code that follows.
      if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
      return true;
    }
    _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
    return false;
  }

  /**
   * Renders the panel that holds the toolbar above the form. The window handler is passed as
   * parent so the panel tag can find its container through getParent.
   */
  private boolean _jspx_meth_s_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_s_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_s_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_s_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
    int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
    if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_toolBar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t    ");
        if (_jspx_meth_s_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_panel.reuse(_jspx_th_s_panel_0);
      return true;
    }
    _jspx_tagPool_s_panel.reuse(_jspx_th_s_panel_0);
    return false;
  }

  /**
   * Renders toolbar tb1 without a border, laying out the add and delete buttons as two cells of a
   * single table row.
   */
  private boolean _jspx_meth_s_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_s_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_s_toolBar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    _jspx_th_s_toolBar_0.setPageContext(_jspx_page_context);
    _jspx_th_s_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
    _jspx_th_s_toolBar_0.setId("tb1");
    _jspx_th_s_toolBar_0.setBorder("false");
    int _jspx_eval_s_toolBar_0 = _jspx_th_s_toolBar_0.doStartTag();
    if (_jspx_eval_s_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_toolBar_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_toolBar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_toolBar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_toolBar_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_toolBar_id_border.reuse(_jspx_th_s_toolBar_0);
      return true;
    }
    _jspx_tagPool_s_toolBar_id_border.reuse(_jspx_th_s_toolBar_0);
    return false;
  }

  /**
   * Renders the add button. Its onclick calls addHomePage, which checks the entry count on the
   * server before it opens the add window.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_s_button_0.setPageContext(_jspx_page_context);
    _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_toolBar_0);
    _jspx_th_s_button_0.setValue("%{getText('atic.public.button.add')}");
    _jspx_th_s_button_0.setOnclick("addHomePage()");
    _jspx_th_s_button_0.setId("homePage_btnAdd");
    _jspx_th_s_button_0.setIconCls("x-tbar-add");
    int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
    if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_s_button_0);
      return true;
    }
    _jspx_tagPool_s_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_s_button_0);
    return false;
  }

  /**
   * Renders the delete button. It starts disabled and is enabled only by btnShow, which finds it
   * by the id btnDel. Its onclick calls delHomePage with no id, so the delete works on the rows
   * checked in the grid.
   */
  private boolean _jspx_meth_s_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_s_button_1.setPageContext(_jspx_page_context);
    _jspx_th_s_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_toolBar_0);
    _jspx_th_s_button_1.setValue("%{getText('atic.public.button.del')}");
    _jspx_th_s_button_1.setOnclick("delHomePage()");
    _jspx_th_s_button_1.setId("btnDel");
    _jspx_th_s_button_1.setIconCls("x-tbar-del");
    _jspx_th_s_button_1.setDisabled("true");
    int _jspx_eval_s_button_1 = _jspx_th_s_button_1.doStartTag();
    if (_jspx_th_s_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_s_button_1);
      return true;
    }
    _jspx_tagPool_s_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_s_button_1);
    return false;
  }

  /**
   * Renders form homePageForm with method post. The pager names this form as its postForm, so
   * paging requests submit it.
   */
  private boolean _jspx_meth_s_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_s_form_id_name_method.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_s_form_0.setPageContext(_jspx_page_context);
    _jspx_th_s_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
    _jspx_th_s_form_0.setId("homePageForm");
    _jspx_th_s_form_0.setName("homePageForm");
    _jspx_th_s_form_0.setMethod("post");
    int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
    if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_form_0.doInitBody();
      }
      do {
        out.write("\r\n                ");
        if (_jspx_meth_s_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n                ");
        if (_jspx_meth_s_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n            ");
        int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_form_id_name_method.reuse(_jspx_th_s_form_0);
      return true;
    }
    _jspx_tagPool_s_form_id_name_method.reuse(_jspx_th_s_form_0);
    return false;
  }

  /**
   * Renders grid homePageList, whose id is the name the script passes to getGridSelectedData and
   * getGridAllData. Each selection change calls btnShow, and the checkbox setting enables the
   * multi-row selection that delHomePage reads. The grid's columns follow in the order hidden id,
   * flowType, deviceIp, ifName, zoneId, then the content, parameter and operation columns.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_s_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_s_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_s_grid_0.setId("homePageList");
    _jspx_th_s_grid_0.setList("homePageList");
    _jspx_th_s_grid_0.setOnselect("btnShow()");
    _jspx_th_s_grid_0.setWidth("100%");
    _jspx_th_s_grid_0.setCheckbox("checkbox");
    _jspx_th_s_grid_0.setSortForm("advanceSearchForm");
    int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
    if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_grid_0.doInitBody();
      }
      do {
        out.write("\r\n                    ");
        if (_jspx_meth_s_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n                    ");
        if (_jspx_meth_s_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n                    ");
        if (_jspx_meth_s_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n                    ");
        if (_jspx_meth_s_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n                ");
        int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm.reuse(_jspx_th_s_grid_0);
      return true;
    }
    _jspx_tagPool_s_grid_id_list_onselect_width_checkbox_sortForm.reuse(_jspx_th_s_grid_0);
    return false;
  }

  /**
   * A hidden column named id whose body prints the id property. getRecord compares a row's id
   * field with the argument it gets from the per-row delete icon.
   */
  private boolean _jspx_meth_s_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_0.setPageContext(_jspx_page_context);
    _jspx_th_s_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_0.setName("id");
    _jspx_th_s_column_0.setHidden("true");
    int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
    if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_0);
      return true;
    }
    _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_0);
    return false;
  }

  /**
   * Writes the result of evaluating the expression id against the Struts value stack into the
   * enclosing column's body. It borrows from the property pool that all seven column bodies share.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
    _jspx_th_s_property_0.setValue("id");
    int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * A hidden column named flowType. Its name matches the field delHomePage copies into the
   * flowTypes array of the delete request.
   */
  private boolean _jspx_meth_s_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_1.setPageContext(_jspx_page_context);
    _jspx_th_s_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_1.setName("flowType");
    _jspx_th_s_column_1.setHidden("true");
    int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
    if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_1);
      return true;
    }
    _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_1);
    return false;
  }

  /**
   * Writes the value of flowType for the enclosing hidden column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
    _jspx_th_s_property_1.setValue("flowType");
    int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * A hidden column named deviceIp, matching the field delHomePage sends in deviceIps.
   */
  private boolean _jspx_meth_s_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_2.setPageContext(_jspx_page_context);
    _jspx_th_s_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_2.setName("deviceIp");
    _jspx_th_s_column_2.setHidden("true");
    int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
    if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_2);
      return true;
    }
    _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_2);
    return false;
  }

  /**
   * Writes the value of deviceIp for the enclosing hidden column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
    _jspx_th_s_property_2.setValue("deviceIp");
    int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * A hidden column named ifName, matching the field delHomePage sends in ifNames.
   */
  private boolean _jspx_meth_s_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_3.setPageContext(_jspx_page_context);
    _jspx_th_s_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_3.setName("ifName");
    _jspx_th_s_column_3.setHidden("true");
    int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
    if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_3);
      return true;
    }
    _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_3);
    return false;
  }

  /**
   * Writes the value of ifName for the enclosing hidden column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
    _jspx_th_s_property_3.setValue("ifName");
    int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * A hidden column named zoneId, matching the field delHomePage sends in zoneIds. It is the last
   * of the five hidden columns that share the name/hidden pool.
   */
  private boolean _jspx_meth_s_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_4.setPageContext(_jspx_page_context);
    _jspx_th_s_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_4.setName("zoneId");
    _jspx_th_s_column_4.setHidden("true");
    int _jspx_eval_s_column_4 = _jspx_th_s_column_4.doStartTag();
    if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_4);
      return true;
    }
    _jspx_tagPool_s_column_name_hidden.reuse(_jspx_th_s_column_4);
    return false;
  }

  /**
   * Writes the value of zoneId for the enclosing hidden column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_4);
    _jspx_th_s_property_4.setValue("zoneId");
    int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * The first visible column shows homePageContent at 25% width. With the parameter column at 65%
   * and the operation column at 10%, the visible columns add up to 25 + 65 + 10 = 100%.
   */
  private boolean _jspx_meth_s_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_5.setPageContext(_jspx_page_context);
    _jspx_th_s_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_5.setName("homePageContent");
    // The %{...} form asks the tag to evaluate getText at render time, so the header follows the
    // request's locale.
    _jspx_th_s_column_5.setHead("%{getText('atic.homepage.common.customizeContent')}");
    _jspx_th_s_column_5.setWidth("25%");
    int _jspx_eval_s_column_5 = _jspx_th_s_column_5.doStartTag();
    if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_5.doInitBody();
      }
      do {
        out.write("\r\n                    \t");
        if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_5, _jspx_page_context))
          return true;
        out.write("\r\n                    ");
        int evalDoAfterBody = _jspx_th_s_column_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_width_head.reuse(_jspx_th_s_column_5);
      return true;
    }
    _jspx_tagPool_s_column_name_width_head.reuse(_jspx_th_s_column_5);
    return false;
  }

  /**
   * Writes homePageContent into the content column's body.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_5.setPageContext(_jspx_page_context);
    _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_5);
    _jspx_th_s_property_5.setValue("homePageContent");
    int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
    if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
    return false;
  }

  /**
   * Shows the parameter value at 65% width and also sets the title to %{parameter}, so hovering a
   * cell shows the same text in full when the narrower cell cuts it off.
   */
  private boolean _jspx_meth_s_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_title_name_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_6.setPageContext(_jspx_page_context);
    _jspx_th_s_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_6.setName("parameter");
    _jspx_th_s_column_6.setHead("%{getText('atic.homepage.common.para')}");
    _jspx_th_s_column_6.setWidth("65%");
    _jspx_th_s_column_6.setTitle("%{parameter}");
    int _jspx_eval_s_column_6 = _jspx_th_s_column_6.doStartTag();
    if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_6.doInitBody();
      }
      do {
        out.write("\r\n                        ");
        if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_6, _jspx_page_context))
          return true;
        out.write("\r\n                    ");
        int evalDoAfterBody = _jspx_th_s_column_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_title_name_width_head.reuse(_jspx_th_s_column_6);
      return true;
    }
    _jspx_tagPool_s_column_title_name_width_head.reuse(_jspx_th_s_column_6);
    return false;
  }

  /**
   * Writes parameter into the parameter column's body.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_6.setPageContext(_jspx_page_context);
    _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
    _jspx_th_s_property_6.setValue("parameter");
    int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
    if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
    return false;
  }

  /**
   * The operation column, 10% wide, renders one delete icon per row. A click calls delHomePage
   * with that row's id, so a single-row delete skips the checkbox selection.
   */
  private boolean _jspx_meth_s_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_name_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_s_column_7.setPageContext(_jspx_page_context);
    _jspx_th_s_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_7.setName("resultInfo");
    _jspx_th_s_column_7.setHead("%{getText('atic.public.header.operate')}");
    _jspx_th_s_column_7.setWidth("10%");
    int _jspx_eval_s_column_7 = _jspx_th_s_column_7.doStartTag();
    if (_jspx_eval_s_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_column_7.doInitBody();
      }
      do {
        // The icon's tooltip reuses the delete-button message key through text tag 9.
        out.write("\r\n                        <img title=\"");
        if (_jspx_meth_s_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_7, _jspx_page_context))
          return true;
        out.write("\"\r\n\t\t\t\t\t\t\tonclick=\"delHomePage('");
        out.print( escapeScriptString( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${id}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false ) ) );
        out.write("')\" style=\"cursor:pointer\"\r\n\t\t\t\t\t\t\tsrc=\"");
        // The icon source comes from the url tag, so the image path is resolved the same way as
        // other URLs on this page.
        if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_column_7, _jspx_page_context))
          return true;
        out.write("\" />\r\n                    ");
        int evalDoAfterBody = _jspx_th_s_column_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_name_width_head.reuse(_jspx_th_s_column_7);
      return true;
    }
    _jspx_tagPool_s_column_name_width_head.reuse(_jspx_th_s_column_7);
    return false;
  }

  /**
   * Writes the delete message as the icon's tooltip. It is nested under column 7, so its parent is
   * that column handler rather than null as for the script-level text tags.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_7);
    _jspx_th_s_text_9.setName("atic.public.button.del");
    int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Builds the URL of the delete icon image without the current request's parameters. It shares
   * the url pool with BATCH_URL's tag.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_7);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * Renders pager homePageListPage for list homePageList. It submits homePageForm by post and
   * reads the paging state from the values named start, pageSize and total. It sits after the grid
   * inside the same form.
   */
  private boolean _jspx_meth_s_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_s_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border.get(com.hs.lego.ui.tag.PageTag.class);
    _jspx_th_s_page_0.setPageContext(_jspx_page_context);
    _jspx_th_s_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_s_page_0.setList("homePageList");
    _jspx_th_s_page_0.setId("homePageListPage");
    _jspx_th_s_page_0.setPostForm("homePageForm");
    _jspx_th_s_page_0.setMethod("post");
    _jspx_th_s_page_0.setStart("start");
    _jspx_th_s_page_0.setPageSize("pageSize");
    _jspx_th_s_page_0.setTotal("total");
    _jspx_th_s_page_0.setBorder("false");
    int _jspx_eval_s_page_0 = _jspx_th_s_page_0.doStartTag();
    if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_page_0.doInitBody();
      }
      // The pager's body holds only whitespace, so the loop writes nothing but a line break and
      // indentation per pass.
      do {
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_page_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border.reuse(_jspx_th_s_page_0);
      return true;
    }
    _jspx_tagPool_s_page_id_total_start_pageSize_method_postForm_list_border.reuse(_jspx_th_s_page_0);
    return false;
  }

  /**
   * Renders the button area below the panel, still inside the window, holding only the close
   * button.
   */
  private boolean _jspx_meth_s_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_s_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_s_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_s_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_s_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
    int _jspx_eval_s_buttonArea_0 = _jspx_th_s_buttonArea_0.doStartTag();
    if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_s_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_buttonArea.reuse(_jspx_th_s_buttonArea_0);
      return true;
    }
    _jspx_tagPool_s_buttonArea.reuse(_jspx_th_s_buttonArea_0);
    return false;
  }

  /**
   * Renders the close button btn_list_homepage_cancel. Its onclick runs closeHomePageList, which
   * sends the parent frame to showHomePage.do and then closes this window.
   */
  private boolean _jspx_meth_s_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_s_button_2.setPageContext(_jspx_page_context);
    _jspx_th_s_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_buttonArea_0);
    _jspx_th_s_button_2.setValue("%{getText('atic.public.button.close')}");
    _jspx_th_s_button_2.setOnclick("closeHomePageList()");
    _jspx_th_s_button_2.setId("btn_list_homepage_cancel");
    int _jspx_eval_s_button_2 = _jspx_th_s_button_2.doStartTag();
    if (_jspx_th_s_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_button_value_onclick_id_nobody.reuse(_jspx_th_s_button_2);
      return true;
    }
    _jspx_tagPool_s_button_value_onclick_id_nobody.reuse(_jspx_th_s_button_2);
    return false;
  }
}
