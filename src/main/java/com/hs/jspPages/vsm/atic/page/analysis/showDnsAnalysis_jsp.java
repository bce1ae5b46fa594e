/*
 * Renders a DNS analysis page as HTML. It writes a head section, then client script that takes
 * localized message strings, then a tab panel of six tab items that each hold a report iframe, and
 * then a script that sizes those iframes. Only the first iframe gets a report URL when the page is
 * rendered. The other five start with an empty src, and the emitted changeTab script loads them
 * when their tab is chosen. Tag handlers come from pools created in _jspInit and released in
 * _jspDestroy. Each helper takes a handler from its pool, sets its attributes, runs the start/end
 * lifecycle and returns it to the pool, returning true when the tag asks to skip the rest of the
 * page.
 */
package com.hs.jspPages.vsm.atic.page.analysis;

import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TabItemTag;
import com.hs.lego.ui.tag.TabPanelTag;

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
 * Runs as an HTTP JSP page: the container calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown. The JspSourceDependent interface lets the runtime ask, through
 * getDependants, which included files this page depends on.
 */
public final class showDnsAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Obtained once per class, this factory creates and releases the per-request page context and
   * supplies the expression factory read in _jspInit.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds exactly one entry, the common header file path added in the static block. getDependants
   * reports it to the runtime as a file this page depends on.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool hands out handlers of one tag class configured with one attribute set. The s:text
   * pool serves all seven text helpers in turn, and the tabitem pool serves all six tab items, so
   * a handler must go back to its pool before the next get.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabitem_headerText;

  /**
   * The expression factory comes from the application's JSP context; the annotation processor is
   * read from a servlet context attribute keyed by its class name, so it stays null when that
   * attribute is absent.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself rather than a copy, so a caller that changes it changes
   * what every later call sees.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before the first request, because _jspService and every helper call get and reuse on
   * these pools and would fail with a null pool. All four pools are built from the same servlet
   * config.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabitem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by each pool. The pools must not serve any request after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title.release();
    _jspx_tagPool_s_tabitem_headerText.release();
  }

  /**
   * Writes the page in document order: head, script with the localized strings, then the tab panel
   * with its six items, then the sizing script. Any helper that reports SKIP_PAGE ends the method
   * at once, leaving the rest unwritten, while the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Requests a page context with a session, an 8192-character buffer and auto-flush. The
      // buffer is why the error path below can discard partial output before the error page is
      // shown.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // out is reassigned later while tag bodies are buffered; _jspx_out keeps the original page
      // writer so the catch block can reach it.
      out = pageContext.getOut();
      _jspx_out = out;

      // Emits the line breaks that sit before the html element in the page source.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("<html>\r\n\t<head>\r\n\t\t");
      // The head tag's output goes inside the head element, so it has to come before the closing
      // head written next.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Starts the inline script. An Escape key press on the top window hides the LegoTag message
      // box and cancels the key. Each localized text that follows is written directly inside a
      // single-quoted JavaScript string literal.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
      // Fills six script variables in turn: the invalid data range text, the "all" text, the
      // five-minute, one-hour and one-day granularity labels, and the start-after-end warning.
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
      out.write("';\r\n\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // Client state: tabLoaded has one flag per tab, isLoading starts true, and a wait box is
      // shown because the first iframe is already loading. changeTab ignores clicks while a load
      // is in progress and re-activates currentIndex. Otherwise it activates the chosen tab and,
      // if that tab has not loaded yet, shows the wait box and points the matching iframe at its
      // report URL. For example, clicking tab 2 while tab 0 is still loading leaves tab 0 active.
      // Once tab 0 has loaded, the same click loads dnsCache.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t\tvar frameArray = [\"dnsTopN\",\"dnsReplyTopN\",\"dnsCache\",\"requestTrend\",\"analyzeSuccessRate\",\"normalAndException\"];\r\n\t        var urlArray = [\"/reportPage.do?reportId=dnsTopN\",\"/reportPage.do?reportId=dnsReplyTopN\",\"/reportPage.do?reportId=dnsCache\",\r\n\t        \"/reportPage.do?reportId=requestTrend\",\"/reportPage.do?reportId=analyzeSuccessRate\",\"/reportPage.do?reportId=normalAndException\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showDnsAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showDnsAnalysis\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n");
      // judgeLoaded runs from each iframe's onload with that iframe's position, and it skips loads
      // whose location is about:blank. Its finally clears isLoading even if hiding the wait box
      // throws, so a failed hide cannot lock every tab. The indexes in frameArray, urlArray and
      // the judgeLoaded calls must stay aligned with the tab order.
      out.write("\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t {\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
      // VIEW takes the localized title for the zone selection window that selectZone opens.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // selectZone reads the device and zone chosen in the iframe named by id, and sends 0 for
      // either when it is null or empty. It then opens a 700 by 550 window on the zone list
      // action, passing the frame name as source so the result can be tied back to that frame.
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\t</script>\r\n\r\n\t<body>\r\n\t\t");
      // The panel id showDnsAnalysis must match the id passed to LegoTag.activeTabIndx in
      // changeTab, or the tab switching in the script will not find this panel.
      TabPanelTag _jspx_th_s_tabpanel_0 = (TabPanelTag) _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title.get(TabPanelTag.class);
      _jspx_th_s_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_tabpanel_0.setParent(null);
      _jspx_th_s_tabpanel_0.setId("showDnsAnalysis");
      _jspx_th_s_tabpanel_0.setBodyStyle("border-width:0");
      _jspx_th_s_tabpanel_0.setScrollTab("true");
      _jspx_th_s_tabpanel_0.setTitle("");
      // The initially active tab comes from evaluating defaultTabPage against the page scopes,
      // coerced to Integer.
      _jspx_th_s_tabpanel_0.setActiveTab((java.lang.Integer) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defaultTabPage }", java.lang.Integer.class, (PageContext)_jspx_page_context, null, false));
      _jspx_th_s_tabpanel_0.setOnActiveTab("changeTab(0)");
      // SKIP_BODY drops the body, and EVAL_BODY_INCLUDE writes it straight to the current writer.
      // Any other result pushes a BodyContent so the six items are buffered for the panel to
      // handle in its end tag, which is why out is reassigned here.
      int _jspx_eval_s_tabpanel_0 = _jspx_th_s_tabpanel_0.doStartTag();
      if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_tabpanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_tabpanel_0.doInitBody();
        }
        // One pass writes all six tab items. The pass repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN, so a panel that asks for this gets every item written again.
        do {
          out.write("\r\n\t\t\t");
          // The first tab item is written inline, with the panel as its parent so the item can
          // attach itself to that panel.
          TabItemTag _jspx_th_s_tabitem_0 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
          _jspx_th_s_tabitem_0.setPageContext(_jspx_page_context);
          _jspx_th_s_tabitem_0.setParent(_jspx_th_s_tabpanel_0);
          _jspx_th_s_tabitem_0.setHeaderText("%{getText('atic.analysis.report.tab.dns.topn')}");
          int _jspx_eval_s_tabitem_0 = _jspx_th_s_tabitem_0.doStartTag();
          if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_s_tabitem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_s_tabitem_0.doInitBody();
            }
            do {
              // Only this iframe gets a real src, built from the request's context path, so the
              // first report starts loading with the page. That load is what the initial wait box
              // and isLoading = true wait for.
              out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
              out.print( request.getContextPath() );
              out.write("/reportPage.do?reportId=dnsTopN\" width=\"100%\" name=\"dnsTopN\"\r\n\t\t\t\t\tid=\"dnsTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
              int evalDoAfterBody = _jspx_th_s_tabitem_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pops only if this item pushed, so the writer stack stays balanced and out points
            // back at the panel's buffer.
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // The handler goes back to the pool on both paths. A SKIP_PAGE result also ends the
          // request after that.
          if (_jspx_th_s_tabitem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
            return;
          }
          _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
          out.write("\r\n\t\t\t");
          // The remaining five items are written by helpers that fetch the current writer from the
          // page context, which is the panel's pushed buffer when the panel is buffering.
          if (_jspx_meth_s_tabitem_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_s_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer before the closing markup is written. Without it, the trailing
        // script would land in the panel's buffer after the panel had already finished.
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title.reuse(_jspx_th_s_tabpanel_0);
        return;
      }
      _jspx_tagPool_s_tabpanel_id_bodyStyle_activeTab_onActiveTab_scrollTab_title.reuse(_jspx_th_s_tabpanel_0);
      // Sizes each iframe to the height of the frame element hosting this page minus 50 pixels: a
      // 600-pixel host gives 550px iframes. It also installs a resize function that repeats this
      // for all six. This requires the page to be shown inside a frame, since window.frameElement
      // is null at top level.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"dnsTopN\",\"dnsReplyTopN\",\"dnsCache\",\"requestTrend\",\"analyzeSuccessRate\",\"normalAndException\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException only means the page was stopped on purpose, so it ends the response
      // quietly. Any other throwable discards the buffered partial output and is passed to the
      // page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output was unbuffered and nothing can be cleared. An
        // IOException while clearing is ignored so the original error is still handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The page context is still null if creating it threw, in which case there is nowhere to
        // forward the error.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context is
      // always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head through the head tag with extend set to "all". The start tag's result is
   * ignored because this tag has no body. Returns true only when the end tag asks to skip the rest
   * of the page.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head_extend.get(SwebHeadTag.class);
    _jspx_th_s_head_0.setPageContext(_jspx_page_context);
    _jspx_th_s_head_0.setParent(null);
    _jspx_th_s_head_0.setExtend("all");
    _jspx_th_s_head_0.doStartTag();
    if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      return true;
    }
    _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
    return false;
  }

  /**
   * Writes the text for the message key at the current writer position, which is inside the
   * DataRangeWrongTip string literal. Like the other text helpers, it returns true only for
   * SKIP_PAGE, and the handler is returned to the shared text pool on both paths.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Writes the text for the "all" key into CommonTotalTip.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.analysis.common.all");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the five-minute granularity label into FIVE_MINUTE.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Writes the one-hour granularity label into ONE_HOUR.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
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

  /**
   * Writes the one-day granularity label into ONE_DAY.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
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

  /**
   * Writes the start-after-end warning into STARTTIME_MORE_ENDTIME.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.analysis.common.starttime.more.endtime");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Writes the zone selection window title into the VIEW variable inside selectZone.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.public.window.title.select.zone");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Writes the second tab, whose iframe starts with an empty src and is filled in by changeTab(1).
   * Its body handling matches the first item: it buffers only when the start tag asks, and pops
   * only if it pushed.
   */
  private boolean _jspx_meth_s_tabitem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // Starts as the writer current at call time; pushBody may replace it, and popBody restores the
    // caller's writer in the page context.
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_s_tabitem_1 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_s_tabitem_1.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_1.setHeaderText("%{getText('atic.analysis.report.tab.dnsReply.topn')}");
    int _jspx_eval_s_tabitem_1 = _jspx_th_s_tabitem_1.doStartTag();
    if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_1.doInitBody();
      }
      do {
        // The index 1 in judgeLoaded and the name dnsReplyTopN must match position 1 of frameArray
        // in the script.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" width=\"100%\" name=\"dnsReplyTopN\"\r\n\t\t\t\t\tid=\"dnsReplyTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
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
   * Writes the third tab, the dnsCache iframe, which is loaded by changeTab(2) and reports through
   * judgeLoaded(2).
   */
  private boolean _jspx_meth_s_tabitem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_s_tabitem_2 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_s_tabitem_2.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_2.setHeaderText("%{getText('atic.analysis.report.tab.dns.cache')}");
    int _jspx_eval_s_tabitem_2 = _jspx_th_s_tabitem_2.doStartTag();
    if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" width=\"100%\" name=\"dnsCache\"\r\n\t\t\t\t\tid=\"dnsCache\" frameborder=\"0\"></iframe>\r\n\t\t\t");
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
   * Writes the fourth tab, the requestTrend iframe, which is loaded by changeTab(3) and reports
   * through judgeLoaded(3).
   */
  private boolean _jspx_meth_s_tabitem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_s_tabitem_3 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_s_tabitem_3.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_3.setHeaderText("%{getText('atic.analysis.report.tab.dns.requestTrend')}");
    int _jspx_eval_s_tabitem_3 = _jspx_th_s_tabitem_3.doStartTag();
    if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(3,this)\" src=\"\" width=\"100%\" name=\"requestTrend\"\r\n\t\t\t\t\tid=\"requestTrend\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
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
   * Writes the fifth tab, the analyzeSuccessRate iframe, which is loaded by changeTab(4) and
   * reports through judgeLoaded(4).
   */
  private boolean _jspx_meth_s_tabitem_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_s_tabitem_4 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_s_tabitem_4.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_4.setHeaderText("%{getText('anti.analysis.report.tab.dns.analyze.success.rate')}");
    int _jspx_eval_s_tabitem_4 = _jspx_th_s_tabitem_4.doStartTag();
    if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(4,this)\" src=\"\" width=\"100%\" name=\"analyzeSuccessRate\"\r\n\t\t\t\t\tid=\"analyzeSuccessRate\" frameborder=\"0\"></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_tabitem_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_4);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_4);
    return false;
  }

  /**
   * Writes the sixth and last tab, the normalAndException iframe, which is loaded by changeTab(5).
   * Its index 5 is the last slot of tabLoaded, frameArray and urlArray.
   */
  private boolean _jspx_meth_s_tabitem_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_s_tabitem_5 = (TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_s_tabitem_5.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_5.setHeaderText("%{getText('anti.analysis.report.tab.dns.normal.and.exception')}");
    int _jspx_eval_s_tabitem_5 = _jspx_th_s_tabitem_5.doStartTag();
    if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(5,this)\" src=\"\" width=\"100%\" name=\"normalAndException\"\r\n\t\t\t\t\tid=\"normalAndException\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // Returning true makes _jspService return before the panel's end tag runs. The item's own
    // handler is still returned to the pool first.
    if (_jspx_th_s_tabitem_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_5);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_5);
    return false;
  }
}
