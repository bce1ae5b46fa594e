/*
 * Renders a deployment-progress page: a head from a tag with extend "all", a polling script, and a
 * window holding a hidden-field form, a six-column status grid and a close button. _jspService
 * writes the static markup and hands each custom tag to a private method. Those methods nest as
 * the tags do, pass their handler as the next tag's parent, and return true when a tag asks to
 * skip the page; each caller passes that upward. Handlers come from pools built in _jspInit and
 * released in _jspDestroy. In the browser the form is resubmitted every 2000 ms until the hidden
 * needClearInterval field reads 'true'.
 */
package com.hs.jspPages.vsm.atic.page.bis.libraryFile;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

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
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Servlet for the page; through JspSourceDependent and getDependants the container can ask which
 * included files the page depends on.
 */
public final class listLibDeployResult_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared factory that hands out and takes back a PageContext per request, and gives _jspInit
   * access to the application's EL context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Filled once in the static block and only read afterwards, so every instance shares the same
   * list.
   */
  private static List _jspx_dependants;

  /**
   * One pool per tag and attribute combination, because a pooled handler keeps the attribute
   * values last set on it; only call sites setting the same attributes share a pool. For example,
   * the two hidden columns share the name/hidden pool, while the target type and IP columns use
   * different pools because the IP column also sets align.
   */
  private TagHandlerPool _jspx_tagPool_lego_swebHead_extend_nobody;
  private TagHandlerPool _jspx_tagPool_lego_window;
  private TagHandlerPool _jspx_tagPool_lego_panel;
  private TagHandlerPool _jspx_tagPool_lego_form_name_id_action;
  private TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private TagHandlerPool _jspx_tagPool_lego_grid_width_status_list_id;
  private TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head_align;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_elseif_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_nobody;

  /**
   * EL expression factory of the web application, looked up once at init through the application's
   * JSP context.
   */
  private ExpressionFactory _el_expressionfactory;
  /**
   * Read from a servlet-context attribute keyed by the class name; holds null when the container
   * stored no such attribute.
   */
  private AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Capacity 1 matches the single included header path added next.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared static list itself, so callers must treat it as read-only.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request; every pool must be created here because each tag method
   * calls get on its pool without checking it.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_swebHead_extend_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_id_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_status_list_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head_align = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Taken from the application's JSP context so that expressions use the container's own
    // factory.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Runs once when the servlet is taken out of service and releases each pool created in _jspInit,
   * which also releases the handlers held in it; a pool added to _jspInit needs a matching release
   * here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_swebHead_extend_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_panel.release();
    _jspx_tagPool_lego_form_name_id_action.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_grid_width_status_list_id.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_column_width_title_name_head_align.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_nobody.release();
  }

  /**
   * Handles each request: sets up the page context, writes the HTML in document order, and
   * delegates each top-level tag. A true return from a tag method means some tag requested
   * SKIP_PAGE, so the method returns at once and the closing markup is not written.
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
      // Set before the page context and its writer exist, since the response writer fixes its
      // character encoding when it is created.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, the page takes part in the session, an 8192-character buffer,
      // and autoflush on, so a full buffer is sent to the client rather than raising an overflow.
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
      out.write("\r\n<html>\r\n    <head>\r\n        ");
      // The script below uses Ext, LegoTag and WEB_ROOT_ABS_PATH without defining them; this head
      // output is written before it inside the head element.
      if (_jspx_meth_lego_swebHead_0(_jspx_page_context))
        return;
      // Opens the inline script; the following write places the session's start value between
      // quotes, so PAGE_START is always a JavaScript string.
      out.write("\r\n    </head>\r\n    <script type=\"text/javascript\">\r\n    \t// 开始记录\r\n\t\tvar PAGE_START = \"");
      // Coercion to String turns a null or absent sessionScope.start into an empty string rather
      // than the text null.
      out.write((String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, (PageContext)_jspx_page_context, null,false));
      out.write("\";\r\n\t\t// 分页大小\r\n\t\tvar PAGE_SIZE = \"");
      // Page size prefers the session attribute; when it is absent or empty, the bare name
      // pageSize is resolved by the usual scope search over page, request, session and
      // application. Example: no session pageSize but a request attribute pageSize of 20 gives
      // PAGE_SIZE "20".
      out.write((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (PageContext)_jspx_page_context, null,false));
      // onload starts a timer of 2 * 1000 = 2000 ms that calls refreshDeployStatus. That function
      // reads the hidden needClearInterval field: only the exact text 'true' clears the timer, and
      // any other value submits the refreshDeployStatus form again. The close function defined
      // here returns the parent frame to a list page and closes the window.
      out.write("\";\r\n\t\t\t\r\n    \tvar refreTime = 2 * 1000;\r\n    \tvar interval;\r\n    \t// 设置interval\r\n\t\twindow.onload = function()\r\n\t\t{\r\n\t    \tinterval = setInterval('refreshDeployStatus()',refreTime);\r\n\t\t}\r\n\t\t// 获取部署进度和结果\r\n\t\tfunction refreshDeployStatus()\r\n\t\t{\r\n\t\t\tvar needClearInterval=document.getElementById(\"needClearInterval\").value;\r\n\t        if(needClearInterval=='true')\r\n\t        {\r\n\t        \t// 清除interval\r\n            \tclearInterval(interval);\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t        \tExt.getDom(\"refreshDeployStatus\").submit();\r\n\t        }\r\n\t\t}\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tvar type = document.getElementById(\"libType\").value;\r\n\t\t  \tif(type == 'Location_Custom')\r\n\t\t  \t{\r\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \t}\r\n\t\t  \telse\r\n\t\t  \t{\r\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \t}\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n");
      // closeFrame, the function the close button calls, chooses the list page by the hidden
      // libType. 'Location_Custom' goes to listLocationCustom.do and anything else to
      // listLibraryFile.do, each with pageSize and start taken from PAGE_SIZE and PAGE_START; for
      // example, size "20" and start "40" give ?pageSize=20&start=40. It then closes its own
      // window.
      out.write("\t\t}\r\n\t\tfunction closeFrame()\r\n\t\t{\r\n\t\t  \tvar type = document.getElementById(\"libType\").value;\r\n\t\t  \tif(type == 'Location_Custom')\r\n\t\t  \t{\r\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \t}\r\n\t\t  \telse\r\n\t\t  \t{\r\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t  \t}\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n    </script>\r\n\t<body>\r\n\t");
      // The window tag writes the whole visible body; if it returns true, the closing body and
      // html tags are not written.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is a normal stop requested by a tag, so it is neither cleared nor
      // reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Unsent buffered output is discarded before the failure is handled; clearing fails if
        // part of the page was already flushed, and that IOException is ignored so the original
        // throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (IOException e) {}
        // With no error page set for this page, handlePageException hands the failure on to the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context taken
      // at the start is always given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bodiless head tag, so only doStartTag and doEndTag are called and the start result
   * needs no check. Returns true only when doEndTag asks to skip the rest of the page, and the
   * handler goes back to its pool on both paths.
   */
  private boolean _jspx_meth_lego_swebHead_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_swebHead_0 = (SwebHeadTag) _jspx_tagPool_lego_swebHead_extend_nobody.get(SwebHeadTag.class);
    _jspx_th_lego_swebHead_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_swebHead_0.setParent(null);
    // Attributes are set after the page context and parent but before doStartTag, which is when
    // the tag reads them.
    _jspx_th_lego_swebHead_0.setExtend("all");
    int _jspx_eval_lego_swebHead_0 = _jspx_th_lego_swebHead_0.doStartTag();
    if (_jspx_th_lego_swebHead_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_swebHead_extend_nobody.reuse(_jspx_th_lego_swebHead_0);
      return true;
    }
    _jspx_tagPool_lego_swebHead_extend_nobody.reuse(_jspx_th_lego_swebHead_0);
    return false;
  }

  /**
   * Renders the window tag with the panel and then the button area inside it. Every container tag
   * here follows the same body-tag protocol: start, an optional body buffer, a body loop driven by
   * doAfterBody, then end.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
    _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_window_0.setParent(null);
    // SKIP_BODY leaves the body out entirely, and EVAL_BODY_INCLUDE writes it straight to the
    // current writer. Any other result, such as EVAL_BODY_BUFFERED, sends the body into a pushed
    // BodyContent that the tag can process.
    int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
    if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
      // pushBody replaces out, so the body writes below go into the tag's buffer; setBodyContent
      // and doInitBody must run before the first pass.
      if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_window_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_window_0.doInitBody();
      }
      // The body is written once and then again each time doAfterBody returns EVAL_BODY_AGAIN, so
      // a repeating tag gets its children rendered once per pass.
      do {
        out.write("\r\n\t\t");
        if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
          return true;
        out.write("\r\n     ");
        int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The pop mirrors the push under the same condition, restoring the enclosing writer before
      // doEndTag so the end tag writes its output there.
      if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // A SKIP_PAGE from the end tag travels up as true until _jspService stops writing.
    if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      return true;
    }
    _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
    return false;
  }

  /**
   * Renders the panel inside the window: the polling form first, then the status grid. The parent
   * link given to each child lets inner tags search up to their enclosing tags.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego_panel.get(PanelTag.class);
    _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
    // Parent is the window handler passed in, not null as for the top-level tags.
    _jspx_th_lego_panel_0.setParent((Tag) _jspx_th_lego_window_0);
    int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
    if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_panel_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_lego_form_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t    <!-- 防护对象列表 -->\r\n\t\t\t");
        if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n        ");
        int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
      return true;
    }
    _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
    return false;
  }

  /**
   * Renders the form that the script submits on each poll; its body holds the three hidden fields
   * sent with every submission.
   */
  private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_name_id_action.get(FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((Tag) _jspx_th_lego_panel_0);
    // Name and id are both refreshDeployStatus, and the script finds the form with
    // Ext.getDom("refreshDeployStatus"), so the two must stay in step.
    _jspx_th_lego_form_0.setName("refreshDeployStatus");
    _jspx_th_lego_form_0.setId("refreshDeployStatus");
    // Action each poll submits to; the list pages opened on close are separate actions.
    _jspx_th_lego_form_0.setAction("/atic/business/refreshDeployStatus.do");
    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_form_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // The three fields are written in order libId, libType, needClearInterval; the script
        // reads them by id, so their order on the page does not matter to it.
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
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_form_name_id_action.reuse(_jspx_th_lego_form_0);
      return true;
    }
    _jspx_tagPool_lego_form_name_id_action.reuse(_jspx_th_lego_form_0);
    return false;
  }

  /**
   * Writes the hidden field libId. With only name and id set, the Struts hidden tag takes its
   * value from the value-stack property of the same name, so the current value goes back with each
   * poll. All three hidden fields share one pool; each handler is returned before the next is
   * fetched, so the same handler may be reused with new attributes.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(HiddenTag.class);
    _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_lego_form_0);
    // Id and name are the same, so the element can be found with getElementById and is also
    // submitted under that name.
    _jspx_th_s_hidden_0.setId("libId");
    _jspx_th_s_hidden_0.setName("libId");
    int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
    if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
    return false;
  }

  /**
   * Writes the hidden field libType from the value stack; closeFrame reads it by id to choose
   * between the two list pages.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_1 = (HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(HiddenTag.class);
    _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_1.setParent((Tag) _jspx_th_lego_form_0);
    _jspx_th_s_hidden_1.setId("libType");
    _jspx_th_s_hidden_1.setName("libType");
    int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
    if (_jspx_th_s_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
    return false;
  }

  /**
   * Writes the hidden field needClearInterval from the value stack. Polling stops only when its
   * value is the text 'true', so any other value, including none, keeps the page resubmitting.
   */
  private boolean _jspx_meth_s_hidden_2(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_2 = (HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(HiddenTag.class);
    _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_2.setParent((Tag) _jspx_th_lego_form_0);
    _jspx_th_s_hidden_2.setId("needClearInterval");
    _jspx_th_s_hidden_2.setName("needClearInterval");
    int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
    if (_jspx_th_s_hidden_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_2);
      return true;
    }
    _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_2);
    return false;
  }

  /**
   * Renders the deployment grid over the list named objDeployList, with status variable st, at
   * 100% width; its body declares six columns, two hidden and four shown.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_width_status_list_id.get(GridTag.class);
    _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
    // The list attribute names the collection the grid reads; the id happens to be the same text.
    _jspx_th_lego_grid_0.setId("objDeployList");
    _jspx_th_lego_grid_0.setList("objDeployList");
    _jspx_th_lego_grid_0.setWidth("100%");
    _jspx_th_lego_grid_0.setStatus("st");
    int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
    if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_grid_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_grid_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // Columns appear in call order; the widths of the four shown columns, 30% + 20% + 20% +
        // 30%, add up to the grid's 100%.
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
        out.write("\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_grid_width_status_list_id.reuse(_jspx_th_lego_grid_0);
      return true;
    }
    _jspx_tagPool_lego_grid_width_status_list_id.reuse(_jspx_th_lego_grid_0);
    return false;
  }

  /**
   * Hidden column objectId whose body prints the value through s:property, so the value stays in
   * the grid without being shown.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(ColumnTag.class);
    _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_0.setName("objectId");
    _jspx_th_lego_column_0.setHidden("true");
    int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
    if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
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
      if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      return true;
    }
    _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
    return false;
  }

  /**
   * Prints objectId as looked up on the Struts value stack; with no escape attribute set, the
   * property tag's default HTML escaping applies. All eight property prints on this page share one
   * pool, each returning its handler before the next get.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((Tag) _jspx_th_lego_column_0);
    _jspx_th_s_property_0.setValue("objectId");
    int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Hidden column targetId, built like the objectId column and sharing its pool because it sets
   * the same two attributes.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(ColumnTag.class);
    _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_1.setName("targetId");
    _jspx_th_lego_column_1.setHidden("true");
    int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
    if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_1.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
      return true;
    }
    _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
    return false;
  }

  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_column_1);
    _jspx_th_s_property_1.setValue("targetId");
    int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * First shown column, targetName at 30%. The title and head values are %{...} OGNL expressions
   * for the tag to evaluate; the header text comes from the resource key for the name column.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_2.setName("targetName");
    _jspx_th_lego_column_2.setWidth("30%");
    _jspx_th_lego_column_2.setTitle("%{targetName}");
    _jspx_th_lego_column_2.setHead("%{getText('atic.bis.libraryFile.deploy.table.name')}");
    int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
    if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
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
      if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
    return false;
  }

  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_column_2);
    _jspx_th_s_property_2.setValue("targetName");
    int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * targetType column at 20%, headed by the type resource key; same shape and pool as the name
   * column.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_3.setName("targetType");
    _jspx_th_lego_column_3.setWidth("20%");
    _jspx_th_lego_column_3.setTitle("%{targetType}");
    _jspx_th_lego_column_3.setHead("%{getText('atic.bis.libraryFile.deploy.table.type')}");
    int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
    if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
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
      if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
    return false;
  }

  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((Tag) _jspx_th_lego_column_3);
    _jspx_th_s_property_3.setValue("targetType");
    int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * targetIp column at 20% and centred; setting align moves it into a different pool from the two
   * columns before it.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head_align.get(ColumnTag.class);
    _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
    _jspx_th_lego_column_4.setName("targetIp");
    _jspx_th_lego_column_4.setWidth("20%");
    _jspx_th_lego_column_4.setTitle("%{targetIp}");
    _jspx_th_lego_column_4.setAlign("center");
    _jspx_th_lego_column_4.setHead("%{getText('atic.bis.libraryFile.deploy.table.ipAddress')}");
    int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
    if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_4.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_4(_jspx_th_lego_column_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_4);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_4);
    return false;
  }

  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((Tag) _jspx_th_lego_column_4);
    _jspx_th_s_property_4.setValue("targetIp");
    int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Status column at 30%, centred, headed by the deploy-status resource key; its body picks one of
   * three renderings by deployStatus and always prints deployStatus4Jsp.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_5 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head_align.get(ColumnTag.class);
    _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_5.setParent((Tag) _jspx_th_lego_grid_0);
    // The column carries the display text deployStatus4Jsp, while the branches below test the
    // separate deployStatus value.
    _jspx_th_lego_column_5.setName("deployStatus4Jsp");
    _jspx_th_lego_column_5.setWidth("30%");
    _jspx_th_lego_column_5.setAlign("center");
    _jspx_th_lego_column_5.setTitle("%{deployStatus4Jsp}");
    _jspx_th_lego_column_5.setHead("%{getText('atic.bis.libraryFile.deployStatus')}");
    int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
    if (_jspx_eval_lego_column_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_5.setBodyContent((BodyContent) out);
        _jspx_th_lego_column_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        // The if, elseif and else tags must stay adjacent, in this order and under the same
        // parent, because elseif and else act on the answer left by the tags before them. Case by
        // case: 'success' renders only the if branch, 'undeployed' only the elseif branch, and
        // anything else only the else branch, so one branch writes per pass.
        if (_jspx_meth_s_if_0(_jspx_th_lego_column_5, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_5, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_else_0(_jspx_th_lego_column_5, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_column_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_5);
      return true;
    }
    _jspx_tagPool_lego_column_width_title_name_head_align.reuse(_jspx_th_lego_column_5);
    return false;
  }

  /**
   * Branch for deployStatus 'success', which wraps the status text in an anchor styled green.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((Tag) _jspx_th_lego_column_5);
    // OGNL compares the strings exactly, so "success" matches and "Success" does not.
    _jspx_th_s_if_0.setTest("deployStatus=='success'");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a style=\"color: green\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_5(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      return true;
    }
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Prints the display text inside the green anchor.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_5.setPageContext(_jspx_page_context);
    _jspx_th_s_property_5.setParent((Tag) _jspx_th_s_if_0);
    _jspx_th_s_property_5.setValue("deployStatus4Jsp");
    int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
    if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
    return false;
  }

  /**
   * Branch for 'undeployed', which renders only when the if test failed; it prints the text with
   * no anchor or colour.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_0.setParent((Tag) _jspx_th_lego_column_5);
    _jspx_th_s_elseif_0.setTest("deployStatus=='undeployed'");
    int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
    if (_jspx_eval_s_elseif_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_0.setBodyContent((BodyContent) out);
        _jspx_th_s_elseif_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_6(_jspx_th_s_elseif_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
    return false;
  }

  /**
   * Prints the display text for the undeployed case.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_6.setPageContext(_jspx_page_context);
    _jspx_th_s_property_6.setParent((Tag) _jspx_th_s_elseif_0);
    _jspx_th_s_property_6.setValue("deployStatus4Jsp");
    int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
    if (_jspx_th_s_property_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
    return false;
  }

  /**
   * Fallback for every other status value, which puts the text in a red anchor. Example: a status
   * of "failed" matches neither test above and renders here in red.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_0.setPageContext(_jspx_page_context);
    _jspx_th_s_else_0.setParent((Tag) _jspx_th_lego_column_5);
    int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
    if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_0.setBodyContent((BodyContent) out);
        _jspx_th_s_else_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t<a style=\"color: red\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_property_7(_jspx_th_s_else_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
    return false;
  }

  /**
   * Prints the display text inside the red anchor.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_7.setPageContext(_jspx_page_context);
    _jspx_th_s_property_7.setParent((Tag) _jspx_th_s_else_0);
    _jspx_th_s_property_7.setValue("deployStatus4Jsp");
    int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
    if (_jspx_th_s_property_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
    return false;
  }

  /**
   * Renders the button area under the window, after the panel; its body holds the single close
   * button.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
    int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
    if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_buttonArea_0.setBodyContent((BodyContent) out);
        _jspx_th_lego_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_lego_button_value_onclick_nobody_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      return true;
    }
    _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
    return false;
  }

  /**
   * Renders the close button with the localized text for the public close key. Its onclick calls
   * closeFrame from the page script, so a rename of that function must be made in both places.
   */
  private boolean _jspx_meth_lego_button_value_onclick_nobody_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_value_onclick_nobody_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody.get(ButtonTag.class);
    _jspx_th_lego_button_value_onclick_nobody_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_button_value_onclick_nobody_0.setParent((Tag) _jspx_th_lego_buttonArea_0);
    _jspx_th_lego_button_value_onclick_nobody_0.setValue("%{getText('atic.public.button.close')}");
    _jspx_th_lego_button_value_onclick_nobody_0.setOnclick("closeFrame()");
    int _jspx_eval_lego_button_value_onclick_nobody_0 = _jspx_th_lego_button_value_onclick_nobody_0.doStartTag();
    if (_jspx_th_lego_button_value_onclick_nobody_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_onclick_nobody.reuse(_jspx_th_lego_button_value_onclick_nobody_0);
      return true;
    }
    _jspx_tagPool_lego_button_value_onclick_nobody.reuse(_jspx_th_lego_button_value_onclick_nobody_0);
    return false;
  }
}
