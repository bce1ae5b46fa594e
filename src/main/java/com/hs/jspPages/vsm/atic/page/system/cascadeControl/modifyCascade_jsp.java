/*
 * Renders an HTML dialog for editing cascade settings: a status radio group, a superior IP field,
 * two SOAP user names, two passwords, and Confirm and Cancel buttons. _jspService writes the head
 * and an inline script, then the window tag. Each custom tag is drawn by its own private helper,
 * which borrows a handler from a pool, sets attributes, runs the start and end tag callbacks and
 * hands the handler back. Every helper returns true when its tag's doEndTag answers SKIP_PAGE, and
 * every caller then returns at once, so one such answer stops all later output. The pools are
 * created in _jspInit and released in _jspDestroy, so init must run before any request and destroy
 * only after the last one.
 */
package com.hs.jspPages.vsm.atic.page.system.cascadeControl;

/**
 * Servlet for the cascade-modify page. Per-instance state is limited to the tag pools and the two
 * objects fetched in _jspInit, so concurrent requests share only those pools.
 */
public final class modifyCascade_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory for all instances. It hands out and takes back the PageContext that each
   * request uses.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Paths of the files this page includes, filled once in the static block and returned by
   * getDependants. The Jasper runtime reads this list through JspSourceDependent when it checks
   * whether the page must be rebuilt.
   */
  private static java.util.List _jspx_dependants;

  /**
   * One pool per tag class, reused across requests. The text pool serves all fifteen s:text
   * helpers (text_0 to text_14). The textfield, secopassword and button pools each serve two
   * helpers, and the rest serve one each.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_radiogroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ipfield;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_textfield;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_secopassword;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button;
  /**
   * Both objects are fetched once in _jspInit. The annotation processor comes from a
   * servlet-context attribute, so it is null when that attribute is not set.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Capacity 1 matches the single included header path added next.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared static list itself, not a copy, so a caller that changes it changes what
   * every instance reports.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once per servlet instance before any request. Each pool reads its settings from the same
   * ServletConfig, and every _jspx_meth helper and _jspDestroy depend on these assignments having
   * happened.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_radiogroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ipfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_secopassword = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Expression factory taken from the JSP application context of this servlet's ServletContext,
    // shared by every request to this instance.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Frees pooled handlers when the servlet is taken out of service. If _jspInit never ran, the
   * pool fields are still null and the first release call throws NullPointerException.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form.release();
    _jspx_tagPool_hidden.release();
    _jspx_tagPool_radiogroup.release();
    _jspx_tagPool_ipfield.release();
    _jspx_tagPool_textfield.release();
    _jspx_tagPool_secopassword.release();
    _jspx_tagPool_buttonarea.release();
    _jspx_tagPool_button.release();
  }

  /**
   * Writes the whole page for one request. Static markup and script are written directly, and each
   * tag is delegated to a helper in page order. A helper answering true means the page was cut
   * short, so the method returns without writing the rest; the finally block still releases the
   * page context.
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
        // The content type and charset have to be set before the page context creates its writer;
        // otherwise the UTF-8 setting would not apply to the output.
        response.setContentType("text/html;charset=UTF-8");
      // No error page URL, session participation on, an 8192-character buffer and autoflush on.
      // Because of the buffer, a failure can still be handled as long as fewer than 8192
      // characters have been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Line breaks left by the directives at the top of the page; they come before the html
      // element.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag runs with extend "all" before the inline script is written, so its output
      // sits ahead of the script in the head element.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // Client-side save(): LegoTag.validFormResult checks the form and any message aborts.
      // Otherwise the form is posted by Ajax to the save action, and only a responseText equal to
      // "success" counts as success. On success a message is shown, the parent frame is sent to
      // the view action and this window closes. Any other reply alerts a failure and also closes
      // the window. The localized success text is inserted next, inside a double-quoted JavaScript
      // string.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tfunction save()\r\n\t\t{\r\n\t\t\tvar form = document.getElementById(\"cascadeControlForm\");\r\n\t\t\tvar editurl = WEB_ROOT_ABS_PATH + \"/atic/business/saveCascade.do\";\r\n\t\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\r\n\t\t\tif (retMessage) {\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : editurl,\r\n\t\t\t\tform : form,\r\n\t\t\t\ttype : \"json\",\r\n\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar result = action.responseText;\r\n\t\t\t\t\tif(result == \"success\")\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      // The resource text lands inside a string literal, so a value containing a double quote or a
      // line break would break the script.
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      out.write("\",\r\n\t\t\t\t\t\t\tfunction(){\r\n\t\t\t\t\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/atic/business/viewCascade.do\";\r\n\t\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar save_cascade_failed = '");
      // Failure text, written inside a single-quoted JavaScript string; an apostrophe in the
      // resource value would end that literal early.
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\tvar TIP_INFO = '");
      // Title for the failure alert, also inside single quotes, with the same quoting rule as the
      // text above.
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      // changeCascadeStatus() reads the checked radio in group cascadeStatus. Value 0 enables
      // superIp, superSoapName, superSoapPwd, inferiorSoapName and inferiorSoapPwd, and any other
      // value disables all five. The comparison uses ==, so the string "0" also matches.
      // window.onload repeats the same branch so the fields match the preselected radio when the
      // page opens.
      out.write("';\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,save_cascade_failed);\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t\t\r\n\t\tfunction changeCascadeStatus()\r\n\t\t{\r\n\t\t\tvar detect = LegoTag.getRdiCheckedValue('cascadeStatus');\r\n\t\t\tif (detect.value == 0)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisableds(['superIp'],false);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapName'],false);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapPwd'],false);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapName'],false);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapPwd'],false);\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisableds(['superIp'],true);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapName'],true);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapPwd'],true);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapName'],true);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapPwd'],true);\r\n\t\t\t}\r\n\t\t}\r\n\t\twindow.onload = function() {\r\n\t\t\tvar detect = LegoTag.getRdiCheckedValue('cascadeStatus');\r\n\t\t\tif (detect.value == 0)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisableds(['superIp'],false);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapName'],false);\r\n");
      // Second half of the onload handler. Its field list and branches must stay identical to
      // changeCascadeStatus(), or the first view and later clicks would disagree.
      out.write("\t\t\t\tLegoTag.setDisableds(['superSoapPwd'],false);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapName'],false);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapPwd'],false);\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisableds(['superIp'],true);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapName'],true);\r\n\t\t\t\tLegoTag.setDisableds(['superSoapPwd'],true);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapName'],true);\r\n\t\t\t\tLegoTag.setDisableds(['inferiorSoapPwd'],true);\r\n\t\t\t}\r\n\t\t\r\n\t\t}\r\n\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The window tag holds both the form and the button area. The JavaScript above finds the
      // form by the id cascadeControlForm, which is set inside this call.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException only signals that output stopped on purpose, so it is neither cleared
      // nor reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Drops buffered, unflushed markup so that the error output does not follow a half-written
        // page. An IOException while clearing is ignored so the original Throwable is still
        // reported.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Hands the Throwable to the page context's error handling. If the context was never
        // created, nothing is reported here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always returns the page context to the factory, on normal completion, early return and
      // error alike; releasing a null context is part of that path when getPageContext failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Draws the lego:head tag with extend set to "all". Like every helper here it takes a handler
   * from its pool, attaches the page context, sets attributes and runs doStartTag then doEndTag.
   * It returns true only for SKIP_PAGE, which makes _jspService stop.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // The writer is fetched but not kept, because this tag has no body and writes through its own
    // page context.
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_head_0.setPageContext(_jspx_page_context);
    // A null parent marks the tag as top level; the nested helpers below pass their enclosing tag
    // instead.
    _jspx_th_head_0.setParent(null);
    _jspx_th_head_0.setExtend("all");
    _jspx_th_head_0.doStartTag();
    // The handler goes back to the pool on both outcomes; leaving this out on either branch would
    // let the pool create a fresh handler on every request.
    if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      return true;
    }
    _jspx_tagPool_head.reuse(_jspx_th_head_0);
    return false;
  }

  /**
   * Writes the localized success message for the save dialog, using the key
   * atic.system.cascade.modify.success from the Struts text resources.
   */
  private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_0.setPageContext(_jspx_page_context);
    _jspx_th_text_0.setParent(null);
    // Text resolution happens when doStartTag or doEndTag runs, so the name must be set before
    // those calls.
    _jspx_th_text_0.setName("atic.system.cascade.modify.success");
    _jspx_th_text_0.doStartTag();
    if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_0);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_0);
    return false;
  }

  /**
   * Writes the localized failure message, key atic.system.cascade.modify.failed, into the
   * single-quoted save_cascade_failed variable of the script.
   */
  private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_1.setPageContext(_jspx_page_context);
    _jspx_th_text_1.setParent(null);
    _jspx_th_text_1.setName("atic.system.cascade.modify.failed");
    _jspx_th_text_1.doStartTag();
    if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_1);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_1);
    return false;
  }

  /**
   * Writes the title used for the failure alert, key atic.public.window.title.info, into the
   * TIP_INFO script variable.
   */
  private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_2.setPageContext(_jspx_page_context);
    _jspx_th_text_2.setParent(null);
    _jspx_th_text_2.setName("atic.public.window.title.info");
    _jspx_th_text_2.doStartTag();
    if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_2);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_2);
    return false;
  }

  /**
   * Draws lego:window and its body, which holds the form and then the button area. The tag may
   * include its body directly or buffer it. It may also ask for the body again through
   * doAfterBody.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_window_0.setPageContext(_jspx_page_context);
    _jspx_th_window_0.setParent(null);
    // The start-tag result decides how the body is handled: SKIP_BODY omits it, EVAL_BODY_INCLUDE
    // writes it straight to the current writer, and any other value buffers it.
    int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
    if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // For buffered evaluation, output is redirected into a BodyContent handed to the tag.
      // doInitBody runs once before the first pass, so the tag can read what its children wrote.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_window_0.doInitBody();
      }
      // Body loop: the form and button area are written, then doAfterBody decides whether to
      // repeat. Only EVAL_BODY_AGAIN causes another pass, so a tag that returns SKIP_BODY gets
      // exactly one.
      do {
        out.write("\r\n\t\t\t");
        // Form and button area are children of this window. Their helpers receive the window
        // handler as parent so nested tags can find it.
        if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_buttonarea_0(_jspx_th_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The pop uses the same condition as the push, so the writer stack returns to the outer
      // writer before doEndTag runs.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // doEndTag of the window runs after its body is finished. A SKIP_PAGE here stops _jspService
    // before the closing body and html tags are written.
    if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      return true;
    }
    _jspx_tagPool_window.reuse(_jspx_th_window_0);
    return false;
  }

  /**
   * Draws the lego:form named cascadeControlForm inside the window, with the same body protocol as
   * the window. The body is a table of six rows: the hidden id, then the status, superior IP,
   * superior SOAP name, superior SOAP password, inferior SOAP name and inferior SOAP password.
   * Each visible row is a label, a colon and a field.
   */
  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_form_0.setPageContext(_jspx_page_context);
    // The window handler arrives as a JspTag and is cast to Tag because setParent takes a Tag;
    // this holds only because the window handler is a classic Tag.
    _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
    // The action is empty because submission goes through save(), which posts the form by Ajax
    // instead of a normal submit.
    _jspx_th_form_0.setAction("");
    // This name is what the script's getElementById("cascadeControlForm") looks up, so the two
    // must stay equal.
    _jspx_th_form_0.setName("cascadeControlForm");
    // Initial focus on superIp, the same id the ipfield helper assigns; the script may disable
    // that field on load when the status is not 0.
    _jspx_th_form_0.setFocus("superIp");
    // Pressing Enter in the form runs the same save() as the Confirm button, so it passes through
    // the same validation.
    _jspx_th_form_0.setOnEnter("save()");
    int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
    if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_form_0.doInitBody();
      }
      do {
        // The order of the helper calls below sets the order of the table rows, and each row's
        // label helpers must run before its field helper.
        out.write("\r\n\t\t\t\t<table class=\"tag-win-table\">\r\n\t\t\t\t\t");
        // The hidden field comes first and sits outside any row, so it adds no visible line to the
        // table.
        if (_jspx_meth_hidden_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_3(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_4(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_radiogroup_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_5(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_6(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_ipfield_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_7(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_8(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_textfield_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_9(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_10(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_secopassword_0(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_11(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_12(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_textfield_1(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_13(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_text_14(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_secopassword_1(_jspx_th_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_form.reuse(_jspx_th_form_0);
      return true;
    }
    _jspx_tagPool_form.reuse(_jspx_th_form_0);
    return false;
  }

  /**
   * Draws a Struts hidden input bound to cascadeControlForm.id, so that value is posted with the
   * rest of the form when save() runs.
   */
  private boolean _jspx_meth_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_hidden_0.setName("cascadeControlForm.id");
    _jspx_th_hidden_0.doStartTag();
    if (_jspx_th_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_hidden.reuse(_jspx_th_hidden_0);
      return true;
    }
    _jspx_tagPool_hidden.reuse(_jspx_th_hidden_0);
    return false;
  }

  /**
   * Label text for the status row, key atic.system.cascade.status.
   */
  private boolean _jspx_meth_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_3.setPageContext(_jspx_page_context);
    _jspx_th_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_3.setName("atic.system.cascade.status");
    _jspx_th_text_3.doStartTag();
    if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_3);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_3);
    return false;
  }

  /**
   * Colon after the status label. The same key atic.public.punctuation.colon is used by all six
   * colon helpers, so one resource value controls the punctuation of every row.
   */
  private boolean _jspx_meth_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_4.setPageContext(_jspx_page_context);
    _jspx_th_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_4.setName("atic.public.punctuation.colon");
    _jspx_th_text_4.doStartTag();
    if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_4);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_4);
    return false;
  }

  /**
   * Draws the lego:radiogroup for cascadeControlForm.status. Its options come from
   * cascadeStatusCombData, reading each item's key as the value and its label as the text. Both
   * click and keydown call changeCascadeStatus(), so keyboard selection toggles the connection
   * fields too.
   */
  private boolean _jspx_meth_radiogroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_radiogroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_radiogroup.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    _jspx_th_radiogroup_0.setPageContext(_jspx_page_context);
    _jspx_th_radiogroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_radiogroup_0.setName("cascadeControlForm.status");
    // The preselected value comes from the EL expression ${cascadeStatusValue}, looked up through
    // the page, request, session and application scopes. Under EL coercion a missing attribute
    // becomes an empty string rather than null.
    _jspx_th_radiogroup_0.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${cascadeStatusValue}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false));
    // The id cascadeStatus is the group that getRdiCheckedValue reads in the script, so renaming
    // it breaks both the onload setup and the click handler.
    _jspx_th_radiogroup_0.setId("cascadeStatus");
    _jspx_th_radiogroup_0.setListValue("label");
    _jspx_th_radiogroup_0.setListKey("key");
    _jspx_th_radiogroup_0.setList("cascadeStatusCombData");
    _jspx_th_radiogroup_0.setOnclick("changeCascadeStatus()");
    _jspx_th_radiogroup_0.setOnkeydown("changeCascadeStatus()");
    _jspx_th_radiogroup_0.doStartTag();
    if (_jspx_th_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_radiogroup.reuse(_jspx_th_radiogroup_0);
      return true;
    }
    _jspx_tagPool_radiogroup.reuse(_jspx_th_radiogroup_0);
    return false;
  }

  /**
   * Label text for the superior IP row, key atic.system.cascade.superior.ip.
   */
  private boolean _jspx_meth_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_5.setPageContext(_jspx_page_context);
    _jspx_th_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_5.setName("atic.system.cascade.superior.ip");
    _jspx_th_text_5.doStartTag();
    if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_5);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_5);
    return false;
  }

  /**
   * Colon after the superior IP label, same shared punctuation key as the other rows.
   */
  private boolean _jspx_meth_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_6.setPageContext(_jspx_page_context);
    _jspx_th_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_6.setName("atic.public.punctuation.colon");
    _jspx_th_text_6.doStartTag();
    if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_6);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_6);
    return false;
  }

  /**
   * Draws the lego:ipfield bound to cascadeControlForm.superIp. It is marked required so
   * validFormResult in save() can reject an empty value. The id superIp is also the form's focus
   * target and the first entry the script enables or disables.
   */
  private boolean _jspx_meth_ipfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_ipfield_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_ipfield.get(com.hs.lego.ui.tag.IpFieldTag.class);
    _jspx_th_ipfield_0.setPageContext(_jspx_page_context);
    _jspx_th_ipfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_ipfield_0.setName("cascadeControlForm.superIp");
    _jspx_th_ipfield_0.setId("superIp");
    _jspx_th_ipfield_0.setRequired("true");
    _jspx_th_ipfield_0.doStartTag();
    if (_jspx_th_ipfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ipfield.reuse(_jspx_th_ipfield_0);
      return true;
    }
    _jspx_tagPool_ipfield.reuse(_jspx_th_ipfield_0);
    return false;
  }

  /**
   * Label text for the superior SOAP user-name row, key atic.system.cascade.superior.soap.name.
   */
  private boolean _jspx_meth_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_7.setPageContext(_jspx_page_context);
    _jspx_th_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_7.setName("atic.system.cascade.superior.soap.name");
    _jspx_th_text_7.doStartTag();
    if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_7);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_7);
    return false;
  }

  /**
   * Colon after the superior SOAP name label.
   */
  private boolean _jspx_meth_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_8.setPageContext(_jspx_page_context);
    _jspx_th_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_8.setName("atic.public.punctuation.colon");
    _jspx_th_text_8.doStartTag();
    if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_8);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_8);
    return false;
  }

  /**
   * Draws the lego:textfield bound to cascadeControlForm.superSoapName, required, with a
   * 32-character limit passed as the string "32". The id superSoapName is one of the five ids
   * toggled by the status script.
   */
  private boolean _jspx_meth_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_textfield_0.setPageContext(_jspx_page_context);
    _jspx_th_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_textfield_0.setName("cascadeControlForm.superSoapName");
    _jspx_th_textfield_0.setId("superSoapName");
    _jspx_th_textfield_0.setRequired("true");
    _jspx_th_textfield_0.setMaxlength("32");
    _jspx_th_textfield_0.doStartTag();
    if (_jspx_th_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_textfield.reuse(_jspx_th_textfield_0);
      return true;
    }
    _jspx_tagPool_textfield.reuse(_jspx_th_textfield_0);
    return false;
  }

  /**
   * Label text for the superior SOAP password row, key atic.system.cascade.superior.soap.password.
   */
  private boolean _jspx_meth_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_9.setPageContext(_jspx_page_context);
    _jspx_th_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_9.setName("atic.system.cascade.superior.soap.password");
    _jspx_th_text_9.doStartTag();
    if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_9);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_9);
    return false;
  }

  /**
   * Colon after the superior SOAP password label.
   */
  private boolean _jspx_meth_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_10.setPageContext(_jspx_page_context);
    _jspx_th_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_10.setName("atic.public.punctuation.colon");
    _jspx_th_text_10.doStartTag();
    if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_10);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_10);
    return false;
  }

  /**
   * Draws the lego:secopassword bound to cascadeControlForm.superSoapPwd, required, limited to 32
   * characters. Its id superSoapPwd is toggled together with the other connection fields by the
   * status value.
   */
  private boolean _jspx_meth_secopassword_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:secopassword
    com.hs.lego.ui.tag.SecoPasswordTag _jspx_th_secopassword_0 = (com.hs.lego.ui.tag.SecoPasswordTag) _jspx_tagPool_secopassword.get(com.hs.lego.ui.tag.SecoPasswordTag.class);
    _jspx_th_secopassword_0.setPageContext(_jspx_page_context);
    _jspx_th_secopassword_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_secopassword_0.setName("cascadeControlForm.superSoapPwd");
    _jspx_th_secopassword_0.setId("superSoapPwd");
    _jspx_th_secopassword_0.setRequired("true");
    _jspx_th_secopassword_0.setMaxlength("32");
    _jspx_th_secopassword_0.doStartTag();
    if (_jspx_th_secopassword_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_secopassword.reuse(_jspx_th_secopassword_0);
      return true;
    }
    _jspx_tagPool_secopassword.reuse(_jspx_th_secopassword_0);
    return false;
  }

  /**
   * Label text for the inferior SOAP user-name row, key atic.system.cascade.inferior.soap.name.
   */
  private boolean _jspx_meth_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_11.setPageContext(_jspx_page_context);
    _jspx_th_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_11.setName("atic.system.cascade.inferior.soap.name");
    _jspx_th_text_11.doStartTag();
    if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_11);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_11);
    return false;
  }

  /**
   * Colon after the inferior SOAP name label.
   */
  private boolean _jspx_meth_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_12.setPageContext(_jspx_page_context);
    _jspx_th_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_12.setName("atic.public.punctuation.colon");
    _jspx_th_text_12.doStartTag();
    if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_12);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_12);
    return false;
  }

  /**
   * Draws the second lego:textfield, bound to cascadeControlForm.inferiorSoapName, required and
   * limited to 32 characters. It draws its handler from the same textfield pool as superSoapName.
   * This is safe only because the two helpers run one after the other and each returns its handler
   * before the next borrows.
   */
  private boolean _jspx_meth_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_textfield_1.setPageContext(_jspx_page_context);
    _jspx_th_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_textfield_1.setName("cascadeControlForm.inferiorSoapName");
    _jspx_th_textfield_1.setId("inferiorSoapName");
    _jspx_th_textfield_1.setRequired("true");
    _jspx_th_textfield_1.setMaxlength("32");
    _jspx_th_textfield_1.doStartTag();
    if (_jspx_th_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_textfield.reuse(_jspx_th_textfield_1);
      return true;
    }
    _jspx_tagPool_textfield.reuse(_jspx_th_textfield_1);
    return false;
  }

  /**
   * Label text for the inferior SOAP password row, key atic.system.cascade.inferior.soap.password.
   */
  private boolean _jspx_meth_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_13.setPageContext(_jspx_page_context);
    _jspx_th_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_13.setName("atic.system.cascade.inferior.soap.password");
    _jspx_th_text_13.doStartTag();
    if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_13);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_13);
    return false;
  }

  /**
   * Colon after the inferior SOAP password label, the last of the six colon helpers.
   */
  private boolean _jspx_meth_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_text_14.setPageContext(_jspx_page_context);
    _jspx_th_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_text_14.setName("atic.public.punctuation.colon");
    _jspx_th_text_14.doStartTag();
    if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_text.reuse(_jspx_th_text_14);
      return true;
    }
    _jspx_tagPool_text.reuse(_jspx_th_text_14);
    return false;
  }

  /**
   * Draws the second lego:secopassword, bound to cascadeControlForm.inferiorSoapPwd, required and
   * limited to 32 characters. Its id inferiorSoapPwd is the last entry in each enable and disable
   * list of the script.
   */
  private boolean _jspx_meth_secopassword_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:secopassword
    com.hs.lego.ui.tag.SecoPasswordTag _jspx_th_secopassword_1 = (com.hs.lego.ui.tag.SecoPasswordTag) _jspx_tagPool_secopassword.get(com.hs.lego.ui.tag.SecoPasswordTag.class);
    _jspx_th_secopassword_1.setPageContext(_jspx_page_context);
    _jspx_th_secopassword_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
    _jspx_th_secopassword_1.setName("cascadeControlForm.inferiorSoapPwd");
    _jspx_th_secopassword_1.setId("inferiorSoapPwd");
    _jspx_th_secopassword_1.setRequired("true");
    _jspx_th_secopassword_1.setMaxlength("32");
    _jspx_th_secopassword_1.doStartTag();
    if (_jspx_th_secopassword_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_secopassword.reuse(_jspx_th_secopassword_1);
      return true;
    }
    _jspx_tagPool_secopassword.reuse(_jspx_th_secopassword_1);
    return false;
  }

  /**
   * Draws the lego:buttonArea inside the window, after the form, with the same body protocol as
   * the window and form. Its body holds the Confirm button and then the Cancel button, so that
   * call order is their order on the page.
   */
  private boolean _jspx_meth_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_buttonarea_0.setPageContext(_jspx_page_context);
    // The parent is the window, not the form, so the buttons sit outside the form element; they
    // act on it only through script.
    _jspx_th_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
    int _jspx_eval_buttonarea_0 = _jspx_th_buttonarea_0.doStartTag();
    if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_buttonarea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_button_0(_jspx_th_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_button_1(_jspx_th_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
      return true;
    }
    _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
    return false;
  }

  /**
   * Confirm button with id btnConfirm. A click runs save(), which validates the form and posts it;
   * the same function is wired to Enter in the form.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_button_0.setPageContext(_jspx_page_context);
    _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
    // The label is given as the expression string %{getText('atic.public.button.confirm')}, not as
    // literal text, and the button tag resolves it.
    _jspx_th_button_0.setValue("%{getText('atic.public.button.confirm')}");
    _jspx_th_button_0.setId("btnConfirm");
    _jspx_th_button_0.setOnclick("save()");
    _jspx_th_button_0.doStartTag();
    if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_button.reuse(_jspx_th_button_0);
      return true;
    }
    _jspx_tagPool_button.reuse(_jspx_th_button_0);
    return false;
  }

  /**
   * Cancel button with id btnCancel. A click only closes the dialog window through LegoTag,
   * without validating or posting anything.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_button_1.setPageContext(_jspx_page_context);
    _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
    // Label expression for the cancel text, key atic.public.button.cancel, resolved by the button
    // tag just as for Confirm.
    _jspx_th_button_1.setValue("%{getText('atic.public.button.cancel')}");
    _jspx_th_button_1.setId("btnCancel");
    _jspx_th_button_1.setOnclick("LegoTag.getSelfWindow().close()");
    _jspx_th_button_1.doStartTag();
    if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_button.reuse(_jspx_th_button_1);
      return true;
    }
    _jspx_tagPool_button.reuse(_jspx_th_button_1);
    return false;
  }
}
