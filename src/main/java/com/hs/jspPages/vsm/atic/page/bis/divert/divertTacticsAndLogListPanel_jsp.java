/*
 * Serves an HTML page with two tabs, a tactics list and a tactics log list, each shown in its own
 * iframe. _jspService writes the static markup and calls one private method per custom tag,
 * nesting panel, then tab panel, then two tab items. Each method borrows a handler from a pool,
 * drives the standard tag lifecycle and returns true when the tag asks to skip the rest of the
 * page. Every caller returns as soon as it sees true. The embedded script records the chosen tab
 * on the top window so the same tab is restored on the next load.
 */
package com.hs.jspPages.vsm.atic.page.bis.divert;

public final class divertTacticsAndLogListPanel_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; supplies and later releases the PageContext for every request.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Paths of included files this page depends on, filled once in the static block and handed to
   * the container through getDependants.
   */
  private static java.util.List _jspx_dependants;

  /**
   * One handler pool per tag kind and attribute set; the tabItem pool serves both tab items, since
   * they use the same tag class and attribute names.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsweb_005fheadNobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsweb_005ftabPanel;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fsweb_005ftabItem;
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Capacity 1 matches the single included header.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared list itself, so callers see the same object filled by the static block.
   */
  public java.lang.Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any _jspService call, because the tag methods read these pools without null
   * checks.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fsweb_005fheadNobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fsweb_005ftabPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fsweb_005ftabItem = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Taken from the application context of this servlet's ServletContext.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // ServletContext.getAttribute returns null when no processor was stored under this class name.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by each pool; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fsweb_005fheadNobody.release();
    _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid.release();
    _005fjspx_005ftagPool_005fsweb_005ftabPanel.release();
    _005fjspx_005ftagPool_005fsweb_005ftabItem.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null until the page context supplies it, which keeps the catch block valid if
    // getPageContext throws.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the page-level writer, because out may have been replaced by a body writer inside a
    // tag method when an exception arrives.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // No error-page URL, session required, 8192-character buffer, autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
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
      // A true result means the head tag returned SKIP_PAGE; returning here still runs the finally
      // block, so the page context is released.
      if (_jspx_meth_sweb_005fheadNobody_005f0(_jspx_page_context))
        return;
      // The script keeps the tab index on the top window. For example, changeTab(1) stores 1 and
      // points tacticsLogFrame at WEB_ROOT_ABS_PATH plus "/atic/business/listDivertTacticsLog.do".
      // On the next load, onLoad reads 1 back and activates that tab of "divertPanel"; with
      // nothing stored it uses 0.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t    function changeTab(index) {\r\n\t    \ttop.bis_divert_index = index;\r\n\t        var frameArray = [\"tacticsFrame\", \"tacticsLogFrame\"];\r\n\t        var urlArray = [\"/atic/business/listDivertTactics.do\", \"/atic/business/listDivertTacticsLog.do\"];\r\n\t        window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t    }\r\n\t    \r\n\t  LegoTag.onLoad = function(){\r\n\t  var index = 0;\r\n\t  if(top.bis_divert_index!=null)\r\n\t  {\r\n\t  \tindex = top.bis_divert_index;\r\n\t  }\r\n      LegoTag.activeTabIndx(\"divertPanel\", index);\r\n\t}\r\n\t</script>\r\n\t<body>\r\n\t");
      // Renders the whole panel tree; true means some nested tag asked to skip the rest of the
      // page.
      if (_jspx_meth_sweb_005fpanel_005f0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException only ends the page, so it is not reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        out = _jspx_out;
        // Discards buffered, half-written HTML before the error is handled; an IOException from
        // clearing is ignored so the original error is still passed on.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns above.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag has no body, so only doStartTag and doEndTag are called. The handler goes back to
   * the pool on both paths before the SKIP_PAGE result is reported.
   */
  private boolean _jspx_meth_sweb_005fheadNobody_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_005fheadNobody_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005fsweb_005fheadNobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_sweb_005fheadNobody_005f0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_005fheadNobody_005f0.setParent(null);
    int _jspx_eval_sweb_005fheadNobody_005f0 = _jspx_th_sweb_005fheadNobody_005f0.doStartTag();
    if (_jspx_th_sweb_005fheadNobody_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fsweb_005fheadNobody.reuse(_jspx_th_sweb_005fheadNobody_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fsweb_005fheadNobody.reuse(_jspx_th_sweb_005fheadNobody_005f0);
    return false;
  }

  /**
   * Drives the outer panel tag. Its body holds only the tab panel, and output is written either
   * straight through or into a pushed body buffer, depending on doStartTag's result.
   */
  private boolean _jspx_meth_sweb_005fpanel_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PanelTag _jspx_th_sweb_005fpanel_005f0 = (com.hs.lego.ui.tag.PanelTag) _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_sweb_005fpanel_005f0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_005fpanel_005f0.setParent(null);
    // The title is passed as the literal expression string; this method does not evaluate it.
    _jspx_th_sweb_005fpanel_005f0.setId("p1");
    _jspx_th_sweb_005fpanel_005f0.setTitle("%{getText('atic.bis.trafficDivert')}");
    int _jspx_eval_sweb_005fpanel_005f0 = _jspx_th_sweb_005fpanel_005f0.doStartTag();
    // SKIP_BODY skips the body entirely. EVAL_BODY_INCLUDE writes the body to the current writer.
    // Any other result means the tag wants its body buffered.
    if (_jspx_eval_sweb_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // pushBody returns a BodyContent that becomes the current out. It must be popped after the
        // loop, or later writes would land in the tag's buffer instead of the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_005fpanel_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_005fpanel_005f0.doInitBody();
      }
      // The body is written once, and again for each time doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\r\n\t\t\r\n\t\t");
        // Passes the nested skip-page signal straight up to _jspService.
        if (_jspx_meth_sweb_005ftabPanel_005f0(_jspx_th_sweb_005fpanel_005f0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_sweb_005fpanel_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Mirrors the pushBody condition so push and pop stay paired.
      if (_jspx_eval_sweb_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // doEndTag runs after the body writer is restored. The handler is returned to the pool
    // whichever result comes back.
    if (_jspx_th_sweb_005fpanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid.reuse(_jspx_th_sweb_005fpanel_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fsweb_005fpanel_0026_005ftitle_005fid.reuse(_jspx_th_sweb_005fpanel_005f0);
    return false;
  }

  /**
   * Drives the tab panel nested in the panel. The panel handler is passed in as parent so the tab
   * panel can find its enclosing tag.
   */
  private boolean _jspx_meth_sweb_005ftabPanel_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_005fpanel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_sweb_005ftabPanel_005f0 = (com.hs.lego.ui.tag.TabPanelTag) _005fjspx_005ftagPool_005fsweb_005ftabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
    _jspx_th_sweb_005ftabPanel_005f0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_005ftabPanel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_005fpanel_005f0);
    // Starts on tab 0; the script's onLoad may then switch to the stored index. The id
    // "divertPanel" is the name that onLoad passes to activeTabIndx.
    _jspx_th_sweb_005ftabPanel_005f0.setActiveTab(0);
    _jspx_th_sweb_005ftabPanel_005f0.setId("divertPanel");
    // The handler is given the literal call text "changeTab()".
    _jspx_th_sweb_005ftabPanel_005f0.setOnActiveTab("changeTab()");
    _jspx_th_sweb_005ftabPanel_005f0.setTitle("%{getText('atic.user.tab.title.add')}");
    int _jspx_eval_sweb_005ftabPanel_005f0 = _jspx_th_sweb_005ftabPanel_005f0.doStartTag();
    if (_jspx_eval_sweb_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_005ftabPanel_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_005ftabPanel_005f0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        // Both items are rendered in order inside each body pass, and the first skip-page signal
        // stops the rest.
        if (_jspx_meth_sweb_005ftabItem_005f0(_jspx_th_sweb_005ftabPanel_005f0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_sweb_005ftabItem_005f1(_jspx_th_sweb_005ftabPanel_005f0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_sweb_005ftabPanel_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_005ftabPanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fsweb_005ftabPanel.reuse(_jspx_th_sweb_005ftabPanel_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fsweb_005ftabPanel.reuse(_jspx_th_sweb_005ftabPanel_005f0);
    return false;
  }

  /**
   * Drives the first tab item, whose body is the tactics iframe.
   */
  private boolean _jspx_meth_sweb_005ftabItem_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_005ftabPanel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.TabItemTag _jspx_th_sweb_005ftabItem_005f0 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005fsweb_005ftabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_sweb_005ftabItem_005f0.setPageContext(_jspx_page_context);
    _jspx_th_sweb_005ftabItem_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_005ftabPanel_005f0);
    _jspx_th_sweb_005ftabItem_005f0.setHeaderText("%{getText('atic.bis.divert.tactics.list')}");
    int _jspx_eval_sweb_005ftabItem_005f0 = _jspx_th_sweb_005ftabItem_005f0.doStartTag();
    if (_jspx_eval_sweb_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_005ftabItem_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_005ftabItem_005f0.doInitBody();
      }
      do {
        // This iframe has a relative src, so the tactics list loads with the page, without waiting
        // for changeTab.
        out.write("\r\n\t\t\t\t<iframe name=\"tacticsFrame\" id=\"tacticsFrame\" src=\"listDivertTactics.do\" width=\"100%\" scrolling=\"no\" frameborder=\"0\">\r\n\t\t\t\t</iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_sweb_005ftabItem_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_sweb_005ftabItem_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fsweb_005ftabItem.reuse(_jspx_th_sweb_005ftabItem_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fsweb_005ftabItem.reuse(_jspx_th_sweb_005ftabItem_005f0);
    return false;
  }

  /**
   * Drives the second tab item, whose body is the log iframe. It shares the tabItem pool with the
   * first item.
   */
  private boolean _jspx_meth_sweb_005ftabItem_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_005ftabPanel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.TabItemTag _jspx_th_sweb_005ftabItem_005f1 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005fsweb_005ftabItem.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_sweb_005ftabItem_005f1.setPageContext(_jspx_page_context);
    _jspx_th_sweb_005ftabItem_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_005ftabPanel_005f0);
    _jspx_th_sweb_005ftabItem_005f1.setHeaderText("%{getText('atic.bis.divert.tactics.log.list')}");
    int _jspx_eval_sweb_005ftabItem_005f1 = _jspx_th_sweb_005ftabItem_005f1.doStartTag();
    if (_jspx_eval_sweb_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_sweb_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_sweb_005ftabItem_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_sweb_005ftabItem_005f1.doInitBody();
      }
      do {
        // No src is set, so the log frame stays empty until changeTab(1) sets its location.
        out.write("\r\n\t\t\t\t<iframe name=\"tacticsLogFrame\" id=\"tacticsLogFrame\" width=\"100%\" scrolling=\"no\" frameborder=\"0\"></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_sweb_005ftabItem_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_sweb_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // Pool reuse happens on both paths, so this handler can serve the next request even after
    // SKIP_PAGE.
    if (_jspx_th_sweb_005ftabItem_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fsweb_005ftabItem.reuse(_jspx_th_sweb_005ftabItem_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fsweb_005ftabItem.reuse(_jspx_th_sweb_005ftabItem_005f1);
    return false;
  }
}
