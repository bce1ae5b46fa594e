/*
 * Renders an HTML page with one tab holding an empty iframe and a button area holding a close
 * button; browser script in the page loads listDivertTactics.do with showDivertType=policy and the
 * request's zoneId into that iframe. _jspService writes the static markup in document order and
 * calls one private helper per custom tag, and helpers for nested tags call their children. Each
 * helper takes a handler from its own pool, sets attributes, runs the tag lifecycle, returns the
 * handler to the pool and reports true when the tag returned SKIP_PAGE, which makes every caller
 * return at once. The pools are built in _jspInit and released in _jspDestroy, so init must run
 * before any request is served.
 */
package com.hs.jspPages.vsm.atic.page.bis.divert;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TabItemTag;
import com.hs.lego.ui.tag.TabPanelTag;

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

public final class showDivertInPolicy_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Lists the statically included header page; getDependants hands it to the container so it can
   * tell when the included file changes.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * One handler pool per tag and attribute-set combination, created in _jspInit and shared by all
   * requests to this page.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  public Object getDependants() {
    return _jspx_dependants;
  }

  private static String jsStringEscape(String value) {
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>'
          || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the five tag pools from this servlet's config and looks up the EL factory and
   * annotation processor from the servlet context.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Reads a servlet context attribute, so the field is null when no processor was stored under
    // that name.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases every pooled handler; no request may render after this because the helpers take their
   * handlers from these pools.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab.release();
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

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
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is created or joined, an 8192-character output
      // buffer, and auto-flush enabled.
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
      // A true result means the head tag ended the page, so nothing further is written; the
      // finally block still releases the page context.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t    window.onload = function(){\r\n\t\tvar zoneId = \"");
      // Resolves ${zoneId} through the page, request, session and application scopes, coerces it
      // to String, then escapes it because it lands inside the quoted script literal written just
      // before.
      out.write(jsStringEscape((String) PageContextImpl.proprietaryEvaluate("${zoneId}", String.class, _jspx_page_context, null, false)));
      // The close function checks whether the viewAdvanceSearch field in the funcFrm frame holds
      // "display:none"; if so it resubmits the basic search form, otherwise the advanced one, each
      // with an empty action, and then closes its own window.
      out.write("\";\r\n\t\tvar url = \"listDivertTactics.do?showDivertType=policy&zoneId=\"+zoneId;\r\n\t\tdocument.getElementById(\"tacticsFrame\").src = url;\r\n\t\t}\r\n\t\t\r\n\t\tfunction closeDevertInPolicy()\r\n\t\t{\r\n\t\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\r\n\t   \t\t\r\n\t\t\tif (\"display:none\" == AdvanceQuery)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\r\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t    LegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\r\n\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\r\n\t\t\t}\r\n\t   \t\tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t</script>\r\n\t<body>\t\t\t\r\n\t\t");
      if (_jspx_meth_lego_005ftabpanel_005f0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_page_context))
        return;
      out.write("\t\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException marks a page that a tag stopped on purpose, so it is swallowed; any
      // other error clears the not yet flushed buffer and goes to handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE, so the page context is always
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag takes no body, so only doStartTag and doEndTag run; the handler is returned to
   * its pool on both outcomes before the result is reported.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fhead_005f0.setParent(null);
    _jspx_th_lego_005fhead_005f0.doStartTag();
    if (_jspx_th_lego_005fhead_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
    return false;
  }

  /**
   * Renders the tab panel with id divertPanel, first tab active and refresh "true", and nests the
   * single tab item in its body. SKIP_BODY from doStartTag skips the body, EVAL_BODY_INCLUDE
   * writes it straight to the current writer, and any other value pushes a BodyContent buffer that
   * the tag receives before doInitBody; the body loop repeats while doAfterBody returns
   * EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_005ftabpanel_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    TabPanelTag _jspx_th_lego_005ftabpanel_005f0 = (TabPanelTag) _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab.get(TabPanelTag.class);
    _jspx_th_lego_005ftabpanel_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005ftabpanel_005f0.setParent(null);
    // The title is passed as the literal text shown, and how it is turned into a label is left to
    // the tag.
    _jspx_th_lego_005ftabpanel_005f0.setTitle("%{getText('atic.user.tab.title.add')}");
    _jspx_th_lego_005ftabpanel_005f0.setId("divertPanel");
    _jspx_th_lego_005ftabpanel_005f0.setActiveTab(0);
    _jspx_th_lego_005ftabpanel_005f0.setRefresh("true");
    int _jspx_eval_lego_005ftabpanel_005f0 = _jspx_th_lego_005ftabpanel_005f0.doStartTag();
    if (_jspx_eval_lego_005ftabpanel_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005ftabpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005ftabpanel_005f0.setBodyContent((BodyContent) out);
        _jspx_th_lego_005ftabpanel_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // A skip request from the nested tab item is passed straight up to _jspService.
        if (_jspx_meth_lego_005ftabitem_005f0(_jspx_th_lego_005ftabpanel_005f0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\r\n\t\t");
        int evalDoAfterBody = _jspx_th_lego_005ftabpanel_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Only pops the writer when a buffer was pushed above, keeping pushBody and popBody paired
      // so later output goes back to the page writer.
      if (_jspx_eval_lego_005ftabpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_005ftabpanel_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab.reuse(_jspx_th_lego_005ftabpanel_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005ftitle_005frefresh_005fid_005factiveTab.reuse(_jspx_th_lego_005ftabpanel_005f0);
    return false;
  }

  /**
   * Renders the one tab item under the panel using the same body protocol as the panel; its parent
   * is set to the panel handler passed in, so the item can reach its enclosing panel through
   * getParent.
   */
  private boolean _jspx_meth_lego_005ftabitem_005f0(JspTag _jspx_th_lego_005ftabpanel_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_005ftabitem_005f0 = (TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(TabItemTag.class);
    _jspx_th_lego_005ftabitem_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005ftabitem_005f0.setParent((Tag) _jspx_th_lego_005ftabpanel_005f0);
    _jspx_th_lego_005ftabitem_005f0.setHeaderText("%{getText('atic.bis.divert.tactics.list')}");
    int _jspx_eval_lego_005ftabitem_005f0 = _jspx_th_lego_005ftabitem_005f0.doStartTag();
    if (_jspx_eval_lego_005ftabitem_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005ftabitem_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005ftabitem_005f0.setBodyContent((BodyContent) out);
        _jspx_th_lego_005ftabitem_005f0.doInitBody();
      }
      do {
        // The iframe id must stay tacticsFrame, because the window.onload script finds the frame
        // by that id to set its src; its src starts empty until that script runs.
        out.write("\r\n\t\t\t\t<iframe id=\"tacticsFrame\" name=\"tacticsFrame\" src=\"\" width=\"100%\"\r\n\t\t\t\t\theight=\"475px\" scrolling=\"auto\"   frameborder=\"0\">\r\n\t\t\t\t</iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_005ftabitem_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_005ftabitem_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_005ftabitem_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_005ftabitem_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_005ftabitem_005f0);
    return false;
  }

  /**
   * Renders the button area with the same start, body loop and end sequence as the tab panel,
   * holding one close button.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(ButtonAreaTag.class);
    _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fbuttonArea_005f0.setParent(null);
    int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
    if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_005fbuttonArea_005f0.setBodyContent((BodyContent) out);
        _jspx_th_lego_005fbuttonArea_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // A skip request from the nested button ends the page through the same early-return chain.
        if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_005fbuttonArea_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
    return false;
  }

  /**
   * The close button has no body, so only doStartTag and doEndTag run after its attributes are
   * set.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(JspTag _jspx_th_lego_005fbuttonArea_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_005fbutton_005f0 = (ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);
    _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
    _jspx_th_lego_005fbutton_005f0.setParent((Tag) _jspx_th_lego_005fbuttonArea_005f0);
    _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.close')}");
    // Must match the closeDevertInPolicy function written into the page script by _jspService, or
    // clicking the button finds no handler.
    _jspx_th_lego_005fbutton_005f0.setOnclick("closeDevertInPolicy()");
    // Gives the button a fixed element id in the rendered page.
    _jspx_th_lego_005fbutton_005f0.setId("btn_policy_divert_cancel");
    _jspx_th_lego_005fbutton_005f0.doStartTag();
    if (_jspx_th_lego_005fbutton_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
    return false;
  }
}
