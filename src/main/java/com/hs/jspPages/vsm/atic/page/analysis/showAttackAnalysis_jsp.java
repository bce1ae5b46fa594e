/*
 * Serves the attack analysis page as HTML: a header tag, an inline script that carries localized
 * messages and drives lazy tab loading, and a five-tab panel where each tab holds one report
 * iframe. _jspInit creates the tag handler pools that _jspService and its helper methods borrow
 * from and return to, and _jspDestroy releases them. _jspService writes the markup in document
 * order and calls one helper per Struts text message and per tab after the first. Each helper
 * returns true when its tag ends with SKIP_PAGE, and the service method then returns at once. Only
 * the first iframe gets a source URL on the server; the client script sets the others when their
 * tab is first chosen.
 */
package com.hs.jspPages.vsm.atic.page.analysis;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * Page servlet run by the JSP runtime. The tag pools in its fields are shared by all requests that
 * reach this instance, while every tag handler borrowed from them is used by one request and then
 * returned.
 */
public final class showAttackAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out and takes back the per-request PageContext, and supplies the
   * application context read in _jspInit.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Files this page includes, reported through getDependants so the container knows what the page
   * depends on.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 1 matches the single header file added next.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * One pool per distinct tag and attribute set. A handler is taken with get, configured, run, and
   * handed back with reuse on every exit path, including SKIP_PAGE exits.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabitem_headerText;

  /**
   * EL expression factory and annotation processor, both taken from the servlet context when the
   * page is initialized.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the static list filled in the class initializer, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before _jspService, because every pool field it assigns is dereferenced there without
   * a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabitem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up by class name as a context attribute, so the field is null if nothing registered
    // that attribute.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the pooled handlers. After this the pools must not be used, so no request may be in
   * flight.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle.release();
    _jspx_tagPool_s_tabitem_headerText.release();
  }

  /**
   * Builds one response. It takes a page context, writes the head, script, tab panel and closing
   * script in order, stops early on SKIP_PAGE from any tag, and always gives the page context back
   * in the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Declared before the try so the catch and finally blocks can see them even when the failure
    // happens before assignment.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the outermost writer. Nested tag bodies replace out with a BodyContent buffer, and the
    // catch block must clear the real response buffer, not a nested one.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type has to be set before the writer is obtained, or the UTF-8 charset would
      // not apply to the output.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments ask for a session, an 8192-character buffer and autoflush, so output reaches the
      // client once 8192 characters are buffered.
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
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // The "all" value is passed through unchanged to the header tag, which writes its head
      // content into the page here.
      _jspx_th_s_head_0.setExtend("all");
      _jspx_th_s_head_0.doStartTag();
      // SKIP_PAGE means the rest of the page must not be written. The handler still goes back to
      // the pool before the early return, and the finally block still releases the page context.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_head_extend_nobody.reuse(_jspx_th_s_head_0);
        return;
      }
      _jspx_tagPool_s_head_extend_nobody.reuse(_jspx_th_s_head_0);
      // The script installs an Escape-key handler on the top window that hides the LegoTag message
      // box and cancels the key. It then opens a series of JavaScript string literals, each closed
      // by the next write. The text the helper writes between the quotes becomes that variable's
      // value.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
      // The helpers must run in this exact order, because each writes its message into the gap
      // left between two literal writes.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t // 报表查询时间粒度\r\n\t var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_DAY = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t var ALWAYS_FIVE_MINUTE = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // Client state for lazy loading: tabLoaded has one flag per tab, isLoading starts true, and
      // a wait box is shown at once. While isLoading is set, changeTab re-activates currentIndex
      // and ignores the click. Otherwise it activates the tab and, if the tab is not loaded yet,
      // points its iframe at the matching report URL. Example: after the first report loads,
      // choosing tab 3 sets currentIndex to 3 and loads reportId=attackTypeDistribute. Choosing
      // tab 3 again later only activates it. frameArray and urlArray must stay in the same order
      // as the iframes.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t \r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t var frameArray = [\"attackLogAnalysis\",\"attackTopN\",\"attackTopnAnalysis\",\"attackTypeDistribute\",\"dropTrend\"];\r\n\t        var urlArray = [\"/reportPage.do?reportId=attackLogAnalysis\",\"/reportPage.do?reportId=attackTopN\",\r\n\t        \"/reportPage.do?reportId=attackTopnAnalysis\",\"/reportPage.do?reportId=attackTypeDistribute\",\r\n\t        \"/reportPage.do?reportId=dropTrend\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showAttackAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showAttackAnalysis\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n");
      // judgeLoaded runs on each iframe load. A load whose location is about:blank changes
      // nothing, so isLoading stays as it was. Any other load hides the wait box and marks the tab
      // loaded, and the finally clause clears isLoading even if hiding throws. selectZone reads
      // the device and zone chosen inside the named frame, replaces null or empty values with 0,
      // and opens a 700 by 550 window whose URL carries both ids and the frame name as source.
      out.write("\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t{\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t\t//oIFrame.contentWindow.dealiframeheight();\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
      // Writes the window title used by selectZone into the VIEW literal.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\r\n\t</script>\r\n\r\n\t<body>\r\n\t");
      //  lego:tabpanel
      com.hs.lego.ui.tag.TabPanelTag _jspx_th_s_tabpanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle.get(com.hs.lego.ui.tag.TabPanelTag.class);
      // The panel has no parent tag because it sits directly in the page body.
      _jspx_th_s_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_tabpanel_0.setParent(null);
      // This id is the name the client script passes to LegoTag.activeTabIndx, so the two must
      // stay equal.
      _jspx_th_s_tabpanel_0.setId("showAttackAnalysis");
      _jspx_th_s_tabpanel_0.setBodyStyle("border-width:0");
      _jspx_th_s_tabpanel_0.setScrollTab("true");
      // The %{...} title and header strings are handed to the tag unevaluated; resolving them is
      // left to the tag.
      _jspx_th_s_tabpanel_0.setTitle("%{getText('atic.pcap.tab.packet.task')}");
      // The initial tab comes from the defaultTabPage attribute found through the page context
      // scopes, converted to Integer by EL rules.
      _jspx_th_s_tabpanel_0.setActiveTab((java.lang.Integer) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defaultTabPage }", java.lang.Integer.class, (PageContext)_jspx_page_context, null, false));
      // The panel calls changeTab with the index of the tab that becomes active.
      _jspx_th_s_tabpanel_0.setOnActiveTab("changeTab(0)");
      // Standard tag protocol: SKIP_BODY skips the body, EVAL_BODY_INCLUDE writes it straight to
      // out, and any other result buffers the body into a BodyContent that the tag can read.
      int _jspx_eval_s_tabpanel_0 = _jspx_th_s_tabpanel_0.doStartTag();
      if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody replaces out with a buffer. The matching popBody after the loop restores the
          // previous writer, and without it later writes would go into the tag's buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_tabpanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_tabpanel_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t");
          //  lego:tabitem
          com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
          _jspx_th_s_tabitem_0.setPageContext(_jspx_page_context);
          // Its parent is the panel handler, so the item can find the panel it belongs to.
          _jspx_th_s_tabitem_0.setParent(_jspx_th_s_tabpanel_0);
          _jspx_th_s_tabitem_0.setHeaderText("%{getText('atic.analysis.report.tab.attackAnalysis')}");
          int _jspx_eval_s_tabitem_0 = _jspx_th_s_tabitem_0.doStartTag();
          if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_s_tabitem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_s_tabitem_0.doInitBody();
            }
            do {
              // Only this first iframe gets a real source, the context path plus the
              // attackLogAnalysis report. Its onload runs judgeLoaded(0), which clears the
              // isLoading flag set when the page starts.
              out.write("\r\n\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
              out.print(request.getContextPath());
              out.write("/reportPage.do?reportId=attackLogAnalysis\" name=\"attackLogAnalysis\" width=\"100%\" id=\"attackLogAnalysis\" frameborder=\"0\"></iframe>\r\n\t\t");
              // The inner loop writes the iframe once per EVAL_BODY_AGAIN from the item tag.
              int evalDoAfterBody = _jspx_th_s_tabitem_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // The pop happens only when a push happened, so the writer stack stays balanced.
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_s_tabitem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
            return;
          }
          _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
          out.write("\r\n\t\t");
          // Tabs 1 to 4 are rendered by helpers in this order. The position of each tab must match
          // the index each iframe passes to judgeLoaded and the order of the client-side frame and
          // URL arrays.
          if (_jspx_meth_s_tabitem_1(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_tabitem_2(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_tabitem_3(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_tabitem_4(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write('\r');
          out.write('\n');
          out.write('	');
          // Runs the panel body again only on EVAL_BODY_AGAIN, in which case all five tab items
          // would be written again.
          int evalDoAfterBody = _jspx_th_s_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The panel handler is returned to its pool on both the SKIP_PAGE path and the normal path.
      if (_jspx_th_s_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle.reuse(_jspx_th_s_tabpanel_0);
        return;
      }
      _jspx_tagPool_s_tabpanel_scrollTab_id_activeTab_onActiveTab_bodyStyle.reuse(_jspx_th_s_tabpanel_0);
      // Sizes each iframe to the height of the frame that holds this page minus 50, so a 600-pixel
      // frame gives 550px. It also attaches a resize function to this page's window that repeats
      // the sizing. The script reads window.frameElement, so the page expects to be shown inside a
      // frame.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"attackLogAnalysis\",\"attackTopN\",\"attackTopnAnalysis\",\"attackTypeDistribute\",\"dropTrend\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is only a request to stop the page, so it is swallowed without error
      // handling.
      if (!(t instanceof SkipPageException)){
        // Goes back to the outermost writer in case the failure left out pointing at a pushed body
        // buffer.
        out = _jspx_out;
        // Clears partly written output so the error page does not follow half a page. An
        // IOException while clearing is ignored so that the original Throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The page context is null only if the failure came before getPageContext returned, and in
        // that case nothing is handled here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including each early SKIP_PAGE return inside the try.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for one message key at the current output position. It returns true
   * only when the tag ends with SKIP_PAGE, and the caller then stops the page. Every
   * _jspx_meth_s_text helper has this shape and differs only in its key.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    // Becomes DataRangeWrongTip in the client script.
    _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    // Becomes CommonTotalTip in the client script.
    _jspx_th_s_text_1.setName("atic.analysis.common.all");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    // The three granularity helpers fill FIVE_MINUTE, ONE_HOUR and ONE_DAY, in that order.
    _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
    return false;
  }

  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
    return false;
  }

  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    // Becomes ALWAYS_FIVE_MINUTE in the client script.
    _jspx_th_s_text_5.setName("atic.analysis.common.always.time.gra.five.minute");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
    return false;
  }

  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    // Becomes STARTTIME_MORE_ENDTIME in the client script.
    _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
    return false;
  }

  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    // Unlike the others, this text is written inside the selectZone function body, so it is
    // evaluated when the page is served, not when selectZone runs.
    _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Renders one tab item under the given tab panel. Returns true only on SKIP_PAGE, and the caller
   * then stops the page. The helpers _jspx_meth_s_tabitem_1, _2 and _3 differ only in header key, iframe
   * name and judgeLoaded index.
   */
  private boolean _jspx_meth_s_tabitem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_1.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_1.setHeaderText("%{getText('atic.analysis.report.tab.attackTopn')}");
    int _jspx_eval_s_tabitem_1 = _jspx_th_s_tabitem_1.doStartTag();
    if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_1.doInitBody();
      }
      do {
        // An empty source leaves this tab unloaded until changeTab(1) sets its location.
        out.write("\r\n\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" name=\"attackTopN\" width=\"100%\" id=\"attackTopN\" frameborder=\"0\"></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_tabitem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_1);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_1);
    return false;
  }

  /**
   * Second tab item, index 2. Its iframe name attackTopnAnalysis is the frameArray entry changeTab
   * uses to reach it.
   */
  private boolean _jspx_meth_s_tabitem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_2.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_2.setHeaderText("%{getText('atic.analysis.report.tab.attack.topn')}");
    int _jspx_eval_s_tabitem_2 = _jspx_th_s_tabitem_2.doStartTag();
    if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" name=\"attackTopnAnalysis\" width=\"100%\" id=\"attackTopnAnalysis\" frameborder=\"0\"></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_tabitem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_2);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_2);
    return false;
  }

  /**
   * Third tab item, index 3, whose iframe is named attackTypeDistribute.
   */
  private boolean _jspx_meth_s_tabitem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_3.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_3.setHeaderText("%{getText('atic.analysis.report.tab.attackTypeDistribute')}");
    int _jspx_eval_s_tabitem_3 = _jspx_th_s_tabitem_3.doStartTag();
    if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe onload=\"judgeLoaded(3,this)\" src=\"\" name=\"attackTypeDistribute\" width=\"100%\" id=\"attackTypeDistribute\" frameborder=\"0\"></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_tabitem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_3);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_3);
    return false;
  }

  /**
   * Last tab item, index 4. Its iframe name dropTrend is the final entry in both client-side frame
   * arrays.
   */
  private boolean _jspx_meth_s_tabitem_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_4.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    // The header key is passed as an unevaluated %{...} string, like those of the other tabs.
    _jspx_th_s_tabitem_4.setHeaderText("%{getText('atic.analysis.report.tab.attack.dropRequest')}");
    int _jspx_eval_s_tabitem_4 = _jspx_th_s_tabitem_4.doStartTag();
    if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_4.doInitBody();
      }
      do {
        // Starts empty like tabs 1 to 3. The dropTrend report loads only when changeTab(4) runs
        // while no other load is pending.
        out.write("\r\n\t\t\t<iframe onload=\"judgeLoaded(4,this)\" src=\"\" name=\"dropTrend\" width=\"100%\" id=\"dropTrend\" frameborder=\"0\"></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // Returns the handler to the shared pool before reporting SKIP_PAGE, so the caller can return
    // without cleanup.
    if (_jspx_th_s_tabitem_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_4);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_4);
    return false;
  }
}
