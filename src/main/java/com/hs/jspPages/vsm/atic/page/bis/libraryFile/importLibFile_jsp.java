/*
 * Renders the library-file import dialog as an HTML page. It embeds localized messages into
 * client-side script variables and builds a window containing an upload form and confirm/cancel
 * buttons. _jspService writes the page in order and calls the render helpers, each of which
 * borrows a tag handler from a pool. A helper returns true when its tag ends the page, and every
 * caller then returns at once. The pools are created in _jspInit and released in _jspDestroy, so
 * the container must call _jspInit before any request is served.
 */
package com.hs.jspPages.vsm.atic.page.bis.libraryFile;

public final class importLibFile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared JspFactory that supplies and reclaims the per-request PageContext in _jspService and
   * gives access to the application's expression factory in _jspInit.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds the single included header path; getDependants hands it to the container so the header
   * is tracked as part of this page.
   */
  private static java.util.List _jspx_dependants = new java.util.ArrayList(1);

  static {
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool recycles handler instances of one tag kind across requests; textNoBodyPool is shared
   * by renderText and renderTextWithParent, and buttonNoBodyPool serves both buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool headNoBodyPool;
  private org.apache.jasper.runtime.TagHandlerPool textNoBodyPool;
  private org.apache.jasper.runtime.TagHandlerPool windowPool;
  private org.apache.jasper.runtime.TagHandlerPool formPool;
  private org.apache.jasper.runtime.TagHandlerPool buttonAreaPool;
  private org.apache.jasper.runtime.TagHandlerPool buttonNoBodyPool;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the live list built in the static block, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates every pool from the servlet config; a pool field used before this runs would be null
   * and the first get would throw.
   */
  public void _jspInit() {
    headNoBodyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    textNoBodyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    windowPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    formPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    buttonAreaPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    buttonNoBodyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by each pool; it assumes _jspInit ran, otherwise the first release
   * call meets a null field.
   */
  public void _jspDestroy() {
    headNoBodyPool.release();
    textNoBodyPool.release();
    windowPool.release();
    formPool.release();
    buttonAreaPool.release();
    buttonNoBodyPool.release();
  }

  /**
   * Writes the page top to bottom, interleaving literal markup with helper calls. A true result
   * from any helper stops output immediately, leaving the rest of the page unwritten.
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
      // Set before the page context obtains the writer, so the UTF-8 charset applies to everything
      // written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, the page takes part in a session, an 8192-character output
      // buffer, and auto-flush when that buffer fills.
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
      out.write("\r\n<html>\r\n<head>\r\n\t");
      // renderHead emits the shared head markup. The same return-on-true check follows every
      // helper call below.
      if (renderHead(_jspx_page_context))
        return;
      // Each message is written between single quotes, so the script variable holds the localized
      // text for its key. A quote inside a message would end the script string early.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\t//提示\r\n\t\tvar TIP_INFO = '");
      if (renderTitleInfo(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
      if (renderFileTypeTip(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IMPORT_ZONE = '");
      if (renderImportZone(_jspx_page_context))
        return;
      out.write("';\r\n\t\t// 开始记录\r\n\t\tvar PAGE_START = \"");
      // Reads start from the session only. If the session has no start attribute, the expression
      // coerces to an empty string and PAGE_START becomes "".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null,false)
      );
      out.write("\";\r\n\t\t// 分页大小\r\n\t\tvar PAGE_SIZE = \"");
      // Uses the session's pageSize when it is present and non-empty; otherwise it falls back to a
      // pageSize found by normal scope lookup. For example, with no session value and a request
      // attribute pageSize of 20, PAGE_SIZE becomes "20".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null,false)
      );
      out.write("\";\r\n\t\tvar IMPORT_RESLULT_SUCESS = '");
      if (renderImportSuccess(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IMPORT_RESLULT_FAIL= '");
      if (renderImportFail(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar FILE_NAME_LETTER_TIP = '");
      if (renderFileNameLetterTip(_jspx_page_context))
        return;
      // The script first validates the form, then strips any directory from the chosen path,
      // taking the backslash position when it is positive and otherwise the slash position. Only a
      // .zip whose name starts with one of four prefixes continues. For example,
      // "C:\dir\CNC_H01.zip" becomes "CNC_H01.zip": the prefix "CNC_H" matches, and "CNC_H01" then
      // goes to isLibFileName.
      out.write("';\r\n\t\t// 上传文件\r\n\t\tfunction uploadFile()\r\n\t\t{\r\n\t\t\tvar form = document.getElementById(\"importLibFileForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar libFileName = form[\"libFile\"].value;\r\n\t\t\tvar index = libFileName.lastIndexOf(\"\\\\\");\r\n\t\t\tvar index2 = libFileName.lastIndexOf(\"/\"); \r\n\t\t\tif(index > 0 || index2 > 0) \r\n\t\t\t{\r\n\t\t\t\tvar trueIndex = index > 0 ? index : index2;\r\n\t\t\t\tlibFileName = libFileName.substr(trueIndex + 1); \r\n\t\t\t}\r\n\t\t\tvar iLast = libFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = libFileName.substring(iLast + 1, libFileName.length);\r\n\t\t\tif (\"zip\" == sSuffix)\r\n\t\t\t{\r\n\t\t\t   \t//判断文件命名\r\n\t\t   \t\tif(libFileName.substring(0,12)!=\"location_sdb\" && libFileName.substring(0,5)!=\"CNC_H\" && libFileName.substring(0,5)!=\"IPS_H\" && libFileName.substring(0,7)!=\"IPRPU_H\")\r\n\t\t   \t\t{\r\n\t\t   \t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t   \t\t\treturn;\t\r\n\t\t   \t\t}\r\n\t\t\t   \tvar fileNameNoType = libFileName.substring(0, iLast);\r\n\t\t\t   \tif(!isLibFileName(fileNameNoType))\r\n");
      // The validated bare name is copied into the hidden libName field before the form is posted.
      // The request timeout is 1200000 ms, which is 20 minutes. The response text is compared in
      // both plain and <pre>-wrapped forms, and "success" refreshes the parent listing at the
      // remembered page and closes this window.
      out.write("\t\t\t   \t{\r\n\t\t\t   \t\tLegoTag.Msg.alert(TIP_INFO, FILE_NAME_LETTER_TIP);\r\n\t\t\t   \t\treturn;\r\n\t\t\t   \t}\r\n\t\t\t   \t\r\n\t\t\t    //设置文件名\r\n\t\t\t    document.getElementById(\"libName\").value=libFileName;\r\n\t\t\t    \r\n\t\t\t    LegoTag.Ajax.request({\r\n\t\t            timeout:1200000,\r\n\t\t\t\t\turl :  WEB_ROOT_ABS_PATH + \"/atic/business/uploadLibFile.do\",\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(action) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t    var responseText = action.responseText;\r\n\t\t\t\t\t    if (responseText == \"success\" || responseText == \"<pre>success</pre>\") \r\n\t\t\t\t\t    {\r\n\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, IMPORT_RESLULT_SUCESS);\r\n\t\t\t\t\t    \tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t\t\t\t    \tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t    else \r\n\t\t\t\t\t    {\r\n\t\t\t\t\t\t    var errorInfo;\r\n\t\t\t\t\t\t    if(responseText == \"atic.bis.libraryFile.fileType.tip\" || responseText == \"<pre>atic.bis.libraryFile.fileType.tip</pre>\")\r\n\t\t\t\t\t\t    {\r\n\t\t\t\t\t\t    \terrorInfo = FILE_TYPE_TIP;\r\n");
      // Any other response is matched against known keys, and each match selects the message
      // rendered just below. A response equal to the file-type message key reuses FILE_TYPE_TIP.
      out.write("\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    //lego.err.571912//库文件大小超过限制20M.\r\n\t\t\t\t\t\t    else if(responseText == \"lego.err.571912\" || responseText == \"<pre>lego.err.571912</pre>\")\r\n\t\t\t\t\t\t    {\r\n\t\t\t\t\t\t    \terrorInfo = '");
      if (renderErrTooLarge(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    //lego.err.571901//该库文件已经存在，请重新选择。\r\n\t\t\t\t\t\t    else if(responseText == \"lego.err.571901\" || responseText == \"<pre>lego.err.571901</pre>\")\r\n\t\t\t\t\t\t    {\r\n\t\t\t\t\t\t    \terrorInfo = '");
      if (renderErrExists(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    //lego.err.571903//库文件的数量已经超过10，不能再进行导入或同步\r\n\t\t\t\t\t\t    else if(responseText == \"lego.err.571903\" || responseText == \"<pre>lego.err.571903</pre>\")\r\n\t\t\t\t\t\t    {\r\n\t\t\t\t\t\t    \terrorInfo = '");
      if (renderErrCountLimit(_jspx_page_context))
        return;
      // Any response that matches none of the keys falls through to the generic unknown-error
      // message.
      out.write("';\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    //lego.err.570507//未知异常\r\n\t\t\t\t\t\t    else\r\n\t\t\t\t\t\t    {\r\n\t\t\t\t\t\t    \terrorInfo = '");
      if (renderErrUnknown(_jspx_page_context))
        return;
      // isLibFileName accepts a letter followed by word characters only, so "CNC_H01" passes while
      // "CNC-H01" or "1CNC" fails. The key handlers block Backspace (8) and Enter (13), except
      // Backspace in text inputs and textareas and Enter on submit elements.
      out.write("';\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    LegoTag.Msg.alert(TIP_INFO, errorInfo);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t}\r\n\t\t\t    });\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t    }\r\n\t\t}\r\n\t\tfunction isLibFileName(str) \r\n\t\t{ \r\n\t\t\tvar result=str.match(/^[a-zA-Z]{1}\\w*$/); \r\n\t\t\tif(result==null) \r\n\t\t\t{\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\treturn true; \r\n\t\t\t} \r\n\t\t} \r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\t// FireFox/Others   \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n\t            if ((code != 8 && code != 13) ||   \r\n");
      out.write("\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // Everything inside the body comes from renderWindow, which nests the form and the button
      // area.
      if (renderWindow(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page without error handling. Any other throwable discards the
      // buffered output and is passed to the page context's error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Clearing the buffer keeps a half-written page from reaching the client before error
        // handling writes its own response.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a helper reports the page is
      // finished, so the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which has no body, and returns true only when its end tag asks to skip the
   * rest of the page. The handler goes back to the pool on both paths.
   */
  private boolean renderHead(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) headNoBodyPool.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fhead_005f0.setParent(null);
    int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
    if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      headNoBodyPool.reuse(_jspx_th_lego_005fhead_005f0);
      return true;
    }
    headNoBodyPool.reuse(_jspx_th_lego_005fhead_005f0);
    return false;
  }

  /**
   * Title used as the caption of every alert the script raises.
   */
  private boolean renderTitleInfo(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.public.window.title.info");
  }

  /**
   * The same key is both rendered here and compared against the upload response text in the
   * script.
   */
  private boolean renderFileTypeTip(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.bis.libraryFile.fileType.tip");
  }

  private boolean renderImportZone(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.bis.libraryFile.import");
  }

  private boolean renderImportSuccess(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.bis.libraryFile.import.sucess");
  }

  private boolean renderImportFail(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.bis.libraryFile.import.fail");
  }

  private boolean renderFileNameLetterTip(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "atic.bis.libraryFile.fileName.letter.tip");
  }

  /**
   * This and the next three helpers render the messages that the script shows for the upload error
   * responses it recognises.
   */
  private boolean renderErrTooLarge(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "lego.err.571912");
  }

  private boolean renderErrExists(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "lego.err.571901");
  }

  private boolean renderErrCountLimit(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "lego.err.571903");
  }

  private boolean renderErrUnknown(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderText(_jspx_page_context, "lego.err.570507");
  }

  /**
   * Runs the window tag around the form and the button area, following the body-tag protocol. If
   * the start tag returns SKIP_BODY, neither child is rendered. If it returns EVAL_BODY_INCLUDE,
   * children write straight to the current writer; otherwise their output goes into a pushed body
   * buffer that the tag receives.
   */
  private boolean renderWindow(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) windowPool.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fwindow_005f0.setParent(null);
    int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
    if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // After pushBody, pageContext.getOut returns this body buffer, so the nested helpers that
        // call getOut also write into it.
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005fwindow_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_005fwindow_005f0.doInitBody();
      }
      // The body is written at least once and again for as long as doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\r\n\t\t\t");
        // A child that ended the page makes this method return true at once, before the end tag is
        // run.
        if (renderForm(_jspx_th_lego_005fwindow_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t");
        if (renderButtonArea(_jspx_th_lego_005fwindow_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t");
      } while (_jspx_th_lego_005fwindow_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      // Pops exactly what was pushed above; a push left without its pop would leave later output
      // going into the tag's buffer.
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    // The end tag runs once the body loop has finished, and its SKIP_PAGE result becomes this
    // method's true result.
    if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      windowPool.reuse(_jspx_th_lego_005fwindow_005f0);
      return true;
    }
    windowPool.reuse(_jspx_th_lego_005fwindow_005f0);
    return false;
  }

  /**
   * Runs the form tag inside the window with the same body protocol as renderWindow. The form
   * carries the label, the file input, the hidden name field and the remark.
   */
  private boolean renderForm(javax.servlet.jsp.tagext.JspTag _parent,
                             javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_005fform_005f0 = (com.hs.lego.ui.tag.FormTag) formPool.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fform_005f0.setParent((javax.servlet.jsp.tagext.Tag) _parent);
    // The action matches the URL the script posts to, and the name and id must stay equal to
    // "importLibFileForm", which the script looks up by id.
    _jspx_th_lego_005fform_005f0.setAction("/atic/business/uploadLibFile.do");
    _jspx_th_lego_005fform_005f0.setName("importLibFileForm");
    _jspx_th_lego_005fform_005f0.setId("importLibFileForm");
    // A multipart encoding is required for the file input's contents to be sent with the form.
    _jspx_th_lego_005fform_005f0.setEnctype("multipart/form-data");
    _jspx_th_lego_005fform_005f0.setFocus("libFile");
    int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
    if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // From here on, the markup written below, including the table and the inputs, lands in the
        // form tag's body buffer rather than the page writer.
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005fform_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_005fform_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"30\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"20%\">\r\n\t\t\t\t\t\t\t");
        if (renderLibFilePath(_jspx_th_lego_005fform_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (renderColon(_jspx_th_lego_005fform_005f0, _jspx_page_context)) return true;
        // The "libFile" and "libName" ids and names are read and written by uploadFile; renaming
        // either breaks the script.
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td align=\"left\">\r\n\t\t\t\t\t\t\t<input type=\"file\" id=\"libFile\" size=\"55\" name=\"libFile\" style=\"height: 23px\"/>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td><input type=\"hidden\" id=libName name=\"libName\" /></td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (renderLibFileRemark(_jspx_th_lego_005fform_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
      } while (_jspx_th_lego_005fform_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      formPool.reuse(_jspx_th_lego_005fform_005f0);
      return true;
    }
    formPool.reuse(_jspx_th_lego_005fform_005f0);
    return false;
  }

  /**
   * This and the next two helpers render the label text, the colon after it, and the remark under
   * the file input. Each passes the form tag as its parent.
   */
  private boolean renderLibFilePath(javax.servlet.jsp.tagext.JspTag _parent,
                                    javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderTextWithParent(_parent, _jspx_page_context, "atic.bis.libraryFile.libFilePath");
  }

  private boolean renderColon(javax.servlet.jsp.tagext.JspTag _parent,
                              javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderTextWithParent(_parent, _jspx_page_context, "atic.public.punctuation.colon");
  }

  private boolean renderLibFileRemark(javax.servlet.jsp.tagext.JspTag _parent,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    return renderTextWithParent(_parent, _jspx_page_context, "atic.bis.libraryFile.libFilePath.remark");
  }

  /**
   * Runs the button area tag with the same body protocol, nesting the confirm button and then the
   * cancel button.
   */
  private boolean renderButtonArea(javax.servlet.jsp.tagext.JspTag _parent,
                                   javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) buttonAreaPool.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _parent);
    int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
    if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005fbuttonArea_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_005fbuttonArea_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (renderConfirmButton(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t\t");
        if (renderCancelButton(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context)) return true;
        out.write("\r\n\t\t\t");
      } while (_jspx_th_lego_005fbuttonArea_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      buttonAreaPool.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      return true;
    }
    buttonAreaPool.reuse(_jspx_th_lego_005fbuttonArea_005f0);
    return false;
  }

  /**
   * Confirm button: its click runs uploadFile and returns false, so the click does not go on to
   * trigger a default form submission.
   */
  private boolean renderConfirmButton(javax.servlet.jsp.tagext.JspTag _parent,
                                      javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) buttonNoBodyPool.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _parent);
    _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
    _jspx_th_lego_005fbutton_005f0.setOnclick("uploadFile();return false;");
    int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
    if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      buttonNoBodyPool.reuse(_jspx_th_lego_005fbutton_005f0);
      return true;
    }
    buttonNoBodyPool.reuse(_jspx_th_lego_005fbutton_005f0);
    return false;
  }

  /**
   * Cancel button: closes the dialog window through the script helper without sending anything.
   */
  private boolean renderCancelButton(javax.servlet.jsp.tagext.JspTag _parent,
                                     javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) buttonNoBodyPool.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _parent);
    _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
    _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
    int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
    if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      buttonNoBodyPool.reuse(_jspx_th_lego_005fbutton_005f1);
      return true;
    }
    buttonNoBodyPool.reuse(_jspx_th_lego_005fbutton_005f1);
    return false;
  }

  /**
   * Renders the message for a key through a Struts text tag that has no parent, for text written
   * outside any enclosing tag. The result is true only if the end tag asks to skip the rest of the
   * page.
   */
  private boolean renderText(javax.servlet.jsp.PageContext _jspx_page_context,
                             java.lang.String name)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext = (org.apache.struts2.views.jsp.TextTag) textNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_005ftext.setPageContext(_jspx_page_context);
    _jspx_th_s_005ftext.setParent(null);
    // The name is the message key to look up, such as "atic.bis.libraryFile.import".
    _jspx_th_s_005ftext.setName(name);
    int _jspx_eval_s_005ftext = _jspx_th_s_005ftext.doStartTag();
    // The handler goes back to the shared pool on both paths, so a handler is never kept between
    // calls.
    if (_jspx_th_s_005ftext.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      textNoBodyPool.reuse(_jspx_th_s_005ftext);
      return true;
    }
    textNoBodyPool.reuse(_jspx_th_s_005ftext);
    return false;
  }

  /**
   * Same as renderText, except that the text tag is attached to an enclosing tag. That lets it sit
   * inside the form's body, where its output goes to the form's buffer.
   */
  private boolean renderTextWithParent(javax.servlet.jsp.tagext.JspTag _parent,
                                       javax.servlet.jsp.PageContext _jspx_page_context,
                                       java.lang.String name)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext = (org.apache.struts2.views.jsp.TextTag) textNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_005ftext.setPageContext(_jspx_page_context);
    // The parent must be a classic Tag; anything else passed as _parent fails this cast with a
    // ClassCastException.
    _jspx_th_s_005ftext.setParent((javax.servlet.jsp.tagext.Tag) _parent);
    _jspx_th_s_005ftext.setName(name);
    int _jspx_eval_s_005ftext = _jspx_th_s_005ftext.doStartTag();
    if (_jspx_th_s_005ftext.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      textNoBodyPool.reuse(_jspx_th_s_005ftext);
      return true;
    }
    textNoBodyPool.reuse(_jspx_th_s_005ftext);
    return false;
  }
}
