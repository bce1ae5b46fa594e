/*
 * Renders an HTML page that lists a task's result log. Per request, a fixed tree of custom tags
 * runs: a head tag, then a window holding a panel, a form and a six-column grid, and finally a
 * script block carrying localized messages and two client functions. Control passes from
 * _jspService down a chain of private write helpers, one per tag occurrence. Each helper takes a
 * handler from a shared pool, wires it to the one page context and its parent tag, runs the tag
 * life cycle and returns the handler. A helper returns true only when some doEndTag in its subtree
 * asks to skip the page, and each caller then stops at once. The pools are built in _jspInit and
 * released in _jspDestroy, so those calls must bracket every request.
 */
package com.hs.jspPages.vsm.atic.page.report;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * The container drives this page through HttpJspBase: _jspInit runs once, _jspService runs once
 * per request, and _jspDestroy runs once before the instance is dropped.
 */
public final class taskResultLog_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared by all instances. It hands out and takes back the PageContext for each request and
   * gives access to the application's JSP context, from which the expression factory is read.
   */
  private static final JspFactory pageFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of included pages this page depends on. The static block fills it once and getDependants
   * hands it to the container. The capacity of 1 matches its single entry.
   */
  private static List dependants = new ArrayList(1);
  /**
   * One pool per tag class. Between requests each pool keeps handler instances that a helper takes
   * with get and hands back with reuse, instead of building a new tag every time.
   */
  private TagHandlerPool headTagPool;
  private TagHandlerPool windowTagPool;
  private TagHandlerPool panelTagPool;
  private TagHandlerPool formTagPool;
  /**
   * Serves five call sites: the hidden taskId, reportName twice, runTime and costTime. Each takes
   * its own handler and returns it before the next one is drawn.
   */
  private TagHandlerPool propertyTagPool;
  private TagHandlerPool gridTagPool;
  /**
   * Serves all six grid columns. A pooled handler may keep attribute values from its last use, so
   * each column helper sets name, head and width again.
   */
  private TagHandlerPool columnTagPool;
  /**
   * Serves nested tags. While the permission if handler is still in use, the resultInfo==0 if
   * handler is drawn from the same pool, so the pool must give out a distinct instance each time.
   */
  private TagHandlerPool ifTagPool;
  /**
   * Used by eleven call sites: three state labels, two show titles, the delete anchor title and
   * the five top-level messages written into the script block.
   */
  private TagHandlerPool textTagPool;
  /**
   * Serves the three elseif tests: state==1, state==2 and the bare resultInfo test.
   */
  private TagHandlerPool elseIfTagPool;
  /**
   * Serves the three icon URLs: two download icons and one delete icon.
   */
  private TagHandlerPool urlTagPool;
  /**
   * Set in _jspInit from the application's JSP context.
   */
  private ExpressionFactory expressionFactory;
  /**
   * Read from the servlet context attribute keyed by the class name. It is null when that
   * attribute is absent.
   */
  private AnnotationProcessor annotationProcessor;

  static
  {
    // Registers the common header page so the container can take it into account when it checks
    // whether this page is current.
    dependants.add("/pages/common/header.jsp");
  }

  /**
   * Returns the static list itself, not a copy, so every instance reports the same single entry.
   */
  public Object getDependants()
  {
    return dependants;
  }

  /**
   * Runs once before any request. Every helper below assumes its pool is non-null, so a request
   * served before this point would fail at the first get.
   */
  public void _jspInit()
  {
    this.headTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.windowTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.panelTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.formTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.propertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.gridTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.columnTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.textTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.elseIfTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.urlTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The factory comes from the JSP application context of this servlet's context, so it is
    // shared application-wide.
    this.expressionFactory = pageFactory.getJspApplicationContext(
      getServletConfig().getServletContext())
      .getExpressionFactory();
    this.annotationProcessor = ((AnnotationProcessor)getServletConfig()
      .getServletContext()
      .getAttribute(
      AnnotationProcessor.class
      .getName()));
  }

  /**
   * Releases each of the eleven pools made in _jspInit, in the same order. The pools must not be
   * used afterwards, so this has to follow the last request.
   */
  public void _jspDestroy()
  {
    this.headTagPool.release();
    this.windowTagPool.release();
    this.panelTagPool.release();
    this.formTagPool.release();
    this.propertyTagPool.release();
    this.gridTagPool.release();
    this.columnTagPool.release();
    this.ifTagPool.release();
    this.textTagPool.release();
    this.elseIfTagPool.release();
    this.urlTagPool.release();
  }

  /**
   * Writes the whole page for one request. Literal HTML and script go to the buffered writer,
   * interleaved with helper calls, so each tag's output lands at a fixed spot. A true result from
   * any helper ends the method with the rest of the page unwritten, and the finally block still
   * releases the context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Locals start as null so the catch and finally blocks can tell how far setup got. If
    // getPageContext throws, _jspx_page_context stays null.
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
      // The content type and charset are set before the page context obtains the writer. A charset
      // set after the writer exists would not apply to the output.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on. Output beyond 8192 characters is therefore flushed early and can no longer
      // be cleared by the catch block.
      pageContext = pageFactory.getPageContext(this, 
        request, 
        response, 
        null, 
        true, 
        8192, 
        true);
      // This second reference is what the catch and finally blocks use.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Writes a carriage return (13) and then a line feed (10) as single characters.
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n    <head>\r\n        ");
      // The head tag writes inside <head>. A true result means the tag asked to skip the page, so
      // nothing further is written, not even the closing tags.
      if (writeHeadTag(_jspx_page_context)) {
        return;
      }
      // rowIndex starts at 1 and is read by the first grid column's script. It has to be declared
      // here, before the body markup that calls document.write(rowIndex++).
      out.write("\r\n        <script type=\"text/javascript\"> \r\n            var rowIndex = 1;\r\n        </script>\r\n    </head>\r\n\t<body>\r\n\t");
      // The window tag writes the entire body: panel, form, hidden field and grid.
      if (writeWindowTag(_jspx_page_context)) {
        return;
      }
      // Each localized message is written raw between the single quotes of a script string. A
      // message containing a single quote or a line break would end the literal early, so these
      // texts must not contain them.
      out.write("\r\n\t</body>\r\n\t<script type=\"text/javascript\">\r\n\tvar TIP_INFO = '");
      if (writeWindowTitleInfoText(_jspx_page_context)) {
        return;
      }
      // DEL receives the text for atic.public.button.del, the same key used for the delete icon's
      // title.
      out.write("';\r\n\t//删除标题\r\n    var DEL = '");
      if (writeDelText(_jspx_page_context)) {
        return;
      }
      // CONFIRM is the title of the confirmation dialog that deleteLog opens.
      out.write("';\r\n    //确认标题\r\n    var CONFIRM = '");
      if (writeWindowTitleConfirmText(_jspx_page_context)) {
        return;
      }
      // CONFIRM_DEL is the question shown in that dialog.
      out.write("';\r\n    //确认删除\r\n    var CONFIRM_DEL = '");
      if (writeDelConfirmText(_jspx_page_context)) {
        return;
      }
      // showReport sends the browser to showReport.do with the row key as logId. deleteLog asks
      // for confirmation and, only on 'yes', posts a one-element logId array to
      // deleteResultAllRow.do. Both functions rely on a global WEB_ROOT_ABS_PATH and a LegoTag
      // object being present when they run.
      out.write("';\r\n    \r\n    function showReport(PKID)\r\n    {\r\n      \tlocation = WEB_ROOT_ABS_PATH + \"/showReport.do?logId=\"+ PKID;\r\n    }\r\n\r\n    function deleteLog(logTaskId)\r\n    {\r\n    \tLegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\tif (btn == 'yes') {\r\n\t\t    \tvar logId=[];\r\n\t\t    \tlogId.push(logTaskId);\r\n\t\t    \tLegoTag.Ajax.request({\r\n\t\t            url : WEB_ROOT_ABS_PATH + '/deleteResultAllRow.do',\r\n\t\t            method : 'post',\r\n\t\t            params : {\r\n\t\t            \tlogId : logId\r\n\t\t            },\r\n\t\t            success : function(response, options) {\r\n\t\t            \tvar result=response.responseText;\r\n\t\t                if (result!=\"");
      // The delete.success text goes into a double-quoted script string and is compared with the
      // response body. An exact match counts as success and shows no alert.
      if (writeDeleteSuccessText(_jspx_page_context)) {
        return;
      }
      // On any other response the body is split on commas, and the whole response is alerted once
      // for each element that is exactly false. For example, true,false,false gives two alerts.
      // Whatever the outcome, document.forms[0] is then submitted, posting taskForm again to
      // refresh the list.
      out.write("\")\r\n\t\t                {\r\n\t\t                    resultSplit = result.split(\",\");\r\n\t\t                    for(var i=0;i<resultSplit.length;i++)\r\n\t\t                    {\r\n\t\t                        if (resultSplit[i]== \"false\")\r\n\t\t                        {\r\n\t\t                        \t LegoTag.MessageBox.alert(TIP_INFO,result);\r\n\t\t                        }\r\n\t\t                    }\r\n\t\t                }\r\n\t\t                document.forms[0].submit();\r\n\t\t            }\r\n\t\t        });\r\n\t\t\t}\r\n\t\t})\r\n    }\r\n    </script>\r\n</html>\r\n");
    } catch (Throwable t) {
      // SkipPageException is the normal way to stop output and is swallowed here. Every other
      // throwable goes to the page's error handling.
      if (!(t instanceof SkipPageException)) {
        // Buffered output not yet sent is discarded so error output does not follow a half-written
        // page. An IOException while clearing is ignored so the original throwable still reaches
        // handlePageException.
        out = _jspx_out;
        if ((out != null) && (out.getBufferSize() != 0)) {
          try
          {
            out.clearBuffer();
          }
          catch (IOException e)
          {
          }
        }
        // If setup failed before a page context existed, there is nothing to report through, and
        // the throwable goes no further.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    }
    finally
    {
      // Runs on every path, including the early returns after a skip signal, so the page context
      // goes back to the factory once per request.
      pageFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with extend set to all and no body, so the doStartTag result is ignored and
   * only doEndTag matters. A doEndTag of 5 (Tag.SKIP_PAGE) gives true once the handler is back in
   * the pool; any other value gives false.
   */
  private boolean writeHeadTag(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    // A pooled handler may keep settings from earlier use, so the context, parent and every
    // attribute this page relies on are set before doStartTag.
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag)this.headTagPool.get(SwebHeadTag.class);
    _jspx_th_lego_head_0.setPageContext(_jspx_page_context);

    // A null parent marks a top-level tag not nested in another custom tag.
    _jspx_th_lego_head_0.setParent(null);

    _jspx_th_lego_head_0.setExtend("all");
    _jspx_th_lego_head_0.doStartTag();
    // 5 is Tag.SKIP_PAGE. The handler is returned to the pool on both outcomes.
    if (_jspx_th_lego_head_0.doEndTag() == 5) {
      this.headTagPool.reuse(_jspx_th_lego_head_0);
      return true;
    }
    this.headTagPool.reuse(_jspx_th_lego_head_0);
    return false;
  }

  /**
   * Runs the window tag around a body that holds only the panel. A doStartTag of 0 (SKIP_BODY)
   * skips the body. A value of 1 (EVAL_BODY_INCLUDE) writes the body straight to the current
   * writer. Any other value, such as 2 (EVAL_BODY_BUFFERED), pushes a BodyContent buffer that the
   * tag reads. The body repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
   */
  private boolean writeWindowTag(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WindowTag _jspx_th_lego_window_0 = (WindowTag)this.windowTagPool.get(WindowTag.class);
    _jspx_th_lego_window_0.setPageContext(_jspx_page_context);

    _jspx_th_lego_window_0.setParent(null);

    int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
    if (_jspx_eval_lego_window_0 != 0) {
      if (_jspx_eval_lego_window_0 != 1) {
        // pushBody swaps in a new writer, and out is reassigned so the literal text goes into the
        // buffer too. Nested helpers call getOut on the page context and therefore write into the
        // same buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_window_0.setBodyContent((BodyContent)out);
        _jspx_th_lego_window_0.doInitBody();
      }
      int evalDoAfterBody;
      // A do-while loop, so once the body is entered it runs at least once before doAfterBody is
      // consulted.
      do {
        out.write("\r\n\t\t");
        // A true result from the panel means the page is to be skipped. The method returns at once
        // without popping the body or reusing the handler, and its caller stops as well.
        if (writePanelTag(_jspx_th_lego_window_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n       ");
        evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      // Only a pushed body is popped, which restores the enclosing writer. Pops must match pushes
      // one for one, or later output would go to the wrong writer.
      if (_jspx_eval_lego_window_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_window_0.doEndTag() == 5) {
      this.windowTagPool.reuse(_jspx_th_lego_window_0);
      return true;
    }
    this.windowTagPool.reuse(_jspx_th_lego_window_0);
    return false;
  }

  /**
   * Follows the same body protocol as the window, with the window handler as parent. Its body
   * holds only the form.
   */
  private boolean writePanelTag(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_lego_panel_0 = (PanelTag)this.panelTagPool.get(PanelTag.class);
    _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
    // The parent arrives as JspTag and is cast because setParent takes a classic Tag. The window
    // handler passed in meets that requirement.
    _jspx_th_lego_panel_0.setParent((Tag)_jspx_th_lego_window_0);

    int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
    if (_jspx_eval_lego_panel_0 != 0) {
      if (_jspx_eval_lego_panel_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_panel_0.setBodyContent((BodyContent)out);
        _jspx_th_lego_panel_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t    ");
        if (writeFormTag(_jspx_th_lego_panel_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n        ");
        evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_panel_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_panel_0.doEndTag() == 5) {
      this.panelTagPool.reuse(_jspx_th_lego_panel_0);
      return true;
    }
    this.panelTagPool.reuse(_jspx_th_lego_panel_0);
    return false;
  }

  /**
   * Writes taskForm, which posts to /atic/report/showTaskResult.do. Its body holds a hidden taskId
   * and the grid. The deleteLog script submits document.forms[0] after each delete attempt to
   * refresh the list.
   */
  private boolean writeFormTag(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_lego_form_0 = (FormTag)this.formTagPool.get(FormTag.class);
    _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_form_0.setParent((Tag)_jspx_th_lego_panel_0);
    // id and name are both taskForm.
    _jspx_th_lego_form_0.setId("taskForm");
    _jspx_th_lego_form_0.setName("taskForm");
    _jspx_th_lego_form_0.setMethod("post");
    _jspx_th_lego_form_0.setAction("/atic/report/showTaskResult.do");

    int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
    if (_jspx_eval_lego_form_0 != 0) {
      if (_jspx_eval_lego_form_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_form_0.setBodyContent((BodyContent)out);
        _jspx_th_lego_form_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        // The hidden input's value is filled from the taskId property, so a resubmission carries
        // the id this page was rendered with.
        out.write("\r\n\t\t        <input type=\"hidden\" id=\"taskId\" name=\"taskId\" value=\"");
        if (writeTaskIdProperty(_jspx_th_lego_form_0, _jspx_page_context)) {
          return true;
        }
        out.write("\">\r\n                ");
        // The grid sits inside the form, so its rows are part of what the form's page shows after
        // a resubmit.
        if (writeGridTag(_jspx_th_lego_form_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n            ");
        evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_form_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_form_0.doEndTag() == 5) {
      this.formTagPool.reuse(_jspx_th_lego_form_0);
      return true;
    }
    this.formTagPool.reuse(_jspx_th_lego_form_0);
    return false;
  }

  /**
   * Writes the value stack's taskId into the hidden input's value attribute. The property tag has
   * no body and its doStartTag result is ignored.
   */
  private boolean writeTaskIdProperty(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this.propertyTagPool.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((Tag)_jspx_th_lego_form_0);

    _jspx_th_s_property_0.setValue("taskId");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == 5) {
      this.propertyTagPool.reuse(_jspx_th_s_property_0);
      return true;
    }
    this.propertyTagPool.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Renders a grid over the taskLog list. The six column helpers run again each time the grid's
   * doAfterBody returns 2. Column widths add up to 100%: 5 + 25 + 23 + 20 + 15 + 12.
   */
  private boolean writeGridTag(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    GridTag _jspx_th_lego_grid_0 = (GridTag)this.gridTagPool.get(GridTag.class);
    _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_grid_0.setParent((Tag)_jspx_th_lego_form_0);
    // list names the value-stack property that holds the rows, and id reuses the same name.
    _jspx_th_lego_grid_0.setList("taskLog");
    _jspx_th_lego_grid_0.setId("taskLog");
    _jspx_th_lego_grid_0.setWidth("100%");

    int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
    if (_jspx_eval_lego_grid_0 != 0) {
      if (_jspx_eval_lego_grid_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_grid_0.setBodyContent((BodyContent)out);
        _jspx_th_lego_grid_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                    ");
        if (writeRowIndexColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        if (writeReportNameColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        if (writeRunTimeColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        if (writeCostTimeColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        if (writeStateColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        if (writeResultColumn(_jspx_th_lego_grid_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                ");
        evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_grid_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_grid_0.doEndTag() == 5) {
      this.gridTagPool.reuse(_jspx_th_lego_grid_0);
      return true;
    }
    this.gridTagPool.reuse(_jspx_th_lego_grid_0);
    return false;
  }

  /**
   * First column, 5% wide, with an empty name and head. Its body is a script that writes rowIndex
   * and then increments it, so rendered bodies show 1, 2, 3 and so on in document order. The
   * number is counted in the browser, not read from row data.
   */
  private boolean writeRowIndexColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_0 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_0.setParent((Tag)_jspx_th_lego_grid_0);

    // An empty name binds the column to no row property. Its content comes from the script body
    // alone.
    _jspx_th_lego_column_0.setName("");

    _jspx_th_lego_column_0.setHead("");

    _jspx_th_lego_column_0.setWidth("5%");
    int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
    if (_jspx_eval_lego_column_0 != 0) {
      if (_jspx_eval_lego_column_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_0.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                        <script type=\"text/javascript\">document.write(rowIndex++)</script>\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_0.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_0);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_0);
    return false;
  }

  /**
   * Column bound to reportName, 25% wide, whose header is the text for
   * atic.report.task.downLoad.reportName. The body writes the name twice, as the anchor text and
   * as its title attribute, so hovering shows the full name.
   */
  private boolean writeReportNameColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_1 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_1.setParent((Tag)_jspx_th_lego_grid_0);

    _jspx_th_lego_column_1.setName("reportName");

    // %{...} marks an OGNL expression, so the header is the getText result for the key, not the
    // literal string.
    _jspx_th_lego_column_1.setHead("%{getText('atic.report.task.downLoad.reportName')}");

    _jspx_th_lego_column_1.setWidth("25%");
    int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
    if (_jspx_eval_lego_column_1 != 0) {
      if (_jspx_eval_lego_column_1 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_1.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t<a title='");
        if (writeReportNameTitleProperty(_jspx_th_lego_column_1, _jspx_page_context)) {
          return true;
        }
        // The anchor has no href and a fixed black color, so it shows as plain text with a
        // tooltip.
        out.write("' style=\"color:#000000;\">");
        if (writeReportNameProperty(_jspx_th_lego_column_1, _jspx_page_context)) {
          return true;
        }
        out.write("</a>\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_1 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_1.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_1);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_1);
    return false;
  }

  /**
   * Writes reportName into the single-quoted title attribute of the anchor. It uses the same
   * lookup as writeReportNameProperty but with a handler of its own.
   */
  private boolean writeReportNameTitleProperty(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this.propertyTagPool.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((Tag)_jspx_th_lego_column_1);

    _jspx_th_s_property_1.setValue("reportName");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == 5) {
      this.propertyTagPool.reuse(_jspx_th_s_property_1);
      return true;
    }
    this.propertyTagPool.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Writes reportName again, this time as the visible anchor text between the opening and closing
   * tags.
   */
  private boolean writeReportNameProperty(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_2 = (PropertyTag)this.propertyTagPool.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent((Tag)_jspx_th_lego_column_1);

    _jspx_th_s_property_2.setValue("reportName");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == 5) {
      this.propertyTagPool.reuse(_jspx_th_s_property_2);
      return true;
    }
    this.propertyTagPool.reuse(_jspx_th_s_property_2);
    return false;
  }

  /**
   * Column bound to runTime, 23% wide, headed by atic.report.task.taskRunTime. The body holds only
   * the property value.
   */
  private boolean writeRunTimeColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_2 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_2.setParent((Tag)_jspx_th_lego_grid_0);

    _jspx_th_lego_column_2.setName("runTime");

    _jspx_th_lego_column_2.setHead("%{getText('atic.report.task.taskRunTime')}");

    _jspx_th_lego_column_2.setWidth("23%");
    int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
    if (_jspx_eval_lego_column_2 != 0) {
      if (_jspx_eval_lego_column_2 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_2.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                        ");
        if (writeRunTimeProperty(_jspx_th_lego_column_2, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_2 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_2.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_2);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_2);
    return false;
  }

  /**
   * Writes runTime as the property tag renders it. No format pattern is set here.
   */
  private boolean writeRunTimeProperty(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_3 = (PropertyTag)this.propertyTagPool.get(PropertyTag.class);
    _jspx_th_s_property_3.setPageContext(_jspx_page_context);
    _jspx_th_s_property_3.setParent((Tag)_jspx_th_lego_column_2);

    _jspx_th_s_property_3.setValue("runTime");
    _jspx_th_s_property_3.doStartTag();
    if (_jspx_th_s_property_3.doEndTag() == 5) {
      this.propertyTagPool.reuse(_jspx_th_s_property_3);
      return true;
    }
    this.propertyTagPool.reuse(_jspx_th_s_property_3);
    return false;
  }

  /**
   * Column bound to costTime, 20% wide, headed by atic.report.task.taskTimeCost. The body holds
   * only the property value.
   */
  private boolean writeCostTimeColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_3 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_3.setParent((Tag)_jspx_th_lego_grid_0);

    _jspx_th_lego_column_3.setName("costTime");

    _jspx_th_lego_column_3.setHead("%{getText('atic.report.task.taskTimeCost')}");

    _jspx_th_lego_column_3.setWidth("20%");
    int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
    if (_jspx_eval_lego_column_3 != 0) {
      if (_jspx_eval_lego_column_3 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_3.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                        ");
        if (writeCostTimeProperty(_jspx_th_lego_column_3, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_3 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_3.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_3);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_3);
    return false;
  }

  /**
   * Writes costTime as the property tag renders it, with the column as parent.
   */
  private boolean writeCostTimeProperty(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_4 = (PropertyTag)this.propertyTagPool.get(PropertyTag.class);
    _jspx_th_s_property_4.setPageContext(_jspx_page_context);
    _jspx_th_s_property_4.setParent((Tag)_jspx_th_lego_column_3);

    _jspx_th_s_property_4.setValue("costTime");
    _jspx_th_s_property_4.doStartTag();
    if (_jspx_th_s_property_4.doEndTag() == 5) {
      this.propertyTagPool.reuse(_jspx_th_s_property_4);
      return true;
    }
    this.propertyTagPool.reuse(_jspx_th_s_property_4);
    return false;
  }

  /**
   * Column bound to state, 15% wide. Its body runs an if/elseif/elseif chain: state 0 shows the
   * atic.report.task.taskOver text, 1 shows taskUnOver, and 2 shows taskFailure. Any other value,
   * such as 3 or null, leaves the cell empty. The three helpers must stay in this order, because
   * each elseif is evaluated only when the tests before it in the chain were false.
   */
  private boolean writeStateColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_4 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_4.setParent((Tag)_jspx_th_lego_grid_0);

    _jspx_th_lego_column_4.setName("state");

    _jspx_th_lego_column_4.setHead("%{getText('atic.report.task.reportState')}");

    _jspx_th_lego_column_4.setWidth("15%");
    int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
    if (_jspx_eval_lego_column_4 != 0) {
      if (_jspx_eval_lego_column_4 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_4.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_4.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                    \t");
        if (writeStateZeroIf(_jspx_th_lego_column_4, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        if (writeStateOneElseIf(_jspx_th_lego_column_4, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        if (writeStateTwoElseIf(_jspx_th_lego_column_4, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_4 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_4.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_4);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_4);
    return false;
  }

  /**
   * An if tag testing the OGNL expression state==0 against the value stack. Its body, the taskOver
   * label, is written only when the test is true.
   */
  private boolean writeStateZeroIf(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_0 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_s_if_0.setPageContext(_jspx_page_context);
    _jspx_th_s_if_0.setParent((Tag)_jspx_th_lego_column_4);
    // For example, a row with state 0 makes the test true, and that outcome also stops both
    // following elseif tests from writing anything.
    _jspx_th_s_if_0.setTest("state==0");
    int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
    if (_jspx_eval_s_if_0 != 0) {
      if (_jspx_eval_s_if_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_0.setBodyContent((BodyContent)out);
        _jspx_th_s_if_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (writeTaskOverText(_jspx_th_s_if_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_if_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_if_0.doEndTag() == 5) {
      this.ifTagPool.reuse(_jspx_th_s_if_0);
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_s_if_0);
    return false;
  }

  /**
   * Writes the localized text for atic.report.task.taskOver, with the state==0 if tag as parent.
   */
  private boolean writeTaskOverText(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_0 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent((Tag)_jspx_th_s_if_0);
    _jspx_th_s_text_0.setName("atic.report.task.taskOver");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_0);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Second link of the chain: tested only when state==0 was false. State 1 writes the taskUnOver
   * label.
   */
  private boolean writeStateOneElseIf(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseIf_0 = (ElseIfTag)this.elseIfTagPool.get(ElseIfTag.class);
    _jspx_th_s_elseIf_0.setPageContext(_jspx_page_context);
    _jspx_th_s_elseIf_0.setParent((Tag)_jspx_th_lego_column_4);
    _jspx_th_s_elseIf_0.setTest("state==1");
    int _jspx_eval_s_elseIf_0 = _jspx_th_s_elseIf_0.doStartTag();
    if (_jspx_eval_s_elseIf_0 != 0) {
      if (_jspx_eval_s_elseIf_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseIf_0.setBodyContent((BodyContent)out);
        _jspx_th_s_elseIf_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (writeTaskUnOverText(_jspx_th_s_elseIf_0, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_elseIf_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_elseIf_0 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_elseIf_0.doEndTag() == 5) {
      this.elseIfTagPool.reuse(_jspx_th_s_elseIf_0);
      return true;
    }
    this.elseIfTagPool.reuse(_jspx_th_s_elseIf_0);
    return false;
  }

  /**
   * Writes the localized text for atic.report.task.taskUnOver, with the state==1 elseif as parent.
   */
  private boolean writeTaskUnOverText(JspTag _jspx_th_s_elseIf_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent((Tag)_jspx_th_s_elseIf_0);
    _jspx_th_s_text_1.setName("atic.report.task.taskUnOver");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_1);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Third link of the chain: state 2 writes the taskFailure label once both earlier tests have
   * failed.
   */
  private boolean writeStateTwoElseIf(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseIf_1 = (ElseIfTag)this.elseIfTagPool.get(ElseIfTag.class);
    _jspx_th_s_elseIf_1.setPageContext(_jspx_page_context);
    _jspx_th_s_elseIf_1.setParent((Tag)_jspx_th_lego_column_4);
    _jspx_th_s_elseIf_1.setTest("state==2");
    int _jspx_eval_s_elseIf_1 = _jspx_th_s_elseIf_1.doStartTag();
    if (_jspx_eval_s_elseIf_1 != 0) {
      if (_jspx_eval_s_elseIf_1 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseIf_1.setBodyContent((BodyContent)out);
        _jspx_th_s_elseIf_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        if (writeTaskFailureText(_jspx_th_s_elseIf_1, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_elseIf_1.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_elseIf_1 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_elseIf_1.doEndTag() == 5) {
      this.elseIfTagPool.reuse(_jspx_th_s_elseIf_1);
      return true;
    }
    this.elseIfTagPool.reuse(_jspx_th_s_elseIf_1);
    return false;
  }

  /**
   * Writes the localized text for atic.report.task.taskFailure, with the state==2 elseif as
   * parent.
   */
  private boolean writeTaskFailureText(JspTag _jspx_th_s_elseIf_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_2 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent((Tag)_jspx_th_s_elseIf_1);
    _jspx_th_s_text_2.setName("atic.report.task.taskFailure");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_2);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Operation column, 12% wide, bound to resultInfo and headed by atic.public.header.operate. The
   * body holds two independent permission checks, one for the show icon and one for the delete
   * icon. A user with neither permission sees an empty cell. The delete check is a plain if, not
   * an elseif, so both icons can appear in one cell.
   */
  private boolean writeResultColumn(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_5 = (ColumnTag)this.columnTagPool.get(ColumnTag.class);
    _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
    _jspx_th_lego_column_5.setParent((Tag)_jspx_th_lego_grid_0);

    _jspx_th_lego_column_5.setName("resultInfo");

    _jspx_th_lego_column_5.setHead("%{getText('atic.public.header.operate')}");

    _jspx_th_lego_column_5.setWidth("12%");
    int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
    if (_jspx_eval_lego_column_5 != 0) {
      if (_jspx_eval_lego_column_5 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_lego_column_5.setBodyContent((BodyContent)out);
        _jspx_th_lego_column_5.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n                        ");
        if (writeAuthorityDownloadIf(_jspx_th_lego_column_5, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        if (writeAuthorityDeleteIf(_jspx_th_lego_column_5, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n                    ");
        evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_lego_column_5 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_lego_column_5.doEndTag() == 5) {
      this.columnTagPool.reuse(_jspx_th_lego_column_5);
      return true;
    }
    this.columnTagPool.reuse(_jspx_th_lego_column_5);
    return false;
  }

  /**
   * Outer if on isAuthority with the download key. The two resultInfo checks inside run only when
   * it is true, so without that permission no show icon is written at all.
   */
  private boolean writeAuthorityDownloadIf(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_1 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_s_if_1.setPageContext(_jspx_page_context);
    _jspx_th_s_if_1.setParent((Tag)_jspx_th_lego_column_5);
    _jspx_th_s_if_1.setTest("isAuthority('atic.report.ddos.downloadReport.download')");
    int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
    if (_jspx_eval_s_if_1 != 0) {
      if (_jspx_eval_s_if_1 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_1.setBodyContent((BodyContent)out);
        _jspx_th_s_if_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t                        ");
        // Written in this order on purpose: the elseif after it relies on this if having been
        // evaluated first within the same parent.
        if (writeResultZeroIf(_jspx_th_s_if_1, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t\t");
        if (writeResultElseIf(_jspx_th_s_if_1, _jspx_page_context)) {
          return true;
        }
        out.write("\r\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_if_1 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_if_1.doEndTag() == 5) {
      this.ifTagPool.reuse(_jspx_th_s_if_1);
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_s_if_1);
    return false;
  }

  /**
   * When resultInfo==0, writes an anchor whose onclick calls showReport with the row key, titled
   * with atic.report.task.show and showing download.gif. For example, pkId 42 yields
   * showReport('42'), which the script turns into /showReport.do?logId=42.
   */
  private boolean writeResultZeroIf(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_2 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_s_if_2.setPageContext(_jspx_page_context);
    _jspx_th_s_if_2.setParent((Tag)_jspx_th_s_if_1);
    _jspx_th_s_if_2.setTest("resultInfo==0");
    int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
    if (_jspx_eval_s_if_2 != 0) {
      if (_jspx_eval_s_if_2 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_2.setBodyContent((BodyContent)out);
        _jspx_th_s_if_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t<a href=\"#\" onclick=\"showReport('");
        // ${pkId} is evaluated by the EL evaluator against the page context scopes and coerced to
        // String. A missing value becomes an empty string, giving showReport('').
        out.write((String)PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context, null, false));
        out.write("')\"\r\n\t\t\t\t\t\t\t\t\ttitle=\"");
        if (writeShowText(_jspx_th_s_if_2, _jspx_page_context)) {
          return true;
        }
        out.write("\"><img\r\n\t\t\t\t\t\t\t\t\tsrc=\"");
        // The URL tag writes the icon's src inside the double-quoted attribute.
        if (writeDownloadImageUrl(_jspx_th_s_if_2, _jspx_page_context)) {
          return true;
        }
        out.write("\" />\r\n\t\t\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_if_2 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_if_2.doEndTag() == 5) {
      this.ifTagPool.reuse(_jspx_th_s_if_2);
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_s_if_2);
    return false;
  }

  /**
   * Writes the text for atic.report.task.show as the clickable anchor's title.
   */
  private boolean writeShowText(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_3 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent((Tag)_jspx_th_s_if_2);
    _jspx_th_s_text_3.setName("atic.report.task.show");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_3);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Builds the download icon URL from a fixed path. includeParams none keeps the current request's
   * parameters off the URL.
   */
  private boolean writeDownloadImageUrl(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_0 = (URLTag)this.urlTagPool.get(URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent((Tag)_jspx_th_s_if_2);
    _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/download.gif");
    _jspx_th_s_url_0.setIncludeParams("none");
    _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == 5) {
      this.urlTagPool.reuse(_jspx_th_s_url_0);
      return true;
    }
    this.urlTagPool.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Tested only when resultInfo==0 was false. The test is resultInfo itself, so any value OGNL
   * reads as true, such as a non-zero number like 1, shows the same icon. That anchor has no href
   * or onclick and cannot be clicked. A null or false resultInfo writes nothing.
   */
  private boolean writeResultElseIf(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseIf_2 = (ElseIfTag)this.elseIfTagPool.get(ElseIfTag.class);
    _jspx_th_s_elseIf_2.setPageContext(_jspx_page_context);
    _jspx_th_s_elseIf_2.setParent((Tag)_jspx_th_s_if_1);
    _jspx_th_s_elseIf_2.setTest("resultInfo");
    int _jspx_eval_s_elseIf_2 = _jspx_th_s_elseIf_2.doStartTag();
    if (_jspx_eval_s_elseIf_2 != 0) {
      if (_jspx_eval_s_elseIf_2 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_elseIf_2.setBodyContent((BodyContent)out);
        _jspx_th_s_elseIf_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t<a title=\"");
        if (writeShowTextAlt(_jspx_th_s_elseIf_2, _jspx_page_context)) {
          return true;
        }
        out.write("\"><img\r\n\t\t\t\t\t\t\t\t\tsrc=\"");
        if (writeDownloadImageUrlAlt(_jspx_th_s_elseIf_2, _jspx_page_context)) {
          return true;
        }
        out.write("\" />\r\n\t\t\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_elseIf_2.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_elseIf_2 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_elseIf_2.doEndTag() == 5) {
      this.elseIfTagPool.reuse(_jspx_th_s_elseIf_2);
      return true;
    }
    this.elseIfTagPool.reuse(_jspx_th_s_elseIf_2);
    return false;
  }

  /**
   * Same key as writeShowText. It has a separate handler because its parent is the elseif, not the
   * if.
   */
  private boolean writeShowTextAlt(JspTag _jspx_th_s_elseIf_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_4 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((Tag)_jspx_th_s_elseIf_2);
    _jspx_th_s_text_4.setName("atic.report.task.show");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_4);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Same fixed download icon path and includeParams setting as writeDownloadImageUrl, with the
   * elseif as parent.
   */
  private boolean writeDownloadImageUrlAlt(JspTag _jspx_th_s_elseIf_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_1 = (URLTag)this.urlTagPool.get(URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((Tag)_jspx_th_s_elseIf_2);
    _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/download.gif");
    _jspx_th_s_url_1.setIncludeParams("none");
    _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == 5) {
      this.urlTagPool.reuse(_jspx_th_s_url_1);
      return true;
    }
    this.urlTagPool.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * If on isAuthority with the delete key. When true, writes an anchor calling deleteLog with the
   * row's pkId, titled with atic.public.button.del and showing delete-image.gif. After
   * confirmation, deleteLog posts that id to deleteResultAllRow.do.
   */
  private boolean writeAuthorityDeleteIf(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_3 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_s_if_3.setPageContext(_jspx_page_context);
    _jspx_th_s_if_3.setParent((Tag)_jspx_th_lego_column_5);
    _jspx_th_s_if_3.setTest("isAuthority('atic.report.ddos.downloadReport.delete')");
    int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
    if (_jspx_eval_s_if_3 != 0) {
      if (_jspx_eval_s_if_3 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_if_3.setBodyContent((BodyContent)out);
        _jspx_th_s_if_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\r\n\t                        <a href=\"#\" onclick=\"deleteLog('");
        // pkId is evaluated the same way as for the show link. Its value lands inside single
        // quotes of a script call within a double-quoted HTML attribute, so it must contain
        // neither kind of quote.
        out.write((String)PageContextImpl.proprietaryEvaluate("${pkId}", String.class, _jspx_page_context, null, false));
        out.write("')\"\r\n\t\t\t\t\t\t\t\ttitle=\"");
        if (writeDelButtonText(_jspx_th_s_if_3, _jspx_page_context)) {
          return true;
        }
        out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (writeDeleteImageUrl(_jspx_th_s_if_3, _jspx_page_context)) {
          return true;
        }
        out.write("\" />\r\n\t\t\t\t\t\t\t</a>\r\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_s_if_3 != 1) _jspx_page_context.popBody(); 
    }
    if (_jspx_th_s_if_3.doEndTag() == 5) {
      this.ifTagPool.reuse(_jspx_th_s_if_3);
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_s_if_3);
    return false;
  }

  /**
   * Writes the text for atic.public.button.del as the delete anchor's title.
   */
  private boolean writeDelButtonText(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_5 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((Tag)_jspx_th_s_if_3);
    _jspx_th_s_text_5.setName("atic.public.button.del");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_5);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Builds the delete icon URL from a fixed path, with no request parameters appended.
   */
  private boolean writeDeleteImageUrl(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_2 = (URLTag)this.urlTagPool.get(URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent((Tag)_jspx_th_s_if_3);
    _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
    _jspx_th_s_url_2.setIncludeParams("none");
    _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == 5) {
      this.urlTagPool.reuse(_jspx_th_s_url_2);
      return true;
    }
    this.urlTagPool.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * A top-level text tag (null parent) written after the body into the TIP_INFO script string,
   * from key atic.public.window.title.info. TIP_INFO is the title of the alert deleteLog shows for
   * a false entry.
   */
  private boolean writeWindowTitleInfoText(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_6 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.public.window.title.info");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_6);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Writes atic.public.button.del, the same key as the delete anchor title, for the DEL script
   * variable.
   */
  private boolean writeDelText(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_7 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    _jspx_th_s_text_7.setName("atic.public.button.del");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_7);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Writes atic.public.window.title.confirm for CONFIRM, the title of deleteLog's confirmation
   * dialog.
   */
  private boolean writeWindowTitleConfirmText(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_8 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.public.window.title.confirm");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_8);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Writes atic.report.task.window.generatedreport.del.confirm for CONFIRM_DEL, the question shown
   * before deleting.
   */
  private boolean writeDelConfirmText(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_9 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent(null);
    _jspx_th_s_text_9.setName("atic.report.task.window.generatedreport.del.confirm");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_9);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Writes the text for delete.success into the script. deleteLog compares the delete response
   * with this exact text, so the server's success reply must match it character for character, or
   * the comma-split check runs instead.
   */
  private boolean writeDeleteSuccessText(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_10 = (TextTag)this.textTagPool.get(TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent(null);
    _jspx_th_s_text_10.setName("delete.success");
    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == 5) {
      this.textTagPool.reuse(_jspx_th_s_text_10);
      return true;
    }
    this.textTagPool.reuse(_jspx_th_s_text_10);
    return false;
  }
}
