/*
 * Renders a pop-up HTML page that shows library-file sync results in a four-column grid, with a
 * hidden form for status refresh and a close button that sends the parent frame back to the
 * library file list. _jspService writes the head and an inline script, then hands the body to
 * _jspx_meth_lego_window_0. That method nests the panel, which holds the form with three hidden
 * fields and the grid with its columns, followed by the button area. Each helper borrows a tag
 * handler from a pool built in _jspInit, runs the tag's start, body and end steps, and returns the
 * handler to the pool. A true result from any helper means a tag ended the page, and every caller
 * up to _jspService stops writing at once.
 */
package com.hs.jspPages.vsm.atic.page.bis.libraryFile;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy. Instance
 * fields are assigned only in _jspInit, so all per-request state lives in locals and in the
 * PageContext passed down through the helper methods.
 */
public final class listSyncLibFile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance of this page. It supplies the per-request PageContext
   * in _jspService and the application context that yields the EL expression factory in _jspInit.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Lists the included header page as a dependency of this page; getDependants hands out this same
   * static list object rather than a copy.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 1 matches the single path added just below.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * There is one handler pool per combination of tag and attribute set. A pooled handler is only
   * reused for a tag with the same setters, so the fourth column, which adds align, has its own
   * pool. The hidden pool is shared by the three hidden fields, the property pool by the five
   * property tags, and this pool's sibling for columns by the first three columns.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window_base;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_base;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_base;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_list_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head_align;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick;

  /**
   * Both values are filled in _jspInit. The annotation processor is null whenever the servlet
   * context holds no attribute under that class name.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the static list filled in the static block, holding only the header page path.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before _jspService: every helper calls get and reuse on these pool fields, which stay
   * null until this method assigns them. All pools are built from the same servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window_base = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_base = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_base = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Obtains the EL expression factory from the application-wide JSP context tied to this servlet
    // context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases each pool built in _jspInit, which hands every pooled handler its release call. The
   * pools should not serve requests after this, since any handlers they held are gone.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_lego_window_base.release();
    _jspx_tagPool_lego_panel_base.release();
    _jspx_tagPool_lego_form_base.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_lego_grid_width_list_id.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lego_column_width_title_name_head_align.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick.release();
  }

  /**
   * Writes the whole page for one request. Raw markup and script go straight to the page writer,
   * and tag output is handled by the helper chain starting at the head and window tags. The
   * PageContext is always given back in finally, including after an early return caused by
   * SKIP_PAGE.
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
      // Set before the page context is created so the writer it builds encodes the output as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer and
      // auto-flush on. Until the buffer fills and is flushed, the error path below can still
      // discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session must exist because the script values below read sessionScope.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer so the catch block can clear it even though helpers push and
      // pop body writers on the page context.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n    <head>\r\n        ");
      // The head tag is rendered before anything else in the head element. If its end tag asks to
      // skip the page, nothing more is written, and finally still releases the context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // PAGE_START takes the session attribute start as text inside a JS string literal. EL turns
      // a missing attribute into an empty string, so PAGE_START is then "".
      out.write("\r\n    </head>\r\n    <script type=\"text/javascript\">\r\n    \t// 开始记录\r\n\t\tvar PAGE_START = \"");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
      out.write("\";\r\n\t\t// 分页大小\r\n\t\tvar PAGE_SIZE = \"");
      // Prefers the session pageSize. When that is empty or missing, it looks up pageSize by name
      // in the other scopes. Example: session pageSize 30 gives "30" whatever else is set, while
      // no session value and a request attribute of 15 gives "15".
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
      // Script contract with the form below: refreshSyncStatus reads the hidden field
      // needClearSyncInterval. The exact string 'true' clears the interval handle, and any other
      // value submits the form with id refreshSyncStatus. close and closeFrame both point
      // parent.funcFrm at listLibraryFile.do carrying PAGE_SIZE and PAGE_START, then close this
      // window. Example: PAGE_SIZE "10" and PAGE_START "20" give
      // listLibraryFile.do?pageSize=10&start=20.
      out.write("\";\r\n\t\t\t\r\n    \tvar refreTime = 2 * 1000;\r\n    \tvar interval;\r\n    \t// 设置interval\r\n\t\twindow.onload = function()\r\n\t\t{\r\n\t    \t//interval = setInterval('refreshSyncStatus()',refreTime);\r\n\t\t}\r\n\t\t// 获取部署进度和结果\r\n\t\tfunction refreshSyncStatus()\r\n\t\t{\r\n\t\t\tvar needClearSyncInterval=document.getElementById(\"needClearSyncInterval\").value;\r\n\t        if(needClearSyncInterval=='true')\r\n\t        {\r\n\t        \t// 清除interval\r\n            \tclearInterval(interval);\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t        \tExt.getDom(\"refreshSyncStatus\").submit();\r\n\t        }\r\n\t\t}\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\tfunction closeFrame()\r\n\t\t{\r\n\t\t  \tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n    </script>\r\n\t<body>\r\n\t");
      // All body content comes from the window tag and its nested tags. A true result means a
      // nested tag ended the page, so the closing body and html tags are not written.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // Reached only when no tag asked to skip the page.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException signals that a tag ended the page on purpose, so it is swallowed. Any
      // other throwable clears whatever is still buffered, so half-written HTML does not precede
      // the error output. An IOException from clearBuffer, raised when output was already flushed,
      // is ignored.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The null check covers a failure inside getPageContext itself, before the page context
        // was known.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, normal, early return or exception, so each request's page context is
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all". The tag has no body, so the doStartTag result
   * is ignored and only doEndTag matters. The handler goes back to its pool on both branches, and
   * the method returns true only when the tag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_head_0.setParent(null);
    _jspx_th_lego_head_0.setExtend("all");
    int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
    if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
      return true;
    }
    _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Renders the outer window tag, which wraps the panel and the button area. The body steps here
   * repeat for every body-bearing tag on this page. SKIP_BODY omits the body. EVAL_BODY_INCLUDE
   * writes it straight to the current writer. Any other start result sends it to a pushed
   * BodyContent that the tag can process. The loop re-runs the body while doAfterBody returns
   * EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window_base.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_window_0.setParent(null);
    int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
    // When the start tag returns SKIP_BODY, this block is skipped and neither child helper runs.
    if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // Only a buffered body needs its own writer. pushBody makes the page context's writer a
      // fresh BodyContent, and the local out now points at it so the children's markup is captured
      // for the tag.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_window_0.doInitBody();
      }
      // Order matters: the panel markup comes before the button area. A true result from either
      // child returns at once and ends the page, bypassing the pop and reuse steps below.
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n     ");
        int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
        // EVAL_BODY_AGAIN writes the panel and button area a second time. Any other value leaves
        // the loop after one pass.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Mirrors the pushBody condition, so the pop happens only when a push happened. This
      // restores the enclosing writer before doEndTag runs.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // On SKIP_PAGE the handler is still returned to its pool before the true result travels up to
    // _jspService.
    if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_window_base.reuse(_jspx_th_lego_window_0);
      return true;
    }
    _jspx_tagPool_lego_window_base.reuse(_jspx_th_lego_window_0);
    return false;
  }

  /**
   * Renders the panel inside the window, with the hidden refresh form first and the sync result
   * grid after it. Its parent is the window handler passed in, and the body steps match the window
   * method.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_base.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
    int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
    if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // A true result from the form helper returns without rendering the grid, and the page
        // stops there.
        if (_jspx_meth_lego_form_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t    <!-- 防护对象列表 -->\r\n\t\t\t");
        if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_panel_base.reuse(_jspx_th_lego_panel_0);
      return true;
    }
    _jspx_tagPool_lego_panel_base.reuse(_jspx_th_lego_panel_0);
    return false;
  }

  /**
   * Renders the form whose id and name, refreshSyncStatus, match the Ext.getDom lookup in the page
   * script. A submit posts to refreshSyncStatus.do with the three hidden fields written in its
   * body, in the order libFileId, libFileType, needClearSyncInterval.
   */
  private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_base.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
    _jspx_th_lego_form_0.setId("refreshSyncStatus");
    _jspx_th_lego_form_0.setAction("/atic/business/refreshSyncStatus.do");
    _jspx_th_lego_form_0.setName("refreshSyncStatus");
    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_s_hidden_1(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_s_hidden_2(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_form_base.reuse(_jspx_th_lego_form_0);
      return true;
    }
    _jspx_tagPool_lego_form_base.reuse(_jspx_th_lego_form_0);
    return false;
  }

  /**
   * Writes a hidden input with id and name libFileId. No value is set, so the Struts hidden tag
   * takes its value from the value-stack property of the same name, carrying the current file id
   * back on each refresh submit.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_hidden_0.setId("libFileId");
    _jspx_th_s_hidden_0.setName("libFileId");
    int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
    if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
    return false;
  }

  /**
   * Same pattern for libFileType: the value comes from the property of that name, and the field is
   * posted with the refresh form.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_hidden_1.setId("libFileType");
    _jspx_th_s_hidden_1.setName("libFileType");
    int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
    if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
    return false;
  }

  /**
   * Hidden flag read by refreshSyncStatus in the page script. Example: a property value of true
   * renders "true", which clears the interval. A value of false or an empty value renders
   * something other than "true", so the form is submitted again.
   */
  private boolean _jspx_meth_s_hidden_2(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_hidden_2.setId("needClearSyncInterval");
    _jspx_th_s_hidden_2.setName("needClearSyncInterval");
    int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
    if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_2);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_2);
    return false;
  }

  /**
   * Renders the grid with id syncLibFileList and width 100%. The list attribute names the
   * collection syncLibFileList, and status is "st". Its body holds four columns in this order:
   * file type, current file, remote file and sync status. The body re-runs while the grid's
   * doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
    _jspx_th_lego_grid_0.setId("syncLibFileList");
    _jspx_th_lego_grid_0.setList("syncLibFileList");
    _jspx_th_lego_grid_0.setWidth("100%");
    _jspx_th_lego_grid_0.setStatus("st");
    int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
    if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_grid_0.doInitBody();
      }
      // A true result from any column returns at once, so later columns in the same pass are not
      // written.
      do {
        out.write("\r\n\t\t\t\t");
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
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_0);
      return true;
    }
    _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_0);
    return false;
  }

  /**
   * File type column at 20% width. The %{} forms are OGNL expressions: the title reads
   * libFileType4Jsp, and the header text comes from the resource key passed to getText. The body
   * prints the same property.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_0.setName("libFileType4Jsp");
    _jspx_th_lego_column_0.setWidth("20%");
    _jspx_th_lego_column_0.setTitle("%{libFileType4Jsp}");
    _jspx_th_lego_column_0.setHead("%{getText('atic.bis.libraryFile.deploy.table.type')}");
    int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
    if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_0);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_0);
    return false;
  }

  /**
   * Prints libFileType4Jsp from the value stack as the type cell's content. Like every property
   * tag here, it has no body, so only doEndTag's result decides whether the page goes on.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
    _jspx_th_s_property_0.setValue("libFileType4Jsp");
    int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Current-file column at 30% width. The title and cell text both come from currentLibFileName,
   * and the header text comes from the sync.curLibFile resource key.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_1.setName("currentLibFileName");
    _jspx_th_lego_column_1.setWidth("30%");
    _jspx_th_lego_column_1.setTitle("%{currentLibFileName}");
    _jspx_th_lego_column_1.setHead("%{getText('atic.bis.libraryFile.sync.curLibFile')}");
    int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
    if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
    return false;
  }

  /**
   * Prints currentLibFileName for the current-file cell.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
    _jspx_th_s_property_1.setValue("currentLibFileName");
    int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Remote-file column at 30% width, built the same way from remoteLibFileName, with its header
   * from the sync.remoteLibFile resource key.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_2.setName("remoteLibFileName");
    _jspx_th_lego_column_2.setWidth("30%");
    _jspx_th_lego_column_2.setTitle("%{remoteLibFileName}");
    _jspx_th_lego_column_2.setHead("%{getText('atic.bis.libraryFile.sync.remoteLibFile')}");
    int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
    if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_column_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
    return false;
  }

  /**
   * Prints remoteLibFileName for the remote-file cell.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
    _jspx_th_s_property_2.setValue("remoteLibFileName");
    int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Status column, centred. It is taken from the pool that includes align, because its attribute
   * set differs from the other columns. The title shows remoteLibFileStatus4Jsp, while the colour
   * of the cell is chosen from the raw remoteLibFileStatus by the if and else pair in the body.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_3.setName("remoteLibFileStatus4Jsp");
    _jspx_th_lego_column_3.setWidth("30%");
    _jspx_th_lego_column_3.setAlign("center");
    _jspx_th_lego_column_3.setTitle("%{remoteLibFileStatus4Jsp}");
    _jspx_th_lego_column_3.setHead("%{getText('atic.bis.libraryFile.syncStatus')}");
    int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
    if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_column_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The if helper runs first so the else helper that follows can act on its outcome. Both
        // are children of this same column.
        if (_jspx_meth_s_if_0(_jspx_th_lego_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_else_0(_jspx_th_lego_column_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_3);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_3);
    return false;
  }

  /**
   * The test compares remoteLibFileStatus with the string 'success'. Example: "success" makes the
   * test true and writes a green anchor. "failed", or a null status, makes it false, so the start
   * tag returns SKIP_BODY and nothing is written here.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
    _jspx_th_s_if_0.setTest("remoteLibFileStatus=='success'");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        // The green anchor wraps the display text remoteLibFileStatus4Jsp, not the raw status that
        // the test compared.
        out.write("\r\n\t\t\t\t\t\t<a style=\"color: green\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_3(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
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
   * Prints remoteLibFileStatus4Jsp inside the green anchor. It runs only when the success test
   * passed.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_s_property_3.setValue("remoteLibFileStatus4Jsp");
    int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Has no test of its own. The Struts else tag shows its body only when the immediately preceding
   * if tag evaluated false, so each row gets exactly one of the green or red anchors.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    _jspx_th_s_else_0.setPageContext(_jspx_page_context);
    _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
    int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
    if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_else_0.doInitBody();
      }
      do {
        // Red anchor for every status other than 'success', including a missing one.
        out.write("\r\n\t\t\t\t\t\t<a style=\"color: red\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_4(_jspx_th_s_else_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
    return false;
  }

  /**
   * Prints remoteLibFileStatus4Jsp inside the red anchor.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
    _jspx_th_s_property_4.setValue("remoteLibFileStatus4Jsp");
    int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Renders the button area below the panel within the window. Its body holds only the close
   * button.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
    int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
    if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      return true;
    }
    _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
    return false;
  }

  /**
   * The close button has no body. Clicking it calls closeFrame() in the page script, which reloads
   * the parent frame's list at the saved page position and closes this window. Its label comes
   * from the public close-button resource key through getText.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
    _jspx_th_lego_button_0.setOnclick("closeFrame()");
    _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.close')}");
    int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
    if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_0);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_0);
    return false;
  }
}
