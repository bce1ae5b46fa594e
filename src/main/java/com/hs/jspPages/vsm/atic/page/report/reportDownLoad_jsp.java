/*
 * Renders the report download list page as HTML: a head block, then a panel holding a toolbar (a
 * delete button plus a name search form), a grid of report rows with download and delete links, a
 * pager and a second form carrying a hidden query field, followed by an inline script. _jspService
 * writes the static markup and calls one private render method for each top-level tag. Each render
 * method borrows a handler from a pool, sets its parent and attributes, runs the tag life cycle,
 * calls the render methods of nested tags, and returns the handler to the pool. A true result from
 * any render method means a tag ended with SKIP_PAGE, and every caller then returns at once, so
 * nothing after that tag is written. The pools are created in _jspInit and released in
 * _jspDestroy, so they live as long as the servlet instance and are shared across requests.
 */
package com.hs.jspPages.vsm.atic.page.report;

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

import org.apache.jasper.runtime.PageContextImpl;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Servlet for the report download page. It builds the whole response in _jspService and keeps no
 * per-request state in fields; the fields are only tag pools and container objects set up in
 * _jspInit.
 */
public final class reportDownLoad_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static factory that hands out a PageContext at the start of each request and takes it back in
   * the finally block of _jspService.
   */
  private static final JspFactory _jspxFactory = 
    JspFactory.getDefaultFactory();

  /**
   * Paths of the pages this one depends on, reported to the container through getDependants; it
   * holds exactly one entry.
   */
  private static java.util.List<String> _jspx_dependants;

  static {
    // Sized for the single header page that is added right after.
    _jspx_dependants = 
        new java.util.ArrayList<String>(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool field caches handlers for one tag class with one fixed set of attributes. Render
   * methods whose tags match share a pool: for example, all seventeen s:text methods draw from
   * _jspx_tagPool_s_text_name. Because a pooled handler keeps state from its last use, every
   * render method sets all the attributes it needs before doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_toolbar_border_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_form_onEnter_name_id_action;
  /**
   * Shared by the four label texts inside the panel and by the thirteen texts written into the
   * trailing script. A handler taken from here is returned before the next text method runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legotag_column_name_hidden;
  /**
   * Used by the four s:property methods, one for each visible or hidden grid column body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Shared by the three grid columns that set name, width, title and head: report name, related
   * task and end time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legotag_column_name_width_title_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legotag_column_name_width_head;
  /**
   * Used by both permission checks in the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Used by both icon URL methods in the operation column, each set with includeParams "none".
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_form_action_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_hidden_name;
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself, so the container sees the header page as a dependency
   * of this page.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request is served. _jspService and the render methods dereference these
   * pools without null checks, so a pool that is not created here causes a NullPointerException on
   * the first request that reaches its tag.
   */
  public void _jspInit() {
    _jspx_tagPool_sweb_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_toolbar_border_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_form_onEnter_name_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legotag_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legotag_column_name_width_title_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legotag_column_name_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_form_action_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory comes from the JSP application context of this servlet's
    // ServletContext, so all pages in the same web application share it.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up among the servlet context attributes by the class name of AnnotationProcessor;
    // when no such attribute exists, the cast passes null through and the field stays null.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Counterpart of _jspInit, called when the servlet is taken out of service. Each release call
   * lets its pool release the handlers it still holds, so no render method may run after this
   * point.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sweb_head_extend.release();
    _jspx_tagPool_panel_title_id.release();
    _jspx_tagPool_sweb_toolbar_border_id.release();
    _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id.release();
    _jspx_tagPool_s_form_onEnter_name_id_action.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name.release();
    _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value.release();
    _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox.release();
    _jspx_tagPool_legotag_column_name_hidden.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_legotag_column_name_width_title_head.release();
    _jspx_tagPool_legotag_column_name_width_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method.release();
    _jspx_tagPool_sweb_form_action_name.release();
    _jspx_tagPool_sweb_hidden_name.release();
  }

  /**
   * Handles one request. It writes the HTML shell and inline script, delegating each tag to its
   * render method. It stops early whenever a render method reports SKIP_PAGE, and it always hands
   * the page context back in the finally block, even after an early return or an exception.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These locals start as null so that the catch block can tell whether the writer and page
    // context were ever obtained before an exception was thrown.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context and its writer exist, so the
      // writer encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required (created if missing), an
      // 8192-character buffer, and auto-flush on. Because of the buffer, output that has not been
      // flushed can still be cleared in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Two single characters, then strings, are written as they stand; together they are the
      // whitespace that precedes the html element.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Writes the head content. If the head tag asks to skip the rest of the page, the response
      // ends here with no body or script, and the finally block still releases the page context.
      if (_jspx_meth_sweb_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t</head>\r\n\t<body>\r\n\t\t\t");
      // The panel render method in turn renders the toolbar, grid, pager and hidden-field form. A
      // true result from any of these nested tags propagates up through this call.
      if (_jspx_meth_sweb_panel_0(_jspx_page_context))
        return;
      // Opens the inline script. TIP_INFO and the variables after it are JavaScript string
      // literals whose contents come from the text tags called between the writes, so a localized
      // message lands between the quotes.
      out.write("\r\n\t</body>\r\n\t<script type=\"text/javascript\">\r\n\tvar TIP_INFO = '");
      // Fills TIP_INFO, which the script uses as the title of alerts and of form validation
      // messages.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t//\u5220\u9664\u6807\u9898\r\n    var DEL = '");
      // Fills DEL with the localized label of the delete button.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n    //\u786e\u8ba4\u6807\u9898\r\n    var CONFIRM = '");
      // Fills CONFIRM, the title of the confirmation dialog shown before a deletion.
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n    //\u786e\u8ba4\u5220\u9664\r\n    var CONFIRM_DEL = '");
      // Fills CONFIRM_DEL, the question shown in that confirmation dialog.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n    //\u8bf7\u9009\u62e9\u62a5\u8868\r\n    var NO_REPORT_SELECT = '");
      // Fills NO_REPORT_SELECT, shown when batch delete is clicked with no row selected.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // Script part one. queryReportTaskResult validates queryForm through LegoTag.validFormResult
      // and submits the form only when that call returns a falsy value. showReport navigates to
      // showReport.do with the row key as logId. deleteAllRow reads the grid selection; when it is
      // empty, it alerts and stops. Otherwise it asks for confirmation and, on 'yes', shows a wait
      // mask and collects each selected record's pkId.
      out.write("';\r\n   \r\n\t// \u6309\u94ae\u663e\u793a\u9690\u85cf\u63a7\u5236\r\n\tfunction btnShow(){\r\n\t\tvar canDel = true;\r\n\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"tempResultsGrid\");\r\n\t\tfor (var i = 0; i < gridSelLen.length; i++) {\r\n\t\t    if (gridSelLen[i].status = \"1\") {\r\n\t\t        canDel = false;\r\n\t\t        break;\r\n\t\t    }\r\n\t\t}\r\n\t\tvar multiBtns = ['btnDel'];\r\n\t\tLegoTag.setDisableds(multiBtns,canDel);\r\n\t}\r\n\tfunction queryReportTaskResult()\r\n\t{\r\n\t\tvar form = document.getElementById(\"queryForm\");\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\tif (validInfo) \r\n\t\t{\r\n\t   \t\t return;\r\n\t\t}\r\n\t\tvar queryFrm = document.getElementById(\"queryForm\");\r\n\t\tqueryFrm.submit();\r\n\t}\r\n\tfunction showReport(PKID)\r\n    {\r\n      \tlocation = WEB_ROOT_ABS_PATH+\"/showReport.do?logId=\"+ PKID;\r\n    }\r\n    //\u6279\u91cf\u5220\u9664\r\n\tfunction deleteAllRow()\r\n\t{\r\n\t\tvar record = LegoTag.getGridSelectedData(\"tempResultsGrid\");\r\n\t\t\r\n\t\tif( record.length == 0 )\r\n\t\t{\r\n\t\t\tLegoTag.MessageBox.alert(TIP_INFO,NO_REPORT_SELECT);\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n");
      // Continues deleteAllRow: the id array is posted as logId to deleteResultAllRow.do, the
      // response text goes to onDeleteRow, and a transport failure hides the wait mask and shows
      // "error". deleteRow repeats this flow for a single logId, which is also wrapped in an
      // array; it opens no wait mask.
      out.write("\t\t\tif (btn == 'yes') \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\tdeleteIds.push(record[i].pkId);\t\r\n\t\t\t\t\t\r\n\t\t\t\t}\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH+'/deleteResultAllRow.do',\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tlogId : deleteIds\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tonDeleteRow(response.responseText);\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t})\r\n\t}\r\n   //\u5355\u5f20\u62a5\u8868\u5220\u9664\u51fd\u6570\r\n\tfunction deleteRow(logId)\r\n\t{\r\n\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\tif (btn == 'yes') \r\n\t\t\t{\r\n\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\tdeleteIds.push(logId);\t\r\n\t\t\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH+'/deleteResultAllRow.do',\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tlogId : deleteIds\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tonDeleteRow(response.responseText);\r\n");
      // onDeleteRow splits the response on commas and reads it in groups of four, stepping i from
      // 2 by 4, and treats field i equal to "false" as a failed delete. For example,
      // "7,pdf,false,busy" gives i=2 with a failure, so sign becomes 1 and the message uses id 7
      // (field i-2), name pdf (field i-1) and reason busy (field i+1). A response such as
      // "7,pdf,true,ok" leaves sign at 0, and no alert is shown.
      out.write("\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t})\r\n\t}\r\n\t//\u5220\u9664\u7684\u56de\u8c03\u51fd\u6570\r\n\tfunction onDeleteRow(responseText)\r\n\t{\r\n\t\ttry\r\n\t\t{\r\n\t\t\tvar result=responseText;\r\n\t\t\tresultSplit=result.split(\",\");\r\n\t\t\tvar tempAlert;\r\n\t\t\tvar sign=0;\r\n\t\t\tfor(var i=2;i<resultSplit.length;i=i+4)\r\n\t\t\t{\r\n\t\t\t\tif(resultSplit[i]==\"false\")\r\n\t\t\t\t{\r\n\t\t\t\t\tsign++;\r\n\t\t\t\t\tif (sign==1)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\ttempAlert=\"");
      // The first failure starts tempAlert with the localized delete-failed text followed by a
      // space; the labels written next precede the id, the name and the reason.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write(" \"+\"");
      // Writes the label that comes before "=" and the id from field i-2.
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("=\"+resultSplit[i-2]+\" ");
      // Writes the label that comes before "=" and the name from field i-1.
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("=\"+resultSplit[i-1]+\" ");
      // Writes the reason label, followed directly by field i+1 and a newline, which closes one
      // failure line.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      // Every later failure appends another line of the same form to tempAlert, so three failed
      // groups produce three lines in one alert.
      out.write("\"+resultSplit[i+1]+\"\\n\";\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse \r\n\t\t\t\t\t    tempAlert=tempAlert+\"");
      // The append branch repeats the delete-failed text, using its own text tag call for the same
      // key.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write(" \"+\"");
      // Same id label as in the first-failure branch.
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("=\"+resultSplit[i-2]+\" ");
      // Same name label as in the first-failure branch.
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      out.write("=\"+resultSplit[i-1]+\" ");
      // Same reason label; the appended line also ends with a newline.
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      // After parsing, the wait mask is hidden, any failures are alerted, and the page reloads the
      // list from reportDownload.do whether or not anything failed. If parsing throws, the catch
      // only hides the mask and the page does not reload.
      out.write("\"+resultSplit[i+1]+\"\\n\";\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tLegoTag.Msg.hide();\r\n\t\t\tif(sign)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(tempAlert);\r\n\t\t\t}\r\n\t\t\twindow.location = WEB_ROOT_ABS_PATH + \"/atic/report/reportDownload.do\";\r\n\t\t}catch (e) \r\n\t\t{\r\n\t\t\tLegoTag.Msg.hide();\r\n\t\t}\r\n\t}\r\n</script>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException signals a deliberate stop of page output, so it is swallowed without
      // clearing the buffer or invoking error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered output that has not been flushed so that the error handling does not
        // follow a half-written page. An IOException from clearBuffer, for example because the
        // buffer was already flushed, is ignored.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Delegates to the page context's error handling. This is skipped if the exception came
        // before getPageContext returned, because the context is still null at that point.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on an early SKIP_PAGE return and after an exception, so each
      // page context obtained at the top is handed back exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with no parent and extend set to "all". The result of doStartTag is
   * ignored, so no body is processed. The method returns true only when doEndTag returns
   * SKIP_PAGE, and it returns the handler to its pool on both paths.
   */
  private boolean _jspx_meth_sweb_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // The writer is fetched but not kept, because this tag has no template text of its own to
    // write.
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_head_0.setParent(null);
    _jspx_th_sweb_head_0.setExtend("all");
    _jspx_th_sweb_head_0.doStartTag();
    if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_0);
      return true;
    }
    _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_0);
    return false;
  }

  /**
   * Renders panel p1 and its body. When doStartTag returns SKIP_BODY, the body is not written.
   * When it returns EVAL_BODY_INCLUDE, the body goes straight to the current writer. Any other
   * result means buffering: the body is captured in a BodyContent that the tag can process in
   * doEndTag. The loop repeats the whole body for as long as doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_sweb_panel_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_sweb_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_sweb_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_panel_0.setParent((javax.servlet.jsp.tagext.Tag) null);
    _jspx_th_sweb_panel_0.setId("p1");
    // The title is a %{...} expression; the tag resolves it through getText on the message key, so
    // the panel heading is localized.
    _jspx_th_sweb_panel_0.setTitle("%{getText('atic.report.task.downLoad.list')}");
    int _jspx_eval_sweb_panel_0 = _jspx_th_sweb_panel_0.doStartTag();
    if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // pushBody makes the page context's writer the new BodyContent. Nested render methods call
        // getOut on the same page context, so their output is captured inside this buffer instead
        // of going straight to the response.
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // Children render in document order: toolbar, grid, pager, then the hidden-field form. A
        // true result aborts the rest of the body and is passed up to _jspService.
        if (_jspx_meth_sweb_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_sweb_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_sweb_form_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        // doAfterBody decides whether the body runs again; any value other than EVAL_BODY_AGAIN,
        // such as SKIP_BODY, ends the loop.
        int evalDoAfterBody = _jspx_th_sweb_panel_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody restores the enclosing writer before doEndTag runs. Without it, later output from
      // _jspService would keep going into this panel's buffer.
      if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_panel_title_id.reuse(_jspx_th_sweb_panel_0);
      return true;
    }
    // The handler goes back to its pool only after doEndTag, so a later panel render can take it
    // and reset its attributes.
    _jspx_tagPool_panel_title_id.reuse(_jspx_th_sweb_panel_0);
    return false;
  }

  /**
   * Renders toolbar tb1, without a border, as a one-row table: the batch delete button sits in the
   * left cell, and the search form sits in a right-aligned cell whose width of 100% pushes it to
   * the far side.
   */
  private boolean _jspx_meth_sweb_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_sweb_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_sweb_toolbar_border_id.get(com.hs.lego.ui.tag.ToolBarTag.class);
    _jspx_th_sweb_toolbar_0.setPageContext(_jspx_page_context);
    // The panel handler is passed in as a generic JspTag and cast back to Tag, so the toolbar can
    // find its enclosing panel through getParent.
    _jspx_th_sweb_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
    _jspx_th_sweb_toolbar_0.setId("tb1");
    _jspx_th_sweb_toolbar_0.setBorder("false");
    int _jspx_eval_sweb_toolbar_0 = _jspx_th_sweb_toolbar_0.doStartTag();
    if (_jspx_eval_sweb_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_toolbar_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_legotag_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"100%\"  align=\"right\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        // The same body protocol as the panel: buffered unless doStartTag returned
        // EVAL_BODY_INCLUDE, and repeated only on EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_sweb_toolbar_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_toolbar_border_id.reuse(_jspx_th_sweb_toolbar_0);
      return true;
    }
    _jspx_tagPool_sweb_toolbar_border_id.reuse(_jspx_th_sweb_toolbar_0);
    return false;
  }

  /**
   * Renders the batch delete button. needAuth carries the delete permission key of this report
   * module to the button tag. The id btnDel is the same id the inline script passes to
   * LegoTag.setDisableds, and clicking the button calls deleteAllRow. Its doStartTag result is
   * ignored, so it has no body.
   */
  private boolean _jspx_meth_legotag_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legotag_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_legotag_button_0.setPageContext(_jspx_page_context);
    _jspx_th_legotag_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_toolbar_0);
    _jspx_th_legotag_button_0.setNeedAuth("atic.report.ddos.downloadReport.delete");
    // The label is a getText expression on the shared delete key, the same key that fills DEL in
    // the script.
    _jspx_th_legotag_button_0.setValue("%{getText('atic.public.button.del')}");
    _jspx_th_legotag_button_0.setOnclick("deleteAllRow()");
    _jspx_th_legotag_button_0.setId("btnDel");
    _jspx_th_legotag_button_0.setIconCls("x-tbar-del");
    // Starts disabled; only the script toggles it after the page loads.
    _jspx_th_legotag_button_0.setDisabled("true");
    _jspx_th_legotag_button_0.doStartTag();
    if (_jspx_th_legotag_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id.reuse(_jspx_th_legotag_button_0);
      return true;
    }
    _jspx_tagPool_needAuth_text_value_onclick_iconCls_disabled_id.reuse(_jspx_th_legotag_button_0);
    return false;
  }

  /**
   * Renders the search form. Its id queryForm is the id the script looks up both to validate and
   * to submit. Pressing Enter runs queryReportTaskResult, the same handler as the query button, so
   * both paths run the same validation before the form posts to reportDownload.do.
   */
  private boolean _jspx_meth_s_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_s_form_onEnter_name_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_s_form_0.setPageContext(_jspx_page_context);
    _jspx_th_s_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_toolbar_0);
    _jspx_th_s_form_0.setId("queryForm");
    _jspx_th_s_form_0.setOnEnter("queryReportTaskResult()");
    _jspx_th_s_form_0.setName("queryForm");
    _jspx_th_s_form_0.setAction("/atic/report/reportDownload.do");
    int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
    if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_form_0.doInitBody();
      }
      do {
        // The body is a right-aligned table with three cells: the label text and colon, the query
        // field, and the query button.
        out.write("\r\n\t\t\t\t\t\t\t\t<table style=\"text-align: right\">\r\n\t\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_legotag_field_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_legotag_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_form_onEnter_name_id_action.reuse(_jspx_th_s_form_0);
      return true;
    }
    _jspx_tagPool_s_form_onEnter_name_id_action.reuse(_jspx_th_s_form_0);
    return false;
  }

  /**
   * Writes the localized label of the report name field. Its parent is the search form, and like
   * every s:text here it has no body.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_s_text_0.setName("atic.report.task.downLoad.reportName");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Writes the localized colon that follows the label; it is a separate key, so the punctuation
   * can differ by locale.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_s_text_1.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Renders the queryContent text field, at most 32 characters, together with a client-side
   * pattern and a localized message shown when the pattern fails. The pattern rejects the exact
   * value "null" in any letter case because of the i flag, and it bars the characters < > , " \ |
   * ' space & ; / * : ? % everywhere in the value. So "report1" passes, while "a b" fails because
   * of the space.
   */
  private boolean _jspx_meth_legotag_field_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_legotag_field_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_legotag_field_0.setPageContext(_jspx_page_context);
    _jspx_th_legotag_field_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_legotag_field_0.setName("queryContent");
    _jspx_th_legotag_field_0.setMaxlength("32");
    // One allowed character, optionally followed by any run of allowed characters and a final
    // allowed character. A single character such as "x" therefore matches, and so does
    // "report-2024".
    _jspx_th_legotag_field_0.setRegex("/^(?!null$)[^\\<\\>\\,\"\\\\|'\\ \\&\\;\\/\\*\\:\\?%]([^\\<\\>\\,\"\\\\|'\\ \\&\\;\\/\\*\\:\\?%]*[^\\<\\>\\,\"\\\\|'\\ \\&\\;\\/\\*\\:\\?%])?$/im");
    _jspx_th_legotag_field_0.setRegexText("%{getText('com.report.task.report.name.regex')}");
    int _jspx_eval_legotag_field_0 = _jspx_th_legotag_field_0.doStartTag();
    if (_jspx_eval_legotag_field_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legotag_field_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legotag_field_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legotag_field_0.doInitBody();
      }
      do {
        // The field's body contains only whitespace, so the buffered content that doEndTag sees is
        // blank.
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_legotag_field_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_legotag_field_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_legotag_field_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name.reuse(_jspx_th_legotag_field_0);
      return true;
    }
    _jspx_tagPool_legotag_field_text_regexText_regex_maxlength_name.reuse(_jspx_th_legotag_field_0);
    return false;
  }

  /**
   * Renders the query button packet_btnQuery, with a search icon and a localized label. Clicking
   * it calls queryReportTaskResult, so a click and an Enter in the form go through the same
   * validation and submit path.
   */
  private boolean _jspx_meth_legotag_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legotag_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_legotag_button_1.setPageContext(_jspx_page_context);
    _jspx_th_legotag_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
    _jspx_th_legotag_button_1.setValue("%{getText('atic.public.button.query')}");
    _jspx_th_legotag_button_1.setId("packet_btnQuery");
    _jspx_th_legotag_button_1.setIconCls("x-tbar-search");
    _jspx_th_legotag_button_1.setOnclick("queryReportTaskResult()");
    int _jspx_eval_legotag_button_1 = _jspx_th_legotag_button_1.doStartTag();
    if (_jspx_eval_legotag_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legotag_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legotag_button_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legotag_button_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_legotag_button_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_legotag_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_legotag_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value.reuse(_jspx_th_legotag_button_1);
      return true;
    }
    _jspx_tagPool_legotag_button_text_id_iconCls_onclick_value.reuse(_jspx_th_legotag_button_1);
    return false;
  }

  /**
   * Renders grid tempResultsGrid, bound to the list named tempResults, with checkbox selection and
   * the full width of the panel. The id is the one the script passes to
   * LegoTag.getGridSelectedData, so renaming it breaks both batch delete and the button toggling
   * done by btnShow. Selecting rows calls btnShow.
   */
  private boolean _jspx_meth_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
    _jspx_th_grid_0.setId("tempResultsGrid");
    _jspx_th_grid_0.setList("tempResults");
    _jspx_th_grid_0.setOnselect("btnShow()");
    _jspx_th_grid_0.setWidth("100%");
    _jspx_th_grid_0.setCheckbox("checkbox");
    // sortForm names advanceSearchForm; the grid tag receives the name as a string.
    _jspx_th_grid_0.setSortForm("advanceSearchForm");
    int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
    if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_grid_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // Columns render in order: hidden key, report name, related task, end time and the
        // operation links. Their widths of 40%, 35%, 15% and 10% add up to 100%.
        if (_jspx_meth_legotag_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_legotag_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_grid_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_grid_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_grid_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox.reuse(_jspx_th_grid_0);
      return true;
    }
    _jspx_tagPool_grid_title_width_onselect_sortForm_list_id_checkbox.reuse(_jspx_th_grid_0);
    return false;
  }

  /**
   * Hidden pkId column. The script reads record[i].pkId from selected rows to build the logId list
   * for deletion, so this column must stay even though it is not shown.
   */
  private boolean _jspx_meth_legotag_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_legotag_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legotag_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_legotag_column_0.setPageContext(_jspx_page_context);
    _jspx_th_legotag_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
    _jspx_th_legotag_column_0.setName("pkId");
    _jspx_th_legotag_column_0.setHidden("true");
    int _jspx_eval_legotag_column_0 = _jspx_th_legotag_column_0.doStartTag();
    if (_jspx_eval_legotag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legotag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legotag_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legotag_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The body writes the value of pkId through s:property, evaluated in whatever context the
        // grid sets up while rendering its body.
        if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_legotag_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_legotag_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_legotag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_legotag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_column_name_hidden.reuse(_jspx_th_legotag_column_0);
      return true;
    }
    _jspx_tagPool_legotag_column_name_hidden.reuse(_jspx_th_legotag_column_0);
    return false;
  }

  /**
   * Writes the value of the pkId expression through the Struts property tag. With no escape
   * attribute set, the tag's default escaping applies.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legotag_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legotag_column_0);
    _jspx_th_s_property_0.setValue("pkId");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Report name column, 40% wide. Its head is a localized label, and its title is the
   * %{reportName} expression, so the title follows the same property as the cell text.
   */
  private boolean _jspx_meth_legotag_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_legotag_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legotag_column_name_width_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_legotag_column_1.setPageContext(_jspx_page_context);
    _jspx_th_legotag_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
    _jspx_th_legotag_column_1.setName("reportName");
    _jspx_th_legotag_column_1.setWidth("40%");
    _jspx_th_legotag_column_1.setTitle("%{reportName}");
    _jspx_th_legotag_column_1.setHead("%{getText('atic.report.task.downLoad.reportName')}");
    int _jspx_eval_legotag_column_1 = _jspx_th_legotag_column_1.doStartTag();
    if (_jspx_eval_legotag_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legotag_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legotag_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legotag_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_legotag_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_legotag_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_legotag_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_legotag_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_legotag_column_1);
      return true;
    }
    _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_legotag_column_1);
    return false;
  }

  /**
   * Writes the value of reportName as the cell content of the report name column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_legotag_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legotag_column_1);
    _jspx_th_s_property_1.setValue("reportName");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Related task column, 35% wide, keyed on taskName; its title expression and cell body both read
   * that property.
   */
  private boolean _jspx_meth_grid_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legotag_column_name_width_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_grid_column_0.setPageContext(_jspx_page_context);
    _jspx_th_grid_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
    _jspx_th_grid_column_0.setName("taskName");
    _jspx_th_grid_column_0.setWidth("35%");
    _jspx_th_grid_column_0.setTitle("%{taskName}");
    _jspx_th_grid_column_0.setHead("%{getText('atic.report.task.downLoad.relatedTask')}");
    int _jspx_eval_grid_column_0 = _jspx_th_grid_column_0.doStartTag();
    if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_grid_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_grid_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_grid_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_grid_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_grid_column_0);
      return true;
    }
    _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_grid_column_0);
    return false;
  }

  /**
   * Writes the value of taskName as the cell content of the related task column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_0);
    _jspx_th_s_property_2.setValue("taskName");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Column named endTime, 15% wide. Its head uses the createTime label key, while the title and
   * the cell read endTime.
   */
  private boolean _jspx_meth_grid_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legotag_column_name_width_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_grid_column_1.setPageContext(_jspx_page_context);
    _jspx_th_grid_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
    _jspx_th_grid_column_1.setName("endTime");
    _jspx_th_grid_column_1.setWidth("15%");
    _jspx_th_grid_column_1.setTitle("%{endTime}");
    _jspx_th_grid_column_1.setHead("%{getText('atic.report.task.downLoad.createTime')}");
    int _jspx_eval_grid_column_1 = _jspx_th_grid_column_1.doStartTag();
    if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_grid_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_grid_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_grid_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_grid_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_grid_column_1);
      return true;
    }
    _jspx_tagPool_legotag_column_name_width_title_head.reuse(_jspx_th_grid_column_1);
    return false;
  }

  /**
   * Writes the value of endTime as the cell content.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_1);
    _jspx_th_s_property_3.setValue("endTime");
    _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Operation column, 10% wide, with no title attribute. The body holds two permission-guarded
   * links, download and then delete, and a user who holds neither permission gets an empty cell.
   */
  private boolean _jspx_meth_grid_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legotag_column_name_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_grid_column_2.setPageContext(_jspx_page_context);
    _jspx_th_grid_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
    _jspx_th_grid_column_2.setName("state");
    _jspx_th_grid_column_2.setWidth("10%");
    _jspx_th_grid_column_2.setHead("%{getText('atic.public.header.operate')}");
    int _jspx_eval_grid_column_2 = _jspx_th_grid_column_2.doStartTag();
    if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_grid_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_grid_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The two checks are independent, so a user with both permissions sees both icons,
        // separated by the &nbsp; written after the download link.
        if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_grid_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_grid_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_legotag_column_name_width_head.reuse(_jspx_th_grid_column_2);
      return true;
    }
    _jspx_tagPool_legotag_column_name_width_head.reuse(_jspx_th_grid_column_2);
    return false;
  }

  /**
   * Writes the download link only when the OGNL test isAuthority with the download permission key
   * is true. Otherwise the IfTag skips the body, and nothing from this method reaches the cell.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_2);
    _jspx_th_s_if_0.setTest("isAuthority('atic.report.ddos.downloadReport.download')");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        // The link runs showReport with the row key quoted, which navigates to
        // showReport.do?logId= followed by that key.
        out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:showReport('");
        // ${pkId} is an EL expression evaluated against the page context and coerced to String; it
        // is written into the JavaScript argument without further escaping by this code.
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context, null, false));
        out.write("');\" \r\n\t\t\t\t\t\t\t\t\ttitle=\"");
        // The link's title attribute receives the localized show text.
        if (_jspx_meth_s_text_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\"><img\r\n\t\t\t\t\t\t\t\t\tsrc=\"");
        // The image source is the URL that the s:url tag builds.
        if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Writes the localized show text inside the title attribute of the download link.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_s_text_2.setName("atic.report.task.show");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Builds the URL of the download icon from a path that begins with a slash, which the Struts URL
   * tag treats as relative to the web application. includeParams "none" keeps the current
   * request's parameters off the URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/download.gif");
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
   * Writes the delete link only when isAuthority with the delete permission key is true; this is
   * the same key the batch delete button uses for needAuth.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_2);
    _jspx_th_s_if_1.setTest("isAuthority('atic.report.ddos.downloadReport.delete')");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        // href="#" combined with onclick calls deleteRow with the row key, which asks for
        // confirmation and posts a one-element logId array.
        out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"deleteRow('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context, null, false));
        out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
        if (_jspx_meth_s_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
    return false;
  }

  /**
   * Writes the localized delete text as the title of the delete link; it is the same key used for
   * the batch button and DEL.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
    _jspx_th_s_text_3.setName("atic.public.button.del");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Builds the URL of the delete icon the same way as the download icon, relative to the web
   * application and with no request parameters appended.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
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
   * Renders pager tempResultsPage for the same tempResults list as the grid. start, pageSize and
   * total are passed as property names for the tag to resolve, not as numbers. postForm names
   * searchFrm, the form rendered next, and method is post.
   */
  private boolean _jspx_meth_sweb_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_sweb_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method.get(com.hs.lego.ui.tag.PageTag.class);
    _jspx_th_sweb_page_0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
    _jspx_th_sweb_page_0.setList("tempResults");
    _jspx_th_sweb_page_0.setId("tempResultsPage");
    _jspx_th_sweb_page_0.setPostForm("searchFrm");
    _jspx_th_sweb_page_0.setMethod("post");
    _jspx_th_sweb_page_0.setStart("start");
    _jspx_th_sweb_page_0.setPageSize("pageSize");
    _jspx_th_sweb_page_0.setTotal("total");
    // Drawn without a border, matching the toolbar.
    _jspx_th_sweb_page_0.setBorder("false");
    int _jspx_eval_sweb_page_0 = _jspx_th_sweb_page_0.doStartTag();
    if (_jspx_eval_sweb_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_page_0.doInitBody();
      }
      do {
        // The pager body is only whitespace.
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_sweb_page_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method.reuse(_jspx_th_sweb_page_0);
      return true;
    }
    _jspx_tagPool_sweb_page_border_pageSize_postForm_list_id_total_start_method.reuse(_jspx_th_sweb_page_0);
    return false;
  }

  /**
   * Renders form searchFrm, which posts to the same reportDownload.do action as the search form.
   * Its only field is a hidden queryContent, the same field name the search form uses, and the
   * pager names this form as its postForm.
   */
  private boolean _jspx_meth_sweb_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_sweb_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_sweb_form_action_name.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_sweb_form_1.setPageContext(_jspx_page_context);
    _jspx_th_sweb_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
    _jspx_th_sweb_form_1.setName("searchFrm");
    _jspx_th_sweb_form_1.setAction("/atic/report/reportDownload.do");
    int _jspx_eval_sweb_form_1 = _jspx_th_sweb_form_1.doStartTag();
    if (_jspx_eval_sweb_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_form_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_sweb_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sweb_form_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_sweb_form_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_form_action_name.reuse(_jspx_th_sweb_form_1);
      return true;
    }
    _jspx_tagPool_sweb_form_action_name.reuse(_jspx_th_sweb_form_1);
    return false;
  }

  /**
   * Renders the hidden queryContent field with no explicit value, so the Struts hidden tag takes
   * its value from the queryContent property, if one is present.
   */
  private boolean _jspx_meth_sweb_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_sweb_hidden_0 = (HiddenTag) _jspx_tagPool_sweb_hidden_name.get(HiddenTag.class);
    _jspx_th_sweb_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_1);
    _jspx_th_sweb_hidden_0.setName("queryContent");
    _jspx_th_sweb_hidden_0.doStartTag();
    if (_jspx_th_sweb_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_sweb_hidden_name.reuse(_jspx_th_sweb_hidden_0);
      return true;
    }
    _jspx_tagPool_sweb_hidden_name.reuse(_jspx_th_sweb_hidden_0);
    return false;
  }

  /**
   * Top-level text with a null parent, written inside the TIP_INFO literal. Like the other script
   * texts, its output is inserted between the quotes as produced, so the localized value must not
   * break the JavaScript string.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.public.window.title.info");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Top-level text for the DEL literal, using the same delete key as the button label and the link
   * title.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent(null);
    _jspx_th_s_text_9.setName("atic.public.button.del");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Top-level text for the CONFIRM literal, which becomes the title of both delete confirmation
   * dialogs.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent(null);
    _jspx_th_s_text_10.setName("atic.public.window.title.confirm");
    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
    return false;
  }

  /**
   * Top-level text for the CONFIRM_DEL literal, the question asked before posting any deletion.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent(null);
    _jspx_th_s_text_11.setName("atic.report.task.window.generatedreport.del.confirm");
    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * Top-level text for NO_REPORT_SELECT, which deleteAllRow shows when the grid selection is
   * empty.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_12.setPageContext(_jspx_page_context);
    _jspx_th_s_text_12.setParent(null);
    _jspx_th_s_text_12.setName("atic.report.task.downLoad.noReportSelected");
    _jspx_th_s_text_12.doStartTag();
    if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
    return false;
  }

  /**
   * Delete-failed text that opens tempAlert on the first failure. It sits inside a double-quoted
   * JavaScript literal, and the script adds a space after it.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent(null);
    _jspx_th_s_text_13.setName("reportPlug.deleteFailed");
    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
    return false;
  }

  /**
   * Label written before "=" and the id field in the first failure line.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_14.setPageContext(_jspx_page_context);
    _jspx_th_s_text_14.setParent(null);
    _jspx_th_s_text_14.setName("reportPlug.reportId");
    _jspx_th_s_text_14.doStartTag();
    if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
    return false;
  }

  /**
   * Label written before "=" and the name field in the first failure line.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_15.setPageContext(_jspx_page_context);
    _jspx_th_s_text_15.setParent(null);
    _jspx_th_s_text_15.setName("reportPlug.reportPlugName");
    _jspx_th_s_text_15.doStartTag();
    if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
    return false;
  }

  /**
   * Reason label in the first failure line; the reason field follows it directly, with no
   * separator.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_16.setPageContext(_jspx_page_context);
    _jspx_th_s_text_16.setParent(null);
    _jspx_th_s_text_16.setName("fail.reason");
    _jspx_th_s_text_16.doStartTag();
    if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
    return false;
  }

  /**
   * Delete-failed text that opens each appended line for the second and later failures; it uses
   * the same key as the first-line call.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_17 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_17.setPageContext(_jspx_page_context);
    _jspx_th_s_text_17.setParent(null);
    _jspx_th_s_text_17.setName("reportPlug.deleteFailed");
    _jspx_th_s_text_17.doStartTag();
    if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
    return false;
  }

  /**
   * Id label for the appended lines, the same key as in the first-failure branch.
   */
  private boolean _jspx_meth_s_text_18(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_18 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_18.setPageContext(_jspx_page_context);
    _jspx_th_s_text_18.setParent(null);
    _jspx_th_s_text_18.setName("reportPlug.reportId");
    _jspx_th_s_text_18.doStartTag();
    if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
    return false;
  }

  /**
   * Name label for the appended lines, the same key as in the first-failure branch.
   */
  private boolean _jspx_meth_s_text_19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_19 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_19.setPageContext(_jspx_page_context);
    _jspx_th_s_text_19.setParent(null);
    _jspx_th_s_text_19.setName("reportPlug.reportPlugName");
    _jspx_th_s_text_19.doStartTag();
    if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
    return false;
  }

  /**
   * Reason label for the appended lines. It is the last text the script needs, after which
   * _jspService writes the end of the script and of the page.
   */
  private boolean _jspx_meth_s_text_20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_20 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_20.setPageContext(_jspx_page_context);
    _jspx_th_s_text_20.setParent(null);
    _jspx_th_s_text_20.setName("fail.reason");
    _jspx_th_s_text_20.doStartTag();
    if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
    return false;
  }
}
