/*
 * Renders the defend-group list page as an HTML servlet on the Jasper JSP runtime. The head
 * carries localized labels and paging values as JavaScript variables, plus the add, edit, view and
 * batch-delete scripts. The body is a panel holding a toolbar, a checkbox grid and a pager.
 * _jspInit creates one pool of tag handlers for each tag class and attribute set, _jspService
 * drives a chain of render methods that each borrow a handler, run its start, body and end calls
 * and hand it back, and _jspDestroy releases the pools. A render method returns true when a tag
 * ends the page, and every caller then stops writing at once; EL values placed into script or
 * links pass through jsStringEscape first.
 */
package com.hs.jspPages.vsm.atic.page.bis.defgroup;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * One instance serves all requests for this page. HttpJspBase routes the container's lifecycle
 * calls into _jspInit, _jspService and _jspDestroy, and every field is assigned only in _jspInit.
 */
public final class defendGroupList_jsp extends HttpJspBase
    implements JspSourceDependent {
  
  /**
   * Container factory shared by all instances; it hands out and takes back each request's
   * PageContext, and it gives the application context that init reads the EL factory from.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();
  
  /**
   * Lists the files this page includes, filled once by the static block, so the container can
   * treat a change to header.jsp as a change to this page.
   */
  private static List dependants = new ArrayList(1);
  static {
    dependants.add("/pages/common/header.jsp");
  }
  
  /**
   * Required by JspSourceDependent; it returns the shared list itself, which holds the single
   * header entry added at class load.
   */
  public Object getDependants() {
    return dependants;
  }

  /**
   * Turns a value into text that can sit inside a JavaScript string literal. ASCII letters,
   * digits, '-', '_' and '.' pass through unchanged, and every other UTF-16 unit becomes a
   * six-character backslash-u escape with four lower-case hex digits. The result therefore
   * contains no quote, angle bracket or ampersand, so it cannot end the literal, the script block
   * or the HTML attribute around it.
   */
  private static String jsStringEscape(String value) {
    // A null input comes back as null rather than as an empty string.
    if (value == null) {
      return null;
    }
    // Sized for the case where nothing needs escaping; each escaped character adds five more
    // characters, and the builder grows as needed.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only these 65 characters are copied (10 digits, 26 lower-case letters, 26 upper-case
      // letters and three marks). The test works per char, so a character outside the Basic
      // Multilingual Plane arrives as two surrogates and leaves as two escapes, which JavaScript
      // joins back into one character.
      if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
          || c == '-' || c == '_' || c == '.') {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }
  
  // Custom Tags
  private TagHandlerPool headPool;
  /**
   * Each pool keeps handlers for one tag class with one fixed set of attributes, and the handlers
   * are reused across requests. This pool serves every TextTag on the page, renderTextTag0 through
   * renderTextTag11, because each of them sets only a name.
   */
  private TagHandlerPool textPool;
  /**
   * URL tags that set both value and includeParams, used for the batch result address and the edit
   * icon. renderUrlTag2 sets only a value and so draws from urlValuePool instead.
   */
  private TagHandlerPool urlIncludeParamsPool;
  private TagHandlerPool panelPool;
  private TagHandlerPool toolBarPool;
  private TagHandlerPool buttonPool;
  /**
   * Kept apart from buttonPool because the delete button also sets disabled, which gives it a
   * different attribute set from the add button.
   */
  private TagHandlerPool disabledButtonPool;
  private TagHandlerPool gridPool;
  /**
   * Serves the id column, the only column that sets hidden.
   */
  private TagHandlerPool hiddenColumnPool;
  /**
   * Shared by the three property tags inside the grid columns; each one sets only a value.
   */
  private TagHandlerPool propertyPool;
  /**
   * Serves the group-name column, the only column that sets sortField.
   */
  private TagHandlerPool sortColumnPool;
  /**
   * Serves both the devices column and the detect-mode column, because both set name, title, width
   * and head.
   */
  private TagHandlerPool titleColumnPool;
  private TagHandlerPool ifPool;
  private TagHandlerPool elseIfPool;
  /**
   * Serves the operations column, which sets only name, width and head.
   */
  private TagHandlerPool widthColumnPool;
  private TagHandlerPool urlValuePool;
  private TagHandlerPool pageTagPool;
  private ExpressionFactory elExpressionFactory;
  /**
   * getAttribute yields null when the servlet context holds no attribute under this class name, so
   * this field may be null.
   */
  private AnnotationProcessor annotationProcessor;
  
  /**
   * Called once before any request is served. It builds every pool from this servlet's config, so
   * _jspService and the render methods depend on it having run, and _jspDestroy releases what it
   * built.
   */
  public void _jspInit() {
    headPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    textPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlIncludeParamsPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    panelPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    toolBarPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    buttonPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    disabledButtonPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    gridPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    hiddenColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    propertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    sortColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    titleColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    ifPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    elseIfPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    widthColumnPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    pageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The application context is looked up through the shared factory for this servlet context,
    // and it is read here only for its EL expression factory.
    final javax.servlet.jsp.JspApplicationContext jspApplicationContext = jspFactory.getJspApplicationContext(getServletConfig().getServletContext());
    elExpressionFactory = jspApplicationContext.getExpressionFactory();
    annotationProcessor = (AnnotationProcessor)getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }
  
  /**
   * Called once when the servlet is taken out of service, so that each pool can release the
   * handlers it still holds. Each release here matches a pool created in _jspInit, and a new pool
   * must be added to both methods.
   */
  public void _jspDestroy() {
    headPool.release();
    textPool.release();
    urlIncludeParamsPool.release();
    panelPool.release();
    toolBarPool.release();
    buttonPool.release();
    disabledButtonPool.release();
    gridPool.release();
    hiddenColumnPool.release();
    propertyPool.release();
    sortColumnPool.release();
    titleColumnPool.release();
    ifPool.release();
    elseIfPool.release();
    widthColumnPool.release();
    urlValuePool.release();
    pageTagPool.release();
  }

  /**
   * Writes the whole page for one request in document order. Static text goes straight to the
   * writer, tag output comes from the render methods, and two paging values from the session are
   * written through jsStringEscape. When any render method reports a skipped page, the method
   * returns at once, and the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Kept separately from out so the error path can get back the top-level writer even after
    // nested tags have pushed body writers.
    JspWriter _jspx_out = null;
    // Declared outside the try so that catch and finally can reach it; it stays null if the
    // failure happens before getPageContext returns.
    PageContext _jspx_page_context = null;
    
    
    try {
      // Set before getPageContext obtains the writer, so the non-ASCII labels and script text are
      // encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page, a session is required, an 8192-character buffer is used,
      // and autoflush is on. The buffer is what lets the catch block throw away output that was
      // only partly written.
      pageContext = jspFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The first writes are the blank lines that come before the html element.
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Every tag call below follows this shape: true means the tag asked to skip the rest of the
      // page, so nothing more is written.
      if (renderHeadTag(_jspx_page_context)) return;
      // Each label is written between single quotes in a var declaration. ADD, EDIT and VIEW
      // become window titles further down, and CONFIRM becomes the title of the delete
      // confirmation.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t    // 添加标题\r\n\t\t    var ADD = '");
      if (renderTextTag0(_jspx_page_context)) return;
      out.write("';\r\n\t\t    // 删除标题\r\n\t\t    var DEL = '");
      if (renderTextTag1(_jspx_page_context)) return;
      out.write("';\r\n\t\t    // 修改标题\r\n\t\t    var EDIT = '");
      if (renderTextTag2(_jspx_page_context)) return;
      out.write("';\r\n\t\t    // 确认标题\r\n\t\t    var CONFIRM = '");
      if (renderTextTag3(_jspx_page_context)) return;
      // CONFIRM_DEL is the prompt used when none of the records being deleted has a devicesStr.
      out.write("';\r\n\t\t    // 确认删除标题\r\n\t\t    var CONFIRM_DEL = '");
      if (renderTextTag4(_jspx_page_context)) return;
      // CONFIRM_DEL_DEVICES replaces CONFIRM_DEL as soon as any record being deleted has a
      // non-empty devicesStr.
      out.write("';\r\n\t\t    // 有设备信息的确认删除标题\r\n\t\t    var CONFIRM_DEL_DEVICES = '");
      if (renderTextTag5(_jspx_page_context)) return;
      out.write("';\r\n\t\t    // 查看\r\n\t\t    var VIEW = '");
      if (renderTextTag6(_jspx_page_context)) return;
      // DEL_RESULT titles the window that opens when the delete request answers failure.
      out.write("';\r\n\t\t    // 删除结果\r\n\t\t    var DEL_RESULT = '");
      if (renderTextTag7(_jspx_page_context)) return;
      // BATCH_URL is the result-page address built by renderUrlTag0; it is written inside a
      // double-quoted literal.
      out.write("';\r\n\t\t    //批量操作结果URL\r\n\t\t    var BATCH_URL = \"");
      if (renderUrlTag0(_jspx_page_context)) return;
      // start is read from session scope only. EL turns a missing value into an empty string, and
      // that passes through the escape unchanged.
      out.write(" \";\r\n\t\t\t// 开始记录 modify P11P-2627\r\n\t\t\tvar PAGE_START = \"");
      out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", String.class, _jspx_page_context, null,false)));
      // The delete success handler reads PAGE_START and PAGE_SIZE back when it reloads the list,
      // so the user stays on the same page of results.
      out.write("\";\r\n\t\t\t// 分页大小 modify P11P-2627\r\n\t\t\tvar PAGE_SIZE = \"");
      // The session value wins when it is set and not empty; otherwise pageSize is resolved
      // through the page, request, session and application scopes in turn. Example: a session
      // pageSize of 20 gives "20", and with no session value but a request attribute of 50 the
      // result is "50".
      out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, _jspx_page_context, null,false)));
      // The add, edit and view functions open framed windows on their actions, and edit and view
      // pass the row id as defendGroupId. btnShow disables the delete button whenever no row is
      // checked: a count of 0 gives !0, which is true, and any count above zero gives false.
      out.write("\";\t\t\t\r\n\t\t\r\n\t\t\t// 新增设备组\r\n\t\t\tfunction addDefendGroup() {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showAddDefendGroup.do\", \"addDefendGroup\", \"title=\"+ADD+\",height=570,width=730\", false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\t// 修改设备组信息\r\n\t\t\tfunction editDefendGroup(id) {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showEditDefendGroup.do?defendGroupId=\" + id, \"editDefendGroup\", \"title=\"+EDIT+\",height=570,width=730\", false);\r\n\t\t\t}\r\n\t\t\t\r\n            // 查看设备组 \r\n            function viewDefendGroup(id) {\r\n               LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/viewDefendGroup.do?defendGroupId=\" + id, \"viewDefendGroup\", \"title=\"+VIEW+\",height=570,width=700\", false);\r\n            }\r\n\t\t\t\t\t \r\n\t\t\t// 按钮显示隐藏控制\r\n\t\t\tfunction btnShow(){\r\n\t\t\t\t// 获取grid选中的数量\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"defendGroup\").length;\r\n\t\t\t\t//多项选择判断\r\n\t\t\t\tvar multiBtns = ['defendGroup_btnDel'];\r\n\t\t\t\tLegoTag.setDisableds(multiBtns,!gridSelLen);\r\n\t\t\t}\r\n\t\t \r\n\t\t\t//删除设备组（批量删除）\r\n\t\t\tfunction batchDelDefendGroup(id) {\r\n");
      // Called with no argument, the function deletes the checked rows; called with an id, it
      // deletes that one row. The devices check stops at the first record whose devicesStr is
      // truthy. After confirmation, the ids and group names are posted together, in the same
      // order, to the delete action.
      out.write("\t\t\t    var  record = getRecord(id);\r\n\t\t\t    var oHasDevices = false;\r\n\t\t\t    for (var i = 0; record[i]; i++) {\r\n\t\t\t        if (record[i].devicesStr) {\r\n\t\t\t            oHasDevices = true;\r\n\t\t\t            break;\r\n\t\t\t        }\r\n\t\t\t    }\r\n\t            LegoTag.Msg.confirm(CONFIRM, oHasDevices ? CONFIRM_DEL_DEVICES : CONFIRM_DEL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\t\t\tvar deleteNames = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\t\tdeleteIds.push(record[i].id);\r\n\t\t\t\t\t\t\tdeleteNames.push(record[i].groupName);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/business/deleteDefendGroup.do',\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tids : deleteIds,\r\n\t\t\t\t\t\t\t\tnames : deleteNames\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t         parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listDefendGroup.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n");
      // A reply of success reloads the list frame, a reply of failure opens the batch result
      // window, and any other reply text does nothing. getRecord wraps a single matching row in an
      // array, so both callers work on a list.
      out.write("\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"deldefendGroupResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n          }\r\n \r\n         function getRecord(id) {\r\n             if (!id) {\r\n                 return LegoTag.getGridSelectedData(\"defendGroup\");\r\n             }\r\n             var allData = LegoTag.getGridAllData(\"defendGroup\");\r\n             for (var i = 0; allData[i]; i++) {\r\n                if (allData[i].id == id) {\r\n                    return new Array(allData[i]);\r\n                }\r\n             }\r\n         }\r\n\t\t</script>\r\n\t</head>\r\n\t<body id=\"body1\">\r\n\t\t");
      // The panel wraps the toolbar, grid and pager, and a skipped page anywhere inside it comes
      // back as true.
      if (renderPanelTag(_jspx_page_context)) return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is passed over without any
      // error handling; every other Throwable is handled as a page error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the client and cannot be taken back.
        // Otherwise the half-written page is cleared so that error output starts clean. A failure
        // to clear is ignored so that the original error is still handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        // Hands the error to the page context, which reports it to the container, because no error
        // page was named in getPageContext.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs after normal completion, after an early return for a skipped page, and after an
      // error, so every request's page context goes back to the factory.
      jspFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Every render method follows the same steps: borrow a handler from its pool, attach the page
   * context and the parent (null at the top level), set attributes, call doStartTag and doEndTag,
   * and return the handler to its pool. The head tag has no body here, so the result of doStartTag
   * is not examined.
   */
  private boolean renderHeadTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.SwebHeadTag
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) headPool.get(SwebHeadTag.class);
    _jspx_th_s_head_0.setPageContext(_jspx_page_context);
    _jspx_th_s_head_0.setParent(null);
    int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
    // A SKIP_PAGE result from doEndTag is how a tag stops the page, and the boolean carries it up
    // to _jspService.
    if (_jspx_th_s_head_0.doEndTag() == Tag.SKIP_PAGE) {
      // The handler goes back to the pool on this exit as well, so the next request can reuse it.
      headPool.reuse(_jspx_th_s_head_0);
      return true;
    }
    headPool.reuse(_jspx_th_s_head_0);
    return false;
  }

  /**
   * Writes the localized label for the add window into the ADD literal. With no parent it writes
   * to the top-level writer, and Struts writes the key itself when the bundle has no entry for it.
   */
  private boolean renderTextTag0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_0 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("atic.public.button.add_defend_group");
    int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_0);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Uses the same key as the row delete link's tooltip in renderTextTag11, so both show the same
   * word.
   */
  private boolean renderTextTag1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_1 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.public.button.del");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_1);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Label for the edit window title, read by editDefendGroup.
   */
  private boolean renderTextTag2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_2 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.public.button.edit_defend_group");
    int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_2);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Label for the title of the delete confirmation, which is the first argument of the confirm
   * call.
   */
  private boolean renderTextTag3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_3 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.public.window.title.confirm");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_3);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Plain delete prompt, shown when none of the chosen groups lists any devices.
   */
  private boolean renderTextTag4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_4 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.bis.defend.group.content.del.confirm");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_4);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Alternative delete prompt, chosen when a chosen group lists devices.
   */
  private boolean renderTextTag5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_5 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.bis.defend.group.confirm.del.hasdevices");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_5);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Label for the view window title, read by viewDefendGroup.
   */
  private boolean renderTextTag6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_6 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.public.button.view_defend_group");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_6);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Label for the title of the batch result window.
   */
  private boolean renderTextTag7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_7 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    _jspx_th_s_text_7.setName("atic.bis.defend.group.del.result");
    int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_7);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Builds the address of the batch result page. An includeParams value of none keeps the current
   * request's query parameters off the URL, so only the path with its context is written.
   */
  private boolean renderUrlTag0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.URLTag
    URLTag _jspx_th_s_url_0 = (URLTag) urlIncludeParamsPool.get(URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent(null);
    _jspx_th_s_url_0.setValue("/batchOper.do");
    _jspx_th_s_url_0.setIncludeParams("none");
    int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
      urlIncludeParamsPool.reuse(_jspx_th_s_url_0);
      return true;
    }
    urlIncludeParamsPool.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Uses the body-tag protocol that every render method with a body follows. SKIP_BODY leaves the
   * body out, and EVAL_BODY_INCLUDE writes it straight through. Any other result pushes a
   * BodyContent so the tag captures its body, and the body is written once more each time
   * doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean renderPanelTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.PanelTag
    PanelTag _jspx_th_s_panel_0 = (PanelTag) panelPool.get(PanelTag.class);
    _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_s_panel_0.setParent(null);
    // The ids p1, tb1, defendGroup and defendGroupPage identify the widgets on the client.
    // defendGroup is the name the script passes when it reads grid rows.
    _jspx_th_s_panel_0.setId("p1");
    // %{...} is an OGNL expression that the tag evaluates, so the title is the localized list
    // title rather than this literal text.
    _jspx_th_s_panel_0.setTitle("%{getText('atic.bis.defend.group.list')}");
    int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
    if (_jspx_eval_s_panel_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
        // Child render methods fetch the writer through getOut, so after this push they write into
        // the panel's buffer instead of the response.
        out = _jspx_page_context.pushBody();
        _jspx_th_s_panel_0.setBodyContent((BodyContent) out);
        _jspx_th_s_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // Children render in document order (toolbar, grid, pager), each with the panel as its
        // parent, and a true from any of them is passed straight up.
        if (renderToolBarTag((JspTag)_jspx_th_s_panel_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t");
        if (renderGridTag((JspTag)_jspx_th_s_panel_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t");
        if (renderPageTag((JspTag)_jspx_th_s_panel_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      // The body is popped only when one was pushed, so the outer writer is current again before
      // doEndTag runs.
      if (_jspx_eval_s_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_panel_0.doEndTag() == Tag.SKIP_PAGE) {
      panelPool.reuse(_jspx_th_s_panel_0);
      return true;
    }
    panelPool.reuse(_jspx_th_s_panel_0);
    return false;
  }

  /**
   * Toolbar tb1 with no border. Its body is a one-row table holding the add button, a separator
   * cell and the delete button.
   */
  private boolean renderToolBarTag(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.ToolBarTag
    ToolBarTag _jspx_th_s_toolbar_0 = (ToolBarTag) toolBarPool.get(ToolBarTag.class);
    _jspx_th_s_toolbar_0.setPageContext(_jspx_page_context);
    _jspx_th_s_toolbar_0.setParent((Tag) _jspx_th_s_panel_0);
    _jspx_th_s_toolbar_0.setId("tb1");
    _jspx_th_s_toolbar_0.setBorder("false");
    int _jspx_eval_s_toolbar_0 = _jspx_th_s_toolbar_0.doStartTag();
    if (_jspx_eval_s_toolbar_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_toolbar_0.setBodyContent((BodyContent) out);
        _jspx_th_s_toolbar_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        // Both buttons receive the toolbar as their parent, so they are laid out inside it.
        if (renderButtonTag0((JspTag)_jspx_th_s_toolbar_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (renderButtonTag1((JspTag)_jspx_th_s_toolbar_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t</table>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_toolbar_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_toolbar_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
      toolBarPool.reuse(_jspx_th_s_toolbar_0);
      return true;
    }
    toolBarPool.reuse(_jspx_th_s_toolbar_0);
    return false;
  }

  /**
   * Add button. needAuth carries the create permission name, in the same dotted form that the row
   * links test with isAuthority.
   */
  private boolean renderButtonTag0(JspTag _jspx_th_s_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.ButtonTag
    ButtonTag _jspx_th_s_button_0 = (ButtonTag) buttonPool.get(ButtonTag.class);
    _jspx_th_s_button_0.setPageContext(_jspx_page_context);
    _jspx_th_s_button_0.setParent((Tag) _jspx_th_s_toolbar_0);
    _jspx_th_s_button_0.setNeedAuth("atic.bis.defendGroup.create");
    _jspx_th_s_button_0.setValue("%{getText('atic.public.button.add')}");
    // The click calls addDefendGroup from the head script, which opens the 730 by 570 add window.
    _jspx_th_s_button_0.setOnclick("addDefendGroup()");
    _jspx_th_s_button_0.setId("defendGroup_btnAdd");
    _jspx_th_s_button_0.setIconCls("x-tbar-add");
    int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
    if (_jspx_th_s_button_0.doEndTag() == Tag.SKIP_PAGE) {
      buttonPool.reuse(_jspx_th_s_button_0);
      return true;
    }
    buttonPool.reuse(_jspx_th_s_button_0);
    return false;
  }

  /**
   * Delete button, with the delete permission name as needAuth; it is the same name that
   * renderIfTag2 tests for the row delete link.
   */
  private boolean renderButtonTag1(JspTag _jspx_th_s_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.ButtonTag
    ButtonTag _jspx_th_s_button_1 = (ButtonTag) disabledButtonPool.get(ButtonTag.class);
    _jspx_th_s_button_1.setPageContext(_jspx_page_context);
    _jspx_th_s_button_1.setParent((Tag) _jspx_th_s_toolbar_0);
    _jspx_th_s_button_1.setNeedAuth("atic.bis.defendGroup.delete");
    _jspx_th_s_button_1.setValue("%{getText('atic.public.button.del')}");
    // The call passes no id, so batchDelDefendGroup works on the checked rows.
    _jspx_th_s_button_1.setOnclick("batchDelDefendGroup()");
    // This id is the one btnShow enables and disables, so the two strings must stay equal.
    _jspx_th_s_button_1.setId("defendGroup_btnDel");
    _jspx_th_s_button_1.setIconCls("x-tbar-del");
    // The button starts disabled because no row is checked when the page loads, and btnShow turns
    // it on once a row is selected.
    _jspx_th_s_button_1.setDisabled("true");
    int _jspx_eval_s_button_1 = _jspx_th_s_button_1.doStartTag();
    if (_jspx_th_s_button_1.doEndTag() == Tag.SKIP_PAGE) {
      disabledButtonPool.reuse(_jspx_th_s_button_1);
      return true;
    }
    disabledButtonPool.reuse(_jspx_th_s_button_1);
    return false;
  }

  /**
   * list names the collection the grid reads its rows from, and the pager uses the same name, so
   * both describe one page of results. checkbox adds the selection boxes that the batch delete
   * relies on, and each change in selection runs btnShow.
   */
  private boolean renderGridTag(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.GridTag
    GridTag _jspx_th_s_grid_0 = (GridTag) gridPool.get(GridTag.class);
    _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_s_grid_0.setParent((Tag) _jspx_th_s_panel_0);
    _jspx_th_s_grid_0.setId("defendGroup");
    _jspx_th_s_grid_0.setList("defendGroupFormList");
    _jspx_th_s_grid_0.setOnselect("btnShow()");
    _jspx_th_s_grid_0.setCheckbox("checkbox");
    int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
    if (_jspx_eval_s_grid_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_grid_0.setBodyContent((BodyContent) out);
        _jspx_th_s_grid_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // Five columns in display order: hidden id, name, devices, detect mode and operations.
        if (renderColumnTag0((JspTag)_jspx_th_s_grid_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        if (renderColumnTag1((JspTag)_jspx_th_s_grid_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        if (renderColumnTag2((JspTag)_jspx_th_s_grid_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t\t");
        if (renderColumnTag3((JspTag)_jspx_th_s_grid_0, _jspx_page_context)) return true;
        out.write("\r\n\r\n\t\t\t\t");
        if (renderColumnTag4((JspTag)_jspx_th_s_grid_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_grid_0.doEndTag() == Tag.SKIP_PAGE) {
      gridPool.reuse(_jspx_th_s_grid_0);
      return true;
    }
    gridPool.reuse(_jspx_th_s_grid_0);
    return false;
  }

  /**
   * Hidden id column. The script reads record.id from grid rows to post the ids and to find a row
   * link's id in getRecord.
   */
  private boolean renderColumnTag0(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.ColumnTag
    ColumnTag _jspx_th_s_column_0 = (ColumnTag) hiddenColumnPool.get(ColumnTag.class);
    _jspx_th_s_column_0.setPageContext(_jspx_page_context);
    _jspx_th_s_column_0.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_0.setName("id");
    _jspx_th_s_column_0.setHidden("true");
    int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
    if (_jspx_eval_s_column_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_0.setBodyContent((BodyContent) out);
        _jspx_th_s_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The cell body is the row's id, written by the property tag.
        if (renderPropertyTag0((JspTag)_jspx_th_s_column_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_0.doEndTag() == Tag.SKIP_PAGE) {
      hiddenColumnPool.reuse(_jspx_th_s_column_0);
      return true;
    }
    hiddenColumnPool.reuse(_jspx_th_s_column_0);
    return false;
  }

  /**
   * Evaluates id against the Struts value stack and writes it as the cell's content.
   */
  private boolean renderPropertyTag0(JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.PropertyTag
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) propertyPool.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((Tag) _jspx_th_s_column_0);
    _jspx_th_s_property_0.setValue("id");
    int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      propertyPool.reuse(_jspx_th_s_property_0);
      return true;
    }
    propertyPool.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Group name column, 20% wide and sortable by groupName. Its tooltip is the name itself, and the
   * cell is a link that opens the view window for the row.
   */
  private boolean renderColumnTag1(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.ColumnTag
    ColumnTag _jspx_th_s_column_1 = (ColumnTag) sortColumnPool.get(ColumnTag.class);
    _jspx_th_s_column_1.setPageContext(_jspx_page_context);
    _jspx_th_s_column_1.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_1.setName("groupName");
    _jspx_th_s_column_1.setWidth("20%");
    _jspx_th_s_column_1.setTitle("%{groupName}");
    _jspx_th_s_column_1.setHead("%{getText('atic.bis.defend.group.name')}");
    _jspx_th_s_column_1.setSortField("groupName");
    int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
    if (_jspx_eval_s_column_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_1.setBodyContent((BodyContent) out);
        _jspx_th_s_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t<a href=\"javascript:viewDefendGroup('");
        // The id is escaped before it goes into the javascript: URL, so the quotes around it
        // remain the only quotes. Example: id 12 is written as viewDefendGroup('12').
        out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${id}", String.class, _jspx_page_context, null,false)));
        out.write("')\">");
        // The link text is the group name, written by renderPropertyTag1.
        if (renderPropertyTag1((JspTag)_jspx_th_s_column_1, _jspx_page_context)) return true;
        out.write(" </a>\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_column_1 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_1.doEndTag() == Tag.SKIP_PAGE) {
      sortColumnPool.reuse(_jspx_th_s_column_1);
      return true;
    }
    sortColumnPool.reuse(_jspx_th_s_column_1);
    return false;
  }

  /**
   * Writes groupName, the same field the script posts as names when it deletes.
   */
  private boolean renderPropertyTag1(JspTag _jspx_th_s_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.PropertyTag
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) propertyPool.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag) _jspx_th_s_column_1);
    _jspx_th_s_property_1.setValue("groupName");
    int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      propertyPool.reuse(_jspx_th_s_property_1);
      return true;
    }
    propertyPool.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Devices column. A devicesStr on a chosen row switches the delete prompt to the has-devices
   * text. The leading &nbsp; gives the cell content even when devicesStr is empty.
   */
  private boolean renderColumnTag2(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.ColumnTag
    ColumnTag _jspx_th_s_column_2 = (ColumnTag) titleColumnPool.get(ColumnTag.class);
    _jspx_th_s_column_2.setPageContext(_jspx_page_context);
    _jspx_th_s_column_2.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_2.setName("devicesStr");
    _jspx_th_s_column_2.setTitle("%{devicesStr}");
    // Half the grid's width. With 20% for the name, 20% for the detect mode and 10% for
    // operations, the visible columns add up to 100%.
    _jspx_th_s_column_2.setWidth("50%");
    _jspx_th_s_column_2.setHead("%{getText('atic.bis.defend.group.device')}");
    _jspx_th_s_column_2.setTitle("%{devicesStr}");
    int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
    if (_jspx_eval_s_column_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_2.setBodyContent((BodyContent) out);
        _jspx_th_s_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t&nbsp;");
        if (renderPropertyTag2((JspTag)_jspx_th_s_column_2, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_column_2 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_2.doEndTag() == Tag.SKIP_PAGE) {
      titleColumnPool.reuse(_jspx_th_s_column_2);
      return true;
    }
    titleColumnPool.reuse(_jspx_th_s_column_2);
    return false;
  }

  /**
   * Writes devicesStr, the field the delete script tests to choose its prompt.
   */
  private boolean renderPropertyTag2(JspTag _jspx_th_s_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.PropertyTag
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) propertyPool.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag) _jspx_th_s_column_2);
    _jspx_th_s_property_2.setValue("devicesStr");
    int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      propertyPool.reuse(_jspx_th_s_property_2);
      return true;
    }
    propertyPool.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Detect mode column. The cell shows the balanced text when detectMode is 1 and the redundancy
   * text when it is 0, and any other value leaves the cell empty because neither branch runs.
   */
  private boolean renderColumnTag3(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.ColumnTag
    ColumnTag _jspx_th_s_column_3 = (ColumnTag) titleColumnPool.get(ColumnTag.class);
    _jspx_th_s_column_3.setPageContext(_jspx_page_context);
    _jspx_th_s_column_3.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_3.setName("detectMode");
    _jspx_th_s_column_3.setTitle("%{detectMode}");
    _jspx_th_s_column_3.setWidth("20%");
    _jspx_th_s_column_3.setHead("%{getText('atic.bis.defend.group.detect.mode')}");
    // The tooltip makes the same choice with only two branches, so any value other than 1, such as
    // 0, 3 or null, reads as redundancy.
    _jspx_th_s_column_3.setTitle("%{detectMode==1 ? getText('atic.bis.defend.group.detect.mode.balanced'):getText('atic.bis.defend.group.detect.mode.redundancy')}");
    int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
    if (_jspx_eval_s_column_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_3.setBodyContent((BodyContent) out);
        _jspx_th_s_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The elseif must come right after the if in the same body, because Struts runs an elseif
        // only when the preceding if's test was false.
        if (renderIfTag0((JspTag)_jspx_th_s_column_3, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t");
        if (renderElseIfTag0((JspTag)_jspx_th_s_column_3, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_column_3 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_3.doEndTag() == Tag.SKIP_PAGE) {
      titleColumnPool.reuse(_jspx_th_s_column_3);
      return true;
    }
    titleColumnPool.reuse(_jspx_th_s_column_3);
    return false;
  }

  private boolean renderIfTag0(JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.IfTag
    IfTag _jspx_th_s_if_0 = (IfTag) ifPool.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((Tag) _jspx_th_s_column_3);
    // OGNL test against the current row. For example, detectMode 1 passes here, and its body
    // writes the balanced label.
    _jspx_th_s_if_0.setTest("detectMode==1");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (renderTextTag8((JspTag)_jspx_th_s_if_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_if_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
      ifPool.reuse(_jspx_th_s_if_0);
      return true;
    }
    ifPool.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Writes the balanced label with the if tag as its parent.
   */
  private boolean renderTextTag8(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_8 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent((Tag) _jspx_th_s_if_0);
    _jspx_th_s_text_8.setName("atic.bis.defend.group.detect.mode.balanced");
    int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_8);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_8);
    return false;
  }

  private boolean renderElseIfTag0(JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.ElseIfTag
    ElseIfTag _jspx_th_s_elseIf_0 = (ElseIfTag) elseIfPool.get(ElseIfTag.class);
    _jspx_th_s_elseIf_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseIf_0.setParent((Tag) _jspx_th_s_column_3);
    // Reached only when the if above was false. Tracing values: 1 is handled above, 0 is handled
    // here, and 3 produces no output at all.
    _jspx_th_s_elseIf_0.setTest("detectMode==0");
    int _jspx_eval_s_elseIf_0 = _jspx_th_s_elseIf_0.doStartTag();
    if (_jspx_eval_s_elseIf_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseIf_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseIf_0.setBodyContent((BodyContent) out);
        _jspx_th_s_elseIf_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t");
        if (renderTextTag9((JspTag)_jspx_th_s_elseIf_0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseIf_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_elseIf_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseIf_0.doEndTag() == Tag.SKIP_PAGE) {
      elseIfPool.reuse(_jspx_th_s_elseIf_0);
      return true;
    }
    elseIfPool.reuse(_jspx_th_s_elseIf_0);
    return false;
  }

  /**
   * Writes the redundancy label with the elseif tag as its parent.
   */
  private boolean renderTextTag9(JspTag _jspx_th_s_elseIf_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_9 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((Tag) _jspx_th_s_elseIf_0);
    _jspx_th_s_text_9.setName("atic.bis.defend.group.detect.mode.redundancy");
    int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_9);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Operations column, 10% wide and not sortable. Each link in it is present only for a user who
   * holds the matching permission, so a user with neither permission sees an empty cell.
   */
  private boolean renderColumnTag4(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.tags.tag.ColumnTag
    ColumnTag _jspx_th_s_column_4 = (ColumnTag) widthColumnPool.get(ColumnTag.class);
    _jspx_th_s_column_4.setPageContext(_jspx_page_context);
    _jspx_th_s_column_4.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_4.setName("edit");
    _jspx_th_s_column_4.setWidth("10%");
    _jspx_th_s_column_4.setHead("%{getText('atic.public.header.operate')}");
    int _jspx_eval_s_column_4 = _jspx_th_s_column_4.doStartTag();
    if (_jspx_eval_s_column_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_4 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_4.setBodyContent((BodyContent) out);
        _jspx_th_s_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (renderIfTag1((JspTag)_jspx_th_s_column_4, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t");
        if (renderIfTag2((JspTag)_jspx_th_s_column_4, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_4.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_column_4 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_column_4.doEndTag() == Tag.SKIP_PAGE) {
      widthColumnPool.reuse(_jspx_th_s_column_4);
      return true;
    }
    widthColumnPool.reuse(_jspx_th_s_column_4);
    return false;
  }

  private boolean renderIfTag1(JspTag _jspx_th_s_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.IfTag
    IfTag _jspx_th_s_if_1 = (IfTag) ifPool.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((Tag) _jspx_th_s_column_4);
    // isAuthority is evaluated as OGNL against the value stack, and the edit link is written only
    // when the test is true.
    _jspx_th_s_if_1.setTest("isAuthority('atic.bis.defendGroup.modify')");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"editDefendGroup('");
        // The escaped row id becomes the argument to editDefendGroup, which passes it on as
        // defendGroupId.
        out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${id}", String.class, _jspx_page_context, null,false)));
        out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
        // The link's tooltip is the localized modify label.
        if (renderTextTag10((JspTag)_jspx_th_s_if_1, _jspx_page_context)) return true;
        out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
        // The icon URL comes from renderUrlTag1 with includeParams none, so no request parameters
        // are appended to it.
        if (renderUrlTag1((JspTag)_jspx_th_s_if_1, _jspx_page_context)) return true;
        // The &nbsp; keeps the edit icon apart from the delete icon when both are shown.
        out.write("\" />\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_if_1 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
      ifPool.reuse(_jspx_th_s_if_1);
      return true;
    }
    ifPool.reuse(_jspx_th_s_if_1);
    return false;
  }

  private boolean renderTextTag10(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_10 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_text_10.setName("atic.public.button.modify");
    int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_10);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_10);
    return false;
  }

  private boolean renderUrlTag1(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.URLTag
    URLTag _jspx_th_s_url_1 = (URLTag) urlIncludeParamsPool.get(URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((Tag) _jspx_th_s_if_1);
    _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/leaf.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
      urlIncludeParamsPool.reuse(_jspx_th_s_url_1);
      return true;
    }
    urlIncludeParamsPool.reuse(_jspx_th_s_url_1);
    return false;
  }

  private boolean renderIfTag2(JspTag _jspx_th_s_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.IfTag
    IfTag _jspx_th_s_if_2 = (IfTag) ifPool.get(IfTag.class);
    _jspx_th_s_if_2.setPageContext(_jspx_page_context);
    _jspx_th_s_if_2.setParent((Tag) _jspx_th_s_column_4);
    // Same permission name as the toolbar delete button's needAuth, so the row link and the button
    // follow one rule.
    _jspx_th_s_if_2.setTest("isAuthority('atic.bis.defendGroup.delete')");
    int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
    if (_jspx_eval_s_if_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_2.setBodyContent((BodyContent) out);
        _jspx_th_s_if_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelDefendGroup('");
        // Passing the row id makes getRecord pick that single row from all the grid data, ignoring
        // the checked rows.
        out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${id}", String.class, _jspx_page_context, null,false)));
        out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
        if (renderTextTag11((JspTag)_jspx_th_s_if_2, _jspx_page_context)) return true;
        out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (renderUrlTag2((JspTag)_jspx_th_s_if_2, _jspx_page_context)) return true;
        out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_if_2 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_2.doEndTag() == Tag.SKIP_PAGE) {
      ifPool.reuse(_jspx_th_s_if_2);
      return true;
    }
    ifPool.reuse(_jspx_th_s_if_2);
    return false;
  }

  /**
   * Tooltip for the row delete icon, using the same key as DEL in the head script.
   */
  private boolean renderTextTag11(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.TextTag
    TextTag _jspx_th_s_text_11 = (TextTag) textPool.get(TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent((Tag) _jspx_th_s_if_2);
    _jspx_th_s_text_11.setName("atic.public.button.del");
    int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
      textPool.reuse(_jspx_th_s_text_11);
      return true;
    }
    textPool.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * Sets only value, so it draws from urlValuePool, and includeParams keeps the tag's own default
   * instead of being set to none.
   */
  private boolean renderUrlTag2(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // org.apache.struts2.views.jsp.URLTag
    URLTag _jspx_th_s_url_2 = (URLTag) urlValuePool.get(URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent((Tag) _jspx_th_s_if_2);
    _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
    int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
      urlValuePool.reuse(_jspx_th_s_url_2);
      return true;
    }
    urlValuePool.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * Pager for the grid's list. start, pageSize and total name the values it reads for the current
   * offset, the page length and the row count, and method post makes page changes submit by POST.
   * The body holds only whitespace, so the loop writes a single line break.
   */
  private boolean renderPageTag(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // com.hs.lego.ui.tag.PageTag
    PageTag _jspx_th_s_pagebar_0 = (PageTag) pageTagPool.get(PageTag.class);
    _jspx_th_s_pagebar_0.setPageContext(_jspx_page_context);
    _jspx_th_s_pagebar_0.setParent((Tag) _jspx_th_s_panel_0);
    _jspx_th_s_pagebar_0.setList("defendGroupFormList");
    _jspx_th_s_pagebar_0.setId("defendGroupPage");
    _jspx_th_s_pagebar_0.setMethod("post");
    // The same start and pageSize names that the head script reads into PAGE_START and PAGE_SIZE,
    // which the reload after a delete sends back.
    _jspx_th_s_pagebar_0.setStart("start");
    _jspx_th_s_pagebar_0.setPageSize("pageSize");
    _jspx_th_s_pagebar_0.setTotal("total");
    _jspx_th_s_pagebar_0.setBorder("false");
    int _jspx_eval_s_pagebar_0 = _jspx_th_s_pagebar_0.doStartTag();
    if (_jspx_eval_s_pagebar_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_pagebar_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_pagebar_0.setBodyContent((BodyContent) out);
        _jspx_th_s_pagebar_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_pagebar_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_s_pagebar_0 != BodyTag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_pagebar_0.doEndTag() == Tag.SKIP_PAGE) {
      pageTagPool.reuse(_jspx_th_s_pagebar_0);
      return true;
    }
    pageTagPool.reuse(_jspx_th_s_pagebar_0);
    return false;
  }
}
