/*
 * Renders a dialog page where the user types a description and starts a system backup. _jspService
 * writes the static HTML and script text and calls a chain of private helper methods. Each helper
 * takes a tag handler from a pool, sets its attributes and parent, runs it, and hands it back to
 * the pool. A true result from any helper means the tag asked to skip the rest of the page, so
 * every caller stops writing and returns at once. The pools are built in _jspInit and released in
 * _jspDestroy, so _jspInit must run before any request is served.
 */
package com.hs.jspPages.vsm.atic.page.system.backup;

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

/**
 * Servlet for the backup-description page; HttpJspBase routes each request to _jspService and
 * calls _jspInit and _jspDestroy at the start and end of the servlet's life.
 */
public final class backupDesc_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all requests; it hands out and takes back page contexts and gives access to the
   * application's EL context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of files this page depends on, exposed through getDependants so the container can check
   * whether any of them changed.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 1 matches the single path added below.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * One pool per tag and attribute set; helpers borrow a handler with get and return it with
   * reuse, so handler objects are recycled across requests instead of created each time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  /**
   * Shared by both s:url helpers (7 and 14), since they set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams;
  /**
   * Shared by the six s:text helpers, 8 through 13.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form;
  /**
   * Shared by lego:label helpers 0 and 1.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonarea;
  /**
   * Shared by both lego:button helpers, confirm and cancel.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick;
  /**
   * Taken from the application's JSP context in _jspInit.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from a servlet-context attribute keyed by the class name; it is null if no
   * such attribute was set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the list itself, holding the one header path, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds every pool from this servlet's config; the helpers dereference these fields, so a
   * request served before this runs would fail with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory comes from the JspApplicationContext of this servlet's
    // ServletContext.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases each of the nine pools created in _jspInit, so the pooled handlers get their release
   * call once the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_url_includeParams.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_lego_label.release();
    _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText.release();
    _jspx_tagPool_lego_buttonarea.release();
    _jspx_tagPool_lego_button_value_onclick.release();
  }

  /**
   * Writes the whole page in document order: head tag, script URL, six localized strings placed
   * into JavaScript variables, the backupConfig function, then the window body. Any helper
   * returning true ends the method early, and the finally block still frees the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Everything starts as null so the catch and finally blocks can tell how far setup got before
    // a failure.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Kept as the page-level writer that the catch block clears; helpers that push body content do
    // not change this reference.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer exist, so the UTF-8 charset applies to all text
      // written below.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-character buffer, and autoflush on; a
      // session is created if the request has none.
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
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // lego:head goes first inside the head element; on SKIP_PAGE nothing more is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      // The resolved script URL is written directly between the quotes of the src attribute.
      if (_jspx_meth_s_url_7(_jspx_page_context))
        return;
      // Each s:text result is written inside a single-quoted JavaScript string, so the browser
      // script gets the localized text as a literal value.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar BACKUP_SUCCESS = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar BACKUP_FAILED = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar BACKUP_WAIT = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar BACKUP_DESC = '");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar BACKUP_SERVICE_STOP = '");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar TIP_INFO =  '");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      // In the browser, backupConfig reads the textarea, runs the form check, and returns without
      // sending anything when the check gives a truthy result. Then progressUrl is filled with the
      // backup action URL that s:url 14 writes here.
      out.write("';\r\n\t\t\r\n\t\tfunction backupConfig() \r\n\t\t{\r\n     \t\tvar backupdesc = document.getElementById(\"backupdesc\").value;     \t\t\r\n     \t\tvar form = document.getElementById(\"backupForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo) \r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n     \t\t\r\n     \t\tvar progressUrl = '");
      if (_jspx_meth_s_url_14(_jspx_page_context))
        return;
      // The Ajax call shows BACKUP_WAIT, posts backupdesc and waits up to 600000 ms, which is 10
      // minutes. The success handler looks at the response prefix. For "success..." it shows
      // BACKUP_SUCCESS, then submits refreshForm in the funcFrm frame and closes the dialog. For
      // "error: disk full" it closes the dialog and shows only BACKUP_FAILED, so the rest of the
      // text is dropped. Any other text, such as "denied", is shown word for word, and a transport
      // failure shows BACKUP_SERVICE_STOP.
      out.write("';\r\n\t   \t\t   \t    \r\n\t   \t\tLegoTag.Msg.wait(BACKUP_WAIT);   \t    \r\n\t\t    LegoTag.Ajax.request(\r\n\t\t    {\r\n\t\t    \ttimeout : 600000,\r\n\t\t\t\turl :  progressUrl,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams : {backupdesc : backupdesc},\r\n\t\t\t\tsuccess : function(o) \r\n\t\t\t\t{\r\n\t\t\t\t   \r\n\t\t\t\t\tvar info = o.responseText;\r\n\t\t\t\t\tif(info.indexOf(\"success\") == 0)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t  \tLegoTag.Msg.succeed(BACKUP_SUCCESS,function()\r\n\t\t\t\t\t  \t{\r\n\t\t\t\t\t  \t\t//刷新背景列表\t\r\n\t\t\t\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\r\n\t\t\t\t\t\t  \tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t  \tform.submit();\r\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t\t});\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse if (info.indexOf(\"error\") == 0)\r\n\t\t\t\t\t{\t\t\t\t\t\t\r\n\t\t\t\t\t  \t//先关闭对话框\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\t\r\n\t\t\t\t\t\tLegoTag.Msg.failed(BACKUP_FAILED);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\t//先关闭对话框\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\t\r\n\t\t\t\t\t\tLegoTag.Msg.failed(info);\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t}\t\t\t\t\t\r\n\t\t\t\t},\r\n\t\t\t\tfailure : function(response, action) \r\n\t\t\t\t{ \r\n                   \tLegoTag.getSelfWindow().close();\t//先关闭对话框\r\n");
      // Finishes the failure handler and the script, closes the head, and opens the body that the
      // window tag fills.
      out.write("                   \tLegoTag.Msg.failed(BACKUP_SERVICE_STOP);\r\n\t\t\t\t\t\r\n                }\t\r\n\t\t    });\t\r\n\t\t    \r\n\t\t}\r\n\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The window helper renders the form, the textarea and the buttons, nested inside the window
      // element.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException only signals that a tag ended the page on purpose, so it is swallowed
      // without error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears the buffered part of the page so error output is not mixed into half-written
        // HTML; an IOException while clearing is ignored so the original throwable still gets
        // handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The null check covers a failure inside getPageContext, where there is no context to
        // report through.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context goes
      // back to the factory each time.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs lego:head with no parent and no body; it returns true only when doEndTag asks to skip the
   * rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_head_0.setParent(null);
    // The start result is not checked because this tag has no body content here.
    _jspx_th_lego_head_0.doStartTag();
    // The handler is returned to the pool on both paths before the result is reported.
    if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      return true;
    }
    _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Writes the URL of page.js; with includeParams set to "none", the current request's parameters
   * are not added to the URL.
   */
  private boolean _jspx_meth_s_url_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_7.setPageContext(_jspx_page_context);
    _jspx_th_s_url_7.setParent(null);
    _jspx_th_s_url_7.setValue("/resources/libs/lego/page.js");
    _jspx_th_s_url_7.setIncludeParams("none");
    _jspx_th_s_url_7.doStartTag();
    if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_7);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_7);
    return false;
  }

  /**
   * Writes the localized text for the backup-success key; _jspService places it in BACKUP_SUCCESS.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.system.backup.success");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Writes the text for the backup-failed key, used as BACKUP_FAILED when the response starts with
   * "error".
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent(null);
    _jspx_th_s_text_9.setName("atic.system.backup.failed");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Writes the text for the wait key, shown as BACKUP_WAIT while the Ajax request is running.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent(null);
    _jspx_th_s_text_10.setName("atic.system.backup.wait");
    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
    return false;
  }

  /**
   * Writes the text for the description key into BACKUP_DESC; the same key also serves as the
   * textarea's blank text.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent(null);
    _jspx_th_s_text_11.setName("atic.system.backup.desc");
    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * Writes the text for the service-stop key, shown as BACKUP_SERVICE_STOP when the Ajax request
   * fails outright.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_12.setPageContext(_jspx_page_context);
    _jspx_th_s_text_12.setParent(null);
    _jspx_th_s_text_12.setName("atic.system.backup.service.stop");
    _jspx_th_s_text_12.doStartTag();
    if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
    return false;
  }

  /**
   * Writes the info-window title into TIP_INFO, which backupConfig passes to the form check as the
   * title of its message.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent(null);
    _jspx_th_s_text_13.setName("atic.public.window.title.info");
    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
    return false;
  }

  /**
   * Writes the backup action URL into the script's progressUrl; it uses the same pool and
   * includeParams setting as helper 7.
   */
  private boolean _jspx_meth_s_url_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_14 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_14.setPageContext(_jspx_page_context);
    _jspx_th_s_url_14.setParent(null);
    _jspx_th_s_url_14.setValue("/atic/system/backupOper.do");
    _jspx_th_s_url_14.setIncludeParams("none");
    _jspx_th_s_url_14.doStartTag();
    if (_jspx_th_s_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_14);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_14);
    return false;
  }

  /**
   * Runs lego:window as a body tag, and its body holds the form and the button area. If doStartTag
   * returns SKIP_BODY, no body is written. If it returns EVAL_BODY_INCLUDE, the body goes straight
   * to the page writer. Any other result, meaning buffered, sends the body into a BodyContent for
   * the tag to process.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_window_0.setParent(null);
    int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
    if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // pushBody swaps the page context's writer for a BodyContent; the local out follows it so
        // the body text lands in the buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_window_0.doInitBody();
      }
      // The body is written once per pass and repeated only while doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\r\n\t\t");
        // A nested SKIP_PAGE result is passed straight up to _jspService.
        if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_lego_buttonarea_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the outer writer only in the buffered case, matching the pushBody above; doing
      // this in the include case would unbalance the writer stack.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      return true;
    }
    _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
    return false;
  }

  /**
   * Runs lego:form under the window tag. The id backupForm is the element backupConfig looks up
   * for the form check, and onEnter calls the same backupConfig as the confirm button.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
    _jspx_th_lego_form_0.setAction("");
    _jspx_th_lego_form_0.setId("backupForm");
    _jspx_th_lego_form_0.setName("backupForm");
    _jspx_th_lego_form_0.setOnEnter("backupConfig()");
    _jspx_th_lego_form_0.setEnctype("multipart/form-data");
    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    // Uses the same SKIP_BODY, include or buffered body handling as the window helper.
    if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_form_0.doInitBody();
      }
      do {
        // The first table holds the label and the textarea; the second, below it, holds the remark
        // label in a column offset by an empty 18% cell.
        out.write("\r\n\t\t\t<table width=\"100%\" style=\"margin-top: 5px\" class=\"tag-form-table\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td class=\"t-f-label\">\t\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
        if (_jspx_meth_lego_label_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\t\t\t\t\t\t\t\t\t\t\t        \r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
        if (_jspx_meth_lego_textarea_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\t\t\t\t\t\t\t\t\r\n\t\t\t</table>\r\n\t\t\t<table width=\"100%\" style=\"margin-top: 5px\" class=\"tag-form-table\">\r\n\t\t\t    <tr>\r\n\t\t\t\t\t<td width=\"18%\">\t\t\t\t\t \r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<td >\r\n\t\t\t\t\t\t");
        if (_jspx_meth_lego_label_1(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\t\t\t\t\t\r\n\t\t\t\t</tr>\r\n            </table>\r\n            ");
        int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      return true;
    }
    _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
    return false;
  }

  /**
   * The value is a %{getText(...)} expression the label tag resolves to localized text, shown in
   * bold beside the textarea.
   */
  private boolean _jspx_meth_lego_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_lego_label_0.setValue("%{getText('atic.system.backup.desc1')}");
    _jspx_th_lego_label_0.setCssStyle("font-weight: bold");
    _jspx_th_lego_label_0.doStartTag();
    if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
      return true;
    }
    _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
    return false;
  }

  /**
   * id and name backupdesc must match the script's getElementById("backupdesc") and the posted
   * parameter name. The field is required, limited to 500 characters, and sized 400 by 100 px, and
   * its blank and too-long texts are given as getText keys.
   */
  private boolean _jspx_meth_lego_textarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textarea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_lego_textarea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText.get(com.hs.lego.ui.tag.TextAreaTag.class);
    _jspx_th_lego_textarea_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_textarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_lego_textarea_0.setId("backupdesc");
    _jspx_th_lego_textarea_0.setMaxlength("500");
    _jspx_th_lego_textarea_0.setRequired("true");
    _jspx_th_lego_textarea_0.setBlankText("%{getText('atic.system.backup.desc')}");
    _jspx_th_lego_textarea_0.setWidth("400px");
    _jspx_th_lego_textarea_0.setMaxLengthText("%{getText('atic.system.backup.desc.maxlength')}");
    _jspx_th_lego_textarea_0.setHeight("100px");
    _jspx_th_lego_textarea_0.setName("backupdesc");
    _jspx_th_lego_textarea_0.doStartTag();
    if (_jspx_th_lego_textarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText.reuse(_jspx_th_lego_textarea_0);
      return true;
    }
    _jspx_tagPool_lego_textarea_backupdesc_maxlength_id_blankText.reuse(_jspx_th_lego_textarea_0);
    return false;
  }

  /**
   * A bold remark label placed under the textarea in the second table, with its text taken from
   * the configfileType remark key.
   */
  private boolean _jspx_meth_lego_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_lego_label.get(com.hs.lego.ui.tag.LabelTag.class);
    _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_lego_label_1.setValue("%{getText('atic.user.back.configfileType.remark')}");
    _jspx_th_lego_label_1.setCssStyle("font-weight: bold");
    _jspx_th_lego_label_1.doStartTag();
    if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_1);
      return true;
    }
    _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_1);
    return false;
  }

  /**
   * Runs lego:buttonarea under the window tag, using the same body handling as the window helper,
   * and holds the confirm and cancel buttons.
   */
  private boolean _jspx_meth_lego_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonarea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_lego_buttonarea_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
    int _jspx_eval_lego_buttonarea_0 = _jspx_th_lego_buttonarea_0.doStartTag();
    if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_buttonarea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
      return true;
    }
    _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
    return false;
  }

  /**
   * The confirm button calls backupConfig, so a click and the form's Enter handling go through the
   * same check-then-post steps.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
    _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
    _jspx_th_lego_button_0.setOnclick("backupConfig()");
    _jspx_th_lego_button_0.setId("btn_editandselectne_ok");
    _jspx_th_lego_button_0.doStartTag();
    if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_0);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_0);
    return false;
  }

  /**
   * The cancel button only closes the dialog window, and no request is sent to the server.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
    _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
    _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
    _jspx_th_lego_button_1.setId("btn_editandselectne_close");
    _jspx_th_lego_button_1.doStartTag();
    if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_1);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick.reuse(_jspx_th_lego_button_1);
    return false;
  }
}
