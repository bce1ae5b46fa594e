/*
 * Renders a popup window for splitting one IP range into smaller ranges and sending the chosen
 * pieces back to the window that opened it. _jspService writes the HTML head and an inline script,
 * then hands off to nested tag methods that build the window body: a form with the read-only ip
 * and mask fields, a prefix-length field and a split button, then a checkbox grid named zipList
 * and a confirm/cancel button area. Each tag method takes a handler from a per-attribute-set pool,
 * runs it, and returns it to that pool. A true return means the page must stop. That value travels
 * up through every parent method to _jspService, which then returns at once.
 */
package com.hs.jspPages.vsm.atic.page.bis.divert.tactics;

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

/**
 * A single instance serves all requests, so the tag pools and other fields set in _jspInit are
 * shared by every request. Request data lives only in local variables and the PageContext passed
 * down to each tag method.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class splitZoneIp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // Shared factory that hands out and takes back the PageContext for every request and gives
  // access to the application's EL context.
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  // Included pages this page depends on. The container reads this list through getDependants to
  // notice when the shared header changes.
  private static java.util.List _jspx_dependants;

  // Each TagHandlerPool holds reusable handlers for one tag used with one exact set of attributes.
  // A handler is taken with get, configured, run, and handed back with reuse. The pools are
  // created in _jspInit and released in _jspDestroy.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_head;
  // Shared by every s:url tag that sets both value and includeParams: the page.js script, the two
  // split images and the help image.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams;
  // Used only by the s:url tag that sets value alone, so it never shares handlers with the
  // includeParams pool above.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  // Shared by every s:text tag on the page, whether it sits in the head script or inside the form,
  // because all of them set only the name attribute.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_window;
  // Pools for the lego panel, form, hidden, textfield, label, number, button, grid, column,
  // property and button-area tags. Tags with the same attribute set share a pool: the two
  // textfields, the three buttons and the two grid columns.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_textfield;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_label_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_number;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_column_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_buttonarea;

  // The EL expression factory and the annotation processor are looked up once at init and held for
  // the life of the servlet.
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Runs once when the class loads. It records the shared header page so that a change to that
    // file can be detected through getDependants.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/pages/common/header.jsp");
  }

  // Returns the static list filled in the class initializer. Every instance shares that same list.
  public Object getDependants() {
    return _jspx_dependants;
  }

  // Runs once before the first request. It must build every pool here, because each tag method
  // calls get on its pool with no null check, and _jspDestroy calls release on all of them.
  public void _jspInit() {
    // Every pool is built from the same servlet config, so the config decides how many idle
    // handlers a pool can keep.
    _jspx_tagPool_tags_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_textfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_label_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_number = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_column_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory comes from the JSP application context of this servlet's
    // ServletContext. All pages of the application share that context.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Reads the annotation processor stored as a context attribute under its class name.
    // getAttribute gives null when nothing was stored under that name.
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  // Runs when the servlet is taken out of service. It releases the idle handlers held by each of
  // the pools built in _jspInit.
  public void _jspDestroy() {
    _jspx_tagPool_tags_head.release();
    _jspx_tagPool_s_url_includeParams.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_tags_window.release();
    _jspx_tagPool_ui_panel.release();
    _jspx_tagPool_ui_form_name_id.release();
    _jspx_tagPool_s_hidden_value_id.release();
    _jspx_tagPool_ui_textfield.release();
    _jspx_tagPool_s_label_id.release();
    _jspx_tagPool_ui_number.release();
    _jspx_tagPool_ui_button.release();
    _jspx_tagPool_ui_grid.release();
    _jspx_tagPool_ui_column_name_head.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_ui_buttonarea.release();
  }

  // Handles every request. It writes the head section and inline script as fixed text, interleaved
  // with the s:url and s:text results, then renders the window tag tree that forms the body.
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These locals follow the standard JSP implicit objects. Only out, _jspx_out and
    // _jspx_page_context are used past setup: the first two to write output and recover after an
    // error, the last to pass to each tag method.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is created. The writer obtained from that
      // context then encodes with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, a request without one gets a new session
      // here.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A copy of the top-level writer is kept. Body tags swap out for their own buffers, and the
      // error path must clear the page's own buffer, not one of those.
      _jspx_out = out;

      // Leading whitespace from before the html tag is written out as-is, so the response starts
      // with line breaks.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Each tag call below follows one pattern: if the tag ends with SKIP_PAGE, the method
      // returns true and the service method returns at once. The rest of the page is then not
      // written, but the finally block still releases the page context.
      if (_jspx_meth_tags_head_0(_jspx_page_context))
        return;
      // The common page script URL is built with includeParams set to none. The request's query
      // parameters are therefore not added to this script address.
      out.write("\r\n\t\t<script type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // The second script is the divert-tactics list script. Its URL tag sets no includeParams, so
      // whatever that tag does by default applies.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      // Each message text is written straight between single quotes, turning it into a JavaScript
      // string constant. The functions below use these constants as alert titles and bodies.
      out.write("\"> </script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar SPLITLENGTH_WIDE = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_BLANK = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MASK_NOT_SPLIT ='");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MASK_MAX_32 ='");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MASK_MAX_128 ='");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // addZoneIp runs from the confirm button. With no checked rows in zipList, it shows the
      // IP_BLANK alert and leaves the window open. The image URLs and titles are filled in on the
      // server into script variables, and the picUrl and unSplit_picUrl values end with a space
      // before the closing quote.
      out.write("';\r\n\t\t\r\n\t\tfunction addZoneIp()\r\n\t\t{\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zipList\");\r\n\t\t\tif(record.length==0)\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar picUrl = '");
      if (_jspx_meth_s_url_10(_jspx_page_context))
        return;
      out.write(" ';\r\n\t\t\tvar titleUrl = '");
      // The split link's title uses the atic.bis.divert.button.split text, the same text shown on
      // the split button.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar unSplit_picUrl = '");
      // The image for rows that cannot be split further uses the unSplit.gif path.
      if (_jspx_meth_s_url_12(_jspx_page_context))
        return;
      out.write(" ';\r\n\t\t\tvar unSplit_titleUrl = '");
      // The title for the unsplittable image uses the same mask.no.split text as the
      // MASK_NOT_SPLIT message.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar ip =  document.getElementById(\"ip\").value;\r\n\t\t\tvar mask = document.getElementById(\"mask\").value;\r\n\t\t\t\r\n\t\t\tdeleteGridItem(ip,mask);\r\n\t\t\tfor(var i=0;i<record.length;i++)\r\n\t\t\t{\r\n\t\t\tvar ipAddress = record[i].ip;\r\n\t\t\tvar maskAddress = record[i].mask;\r\n\t\t\tif(\"255.255.255.255\" == maskAddress)\r\n\t\t\t{\r\n\t\t\t\tvar opUrl=\"<img\tsrc= \"+unSplit_picUrl+ \" title=\"+\"\\\"\"+unSplit_titleUrl+\"\\\"\"+\"/>\";\r\n\t\t\t}else{\r\n\t\t\t\tvar opUrl=\"<a href='javascript:splitZoneIp(\"+\"\\\"\"+i+ \"\\\"\"+ \",\"  +\"\\\"\"+ipAddress+ \"\\\"\" + \",\" + \"\\\"\" +maskAddress+ \"\\\"\" + \")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+titleUrl+\"> </a>\";\r\n\t\t\t}\r\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").LegoTag.addGridItem(\"zoneIpList\", [{name:\"zoneId\", value:id,hidden :true},{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress},{name:\"edit\",  body:\"<div>\"+opUrl+\"</div>\"}]);\r\n\t\t\t}\r\n\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction splitIp()\r\n\t\t{\r\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/splitIpByMask.do\";\r\n\t\t\t//ip地址\r\n\t\t\tvar ip =  document.getElementById(\"ip\").value;\r\n");
      // Checks run in a fixed order, and the first failure alerts and returns. The && operators
      // bind tighter than ||, so the not-splittable test reads (IPv4 and mask "32") or (IPv6 and
      // mask "128"). With IPv4 and mBit 24, a maskBit of 40 stops at MASK_MAX_32 before the range
      // check. A maskBit of 20 fails because 20 < 24, and 33 cannot reach the range check. The
      // allowed range is mBit to mBit+8, so 24 to 32 passes. For IPv6 with mBit 64, a maskBit of
      // 80 fails because 80 > 72.
      out.write("\t\t\t//掩码\r\n\t\t\tvar mask = document.getElementById(\"mask\").value;\r\n\t\t\t//掩码位数\r\n\t\t\tvar mBit = document.getElementById(\"mBit\").value;\r\n\t\t\t//准备拆分掩码位数\r\n\t\t\tvar maskBit = document.getElementById(\"maskBit\").value;\r\n\t\t\t//如果为空\r\n\t\t\tif(\"\" == maskBit){\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLIT_MASK_LENGTH_NOTNULL);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t//如果32位掩码不能在拆分\r\n\t\t\tif(LegoTag.checkIpv4(ip) && \"32\" == mask || LegoTag.checkIpv6(ip) && \"128\" == mask)\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_NOT_SPLIT);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t//如果IPV4且大于32掩码，则提示错误\r\n\t\t\tif(LegoTag.checkIpv4(ip) && parseInt(maskBit) > 32 )\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_MAX_32);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t//如果IPV6且大于128掩码，则提示错误\r\n\t\t\tif(LegoTag.checkIpv6(ip) && parseInt(maskBit) > 128 )\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_MAX_128);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\t\r\n\t\t\t//如果大于掩码的8位或小于掩码提示错误\r\n\t\t\tif(parseInt(maskBit)>parseInt(mBit)+8 || parseInt(maskBit)< parseInt(mBit))\r\n\t\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLITLENGTH_WIDE);\r\n\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar form = document.getElementById(\"splitIpForm\");\r\n");
      // The script checks above run before validFormResult, so its own messages win over the
      // field-level ones. zipList is emptied before the request so old split results never mix
      // with new ones. The timeout is 1200000 ms, which is 20 minutes. The wait box shown here is
      // hidden when the reply comes or the request fails. A reply of exactly "failure" shows the split-length
      // message. Any other reply is read as an object with a data array, and filling stops at the
      // first null entry, so later entries are ignored.
      out.write("\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo) {\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tLegoTag.delAllGridItem(\"zipList\");\r\n\t\t\tLegoTag.Msg.wait();\r\n\t\t    LegoTag.Ajax.request({\r\n\t\t    timeout:1200000,\r\n\t\t\t\t\turl :  addUrl,\r\n\t\t\t\t\tparams:{ip : ip,\r\n\t\t\t\t        mask:mask,\r\n\t\t\t\t        maskBit:maskBit\r\n\t\t\t\t        },\r\n\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\tif (LegoTag.Msg.isVisible())\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t}\r\n\t\t\t\t\tvar info = result.responseText;\r\n\t\t\t\t\t\tif (info == \"failure\") \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLITLENGTH_WIDE);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tvar obj = eval(\"(\"+result.responseText+\")\");\r\n\t\t\t\t\t\tfor(var i=0;i<obj.data.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tif(obj.data[i]==null)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tbreak;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tvar ipAddress = obj.data[i].ip;\r\n\t\t\t\t\t\tvar maskAddress = obj.data[i].mask;\r\n\t\t\t\t\t\tLegoTag.addGridItem(\"zipList\", [{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress}]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}\r\n");
      // The failure callback hides the wait box unconditionally and shows the fixed text error
      // through MessageBox, not Msg. On load, maskTobyte posts the mask field's value to
      // getBitByMask.do and writes the raw reply twice: as the bit label text wrapped in
      // parentheses (a reply of 24 shows "(24)") and as the hidden mBit value that splitIp
      // compares against. maskTobyte passes no failure callback, so if that request fails, bit and
      // mBit keep their earlier contents. Until the reply arrives mBit stays empty, parseInt of it
      // gives NaN, and comparisons with NaN are false.
      out.write("\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO,\"error\");\r\n\t\t\t\t\t}\r\n\t\t    });\r\n\t\t}\r\n\t\tLegoTag.onLoad = function(){\r\n \t\r\n\t\t\t    var mask  = document.getElementById(\"mask\").value;\r\n\t\t\t    maskTobyte(mask);\r\n\t\t\t \r\n\t\t}\r\n\t\tfunction  maskTobyte(mask){\r\n\t\tvar maskUrl\t= WEB_ROOT_ABS_PATH + \"/atic/business/getBitByMask.do\";\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :  maskUrl,\r\n\t\t\t\t\tparams:{mask:mask},\r\n\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\tvar info = result.responseText;\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\r\n\t\t\t\t\t\tdocument.getElementById(\"bit\").innerHTML = \"(\"+info+\")\";\r\n\t\t\t\t\t\tdocument.getElementById(\"mBit\").value = info\r\n\t\t\t\t\t//document.getElementById(\"maskBit\").setAttribute(\"maxValue\", parseInt(info)+8);\r\n\t\t\t\t\t//\talert(document.getElementById(\"maskBit\").setAttribute(\"maxValue\", 64));\r\n\t\t\t\t\t}\r\n\t\t    });\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t");
      // The window tag renders the whole visible body: the panel with the form and grid, then the
      // button area. A true return means some tag inside asked to skip the page.
      if (_jspx_meth_tags_window_0(_jspx_page_context))
        return;
      // The closing body and html tags are written only when the window tag finished without a
      // skip request.
      out.write("\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly: output is not cleared and the exception is not
      // passed on. Every other Throwable, including runtime errors thrown by tag handlers, goes
      // down the error path.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Output still in the buffer is thrown away so the error handling does not add to a
        // half-written page. An IOException from the clear is ignored so it does not hide the
        // original error.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // handlePageException forwards to the configured error page or rethrows. The page context
        // can still be null here if getPageContext itself failed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal end, early return and exception alike, so the page context goes back to the
      // factory exactly once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Renders the shared head tag with no attributes and no parent. Returns true only when its end
  // tag asks to skip the rest of the page.
  private boolean _jspx_meth_tags_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_tags_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_tags_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The handler must be given the page context and parent before doStartTag. A pooled handler
    // may still hold those values from an earlier request.
    _jspx_th_tags_head_0.setPageContext(_jspx_page_context);
    _jspx_th_tags_head_0.setParent(null);
    // The start tag's return value is not checked, because no body is given for this tag here.
    _jspx_th_tags_head_0.doStartTag();
    // Both branches hand the handler back to the pool before returning. The returned value tells
    // the caller whether to stop writing.
    if (_jspx_th_tags_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_tags_head.reuse(_jspx_th_tags_head_0);
      return true;
    }
    _jspx_tagPool_tags_head.reuse(_jspx_th_tags_head_0);
    return false;
  }

  // Writes the URL of the common page script inside the src attribute opened by _jspService.
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent(null);
    // The path starts with a slash, so the URL tag builds it from the web application's context.
    _jspx_th_s_url_1.setValue("/resources/libs/lego/page.js");
    _jspx_th_s_url_1.setIncludeParams("none");
    _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_1);
    return false;
  }

  // Writes the URL of the divert-tactics list script. This handler comes from the value-only pool
  // because no includeParams is set.
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent(null);
    _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/bis/divert/tactics/addDivertTacticsList.js");
    _jspx_th_s_url_2.doStartTag();
    if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_2);
      return true;
    }
    _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_2);
    return false;
  }

  // Writes the localized text under atic.public.window.title.info. The script uses it as TIP_INFO,
  // the title for every alert.
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);
    // The key is looked up through the Struts text provider. If the key is missing, what gets
    // written depends on that provider, so the script constant could hold the key or an empty
    // value.
    _jspx_th_s_text_3.setName("atic.public.window.title.info");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
    return false;
  }

  // Writes the text for SPLIT_MASK_LENGTH_NOTNULL, the alert splitIp shows when the prefix-length
  // field is empty.
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent(null);
    _jspx_th_s_text_4.setName("atic.bis.divert.split.mask.length.not.null");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
    return false;
  }

  // Writes the text for SPLITLENGTH_WIDE. splitIp shows it when the new prefix is outside mBit to
  // mBit+8, and also when the server replies failure.
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent(null);
    _jspx_th_s_text_5.setName("atic.bis.divert.split.maks.length.wide");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
    return false;
  }

  // Writes the text for IP_BLANK, which addZoneIp shows when no grid row is checked.
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent(null);
    _jspx_th_s_text_6.setName("atic.bis.divert.tactics.ip.blank");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
    return false;
  }

  // Writes the text for MASK_NOT_SPLIT, shown when the range's mask is "32" for IPv4 or "128" for
  // IPv6.
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent(null);
    _jspx_th_s_text_7.setName("atic.bis.divert.tactics.mask.no.split");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
    return false;
  }

  // Writes the text for MASK_MAX_32, shown when an IPv4 address is given a prefix length above 32.
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent(null);
    _jspx_th_s_text_8.setName("atic.bis.divert.tactics.ipv4.mask.max");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
    return false;
  }

  // Writes the text for MASK_MAX_128, shown when an IPv6 address is given a prefix length above
  // 128.
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent(null);
    _jspx_th_s_text_9.setName("atic.bis.divert.tactics.ipv6.mask.max");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
    return false;
  }

  // Writes the URL of the split image that addZoneIp puts inside the link for ranges that can
  // still be split.
  private boolean _jspx_meth_s_url_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_10 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_10.setPageContext(_jspx_page_context);
    _jspx_th_s_url_10.setParent(null);
    _jspx_th_s_url_10.setValue("/vsm/atic/resource/skins/images/split.gif");
    _jspx_th_s_url_10.setIncludeParams("none");
    _jspx_th_s_url_10.doStartTag();
    if (_jspx_th_s_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_10);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_10);
    return false;
  }

  // Writes the title text for the split link built in addZoneIp.
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent(null);
    _jspx_th_s_text_11.setName("atic.bis.divert.button.split");
    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
    return false;
  }

  // Writes the URL of the image shown for rows whose mask is 255.255.255.255.
  private boolean _jspx_meth_s_url_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_12 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_12.setPageContext(_jspx_page_context);
    _jspx_th_s_url_12.setParent(null);
    _jspx_th_s_url_12.setValue("/vsm/atic/resource/skins/images/unSplit.gif");
    _jspx_th_s_url_12.setIncludeParams("none");
    _jspx_th_s_url_12.doStartTag();
    if (_jspx_th_s_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_12);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_12);
    return false;
  }

  // Writes the title for the unsplittable image. It reads the same key as s_text_7.
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent(null);
    _jspx_th_s_text_13.setName("atic.bis.divert.tactics.mask.no.split");
    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
    return false;
  }

  // Renders the window tag and its body. It follows the standard body-tag cycle: start tag,
  // optional body buffer, body loop, pop buffer, end tag.
  private boolean _jspx_meth_tags_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_tags_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_tags_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_tags_window_0.setPageContext(_jspx_page_context);
    _jspx_th_tags_window_0.setParent(null);
    // The start result decides the body handling: SKIP_BODY leaves the body out, EVAL_BODY_INCLUDE
    // writes it straight to the current writer, and any other value buffers it.
    int _jspx_eval_tags_window_0 = _jspx_th_tags_window_0.doStartTag();
    if (_jspx_eval_tags_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_tags_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        // pushBody gives a fresh BodyContent writer, and out is switched to it. Everything written
        // in the body until popBody goes to the tag's buffer, not the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_tags_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        // doInitBody runs once, after the buffer is attached and before the first pass of the
        // body.
        _jspx_th_tags_window_0.doInitBody();
      }
      // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN. Any other result
      // ends the loop.
      do {
        out.write("\r\n\t\t");
        // The parent tag is passed down so the panel and button area can find their enclosing
        // window. A true result makes this method return true at once.
        if (_jspx_meth_ui_panel_0(_jspx_th_tags_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        if (_jspx_meth_ui_buttonarea_0(_jspx_th_tags_window_0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_tags_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The buffer is popped only when one was pushed, so out goes back to the enclosing writer.
      if (_jspx_eval_tags_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The end tag runs even when the body was skipped, and the handler then goes back to its pool.
    if (_jspx_th_tags_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_tags_window.reuse(_jspx_th_tags_window_0);
      return true;
    }
    _jspx_tagPool_tags_window.reuse(_jspx_th_tags_window_0);
    return false;
  }

  // Renders the panel inside the window. Its body holds the split form followed by a wrapping div
  // around the results grid.
  private boolean _jspx_meth_ui_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ui_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ui_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    _jspx_th_ui_panel_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_window_0);
    int _jspx_eval_ui_panel_0 = _jspx_th_ui_panel_0.doStartTag();
    if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_panel_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_form_0(_jspx_th_ui_panel_0, _jspx_page_context))
          return true;
        // The grid is written inside a div with the x-grid-wrap class. It sits in the panel body,
        // not in the form.
        out.write("\r\n\t\t\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t\t");
        if (_jspx_meth_ui_grid_0(_jspx_th_ui_panel_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t</div>\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_panel_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_panel.reuse(_jspx_th_ui_panel_0);
      return true;
    }
    _jspx_tagPool_ui_panel.reuse(_jspx_th_ui_panel_0);
    return false;
  }

  // Renders the form that splitIp finds by id and passes to validFormResult. Its body is a nested
  // table with the inputs, the help image and the split button.
  private boolean _jspx_meth_ui_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_name_id.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
    // Name and id are both splitIpForm. The script uses the id in document.getElementById.
    _jspx_th_ui_form_0.setName("splitIpForm");
    _jspx_th_ui_form_0.setId("splitIpForm");
    int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
    if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_form_0.doInitBody();
      }
      do {
        // The outer table is 90% wide with the tag-form-table class. The hidden mBit field is
        // placed inside it before the first row.
        out.write("\r\n\t\t<table id=\"appointIp\" class=\"tag-form-table\" width=\"90%\">\r\n\t\t\t");
        // Each child tag is passed the form handler as its parent, so field tags can find their
        // form.
        if (_jspx_meth_s_hidden_0(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t<td>\r\n\t\t\t\t\t<table>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_14(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_15(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t");
        // The ip field comes after its label text and a colon.
        if (_jspx_meth_ui_textfield_0(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_16(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_17(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t");
        // The mask field and the bit label share one cell, so the prefix length shows in
        // parentheses next to the mask.
        if (_jspx_meth_ui_textfield_1(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_label_0(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
        // The third row holds the prefix-length label, the number field, a help image and the
        // split button.
        if (_jspx_meth_s_text_18(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_19(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_ui_number_0(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        // The help image's title attribute is filled with the split help text. The image source
        // comes from the help-image URL tag.
        out.write("\r\n\t\t\t\t\t\t\t\t\t<img title=\"");
        if (_jspx_meth_s_text_20(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\"\r\n\t\t\t\t\t\t\t\tsrc=\"");
        if (_jspx_meth_s_url_21(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\" />\r\n\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_ui_button_0(_jspx_th_ui_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t");
        // Any text written after the last child tag, such as the closing table tags, ends up in
        // the form tag's body before doAfterBody is called.
        int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_form_name_id.reuse(_jspx_th_ui_form_0);
      return true;
    }
    _jspx_tagPool_ui_form_name_id.reuse(_jspx_th_ui_form_0);
    return false;
  }

  // Renders the hidden field with id mBit. It starts empty, and maskTobyte fills it with the reply
  // from getBitByMask.do.
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_hidden_0.setId("mBit");
    // The value is set to an empty string, so until the load request finishes, splitIp reads ""
    // from mBit.
    _jspx_th_s_hidden_0.setValue("");
    _jspx_th_s_hidden_0.doStartTag();
    if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_value_id.reuse(_jspx_th_s_hidden_0);
      return true;
    }
    _jspx_tagPool_s_hidden_value_id.reuse(_jspx_th_s_hidden_0);
    return false;
  }

  // Writes the ip field's label text.
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_14.setPageContext(_jspx_page_context);
    _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_14.setName("atic.bis.divert.ip");
    _jspx_th_s_text_14.doStartTag();
    if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
    return false;
  }

  // Writes the localized colon that follows a label. The same key is used after each of the three
  // labels.
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_15.setPageContext(_jspx_page_context);
    _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_15.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_15.doStartTag();
    if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
    return false;
  }

  // Renders the ip text field. No value attribute is given here. splitIp and addZoneIp read the
  // field by its id.
  private boolean _jspx_meth_ui_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_ui_textfield_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_ui_textfield_0.setName("ip");
    _jspx_th_ui_textfield_0.setId("ip");
    // The field is both read-only and disabled, so the user cannot edit it, and a normal form post
    // leaves it out. This is why splitIp sends ip as its own request parameter.
    _jspx_th_ui_textfield_0.setReadonly("true");
    _jspx_th_ui_textfield_0.setDisabled("true");
    // The regex hint text comes from the atic.user.name.query.text key, through a %{getText(...)}
    // expression that the tag evaluates.
    _jspx_th_ui_textfield_0.setRegexText("%{getText('atic.user.name.query.text')}");
    int _jspx_eval_ui_textfield_0 = _jspx_th_ui_textfield_0.doStartTag();
    if (_jspx_eval_ui_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_textfield_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_textfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_textfield_0.doInitBody();
      }
      // The tag's body is only whitespace. The loop still honours EVAL_BODY_AGAIN if the handler
      // asks for another pass.
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_textfield_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_textfield.reuse(_jspx_th_ui_textfield_0);
      return true;
    }
    _jspx_tagPool_ui_textfield.reuse(_jspx_th_ui_textfield_0);
    return false;
  }

  // Writes the mask field's label text.
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_16.setPageContext(_jspx_page_context);
    _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_16.setName("atic.bis.divert.tactics.mask");
    _jspx_th_s_text_16.doStartTag();
    if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
    return false;
  }

  // Writes the colon after the mask label.
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_17.setPageContext(_jspx_page_context);
    _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_17.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_17.doStartTag();
    if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
    return false;
  }

  // Renders the mask text field. As with ip, it is read-only and disabled and has no value
  // attribute here. onLoad reads it to ask for the prefix length, and splitIp sends it as the mask
  // parameter.
  private boolean _jspx_meth_ui_textfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    _jspx_th_ui_textfield_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_textfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_ui_textfield_1.setName("mask");
    _jspx_th_ui_textfield_1.setId("mask");
    _jspx_th_ui_textfield_1.setReadonly("true");
    _jspx_th_ui_textfield_1.setDisabled("true");
    _jspx_th_ui_textfield_1.setRegexText("%{getText('atic.user.name.query.text')}");
    int _jspx_eval_ui_textfield_1 = _jspx_th_ui_textfield_1.doStartTag();
    if (_jspx_eval_ui_textfield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_textfield_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_textfield_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_textfield_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_textfield_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_textfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_textfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_textfield.reuse(_jspx_th_ui_textfield_1);
      return true;
    }
    _jspx_tagPool_ui_textfield.reuse(_jspx_th_ui_textfield_1);
    return false;
  }

  // Renders the label with id bit. maskTobyte replaces its innerHTML with the prefix length in
  // parentheses.
  private boolean _jspx_meth_s_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:label
    org.apache.struts2.views.jsp.ui.LabelTag _jspx_th_s_label_0 = (org.apache.struts2.views.jsp.ui.LabelTag) _jspx_tagPool_s_label_id.get(org.apache.struts2.views.jsp.ui.LabelTag.class);
    _jspx_th_s_label_0.setPageContext(_jspx_page_context);
    _jspx_th_s_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_label_0.setId("bit");
    _jspx_th_s_label_0.doStartTag();
    if (_jspx_th_s_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_label_id.reuse(_jspx_th_s_label_0);
      return true;
    }
    _jspx_tagPool_s_label_id.reuse(_jspx_th_s_label_0);
    return false;
  }

  // Writes the prefix-length field's label text.
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_18.setPageContext(_jspx_page_context);
    _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_18.setName("atic.bis.divert.split.mask.length");
    _jspx_th_s_text_18.doStartTag();
    if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
    return false;
  }

  // Writes the colon after the prefix-length label.
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_19.setPageContext(_jspx_page_context);
    _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_19.setName("atic.public.punctuation.colon");
    _jspx_th_s_text_19.doStartTag();
    if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
    return false;
  }

  // Renders the number field with id maskBit, which holds the prefix length to split to. splitIp
  // reads it and sends it as maskBit.
  private boolean _jspx_meth_ui_number_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_ui_number_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_ui_number.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    _jspx_th_ui_number_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_number_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_ui_number_0.setId("maskBit");
    _jspx_th_ui_number_0.setName("maskBit");
    // The field limits are 8 to 128, and it is required. splitIp adds its own stricter checks
    // before validFormResult runs: at most 32 for IPv4, and within eight bits of mBit.
    _jspx_th_ui_number_0.setMaxValue("128");
    _jspx_th_ui_number_0.setMinValue("8");
    _jspx_th_ui_number_0.setRequired("true");
    // maxlength 3 allows up to three digits, enough for 128.
    _jspx_th_ui_number_0.setMaxlength("3");
    // The blank text shown while the field is empty reuses the split button's text key.
    _jspx_th_ui_number_0.setBlankText("%{getText('atic.bis.divert.button.split')}");
    int _jspx_eval_ui_number_0 = _jspx_th_ui_number_0.doStartTag();
    if (_jspx_eval_ui_number_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_number_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_number_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_number_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_number_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_number_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_number_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_number.reuse(_jspx_th_ui_number_0);
      return true;
    }
    _jspx_tagPool_ui_number.reuse(_jspx_th_ui_number_0);
    return false;
  }

  // Writes the split help text used as the help image's title.
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_20.setPageContext(_jspx_page_context);
    _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_text_20.setName("atic.bis.divert.help.ip.split");
    _jspx_th_s_text_20.doStartTag();
    if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      return true;
    }
    _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
    return false;
  }

  // Writes the URL of the help image that follows the number field.
  private boolean _jspx_meth_s_url_21(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_21 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_21.setPageContext(_jspx_page_context);
    _jspx_th_s_url_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_s_url_21.setValue("/vsm/atic/resource/skins/images/help_in.gif");
    _jspx_th_s_url_21.setIncludeParams("none");
    _jspx_th_s_url_21.doStartTag();
    if (_jspx_th_s_url_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_21);
      return true;
    }
    _jspx_tagPool_s_url_includeParams.reuse(_jspx_th_s_url_21);
    return false;
  }

  // Renders the split button inside the form's last row. A click runs splitIp, which validates the
  // input, asks the server for the pieces and fills zipList with them.
  private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
    _jspx_th_ui_button_0.setValue("%{getText('atic.bis.divert.button.split')}");
    _jspx_th_ui_button_0.setId("ip_btnSplit");
    // The onclick text is written as given, so splitIp must exist in the page script. It is
    // defined in the inline script written by _jspService.
    _jspx_th_ui_button_0.setOnclick("splitIp()");
    _jspx_th_ui_button_0.doStartTag();
    if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_0);
      return true;
    }
    _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_0);
    return false;
  }

  // Renders the grid with id zipList. splitIp empties it and fills it with the server's split
  // results, and addZoneIp reads its checked rows.
  private boolean _jspx_meth_ui_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ui_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ui_grid.get(com.hs.lego.tags.tag.GridTag.class);
    _jspx_th_ui_grid_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
    // The same name is used for the id and the list. The script's grid calls use the id zipList.
    _jspx_th_ui_grid_0.setId("zipList");
    _jspx_th_ui_grid_0.setList("zipList");
    // The checkbox column lets the user pick which pieces addZoneIp sends back. Dragging is turned
    // off.
    _jspx_th_ui_grid_0.setCheckbox("checkbox");
    _jspx_th_ui_grid_0.setDrag("false");
    int _jspx_eval_ui_grid_0 = _jspx_th_ui_grid_0.doStartTag();
    if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_grid_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // The ip column comes before the mask column. splitIp and addZoneIp use the same field
        // names, ip and mask, when adding rows.
        if (_jspx_meth_ui_column_0(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_ui_column_1(_jspx_th_ui_grid_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t   ");
        int evalDoAfterBody = _jspx_th_ui_grid_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_grid.reuse(_jspx_th_ui_grid_0);
      return true;
    }
    _jspx_tagPool_ui_grid.reuse(_jspx_th_ui_grid_0);
    return false;
  }

  // Renders the ip column. Its body is an s:property tag that writes each row's ip value.
  private boolean _jspx_meth_ui_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_column_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_column_0.setName("ip");
    // The column heading comes from the atic.user.sub.ip text through a getText expression.
    _jspx_th_ui_column_0.setHead("%{getText('atic.user.sub.ip')}");
    int _jspx_eval_ui_column_0 = _jspx_th_ui_column_0.doStartTag();
    if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_column_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_0(_jspx_th_ui_column_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_column_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_column_name_head.reuse(_jspx_th_ui_column_0);
      return true;
    }
    _jspx_tagPool_ui_column_name_head.reuse(_jspx_th_ui_column_0);
    return false;
  }

  // Writes the value of the ip expression evaluated against the current value stack, inside the ip
  // column body.
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_0);
    // The value is the expression ip, not fixed text. Whatever the value stack resolves ip to at
    // render time is written.
    _jspx_th_s_property_0.setValue("ip");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
    return false;
  }

  // Renders the mask column. Its heading comes from the atic.user.sub.mask text.
  private boolean _jspx_meth_ui_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    _jspx_th_ui_column_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
    _jspx_th_ui_column_1.setName("mask");
    _jspx_th_ui_column_1.setHead("%{getText('atic.user.sub.mask')}");
    int _jspx_eval_ui_column_1 = _jspx_th_ui_column_1.doStartTag();
    if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_column_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_s_property_1(_jspx_th_ui_column_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_ui_column_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_column_name_head.reuse(_jspx_th_ui_column_1);
      return true;
    }
    _jspx_tagPool_ui_column_name_head.reuse(_jspx_th_ui_column_1);
    return false;
  }

  // Writes the value of the mask expression inside the mask column body.
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_1);
    _jspx_th_s_property_1.setValue("mask");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
    return false;
  }

  // Renders the button area below the panel in the window, holding the confirm and cancel buttons.
  private boolean _jspx_meth_ui_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ui_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_ui_buttonarea_0.setPageContext(_jspx_page_context);
    _jspx_th_ui_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_window_0);
    int _jspx_eval_ui_buttonarea_0 = _jspx_th_ui_buttonarea_0.doStartTag();
    if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_ui_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ui_buttonarea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_button_1(_jspx_th_ui_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_ui_button_2(_jspx_th_ui_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_ui_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ui_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ui_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_buttonarea.reuse(_jspx_th_ui_buttonarea_0);
      return true;
    }
    _jspx_tagPool_ui_buttonarea.reuse(_jspx_th_ui_buttonarea_0);
    return false;
  }

  // Renders the confirm button. A click runs addZoneIp, which copies the checked zipList rows to
  // the opener's zoneIpList grid and closes the popup.
  private boolean _jspx_meth_ui_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonarea_0);
    _jspx_th_ui_button_1.setValue("%{getText('atic.public.button.confirm')}");
    _jspx_th_ui_button_1.setOnclick("addZoneIp()");
    // The id is win-sel-zone. The onclick handler depends only on the addZoneIp function, not on
    // this id.
    _jspx_th_ui_button_1.setId("win-sel-zone");
    _jspx_th_ui_button_1.doStartTag();
    if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_1);
      return true;
    }
    _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_1);
    return false;
  }

  // Renders the cancel button. A click closes the popup without changing the opener's grid.
  private boolean _jspx_meth_ui_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonarea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
    _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonarea_0);
    _jspx_th_ui_button_2.setId("cancel");
    _jspx_th_ui_button_2.setValue("%{getText('atic.public.button.cancel')}");
    // The window is closed straight from the onclick text, so no script function is involved.
    _jspx_th_ui_button_2.setOnclick("LegoTag.getSelfWindow().close();");
    _jspx_th_ui_button_2.doStartTag();
    if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_2);
      return true;
    }
    _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_2);
    return false;
  }
}
