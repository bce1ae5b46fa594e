/*
 * Renders the HTML dialog for adding a custom location entry: a form with a location name, a
 * description and a multi-line IP list, plus confirm and cancel buttons. _jspService writes the
 * page head and an inline script, then calls _jspx_meth_lego_window_0, which builds the body
 * through one private method per tag, each method passing its own tag as parent to the tags nested
 * inside it. Every tag handler is borrowed from a pool created in _jspInit and handed back with
 * reuse, and _jspDestroy releases all the pools. A method that returns true means a tag asked to
 * skip the rest of the page, and every caller then returns at once, all the way up to _jspService.
 * The confirm button's script validates the form and posts it by Ajax with the csrfToken hidden
 * value; on a "success" reply it reloads the listing frame and closes the window.
 */
package com.hs.jspPages.vsm.atic.page.bis.locationCustom;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextAreaTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/** 位置信息自定义添加页面*/
public final class addLocationCustom_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared JSP factory that hands out and takes back the PageContext for each request, and
   * supplies the EL expression factory in _jspInit.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  // line break written between the lines of the page markup
  private static final String LS = "\r\n";

  /**
   * Pages this one includes; through JspSourceDependent the container reads this list to decide
   * whether the page must be reloaded when an included file changes.
   */
  private static java.util.List<String> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single included header page added below.
    _jspx_dependants = new java.util.ArrayList<String>(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared static list itself rather than a copy, so callers must not change it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // escapes a value for use inside a JavaScript string literal
  private static String jsString(String value) {
    // A null input gives null back, not the empty string, so callers see whatever the writer does
    // with a null value.
    if (value == null) {
      return null;
    }
    // Sized to the input length because most characters are copied unchanged; each escaped
    // character grows the result by five characters.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Escapes quotes and backslash so a value cannot end the literal, and escapes angle
      // brackets, ampersand and slash so a value such as "</script>" cannot close the surrounding
      // script block. It also escapes control characters and U+2028/U+2029, which JavaScript
      // treats as line ends inside a string. Other characters, including non-ASCII text, pass
      // through unchanged.
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
          || c == '/' || c < 0x20 || c == 0x7f || c == 0x2028 || c == 0x2029) {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * One pool per tag and attribute-set combination; tags with the same attribute names share a
   * pool, so the eight s:text labels all use _jspx_tagPool_s_text_name and the description field
   * shares the editable name field's pool.
   */
  private TagHandlerPool _jspx_tagPool_lego_head;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_lego_window;
  private TagHandlerPool _jspx_tagPool_lego_form;
  private TagHandlerPool _jspx_tagPool_s_hidden_name;
  private TagHandlerPool _jspx_tagPool_s_hidden_id_name;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id;
  private TagHandlerPool _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value;
  private TagHandlerPool _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height;
  private TagHandlerPool _jspx_tagPool_lego_buttonarea;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;

  /**
   * Obtained from the servlet context during _jspInit and kept for the life of this servlet
   * instance.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Runs once before any request; every pool used by the _jspx_meth methods must be created here,
   * or get() on it fails with a null reference.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_id_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonarea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The EL expression factory comes from the JSP application context of this web application.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up by the class name as a servlet context attribute; if nothing is registered under
    // that key the field stays null.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Counterpart of _jspInit: each pool created there is released here so its pooled handlers are
   * freed; a new pool field needs a line in both methods.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_s_hidden_name.release();
    _jspx_tagPool_s_hidden_id_name.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id.release();
    _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.release();
    _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height.release();
    _jspx_tagPool_lego_buttonarea.release();
    _jspx_tagPool_lego_button_value_onclick_id.release();
  }

  /**
   * Writes the whole page for one request: the static markup and script come first, then the tag
   * tree under the window tag. Output goes through an 8192-byte buffer with auto-flush, so on an
   * error before the first flush the partial page can still be discarded.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Must precede getPageContext, because the writer created there takes its character encoding
      // from the content type.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: no error page, the page joins an HTTP session, an 8192-byte buffer,
      // and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      // The three blank lines stand for directive lines of the page source that produce no markup
      // of their own.
      out.write(LS);
      out.write(LS);
      out.write(LS);
      out.write("<html>" + LS);
      out.write("\t<head>" + LS);
      out.write("\t\t");
      // The head tag writes the shared head content; a true result means it asked to skip the
      // page, so nothing more is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write(LS);
      out.write("\t\t<script type=\"text/javascript\">" + LS);
      // TIP_INFO holds the localized window title text and serves as the title of the validation
      // and alert messages in addLocCustom.
      out.write("\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';" + LS);
      out.write("\t\t// 开始记录" + LS);
      out.write("\t\tvar PAGE_START = \"");
      // Session values are escaped with jsString before being placed inside a double-quoted script
      // literal; a missing session value makes the expression yield null, which then goes to the
      // writer.
      out.write( jsString((String)PageContextImpl.proprietaryEvaluate("${sessionScope.start}", String.class, (PageContext)_jspx_page_context, null, false)) );
      out.write("\";" + LS);
      out.write("\t\t// 分页大小" + LS);
      out.write("\t\tvar PAGE_SIZE = \"");
      // Uses the session's pageSize when set and not empty; otherwise the EL name pageSize is
      // looked up through page, request, session and application scope in turn.
      out.write( jsString((String)PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, (PageContext)_jspx_page_context, null, false)) );
      out.write("\";" + LS);
      out.write("\t\t\t" + LS);
      // Bound to the confirm button's onclick; the form id it looks up must match the id set on
      // the form tag in _jspx_meth_lego_form_0.
      out.write("\t\tfunction addLocCustom() " + LS);
      out.write("\t\t{" + LS);
      out.write("\t\t\tLegoTag.Msg.wait();" + LS);
      out.write("\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/addLocationCustom.do\";" + LS);
      out.write("\t\t\tvar form = document.getElementById(\"addLocCustomForm\");" + LS);
      // A truthy result from validFormResult means validation failed, so the function returns
      // without sending the request.
      out.write("\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);" + LS);
      out.write("\t\t\tif (validInfo) " + LS);
      out.write("\t\t\t{" + LS);
      out.write("\t\t\t    return;" + LS);
      out.write("\t\t\t}" + LS);
      // The csrfToken value comes from the hidden field that _jspx_meth_s_hidden_1 writes with id
      // "csrfToken"; renaming that id breaks this lookup.
      out.write("\t\t\tvar csrfToken = document.getElementById(\"csrfToken\").value;" + LS);
      out.write("\t\t    LegoTag.Ajax.request({" + LS);
      // Timeout is in milliseconds: 1200000 ms is 20 minutes, long enough for a large IP list to
      // be processed.
      out.write("\t            timeout:1200000," + LS);
      out.write("\t\t\t\turl :  addUrl," + LS);
      out.write("\t\t\t\tform : form," + LS);
      out.write("\t\t\t\tparams : {csrfToken : csrfToken}," + LS);
      out.write("\t\t\t\tsuccess : function(action) {" + LS);
      // The server signals success only by a reply body that is exactly the text "success"; any
      // other body is shown to the user as an error message.
      out.write("\t\t\t\t    if (action.responseText == \"success\") {" + LS);
      out.write("\t\t\t\t    \tif(LegoTag.Msg.isVisible()){" + LS);
      out.write("\t\t\t\t\t\t    LegoTag.Msg.hide();" + LS);
      out.write("\t\t\t\t\t    }" + LS);
      // Reloads the listing page in the parent's funcFrm frame with the same page size, so the new
      // entry appears before this window closes.
      out.write("\t\t\t\t        parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\"+\"");
      out.write( jsString((String)PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, (PageContext)_jspx_page_context, null, false)) );
      out.write("\";\t\t\t\t\t" + LS);
      out.write("\t\t\t\t\t    LegoTag.getSelfWindow().close();" + LS);
      out.write("\t\t\t\t    } " + LS);
      out.write("\t\t\t\t    else {" + LS);
      out.write("\t\t\t\t    \tif(LegoTag.Msg.isVisible()){" + LS);
      out.write("\t\t\t\t\t\t    LegoTag.Msg.hide();" + LS);
      out.write("\t\t\t\t\t    } " + LS);
      // Non-success replies are shown as they are, so the server's response text serves as the
      // user-facing error message.
      out.write("\t\t\t\t\t    LegoTag.Msg.alert(TIP_INFO, action.responseText);" + LS);
      out.write("\t\t\t\t    }" + LS);
      out.write("\t\t\t\t}," + LS);
      // Transport-level failure (no usable reply) shows a fixed "error" message instead of the
      // response text.
      out.write("\t\t\t\tfailure : function() {" + LS);
      out.write("\t\t\t\t\tLegoTag.Msg.hide();" + LS);
      out.write("\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");" + LS);
      out.write("\t\t\t\t}" + LS);
      out.write("\t\t    });" + LS);
      out.write("\t\t}\t\t" + LS);
      out.write("\t\t</script>" + LS);
      out.write("\t</head>" + LS);
      out.write("\t<body>" + LS);
      out.write("\t\t");
      // The window tag holds the form and the button area; all body content below comes from this
      // call.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write(LS);
      out.write("\t</body>" + LS);
      out.write("</html>" + LS);
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed with no error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears only buffered output not yet flushed, so the error page does not follow
        // half-written markup; a buffer size of 0 has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Hands the failure to the container's page error handling, which forwards to an error
        // page or rethrows.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always gives the PageContext back to the factory, including on early returns when a tag
      // skipped the page.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the shared head markup with a tag that has no body and no attributes; it is called only
   * from _jspService inside the head element.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_head_0.setParent(null);
    _jspx_th_lego_head_0.doStartTag();
    // SKIP_PAGE from doEndTag tells the caller to stop the page; the handler still goes back to
    // its pool before returning true.
    if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      return true;
    }
    // Every normal path returns the handler to its pool, so later requests can borrow the same
    // instance.
    _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Writes the localized text used as TIP_INFO inside the inline script; it runs before any body
   * tag, so it has no parent.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    // Message key whose localized text is written in place, between the single quotes of the
    // TIP_INFO literal.
    _jspx_th_s_text_0.setName("atic.public.window.title.info");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Builds the dialog window: its body holds the form and then the button area, written in that
   * order.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_window_0.setParent(null);
    // doStartTag decides the body handling: SKIP_BODY writes nothing, EVAL_BODY_INCLUDE writes
    // straight to the page writer, and any other value buffers the body.
    int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
    if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // For a buffered body, pushBody swaps in a BodyContent writer that the tag receives before
      // doInitBody runs; everything written in the loop then goes into that buffer.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_window_0.doInitBody();
      }
      // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write(LS);
        out.write("\t\t\t");
        // The window tag is passed as parent so the nested form can find its enclosing window.
        if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t");
        if (_jspx_meth_lego_buttonarea_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t");
        // Any result other than EVAL_BODY_AGAIN ends the loop after this pass.
        int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody restores the page writer only when pushBody was called, keeping the writer stack
      // balanced for the tags that follow.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag runs after the body, so the tag can use the buffered body content before SKIP_PAGE
    // is checked.
    if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      return true;
    }
    _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
    return false;
  }

  /**
   * Builds the form with two hidden fields and a three-row table: location name, description, and
   * the IP list with its format note.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
    // The id "addLocCustomForm" is the one addLocCustom reads with getElementById; the two must
    // stay the same.
    _jspx_th_lego_form_0.setId("addLocCustomForm");
    _jspx_th_lego_form_0.setName("addLocCustomForm");
    // Input focus goes to locationName, the id that both name fields use, so the focus target
    // exists whichever of the two is written.
    _jspx_th_lego_form_0.setFocus("locationName");
    // Body handling follows the same SKIP_BODY, include or buffer rules as the window tag.
    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_lego_form_0.doInitBody();
      }
      do {
        out.write(LS);
        out.write("\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">" + LS);
        out.write("\t\t\t\t\t");
        // The locationId hidden field carries the current locationId value back with the form
        // post.
        if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t");
        // Writes the csrfToken hidden field that the Ajax request reads by id.
        if (_jspx_meth_s_hidden_1(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t<tr>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\" width=\"15%\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_1(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_2(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        // Exactly one of the two conditional name fields below is written for a locationId of zero
        // or above; a negative value satisfies neither test, so then no name field appears.
        if (_jspx_meth_s_if_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
        // Runs after the first condition; both conditions are checked independently on each
        // request.
        if (_jspx_meth_s_if_1(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t</tr>" + LS);
        out.write("\t\t\t\t\t<tr>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_3(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_4(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        // The description field is optional, unlike the name and the IP list.
        if (_jspx_meth_lego_textfield_2(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t</tr>" + LS);
        out.write("\t\t\t\t\t<tr>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_5(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_6(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">" + LS);
        out.write("\t\t\t\t\t\t\t");
        // The IP list textarea is followed in the same cell by the localized note on IP format.
        if (_jspx_meth_lego_textarea_0(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_7(_jspx_th_lego_form_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t</td>" + LS);
        out.write("\t\t\t\t\t</tr>" + LS);
        out.write("\t\t\t\t</table>" + LS);
        out.write("\t\t\t");
        // Ends the body loop unless the form tag asks for its body to be evaluated again.
        int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      return true;
    }
    _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
    return false;
  }

  /**
   * Writes a hidden input whose name and value come from the Struts value stack entry locationId.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // The name drives both the posted parameter and the value-stack lookup of its value.
    _jspx_th_s_hidden_0.setName("locationId");
    _jspx_th_s_hidden_0.doStartTag();
    if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
      return true;
    }
    _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_0);
    return false;
  }

  /**
   * Writes the hidden csrfToken input; setting the id as well as the name lets the script find it
   * with getElementById.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // The posted parameter name matches the params key the script sends, so the token arrives
    // under csrfToken both ways.
    _jspx_th_s_hidden_1.setName("csrfToken");
    _jspx_th_s_hidden_1.setId("csrfToken");
    _jspx_th_s_hidden_1.doStartTag();
    if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_1);
      return true;
    }
    _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_1);
    return false;
  }

  /**
   * Writes the label for the location name row.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // Key of the localized label shown before the name input.
    _jspx_th_s_text_1.setName("atic.bis.locationCustom.name");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the localized colon that follows the name label.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // The same colon key serves all three labels, so one translation covers every row.
    _jspx_th_s_text_2.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Wraps the read-only name field; the body is written only when the OGNL test on locationId is
   * true.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // True for any locationId above zero, for example 5; that case gets the read-only field.
    _jspx_th_s_if_0.setTest("locationId > 0");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        out.write(LS);
        out.write("\t\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_textfield_0(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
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
   * Writes the name field in its read-only form, with value and validation rules the same as the
   * editable field's.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    _jspx_th_lego_textfield_0.setId("locationName");
    // Limits the name to 63 characters in the input.
    _jspx_th_lego_textfield_0.setMaxlength("63");
    _jspx_th_lego_textfield_0.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("${locationName}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
    // The name must start with a single letter followed by letters, digits or underscores, and
    // cannot be the word null in any case: "Room_2" passes, while "2Room" and "NULL" fail.
    _jspx_th_lego_textfield_0.setRegex("/^(?!null$)[a-zA-Z]{1}\\w*$/im");
    _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.bis.locationCustom.name.regex.text')}");
    _jspx_th_lego_textfield_0.setName("locationName");
    // Read-only keeps the shown name unchanged when locationId is above zero, while it is still
    // posted with the form.
    _jspx_th_lego_textfield_0.setReadonly("true");
    _jspx_th_lego_textfield_0.setRequired("true");
    _jspx_th_lego_textfield_0.setWidth("410px");
    _jspx_th_lego_textfield_0.doStartTag();
    if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id.reuse(_jspx_th_lego_textfield_0);
      return true;
    }
    _jspx_tagPool_lego_textfield_width_required_regexText_regex_readonly_name_maxlength_id.reuse(_jspx_th_lego_textfield_0);
    return false;
  }

  /**
   * Wraps the editable name field; the body is written only when locationId equals zero.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    // Matches only an exact zero, so a locationId of 5 takes the read-only field instead and never
    // both.
    _jspx_th_s_if_1.setTest("locationId==0");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        out.write(LS);
        out.write("\t\t\t\t\t\t\t\t");
        if (_jspx_meth_lego_textfield_1(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t\t\t\t");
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
   * Writes the editable name field; it keeps the same id, length limit and pattern as the
   * read-only field, so the focus target and validation are the same in either case.
   */
  private boolean _jspx_meth_lego_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_lego_textfield_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
    _jspx_th_lego_textfield_1.setId("locationName");
    _jspx_th_lego_textfield_1.setMaxlength("63");
    _jspx_th_lego_textfield_1.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("${locationName}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
    _jspx_th_lego_textfield_1.setRegex("/^(?!null$)[a-zA-Z]{1}\\w*$/im");
    _jspx_th_lego_textfield_1.setRegexText("%{getText('atic.bis.locationCustom.name.regex.text')}");
    _jspx_th_lego_textfield_1.setName("locationName");
    _jspx_th_lego_textfield_1.setRequired("true");
    _jspx_th_lego_textfield_1.setWidth("410px");
    _jspx_th_lego_textfield_1.doStartTag();
    if (_jspx_th_lego_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_1);
      return true;
    }
    _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_1);
    return false;
  }

  /**
   * Writes the label for the description row.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_text_3.setName("atic.bis.locationCustom.desc");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Writes the colon after the description label, using the shared colon key.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_text_4.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Writes the optional description input, with a 255-character limit and a pattern check.
   */
  private boolean _jspx_meth_lego_textfield_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_2 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_lego_textfield_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_lego_textfield_2.setId("description");
    // The description is capped at 255 characters.
    _jspx_th_lego_textfield_2.setMaxlength("255");
    _jspx_th_lego_textfield_2.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("${description}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
    // Rejects the characters < > \ | & % and rejects null as a whole value or as a separate word
    // at the start, middle or end, in any case: "Lab null" and "a & b" fail, while "nullable lab"
    // passes the null checks.
    _jspx_th_lego_textfield_2.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^\\<\\>\\\\|\\&%](?!null)*([^\\<\\>\\\\|\\&%]*[^\\<\\>\\\\|\\&%])?$/ig");
    _jspx_th_lego_textfield_2.setRegexText("%{getText('atic.bis.locationCustom.desc.regex.text')}");
    _jspx_th_lego_textfield_2.setWidth("410px");
    _jspx_th_lego_textfield_2.setName("description");
    // Not required, so an empty description is allowed by the required check.
    _jspx_th_lego_textfield_2.setRequired("false");
    _jspx_th_lego_textfield_2.doStartTag();
    if (_jspx_th_lego_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_2);
      return true;
    }
    _jspx_tagPool_lego_textfield_id_width_required_regexText_regex_name_maxlength_value.reuse(_jspx_th_lego_textfield_2);
    return false;
  }

  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_text_5.setName("atic.bis.locationCustom.ipAddress");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Writes the required multi-line IP list input, 410 by 220 pixels.
   */
  private boolean _jspx_meth_lego_textarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textarea
    TextAreaTag _jspx_th_lego_textarea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height.get(com.hs.lego.ui.tag.TextAreaTag.class);
    _jspx_th_lego_textarea_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_textarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_lego_textarea_0.setId("ipString");
    // The IP list can hold up to 5000 characters.
    _jspx_th_lego_textarea_0.setMaxlength("5000");
    _jspx_th_lego_textarea_0.setRegex("");
    _jspx_th_lego_textarea_0.setHeight("220px");
    _jspx_th_lego_textarea_0.setWidth("410px");
    _jspx_th_lego_textarea_0.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("${ipString}", java.lang.String.class, (PageContext)_jspx_page_context, null, false));
    _jspx_th_lego_textarea_0.setRegexText("%{getText('atic.bis.locationCustom.desc.regex.text')}");
    _jspx_th_lego_textarea_0.setName("ipString");
    // Required, so validation fails when the IP list is left empty.
    _jspx_th_lego_textarea_0.setRequired("true");
    _jspx_th_lego_textarea_0.doStartTag();
    if (_jspx_th_lego_textarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height.reuse(_jspx_th_lego_textarea_0);
      return true;
    }
    _jspx_tagPool_lego_textarea_width_value_required_regexText_regex_name_maxlength_id_height.reuse(_jspx_th_lego_textarea_0);
    return false;
  }

  /**
   * Writes the localized note on IP format under the textarea, in the same cell.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
    _jspx_th_s_text_7.setName("atic.bis.location.ipFormat.desc");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Writes the button area below the form, holding confirm then cancel.
   */
  private boolean _jspx_meth_lego_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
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
        out.write(LS);
        out.write("\t\t\t\t");
        // The area tag is passed as parent so each button is placed inside the area.
        if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonarea_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t\t");
        if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonarea_0, _jspx_page_context))
          return true;
        out.write(LS);
        out.write("\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_lego_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
      return true;
    }
    _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
    return false;
  }

  /**
   * Writes the confirm button, whose click runs addLocCustom in the page script.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
    _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
    // The function name must match the one defined in the inline script written by _jspService.
    _jspx_th_lego_button_0.setOnclick("addLocCustom()");
    _jspx_th_lego_button_0.setId("btn_add_locCustom");
    _jspx_th_lego_button_0.doStartTag();
    if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_0);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_0);
    return false;
  }

  /**
   * Writes the cancel button, which closes the dialog without sending anything.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
    _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
    // Closes only this window; the parent frame is not reloaded, unlike the success path in
    // addLocCustom.
    _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
    _jspx_th_lego_button_1.setId("btn_add_locCustom_cancel");
    _jspx_th_lego_button_1.doStartTag();
    if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
    return false;
  }
}
