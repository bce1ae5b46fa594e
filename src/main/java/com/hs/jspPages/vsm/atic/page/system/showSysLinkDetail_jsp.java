/*
 * Renders a read-only detail page: an HTML shell whose head comes from a head tag and whose body
 * is a window tag holding two parts, a form with one text area showing the EL value syslogDetail,
 * and a button area with one close button. _jspService writes the fixed markup and calls one
 * helper per custom tag, and nested tags are rendered by their parent's helper. Each helper takes
 * a handler from its pool, sets page context, parent and attributes, runs the tag lifecycle and
 * returns true when the tag asks to skip the rest of the page; every caller passes that true
 * upward so output stops at once. The pools are built in _jspInit and released in _jspDestroy, so
 * _jspInit has to run before any request is served.
 */
package com.hs.jspPages.vsm.atic.page.system;

public final class showSysLinkDetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out page contexts per request and gives _jspInit the application's
   * JSP context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Pages this one includes, returned by getDependants; filled once in the static block below.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Holds exactly one entry, the common header include.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * One pool per tag class and attribute combination; handlers are reused across requests, so each
   * helper sets every attribute it needs before running the tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_textArea_width_value_height_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_value_onclick_id_nobody;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textArea_width_value_height_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The EL expression factory is taken from the JSP application context of this servlet's
    // context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up as a servlet-context attribute keyed by the class name, so it is null when no such
    // attribute was stored.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by each of the six pools; no helper may use a pool after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head_nobody.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form_name_id.release();
    _jspx_tagPool_textArea_width_value_height_nobody.release();
    _jspx_tagPool_buttonArea.release();
    _jspx_tagPool_button_value_onclick_id_nobody.release();
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so the writer it opens encodes as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, session joined, an 8192-character buffer and autoflush on: output past
      // 8192 characters is flushed to the client instead of raising an overflow.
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
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means a tag returned SKIP_PAGE; returning here drops the remaining markup
      // while the finally block still releases the context.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<script>\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException is a normal stop and is swallowed; any other error clears unsent
      // buffered output, unless the writer is unbuffered (size 0), before the page context handles
      // it.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns above, so the page context always goes
      // back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag takes no body, so only doEndTag's result decides whether rendering goes on.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.SwebHeadTag
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_head_0.setPageContext(_jspx_page_context);
    _jspx_th_head_0.setParent(null);
    int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
    if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler is handed back to its pool on both the skip and the normal path.
      _jspx_tagPool_head_nobody.reuse(_jspx_th_head_0);
      return true;
    }
    _jspx_tagPool_head_nobody.reuse(_jspx_th_head_0);
    return false;
  }

  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.WindowTag
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_window_0.setPageContext(_jspx_page_context);
    _jspx_th_window_0.setParent(null);
    int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
    // SKIP_BODY omits the body; EVAL_BODY_INCLUDE writes it straight to the current writer; any
    // other value buffers it in a pushed BodyContent that the tag can process.
    if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_window_0.doInitBody();
      }
      // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN; for
      // example, a first SKIP_BODY from doAfterBody renders the form and buttons once.
      do {
        out.write("\r\n\t\t\t");
        // The window tag is passed as the parent so the nested form can reach it through
        // getParent.
        if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
        if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          continue;
        break;
      } while (true);
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Matches the earlier pushBody, so later output goes to the enclosing writer and not into
        // this tag's buffer.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      return true;
    }
    _jspx_tagPool_window.reuse(_jspx_th_window_0);
    return false;
  }

  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.FormTag
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form_name_id.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_form_0.setPageContext(_jspx_page_context);
    // The enclosing window handler becomes the form's parent tag.
    _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
    // Name and id are set to the same string.
    _jspx_th_form_0.setName("viewSyslogDetailForm");
    _jspx_th_form_0.setId("viewSyslogDetailForm");
    int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
    if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_form_0.doInitBody();
      }
      do {
        // The form body is a single-cell table whose only content is the text area.
        out.write("\r\n\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr height=\"100%\">\r\n\t\t\t\t\t\t<td  width=\"100%\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_textArea_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
        if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          continue;
        break;
      } while (true);
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_form_name_id.reuse(_jspx_th_form_0);
      return true;
    }
    _jspx_tagPool_form_name_id.reuse(_jspx_th_form_0);
    return false;
  }

  private boolean _jspx_meth_textArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.TextAreaTag
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_textArea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_textArea_width_value_height_nobody.get(com.hs.lego.ui.tag.TextAreaTag.class);
    _jspx_th_textArea_0.setPageContext(_jspx_page_context);
    _jspx_th_textArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    // ${syslogDetail} is evaluated against the page context on each request and coerced to String,
    // so under EL coercion a missing value becomes an empty string rather than null.
    _jspx_th_textArea_0.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${syslogDetail}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null,false));
    // Size attributes are passed as strings: 497 wide and 260 high.
    _jspx_th_textArea_0.setWidth("497");
    _jspx_th_textArea_0.setHeight("260");
    int _jspx_eval_textArea_0 = _jspx_th_textArea_0.doStartTag();
    if (_jspx_th_textArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_textArea_width_value_height_nobody.reuse(_jspx_th_textArea_0);
      return true;
    }
    _jspx_tagPool_textArea_width_value_height_nobody.reuse(_jspx_th_textArea_0);
    return false;
  }

  /**
   * Rendered inside the window body after the form, with the window tag as parent.
   */
  private boolean _jspx_meth_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.ButtonAreaTag
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
    int _jspx_eval_buttonArea_0 = _jspx_th_buttonArea_0.doStartTag();
    // Same body lifecycle as the window and form: skip, include directly or buffer in a pushed
    // BodyContent.
    if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // The single button is the only content of the button area.
        if (_jspx_meth_button_0(_jspx_th_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_buttonArea_0.doAfterBody();
        if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          continue;
        break;
      } while (true);
      if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_buttonArea.reuse(_jspx_th_buttonArea_0);
      return true;
    }
    _jspx_tagPool_buttonArea.reuse(_jspx_th_buttonArea_0);
    return false;
  }

  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  com.hs.lego.ui.tag.ButtonTag
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_button_0.setPageContext(_jspx_page_context);
    _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
    // Passed as literal text: unlike the text area value, it is not run through the EL evaluator
    // here.
    _jspx_th_button_0.setValue("%{getText('atic.public.button.close')}");
    // The onclick script runs in the browser when clicked; the server does nothing for the close.
    _jspx_th_button_0.setOnclick("LegoTag.getSelfWindow().close();");
    // Button id differs from the form id so the two elements stay distinguishable on the page.
    _jspx_th_button_0.setId("btn_view_syslog_detail");
    int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
    if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_button_value_onclick_id_nobody.reuse(_jspx_th_button_0);
      return true;
    }
    _jspx_tagPool_button_value_onclick_id_nobody.reuse(_jspx_th_button_0);
    return false;
  }
}
