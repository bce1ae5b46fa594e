/*
 * Renders an HTML page that lists parsed packet records from a pcap capture in a paged grid and
 * shows the detail of the selected record in two text areas. _jspService writes the static markup
 * and an inline script, then hands off to a chain of private helpers, one per custom tag, nested
 * the same way the tags are nested on the page. Each helper takes a handler from a pool, sets its
 * attributes and parent, runs the tag lifecycle and returns the handler to the pool. A helper
 * returns true when its tag, or a tag inside it, asks to skip the rest of the page, and every
 * caller then returns at once so the skip reaches _jspService. In the browser, page load and grid
 * selection post the selected row id to packetPcapResolutionData.do and split the reply into the
 * two text areas.
 */
package com.hs.jspPages.vsm.atic.page.bis.packetFile;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextAreaTag;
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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;

/**
 * 包剖析信息初始页面。
 * 
 */
public final class packetPcapResolution_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by every instance: gives out and takes back the PageContext of each request, and at
   * init supplies the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of files this page depends on; filled once in the static block and handed out by
   * getDependants.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single dependency added next, the common header include.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the shared static list itself, so a caller that changed it would change it for every
   * instance.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // *********************************************************************
  // Instance Variables
  // *********************************************************************

  private TagHandlerPool _jspx_tagPool_s_head_extend;

  /**
   * Serves s:text tags that set only the name attribute; both message lookups spliced into the
   * script draw handlers from this one pool.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name;

  /**
   * Each pool field is named after a tag and the exact attribute set it is used with; tags with
   * the same set share a pool, tags with different sets never do.
   */
  private TagHandlerPool _jspx_tagPool_s_window;

  private TagHandlerPool _jspx_tagPool_s_panel_cssStyle;

  /**
   * Used only by the single grid, whose id, list, width, onselect and selected attributes are all
   * set.
   */
  private TagHandlerPool _jspx_tagPool_s_grid_width_selected_onselect_list_id;

  /**
   * Used only by the id column, the one column that sets name and width but no head or title.
   */
  private TagHandlerPool _jspx_tagPool_s_columnW_width_name;

  /**
   * Shared by all six property tags, one inside each grid column.
   */
  private TagHandlerPool _jspx_tagPool_s_property_value;

  /**
   * Shared by the time, sourceIp, destinationIp and protocolName columns, which all set name,
   * width, head and title.
   */
  private TagHandlerPool _jspx_tagPool_s_columnW_title_width_name_head;

  /**
   * Used only by the description column, which sets head and title but no width.
   */
  private TagHandlerPool _jspx_tagPool_s_column_title_name_head;

  private TagHandlerPool _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border;

  /**
   * Shared by the two text areas that receive the parsed record text.
   */
  private TagHandlerPool _jspx_tagPool_s_textarea_rows_name_id_width_cols;

  private TagHandlerPool _jspx_tagPool_s_buttonArea;

  private TagHandlerPool _jspx_tagPool_s_button_value_onclick;

  private ExpressionFactory _jsp_el_expressionfactory;

  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Runs once before any request; every pool a helper draws from must be created here, since a
   * field left null would throw on the first get during rendering.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel_cssStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid_width_selected_onselect_list_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_columnW_width_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_columnW_title_width_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_column_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_textarea_rows_name_id_width_cols = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Taken from the application's JspApplicationContext, so all pages in the same web application
    // get the same factory.
    _jsp_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Read from a servlet-context attribute keyed by the class name; getAttribute gives null when
    // no such attribute is stored.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases each pool created in _jspInit, one call per pool field, so a pool added to _jspInit
   * needs its matching release here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_s_panel_cssStyle.release();
    _jspx_tagPool_s_grid_width_selected_onselect_list_id.release();
    _jspx_tagPool_s_columnW_width_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_columnW_title_width_name_head.release();
    _jspx_tagPool_s_column_title_name_head.release();
    _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border.release();
    _jspx_tagPool_s_textarea_rows_name_id_width_cols.release();
    _jspx_tagPool_s_buttonArea.release();
    _jspx_tagPool_s_button_value_onclick.release();
  }

  /**
   * Handles every request: opens a page context, writes the head and script, renders the window
   * tag tree, and in all cases releases the page context in finally.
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
      // Set before the writer is obtained so that the UTF-8 charset applies to everything the page
      // writes.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, the page joins the session, an 8192-character output buffer,
      // and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // Whitespace left over from the page directives and the header include, written verbatim.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes the shared head content; a true result means a tag asked to skip the
      // page, so the method returns and only the finally block still runs.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // selectResolution asks the grid named pcapResolution for its selected rows and stops when
      // there are none; otherwise it passes the first row's id on. The two constants opened here
      // are completed by the message lookups that follow, each written between the single quotes.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tfunction selectResolution() {\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"pcapResolution\");\r\n\t\t\t\tif(record.length <= 0){\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\tvar id = record[0].id;\r\n\t\t\t\tshowPcapResolution(id);\r\n\t\t\t}\r\n\t\t\tfunction showPcapResolution(id) {\r\n\t\t\t\tvar num = id;\r\n\t\t\t\tvar PARSE_WINDOW_PROMPT_TITLE = '");
      // Writes the localized window title into the string literal left open just above.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar PARSE_PROMPT_INFO_NOT_DATA = '");
      // Writes the localized message shown when the server returns an empty reply.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // The request timeout 1200000 ms is 20 minutes. An empty reply raises the alert; otherwise
      // the reply is split at the marker pcapResolutionIp:, so a reply of "head
      // pcapResolutionIp:0a0b" puts "head " in pcapResolutionData and "0a0b" in
      // pcapResolutionByte. window.onload calls selectResolution, so a preselected grid row is
      // shown without a click.
      out.write("';\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\ttimeout : 1200000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/atic/business/packetPcapResolutionData.do',\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tnum : num\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, option) {\t\r\n\t\t\t\t\t\tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t}\t\t\t\t\r\n\t\t\t\t\t\tif (response.responseText == \"\") {\r\n\t\t\t\t\t\t\tLegoTag.MessageBox.alert(\r\n\t\t\t\t\t\t\t\t\tPARSE_WINDOW_PROMPT_TITLE,\r\n\t\t\t\t\t\t\t\t\tPARSE_PROMPT_INFO_NOT_DATA);\r\n\t\t\t\t\t\t} else {\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tvar result = response.responseText;\r\n\t\t\t\t\t\t\tvar data = result.split(\"pcapResolutionIp:\");\t\t\t\t\t\r\n\t\t\t\t\t\t\tdocument.getElementById(\"pcapResolutionData\").value = data[0];\r\n\t\t\t\t\t\t\tdocument.getElementById(\"pcapResolutionByte\").value = data[1];\r\n\t\t\t\t\t\t}\t\t\t\t\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tLegoTag.MessageBox.alert(PARSE_WINDOW_PROMPT_TITLE,\"error\");\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\twindow.onload = function() {\r\n\t\t\tselectResolution();\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
      // The window tag holds the whole visible body: the panel with grid, pager and text areas,
      // followed by the close button area.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\t\t\r\n\t</body>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException means a tag stopped the page on purpose, so it gets no error handling;
      // any other throwable discards buffered output and is passed to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing only makes sense when there is a buffer; a buffer size of zero means output has
        // gone straight to the client.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Drops the half-written page so the error output does not follow it; an IOException
            // here, thrown when the buffer was already flushed, is ignored.
            out.clearBuffer();
          } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skip, so the page context always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all"; the tag has no body, so only doStartTag and
   * doEndTag are called.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head_extend.get(SwebHeadTag.class);
    _jspx_th_s_head_0.setPageContext(_jspx_page_context);
    // A top-level tag, so it has no enclosing tag handler.
    _jspx_th_s_head_0.setParent(null);
    _jspx_th_s_head_0.setExtend("all");
    _jspx_th_s_head_0.doStartTag();
    // The handler goes back to the pool on both branches; returning true makes _jspService stop
    // writing the page.
    if (_jspx_th_s_head_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      return true;
    }
    _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
    return false;
  }

  /**
   * Looks up the message for the window prompt title and writes it at the current position inside
   * the script.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    // The resource key; the text written is whatever the message bundle holds for it.
    _jspx_th_s_text_1.setName("atic.bis.packet.file.resolution.window.prompt.title");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Same as the previous lookup but for the key used when the server reply has no data.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    // Key for the empty-reply message shown by the alert in showPcapResolution.
    _jspx_th_s_text_2.setName("atic.bis.packet.file.resolution.window.prompt.info");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Renders the window tag and its body, the panel then the button area, following the body-tag
   * lifecycle that the other container helpers repeat.
   */
  private boolean _jspx_meth_s_window_0(PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_s_window_0 = (WindowTag) _jspx_tagPool_s_window.get(WindowTag.class);
    _jspx_th_s_window_0.setPageContext(_jspx_page_context);
    _jspx_th_s_window_0.setParent(null);
    // The return value of doStartTag decides how the body is handled below.
    int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
    // SKIP_BODY leaves the body out; EVAL_BODY_INCLUDE writes it straight to the current writer;
    // any other value buffers it in a BodyContent the tag can read.
    if (_jspx_eval_s_window_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_window_0 != BodyTag.EVAL_BODY_INCLUDE) {
        // pushBody swaps the page writer for a fresh BodyContent, and the tag receives it before
        // doInitBody, so everything the body writes goes into the buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_s_window_0.setBodyContent((BodyContent) out);
        _jspx_th_s_window_0.doInitBody();
      }
      // The body is written once, then again for as long as doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\r\n\t\t");
        // A skip from the panel or any tag below it ends this helper at once with true.
        if (_jspx_meth_s_panel_0(_jspx_th_s_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        // The button area comes after the panel, so the close button is written below the table.
        if (_jspx_meth_s_buttonArea_0(_jspx_th_s_window_0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody is called only when pushBody was, restoring the writer that was current before the
      // body.
      if (_jspx_eval_s_window_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag runs after the body whatever doStartTag returned, including SKIP_BODY.
    if (_jspx_th_s_window_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
      return true;
    }
    _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
    return false;
  }

  /**
   * Renders the panel and a four-row table inside it holding, top to bottom, the grid, the pager
   * and the two text areas.
   */
  private boolean _jspx_meth_s_panel_0(JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_s_panel_0 = (PanelTag) _jspx_tagPool_s_panel_cssStyle.get(PanelTag.class);
    _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
    // The window is set as parent so this tag can reach its enclosing tag through getParent.
    _jspx_th_s_panel_0.setParent((Tag) _jspx_th_s_window_0);
    // The panel spans the full width of the window.
    _jspx_th_s_panel_0.setCssStyle("width:100%;");
    int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
    if (_jspx_eval_s_panel_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_panel_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_panel_0.setBodyContent((BodyContent) out);
        _jspx_th_s_panel_0.doInitBody();
      }
      do {
        // First table row holds the record grid.
        out.write("\r\n\t\t\t<table>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
        if (_jspx_meth_s_grid_0(_jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
        // Second row holds the pager for the same list.
        if (_jspx_meth_s_page_0(_jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
        // Third row holds the text area that gets the part of the reply before the marker.
        if (_jspx_meth_s_textarea_0(_jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\t\t\t\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
        // Fourth row holds the text area that gets the part after the marker.
        if (_jspx_meth_s_textarea_1(_jspx_th_s_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_panel_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_panel_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_panel_cssStyle.reuse(_jspx_th_s_panel_0);
      return true;
    }
    _jspx_tagPool_s_panel_cssStyle.reuse(_jspx_th_s_panel_0);
    return false;
  }

  /**
   * Renders the record grid over the list pcapResolutionDataList with one column per record field.
   */
  private boolean _jspx_meth_s_grid_0(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_s_grid_0 = (GridTag) _jspx_tagPool_s_grid_width_selected_onselect_list_id.get(GridTag.class);
    _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_s_grid_0.setParent((Tag) _jspx_th_s_panel_0);
    // The same name the script passes to LegoTag.getGridSelectedData; changing one without the
    // other leaves selectResolution with no rows.
    _jspx_th_s_grid_0.setId("pcapResolution");
    // Names the same list as the pager, so the grid and pager work on one data set.
    _jspx_th_s_grid_0.setList("pcapResolutionDataList");
    _jspx_th_s_grid_0.setWidth("100%");
    // Selecting a row in the browser calls selectResolution, which loads that row's detail.
    _jspx_th_s_grid_0.setOnselect("selectResolution()");
    // Passed as the selection rule for the grid; it checks each row's id against the list {1}, so
    // the row with id 1 is the one marked selected, which onload then reads.
    _jspx_th_s_grid_0.setSelected("#pcapResolution.id in {1}");
    int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
    if (_jspx_eval_s_grid_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_grid_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_grid_0.setBodyContent((BodyContent) out);
        _jspx_th_s_grid_0.doInitBody();
      }
      // Writes the six columns in display order: id, time, source address, destination address,
      // protocol and description.
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_columnW_0(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_columnW_1(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_columnW_2(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_columnW_3(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_columnW_4(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_column_0(_jspx_th_s_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_grid_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_grid_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_grid_width_selected_onselect_list_id.reuse(_jspx_th_s_grid_0);
      return true;
    }
    _jspx_tagPool_s_grid_width_selected_onselect_list_id.reuse(_jspx_th_s_grid_0);
    return false;
  }

  /**
   * Renders the 30-pixel id column; it sets no head or title, so its header gets no localized
   * text.
   */
  private boolean _jspx_meth_s_columnW_0(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_columnW_0 = (ColumnTag) _jspx_tagPool_s_columnW_width_name.get(ColumnTag.class);
    _jspx_th_s_columnW_0.setPageContext(_jspx_page_context);
    _jspx_th_s_columnW_0.setParent((Tag) _jspx_th_s_grid_0);
    // The row's id is the value selectResolution sends to the server as num.
    _jspx_th_s_columnW_0.setName("id");
    _jspx_th_s_columnW_0.setWidth("30");
    int _jspx_eval_s_columnW_0 = _jspx_th_s_columnW_0.doStartTag();
    if (_jspx_eval_s_columnW_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_columnW_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_columnW_0.setBodyContent((BodyContent) out);
        _jspx_th_s_columnW_0.doInitBody();
      }
      do {
        out.write("\t\t\t\r\n\t\t\t\t\t\t\t\t");
        // The property tag inside the column writes the current row's id as the cell content.
        if (_jspx_meth_s_property_0(_jspx_th_s_columnW_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_columnW_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_columnW_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_columnW_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_columnW_width_name.reuse(_jspx_th_s_columnW_0);
      return true;
    }
    _jspx_tagPool_s_columnW_width_name.reuse(_jspx_th_s_columnW_0);
    return false;
  }

  /**
   * Writes the current row's id; the tag has no body, so only start and end are run.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_s_columnW_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    // The column is the parent, so the property resolves against the row the column is rendering.
    _jspx_th_s_property_0.setParent((Tag) _jspx_th_s_columnW_0);
    _jspx_th_s_property_0.setValue("id");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Renders the time column, 120 pixels wide.
   */
  private boolean _jspx_meth_s_columnW_1(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_columnW_1 = (ColumnTag) _jspx_tagPool_s_columnW_title_width_name_head.get(ColumnTag.class);
    _jspx_th_s_columnW_1.setPageContext(_jspx_page_context);
    _jspx_th_s_columnW_1.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_columnW_1.setName("time");
    _jspx_th_s_columnW_1.setWidth("120");
    // The header text comes from the resource bundle through getText; the title is the row's own
    // time value.
    _jspx_th_s_columnW_1.setHead("%{getText('atic.bis.packet.file.resolution.time')}");
    _jspx_th_s_columnW_1.setTitle("%{time}");
    int _jspx_eval_s_columnW_1 = _jspx_th_s_columnW_1.doStartTag();
    if (_jspx_eval_s_columnW_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_columnW_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_columnW_1.setBodyContent((BodyContent) out);
        _jspx_th_s_columnW_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        // Cell content is the row's time property.
        if (_jspx_meth_s_property_1(_jspx_th_s_columnW_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_columnW_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_columnW_1 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_columnW_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_1);
      return true;
    }
    _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_1);
    return false;
  }

  /**
   * Writes the current row's time value into the cell.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_s_columnW_1, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag) _jspx_th_s_columnW_1);
    _jspx_th_s_property_1.setValue("time");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Renders the source address column, 120 pixels wide, with a localized header and the row's own
   * value as title.
   */
  private boolean _jspx_meth_s_columnW_2(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_columnW_2 = (ColumnTag) _jspx_tagPool_s_columnW_title_width_name_head.get(ColumnTag.class);
    _jspx_th_s_columnW_2.setPageContext(_jspx_page_context);
    _jspx_th_s_columnW_2.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_columnW_2.setName("sourceIp");
    _jspx_th_s_columnW_2.setWidth("120");
    _jspx_th_s_columnW_2.setHead("%{getText('atic.bis.packet.file.resolution.source.ip')}");
    _jspx_th_s_columnW_2.setTitle("%{sourceIp}");
    int _jspx_eval_s_columnW_2 = _jspx_th_s_columnW_2.doStartTag();
    if (_jspx_eval_s_columnW_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_columnW_2 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_columnW_2.setBodyContent((BodyContent) out);
        _jspx_th_s_columnW_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        // Cell content is the row's sourceIp property.
        if (_jspx_meth_s_property_2(_jspx_th_s_columnW_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_columnW_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_columnW_2 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_columnW_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_2);
      return true;
    }
    _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_2);
    return false;
  }

  /**
   * Writes the current row's sourceIp value.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_s_columnW_2, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag) _jspx_th_s_columnW_2);
    _jspx_th_s_property_2.setValue("sourceIp");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Renders the destination address column, 120 pixels wide, built the same way as the source
   * column.
   */
  private boolean _jspx_meth_s_columnW_3(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_columnW_3 = (ColumnTag) _jspx_tagPool_s_columnW_title_width_name_head.get(ColumnTag.class);
    _jspx_th_s_columnW_3.setPageContext(_jspx_page_context);
    _jspx_th_s_columnW_3.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_columnW_3.setName("destinationIp");
    _jspx_th_s_columnW_3.setWidth("120");
    _jspx_th_s_columnW_3.setHead("%{getText('atic.bis.packet.file.resolution.destination.ip')}");
    _jspx_th_s_columnW_3.setTitle("%{destinationIp}");
    int _jspx_eval_s_columnW_3 = _jspx_th_s_columnW_3.doStartTag();
    if (_jspx_eval_s_columnW_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_columnW_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_columnW_3.setBodyContent((BodyContent) out);
        _jspx_th_s_columnW_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        // Cell content is the row's destinationIp property.
        if (_jspx_meth_s_property_3(_jspx_th_s_columnW_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_columnW_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_columnW_3 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_columnW_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_3);
      return true;
    }
    _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_3);
    return false;
  }

  /**
   * Writes the current row's destinationIp value.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_s_columnW_3, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((Tag) _jspx_th_s_columnW_3);
    _jspx_th_s_property_3.setValue("destinationIp");
    _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Renders the protocol column, 100 pixels wide; its header key is under the packet file section
   * rather than the resolution section.
   */
  private boolean _jspx_meth_s_columnW_4(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_columnW_4 = (ColumnTag) _jspx_tagPool_s_columnW_title_width_name_head.get(ColumnTag.class);
    _jspx_th_s_columnW_4.setPageContext(_jspx_page_context);
    _jspx_th_s_columnW_4.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_columnW_4.setName("protocolName");
    _jspx_th_s_columnW_4.setWidth("100");
    _jspx_th_s_columnW_4.setHead("%{getText('atic.bis.packet.file.protocol.type')}");
    _jspx_th_s_columnW_4.setTitle("%{protocolName}");
    int _jspx_eval_s_columnW_4 = _jspx_th_s_columnW_4.doStartTag();
    if (_jspx_eval_s_columnW_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_columnW_4 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_columnW_4.setBodyContent((BodyContent) out);
        _jspx_th_s_columnW_4.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        // Cell content is the row's protocolName property.
        if (_jspx_meth_s_property_4(_jspx_th_s_columnW_4, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_columnW_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_columnW_4 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_columnW_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_4);
      return true;
    }
    _jspx_tagPool_s_columnW_title_width_name_head.reuse(_jspx_th_s_columnW_4);
    return false;
  }

  /**
   * Writes the current row's protocolName value.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_s_columnW_4, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((Tag) _jspx_th_s_columnW_4);
    _jspx_th_s_property_4.setValue("protocolName");
    _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Renders the description column; with no width set it draws from its own pool.
   */
  private boolean _jspx_meth_s_column_0(JspTag _jspx_th_s_grid_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_s_column_0 = (ColumnTag) _jspx_tagPool_s_column_title_name_head.get(ColumnTag.class);
    _jspx_th_s_column_0.setPageContext(_jspx_page_context);
    _jspx_th_s_column_0.setParent((Tag) _jspx_th_s_grid_0);
    _jspx_th_s_column_0.setName("description");
    _jspx_th_s_column_0.setHead("%{getText('atic.bis.packet.file.resolution.description')}");
    _jspx_th_s_column_0.setTitle("%{description}");
    int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
    if (_jspx_eval_s_column_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_column_0.setBodyContent((BodyContent) out);
        _jspx_th_s_column_0.doInitBody();
      }
      do {
        out.write("\t\t\t\r\n\t\t\t\t\t\t\t\t");
        // Cell content is the row's description property.
        if (_jspx_meth_s_property_5(_jspx_th_s_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_column_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_column_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_column_title_name_head.reuse(_jspx_th_s_column_0);
      return true;
    }
    _jspx_tagPool_s_column_title_name_head.reuse(_jspx_th_s_column_0);
    return false;
  }

  /**
   * Writes the current row's description value.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    _jspx_th_s_property_5.setPageContext(_jspx_page_context);
    _jspx_th_s_property_5.setParent((Tag) _jspx_th_s_column_0);
    _jspx_th_s_property_5.setValue("description");
    _jspx_th_s_property_5.doStartTag();
    if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
    return false;
  }

  /**
   * Renders the pager; start, pageSize and total are given as names of values read from the
   * request's data, not as numbers.
   */
  private boolean _jspx_meth_s_page_0(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_s_page_0 = (PageTag) _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border.get(PageTag.class);
    _jspx_th_s_page_0.setPageContext(_jspx_page_context);
    _jspx_th_s_page_0.setParent((Tag) _jspx_th_s_panel_0);
    // Must match the grid's list name so the pager pages the rows the grid shows.
    _jspx_th_s_page_0.setList("pcapResolutionDataList");
    _jspx_th_s_page_0.setId("pcapResolutionPage");
    _jspx_th_s_page_0.setMethod("post");
    _jspx_th_s_page_0.setStart("start");
    // The page size is read from resPageSize.
    _jspx_th_s_page_0.setPageSize("resPageSize");
    _jspx_th_s_page_0.setTotal("total");
    _jspx_th_s_page_0.setBorder("false");
    int _jspx_eval_s_page_0 = _jspx_th_s_page_0.doStartTag();
    if (_jspx_eval_s_page_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_page_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_page_0.setBodyContent((BodyContent) out);
        _jspx_th_s_page_0.doInitBody();
      }
      // The body is only whitespace, yet the loop still runs once and writes it.
      do {
        out.write("\r\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_s_page_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_page_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_page_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border.reuse(_jspx_th_s_page_0);
      return true;
    }
    _jspx_tagPool_s_page_width_pageSize_start_total_method_list_id_border.reuse(_jspx_th_s_page_0);
    return false;
  }

  /**
   * Renders the seven-row text area whose id pcapResolutionData is the target of the first part of
   * the server reply.
   */
  private boolean _jspx_meth_s_textarea_0(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textarea
    TextAreaTag _jspx_th_s_textarea_0 = (TextAreaTag) _jspx_tagPool_s_textarea_rows_name_id_width_cols.get(TextAreaTag.class);
    _jspx_th_s_textarea_0.setPageContext(_jspx_page_context);
    _jspx_th_s_textarea_0.setParent((Tag) _jspx_th_s_panel_0);
    _jspx_th_s_textarea_0.setWidth("100%");
    // The script finds this element by this id, so the id and the getElementById call must stay
    // equal.
    _jspx_th_s_textarea_0.setId("pcapResolutionData");
    _jspx_th_s_textarea_0.setRows("7");
    _jspx_th_s_textarea_0.setCols("129");
    _jspx_th_s_textarea_0.setName("pcapResolutionData");
    _jspx_th_s_textarea_0.doStartTag();
    if (_jspx_th_s_textarea_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_textarea_rows_name_id_width_cols.reuse(_jspx_th_s_textarea_0);
      return true;
    }
    _jspx_tagPool_s_textarea_rows_name_id_width_cols.reuse(_jspx_th_s_textarea_0);
    return false;
  }

  /**
   * Renders the six-row text area whose id pcapResolutionByte receives the part of the reply after
   * the marker.
   */
  private boolean _jspx_meth_s_textarea_1(JspTag _jspx_th_s_panel_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:textarea
    TextAreaTag _jspx_th_s_textarea_1 = (TextAreaTag) _jspx_tagPool_s_textarea_rows_name_id_width_cols.get(TextAreaTag.class);
    _jspx_th_s_textarea_1.setPageContext(_jspx_page_context);
    _jspx_th_s_textarea_1.setParent((Tag) _jspx_th_s_panel_0);
    _jspx_th_s_textarea_1.setWidth("100%");
    // Target of data[1] in the script's success handler.
    _jspx_th_s_textarea_1.setId("pcapResolutionByte");
    _jspx_th_s_textarea_1.setRows("6");
    _jspx_th_s_textarea_1.setCols("129");
    _jspx_th_s_textarea_1.setName("pcapResolutionByte");
    _jspx_th_s_textarea_1.doStartTag();
    if (_jspx_th_s_textarea_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_textarea_rows_name_id_width_cols.reuse(_jspx_th_s_textarea_1);
      return true;
    }
    _jspx_tagPool_s_textarea_rows_name_id_width_cols.reuse(_jspx_th_s_textarea_1);
    return false;
  }

  /**
   * Renders the button area under the panel, holding the single close button.
   */
  private boolean _jspx_meth_s_buttonArea_0(JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_s_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_s_buttonArea.get(ButtonAreaTag.class);
    _jspx_th_s_buttonArea_0.setPageContext(_jspx_page_context);
    _jspx_th_s_buttonArea_0.setParent((Tag) _jspx_th_s_window_0);
    int _jspx_eval_s_buttonArea_0 = _jspx_th_s_buttonArea_0.doStartTag();
    if (_jspx_eval_s_buttonArea_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_s_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_buttonArea_0.setBodyContent((BodyContent) out);
        _jspx_th_s_buttonArea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_s_button_0(_jspx_th_s_buttonArea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_s_buttonArea_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_buttonArea_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_s_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_buttonArea.reuse(_jspx_th_s_buttonArea_0);
      return true;
    }
    _jspx_tagPool_s_buttonArea.reuse(_jspx_th_s_buttonArea_0);
    return false;
  }

  /**
   * Renders the close button; its label is the localized common close text and clicking it closes
   * the window that contains this page.
   */
  private boolean _jspx_meth_s_button_0(JspTag _jspx_th_s_buttonArea_0, PageContext _jspx_page_context)
                throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_s_button_0 = (ButtonTag) _jspx_tagPool_s_button_value_onclick.get(ButtonTag.class);
    _jspx_th_s_button_0.setPageContext(_jspx_page_context);
    _jspx_th_s_button_0.setParent((Tag) _jspx_th_s_buttonArea_0);
    _jspx_th_s_button_0.setValue("%{getText('atic.public.button.close')}");
    // Runs in the browser and closes the window this page is shown in through
    // LegoTag.getSelfWindow().
    _jspx_th_s_button_0.setOnclick("LegoTag.getSelfWindow().close();");
    _jspx_th_s_button_0.doStartTag();
    if (_jspx_th_s_button_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_button_value_onclick.reuse(_jspx_th_s_button_0);
      return true;
    }
    _jspx_tagPool_s_button_value_onclick.reuse(_jspx_th_s_button_0);
    return false;
  }
}
