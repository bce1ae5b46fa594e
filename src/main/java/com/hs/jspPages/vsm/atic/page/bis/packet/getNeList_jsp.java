/*
 * Renders an HTML dialog that lists devices from the value-stack collection firewallList in a
 * checkbox grid. The grid has a hidden moId column plus name, DDoS type, IP address and status
 * columns, and the dialog ends with confirm and cancel buttons. _jspService writes the static
 * markup and an inline script, then hands each custom tag to a private helper that borrows a
 * handler from a TagHandlerPool, sets its attributes, drives the tag's start, body and end calls,
 * and returns the handler to the pool. A helper returns true when its tag or a nested tag asks to
 * skip the rest of the page. Every caller then returns at once, so the flag climbs back to
 * _jspService and output stops. The pools live between _jspInit and _jspDestroy and are shared by
 * all requests this servlet instance serves.
 */
package com.hs.jspPages.vsm.atic.page.bis.packet;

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
import javax.servlet.jsp.tagext.JspTag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * Servlet for one page: HttpJspBase calls _jspInit once, _jspService per request and _jspDestroy
 * at shutdown, and JspSourceDependent lets the container ask getDependants which other files the
 * page relies on.
 */
public final class getNeList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory for the whole class, used to obtain and release each request's PageContext and to
   * reach the JSP application context in _jspInit.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of files this page depends on, built once in the static block and handed out by
   * getDependants.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Initial capacity 1 fits the single path added on the next line.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool holds reusable handlers for one kind of tag use. All s:text uses share
   * _jspx_tagPool_s_text_name, all s:property uses share _jspx_tagPool_s_property_value, and all
   * three image URLs share _jspx_tagPool_s_url_value_includeParams. The name and ipAddress columns
   * share _jspx_tagPool_l_column_name_width, while the other three columns each take their own
   * column pool.
   */
  private TagHandlerPool _jspx_tagPool_l_head_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_l_window;
  private TagHandlerPool _jspx_tagPool_l_panel;
  private TagHandlerPool _jspx_tagPool_l_grid;
  private TagHandlerPool _jspx_tagPool_l_column_name_hidden;
  private TagHandlerPool _jspx_tagPool_s_property_value;
  private TagHandlerPool _jspx_tagPool_l_column_name_width;
  /**
   * Serves only the ddosType column, which sets a value expression in addition to its name and
   * width.
   */
  private TagHandlerPool _jspx_tagPool_l_column_name_width_value;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * The two s:elseif tests on ddosType and the three on status all draw from this single pool, in
   * turn, because each helper returns its handler before the next one runs.
   */
  private TagHandlerPool _jspx_tagPool_s_elseif_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_l_column_name_value;
  /**
   * Serves the three s:url tags that build the online, offline and normal image paths for the
   * status column.
   */
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private TagHandlerPool _jspx_tagPool_l_buttonArea;
  /**
   * Serves both buttons; the confirm and cancel helpers take and return handlers from it in
   * sequence.
   */
  private TagHandlerPool _jspx_tagPool_l_button_value_onclick;

  /**
   * EL expression factory of this web application, looked up once in _jspInit from the servlet
   * context.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from a servlet-context attribute named after the AnnotationProcessor class;
   * it stays null when no such attribute exists.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the static dependency list itself, so every caller sees the same list object.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs before any request reaches _jspService, which dereferences these pools without null
   * checks. Each pool is built from this servlet's config, so any pool settings held there apply
   * to every pool alike.
   */
  public void _jspInit() {
    _jspx_tagPool_l_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_grid = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_name_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_name_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_name_width_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_name_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_button_value_onclick = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Resolves the application's JSP context from the servlet context and keeps its expression
    // factory for the life of this instance.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // The cast succeeds for a null attribute, so a missing processor leaves the field null rather
    // than failing here.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held in every pool. No request may run after this, since the helpers
   * would then draw from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_l_head_nobody.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_l_window.release();
    _jspx_tagPool_l_panel.release();
    _jspx_tagPool_l_grid.release();
    _jspx_tagPool_l_column_name_hidden.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_l_column_name_width.release();
    _jspx_tagPool_l_column_name_width_value.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_l_column_name_value.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_l_buttonArea.release();
    _jspx_tagPool_l_button_value_onclick.release();
  }

  /**
   * Builds one response. It sets up the page context, writes the head with two localized script
   * strings and the addFirewall function, renders the window tag tree, and then closes the
   * document. Any helper returning true ends output early, while the finally block still releases
   * the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Kept apart from out because nested body tags reassign their own local writers. The catch
    // block needs the page's root writer to clear the buffered output.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created, so the writer obtained from it encodes the page as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on. Session, buffer and writer come from this call.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Copies made before anything else can fail. The catch and finally blocks test these copies,
      // which stay null if getPageContext itself threw.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n" +
      		"<html>\r\n" +
      		"\t<head>\r\n" +
      		"\t\t");
      // The header tag is written inside the head element. A true result means it requested
      // SKIP_PAGE, so the rest of the document is not written.
      if (_jspx_meth_l_head_0(_jspx_page_context))
        return;
      out.write("\r\n" +
      		"\t\t<script type=\"text/javascript\">\r\n" +
      		"\t\tvar TIP_INFO = '");
      // Writes the message for the window-title key directly into the single-quoted JavaScript
      // literal opened just before.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n" +
      		"\t\tvar CHOOSE_NE = '");
      // Writes the message that addFirewall shows when the grid has no checked rows.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // addFirewall reads the checked rows of the grid with id leftGrid and alerts if the result
      // is null or an empty string. For each row it copies moId, name and ipAddress into a
      // three-field record, with moId marked hidden, and passes it to addNEs on the window whose
      // ext id is addPCAP. It then closes its own window. With two rows checked, addNEs is called
      // twice, once per row, and the dialog closes after the second call.
      out.write("';\r\n" +
      		"\t\t//保存\r\n" +
      		"\t\tfunction addFirewall()\r\n" +
      		"\t\t{\r\n" +
      		"\t\t\r\n" +
      		"\t\t\tvar datas = LegoTag.getGridSelectedData(\"leftGrid\");\r\n" +
      		"\t\t\tif(null == datas || \"\" == datas)\r\n" +
      		"\t\t\t{\r\n" +
      		"\t\t\tLegoTag.Msg.alert(TIP_INFO, CHOOSE_NE);\r\n" +
      		"\t\t\treturn;\r\n" +
      		"\t\t\t}\r\n" +
      		"\t\t\t\r\n" +
      		"\t\t\tfor(i = 0; i < datas.length;i++)\r\n" +
      		"\t\t\t{\r\n" +
      		"\t\t\t\tvar moId = datas[i].moId;\r\n" +
      		"\t\t\t\tvar name = datas[i].name;\r\n" +
      		"\t\t\t\tvar ipAddress = datas[i].ipAddress;\r\n" +
      		"\t\t\t\t\r\n" +
      		"\t\t\t\tvar record = [{hidden:true,name:\"moId\",value:moId},\r\n" +
      		"\t\t\t\t{name:\"name\",value:name,body:name,title:name},\r\n" +
      		"\t\t\t\t{name:\"ipAddress\",value:ipAddress,body:ipAddress,title:ipAddress}];\r\n" +
      		"\t\t\t\tLegoTag.getWindowForExtId('addPCAP').addNEs(record);\r\n" +
      		"\t\t\t}\r\n" +
      		"\t\t\t\r\n" +
      		"\t\t\tLegoTag.getSelfWindow().close();\r\n" +
      		"\t\t\t\r\n" +
      		"\t\t}\r\n" +
      		"\t\t</script>\r\n" +
      		"\t</head>\r\n" +
      		"\t<body>\r\n" +
      		"\t\t");
      // Renders the window with the grid panel and the button area. Its subtree is where most of
      // the page's markup comes from.
      if (_jspx_meth_l_window_0(_jspx_page_context))
        return;
      // Reached only when no tag asked to skip the page, so the closing body and html elements are
      // missing from early-ended output.
      out.write("\r\n" +
      		"\t</body>\r\n" +
      		"</html>");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it falls straight through to
      // the finally block with no error handling.
      if (!(t instanceof SkipPageException)){
        // Goes back to the root writer because out may still point at a body buffer pushed by a
        // nested tag.
        out = _jspx_out;
        // Discards buffered, partly written HTML so the error output does not follow half a page.
        // An IOException from clearing is ignored so the original throwable can still be handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Passes the throwable to the container's page error handling. If getPageContext itself
        // failed, there is no context and this step is skipped.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skipped page, so the per-request
      // context goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Handles the bodiless header tag: only the end call's result matters, and SKIP_PAGE there
   * becomes a true result. The handler goes back to its pool on both paths before returning.
   */
  private boolean _jspx_meth_l_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_l_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_l_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_l_head_0.setPageContext(_jspx_page_context);
    // A null parent marks a top-level tag with no enclosing custom tag.
    _jspx_th_l_head_0.setParent(null);
    // The start result is ignored because this tag has no body to evaluate.
    int _jspx_eval_l_head_0 = _jspx_th_l_head_0.doStartTag();
    if (_jspx_th_l_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler is returned to the pool before the early return, so a skipped page still gives
      // back the handler.
      _jspx_tagPool_l_head_nobody.reuse(_jspx_th_l_head_0);
      return true;
    }
    _jspx_tagPool_l_head_nobody.reuse(_jspx_th_l_head_0);
    return false;
  }

  /**
   * Writes the localized text for the window-title key at the writer's current position, which is
   * the TIP_INFO string literal. It returns true only when the end call asks to skip the page.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    // Message key resolved through the Struts text provider. The resulting text, not the key, is
    // what reaches the script.
    _jspx_th_s_text_0.setName("atic.public.window.title.info");
    int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Same pattern as the title text, taking a handler from the same s:text pool. Its output becomes
   * the CHOOSE_NE literal shown when nothing is checked.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    // Message key for the empty-selection warning in addFirewall.
    _jspx_th_s_text_1.setName("atic.bis.pcap.task.device.error.null");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Drives the window body-tag cycle, the pattern every tag with a body repeats below. The start
   * call returns SKIP_BODY, EVAL_BODY_INCLUDE, or a buffered mode. In buffered mode, pushBody
   * routes the body into a BodyContent owned by the tag. The body is written again while
   * doAfterBody returns EVAL_BODY_AGAIN, then popBody restores the enclosing writer. The end call
   * decides whether the page continues.
   */
  private boolean _jspx_meth_l_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_l_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_l_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_l_window_0.setPageContext(_jspx_page_context);
    // Top-level tag. This handler is passed as parent to the panel and button-area helpers, so
    // those tags can find their enclosing window.
    _jspx_th_l_window_0.setParent(null);
    int _jspx_eval_l_window_0 = _jspx_th_l_window_0.doStartTag();
    // SKIP_BODY leaves out both the panel and the buttons, and only the end call runs.
    if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // The local out now points at the tag's body buffer, so the literal text and child tags
        // below write into the window rather than into the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_l_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_window_0.doInitBody();
      }
      // The body runs at least once. It repeats only if doAfterBody returns EVAL_BODY_AGAIN, and
      // any other value leaves the loop.
      do {
        out.write("\t\t\r\n" +
        		"\t\t\t");
        // The panel with the grid comes first; a true result means a nested tag skipped the page,
        // so this returns true without popping or pooling.
        if (_jspx_meth_l_panel_0(_jspx_th_l_window_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t");
        // The button area follows the panel, which puts the buttons below the grid in the body
        // text.
        if (_jspx_meth_l_buttonArea_0(_jspx_th_l_window_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t");
        int evalDoAfterBody = _jspx_th_l_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Pops only when a body was pushed, keeping the page context's writer stack balanced for the
      // tags that follow.
      if (_jspx_eval_l_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The window's end call is where it can act on its collected body. SKIP_PAGE here stops the
    // rest of the document in _jspService.
    if (_jspx_th_l_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_window.reuse(_jspx_th_l_window_0);
      return true;
    }
    _jspx_tagPool_l_window.reuse(_jspx_th_l_window_0);
    return false;
  }

  /**
   * Renders the panel inside the window. It runs the same start, body and end cycle with one
   * child, the grid, and passes the grid helper's skip flag straight up.
   */
  private boolean _jspx_meth_l_panel_0(JspTag _jspx_th_l_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_l_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_l_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_l_panel_0.setPageContext(_jspx_page_context);
    // The JspTag argument is the window handler, cast to Tag so the panel sees the window as its
    // parent.
    _jspx_th_l_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_window_0);
    int _jspx_eval_l_panel_0 = _jspx_th_l_panel_0.doStartTag();
    if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_panel_0.doInitBody();
      }
      do {
        out.write("\t\r\n" +
        		"\t\t\t\t");
        // The grid is the only child. The surrounding literal text only holds whitespace.
        if (_jspx_meth_l_grid_0(_jspx_th_l_panel_0, _jspx_page_context))
          return true;
        out.write("\t\t\t\t\r\n" +
        		"\t\t\t");
        int evalDoAfterBody = _jspx_th_l_panel_0.doAfterBody();
        // A value other than EVAL_BODY_AGAIN ends the loop, so the grid is written once unless the
        // panel asks for a repeat.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_panel.reuse(_jspx_th_l_panel_0);
      return true;
    }
    _jspx_tagPool_l_panel.reuse(_jspx_th_l_panel_0);
    return false;
  }

  /**
   * Renders the device grid inside the panel. Its body holds five column tags, which this helper
   * writes once per body pass. Passes repeat while the grid's doAfterBody returns EVAL_BODY_AGAIN,
   * and a skip flag from any column returns true at once.
   */
  private boolean _jspx_meth_l_grid_0(JspTag _jspx_th_l_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_l_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_l_grid.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_l_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_l_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_panel_0);
    // The id must equal the one passed to getGridSelectedData in addFirewall, or the confirm
    // button finds no rows.
    _jspx_th_l_grid_0.setId("leftGrid");
    // Turns on row checkboxes, which are what the script reads as selected data.
    _jspx_th_l_grid_0.setCheckbox("checkbox");
    // Names the collection the grid lists. The string is handed to the tag, which resolves it.
    _jspx_th_l_grid_0.setList("firewallList");
    int _jspx_eval_l_grid_0 = _jspx_th_l_grid_0.doStartTag();
    if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_grid_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t");
        // Columns are written in this order: hidden moId, name, ddosType, ipAddress, status. The
        // script later reads moId, name and ipAddress from each checked row's data.
        if (_jspx_meth_l_column_0(_jspx_th_l_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        if (_jspx_meth_l_column_1(_jspx_th_l_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        if (_jspx_meth_l_column_2(_jspx_th_l_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        if (_jspx_meth_l_column_3(_jspx_th_l_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        if (_jspx_meth_l_column_4(_jspx_th_l_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_grid.reuse(_jspx_th_l_grid_0);
      return true;
    }
    _jspx_tagPool_l_grid.reuse(_jspx_th_l_grid_0);
    return false;
  }

  /**
   * Renders the hidden moId column, whose body is the moId property. The script copies that value
   * into each record sent to addPCAP.
   */
  private boolean _jspx_meth_l_column_0(JspTag _jspx_th_l_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_l_column_0.setPageContext(_jspx_page_context);
    _jspx_th_l_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
    _jspx_th_l_column_0.setName("moId");
    // Hidden is given as the string "true", matching the tag's string setter, so the id travels
    // with the row without being shown.
    _jspx_th_l_column_0.setHidden("true");
    int _jspx_eval_l_column_0 = _jspx_th_l_column_0.doStartTag();
    if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_column_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // The property tag writes the row value into this column's body, which the column tag
        // collected through pushBody.
        if (_jspx_meth_s_property_0(_jspx_th_l_column_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_column_name_hidden.reuse(_jspx_th_l_column_0);
      return true;
    }
    _jspx_tagPool_l_column_name_hidden.reuse(_jspx_th_l_column_0);
    return false;
  }

  /**
   * Writes the value of the expression moId, evaluated on the Struts value stack, into the
   * enclosing column body. It has no body of its own, so only the end call's result is checked.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_l_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_0);
    // moId is an OGNL expression resolved at render time against the value stack, not a literal.
    _jspx_th_s_property_0.setValue("moId");
    int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Renders the name column at 25% width. Its title comes from the row's name, its header from a
   * localized key, and its body from the name property.
   */
  private boolean _jspx_meth_l_column_1(JspTag _jspx_th_l_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_l_column_1.setPageContext(_jspx_page_context);
    _jspx_th_l_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
    _jspx_th_l_column_1.setName("name");
    _jspx_th_l_column_1.setWidth("25%");
    // The %{...} wrapper makes the tag evaluate name as an OGNL expression, so the title shows the
    // device name rather than the word name.
    _jspx_th_l_column_1.setTitle("%{name}");
    // getText resolves the header key through the action's text provider when the tag evaluates
    // it.
    _jspx_th_l_column_1.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.name')}");
    int _jspx_eval_l_column_1 = _jspx_th_l_column_1.doStartTag();
    if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_column_1.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // Body content is the plain name, the same value the script later reads as datas[i].name.
        if (_jspx_meth_s_property_1(_jspx_th_l_column_1, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_column_name_width.reuse(_jspx_th_l_column_1);
      return true;
    }
    _jspx_tagPool_l_column_name_width.reuse(_jspx_th_l_column_1);
    return false;
  }

  /**
   * Writes the name property into the name column's body, pooled with the other property tags.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_l_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_1);
    _jspx_th_s_property_1.setValue("name");
    int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Renders the ddosType column at 20% width. The title and value both turn the numeric code into
   * localized text, and the body repeats that mapping with s:if, s:elseif and s:else tags. The
   * helper returns true as soon as any branch helper asks to skip the page.
   */
  private boolean _jspx_meth_l_column_2(JspTag _jspx_th_l_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_width_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_l_column_2.setPageContext(_jspx_page_context);
    _jspx_th_l_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
    _jspx_th_l_column_2.setName("ddosType");
    _jspx_th_l_column_2.setWidth("20%");
    // Nested ternaries map ddosType 0 to clean, 1 to detect, 2 to detect-and-clean, and any other
    // value to unknown. For ddosType 5, the tests for 0, 1 and 2 all fail and the unknown key's
    // text is used.
    _jspx_th_l_column_2.setTitle("%{ddosType==0?getText('atic.bis.datastat.flowcompare.device.type.clean'):\r\n" +
    		"\t\t\t\t\t\t(ddosType==1?getText('atic.bis.datastat.flowcompare.device.type.detect'):\r\n" +
    		"\t\t\t\t\t\t(ddosType==2?getText('atic.bis.datastat.flowcompare.device.type.detect.and.clean'):\r\n" +
    		"\t\t\t\t\t\tgetText('atic.bis.defend.group.add.devicelist.device.unknown')))}");
    // The same expression as the title, so the column value holds the localized label instead of
    // the raw code.
    _jspx_th_l_column_2.setValue("%{ddosType==0?getText('atic.bis.datastat.flowcompare.device.type.clean'):\r\n" +
    		"\t\t\t\t\t\t(ddosType==1?getText('atic.bis.datastat.flowcompare.device.type.detect'):\r\n" +
    		"\t\t\t\t\t\t(ddosType==2?getText('atic.bis.datastat.flowcompare.device.type.detect.and.clean'):\r\n" +
    		"\t\t\t\t\t\tgetText('atic.bis.defend.group.add.devicelist.device.unknown')))}");
    // Header text for the DDoS type column, resolved from its message key.
    _jspx_th_l_column_2.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ddos.type')}");
    int _jspx_eval_l_column_2 = _jspx_th_l_column_2.doStartTag();
    if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_column_2.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // Struts elseif and else render only when no earlier tag in the same chain matched. The
        // four helpers must therefore run in this order and under the same parent column.
        if (_jspx_meth_s_if_0(_jspx_th_l_column_2, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_elseif_0(_jspx_th_l_column_2, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_elseif_1(_jspx_th_l_column_2, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // The else branch comes last, so it catches every ddosType other than 0, 1 and 2,
        // including a missing value.
        if (_jspx_meth_s_else_0(_jspx_th_l_column_2, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_column_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_column_name_width_value.reuse(_jspx_th_l_column_2);
      return true;
    }
    _jspx_tagPool_l_column_name_width_value.reuse(_jspx_th_l_column_2);
    return false;
  }

  /**
   * Renders the clean label when ddosType equals 0. When the test is false, the start call returns
   * SKIP_BODY, the loop and body are skipped, and only the end call runs.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_l_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_2);
    // The test is evaluated as OGNL on the value stack, comparing the ddosType property with 0.
    _jspx_th_s_if_0.setTest("ddosType==0");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
        // The branch body is a single localized text; the literal writes around it only add
        // whitespace.
        if (_jspx_meth_s_text_2(_jspx_th_s_if_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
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
   * Writes the localized clean label inside the ddosType==0 branch.
   */
  private boolean _jspx_meth_s_text_2(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
    // The same key that the column's title and value expressions use for code 0, so the body and
    // tooltip agree.
    _jspx_th_s_text_2.setName("atic.bis.datastat.flowcompare.device.type.clean");
    int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Renders the detect label when ddosType equals 1 and the preceding s:if did not match.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_l_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_2);
    // Checked only after the ddosType==0 test failed, because the elseif tag depends on the
    // earlier result in the chain.
    _jspx_th_s_elseif_0.setTest("ddosType==1");
    int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
    if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_elseif_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_3(_jspx_th_s_elseif_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
    return false;
  }

  /**
   * Writes the localized detect label for ddosType 1.
   */
  private boolean _jspx_meth_s_text_3(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
    _jspx_th_s_text_3.setName("atic.bis.datastat.flowcompare.device.type.detect");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Renders the detect-and-clean label when ddosType equals 2 and neither earlier test matched.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_l_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_1 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_2);
    // The third test in the chain. Reaching it means ddosType was neither 0 nor 1.
    _jspx_th_s_elseif_1.setTest("ddosType==2");
    int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
    if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_elseif_1.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_4(_jspx_th_s_elseif_1, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
    return false;
  }

  /**
   * Writes the localized detect-and-clean label for ddosType 2.
   */
  private boolean _jspx_meth_s_text_4(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
    _jspx_th_s_text_4.setName("atic.bis.datastat.flowcompare.device.type.detect.and.clean");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Catch-all for the ddosType chain: it has no test and renders the unknown label only when all
   * three earlier branches were skipped.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_l_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_0.setPageContext(_jspx_page_context);
    _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_2);
    int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
    if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_else_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t\t");
        // The body is one localized text, the unknown label.
        if (_jspx_meth_s_text_5(_jspx_th_s_else_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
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
   * Writes the unknown label, using the same key as s_text_7 and as the last choice in the
   * ddosType expressions.
   */
  private boolean _jspx_meth_s_text_5(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
    _jspx_th_s_text_5.setName("atic.bis.defend.group.add.devicelist.device.unknown");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Renders the ipAddress column at 25% width, titled with the row's address. Name, DDoS type and
   * IP widths add up to 70%, since the status column sets no width.
   */
  private boolean _jspx_meth_l_column_3(JspTag _jspx_th_l_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_width.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_l_column_3.setPageContext(_jspx_page_context);
    _jspx_th_l_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
    _jspx_th_l_column_3.setName("ipAddress");
    _jspx_th_l_column_3.setWidth("25%");
    // OGNL on the value stack gives the address as the cell's tooltip.
    _jspx_th_l_column_3.setTitle("%{ipAddress}");
    // Localized header for the IP column.
    _jspx_th_l_column_3.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ip')}");
    int _jspx_eval_l_column_3 = _jspx_th_l_column_3.doStartTag();
    if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_column_3.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // Body is the address itself, the value the script copies into each record as ipAddress.
        if (_jspx_meth_s_property_2(_jspx_th_l_column_3, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_column_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_column_name_width.reuse(_jspx_th_l_column_3);
      return true;
    }
    _jspx_tagPool_l_column_name_width.reuse(_jspx_th_l_column_3);
    return false;
  }

  /**
   * Writes the ipAddress property into the IP column's body.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_l_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_3);
    _jspx_th_s_property_2.setValue("ipAddress");
    int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Renders the status column. Its value is the raw status, its title a localized label, and its
   * body an image or text chosen by a chain of five conditional tags. Like the other columns, it
   * returns true as soon as a nested helper asks to skip the page.
   */
  private boolean _jspx_meth_l_column_4(JspTag _jspx_th_l_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_l_column_4.setPageContext(_jspx_page_context);
    _jspx_th_l_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
    _jspx_th_l_column_4.setName("status");
    // The raw status value is kept as the column value, unlike ddosType, whose value is the label
    // text.
    _jspx_th_l_column_4.setValue("%{status}");
    // The title maps status 0 and 1 to online, -1 to offline, -2 to unsupported, and anything else
    // to unknown. For status -2, the tests for 0, -1 and 1 fail and the -2 test matches, giving
    // the unsupported text.
    _jspx_th_l_column_4.setTitle("%{status==0 ? getText('atic.bis.defend.group.add.devicelist.device.online') : (status==-1 ? getText('atic.bis.defend.group.add.devicelist.device.offline') : (status==1? getText('atic.bis.defend.group.add.devicelist.device.online'):(status==-2? getText('atic.bis.defend.group.add.devicelist.device.unsupported'):getText('atic.bis.defend.group.add.devicelist.device.unknown'))))}");
    _jspx_th_l_column_4.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.deviceStatus')}");
    int _jspx_eval_l_column_4 = _jspx_th_l_column_4.doStartTag();
    if (_jspx_eval_l_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_column_4.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        // The chain order is: status==0, status==-1, deviceState==1, status==-2, then else. Only
        // the first matching branch writes output, so reordering changes which cell body appears.
        if (_jspx_meth_s_if_1(_jspx_th_l_column_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_elseif_2(_jspx_th_l_column_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_elseif_3(_jspx_th_l_column_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_elseif_4(_jspx_th_l_column_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        if (_jspx_meth_s_else_1(_jspx_th_l_column_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_l_column_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_column_name_value.reuse(_jspx_th_l_column_4);
      return true;
    }
    _jspx_tagPool_l_column_name_value.reuse(_jspx_th_l_column_4);
    return false;
  }

  /**
   * First status branch: when status equals 0, it writes an img element whose source is the online
   * image URL.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_l_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_4);
    // The test reads the status property from the value stack.
    _jspx_th_s_if_1.setTest("status==0");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_if_1.doInitBody();
      }
      do {
        // The nested URL tag writes its result between the src quotes, so the img element only
        // closes properly if it finishes.
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t<img\r\n" +
        		"\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_0(_jspx_th_s_if_1, _jspx_page_context))
          return true;
        out.write("\" />\r\n" +
        		"\t\t\t\t\t\t");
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
   * Builds the online image URL. includeParams none keeps request parameters out of the link, and
   * a value starting with a slash gets the web application's context path in front.
   */
  private boolean _jspx_meth_s_url_0(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
    _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/online.gif");
    // Without none, request parameters could be appended to a static image link.
    _jspx_th_s_url_0.setIncludeParams("none");
    int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Writes an img element with the offline image when status equals -1 and the status==0 branch
   * did not match.
   */
  private boolean _jspx_meth_s_elseif_2(JspTag _jspx_th_l_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_2 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_4);
    // Reached in the chain only after the status==0 test failed.
    _jspx_th_s_elseif_2.setTest("status==-1");
    int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
    if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_elseif_2.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t<img\r\n" +
        		"\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_1(_jspx_th_s_elseif_2, _jspx_page_context))
          return true;
        out.write("\" />\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
    return false;
  }

  /**
   * Builds the offline image URL in the same way as the online one: no request parameters,
   * context-relative path.
   */
  private boolean _jspx_meth_s_url_1(JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/offline.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * Writes an img element with the normal image when deviceState equals 1 and neither status test
   * before it matched.
   */
  private boolean _jspx_meth_s_elseif_3(JspTag _jspx_th_l_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_3 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_4);
    // Tests the deviceState property rather than status, and only when status was neither 0 nor
    // -1.
    _jspx_th_s_elseif_3.setTest("deviceState==1");
    int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
    if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_elseif_3.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t<img src=\"");
        if (_jspx_meth_s_url_2(_jspx_th_s_elseif_3, _jspx_page_context))
          return true;
        out.write("\" />\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
    return false;
  }

  /**
   * Builds the normal image URL, again with no request parameters and a context-relative path.
   */
  private boolean _jspx_meth_s_url_2(JspTag _jspx_th_s_elseif_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_2 = (URLTag) _jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
    _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/normal.gif");
    _jspx_th_s_url_2.setIncludeParams("none");
    int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
      return true;
    }
    _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * Writes the localized unsupported text, not an image, when status equals -2 and no earlier
   * branch matched.
   */
  private boolean _jspx_meth_s_elseif_4(JspTag _jspx_th_l_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_4 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    _jspx_th_s_elseif_4.setPageContext(_jspx_page_context);
    _jspx_th_s_elseif_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_4);
    // Fourth test in the chain, evaluated only after both status tests and the deviceState test
    // failed.
    _jspx_th_s_elseif_4.setTest("status==-2");
    int _jspx_eval_s_elseif_4 = _jspx_th_s_elseif_4.doStartTag();
    if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseif_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_elseif_4.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_6(_jspx_th_s_elseif_4, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_elseif_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_elseif_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_4);
      return true;
    }
    _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_4);
    return false;
  }

  /**
   * Writes the unsupported label for status -2, the same key that the column title uses for that
   * code.
   */
  private boolean _jspx_meth_s_text_6(JspTag _jspx_th_s_elseif_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_4);
    _jspx_th_s_text_6.setName("atic.bis.defend.group.add.devicelist.device.unsupported");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Last status branch, with no test: it writes the unknown label when none of the four earlier
   * conditions matched.
   */
  private boolean _jspx_meth_s_else_1(JspTag _jspx_th_l_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_1 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    _jspx_th_s_else_1.setPageContext(_jspx_page_context);
    _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_4);
    int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
    if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_else_1.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_7(_jspx_th_s_else_1, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      return true;
    }
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
    return false;
  }

  /**
   * Writes the unknown label for the status fallback, the same key used by the ddosType fallback.
   */
  private boolean _jspx_meth_s_text_7(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
    _jspx_th_s_text_7.setName("atic.bis.defend.group.add.devicelist.device.unknown");
    int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Renders the button area below the panel. It holds two buttons, confirm first and then cancel,
   * and passes a skip flag from either button straight up to the window.
   */
  private boolean _jspx_meth_l_buttonArea_0(JspTag _jspx_th_l_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_l_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_l_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_l_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_l_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_window_0);
    int _jspx_eval_l_buttonArea_0 = _jspx_th_l_buttonArea_0.doStartTag();
    if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_l_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_l_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n" +
        		"\t\t\t\t");
        // Confirm comes first, which fixes the order of the buttons in the area's body text.
        if (_jspx_meth_l_button_0(_jspx_th_l_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t\t");
        if (_jspx_meth_l_button_1(_jspx_th_l_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
        		"\t\t\t");
        int evalDoAfterBody = _jspx_th_l_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_l_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_l_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_buttonArea.reuse(_jspx_th_l_buttonArea_0);
      return true;
    }
    _jspx_tagPool_l_buttonArea.reuse(_jspx_th_l_buttonArea_0);
    return false;
  }

  /**
   * Renders the confirm button. Its label is localized, and its click runs addFirewall from the
   * head script, which needs the grid id leftGrid and the window id addPCAP to line up. Bodiless,
   * so only the end call's result is checked.
   */
  private boolean _jspx_meth_l_button_0(JspTag _jspx_th_l_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_l_button_0.setPageContext(_jspx_page_context);
    _jspx_th_l_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_buttonArea_0);
    // The label is an OGNL getText call, so it follows the request's locale.
    _jspx_th_l_button_0.setValue("%{getText('atic.public.button.confirm')}");
    // Must name a function defined in the head script; renaming addFirewall there breaks this
    // button.
    _jspx_th_l_button_0.setOnclick("addFirewall()");
    int _jspx_eval_l_button_0 = _jspx_th_l_button_0.doStartTag();
    if (_jspx_th_l_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_button_value_onclick.reuse(_jspx_th_l_button_0);
      return true;
    }
    _jspx_tagPool_l_button_value_onclick.reuse(_jspx_th_l_button_0);
    return false;
  }

  /**
   * Renders the cancel button. Clicking it closes this dialog through LegoTag.getSelfWindow
   * without passing any rows to addPCAP.
   */
  private boolean _jspx_meth_l_button_1(JspTag _jspx_th_l_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_l_button_1.setPageContext(_jspx_page_context);
    _jspx_th_l_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_buttonArea_0);
    _jspx_th_l_button_1.setValue("%{getText('atic.public.button.cancel')}");
    // Runs the same close call that addFirewall makes after adding rows, but with no records sent.
    _jspx_th_l_button_1.setOnclick("LegoTag.getSelfWindow().close();");
    int _jspx_eval_l_button_1 = _jspx_th_l_button_1.doStartTag();
    if (_jspx_th_l_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_l_button_value_onclick.reuse(_jspx_th_l_button_1);
      return true;
    }
    _jspx_tagPool_l_button_value_onclick.reuse(_jspx_th_l_button_1);
    return false;
  }
}
