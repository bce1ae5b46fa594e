/*
 * Renders the list page for custom IP location entries: a head with localized strings and
 * client-side script, then a panel holding a toolbar, a checkbox grid, a pager and a search form.
 * _jspService writes the static markup and calls one private method per custom tag in document
 * order. Each tag method takes a handler from its TagHandlerPool, sets page context, parent and
 * attributes, drives doStartTag, the body loop and doEndTag, and hands the handler back to the
 * pool after doEndTag. A true return means a tag ended with SKIP_PAGE, and every caller then
 * returns at once, so nothing more is written. The pools are created in _jspInit and released in
 * _jspDestroy, and row fields such as pkId and deployStatus drive both the server-side conditional
 * columns and the script's button states.
 */
package com.hs.jspPages.vsm.atic.page.bis.locationCustom;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;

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
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.ParamTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * Servlet for the page, run by the Jasper runtime through HttpJspBase, which calls _jspInit once,
 * _jspService for each request and _jspDestroy when the servlet is taken out of service. The pool
 * fields are per instance and are shared by concurrent requests. Each handler is taken from a pool
 * and returned to it within a single method call, so no request holds a handler between calls.
 */
public final class listLocationCustom_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Default JSP factory. It hands out and takes back the per-request PageContext, and in _jspInit
   * it supplies the application's expression factory.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Paths of files this page depends on, returned by getDependants. The static block below fills
   * it with the shared header only, so the list holds exactly one entry.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single dependency added on the next line.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool below serves handlers for one tag with one fixed set of attributes, and the field
   * name lists the tag and those attributes. Handlers with the same attribute set share a pool:
   * every s:text on the page uses the s$text pool. The add and delete buttons use two different
   * pools because only the delete button sets disabled.
   */
  private TagHandlerPool _jspx_tagPool_lego$head;
  private TagHandlerPool _jspx_tagPool_s$text;
  private TagHandlerPool _jspx_tagPool_s$url;
  private TagHandlerPool _jspx_tagPool_lego$panel;
  private TagHandlerPool _jspx_tagPool_lego$toolbar;
  /**
   * Pool for the delete button, the one button that sets a value label and also starts disabled.
   */
  private TagHandlerPool _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value;
  /**
   * Pool for the add button, which sets a value label but never sets disabled.
   */
  private TagHandlerPool _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value;
  /**
   * Shared by the deploy and undeploy buttons. Neither sets a value attribute; each takes its
   * label from a nested s:param named value, which is why they need a pool without value.
   */
  private TagHandlerPool _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick;
  private TagHandlerPool _jspx_tagPool_s$param_name;
  /**
   * Pool for the single grid, which sets checkbox, id, list, onselect, status and width.
   */
  private TagHandlerPool _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width;
  /**
   * Shared by both hidden columns, pkId and deployStatus, since each sets only name and hidden.
   */
  private TagHandlerPool _jspx_tagPool_lego$column_hidden_name;
  private TagHandlerPool _jspx_tagPool_s$property_value;
  /**
   * Shared by the name and description columns. The status and time columns also set align, so
   * they use the pool on the next line.
   */
  private TagHandlerPool _jspx_tagPool_lego$column_head_name_sortField_title_width;
  private TagHandlerPool _jspx_tagPool_lego$column_align_head_name_sortField_title_width;
  /**
   * Shared by all five s:if tags in the status and operation columns, including the nested ones.
   */
  private TagHandlerPool _jspx_tagPool_s$if_test;
  private TagHandlerPool _jspx_tagPool_s$elseif_test;
  private TagHandlerPool _jspx_tagPool_s$else;
  private TagHandlerPool _jspx_tagPool_lego$column_head_name_width;
  /**
   * Pool for the single pager tag and its eight attributes.
   */
  private TagHandlerPool _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total;
  private TagHandlerPool _jspx_tagPool_lego$form_action_name;

  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Gives the Jasper runtime the files this page is built from besides itself. It returns the
   * shared static list itself, so callers must not modify it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  private static String escapeJavaScript(String value) {
    // Null maps to an empty string, so PAGE_START or PAGE_SIZE becomes "" in the script when the
    // value is missing, and the reload URLs then carry an empty start or pageSize.
    if (value == null) {
      return "";
    }
    // The initial capacity equals the input length, which is exactly enough for all-alphanumeric
    // input. Each escaped char adds five more chars, and the builder grows past that as needed.
    StringBuilder sb = new StringBuilder(value.length());
    for (char c : value.toCharArray()) {
      // The c < 128 test limits the pass-through to ASCII. isLetterOrDigit alone would also accept
      // accented or CJK letters. Any char at or above 128 is escaped on its own, and so is each
      // half of a surrogate pair.
      if (c < 128 && Character.isLetterOrDigit(c)) {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }

  /**
   * Runs once before the first request. It creates one pool for each tag and attribute combination
   * listed in the fields above, all from this servlet's config. Every pool created here must also
   * be released in _jspDestroy, and a new tag method needs its pool added in both places.
   */
  public void _jspInit() {
    _jspx_tagPool_lego$head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$text = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$url = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$toolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$param_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$column_hidden_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$column_head_name_sortField_title_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$column_align_head_name_sortField_title_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s$else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$column_head_name_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego$form_action_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Expression factory of the application's JSP context, looked up once here rather than on
    // every request.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Read from the servlet context attribute keyed by the class name. getAttribute returns null
    // when no such attribute is set, and the field is then null.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Called once when the servlet is taken out of service. It releases every pool created in
   * _jspInit, so the pooled handlers get their release calls. It dereferences each field without a
   * null check, so it relies on _jspInit having run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego$head.release();
    _jspx_tagPool_s$text.release();
    _jspx_tagPool_s$url.release();
    _jspx_tagPool_lego$panel.release();
    _jspx_tagPool_lego$toolbar.release();
    _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value.release();
    _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value.release();
    _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.release();
    _jspx_tagPool_s$param_name.release();
    _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width.release();
    _jspx_tagPool_lego$column_hidden_name.release();
    _jspx_tagPool_s$property_value.release();
    _jspx_tagPool_lego$column_head_name_sortField_title_width.release();
    _jspx_tagPool_lego$column_align_head_name_sortField_title_width.release();
    _jspx_tagPool_s$if_test.release();
    _jspx_tagPool_s$elseif_test.release();
    _jspx_tagPool_s$else.release();
    _jspx_tagPool_lego$column_head_name_width.release();
    _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total.release();
    _jspx_tagPool_lego$form_action_name.release();
  }

  /**
   * Renders one request. It sets the content type, obtains a PageContext and writes the head
   * markup and script. It then renders the panel and closes the document. If any tag method
   * returns true, the method returns early without the closing tags, and the finally block still
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // This must come before getPageContext and before any write, because the response writer
      // takes its encoding from the content type. UTF-8 keeps the Chinese text of the static
      // script intact.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: no error page URL, a session is required, an 8192-char buffer, and
      // auto-flush on. The buffer lets the catch block throw away partial output before error
      // handling, as long as nothing has been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // _jspx_page_context and _jspx_out keep the page-level context and writer for the catch
      // block, even after tag bodies have pushed other writers onto the context.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Leading line breaks of the page and of the included header are written as they stand
      // before the html element.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Each tag call returns true only when its tag ended with SKIP_PAGE. The page then stops
      // with the head left unclosed, and no further output is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The stylesheet link is prefixed with the context path, so it resolves under whatever path
      // the application is deployed at.
      out.write("\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"");
      out.print(request.getContextPath());
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar CONFIRM = '");
      // The localized title for the confirm dialog is written by the tag straight into a
      // single-quoted script string that the delete handler later passes to LegoTag.Msg.confirm.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar CONFIRM_DEL = '");
      // Body text of the delete confirmation. The delete handler shows it together with CONFIRM.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar TIP_INFO = '");
      // Title of the alert that the batch handlers show when the server reports a batch operation
      // already in progress.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\r\n\t\t\t/// 删除结果\r\n\t\t    var DEL_RESULT = '");
      // DEL_RESULT becomes the title of the window the delete handler opens when the server
      // answers failure.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t//批量操作结果URL\r\n\t\t    var BATCH_URL = \"");
      // BATCH_URL comes from s:url with no request parameters carried over. The delete handler
      // opens it in a 500 by 650 window after a failed delete.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t    \r\n\t\t\t// 开始记录\r\n\t\t\tvar PAGE_START = \"");
      // The session's start offset, passed through escapeJavaScript so no character other than an
      // ASCII letter or digit can end the string literal. The reload URLs in the script send
      // PAGE_START back as the start parameter, so the list reopens at the same offset.
      out.write(escapeJavaScript((String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", String.class,
              _jspx_page_context, null, false)));
      out.write("\";\r\n\t\t\t// 分页大小\r\n\t\t\tvar PAGE_SIZE = \"");
      // Page size comes from the session when it is set. Otherwise it comes from the unscoped
      // pageSize attribute, which EL looks up in page, request, session and application scope in
      // that order. For example, with sessionScope.pageSize 20 the script gets "20". With nothing
      // in the session and a request attribute of 10 it gets "10".
      out.write(escapeJavaScript((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}",
              String.class, _jspx_page_context, null, false)));
      out.write("\";\r\n\t\t\t//部署结果\r\n\t\t\tvar DEPLOY_RESULT = '");
      // DEPLOY_RESULT titles both the single-row deploy result window and the deploy detail window
      // that status links open.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t//拆除结果\r\n\t\t\tvar UNDEPLOY_RESULT = '");
      // UNDEPLOY_RESULT titles the single-row undeploy result window opened by doUnDeploy.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar ADD_LOC_CUS = '");
      // Titles for the add, view and edit dialogs follow. Each is a localized string placed in a
      // single-quoted script variable.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar VIEW_LOC_CUS = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar EDIT_LOC_CUS = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar IS_BATCH_OPE = '");
      // IS_BATCH_OPE is the message shown when a batch endpoint answers isBatchDeployOrUnDeploy.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // getSelectPkid and getSelectLibName fall back to the first selected grid row when no id is
      // passed. getRecord returns all selected rows when called without an id. With an id it
      // returns a one-element array holding the row whose pkId matches, or undefined when none
      // match. Each lookup uses the grid id locCustomList, which must match the id set in
      // _jspx_meth_lego_grid_0.
      out.write("';\r\n\t\t\tfunction getSelectPkid(pkId)\r\n\t\t\t{\r\n\t\t\t\tif (!pkId) \r\n\t\t\t\t{\r\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\t\tif(record.length > 0)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn record[0].pkId;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\treturn pkId;\r\n\t\t\t}\r\n\t\t\tfunction getSelectLibName(pkId,locationName)\r\n\t\t\t{\r\n\t\t\t\tif (!pkId) \r\n\t\t\t\t{\r\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\t\tif(record.length > 0)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn record[0].locationName;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\treturn locationName;\r\n\t\t\t}\r\n\t\t\t// 获得选中的库文件对象\r\n\t\t\tfunction getRecord(id)\r\n\t\t\t{\r\n\t\t\t\tif (!id) \r\n\t\t\t\t{\r\n\t\t\t\t\treturn LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\t}\r\n\t\t\t\tvar allData = LegoTag.getGridAllData(\"locCustomList\");\r\n\t\t\t\tfor (var i = 0; allData[i]; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\tif (allData[i].pkId == id) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn new Array(allData[i]);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t// 删除库文件\r\n\t\t\tfunction deleteLocCustom(pkId) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function (btn) {\r\n\t\t\t\t\tif (btn == \"yes\") \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar record =  getRecord(pkId);\r\n");
      // After confirmation, delete posts the pkIds as locIdList and the names as locNameList to
      // delLocationCustom.do, with a 2400000 ms (40 minute) timeout. A "success" body reloads the
      // list in parent.funcFrm, keeping PAGE_SIZE and PAGE_START. A "failure" body opens BATCH_URL
      // in a window, and any other body does nothing.
      out.write("\t\t\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\t\t\tvar deleteNames = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tdeleteIds.push(record[i].pkId);\r\n\t\t\t\t\t\t\tdeleteNames.push(record[i].locationName);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\t// 校验成功，继续执行删除\r\n\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/atic/business/delLocationCustom.do\", \r\n\t\t\t\t\t\t\tmethod:\"post\", \r\n\t\t\t\t\t\t\tparams:{locIdList:deleteIds, locNameList:deleteNames}, \r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t         parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"deldelLocationCustomResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n");
      // btnShow runs on grid selection. Delete is disabled if any selected row's deployStatus is
      // success, part_suc or deploying. Undeploy is disabled if any row is undeployed or
      // deploying, and deploy is enabled whenever a row is selected. For example, selecting one
      // failure row and one success row disables delete but leaves undeploy enabled.
      out.write("\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t });\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\r\n\t\t\t// 表格全选框\r\n\t\t\tfunction btnShow() \r\n\t\t\t{\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\tvar gridSelLen = record.length;\r\n\t\t\t\tvar delDisabled = false;\r\n\t\t\t\tvar unDeployDisabled = false;\r\n\t\t\t\tfor (var i = 0; record[i]; i++) \r\n\t\t\t\t{\r\n\t\t    \t\t//如果选中的库文件有部署成功的，则不能进行删除\r\n\t\t    \t\tif (record[i].deployStatus == 'success' || record[i].deployStatus == 'part_suc' || record[i].deployStatus == 'deploying') \r\n\t\t    \t\t{\r\n\t\t        \t\tdelDisabled = true;\r\n\t\t    \t\t}\r\n\t\t    \t\t//如果选中的库文件正在部署、未部署的，则不能进行拆除\r\n\t\t    \t\tif(record[i].deployStatus == 'undeployed' ||  record[i].deployStatus == 'deploying')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tunDeployDisabled = true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tif(gridSelLen>0)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisabled('btnDel', delDisabled);\r\n\t\t\t\t\tLegoTag.setDisabled('undeployBtnId', unDeployDisabled);\r\n\t\t\t\t\tLegoTag.setDisabled('btnDeploy', false);\r\n\t\t\t\t\t//只选中一个时，可以进行导出\r\n\t\t\t\t\tif(gridSelLen == 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisabled('btnExport', false);\r\n\t\t\t\t\t\t//LegoTag.setDisabled('btnDeploy', false);\r\n");
      // btnExport is enabled only when exactly one row is selected. With nothing selected, all
      // four buttons are disabled. showDeployDetail opens the status window for one row with
      // libType=Location_Custom and needClearInterval=true, and addLocationCustom opens a 440 by
      // 550 add dialog.
      out.write("\t\t\t\t\t\t//if(record[0].deployStatus == 'failure' || record[0].deployStatus == 'success' ||  record[0].deployStatus == 'part_suc')\r\n\t\t\t\t\t\t//{\r\n\t\t\t\t\t\t//\tLegoTag.setDisabled('undeployBtnId', false);\r\n\t\t\t\t\t\t//}\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisabled('btnExport', true);\r\n\t\t\t\t\t\t//LegoTag.setDisabled('btnDeploy', true);\r\n\t\t\t\t\t\t//LegoTag.setDisabled('undeployBtnId', true);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisabled('btnExport', true);\r\n\t\t\t\t\tLegoTag.setDisabled('btnDeploy', true);\r\n\t\t\t\t\tLegoTag.setDisabled('undeployBtnId', true);\r\n\t\t\t\t\tLegoTag.setDisabled('btnDel', true);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction showDeployDetail(pkId)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/refreshDeployStatus.do?libId=\"+pkId + \"&libType=Location_Custom&needClearInterval=true\",\"showDeployDetail\",\"title=\" + DEPLOY_RESULT + \",height=400,width=700\",false);\r\n\t\t\t}\r\n\t\t\t//自定义IP位置信息\r\n\t\t\tfunction addLocationCustom()\r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showAddLocationCustom.do\",\"showAddLocationCustom\",\"title=\" + ADD_LOC_CUS + \",height=440,width=550\",false);\r\n");
      // The view and edit dialogs pass the row's pkId as locationId. doUnDeploy called without an
      // id works on the selection. More than one selected row goes to batchDoUnDeploy; otherwise
      // the first selected row's pkId opens the undeploy result window.
      out.write("\t\t\t}\r\n\t\t\tfunction viewLocationCustom(pkId)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/viewLocationCustom.do?locationId=\" + pkId,\"viewLocationCustom\",\"title=\" + VIEW_LOC_CUS + \",height=410,width=550\",false);\r\n\t\t\t}\r\n\t\t\tfunction editLocationCustom(pkId)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showEditLocationCustom.do?locationId=\" + pkId,\"showEditLocationCustom\",\"title=\" + EDIT_LOC_CUS + \",height=440,width=550\",false);\r\n\t\t\t}\r\n\t\t\t//拆除按钮\r\n\t\t\tfunction doUnDeploy(libId)\r\n\t\t\t{\r\n\t\t\t\tif(!libId)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar selectData = LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\t\t//选择多个自定义位置拆除\r\n\t\t\t\t\tif(selectData.length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar locCustomIds = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < selectData.length; i++) \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tlocCustomIds.push(selectData[i].pkId);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tbatchDoUnDeploy(locCustomIds);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tlibId = selectData[0].pkId;\r\n\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/listLocCusUnDeployResult.do?libId=\"+libId + \"&libType=Location_Custom\",\"listLocCusUnDeployResult\",\"title=\" + UNDEPLOY_RESULT + \",height=400,width=700\",false);\r\n");
      // doDeploy follows the same pattern as doUnDeploy. Without an id, two or more selected rows
      // go to batchDoDeploy and a single selected row opens listLibDeployResult.do. A row icon
      // passes its own pkId and skips the selection.
      out.write("\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/listLocCusUnDeployResult.do?libId=\"+libId + \"&libType=Location_Custom\",\"listLocCusUnDeployResult\",\"title=\" + UNDEPLOY_RESULT + \",height=400,width=700\",false);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\t// 部署按钮事件\r\n\t\t\tfunction doDeploy(libId) \r\n\t\t\t{\r\n\t\t\t\tif(!libId)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar selectData = LegoTag.getGridSelectedData(\"locCustomList\");\r\n\t\t\t\t\t//选择多个自定义位置部署时\r\n\t\t\t\t\tif(selectData.length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar locCustomIds = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < selectData.length; i++) \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tlocCustomIds.push(selectData[i].pkId);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tbatchDoDeploy(locCustomIds);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tlibId = selectData[0].pkId;\r\n\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/listLibDeployResult.do?libId=\"+libId + \"&libType=Location_Custom\",\"listLocCusDeployResult\",\"title=\" + DEPLOY_RESULT + \",height=400,width=700\",false);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/listLibDeployResult.do?libId=\"+libId + \"&libType=Location_Custom\",\"listLocCusDeployResult\",\"title=\" + DEPLOY_RESULT + \",height=400,width=700\",false);\r\n");
      // batchDoUnDeploy shows a wait box and posts locIdList to batchDoUnDeploy.do with the same
      // 40 minute timeout. It hides the box on both success and failure. The body
      // isBatchDeployOrUnDeploy shows the IS_BATCH_OPE alert; any other body reloads this window
      // with the saved paging.
      out.write("\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t//批量拆除\r\n\t\t\tfunction batchDoUnDeploy(locCustomIds)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tLegoTag.Ajax.request({     \r\n\t\t            url: WEB_ROOT_ABS_PATH + '/atic/business/batchDoUnDeploy.do',   \r\n\t\t            timeout:2400000,     \r\n\t\t            params: {\r\n\t\t            \t//自定义位置\r\n\t\t            \tlocIdList:locCustomIds\r\n\t\t            },      \r\n\t\t            //成功时回调    \r\n\t\t            success: function(response, options) {  \r\n\t\t            \tLegoTag.Msg.hide();\r\n\t\t            \tstr = response.responseText;\r\n\t        \t\t\tif (str == \"isBatchDeployOrUnDeploy\")\r\n\t        \t\t\t{\r\n\t        \t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_BATCH_OPE);\r\n\t        \t\t\t}\r\n\t        \t\t\telse\r\n\t        \t\t\t{\r\n\t        \t\t\t\twindow.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t        \t\t\t}\r\n\t\t            },\r\n\t\t\t\t\tfailure : function(action) { \r\n\t\t\t\t\t \tLegoTag.Msg.hide();\t\t\t\t\t\r\n\t\t\t\t\t}   \r\n\t\t        });\r\n\t\t\t}\r\n\t\t\t//批量部署\r\n\t\t\tfunction batchDoDeploy(locCustomIds)\r\n\t\t\t{\r\n");
      // batchDoDeploy mirrors batchDoUnDeploy against batchDoDeploy.do. After it the script, the
      // head and the opening of the body are written.
      out.write("\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tLegoTag.Ajax.request({     \r\n\t\t            url: WEB_ROOT_ABS_PATH + '/atic/business/batchDoDeploy.do',   \r\n\t\t            timeout:2400000,     \r\n\t\t            params: {\r\n\t\t            \t//自定义位置\r\n\t\t            \tlocIdList:locCustomIds\r\n\t\t            },      \r\n\t\t            //成功时回调    \r\n\t\t            success: function(response, options) {  \r\n\t\t            \tLegoTag.Msg.hide();\r\n\t\t            \tstr = response.responseText;\r\n\t        \t\t\tif (str == \"isBatchDeployOrUnDeploy\")\r\n\t        \t\t\t{\r\n\t        \t\t\t\tLegoTag.Msg.alert(TIP_INFO, IS_BATCH_OPE);\r\n\t        \t\t\t}\r\n\t        \t\t\telse\r\n\t        \t\t\t{\r\n\t        \t\t\t\twindow.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t        \t\t\t}\r\n\t\t            },\r\n\t\t\t\t\tfailure : function(action) { \r\n\t\t\t\t\t \tLegoTag.Msg.hide();\t\t\t\t\t\r\n\t\t\t\t\t}   \r\n\t\t        });\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The panel renders the whole visible body: toolbar, grid, pager and form.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag chose to end the page, so it is not handled as an error.
      // For any other throwable, the writer is reset to the page-level one, buffered output is
      // discarded, and handlePageException takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered and there is nothing to clear. An
        // IOException from clearBuffer is ignored so that the original throwable still reaches
        // handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns after SKIP_PAGE, so the PageContext
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego:head tag, which has no attributes and no body. Like every tag method below, it
   * returns true only when doEndTag answers SKIP_PAGE, and it returns the handler to its pool on
   * both paths.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego$head.get(SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
    // A null parent places the tag at the top level, outside any other custom tag.
    _jspx_th_lego_head_0.setParent(null);
    _jspx_th_lego_head_0.doStartTag();
    // SKIP_PAGE from doEndTag is what makes _jspService stop after the head.
    if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$head.reuse(_jspx_th_lego_head_0);
      return true;
    }
    _jspx_tagPool_lego$head.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Writes localized text for a message key through s:text, using a handler from the shared s$text
   * pool. Every s:text method below has the same shape and differs only in its key and its parent
   * handler.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    // This key supplies the CONFIRM dialog title used by deleteLocCustom.
    _jspx_th_s_text_0.setName("atic.public.window.title.confirm");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_0);
    return false;
  }

  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    // This key supplies the CONFIRM_DEL message shown with the delete confirmation.
    _jspx_th_s_text_1.setName("atic.public.window.content.del.confirm");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_1);
    return false;
  }

  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    // This key supplies TIP_INFO, the alert title in both batch handlers.
    _jspx_th_s_text_2.setName("atic.public.window.title.info");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_2);
    return false;
  }

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    // This key supplies DEL_RESULT, the title of the failed-delete window.
    _jspx_th_s_text_3.setName("atic.bis.locationCustom.delete.result");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Writes the URL for /batchOper.do into the BATCH_URL script variable. It has no body, so only
   * doStartTag and doEndTag run.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s$url.get(URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent(null);
    _jspx_th_s_url_0.setValue("/batchOper.do");
    // With includeParams none, the current request's parameters are left out of the URL, so the
    // window shows the batch page without this page's paging values.
    _jspx_th_s_url_0.setIncludeParams("none");
    _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$url.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s$url.reuse(_jspx_th_s_url_0);
    return false;
  }

  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    // This key supplies DEPLOY_RESULT for the deploy result and deploy detail windows.
    _jspx_th_s_text_4.setName("atic.bis.locationCustom.deploy");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_4);
    return false;
  }

  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    // This key supplies UNDEPLOY_RESULT for the undeploy result window.
    _jspx_th_s_text_5.setName("atic.bis.locationCustom.unDeploy");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_5);
    return false;
  }

  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    // This key supplies ADD_LOC_CUS, the title of the add dialog.
    _jspx_th_s_text_6.setName("atic.bis.locationCustom.addLocCus");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_6);
    return false;
  }

  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    // This key supplies VIEW_LOC_CUS, the title of the view dialog opened from the name column.
    _jspx_th_s_text_7.setName("atic.bis.locationCustom.viewLocCus");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_7);
    return false;
  }

  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    // This key supplies EDIT_LOC_CUS, the title of the edit dialog opened from the operation
    // column.
    _jspx_th_s_text_8.setName("atic.bis.locationCustom.eidtLocCus");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_8);
    return false;
  }

  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent(null);
    // This key supplies IS_BATCH_OPE, the message shown when a batch request is refused.
    _jspx_th_s_text_9.setName("atic.bis.locationCustom.isBatchOpe");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Top-level container of the page body. When doStartTag returns neither SKIP_BODY nor
   * EVAL_BODY_INCLUDE, the body is written into a pushed BodyContent that the tag can read, and
   * the writer is popped afterwards. The body loop repeats while doAfterBody returns
   * EVAL_BODY_AGAIN. The children render in order: toolbar, grid, pager, form.
   */
  private boolean _jspx_meth_lego_panel_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego$panel.get(PanelTag.class);
    _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_panel_0.setParent(null);
    _jspx_th_lego_panel_0.setId("viewPanelId");
    // The %{...} title is an OGNL expression for the tag to evaluate. Here it looks up the
    // localized list heading.
    _jspx_th_lego_panel_0.setTitle("%{getText('atic.bis.locationCustom.list')}");
    int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
    // SKIP_BODY from doStartTag leaves out the toolbar, grid, pager and form entirely, and control
    // goes straight to doEndTag.
    if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
        // From here until popBody, both out and the context's writer point at the body buffer, so
        // the output of every child tag lands in the panel's body.
        out = pageContext.pushBody();
        _jspx_th_lego_panel_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // A true return from a child returns straight up to _jspService, skipping this method's
        // popBody and its return of the handler to the pool.
        if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t<!-- 防护对象列表 -->\r\n\t\t\t");
        if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_lego_form_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        // The body is rewritten in full each time doAfterBody returns EVAL_BODY_AGAIN. Any other
        // value ends the loop.
        int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The writer is popped only when one was pushed, which keeps the page context's writer stack
      // balanced for the tags that follow.
      if (_jspx_eval_lego_panel_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$panel.reuse(_jspx_th_lego_panel_0);
      return true;
    }
    _jspx_tagPool_lego$panel.reuse(_jspx_th_lego_panel_0);
    return false;
  }

  /**
   * Toolbar with id tb1 and no border. Its body is a one-row table of four buttons followed by a
   * help cell. It uses the same push, loop and pop handling as the panel, with the panel as its
   * parent.
   */
  private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jspx_tagPool_lego$toolbar.get(ToolBarTag.class);
    _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_toolbar_0.setParent((Tag) _jspx_th_lego_panel_0);
    _jspx_th_lego_toolbar_0.setId("tb1");
    _jspx_th_lego_toolbar_0.setBorder("false");
    int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
    if (_jspx_eval_lego_toolbar_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_toolbar_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_toolbar_0.doInitBody();
      }
      do {
        // The add and delete buttons come first, then deploy and undeploy, each in its own table
        // cell.
        out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_button_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_button_1(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_button_2(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_button_3(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        // The help cell holds a tip text followed by a link into the help pages.
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"x-help-tips\">\r\n\t\t\t\t\t\t     ");
        if (_jspx_meth_s_text_10(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t <a href=\"/../../../help/");
        // EL looks up helpLanguage in any scope, and its value becomes the language folder in the
        // help link's path.
        out.write((String) PageContextImpl.proprietaryEvaluate("${helpLanguage}", String.class,
                _jspx_page_context, null, false));
        out.write("/help.htm#config_ddos/sec_config_ddos_0215.html\" target=\"_blank\">\r\n\t\t\t\t\t\t\t ");
        if (_jspx_meth_s_text_11(_jspx_th_lego_toolbar_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t </a>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$toolbar.reuse(_jspx_th_lego_toolbar_0);
      return true;
    }
    _jspx_tagPool_lego$toolbar.reuse(_jspx_th_lego_toolbar_0);
    return false;
  }

  /**
   * Add button. It is never disabled, so it is usable with or without a grid selection. needAuth
   * carries the permission key atic.bis.locationCustom.create for the button tag. onclick calls
   * addLocationCustom from the head script.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value.get(ButtonTag.class);
    _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_toolbar_0);
    _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.add')}");
    _jspx_th_lego_button_0.setNeedAuth("atic.bis.locationCustom.create");
    _jspx_th_lego_button_0.setOnclick("addLocationCustom()");
    _jspx_th_lego_button_0.setId("btnAdd");
    _jspx_th_lego_button_0.setIconCls("x-tbar-add");
    _jspx_th_lego_button_0.doStartTag();
    if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value.reuse(_jspx_th_lego_button_0);
      return true;
    }
    _jspx_tagPool_lego$button_iconCls_id_needAuth_onclick_value.reuse(_jspx_th_lego_button_0);
    return false;
  }

  /**
   * Delete button. It starts disabled, and btnShow enables it only after a selection in which no
   * row is success, part_suc or deploying. deleteLocCustom() without an id works on the grid
   * selection, so a multi-row selection is deleted in one request.
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value.get(ButtonTag.class);
    _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_toolbar_0);
    _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");
    _jspx_th_lego_button_1.setNeedAuth("atic.bis.locationCustom.delete");
    _jspx_th_lego_button_1.setOnclick("deleteLocCustom()");
    _jspx_th_lego_button_1.setId("btnDel");
    _jspx_th_lego_button_1.setIconCls("x-tbar-del");
    // The value is the string "true" rather than a boolean, because the tag attribute setter takes
    // text.
    _jspx_th_lego_button_1.setDisabled("true");
    _jspx_th_lego_button_1.doStartTag();
    if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value.reuse(_jspx_th_lego_button_1);
      return true;
    }
    _jspx_tagPool_lego$button_iconCls_id_disabled_needAuth_onclick_value.reuse(_jspx_th_lego_button_1);
    return false;
  }

  /**
   * Deploy button. It starts disabled, and btnShow enables it for any selection. It sets no value
   * attribute; its body holds an s:param named value whose parent is this button. Its permission
   * key atic.bis.locationCustom.deploy is the same key the operation column checks with
   * isAuthority.
   */
  private boolean _jspx_meth_lego_button_2(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_2 = (ButtonTag) _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.get(ButtonTag.class);
    _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_2.setParent((Tag) _jspx_th_lego_toolbar_0);
    // doDeploy() with no id uses the selection, so one selected row opens the result window and
    // two or more go through batchDoDeploy.
    _jspx_th_lego_button_2.setOnclick("doDeploy()");
    _jspx_th_lego_button_2.setIconCls("x-tbar-deploy");
    _jspx_th_lego_button_2.setNeedAuth("atic.bis.locationCustom.deploy");
    _jspx_th_lego_button_2.setDisabled("true");
    _jspx_th_lego_button_2.setId("btnDeploy");
    int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
    if (_jspx_eval_lego_button_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_button_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_button_2.setBodyContent((BodyContent) out);
        _jspx_th_lego_button_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_param_0(_jspx_th_lego_button_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_button_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_button_2 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_button_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.reuse(_jspx_th_lego_button_2);
      return true;
    }
    _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.reuse(_jspx_th_lego_button_2);
    return false;
  }

  /**
   * s:param named value whose body is the localized deploy label from _jspx_meth_s_text_12. Its
   * parent is the deploy button handler passed in. It uses the same push, loop and pop handling as
   * the panel.
   */
  private boolean _jspx_meth_s_param_0(JspTag _jspx_th_lego_button_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_0 = (ParamTag) _jspx_tagPool_s$param_name.get(ParamTag.class);
    _jspx_th_s_param_0.setPageContext(_jspx_page_context);
    _jspx_th_s_param_0.setParent((Tag) _jspx_th_lego_button_2);
    _jspx_th_s_param_0.setName("value");
    int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
    if (_jspx_eval_s_param_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_param_0.setBodyContent((BodyContent) out);
        _jspx_th_s_param_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_12(_jspx_th_s_param_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_param_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$param_name.reuse(_jspx_th_s_param_0);
      return true;
    }
    _jspx_tagPool_s$param_name.reuse(_jspx_th_s_param_0);
    return false;
  }

  /**
   * The text here has the s:param as its parent, so it is written inside the param's body. The key
   * matches the title of the deploy icon in the operation column.
   */
  private boolean _jspx_meth_s_text_12(JspTag _jspx_th_s_param_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_12.setPageContext(_jspx_page_context);
    _jspx_th_s_text_12.setParent((Tag) _jspx_th_s_param_0);
    _jspx_th_s_text_12.setName("atic.bis.libraryFile.button.deploy");
    _jspx_th_s_text_12.doStartTag();
    if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_12);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_12);
    return false;
  }

  /**
   * Undeploy button. It starts disabled, and btnShow enables it only when no selected row is
   * undeployed or deploying. Like the deploy button, it takes its label from a nested s:param and
   * shares the pool without value.
   */
  private boolean _jspx_meth_lego_button_3(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_3 = (ButtonTag) _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.get(ButtonTag.class);
    _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_3.setParent((Tag) _jspx_th_lego_toolbar_0);
    // doUnDeploy() with no id uses the selection, so one row opens listLocCusUnDeployResult.do and
    // two or more rows go through batchDoUnDeploy.
    _jspx_th_lego_button_3.setOnclick("doUnDeploy()");
    _jspx_th_lego_button_3.setIconCls("x-tbar-remove");
    _jspx_th_lego_button_3.setDisabled("true");
    _jspx_th_lego_button_3.setNeedAuth("atic.bis.locationCustom.undeploy");
    _jspx_th_lego_button_3.setId("undeployBtnId");
    int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
    if (_jspx_eval_lego_button_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_button_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_button_3.setBodyContent((BodyContent) out);
        _jspx_th_lego_button_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_param_1(_jspx_th_lego_button_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_button_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_button_3 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_button_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.reuse(_jspx_th_lego_button_3);
      return true;
    }
    _jspx_tagPool_lego$button_disabled_iconCls_id_needAuth_onclick.reuse(_jspx_th_lego_button_3);
    return false;
  }

  /**
   * s:param named value whose body is the localized undeploy label from _jspx_meth_s_text_13, with
   * the undeploy button as its parent.
   */
  private boolean _jspx_meth_s_param_1(JspTag _jspx_th_lego_button_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    ParamTag _jspx_th_s_param_1 = (ParamTag) _jspx_tagPool_s$param_name.get(ParamTag.class);
    _jspx_th_s_param_1.setPageContext(_jspx_page_context);
    _jspx_th_s_param_1.setParent((Tag) _jspx_th_lego_button_3);
    _jspx_th_s_param_1.setName("value");
    int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
    if (_jspx_eval_s_param_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_param_1.setBodyContent((BodyContent) out);
        _jspx_th_s_param_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_13(_jspx_th_s_param_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_1 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_param_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$param_name.reuse(_jspx_th_s_param_1);
      return true;
    }
    _jspx_tagPool_s$param_name.reuse(_jspx_th_s_param_1);
    return false;
  }

  /**
   * Label text for the undeploy button, written inside the s:param body.
   */
  private boolean _jspx_meth_s_text_13(JspTag _jspx_th_s_param_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent((Tag) _jspx_th_s_param_1);
    _jspx_th_s_text_13.setName("atic.bis.locationCustom.button.unDeploy");
    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_13);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_13);
    return false;
  }

  /**
   * Tip text shown before the help link in the toolbar's last cell, with the toolbar as its
   * parent.
   */
  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent((Tag) _jspx_th_lego_toolbar_0);
    _jspx_th_s_text_10.setName("atic.bis.libraryFile.ipLocation.tip");
    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_10);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_10);
    return false;
  }

  /**
   * Text of the help link, written between the anchor tags.
   */
  private boolean _jspx_meth_s_text_11(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent((Tag) _jspx_th_lego_toolbar_0);
    _jspx_th_s_text_11.setName("atic.bis.libraryFile.tips.help");
    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_11);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * Checkbox grid with status variable st and onselect btnShow(). The id and the list are both
   * locCustomList. The pager is given the same id and list, and the script reads selections
   * through the same id. The visible columns are 25%, 40%, 10%, 15% and 10% wide, which adds up to
   * 100%.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width.get(GridTag.class);
    _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
    // This id must stay in step with the getGridSelectedData and getGridAllData calls in the head
    // script. If they differ, selections read as empty and the buttons stay disabled.
    _jspx_th_lego_grid_0.setId("locCustomList");
    _jspx_th_lego_grid_0.setList("locCustomList");
    _jspx_th_lego_grid_0.setWidth("100%");
    _jspx_th_lego_grid_0.setStatus("st");
    _jspx_th_lego_grid_0.setCheckbox("checkbox");
    // The selection handler recomputes the disabled state of the delete, deploy, undeploy and
    // export buttons each time the selection changes.
    _jspx_th_lego_grid_0.setOnselect("btnShow()");
    int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
    if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_grid_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_grid_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // The columns are written in order: hidden pkId, name, description, hidden deployStatus,
        // status text, deploy time and operations.
        if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_grid_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width.reuse(_jspx_th_lego_grid_0);
      return true;
    }
    _jspx_tagPool_lego$grid_checkbox_id_list_onselect_status_width.reuse(_jspx_th_lego_grid_0);
    return false;
  }

  /**
   * Hidden column named pkId, the field the script reads as record.pkId for delete, deploy,
   * undeploy and the single-row windows. Its body writes the row's pkId through s:property.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego$column_hidden_name.get(ColumnTag.class);
    _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_0.setName("pkId");
    _jspx_th_lego_column_0.setHidden("true");
    int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
    if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_hidden_name.reuse(_jspx_th_lego_column_0);
      return true;
    }
    _jspx_tagPool_lego$column_hidden_name.reuse(_jspx_th_lego_column_0);
    return false;
  }

  /**
   * Writes the pkId value for the current row inside the hidden column's body.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((Tag) _jspx_th_lego_column_0);
    _jspx_th_s_property_0.setValue("pkId");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Visible name column, 25% wide and sortable on locationName. Its tooltip is the name itself,
   * and its body wraps the name in a link that opens the view dialog for the row's pkId.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego$column_head_name_sortField_title_width.get(ColumnTag.class);
    _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_1.setName("locationName");
    _jspx_th_lego_column_1.setWidth("25%");
    _jspx_th_lego_column_1.setTitle("%{locationName}");
    _jspx_th_lego_column_1.setHead("%{getText('atic.bis.locationCustom.name')}");
    _jspx_th_lego_column_1.setSortField("locationName");
    int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
    if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_1.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t<a href=\"javascript:viewLocationCustom('");
        // The row's pkId comes through EL here, not OGNL, and is placed inside a single-quoted
        // argument to viewLocationCustom.
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\">\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</a>\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_1 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_head_name_sortField_title_width.reuse(_jspx_th_lego_column_1);
      return true;
    }
    _jspx_tagPool_lego$column_head_name_sortField_title_width.reuse(_jspx_th_lego_column_1);
    return false;
  }

  /**
   * Writes the row's locationName as the link text.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_column_1);
    _jspx_th_s_property_1.setValue("locationName");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Description column, 40% wide and sortable on description, with the description also used as
   * the tooltip. The body writes the description as plain text.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego$column_head_name_sortField_title_width.get(ColumnTag.class);
    _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_2.setName("description");
    _jspx_th_lego_column_2.setWidth("40%");
    _jspx_th_lego_column_2.setTitle("%{description}");
    _jspx_th_lego_column_2.setHead("%{getText('atic.bis.locationCustom.desc')}");
    _jspx_th_lego_column_2.setSortField("description");
    int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
    if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_2.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_2 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_head_name_sortField_title_width.reuse(_jspx_th_lego_column_2);
      return true;
    }
    _jspx_tagPool_lego$column_head_name_sortField_title_width.reuse(_jspx_th_lego_column_2);
    return false;
  }

  /**
   * Writes the row's description inside the description column body.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_column_2);
    _jspx_th_s_property_2.setValue("description");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Hidden deployStatus column. btnShow reads this value as record.deployStatus, so the raw status
   * strings must match the ones the script compares against, such as success, part_suc, deploying
   * and undeployed.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego$column_hidden_name.get(ColumnTag.class);
    _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_3.setName("deployStatus");
    _jspx_th_lego_column_3.setHidden("true");
    int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
    if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_3.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_3(_jspx_th_lego_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_3 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_hidden_name.reuse(_jspx_th_lego_column_3);
      return true;
    }
    _jspx_tagPool_lego$column_hidden_name.reuse(_jspx_th_lego_column_3);
    return false;
  }

  /**
   * Writes the raw deployStatus for the current row into the hidden column.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((Tag) _jspx_th_lego_column_3);
    _jspx_th_s_property_3.setValue("deployStatus");
    _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Status column that shows the display text deployStatus4Jsp but sorts on the raw deployStatus.
   * Exactly one branch of the if, elseif, elseif, else chain below renders per row. Success gives
   * a green link, failure a red link, part_suc an uncoloured link, and any other status plain
   * text.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego$column_align_head_name_sortField_title_width.get(ColumnTag.class);
    _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_4.setName("deployStatus4Jsp");
    _jspx_th_lego_column_4.setWidth("10%");
    _jspx_th_lego_column_4.setAlign("center");
    _jspx_th_lego_column_4.setTitle("%{deployStatus4Jsp}");
    _jspx_th_lego_column_4.setHead("%{getText('atic.bis.libraryFile.deployStatus')}");
    _jspx_th_lego_column_4.setSortField("deployStatus");
    int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
    if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_4 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_4.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_0(_jspx_th_lego_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_1(_jspx_th_lego_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_else_0(_jspx_th_lego_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_4 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_align_head_name_sortField_title_width.reuse(_jspx_th_lego_column_4);
      return true;
    }
    _jspx_tagPool_lego$column_align_head_name_sortField_title_width.reuse(_jspx_th_lego_column_4);
    return false;
  }

  /**
   * First branch of the chain, for deployStatus success. It sets the outcome that the following
   * elseif and else tags consult.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((Tag) _jspx_th_lego_column_4);
    _jspx_th_s_if_0.setTest("deployStatus=='success'");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_0.setBodyContent((BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        // The status link opens the deploy detail window for this row's pkId.
        out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\"\r\n\t\t\t\t\t\t\tstyle=\"color: green\"> ");
        if (_jspx_meth_s_property_4(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_0);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Writes the status display text inside the green success link.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((Tag) _jspx_th_s_if_0);
    _jspx_th_s_property_4.setValue("deployStatus4Jsp");
    _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Second branch, for deployStatus failure. It renders only if the success test above did not
   * match.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s$elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_0.setParent((Tag) _jspx_th_lego_column_4);
    _jspx_th_s_elseif_0.setTest("deployStatus=='failure'");
    int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
    if (_jspx_eval_s_elseif_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_elseif_0.setBodyContent((BodyContent) out);
        _jspx_th_s_elseif_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\"\r\n\t\t\t\t\t\t\tstyle=\"color: red\"> ");
        if (_jspx_meth_s_property_5(_jspx_th_s_elseif_0, _jspx_page_context))
          return true;
        out.write(" </a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_elseif_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$elseif_test.reuse(_jspx_th_s_elseif_0);
      return true;
    }
    _jspx_tagPool_s$elseif_test.reuse(_jspx_th_s_elseif_0);
    return false;
  }

  /**
   * Writes the status display text inside the red failure link.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_5.setPageContext(_jspx_page_context);
    _jspx_th_s_property_5.setParent((Tag) _jspx_th_s_elseif_0);
    _jspx_th_s_property_5.setValue("deployStatus4Jsp");
    _jspx_th_s_property_5.doStartTag();
    if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_5);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_5);
    return false;
  }

  /**
   * Third branch, for deployStatus part_suc. It links to the same detail window without a colour
   * style.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_1 = (ElseIfTag) _jspx_tagPool_s$elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_1.setParent((Tag) _jspx_th_lego_column_4);
    _jspx_th_s_elseif_1.setTest("deployStatus=='part_suc'");
    int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
    if (_jspx_eval_s_elseif_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_elseif_1.setBodyContent((BodyContent) out);
        _jspx_th_s_elseif_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a href=\"javascript:showDeployDetail('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\"> \r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_6(_jspx_th_s_elseif_1, _jspx_page_context))
          return true;
        out.write(" </a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_1 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_elseif_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$elseif_test.reuse(_jspx_th_s_elseif_1);
      return true;
    }
    _jspx_tagPool_s$elseif_test.reuse(_jspx_th_s_elseif_1);
    return false;
  }

  /**
   * Writes the status display text inside the part_suc link.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_6.setPageContext(_jspx_page_context);
    _jspx_th_s_property_6.setParent((Tag) _jspx_th_s_elseif_1);
    _jspx_th_s_property_6.setValue("deployStatus4Jsp");
    _jspx_th_s_property_6.doStartTag();
    if (_jspx_th_s_property_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_6);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_6);
    return false;
  }

  /**
   * Final branch for all other statuses. For example, undeployed and deploying rows show their
   * text with no link to the detail window.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s$else.get(ElseTag.class);
    _jspx_th_s_else_0.setPageContext(_jspx_page_context);
    _jspx_th_s_else_0.setParent((Tag) _jspx_th_lego_column_4);
    int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
    if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_else_0.setBodyContent((BodyContent) out);
        _jspx_th_s_else_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_property_7(_jspx_th_s_else_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_else_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$else.reuse(_jspx_th_s_else_0);
      return true;
    }
    _jspx_tagPool_s$else.reuse(_jspx_th_s_else_0);
    return false;
  }

  /**
   * Writes the status display text, unlinked, for rows that matched no earlier branch.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_7.setPageContext(_jspx_page_context);
    _jspx_th_s_property_7.setParent((Tag) _jspx_th_s_else_0);
    _jspx_th_s_property_7.setValue("deployStatus4Jsp");
    _jspx_th_s_property_7.doStartTag();
    if (_jspx_th_s_property_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_7);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_7);
    return false;
  }

  /**
   * Deploy time column, 15% wide and centred. It shows the display text deployTime4Jsp but sorts
   * on the deployTime field.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_5 = (ColumnTag) _jspx_tagPool_lego$column_align_head_name_sortField_title_width.get(ColumnTag.class);
    _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_5.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_5.setName("deployTime4Jsp");
    _jspx_th_lego_column_5.setWidth("15%");
    _jspx_th_lego_column_5.setAlign("center");
    _jspx_th_lego_column_5.setTitle("%{deployTime4Jsp}");
    _jspx_th_lego_column_5.setHead("%{getText('atic.bis.libraryFile.deployTime')}");
    _jspx_th_lego_column_5.setSortField("deployTime");
    int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
    if (_jspx_eval_lego_column_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_5 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_5.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_8(_jspx_th_lego_column_5, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_5 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_align_head_name_sortField_title_width.reuse(_jspx_th_lego_column_5);
      return true;
    }
    _jspx_tagPool_lego$column_align_head_name_sortField_title_width.reuse(_jspx_th_lego_column_5);
    return false;
  }

  /**
   * Writes the formatted deploy time for the current row.
   */
  private boolean _jspx_meth_s_property_8(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_8 = (PropertyTag) _jspx_tagPool_s$property_value.get(PropertyTag.class);
    _jspx_th_s_property_8.setPageContext(_jspx_page_context);
    _jspx_th_s_property_8.setParent((Tag) _jspx_th_lego_column_5);
    _jspx_th_s_property_8.setValue("deployTime4Jsp");
    _jspx_th_s_property_8.doStartTag();
    if (_jspx_th_s_property_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_8);
      return true;
    }
    _jspx_tagPool_s$property_value.reuse(_jspx_th_s_property_8);
    return false;
  }

  /**
   * Operation column. It holds three independent s:if blocks, not a chain, so a row can show any
   * mix of the deploy, edit and delete icons. For a user with all three permissions, a failure row
   * shows all three, a success row shows deploy and edit, and a deploying row shows only deploy.
   */
  private boolean _jspx_meth_lego_column_6(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_6 = (ColumnTag) _jspx_tagPool_lego$column_head_name_width.get(ColumnTag.class);
    _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_6.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_6.setName("operation");
    _jspx_th_lego_column_6.setWidth("10%");
    _jspx_th_lego_column_6.setHead("%{getText('atic.public.header.operate')}");
    int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
    if (_jspx_eval_lego_column_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_6 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_column_6.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_6.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_1(_jspx_th_lego_column_6, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_2(_jspx_th_lego_column_6, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_if_3(_jspx_th_lego_column_6, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_6 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_column_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$column_head_name_width.reuse(_jspx_th_lego_column_6);
      return true;
    }
    _jspx_tagPool_lego$column_head_name_width.reuse(_jspx_th_lego_column_6);
    return false;
  }

  /**
   * The deploy icon needs the atic.bis.locationCustom.deploy permission only; it is shown for
   * every deploy status.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((Tag) _jspx_th_lego_column_6);
    _jspx_th_s_if_1.setTest("isAuthority('atic.bis.locationCustom.deploy')");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_1.setBodyContent((BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t<img title=\"");
        if (_jspx_meth_s_text_14(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        // A row icon passes its own pkId, so doDeploy skips the selection and opens the single-row
        // deploy result window.
        out.write("\"\r\n\t\t\t\t\t\tonclick=\"doDeploy('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\" style=\"cursor: pointer\"\r\n\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_1(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_1 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_1);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_1);
    return false;
  }

  private boolean _jspx_meth_s_text_14(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_14.setPageContext(_jspx_page_context);
    _jspx_th_s_text_14.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_text_14.setName("atic.bis.libraryFile.button.deploy");
    _jspx_th_s_text_14.doStartTag();
    if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_14);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_14);
    return false;
  }

  /**
   * Image source for the deploy icon, built by s:url without the current request's parameters.
   */
  private boolean _jspx_meth_s_url_1(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s$url.get(URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/btndeploy.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$url.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s$url.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * Outer permission check for the edit icon. The status check nested inside it decides whether
   * the icon appears.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_2 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_2.setPageContext(_jspx_page_context);
    _jspx_th_s_if_2.setParent((Tag) _jspx_th_lego_column_6);
    _jspx_th_s_if_2.setTest("isAuthority('atic.bis.locationCustom.modify')");
    int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
    if (_jspx_eval_s_if_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_2.setBodyContent((BodyContent) out);
        _jspx_th_s_if_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_if_4(_jspx_th_s_if_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_2 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_2);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_2);
    return false;
  }

  /**
   * Hides the edit icon while a row is deploying. All other statuses, success and failure
   * included, can be edited.
   */
  private boolean _jspx_meth_s_if_4(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_4 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_4.setPageContext(_jspx_page_context);
    _jspx_th_s_if_4.setParent((Tag) _jspx_th_s_if_2);
    _jspx_th_s_if_4.setTest("deployStatus!='deploying'");
    int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
    if (_jspx_eval_s_if_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_4 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_4.setBodyContent((BodyContent) out);
        _jspx_th_s_if_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t<img title=\"");
        if (_jspx_meth_s_text_15(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        // The edit icon opens the edit dialog with this row's pkId as locationId.
        out.write("\" \r\n\t\t\t\t\t\t\t\tonclick=\"editLocationCustom('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\" style=\"cursor: pointer\"\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_2(_jspx_th_s_if_4, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_4 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_4);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_4);
    return false;
  }

  /**
   * Tooltip text for the edit icon.
   */
  private boolean _jspx_meth_s_text_15(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_15.setPageContext(_jspx_page_context);
    _jspx_th_s_text_15.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_text_15.setName("atic.public.button.modify");
    _jspx_th_s_text_15.doStartTag();
    if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_15);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_15);
    return false;
  }

  /**
   * Image source for the edit icon.
   */
  private boolean _jspx_meth_s_url_2(JspTag _jspx_th_s_if_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_2 = (URLTag) _jspx_tagPool_s$url.get(URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent((Tag) _jspx_th_s_if_4);
    _jspx_th_s_url_2.setValue("/resources/skins/default/images/button/leaf.gif");
    _jspx_th_s_url_2.setIncludeParams("none");
    _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$url.reuse(_jspx_th_s_url_2);
      return true;
    }
    _jspx_tagPool_s$url.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * Outer permission check for the delete icon, using the same key the toolbar delete button
   * carries in needAuth.
   */
  private boolean _jspx_meth_s_if_3(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_3 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_3.setPageContext(_jspx_page_context);
    _jspx_th_s_if_3.setParent((Tag) _jspx_th_lego_column_6);
    _jspx_th_s_if_3.setTest("isAuthority('atic.bis.locationCustom.delete')");
    int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
    if (_jspx_eval_s_if_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_3.setBodyContent((BodyContent) out);
        _jspx_th_s_if_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_if_5(_jspx_th_s_if_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_3 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_3);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_3);
    return false;
  }

  /**
   * Applies the same status rule btnShow uses for the toolbar delete button, so the row icon and
   * the button agree. Delete is offered only when the status is not success, part_suc or
   * deploying, for example failure or undeployed.
   */
  private boolean _jspx_meth_s_if_5(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_5 = (IfTag) _jspx_tagPool_s$if_test.get(IfTag.class);
    _jspx_th_s_if_5.setPageContext(_jspx_page_context);
    _jspx_th_s_if_5.setParent((Tag) _jspx_th_s_if_3);
    _jspx_th_s_if_5.setTest("deployStatus!='success' && deployStatus!= 'part_suc' && deployStatus!= 'deploying'");
    int _jspx_eval_s_if_5 = _jspx_th_s_if_5.doStartTag();
    if (_jspx_eval_s_if_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_5 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_s_if_5.setBodyContent((BodyContent) out);
        _jspx_th_s_if_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t<img title=\"");
        if (_jspx_meth_s_text_16(_jspx_th_s_if_5, _jspx_page_context))
          return true;
        // The icon passes this row's pkId, so getRecord picks the matching row from all grid data
        // rather than from the selection.
        out.write("\"\r\n\t\t\t\t\t\t\t\tonclick=\"deleteLocCustom('");
        out.write((String) PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context,
                null, false));
        out.write("')\" style=\"cursor: pointer\"\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_3(_jspx_th_s_if_5, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_5 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_s_if_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_5);
      return true;
    }
    _jspx_tagPool_s$if_test.reuse(_jspx_th_s_if_5);
    return false;
  }

  /**
   * Tooltip text for the delete icon.
   */
  private boolean _jspx_meth_s_text_16(JspTag _jspx_th_s_if_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s$text.get(TextTag.class);
    _jspx_th_s_text_16.setPageContext(_jspx_page_context);
    _jspx_th_s_text_16.setParent((Tag) _jspx_th_s_if_5);
    _jspx_th_s_text_16.setName("atic.public.button.del");
    _jspx_th_s_text_16.doStartTag();
    if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$text.reuse(_jspx_th_s_text_16);
      return true;
    }
    _jspx_tagPool_s$text.reuse(_jspx_th_s_text_16);
    return false;
  }

  /**
   * Image source for the delete icon.
   */
  private boolean _jspx_meth_s_url_3(JspTag _jspx_th_s_if_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_3 = (URLTag) _jspx_tagPool_s$url.get(URLTag.class);
    _jspx_th_s_url_3.setPageContext(_jspx_page_context);
    _jspx_th_s_url_3.setParent((Tag) _jspx_th_s_if_5);
    _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
    _jspx_th_s_url_3.setIncludeParams("none");
    _jspx_th_s_url_3.doStartTag();
    if (_jspx_th_s_url_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s$url.reuse(_jspx_th_s_url_3);
      return true;
    }
    _jspx_tagPool_s$url.reuse(_jspx_th_s_url_3);
    return false;
  }

  /**
   * Pager for the grid, given the same id and list as the grid. start, pageSize and total are
   * passed as names, not numbers. Paging is set to post, and postForm names searchForm, the form
   * written next in the panel.
   */
  private boolean _jspx_meth_lego_page_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_lego_page_0 = (PageTag) _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total.get(PageTag.class);
    _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_page_0.setParent((Tag) _jspx_th_lego_panel_0);
    _jspx_th_lego_page_0.setId("locCustomList");
    _jspx_th_lego_page_0.setBorder("false");
    _jspx_th_lego_page_0.setList("locCustomList");
    _jspx_th_lego_page_0.setStart("start");
    _jspx_th_lego_page_0.setPageSize("pageSize");
    _jspx_th_lego_page_0.setTotal("total");
    _jspx_th_lego_page_0.setMethod("post");
    _jspx_th_lego_page_0.setPostForm("searchForm");
    int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
    if (_jspx_eval_lego_page_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_page_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_page_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_page_0.doInitBody();
      }
      do {
        // The body is only whitespace, so each pass writes nothing but a line break before
        // doAfterBody.
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_page_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_lego_page_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total.reuse(_jspx_th_lego_page_0);
      return true;
    }
    _jspx_tagPool_lego$page_border_id_list_method_pageSize_postForm_start_total.reuse(_jspx_th_lego_page_0);
    return false;
  }

  /**
   * Form named searchForm whose action is the list URL itself, so a submit reloads this page. Its
   * name must match the pager's postForm. Its body is only whitespace.
   */
  private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego$form_action_name.get(FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((Tag) _jspx_th_lego_panel_0);
    _jspx_th_lego_form_0.setName("searchForm");
    _jspx_th_lego_form_0.setAction("/atic/business/listLocationCustom.do");
    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_lego_form_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_form_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    // SKIP_PAGE here returns true through the panel to _jspService, which stops before the body
    // and html closing tags.
    if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego$form_action_name.reuse(_jspx_th_lego_form_0);
      return true;
    }
    _jspx_tagPool_lego$form_action_name.reuse(_jspx_th_lego_form_0);
    return false;
  }
}
