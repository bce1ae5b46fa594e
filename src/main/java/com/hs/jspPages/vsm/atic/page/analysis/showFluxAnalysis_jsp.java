/*
 * Serves an HTML page that hosts nine report iframes inside one tab panel, plus inline script that
 * lazily loads each report the first time its tab is opened and opens zone and location picker
 * windows. _jspService writes the markup in document order and calls one private helper per head
 * tag, text tag and tab item (except the first tab item, which it renders inline); every helper
 * returns true when its tag ends with SKIP_PAGE, and _jspService then returns at once. Tag
 * handlers are borrowed from four pools that _jspInit creates and _jspDestroy releases, so
 * _jspInit must run before any request is served. Only the first iframe is written with a real
 * src; the other eight start empty and the script fills their URLs in on demand.
 */
package com.hs.jspPages.vsm.atic.page.analysis;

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

public final class showFluxAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances; it hands out and takes back the per-request PageContext
   * and gives _jspInit access to the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Holds the path of the included header page, filled once by the static block and handed out by
   * getDependants.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Handler pool for the head tag used with only the extend attribute; only _jspx_meth_cp_head_0
   * draws from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cp_head_extend_nobody;
  /**
   * Handler pool shared by all nine text-tag helpers, s_text_0 through s_text_8; each helper takes
   * one handler and puts it back before returning.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Handler pool for the single tab panel; its long name lists the attribute set that handlers
   * taken from it are configured with.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab;
  /**
   * Handler pool shared by the nine tab items, the first used inline in _jspService and the rest
   * by _jspx_meth_cp_tabItem_1 to _8.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cp_tabItem_headerText;

  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Looked up in _jspInit from a servlet context attribute keyed by the class name; it stays null
   * if no such attribute is set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
     // Capacity 1 matches the single dependency added below.
     _jspx_dependants =
     new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the static list itself, so every caller sees the same list object.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates every pool from this servlet's config; _jspService and the helpers call get on these
   * fields with no null check, so this must run first.
   */
  public void _jspInit() {
    _jspx_tagPool_cp_head_extend_nobody= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cp_tabItem_headerText= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Reaches the expression factory through the application context of this servlet's
    // ServletContext.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases the four pools created in _jspInit; no request may be served after this, because the
   * helpers would draw handlers from released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_cp_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab.release();
    _jspx_tagPool_cp_tabItem_headerText.release();
  }

  /**
   * Writes the whole page into one response: the head, a script block with localized strings and
   * tab logic, the tab panel with nine iframes, then a sizing script, stopping early whenever a
   * tag requests SKIP_PAGE.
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
      // The content type and charset are set before the page context creates its writer, so the
      // UTF-8 encoding applies to everything written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is used, an 8192-byte output buffer, and
      // auto-flush on so output is sent when the buffer fills instead of failing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page-level writer, because out is swapped for body buffers by pushBody; the
      // catch block restores this one before clearing output.
      _jspx_out = out;
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means the head tag ended with SKIP_PAGE; the return still passes through the
      // finally block, so the page context is released.
      if (_jspx_meth_cp_head_0(_jspx_page_context))
        return;
      // The script opens a string literal and leaves it unclosed; the text tag that follows writes
      // the message into it and the next write closes it, and this pattern repeats for each
      // localized variable below. The keydown handler on the top window hides the message box when
      // ESC is pressed.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t  window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t }\r\n\t var DataRangeWrongTip = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // The next four variables receive the texts for the report time granularities: five minutes,
      // one hour, one hour top N and one day.
      out.write("';\r\n\t // 报表查询时间粒度\r\n\t var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR_TOPN = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_DAY = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // STARTTIME_MORE_ENDTIME gets the message used when a start time is later than an end time.
      out.write("'; \r\n\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // Script state shared by changeTab and judgeLoaded: isLoading starts true with the wait box
      // shown, so until the first iframe reports a load every tab click is reverted to
      // currentIndex 0. tabLoaded starts with seven false entries, and indexes 7 and 8 start
      // undefined, which the test in changeTab also treats as not loaded. Example: after tab 0 has
      // loaded, clicking tab 2 finds tabLoaded[2] false, so it shows the wait box, sets isLoading,
      // sets currentIndex to 2 and points the flowTopN frame at WEB_ROOT_ABS_PATH plus
      // /reportPage.do?reportId=flowTopN.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false,false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t\t \tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"appFlow\",\"fluxDistribute\",\"connCompare\",\"slotFlow\",\"ipLocationTopN\",\"ipLocationFlow\"];\r\n\t\t\tvar urlArray = [\"/reportPage.do?reportId=flowTotalData\",\"/reportPage.do?reportId=flowCompare\",\"/reportPage.do?reportId=flowTopN\",\r\n\t\t\t\t\"/reportPage.do?reportId=appFlow\",\r\n\t\t        \"/reportPage.do?reportId=fluxDistribute\",\"/reportPage.do?reportId=connCompare\",\r\n\t\t        \"/reportPage.do?reportId=slotFlow\",\r\n\t\t        \"/reportPage.do?reportId=ipLocationTopN\",\r\n\t\t        \"/reportPage.do?reportId=ipLocationFlow\"];\r\n\t\t \t\r\n\t\t \tif(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showFluxAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t    LegoTag.activeTabIndx(\"showFluxAnalysis\", index);\r\n\t    \r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n");
      // judgeLoaded ignores loads whose frame location is about:blank; any other load hides the
      // wait box, marks the tab loaded, and the finally clears isLoading even if hiding throws.
      // selectZone reads the device combobox and the hidden zone field from the named frame, turns
      // null or empty values into 0, and opens a 700 by 550 picker with the frame name passed as
      // source.
      out.write("\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t \r\n\tfunction judgeLoaded(index,oIFrame)\r\n\t{\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t \r\n\t \r\n\t function selectZone(id)\r\n\t {\t \t\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
      // The zone picker window's title text is written into the VIEW literal here.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // selectLocation reads the hidden ipLocation field without a default and opens a 700 by 500
      // picker window whose title comes from the text written next.
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;\t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n     function selectLocation(id)\r\n\t {\t \t\r\n\t \tvar VIEW = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"ipLocation_combobox-hidden\").value;\r\n\t \tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getIpLocaList.do?selectZoneId=\"+zoneId; \t\t\r\n\t\tLegoTag.frameWindow(url,\"selectLocation\", \"title = \"+VIEW+\", height=500, width=700\", false);\r\n\t }\r\n\t</script>\r\n\t<body>\r\n\t");
      //  lego:tabpanel
      com.hs.lego.ui.tag.TabPanelTag _jspx_th_cp_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab.get(com.hs.lego.ui.tag.TabPanelTag.class);
      // The panel has no parent tag; its id is the name the script passes to
      // LegoTag.activeTabIndx, so both must stay the same.
      _jspx_th_cp_tabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_cp_tabPanel_0.setParent(null);
      _jspx_th_cp_tabPanel_0.setId("showFluxAnalysis");
      _jspx_th_cp_tabPanel_0.setBodyStyle("border-width:0");
      _jspx_th_cp_tabPanel_0.setScrollTab("true");
      _jspx_th_cp_tabPanel_0.setTitle("");
      // The initially active tab comes from the defaultTabPage attribute, coerced to an Integer.
      _jspx_th_cp_tabPanel_0.setActiveTab((java.lang.Integer) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defaultTabPage }", java.lang.Integer.class, _jspx_page_context, null, false));
      // The panel is configured to call changeTab(0) as its active-tab handler, which with the
      // script state above selects and, if needed, loads the first report.
      _jspx_th_cp_tabPanel_0.setOnActiveTab("changeTab(0)");
      // Body protocol: SKIP_BODY omits the body, EVAL_BODY_INCLUDE writes it straight to out, and
      // any other value buffers it through pushBody; the loop repeats the body while doAfterBody
      // returns EVAL_BODY_AGAIN.
      int _jspx_eval_cp_tabPanel_0 = _jspx_th_cp_tabPanel_0.doStartTag();
      if (_jspx_eval_cp_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_cp_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody replaces out with a buffer owned by the tag; the matching popBody after the
          // loop must run, or later writes would go into the tag's buffer instead of the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_cp_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_cp_tabPanel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          //  lego:tabitem
          com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
          _jspx_th_cp_tabItem_0.setPageContext(_jspx_page_context);
          // The first tab item, index 0, is rendered inline with the tab panel as its parent tag.
          _jspx_th_cp_tabItem_0.setParent(_jspx_th_cp_tabPanel_0);
          // The header text is passed as a %{getText(...)} expression for the tag to resolve into
          // a localized title.
          _jspx_th_cp_tabItem_0.setHeaderText("%{getText('atic.analysis.report.tab.totalData')}");
          int _jspx_eval_cp_tabItem_0 = _jspx_th_cp_tabItem_0.doStartTag();
          if (_jspx_eval_cp_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cp_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_cp_tabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_cp_tabItem_0.doInitBody();
            }
            do {
              // Only this iframe gets a real src, prefixed with the request's context path, so it
              // loads immediately and its judgeLoaded(0,this) call ends the initial loading state
              // that blocks tab switches.
              out.write("\r\n\t\t\t<iframe id=\"flowTotalData\" src=\"");
              out.print(request.getContextPath());
              out.write("/reportPage.do?reportId=flowTotalData\" \r\n\t\t\t\t\twidth=\"100%\" name=\"flowTotalData\" onload=\"judgeLoaded(0,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
              int evalDoAfterBody = _jspx_th_cp_tabItem_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_cp_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the handler still goes back to its pool before the method returns, so
          // stopping early does not leave a pooled handler unreturned.
          if (_jspx_th_cp_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_0);
            return;
          }
          _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_0);
          out.write("\r\n\t\t");
          // The order of these calls fixes the tab indexes 1 to 8, which must match the positions
          // in frameArray and urlArray and the index each iframe passes to judgeLoaded.
          if (_jspx_meth_cp_tabItem_1(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_2(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_3(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_4(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_5(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\t\t\t\t\t\t\r\n\t\t");
          if (_jspx_meth_cp_tabItem_6(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_7(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          if (_jspx_meth_cp_tabItem_8(_jspx_th_cp_tabPanel_0, _jspx_page_context))
            return;
          // Each nested helper fetches the current writer from the page context itself, so
          // whatever out is here, whether the page writer or a pushed body, is the same writer
          // they write to.
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_cp_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_cp_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE from the panel skips the sizing script and closing tags.
      if (_jspx_th_cp_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab.reuse(_jspx_th_cp_tabPanel_0);
        return;
      }
      _jspx_tagPool_cp_tabPanel_title_id_activeTab_bodyStyle_onActiveTab_scrollTab.reuse(_jspx_th_cp_tabPanel_0);
      // The sizing script requires this page to be shown inside a frame, because it reads
      // window.frameElement. Each iframe's height is the host frame's offsetHeight minus 50, so a
      // 650 px host frame gives 600 px iframes; the resize function on this window reapplies the
      // same rule and is assigned the same body on every loop pass.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"appFlow\",\"fluxDistribute\",\"connCompare\",\"slotFlow\",\"ipLocationTopN\",\"ipLocationFlow\"];\r\n\t\tfor(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}  \r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is a normal early stop and is not treated as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered output is discarded so the partial page does not precede the error handling; an
        // IOException while clearing is ignored so the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The page context handles the throwable; if it failed to be created, nothing is reported
        // here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, returning the page
      // context to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag takes no body, so the doStartTag result is not inspected; only doEndTag decides
   * whether the page continues.
   */
  private boolean _jspx_meth_cp_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_cp_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_cp_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_cp_head_0.setPageContext(_jspx_page_context);
    _jspx_th_cp_head_0.setParent(null);
    // extend is set to "all"; the tag's output is written into the head section that _jspService
    // has just opened.
    _jspx_th_cp_head_0.setExtend("all");
    int _jspx_eval_cp_head_0 = _jspx_th_cp_head_0.doStartTag();
    if (_jspx_th_cp_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_head_extend_nobody.reuse(_jspx_th_cp_head_0);
      return true;
    }
    _jspx_tagPool_cp_head_extend_nobody.reuse(_jspx_th_cp_head_0);
    return false;
  }

  /**
   * Writes the text for key atic.analysis.common.dataRange.invalid, which becomes the value of the
   * DataRangeWrongTip script variable; returns true only on SKIP_PAGE, after putting the handler
   * back.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    // Parent is null because this tag sits directly in the page, not inside another tag.
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
    int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Writes the text for key atic.analysis.common.all into the CommonTotalTip script variable; same
   * pooling and SKIP_PAGE rule as the other text helpers.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.analysis.common.all");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the five-minute granularity text into the FIVE_MINUTE script variable.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
    int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Writes the one-hour granularity text into the ONE_HOUR script variable.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Writes the one-hour top N text into the ONE_HOUR_TOPN script variable.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.hour.topn");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Writes the one-day granularity text into the ONE_DAY script variable.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.analysis.common.time.gra.one.day");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Writes the start-after-end message into the STARTTIME_MORE_ENDTIME script variable.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Writes the zone picker title into the local VIEW variable of selectZone, which passes it as
   * the title of the popup window.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
    int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Writes the location picker title into the local VIEW variable of selectLocation.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.public.window.title.select.location");
    int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Renders tab index 1 with an empty iframe named flowCompare; the panel arrives as a JspTag and
   * is cast to Tag for setParent. The frame stays empty until changeTab(1) assigns its URL.
   */
  private boolean _jspx_meth_cp_tabItem_1(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_1.setPageContext(_jspx_page_context);
    // The cast holds because the caller always passes the TabPanelTag from _jspService.
    _jspx_th_cp_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_1.setHeaderText("%{getText('atic.analysis.report.tab.flowcompare')}");
    int _jspx_eval_cp_tabItem_1 = _jspx_th_cp_tabItem_1.doStartTag();
    if (_jspx_eval_cp_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_1.doInitBody();
      }
      do {
        // The name attribute must match frameArray[1], since changeTab finds the frame through
        // window.frames by that name.
        out.write("\r\n\t\t\t<iframe id=\"flowCompare\" src=\"\" width=\"100%\" name=\"flowCompare\"\r\n\t\t\t\tonload=\"judgeLoaded(1,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_1);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_1);
    return false;
  }

  /**
   * Renders tab index 2, an empty iframe named and identified flowTopN, loaded later by
   * changeTab(2).
   */
  private boolean _jspx_meth_cp_tabItem_2(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_2.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_2.setHeaderText("%{getText('atic.analysis.report.tab.fluxTopn')}");
    int _jspx_eval_cp_tabItem_2 = _jspx_th_cp_tabItem_2.doStartTag();
    if (_jspx_eval_cp_tabItem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_2.doInitBody();
      }
      do {
        // The name flowTopN is looked up through window.frames by changeTab and selectZone, and
        // the id by the sizing script.
        out.write("\r\n\t\t\t<iframe src=\"\" width=\"100%\" name=\"flowTopN\" id=\"flowTopN\"\r\n\t\t\t\tonload=\"judgeLoaded(2,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_2);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_2);
    return false;
  }

  /**
   * Renders tab index 3, an empty iframe appFlow, loaded later by changeTab(3).
   */
  private boolean _jspx_meth_cp_tabItem_3(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_3.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_3.setHeaderText("%{getText('atic.analysis.report.tab.appFlow')}");
    int _jspx_eval_cp_tabItem_3 = _jspx_th_cp_tabItem_3.doStartTag();
    if (_jspx_eval_cp_tabItem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"appFlow\" id=\"appFlow\" onload=\"judgeLoaded(3,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_3);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_3);
    return false;
  }

  /**
   * Renders tab index 4, an empty iframe fluxDistribute, loaded later by changeTab(4).
   */
  private boolean _jspx_meth_cp_tabItem_4(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_4.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_4.setHeaderText("%{getText('atic.analysis.report.tab.fluxdistribute')}");
    int _jspx_eval_cp_tabItem_4 = _jspx_th_cp_tabItem_4.doStartTag();
    if (_jspx_eval_cp_tabItem_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"fluxDistribute\" id=\"fluxDistribute\" onload=\"judgeLoaded(4,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_4);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_4);
    return false;
  }

  /**
   * Renders tab index 5, an empty iframe connCompare, loaded later by changeTab(5).
   */
  private boolean _jspx_meth_cp_tabItem_5(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_5 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_5.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_5.setHeaderText("%{getText('atic.analysis.report.tab.conncompare')}");
    int _jspx_eval_cp_tabItem_5 = _jspx_th_cp_tabItem_5.doStartTag();
    if (_jspx_eval_cp_tabItem_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"connCompare\" id=\"connCompare\" onload=\"judgeLoaded(5,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_5);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_5);
    return false;
  }

  /**
   * Renders tab index 6, an empty iframe slotFlow; index 6 is the last one with an initial entry
   * in tabLoaded.
   */
  private boolean _jspx_meth_cp_tabItem_6(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_6 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_6.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_6.setHeaderText("%{getText('atic.analysis.report.tab.slotflow')}");
    int _jspx_eval_cp_tabItem_6 = _jspx_th_cp_tabItem_6.doStartTag();
    if (_jspx_eval_cp_tabItem_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_6.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"slotFlow\" id=\"slotFlow\" onload=\"judgeLoaded(6,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_6);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_6);
    return false;
  }

  /**
   * Renders tab index 7, an empty iframe ipLocationTopN; tabLoaded[7] starts undefined and
   * changeTab treats it as not loaded until judgeLoaded sets it.
   */
  private boolean _jspx_meth_cp_tabItem_7(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_7 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_7.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_7.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationTopN')}");
    int _jspx_eval_cp_tabItem_7 = _jspx_th_cp_tabItem_7.doStartTag();
    if (_jspx_eval_cp_tabItem_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_7.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"ipLocationTopN\" id=\"ipLocationTopN\" onload=\"judgeLoaded(7,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_7);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_7);
    return false;
  }

  /**
   * Renders tab index 8, the last tab, an empty iframe ipLocationFlow; tabLoaded[8] starts
   * undefined like index 7.
   */
  private boolean _jspx_meth_cp_tabItem_8(JspTag _jspx_th_cp_tabPanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_cp_tabItem_8 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_cp_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    _jspx_th_cp_tabItem_8.setPageContext(_jspx_page_context);
    _jspx_th_cp_tabItem_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cp_tabPanel_0);
    _jspx_th_cp_tabItem_8.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationFlow')}");
    int _jspx_eval_cp_tabItem_8 = _jspx_th_cp_tabItem_8.doStartTag();
    if (_jspx_eval_cp_tabItem_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cp_tabItem_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cp_tabItem_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cp_tabItem_8.doInitBody();
      }
      do {
        // judgeLoaded receives index 8 here, so the entry it sets in tabLoaded lines up with
        // position 8 of frameArray and urlArray.
        out.write("\r\n\t\t\t<iframe src=\"\" name=\"ipLocationFlow\" id=\"ipLocationFlow\" onload=\"judgeLoaded(8,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_cp_tabItem_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cp_tabItem_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cp_tabItem_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_8);
      return true;
    }
    _jspx_tagPool_cp_tabItem_headerText.reuse(_jspx_th_cp_tabItem_8);
    return false;
  }
}
