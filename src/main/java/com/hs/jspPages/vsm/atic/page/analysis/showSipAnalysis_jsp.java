/*
 * Serves an HTML page that shows three SIP report views as tabs, each in its own iframe; only the
 * first iframe gets a source when the page is rendered. _jspService writes the markup in order and
 * calls a _jspx_meth helper for each tag. Each helper takes a handler from its pool, sets it up,
 * runs it and returns it to the pool, and returns true when the tag asks to skip the rest of the
 * page, so the caller returns at once. Localized texts are written into JavaScript variables, and
 * the embedded script loads the other two tabs on demand while a loading flag blocks tab switches.
 * The pools are created in _jspInit and released in _jspDestroy, and every request to this
 * instance shares them.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class showSipAnalysis_jsp extends HttpJspBase implements
		JspSourceDependent
{
	/**
	 * Shared by all requests; it hands out and takes back the PageContext for each request and
	 * supplies the JSP application context used in _jspInit.
	 */
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
			.getDefaultFactory();

	/**
	 * Paths of files this page depends on; getDependants returns it so the container can tell when
	 * the page is stale.
	 */
	private static java.util.List _jspx_dependants;

	static
	{
		_jspx_dependants = new java.util.ArrayList(1);
		// The only entry, matching the initial capacity of 1 above.
		_jspx_dependants.add("/pages/common/header.jsp");
	}

	/**
	 * One handler pool per tag type, shared across requests; a handler taken with get must go back
	 * through reuse on every exit path, including early returns.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabpanel;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_tabitem;

	/**
	 * Both are looked up once in _jspInit and kept for the life of the instance.
	 */
	private javax.el.ExpressionFactory _el_expressionfactory;
	private org.apache.AnnotationProcessor _jsp_annotationprocessor;

	/**
	 * Returns the same static list for every call, not a copy.
	 */
	public Object getDependants()
	{
		return _jspx_dependants;
	}

	/**
	 * Must run before _jspService, which reads the pools without a null check.
	 */
	public void _jspInit()
	{
		_jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_tabpanel = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_tabitem = org.apache.jasper.runtime.TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		_el_expressionfactory = _jspxFactory.getJspApplicationContext(
				getServletConfig().getServletContext())
				.getExpressionFactory();
		// ServletContext.getAttribute returns null when no processor was registered under the
		// class name, so this field may be null.
		_jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig()
				.getServletContext().getAttribute(
						org.apache.AnnotationProcessor.class.getName());
	}

	/**
	 * Frees the handlers held by each pool; after this the pools must not be used by a request.
	 */
	public void _jspDestroy()
	{
		_jspx_tagPool_s_head.release();
		_jspx_tagPool_s_text.release();
		_jspx_tagPool_s_tabpanel.release();
		_jspx_tagPool_s_tabitem.release();
	}

	/**
	 * Writes the page top to bottom. When any tag reports SKIP_PAGE, the method returns right
	 * after putting that handler back. Errors go to the page context's error handling, and the
	 * finally block releases the page context on every path.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws java.io.IOException,
			ServletException
	{

		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try
		{
			// Set first so the UTF-8 charset is in place before any writer is obtained from the
			// response.
			response.setContentType("text/html;charset=UTF-8");
			// No error page URL, a session is required, an 8192-character buffer, and autoflush is
			// on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			// Keeps the top-level writer, because out is replaced while a tag body is buffered;
			// the catch block clears this one, not a body buffer.
			_jspx_out = out;

			out.write('\r');
			out.write('\n');
			out.write("\r\n\r\n");
			out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
			// A true result means the head tag ended the page; returning still runs the finally
			// block that releases the page context.
			if (_jspx_meth_s_head_0(_jspx_page_context))
				return;
			// Installs an ESC key handler on the top window that hides the wait message, then
			// opens the single-quoted literal for DataRangeWrongTip; the next helper writes the
			// text and the following write closes the quote.
			out
					.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
			// The localized text is written as is between the quotes, so it becomes the value of
			// the JavaScript variable.
			if (_jspx_meth_s_text_0(_jspx_page_context))
				return;
			out.write("';\r\n\t var CommonTotalTip = '");
			if (_jspx_meth_s_text_1(_jspx_page_context))
				return;
			// The time-granularity labels follow the same pattern: each helper's text is written
			// between the quotes opened just before it.
			out.write("';\r\n\t // \u62A5\u8868\u67E5\u8BE2\u65F6\u95F4\u7C92\u5EA6\r\n\t var FIVE_MINUTE = '");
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
			// Starts with isLoading true and the wait message shown, because the first tab's
			// iframe is already loading. changeTab re-activates currentIndex and ignores the click
			// while a load is in progress. Otherwise it activates the chosen tab and, for a tab
			// not yet loaded, shows the wait message and points its iframe at the report URL built
			// from WEB_ROOT_ABS_PATH, which this page does not define.
			out
					.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t //切换Tab页\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t\tvar frameArray = [\"sipSrcTopN\",\"sipCallerTopN\",\"sipCalleeTopN\"];\r\n\t        var urlArray = [\"/reportPage.do?reportId=sipSrcTopN\",\"/reportPage.do?reportId=sipCallerTopN\",\"/reportPage.do?reportId=sipCalleeTopN\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\t//alert(\"正在加载...，稍后再点 showFluxAnalysis:\"+currentIndex);\r\n\t\t \t\tLegoTag.activeTabIndx(\"showSigAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showSigAnalysis\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])//window.frames[frameArray[index]].location.href.indexOf('reportPage.do?reportId=') >= 0\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n");
			// judgeLoaded ignores load events whose location is about:blank. For any other load it
			// hides the wait message and marks the tab loaded, and the finally block clears
			// isLoading even if hiding fails, so switching is never left blocked.
			out
					.write("\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t {\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t \t//防护对象\r\n\t\tvar VIEW = '");
			// VIEW holds the localized window title used by selectZone.
			if (_jspx_meth_s_text_6(_jspx_page_context))
				return;
			// selectZone reads the device and zone chosen inside the named iframe and sends 0 for
			// either when it is null or empty. For example, device "" and zone "7" give deviceId=0
			// and selectZoneId=7. It then opens the zone list in a 700 by 550 frame window titled
			// VIEW.
			out
					.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\t</script>\r\n\r\n\t<body>\r\n\t\t");
			//  lego:tabpanel
			com.hs.lego.ui.tag.TabPanelTag _jspx_th_s_tabpanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_s_tabpanel
					.get(com.hs.lego.ui.tag.TabPanelTag.class);
			_jspx_th_s_tabpanel_0.setPageContext(_jspx_page_context);
			// A null parent marks the panel as a top-level tag.
			_jspx_th_s_tabpanel_0.setParent(null);
			_jspx_th_s_tabpanel_0.setId("showSigAnalysis");
			_jspx_th_s_tabpanel_0.setBodyStyle("border-width:0");
			_jspx_th_s_tabpanel_0.setScrollTab("true");
			_jspx_th_s_tabpanel_0.setTitle("");
			// Looks up defaultTabPage in the page scopes and coerces it to Integer; under EL
			// coercion a missing or empty value becomes 0, and a string such as "2" becomes 2.
			_jspx_th_s_tabpanel_0.setActiveTab((Integer) org.apache.jasper.runtime.PageContextImpl
					.proprietaryEvaluate("${defaultTabPage}", java.lang.Integer.class,
							_jspx_page_context, null, false));
			// The panel calls changeTab with the index of the tab that becomes active.
			_jspx_th_s_tabpanel_0.setOnActiveTab("changeTab(0)");
			// SKIP_BODY skips the tab items entirely, EVAL_BODY_INCLUDE writes them straight to
			// out, and any other result buffers them in a BodyContent below.
			int _jspx_eval_s_tabpanel_0 = _jspx_th_s_tabpanel_0.doStartTag();
			if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			{
				if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				{
					// From here on out is the body buffer, so the tab-item markup reaches the
					// panel tag rather than the response.
					out = _jspx_page_context.pushBody();
					_jspx_th_s_tabpanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_s_tabpanel_0.doInitBody();
				}
				// The body is written again each time doAfterBody returns EVAL_BODY_AGAIN.
				do
				{
					out.write("\r\n\t\t\t");
					//  lego:tabitem
					com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem
							.get(com.hs.lego.ui.tag.TabItemTag.class);
					_jspx_th_s_tabitem_0.setPageContext(_jspx_page_context);
					// The panel is set as parent so the item tag can reach its enclosing panel.
					_jspx_th_s_tabitem_0.setParent(_jspx_th_s_tabpanel_0);
					// The header text is passed as the literal %{...} string; nothing in this
					// method resolves it.
					_jspx_th_s_tabitem_0.setHeaderText("%{getText('atic.analysis.report.tab.sip.src.topn')}");
					int _jspx_eval_s_tabitem_0 = _jspx_th_s_tabitem_0.doStartTag();
					if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
					{
						if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						{
							out = _jspx_page_context.pushBody();
							_jspx_th_s_tabitem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
							_jspx_th_s_tabitem_0.doInitBody();
						}
						do
						{
							// Only this iframe gets a real src, prefixed with the context path, so
							// the first tab loads at once and its onload call judgeLoaded(0,this)
							// ends the initial wait.
							out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
							out.print(request.getContextPath());
							out
									.write("/reportPage.do?reportId=sipSrcTopN\" width=\"100%\" \r\n\t\t\t\tname=\"sipSrcTopN\" id=\"sipSrcTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
							int evalDoAfterBody = _jspx_th_s_tabitem_0.doAfterBody();
							if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
						if (_jspx_eval_s_tabitem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						{
							// Restores the enclosing writer; every pushBody above must be matched
							// by this popBody before the tag ends.
							out = _jspx_page_context.popBody();
						}
					}
					// The handler goes back to its pool before the early return as well as on the
					// normal path.
					if (_jspx_th_s_tabitem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					{
						_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_0);
						return;
					}
					_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_0);
					out.write("\r\n\t\t\t");
					// The second and third tabs are written by helpers that receive the panel as
					// parent; their iframes start with an empty src and load only through
					// changeTab.
					if (_jspx_meth_s_tabitem_1(_jspx_th_s_tabpanel_0, _jspx_page_context))
						return;
					out.write("\r\n\t\t\t");
					if (_jspx_meth_s_tabitem_2(_jspx_th_s_tabpanel_0, _jspx_page_context))
						return;
					out.write("\r\n\t\t");
					int evalDoAfterBody = _jspx_th_s_tabpanel_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_s_tabpanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				{
					out = _jspx_page_context.popBody();
				}
			}
			// The panel's end tag runs only after out has been restored to the top-level writer.
			if (_jspx_th_s_tabpanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			{
				_jspx_tagPool_s_tabpanel.reuse(_jspx_th_s_tabpanel_0);
				return;
			}
			_jspx_tagPool_s_tabpanel.reuse(_jspx_th_s_tabpanel_0);
			// Sizes each iframe to the hosting frame's height minus 50 pixels; a frame 600 pixels
			// high gives 550px. It also sets a resize function on this page's window that repeats
			// the same calculation for all three iframes, then scrolls to the top.
			out
					.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"sipSrcTopN\",\"sipCallerTopN\",\"sipCalleeTopN\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
		} catch (Throwable t)
		{
			// SkipPageException means a tag stopped the page on purpose, so it is not treated as
			// an error.
			if (!(t instanceof SkipPageException))
			{
				out = _jspx_out;
				// Any partial output is dropped only when the writer is buffered; an IOException
				// while clearing is ignored so the original error is still handled.
				if (out != null && out.getBufferSize() != 0)
					try
					{
						out.clearBuffer();
					} catch (java.io.IOException e)
					{
					}
				// Null when getPageContext itself failed, in which case the error is not passed
				// on.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally
		{
			// Runs on every exit path, including the early returns after SKIP_PAGE.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Writes the page head through the head tag with extend set to "all"; it returns true only
	 * when the tag's end asks to skip the rest of the page.
	 */
	private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:head
		com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head
				.get(com.hs.lego.ui.tag.SwebHeadTag.class);
		_jspx_th_s_head_0.setPageContext(_jspx_page_context);
		_jspx_th_s_head_0.setParent(null);
		_jspx_th_s_head_0.setExtend("all");
		// The start result is not checked, so no body is ever evaluated for this tag.
		_jspx_th_s_head_0.doStartTag();
		if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
			return true;
		}
		_jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
		return false;
	}

	/**
	 * Writes the localized message for the given key to the current writer; this is the
	 * DataRangeWrongTip value. The text helpers below differ only in the key and the variable they
	 * feed.
	 */
	private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_0.setPageContext(_jspx_page_context);
		_jspx_th_s_text_0.setParent(null);
		_jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
		_jspx_th_s_text_0.doStartTag();
		if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
		return false;
	}

	/**
	 * Key for CommonTotalTip.
	 */
	private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_1.setPageContext(_jspx_page_context);
		_jspx_th_s_text_1.setParent(null);
		_jspx_th_s_text_1.setName("atic.analysis.common.all");
		_jspx_th_s_text_1.doStartTag();
		if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
		return false;
	}

	/**
	 * Key for the FIVE_MINUTE label.
	 */
	private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_2.setPageContext(_jspx_page_context);
		_jspx_th_s_text_2.setParent(null);
		_jspx_th_s_text_2
				.setName("atic.analysis.common.time.gra.five.minute");
		_jspx_th_s_text_2.doStartTag();
		if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
		return false;
	}

	/**
	 * Key for the ONE_HOUR label.
	 */
	private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_3.setPageContext(_jspx_page_context);
		_jspx_th_s_text_3.setParent(null);
		_jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
		_jspx_th_s_text_3.doStartTag();
		if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
		return false;
	}

	/**
	 * Key for the ONE_DAY label.
	 */
	private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_4.setPageContext(_jspx_page_context);
		_jspx_th_s_text_4.setParent(null);
		_jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
		_jspx_th_s_text_4.doStartTag();
		if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
		return false;
	}

	/**
	 * Key for STARTTIME_MORE_ENDTIME.
	 */
	private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_5.setPageContext(_jspx_page_context);
		_jspx_th_s_text_5.setParent(null);
		_jspx_th_s_text_5.setName("atic.analysis.common.starttime.more.endtime");
		_jspx_th_s_text_5.doStartTag();
		if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
		return false;
	}

	/**
	 * Key for the VIEW title used by selectZone.
	 */
	private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
			throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text
				.get(org.apache.struts2.views.jsp.TextTag.class);
		_jspx_th_s_text_6.setPageContext(_jspx_page_context);
		_jspx_th_s_text_6.setParent(null);
		_jspx_th_s_text_6.setName("atic.public.window.title.select.zone");
		_jspx_th_s_text_6.doStartTag();
		if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
			return true;
		}
		_jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
		return false;
	}

	/**
	 * Writes the second tab, whose iframe is index 1 in the script's arrays; its src stays empty
	 * until changeTab(1) sets the location.
	 */
	private boolean _jspx_meth_s_tabitem_1(
			javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0,
			PageContext _jspx_page_context) throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:tabitem
		com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem
				.get(com.hs.lego.ui.tag.TabItemTag.class);
		_jspx_th_s_tabitem_1.setPageContext(_jspx_page_context);
		// The parent arrives typed as JspTag and is cast to Tag, because setParent takes a Tag.
		_jspx_th_s_tabitem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
		_jspx_th_s_tabitem_1.setHeaderText("%{getText('atic.analysis.report.tab.sip.caller.topn')}");
		int _jspx_eval_s_tabitem_1 = _jspx_th_s_tabitem_1.doStartTag();
		if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
		{
			if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
				// Same body buffering as the first tab item; popBody below restores the caller's
				// writer.
				out = _jspx_page_context.pushBody();
				_jspx_th_s_tabitem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				_jspx_th_s_tabitem_1.doInitBody();
			}
			do
			{
				out
						.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" width=\"100%\" name=\"sipCallerTopN\"\r\n\t\t\t\t\tid=\"sipCallerTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
				int evalDoAfterBody = _jspx_th_s_tabitem_1.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_s_tabitem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
				out = _jspx_page_context.popBody();
			}
		}
		if (_jspx_th_s_tabitem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_1);
			return true;
		}
		_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_1);
		return false;
	}

	/**
	 * Writes the third tab, iframe index 2, in the same way as the second; changeTab(2) loads its
	 * report.
	 */
	private boolean _jspx_meth_s_tabitem_2(
			javax.servlet.jsp.tagext.JspTag _jspx_th_s_tabpanel_0,
			PageContext _jspx_page_context) throws Throwable
	{
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:tabitem
		com.hs.lego.ui.tag.TabItemTag _jspx_th_s_tabitem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_s_tabitem
				.get(com.hs.lego.ui.tag.TabItemTag.class);
		_jspx_th_s_tabitem_2.setPageContext(_jspx_page_context);
		// Same cast as in the second tab, for the same reason.
		_jspx_th_s_tabitem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_tabpanel_0);
		_jspx_th_s_tabitem_2.setHeaderText("%{getText('atic.analysis.report.tab.sip.callee.topn')}");
		int _jspx_eval_s_tabitem_2 = _jspx_th_s_tabitem_2.doStartTag();
		if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
		{
			if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
				out = _jspx_page_context.pushBody();
				_jspx_th_s_tabitem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				_jspx_th_s_tabitem_2.doInitBody();
			}
			do
			{
				out
						.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" width=\"100%\" name=\"sipCalleeTopN\"\r\n\t\t\t\t\tid=\"sipCalleeTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
				int evalDoAfterBody = _jspx_th_s_tabitem_2.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_s_tabitem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
				// Restores the panel's writer before this item's end tag runs.
				out = _jspx_page_context.popBody();
			}
		}
		if (_jspx_th_s_tabitem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_2);
			return true;
		}
		_jspx_tagPool_s_tabitem.reuse(_jspx_th_s_tabitem_2);
		return false;
	}
}
