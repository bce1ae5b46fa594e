/*
 * Renders an HTML page with a six-tab panel, where each tab holds an iframe for one report, along
 * with the browser script that loads those iframes on demand and sizes them. _jspInit fills the
 * tag-handler pools and EL fields. _jspService then streams the markup through the page's
 * JspWriter and drives each custom tag through its start, body and end callbacks, while the
 * _jspx_meth_s_tabitem_1 to _5 helpers render tabs 1 to 5 inside the panel's body loop. Each tag
 * instance is taken from a pool field and returned with reuse once its end tag has run, and
 * _jspDestroy releases the pools. Any tag whose end callback answers SKIP_PAGE stops the response
 * at that point.
 */
package com.hs.jspPages.vsm.ips.page.analysis;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * Runs as a servlet on the Jasper runtime. The tag pools are instance fields shared by every
 * request, so tag handlers are borrowed per use and never kept between requests.
 */
public final class showAttackAnalysisIpsReport_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Single factory used to obtain and later release the PageContext for each request, and to reach
   * the application's EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds the one page this page depends on. getDependants hands it to the runtime, which can then
   * track changes to that file along with this page.
   */
  private static java.util.List _jspx_dependants = new java.util.ArrayList(1);

  static {
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * One pool per tag class and attribute set: head tag, text tag, tab panel and tab item. The text
   * pool serves all eight s:text uses, and the tab-item pool serves all six tabs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swebHead_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabitem_headerText;

  /**
   * Both fields are filled in _jspInit from the servlet context. Neither is read again in the code
   * shown here.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request is served, because _jspService and the helpers dereference the
   * pool fields without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_swebHead_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_tabitem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Frees the pooled tag handlers when the servlet is taken out of service. After this call the
   * pools must not be used.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebHead_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab.release();
    _jspx_tagPool_s_tabitem_headerText.release();
  }

  /**
   * Writes the whole page in one pass. The order is head tag, inline script with localized
   * strings, tab panel with six iframe tabs, then a sizing script. Any Throwable is routed to the
   * page-exception handler, and the page context is always released in finally.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    ServletContext application;
    ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset must be set before getPageContext obtains the writer, so the
      // localized text written later is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error-page URL, a session is required, an 8192-character output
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
      out.write("\r\n\r\n<!-- IPS中报表精简版本使用 -->\r\n<html>\r\n\t<head>\r\n\t\t");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swebHead_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // Every tag use follows the same sequence: set page context and parent, set attributes, then
      // call doStartTag and doEndTag. If doEndTag returns SKIP_PAGE, the handler goes back to its
      // pool before the early return so the pool does not lose it.
      _jspx_th_swebHead_0.setPageContext(_jspx_page_context);
      _jspx_th_swebHead_0.setParent(null);
      _jspx_th_swebHead_0.setExtend("all");
      _jspx_th_swebHead_0.doStartTag();
      if (_jspx_th_swebHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_swebHead_extend_nobody.reuse(_jspx_th_swebHead_0);
        return;
      }
      _jspx_tagPool_swebHead_extend_nobody.reuse(_jspx_th_swebHead_0);
      // Hooks the top window's key handler so that pressing ESC hides the LegoTag message box and
      // cancels the key. The script then opens a run of string variables whose values are filled
      // by the s:text tags that follow.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The text tag writes the message looked up under this key between the single quotes the
      // script has just opened. The following write closes the quote and opens the next variable.
      _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      out.write("';\r\n\t var CommonTotalTip = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.analysis.common.all");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      out.write("';\r\n\t // 报表查询时间粒度\r\n\t var FIVE_MINUTE = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      out.write("';\r\n\t var ONE_HOUR = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
      _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      out.write("';\r\n\t var ONE_DAY = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      out.write("';\r\n\t var ALWAYS_FIVE_MINUTE = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.analysis.common.always.time.gra.five.minute");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      out.write("';\r\n\t var STARTTIME_MORE_ENDTIME = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      // Sets the client-side tab state. tabLoaded has one flag per tab, and isLoading starts true
      // while the wait box is shown until the first iframe finishes. changeTab ignores a click
      // made during loading by re-activating currentIndex. Otherwise, for a tab not yet loaded, it
      // shows the wait box and points that iframe at its report URL. For example, clicking tab 3
      // sets currentIndex to 3 and loads reportId=attackTypeDistributeIpsReport.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t \r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t\tvar frameArray = [\"attackTotalDataIpsReport\",\"ipAttackTopNIpsReport\",\"attackTopnAnalysisIpsReport\",\"attackTypeDistributeIpsReport\",\"attackTrendIpsReport\",\"attackLogIpsReport\"];\r\n\t        var urlArray = [\"/reportPage.do?reportId=attackTotalDataIpsReport\",\"/reportPage.do?reportId=ipAttackTopNIpsReport\",\r\n\t        \t\"/reportPage.do?reportId=attackTopnAnalysisIpsReport\",\"/reportPage.do?reportId=attackTypeDistributeIpsReport\",\r\n\t        \t\"/reportPage.do?reportId=attackTrendIpsReport\",\"/reportPage.do?reportId=attackLogIpsReport\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showAttackAnalysisIpsReport\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showAttackAnalysisIpsReport\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n");
      // judgeLoaded is the iframe onload handler. It marks a tab loaded and hides the wait box
      // only when the frame's URL is not about:blank, and it clears isLoading in finally so an
      // exception cannot leave later tab clicks blocked. selectZone then starts, reading its title
      // text from the next tag.
      out.write("\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t{\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t\t//oIFrame.contentWindow.dealiframeheight();\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
        return;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      // selectZone reads the device value and hidden zone id from the given report iframe, and
      // replaces null or empty values with 0. For example, device "" and zone "12" in frame
      // attackLogIpsReport give
      // getReportZoneList.do?deviceId=0&source=attackLogIpsReport&selectZoneId=12, opened in a 700
      // by 550 window.
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\t</script>\r\n\t\r\n\t<body>\r\n\t\t");
      //  lego:tabpanel
      com.hs.lego.ui.tag.TabPanelTag _jspx_th_s_tabpanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab.get(com.hs.lego.ui.tag.TabPanelTag.class);
      _jspx_th_s_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_s_tabpanel_0.setParent(null);
      // This id is the same string changeTab passes to LegoTag.activeTabIndx, so renaming it here
      // breaks tab switching in the script.
      _jspx_th_s_tabpanel_0.setId("showAttackAnalysisIpsReport");
      _jspx_th_s_tabpanel_0.setBodyStyle("border-width:0");
      _jspx_th_s_tabpanel_0.setScrollTab("true");
      _jspx_th_s_tabpanel_0.setTitle("%{getText('atic.pcap.tab.packet.task')}");
      // The tab shown first comes from the defaultTabPage attribute, found in any scope and
      // coerced to Integer. Under EL coercion an absent attribute yields 0, the first tab.
      _jspx_th_s_tabpanel_0.setActiveTab((Integer) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defaultTabPage }", java.lang.Integer.class, _jspx_page_context, null, false));
      // The panel's activation callback is fixed to changeTab(0), whatever the value of
      // defaultTabPage.
      _jspx_th_s_tabpanel_0.setOnActiveTab("changeTab(0)");
      // The start result chooses how the body is handled. SKIP_BODY drops it. EVAL_BODY_INCLUDE
      // writes it straight to the current writer. Any other value means buffered output, for which
      // a BodyContent is pushed and handed to the tag before the first pass.
      int _jspx_eval_s_tabpanel_0 = _jspx_th_s_tabpanel_0.doStartTag();
      if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // The local out now points at the pushed buffer, so the tab items written below land in
          // the panel's body rather than the response. It must be popped back after the loop.
          out = _jspx_page_context.pushBody();
          _jspx_th_s_tabpanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_tabpanel_0.doInitBody();
        }
        // The body is rendered once and repeated only while doAfterBody returns EVAL_BODY_AGAIN. A
        // repeat would write all six tabs again.
        do {
          out.write("\r\n\t\t\t");
          //  lego:tabitem
          com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
          _jspx_th_s_tabitem_0.setPageContext(_jspx_page_context);
          // The parent is set to the panel so the tab item can find the panel that encloses it.
          _jspx_th_s_tabitem_0.setParent(_jspx_th_s_tabpanel_0);
          _jspx_th_s_tabitem_0.setHeaderText("%{getText('atic.analysis.report.tab.totalData')}");
          int _jspx_eval_s_tabitem_0 = _jspx_th_s_tabitem_0.doStartTag();
          if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_s_tabitem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_s_tabitem_0.doInitBody();
            }
            do {
              // Only the first tab's iframe gets a real URL, built from the request's context
              // path, so it starts loading with the page. The other five start with an empty src
              // and are loaded later by changeTab.
              out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
              out.print(request.getContextPath());
              out.write("/reportPage.do?reportId=attackTotalDataIpsReport\" name=\"attackTotalDataIpsReport\" width=\"100%\" \r\n\t\t\t\t\tid=\"attackTotalDataIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
              int evalDoAfterBody = _jspx_th_s_tabitem_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // The writer is popped only when a buffer was pushed for this tag, which keeps the
            // push and pop calls matched.
            if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_s_tabitem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
            return;
          }
          _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_0);
          out.write("\r\n\t\t\t");
          // Each helper writes one tab into the current out, which may be the panel's buffer. A
          // true result means a tag asked for SKIP_PAGE, so the rest of the page is dropped.
          if (_jspx_meth_s_tabitem_1(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_2(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_3(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_4(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_tabitem_5(_jspx_th_s_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t\t\r\n\t\t");
          int evalDoAfterBody = _jspx_th_s_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer after the panel's buffered body, so the closing script
        // below goes to the response.
        if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab.reuse(_jspx_th_s_tabpanel_0);
        return;
      }
      _jspx_tagPool_s_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle_activeTab.reuse(_jspx_th_s_tabpanel_0);
      // The closing script sets every iframe height to the containing frame's height minus 50. For
      // example, a 600 px frame gives 550px. It also installs a resize function that repeats this.
      // The script depends on window.frameElement, so the page has to be shown inside a frame.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"attackTotalDataIpsReport\",\"ipAttackTopNIpsReport\",\"attackTopnAnalysisIpsReport\",\"attackTypeDistributeIpsReport\",\"attackTrendIpsReport\",\"attackLogIpsReport\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is a normal stop, so it gets no error handling.
      if (!(t instanceof SkipPageException)){
        // Resets out to the original response writer, because out may still point at a pushed body
        // buffer when the exception was thrown.
        out = _jspx_out;
        // Clears any buffered, unsent output so the error handling does not mix with a
        // half-written page. An IOException from clearing is ignored.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // Passes the failure to the page context's exception handling. If getPageContext itself
        // failed, the context is null and the Throwable is dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early SKIP_PAGE returns, so the page context obtained at
      // the start is always released.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the second tab. It takes the panel tag as parent and writes through whatever writer
   * the page context currently exposes. It returns true only when the tab's end tag returns
   * SKIP_PAGE, which tells _jspService to stop.
   */
  private boolean _jspx_meth_s_tabitem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_1.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_1.setHeaderText("%{getText('atic.analysis.report.tab.ipAttackTopN')}");
    int _jspx_eval_s_tabitem_1 = _jspx_th_s_tabitem_1.doStartTag();
    if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_1.doInitBody();
      }
      do {
        // The iframe starts empty and reports index 1 to judgeLoaded. Its name must match entry 1
        // of frameArray, because changeTab finds the frame by that name.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" name=\"ipAttackTopNIpsReport\" width=\"100%\" id=\"ipAttackTopNIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The tab item goes back to the shared pool on both outcomes before the result is returned.
    if (_jspx_th_s_tabitem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_1);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_1);
    return false;
  }

  /**
   * Renders the third tab the same way as the second, with its own header key. It returns true
   * only when the end tag asks to skip the rest of the page.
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
        // Index 2 and this frame name must stay in step with entry 2 of the script's frameArray
        // and urlArray.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" name=\"attackTopnAnalysisIpsReport\" width=\"100%\" id=\"attackTopnAnalysisIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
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
   * Renders the fourth tab using the same tag sequence, pool and return rule as the other tab
   * helpers.
   */
  private boolean _jspx_meth_s_tabitem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_3.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_3.setHeaderText("%{getText('atic.analysis.report.tab.attackTypeDistribute4Nip')}");
    int _jspx_eval_s_tabitem_3 = _jspx_th_s_tabitem_3.doStartTag();
    if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_3.doInitBody();
      }
      do {
        // Index 3 and this name match entry 3 of frameArray, which changeTab uses to load
        // attackTypeDistributeIpsReport.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(3,this)\" src=\"\" name=\"attackTypeDistributeIpsReport\" width=\"100%\" id=\"attackTypeDistributeIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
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
   * Renders the fifth tab with the same start, body and end handling. A true result stops the
   * page.
   */
  private boolean _jspx_meth_s_tabitem_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_4.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_4.setHeaderText("%{getText('atic.analysis.report.tab.dns.attackRequest')}");
    int _jspx_eval_s_tabitem_4 = _jspx_th_s_tabitem_4.doStartTag();
    if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_4.doInitBody();
      }
      do {
        // Index 4 and this frame name correspond to entry 4 of frameArray and urlArray in the
        // script.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(4,this)\" src=\"\" name=\"attackTrendIpsReport\" width=\"100%\" id=\"attackTrendIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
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
   * Renders the sixth and last tab, which completes the six frames listed in the script's arrays
   * and the six flags in tabLoaded.
   */
  private boolean _jspx_meth_s_tabitem_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_5 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_s_tabitem_5.setPageContext(_jspx_page_context);
    _jspx_th_s_tabitem_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
    _jspx_th_s_tabitem_5.setHeaderText("%{getText('atic.analysis.report.tab.attackLog')}");
    int _jspx_eval_s_tabitem_5 = _jspx_th_s_tabitem_5.doStartTag();
    if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_tabitem_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_tabitem_5.doInitBody();
      }
      do {
        // Index 5 is the last slot of tabLoaded. A seventh tab would need a matching entry in
        // every script array.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(5,this)\" src=\"\" name=\"attackLogIpsReport\" width=\"100%\" id=\"attackLogIpsReport\" frameborder=\"0\"></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_s_tabitem_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_tabitem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_tabitem_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_5);
      return true;
    }
    _jspx_tagPool_s_tabitem_headerText.reuse(_jspx_th_s_tabitem_5);
    return false;
  }
}
