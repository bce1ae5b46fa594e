/*
 * Renders an HTML page with a two-tab panel of bot analysis reports: the first tab's iframe loads
 * the botTopN report at once, while the second tab's iframe starts with an empty src. Client
 * script written into the page points the second iframe at the botAttackLog report when that tab
 * is first chosen. Localized messages are written into JavaScript string variables through Struts
 * text tags. _jspInit creates one tag-handler pool per tag/attribute combination, _jspService
 * borrows handlers from those pools and returns them, and _jspDestroy releases the pools. Each
 * private helper renders one tag and returns true only when that tag asks to skip the rest of the
 * page, and the caller then stops rendering at once.
 */
package com.hs.jspPages.vsm.atic.page.analysis;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;

public final class showBotAnalysis_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Shared by all instances; it supplies the page context, writer and EL expression factory used
   * below.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of pages this page includes, filled once when the class loads and handed out by
   * getDependants.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single included header page added on the next line.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Each pool holds reusable handlers for one tag with one set of attributes, so both tab items
   * share the headerText pool.
   */
  private TagHandlerPool _jspx_tagPool_lego_head_extend;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_lego_tabpanel;
  private TagHandlerPool _jspx_tagPool_lego_tabitem_headerText;
  /**
   * Set once in _jspInit from the application's JSP context.
   */
  private ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from a servlet context attribute and may be null if nothing is stored under
   * that name.
   */
  private AnnotationProcessor _jsp_annotationprocessor;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before the first request, because _jspService and the helper methods call get and
   * reuse on these pools without null checks.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabpanel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabitem_headerText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // The attribute key is the fully qualified class name of AnnotationProcessor.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by all four pools, so no request may still be using them.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_tabpanel.release();
    _jspx_tagPool_lego_tabitem_headerText.release();
  }

  /**
   * Writes the page in order: head tag, script with localized constants and tab logic, tab panel
   * with two iframes, then a sizing script. Any helper returning true ends the method early, and
   * the finally block still releases the page context.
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
      // The content type is set before the page context and writer are created, so the UTF-8
      // charset applies to everything written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on. The buffer is what lets the catch block discard partial output.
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
      // The head tag is written with extend set to all, and nothing is written after it if the tag
      // asks to skip the page.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The ESC handler is attached to the top window's document and hides the wait message box.
      // The text ends inside an open JavaScript string literal, which the next text tag fills with
      // a localized message.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
      // Each text tag writes its message between the quotes opened by the preceding write, so the
      // order of writes and tags must stay as it is.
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
      // Client state: tabLoaded records which iframe has finished loading, and isLoading with
      // currentIndex blocks tab switches during a load. changeTab re-activates currentIndex while
      // a load is running. Otherwise it activates the new tab and, on the first visit only, points
      // that iframe at its report URL. judgeLoaded clears the wait box and isLoading once an
      // iframe's location is no longer about:blank.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t\tvar frameArray = [\"botTopN\",\"botAttackLog\"];\r\n\t        var urlArray = [\"/reportPage.do?reportId=botTopN\",\"/reportPage.do?reportId=botAttackLog\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showBotAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showBotAnalysis\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t {\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // selectZone reads the device and zone values from the named child frame and sends 0 for a
      // missing or empty value. For example, no device and zone 7 gives deviceId=0&selectZoneId=7,
      // and the result opens in a 700×550 framed window.
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\t</script>\r\n\r\n\t<body>\r\n\t\t");
      //  lego:tabpanel
      TabPanelTag _jspx_th_lego_tabpanel_0 = (TabPanelTag) _jspx_tagPool_lego_tabpanel.get(TabPanelTag.class);
      // A handler from the pool may have served an earlier request, so page context and parent are
      // set again each time it is used.
      _jspx_th_lego_tabpanel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabpanel_0.setParent(null);
      _jspx_th_lego_tabpanel_0.setId("showBotAnalysis");
      _jspx_th_lego_tabpanel_0.setBodyStyle("border-width:0");
      _jspx_th_lego_tabpanel_0.setScrollTab("true");
      _jspx_th_lego_tabpanel_0.setTitle("");
      // The active tab index comes from evaluating the defaultTabPage EL expression against this
      // request's scopes, coerced to Integer.
      _jspx_th_lego_tabpanel_0.setActiveTab((Integer) PageContextImpl.proprietaryEvaluate("${defaultTabPage }", Integer.class, (PageContext)_jspx_page_context, null, false));
      // The handler text always passes index 0, whichever tab is activated.
      _jspx_th_lego_tabpanel_0.setOnActiveTab("changeTab(0)");
      // The start result selects SKIP_BODY to omit the body, EVAL_BODY_INCLUDE to write it
      // straight to out, or a buffered mode that captures the body in a BodyContent.
      int _jspx_eval_lego_tabpanel_0 = _jspx_th_lego_tabpanel_0.doStartTag();
      if (_jspx_eval_lego_tabpanel_0 != Tag.SKIP_BODY) {
        // In the buffered case, out is redirected to a new BodyContent owned by the tag until the
        // matching popBody below.
        if (_jspx_eval_lego_tabpanel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tabpanel_0.setBodyContent((BodyContent) out);
          _jspx_th_lego_tabpanel_0.doInitBody();
        }
        // The body is written once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t");
          //  lego:tabitem
          TabItemTag _jspx_th_lego_tabitem_0 = (TabItemTag) _jspx_tagPool_lego_tabitem_headerText.get(TabItemTag.class);
          _jspx_th_lego_tabitem_0.setPageContext(_jspx_page_context);
          _jspx_th_lego_tabitem_0.setParent(_jspx_th_lego_tabpanel_0);
          // The header is given as an OGNL expression, so the tag looks up the localized tab title
          // itself.
          _jspx_th_lego_tabitem_0.setHeaderText("%{getText('atic.analysis.report.tab.botTopn')}");
          int _jspx_eval_lego_tabitem_0 = _jspx_th_lego_tabitem_0.doStartTag();
          if (_jspx_eval_lego_tabitem_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_lego_tabitem_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_lego_tabitem_0.setBodyContent((BodyContent) out);
              _jspx_th_lego_tabitem_0.doInitBody();
            }
            do {
              // The iframe source is the context path plus the report URL. For context /app the
              // src is /app/reportPage.do?reportId=botTopN, so this tab starts loading with the
              // page.
              out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
              out.print(request.getContextPath());
              out.write("/reportPage.do?reportId=botTopN\" width=\"100%\" name=\"botTopN\"\r\n\t\t\t\t\tid=\"botTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
              int evalDoAfterBody = _jspx_th_lego_tabitem_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores out to the enclosing writer only when a body was pushed, keeping push and
            // pop paired.
            if (_jspx_eval_lego_tabitem_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // The handler goes back to the pool on both paths, including the early return that stops
          // the page.
          if (_jspx_th_lego_tabitem_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_lego_tabitem_headerText.reuse(_jspx_th_lego_tabitem_0);
            return;
          }
          _jspx_tagPool_lego_tabitem_headerText.reuse(_jspx_th_lego_tabitem_0);
          out.write("\r\n\t\t\t");
          // Second tab item, rendered in its own helper with the panel as parent. A true result
          // means the page must stop.
          if (_jspx_meth_lego_tabitem_1(_jspx_th_lego_tabpanel_0, _jspx_page_context))
            return;
          out.write("\r\n\t\t");
          // Any repeat of the panel body writes both tab items again.
          int evalDoAfterBody = _jspx_th_lego_tabpanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabpanel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // If the panel's end tag asks to skip the page, the trailing sizing script is not written.
      if (_jspx_th_lego_tabpanel_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_tagPool_lego_tabpanel.reuse(_jspx_th_lego_tabpanel_0);
        return;
      }
      _jspx_tagPool_lego_tabpanel.reuse(_jspx_th_lego_tabpanel_0);
      // Runs after the iframes exist. It sets both iframe heights to the hosting frame's height
      // minus 50, so a 650-pixel frame gives 600px. It also attaches a resize function that
      // repeats this and scrolls the window to the top.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"botTopN\",\"botAttackLog\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is swallowed here, so a tag that deliberately stops the page does not
      // trigger error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered partial HTML before error handling. A buffer size of 0 means output
        // was never buffered, so nothing can be cleared.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        // Error handling depends on the page context; if creating it failed, the throwable is
        // dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context always goes back to
      // the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag has no body, so only the start and end calls are made. The start result is stored
   * but not used.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_extend.get(SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_head_0.setParent(null);
    _jspx_th_lego_head_0.setExtend("all");
    int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
    // Only SKIP_PAGE from the end tag makes this helper return true.
    if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
      return true;
    }
    _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Writes the message for atic.analysis.common.dataRange.invalid into DataRangeWrongTip. Text
   * helpers 0 to 6 all follow this pattern and differ only in the message key.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    // The tag looks up this key in the action's resource bundles, so a change to the key must
    // match an entry there.
    _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
    int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Supplies CommonTotalTip from the key atic.analysis.common.all.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("atic.analysis.common.all");
    int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Helpers 2 to 4 fill the five-minute, one-hour and one-day time-granularity variables.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
    int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
    int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
    int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Fills STARTTIME_MORE_ENDTIME, the message for a start time later than the end time.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.analysis.common.starttime.more.endtime");
    int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Fills VIEW inside selectZone, which becomes the title of the zone selection window.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.public.window.title.select.zone");
    int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Renders the second tab item. Its iframe begins with an empty src, so its report loads only
   * when changeTab sets its location.
   */
  private boolean _jspx_meth_lego_tabitem_1(JspTag _jspx_th_lego_tabpanel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    TabItemTag _jspx_th_lego_tabitem_1 = (TabItemTag) _jspx_tagPool_lego_tabitem_headerText.get(TabItemTag.class);
    _jspx_th_lego_tabitem_1.setPageContext(_jspx_page_context);
    // The parent arrives typed as JspTag and is cast to Tag, the type setParent requires.
    _jspx_th_lego_tabitem_1.setParent((Tag) _jspx_th_lego_tabpanel_0);
    _jspx_th_lego_tabitem_1.setHeaderText("%{getText('atic.analysis.report.tab.bot')}");
    int _jspx_eval_lego_tabitem_1 = _jspx_th_lego_tabitem_1.doStartTag();
    if (_jspx_eval_lego_tabitem_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_lego_tabitem_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_tabitem_1.setBodyContent((BodyContent) out);
        _jspx_th_lego_tabitem_1.doInitBody();
      }
      do {
        // The index 1 given to judgeLoaded must match this iframe's position in the frameArray
        // lists of the client script.
        out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" width=\"100%\" name=\"botAttackLog\"\r\n\t\t\t\t\tid=\"botAttackLog\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
        int evalDoAfterBody = _jspx_th_lego_tabitem_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_lego_tabitem_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // Returns true only for SKIP_PAGE, so the caller stops writing the page.
    if (_jspx_th_lego_tabitem_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_tabitem_headerText.reuse(_jspx_th_lego_tabitem_1);
      return true;
    }
    _jspx_tagPool_lego_tabitem_headerText.reuse(_jspx_th_lego_tabitem_1);
    return false;
  }
}
