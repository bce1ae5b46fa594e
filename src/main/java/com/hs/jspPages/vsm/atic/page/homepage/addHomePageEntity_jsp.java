/*
 * Renders an HTML dialog for adding a home-page entry: a post form whose visible rows follow a
 * chosen flow type, plus browser script that reloads dependent drop-downs over Ajax and submits
 * the form. _jspService writes the page text in order and calls one private helper per tag. Each
 * helper borrows a handler from the pool for its tag and attribute set, configures and runs it,
 * then returns it to the pool; it answers true only when the tag ends with SKIP_PAGE. _jspInit
 * creates the pools and _jspDestroy releases them, so both lists must stay in step. Nested helpers
 * receive their enclosing tag as parent.
 */
package com.hs.jspPages.vsm.atic.page.homepage;

public final class addHomePageEntity_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent
{
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
	/**
	 * Holds the paths of files included into this page. Only the shared header is listed, and
	 * getDependants hands this list to the container so that a change to the header can be noticed
	 * along with this page's own source.
	 */
	private static java.util.List _jspx_dependants;
	static {
		// The capacity of 1 matches the single path added on the next line; another included file
		// would need its path added here as well.
		_jspx_dependants = new java.util.ArrayList(1);
		_jspx_dependants.add("/pages/common/header.jsp");
	}

	/**
	 * Returns the shared static list itself rather than a copy, so every caller gets the same
	 * instance.
	 */
	@Override
	public Object getDependants() {
		return _jspx_dependants;
	}
  /**
   * Each pool field holds reusable handlers for one tag used with one exact set of attributes, as
   * its name spells out. Helpers with the same tag and attribute set share a pool: all twenty-four
   * s:text helpers draw from _jspx_tagPool_s_text_name_nobody, and both buttons share one button
   * pool. A reused handler therefore always gets the same attributes overwritten on every call. A
   * pool left null by _jspInit would throw a NullPointerException on its first get.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_method_id_focus_action;
  /**
   * Shared by the csrfToken and zoneId hidden fields, which set only name and id. The alarmZoneId
   * field also sets a value, so it draws from the separate value pool declared below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * Shared by the flow-type and alarm-type drop-downs, which set the same attributes, including an
   * on-select handler. The severity drop-down has no on-select handler, so it uses the pool
   * without oncmbselect in its name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName;
  /**
   * Serves the zone picker button. The alarm zone picker also sets value and disabled, so it has
   * its own pool two lines below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody;
  /**
   * Serves the zone device drop-down. The interface-device drop-down adds oncmbselect and the
   * interface drop-down sets id twice, so each of those uses a different pool further down.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody;
  /**
   * The button area and the two buttons are the only tags run under the window besides the form,
   * and each group has a single pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_value_onclick_id_nobody;

  /**
   * Fetched once in _jspInit from the JSP application context of this servlet's context and kept
   * for the servlet's lifetime.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read from a servlet-context attribute keyed by the class name; it is null when the context
   * holds no attribute under that name.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Runs once before the first request is served. It builds every pool from this servlet's
   * configuration, then caches the expression factory and the annotation processor. The helpers
   * dereference the pool fields without checks, so requests must not reach _jspService before this
   * method completes.
   */
  @Override
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_method_id_focus_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Asks the factory for the JSP application context bound to this servlet's context and keeps
    // that context's expression factory.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Runs once when the servlet is taken out of service. It releases each of the seventeen pools
   * created in _jspInit, and releasing a pool lets its pooled handlers run their own release. A
   * pool added to _jspInit needs a matching release call here.
   */
  @Override
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_name_method_id_focus_action.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.release();
    _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody.release();
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.release();
    _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody.release();
    _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody.release();
    _jspx_tagPool_s_hidden_value_name_id_nobody.release();
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName.release();
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.release();
    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody.release();
    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_value_onclick_id_nobody.release();
  }

  /**
   * Handles each request by writing the page from top to bottom: fixed HTML and script text
   * interleaved with helper calls that render tags in place. Each helper returns true only when
   * its tag ended with SKIP_PAGE. The method then returns at once, leaving the rest of the page
   * unwritten, but the finally block still releases the page context. Text written between helpers
   * must keep its order, because the script and markup are split around the tag output.
   */
  @Override
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context and writer exist, so the UTF-8 charset
      // applies to everything written afterwards, including the Chinese script comments and the
      // localized messages.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is required, an 8192-character output
      // buffer, and auto-flush on. The buffer size matters to the catch block, which can only
      // clear output that has not yet been flushed to the client.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // Three CR/LF pairs are written before the html element; they carry no markup.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // The inline script written after this call uses LegoTag, Ext and WEB_ROOT_ABS_PATH, none of
      // which is defined in this page. The head tag runs before the script so that whatever it
      // emits comes earlier in the document.
      out.write("\r\n<html>\r\n    <head>\r\n    ");
      if (_jspx_meth_legoTag_head_0(_jspx_page_context))
        return;
      // The message text is written straight between single quotes in the script. Each resource
      // used this way must therefore contain no single quote or line break, or the script stops
      // parsing. TIPS_WINDOW_TITLE becomes the title of every alert that submitForm raises.
      out.write("\r\n    <script type=\"text/javascript\">\r\n    \r\n\t// 提示框标题\r\n   \tvar TIPS_WINDOW_TITLE = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // selectDevice returns early when it is called with the same argument as the previous call;
      // otherwise it fetches the interface list for the device currently chosen in deviceName. A
      // reply containing "[" is evaluated as [value, text] pairs. The old items listed in the
      // simpleData attribute of ifName are deleted, the new ones are added, and the reply is
      // stored back as simpleData so the next reload can delete them. For example, the reply
      // [['3','eth0']] leaves one item with value 3.
      out.write("';\r\n   \t\r\n\tvar preDevType = \"\";\r\n\t// 根据网元查询对应的接口\r\n\tfunction selectDevice(strVal)\r\n\t{\r\n\t\tif(preDevType == strVal)\r\n\t\t{\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tpreDevType = strVal;\r\n\t\tvar value = LegoTag.getCombValue(\"deviceName\");\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/homepage/getDeviceInterfaceList4Ajax.do?deviceId=\" + value;\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\turl : url,\r\n\t\t\tsuccess : function(response, opts) \r\n\t\t\t{\r\n\t\t\t\tvar info = response.responseText;\r\n\t\t\t\tif(info.indexOf(\"[\")!=-1)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setCombValue(\"ifName\",\"\");\r\n\t\t\t\t\tLegoTag.setCombDisplay(\"ifName\",\"\");\r\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"ifName\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"ifName\",oldArr[i][0],oldArr[i][1]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"ifName\").dom.setAttribute(\"simpleData\",\"\"); \r\n\t\t\t\t\tvar newArr= eval(info);\r\n\t\t\t\t\tfor(var i=0;i<newArr.length;i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.addCombItem(\"ifName\",newArr[i][0],newArr[i][1]);\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"ifName\").dom.setAttribute(\"simpleData\",info);\r\n");
      // The else branch runs for any reply without "[", such as an error page. It removes the
      // previous items without adding new ones. Both branches then fall through to select value
      // "-1" with text "All".
      out.write("\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setCombValue(\"ifName\",\"\");\r\n\t\t\t\t\tLegoTag.setCombDisplay(\"ifName\",\"\");\r\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"ifName\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"ifName\",oldArr[i][0],oldArr[i][1]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"ifName\").dom.setAttribute(\"simpleData\",\"\");\r\n\t\t\t\t}\r\n\t\t\t\tLegoTag.setCombValue(\"ifName\",\"-1\",\"All\")\r\n\t\t\t}\r\n\t\t});\r\n\t}\r\n\tvar TIPS_NO_DEVICE = '");
      // TIPS_NO_DEVICE receives the blank-device message that submitForm shows when interface
      // traffic is chosen without a device.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // submitForm reads the flow type from flowTypeId and the token from the csrfToken hidden
      // field, then checks the input by type. For "2" the form validation must report nothing; for
      // "1" a device must be chosen; type "3" passes with no check. The form then goes to
      // addHomePageEntity.do by Ajax, with the token as an extra parameter. Only the exact reply
      // text "success" triggers the refresh below; any other reply leaves the window open and
      // shows no message.
      out.write("';\r\n\t// 确定按钮\r\n\tfunction submitForm() \r\n\t{\r\n\t\t// 提交到后台 \r\n\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/homepage/addHomePageEntity.do\";\r\n        // 获取添加表单\r\n\t\tvar form = document.getElementById(\"homePageEntityForm\");\r\n\t\t//基本信息校验\r\n\t\tvar value = LegoTag.getCombValue(\"flowTypeId\");\r\n\t\tvar csrfToken = document.getElementById(\"csrfToken\").value;\r\n\t\t//防护对象流量对比\r\n\t\tif(value == \"2\")\r\n\t\t{\r\n\t\t\tvar result = LegoTag.validFormResult(form, false, false);\r\n\t\t\tif (result) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, result[0],function(){result[1].focus();});\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t}\r\n\t\tif(value == \"1\")\r\n\t\t{\r\n\t\t\tvar value = LegoTag.getCombValue(\"deviceName\");\r\n\t\t\tif(value == \"\")\r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TIPS_NO_DEVICE);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t}\r\n\t\t// 请求\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\turl : addUrl, \r\n\t\t\tform : form,\r\n\t\t\tparams : {csrfToken : csrfToken},\r\n\t\t\tsuccess : function (action) {\r\n\t\t\t\tif (action.responseText == \"success\") {\r\n\t\t\t\t\t// 通过调用翻页的控件刷新一下IP列表\r\n\t\t\t\t\tLegoTag.getWindowForExtId(\"listHomePageFrame\").document.getElementById(\"homePageForm\").submit();\r\n");
      // On success, the homePageForm inside the window registered as listHomePageFrame is
      // resubmitted so the list shows the new entry, and then this dialog closes. validateZone and
      // check always return true, so the validators attached to the zone pickers and the IP field
      // never reject a value by themselves.
      out.write("\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t});\r\n\t}\r\n\tfunction validateZone()\r\n\t{\r\n\t\treturn true;\r\n\t}\r\n\t//查看\r\n\tvar VIEW = '");
      // VIEW supplies the title that selZone passes to the zone picker window.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // selZone chooses which hidden id to send: zoneId with source "compare" for flow type "2",
      // and alarmZoneId with source "alarmMonitor" for type "3". An empty id becomes 0, so with an
      // empty zoneId field a type-2 click opens getZone.do?source=compare&zoneId=0 in a frame
      // window 650 wide and 470 high. selectAlarmType enables the alarm zone picker only for alarm
      // type "1" and disables it for any other value, which matches the picker's initial disabled
      // state under the default type "0".
      out.write("';\r\n  \tfunction selZone()\r\n\t{\r\n\t\tvar zoneId;\r\n\t\tvar source;\r\n\t\tvar value = LegoTag.getCombValue(\"flowTypeId\");\r\n\t\t//防护对象流量对比\r\n\t\tif(value == \"2\")\r\n\t\t{\r\n\t\t\tzoneId = document.getElementById(\"zoneId\").value;\r\n\t\t\tsource = \"compare\";\r\n\t\t\t\r\n\t\t}\r\n\t\telse if(value == \"3\")\r\n\t\t{\r\n\t\t\tzoneId = document.getElementById(\"alarmZoneId\").value;\r\n\t\t\tsource = \"alarmMonitor\";\r\n\t\t}\r\n\t\t \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/homepage/getZone.do?source=\"+source+\"&zoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZone\", \"title = \"+VIEW+\", height=470, width=650\", false);\r\n\t}\r\n\tfunction check()\r\n\t{\r\n\t\treturn true;\r\n\t}\r\n\tfunction selectAlarmType()\r\n\t{\r\n\t\tvar value = LegoTag.getCombValue(\"alarmTypeId\");\r\n\t\t//ddos告警\r\n\t\tif(value == \"1\")\r\n\t\t{\r\n\t\t\tLegoTag.setDisabled(\"alarmZoneName\",false);\r\n\t\t\t\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\tLegoTag.setDisabled(\"alarmZoneName\",true);\r\n\t\t}\r\n\t}\r\n\tfunction selectFlowType()\r\n\t{\r\n\t\tvar value = LegoTag.getCombValue(\"flowTypeId\");\r\n\t\t//防护对象流量对比\r\n\t\tif(value == \"2\")\r\n");
      // selectFlowType shows and hides table rows by flow type. "2" shows the zone, zone device,
      // zone IP and unit rows; "1" shows the device, interface and unit rows; any other value
      // shows the alarm type, alarm zone and severity rows and hides unit. Each branch sets all
      // nine rows, so switching in any order leaves only the chosen type's rows visible. The row
      // ids here must match the tr ids that the form helper writes.
      out.write("\t\t{\r\n\t\t\tdocument.getElementById(\"zoneIpTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"zoneDeviceTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"zoneTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"unitTR\").style.display = \"\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"ifDeviceTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"interfaceTR\").style.display = \"none\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"alarmTypeTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"alarmZoneTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"severityTR\").style.display = \"none\";\r\n\t\t}\r\n\t\t//接口流量\r\n\t\telse if(value == \"1\")\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"ifDeviceTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"interfaceTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"unitTR\").style.display = \"\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"zoneIpTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"zoneDeviceTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"zoneTR\").style.display = \"none\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"alarmTypeTR\").style.display = \"none\";\r\n");
      // ALL_CLEAN_DEVICE is the text paired with value "-1" in the zone device list after each
      // reload done by selectDeviceByZoneId.
      out.write("\t\t\tdocument.getElementById(\"alarmZoneTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"severityTR\").style.display = \"none\";\r\n\t\t}\r\n\t\telse \r\n\t\t{\r\n\t\t\tdocument.getElementById(\"alarmTypeTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"alarmZoneTR\").style.display = \"\";\r\n\t\t\tdocument.getElementById(\"severityTR\").style.display = \"\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"ifDeviceTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"interfaceTR\").style.display = \"none\";\r\n\t\t\t\r\n\t\t\tdocument.getElementById(\"zoneIpTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"zoneDeviceTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"zoneTR\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"unitTR\").style.display = \"none\";\r\n\t\t\t\r\n\t\t}\r\n\t}\r\n\t\r\n\t// 根据防护对象获取网元\r\n\tvar ALL_CLEAN_DEVICE = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // selectDeviceByZoneId follows the same reload scheme as selectDevice, but for
      // zoneDeviceName, and it fetches from getFireWall4AjaxZoneFlowCompare.do with the zone id.
      // preZoneId is updated before the request is sent, so choosing the same zone again sends
      // nothing even if the earlier reply never arrived.
      out.write("';\r\n\tvar preZoneId = \"\";\r\n\tfunction selectDeviceByZoneId(zoneId)\r\n\t{\r\n\t\tif(preZoneId == zoneId)\r\n\t\t{\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tpreZoneId = zoneId;\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/homepage/getFireWall4AjaxZoneFlowCompare.do?zoneId=\" + zoneId;\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\turl : url,\r\n\t\t\tsuccess : function(response, opts) \r\n\t\t\t{\r\n\t\t\t\tvar info = response.responseText;\r\n\t\t\t\tif(info.indexOf(\"[\")!=-1)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setCombValue(\"zoneDeviceName\",\"\");\r\n\t\t\t\t\tLegoTag.setCombDisplay(\"zoneDeviceName\",\"\");\r\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"zoneDeviceName\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"zoneDeviceName\",oldArr[i][0],oldArr[i][1]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",\"\"); \r\n\t\t\t\t\tvar newArr= eval(info);\r\n\t\t\t\t\tfor(var i=0;i<newArr.length;i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.addCombItem(\"zoneDeviceName\",newArr[i][0],newArr[i][1]);\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",info);\r\n");
      // The script ends here and the body starts. The whole form and its buttons are rendered
      // inside the window tag by the next helper call.
      out.write("\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setCombValue(\"zoneDeviceName\",\"\");\r\n\t\t\t\t\tLegoTag.setCombDisplay(\"zoneDeviceName\",\"\");\r\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"zoneDeviceName\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"zoneDeviceName\",oldArr[i][0],oldArr[i][1]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",\"\");\r\n\t\t\t\t}\r\n\t\t\t\tLegoTag.setCombValue(\"zoneDeviceName\",\"-1\",ALL_CLEAN_DEVICE)\r\n\t\t\t}\r\n\t\t});\r\n\t}\r\n\t</script>\r\n    </head>\r\n\t<body>\r\n\t");
      // A true result means some tag asked to skip the page, so the closing body and html tags are
      // not written.
      if (_jspx_meth_legoTag_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (final java.lang.Throwable t) {
      // SkipPageException is the standard way for a tag to stop a page on purpose, so it is
      // swallowed. Any other throwable clears the unflushed output and goes to
      // handlePageException, which forwards to an error page or rethrows it as a servlet error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output goes straight to the client, so there is nothing to
        // clear. An IOException while clearing is ignored so that the original throwable still
        // reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (final java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after SKIP_PAGE and after an
      // exception, so the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend "all" as a top-level tag (parent null). Every bodiless helper
   * follows the same pattern: take a handler from the pool; set the page context, parent and
   * attributes; call doStartTag and doEndTag; and return the handler to the pool on both exits.
   * The doStartTag result is ignored because the tag has no body.
   */
  private boolean _jspx_meth_legoTag_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_legoTag_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    _jspx_th_legoTag_head_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_head_0.setParent(null);
    _jspx_th_legoTag_head_0.setExtend("all");
    _jspx_th_legoTag_head_0.doStartTag();
    if (_jspx_th_legoTag_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler goes back to the pool before true is returned, so it stays available to later
      // requests even when the page stops early.
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_legoTag_head_0);
      return true;
    }

    _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_legoTag_head_0);
    return false;
  }

  /**
   * Writes the localized message for the given key at the current output position, which here is
   * inside the TIPS_WINDOW_TITLE string literal of the script. The setters run after
   * setPageContext and setParent, and every attribute the handler needs is set on each call
   * because the handler comes from a shared pool.
   */
  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);

    _jspx_th_s_text_0.setName("atic.public.window.title.info");

    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Supplies TIPS_NO_DEVICE. The same key is the blank text of both device drop-downs, so the
   * alert and the field hint read the same.
   */
  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);

    _jspx_th_s_text_1.setName("atic.analysis.common.netdevice.blank");

    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Supplies VIEW, which selZone passes as the title option of the zone picker window.
   */
  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);

    _jspx_th_s_text_2.setName("atic.public.window.title.select.zone");

    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Supplies ALL_CLEAN_DEVICE, the text paired with value "-1" in the zone device list.
   */
  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent(null);

    _jspx_th_s_text_3.setName("atic.analysis.common.netdevice.clean");

    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Renders the window tag around the form and the button area. The body-carrying helpers share
   * one pattern. SKIP_BODY skips the body. EVAL_BODY_INCLUDE writes the body straight to the
   * current writer. Any other result pushes a BodyContent buffer, hands it to the handler, and
   * repeats the body while doAfterBody returns EVAL_BODY_AGAIN, then pops the buffer. Children
   * fetch the writer from the page context, so their output lands in that same buffer.
   */
  private boolean _jspx_meth_legoTag_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:window
    final com.hs.lego.ui.tag.WindowTag _jspx_th_legoTag_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    _jspx_th_legoTag_window_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_window_0.setParent(null);

    final int _jspx_eval_legoTag_window_0 = _jspx_th_legoTag_window_0.doStartTag();
    if (_jspx_eval_legoTag_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Reassigning out matters: the literal text written in the loop below must go into the
        // handler's buffer rather than the page writer, or it would appear outside the window's
        // own output.
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_window_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        // A true result from a child is passed straight up, so _jspService stops writing the page.
        if (_jspx_meth_legoTag_form_0(_jspx_th_legoTag_window_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        if (_jspx_meth_legoTag_buttonarea_0(_jspx_th_legoTag_window_0, _jspx_page_context))
          return true;
        out.write("\r\n       ");
        // doAfterBody controls repetition. EVAL_BODY_AGAIN writes the body again into the same
        // buffer; any other value ends the loop, so a handler returning SKIP_BODY here gets its
        // body exactly once.
        final int evalDoAfterBody = _jspx_th_legoTag_window_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // popBody restores the writer that was current before pushBody, so text after this tag
        // goes to the outer writer again. It is skipped for EVAL_BODY_INCLUDE because nothing was
        // pushed.
        _jspx_page_context.popBody();
      }
    }

    // doEndTag runs whether or not the body was evaluated. Its SKIP_PAGE result is the only thing
    // that makes this helper return true on its own.
    if (_jspx_th_legoTag_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_window.reuse(_jspx_th_legoTag_window_0);
      return true;
    }

    _jspx_tagPool_lego_window.reuse(_jspx_th_legoTag_window_0);
    return false;
  }

  /**
   * Renders the post form, whose id and name are both homePageEntityForm and whose action is
   * addHomePageEntity.do, with a two-column table of label and field rows inside it. The id is
   * what submitForm looks up. The tr ids written here are the ones selectFlowType toggles. The
   * zone and alarm rows start hidden while the device, interface and unit rows start visible,
   * which matches the default flow type "1".
   */
  private boolean _jspx_meth_legoTag_form_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:form
    final com.hs.lego.ui.tag.FormTag _jspx_th_legoTag_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_method_id_focus_action.get(com.hs.lego.ui.tag.FormTag.class);
    _jspx_th_legoTag_form_0.setPageContext(_jspx_page_context);
    // The enclosing window handler becomes the form's parent, so the form handler can locate it
    // through the standard ancestor lookup. The form in turn is passed as parent to every field
    // helper below.
    _jspx_th_legoTag_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_window_0);

    _jspx_th_legoTag_form_0.setId("homePageEntityForm");

    _jspx_th_legoTag_form_0.setName("homePageEntityForm");

    // The focus target is "flowType", the name of the flow type drop-down, not its id flowTypeId.
    _jspx_th_legoTag_form_0.setFocus("flowType");

    _jspx_th_legoTag_form_0.setAction("/atic/homepage/addHomePageEntity.do");

    _jspx_th_legoTag_form_0.setMethod("post");

    final int _jspx_eval_legoTag_form_0 = _jspx_th_legoTag_form_0.doStartTag();
    if (_jspx_eval_legoTag_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_form_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        // The csrfToken hidden field gives submitForm the token it reads by element id and sends
        // as an explicit request parameter.
        if (_jspx_meth_legoTag_hidden_0(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t<table border=\"0\" class=\"tag-form-table\" width=\"100%\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        // Each label cell is written as a caption key followed by the shared colon key
        // atic.public.punctuation.colon, so every label row calls two text helpers in this order.
        if (_jspx_meth_s_text_4(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_5(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_legoTag_combox_0(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        // The zone row starts with display:none; only selectFlowType with type "2" makes it
        // visible.
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"zoneTR\" style=\"display:none\">\r\n\t\t\t            <td class=\"t-f-label\" width=\"100px\">\r\n\t\t            \t\t");
        if (_jspx_meth_s_text_6(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t            \t\t");
        if (_jspx_meth_s_text_7(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t            </td>\r\n\t\t\t            <td class=\"t-f-comp\">\r\n\t\t            \t\t");
        // The zone picker is followed in the same cell by the hidden zoneId field, which selZone
        // reads for flow type "2".
        if (_jspx_meth_legoTag_combbutton_0(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write(" \r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_legoTag_hidden_1(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t            </td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"zoneDeviceTR\" style=\"display:none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_8(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_9(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        // The zone device drop-down starts with no items; only selectDeviceByZoneId fills it.
        if (_jspx_meth_legoTag_combox_1(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"zoneIpTR\" style=\"display:none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_10(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_11(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        // The zone IP field appears only for flow type "2", together with the zone and zone device
        // rows.
        if (_jspx_meth_legoTag_ipv6text_0(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t\r\n\t\t\t\t\t<tr id=\"alarmTypeTR\" style=\"display:none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_12(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_13(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        // The alarm type, alarm zone and severity rows appear only for flow type "3" or any value
        // other than "1" and "2".
        if (_jspx_meth_legoTag_combox_2(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"alarmZoneTR\" style=\"display:none\">\r\n\t\t\t            <td class=\"t-f-label\" width=\"100px\">\r\n\t\t            \t\t");
        if (_jspx_meth_s_text_14(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t            \t\t");
        if (_jspx_meth_s_text_15(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t            </td>\r\n\t\t\t            <td class=\"t-f-comp\">\r\n\t\t            \t\t");
        if (_jspx_meth_legoTag_combbutton_1(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write(" \r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_legoTag_hidden_2(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t            </td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"severityTR\" style=\"display:none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_16(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_17(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_legoTag_combox_3(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        // The device and interface rows are written without display:none because the form opens
        // with flow type "1".
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t\r\n\t\t\t\t\t<tr id=\"ifDeviceTR\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_18(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_19(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_legoTag_combox_4(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"interfaceTR\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_20(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_21(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        // The interface drop-down is reloaded by selectDevice whenever a device is chosen in the
        // row above.
        if (_jspx_meth_legoTag_combox_5(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"unitTR\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_22(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t\t");
        if (_jspx_meth_s_text_23(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
        // The unit row is visible for flow types "1" and "2" and hidden for the alarm group.
        if (_jspx_meth_legoTag_combox_6(_jspx_th_legoTag_form_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        final int evalDoAfterBody = _jspx_th_legoTag_form_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }

    if (_jspx_th_legoTag_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_form_name_method_id_focus_action.reuse(_jspx_th_legoTag_form_0);
      return true;
    }

    _jspx_tagPool_lego_form_name_method_id_focus_action.reuse(_jspx_th_legoTag_form_0);
    return false;
  }

  /**
   * Renders a Struts hidden field whose name and id are both csrfToken and which has no explicit
   * value, so the tag looks up the value by that name on the Struts value stack.
   */
  private boolean _jspx_meth_legoTag_hidden_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_legoTag_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_legoTag_hidden_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_hidden_0.setName("csrfToken");

    _jspx_th_legoTag_hidden_0.setId("csrfToken");

    _jspx_th_legoTag_hidden_0.doStartTag();
    if (_jspx_th_legoTag_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_legoTag_hidden_0);
      return true;
    }

    _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_legoTag_hidden_0);
    return false;
  }

  /**
   * Caption for the flow type row, written before the colon text.
   */
  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_4.setName("atic.homepage.common.customizeContent");

    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
    return false;
  }

  private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_5.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * The flow type selector. It shows the text for the interface key, holds value "1", and offers 1
   * interface, 2 zone flow compare and 3 alarm display; it is read-only and required, and choosing
   * an item calls selectFlowType. The script reads it by its id flowTypeId, the form focuses it by
   * its name flowType, and its combName is flowTypeValue. Changing the option values means
   * changing the "1", "2" and "3" checks in submitForm, selZone and selectFlowType.
   */
  private boolean _jspx_meth_legoTag_combox_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_0.setName("flowType");

    _jspx_th_legoTag_combox_0.setCombName("flowTypeValue");

    _jspx_th_legoTag_combox_0.setId("flowTypeId");

    // The display text and combValue must name the same option; otherwise the field shows one
    // label while holding another option's value.
    _jspx_th_legoTag_combox_0.setValue("%{getText('atic.homepage.common.flowType.interface')}");

    _jspx_th_legoTag_combox_0.setCombValue("1");

    _jspx_th_legoTag_combox_0.setItemsHeight("8");

    _jspx_th_legoTag_combox_0.setReadonly("true");

    _jspx_th_legoTag_combox_0.setRequired("true");

    _jspx_th_legoTag_combox_0.setOncmbselect("selectFlowType()");

    // The options are [value, label] pairs, the same shape the reload scripts evaluate for the
    // other drop-downs. The labels are %{getText(...)} expressions on message keys.
    _jspx_th_legoTag_combox_0.setSimpleData("[['1','%{getText('atic.homepage.common.flowType.interface')}'],['2','%{getText('atic.homepage.common.flowType.zoneFlowCompare')}'],['3','%{getText('atic.homepage.common.flowType.alarmDis')}']]");

    // This drop-down runs through the body pattern, but its body is only whitespace, so the loop
    // writes nothing else into it.
    final int _jspx_eval_legoTag_combox_0 = _jspx_th_legoTag_combox_0.doStartTag();
    if (_jspx_eval_legoTag_combox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_combox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_combox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_combox_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        final int evalDoAfterBody = _jspx_th_legoTag_combox_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_combox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }

    if (_jspx_th_legoTag_combox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_0);
      return true;
    }

    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_0);
    return false;
  }

  /**
   * Caption for the zone row; the same key labels the alarm zone row.
   */
  private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_6.setName("atic.report.zone.zonename");

    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
    return false;
  }

  private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_7.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * The zone picker is a read-only, required button field named and identified zoneName. Clicking
   * it runs selZone; its validator validateZone always passes, and blankText gives the hint shown
   * for an empty zone.
   */
  private boolean _jspx_meth_legoTag_combbutton_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobutton
    final com.hs.lego.ui.tag.ComboButtonTag _jspx_th_legoTag_combbutton_0 = (com.hs.lego.ui.tag.ComboButtonTag) _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody.get(com.hs.lego.ui.tag.ComboButtonTag.class);
    _jspx_th_legoTag_combbutton_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combbutton_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combbutton_0.setId("zoneName");

    _jspx_th_legoTag_combbutton_0.setReadonly("true");

    _jspx_th_legoTag_combbutton_0.setName("zoneName");

    _jspx_th_legoTag_combbutton_0.setOnclick("javascript:selZone()");

    _jspx_th_legoTag_combbutton_0.setValidator("validateZone()");

    _jspx_th_legoTag_combbutton_0.setRequired("true");

    _jspx_th_legoTag_combbutton_0.setBlankText("%{getText('atic.analysis.common.zone.blank')}");

    _jspx_th_legoTag_combbutton_0.doStartTag();
    if (_jspx_th_legoTag_combbutton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody.reuse(_jspx_th_legoTag_combbutton_0);
      return true;
    }

    _jspx_tagPool_lego_combobutton_validator_required_readonly_onclick_name_id_blankText_nobody.reuse(_jspx_th_legoTag_combbutton_0);
    return false;
  }

  /**
   * Hidden zoneId with no explicit value. selZone sends its content as zoneId and falls back to 0
   * when it is empty.
   */
  private boolean _jspx_meth_legoTag_hidden_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_legoTag_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_legoTag_hidden_1.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_hidden_1.setName("zoneId");

    _jspx_th_legoTag_hidden_1.setId("zoneId");

    _jspx_th_legoTag_hidden_1.doStartTag();
    if (_jspx_th_legoTag_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_legoTag_hidden_1);
      return true;
    }

    _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_legoTag_hidden_1);
    return false;
  }

  /**
   * Caption for the zone device row; the same key labels the interface-device row.
   */
  private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_8.setName("atic.report.system.nodeName");

    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
    return false;
  }

  private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_9.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * The zone device drop-down has empty data and an empty value; its items map key to value and
   * display field to text, and it is required with validField and qtipMode on. Its options come
   * only from selectDeviceByZoneId, which keeps the simpleData attribute of the zoneDeviceName
   * element in step so later reloads can delete the old items. Its combName is zoneDeviceId.
   */
  private boolean _jspx_meth_legoTag_combox_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_1.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_1.setCssClass("txt");

    _jspx_th_legoTag_combox_1.setValidField("true");

    _jspx_th_legoTag_combox_1.setQtipMode("true");

    _jspx_th_legoTag_combox_1.setRequired("true");

    _jspx_th_legoTag_combox_1.setValue("");

    _jspx_th_legoTag_combox_1.setCombValue("");

    _jspx_th_legoTag_combox_1.setCombName("zoneDeviceId");

    _jspx_th_legoTag_combox_1.setDisplayField("value");

    _jspx_th_legoTag_combox_1.setValueField("key");

    _jspx_th_legoTag_combox_1.setName("zoneDeviceName");

    _jspx_th_legoTag_combox_1.setId("zoneDeviceName");

    _jspx_th_legoTag_combox_1.setReadonly("true");

    _jspx_th_legoTag_combox_1.setSimpleData("");

    _jspx_th_legoTag_combox_1.setItemsHeight("8");

    _jspx_th_legoTag_combox_1.setBlankText("%{getText('atic.analysis.common.netdevice.blank')}");

    _jspx_th_legoTag_combox_1.doStartTag();
    if (_jspx_th_legoTag_combox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_1);
      return true;
    }

    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_1);
    return false;
  }

  /**
   * Caption for the zone IP row.
   */
  private boolean _jspx_meth_s_text_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_10.setName("atic.homepage.common.ip");

    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
    return false;
  }

  private boolean _jspx_meth_s_text_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_11.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * The zone IP field uses validator check(), which always returns true. numErrText supplies the
   * message for an invalid number.
   */
  private boolean _jspx_meth_legoTag_ipv6text_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:ipv6
    final com.hs.lego.ui.tag.Ipv6Tag _jspx_th_legoTag_ipv6text_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    _jspx_th_legoTag_ipv6text_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_ipv6text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_ipv6text_0.setId("zoneIp");

    _jspx_th_legoTag_ipv6text_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");

    _jspx_th_legoTag_ipv6text_0.setName("zoneIp");

    _jspx_th_legoTag_ipv6text_0.setValidator("check()");

    _jspx_th_legoTag_ipv6text_0.doStartTag();
    if (_jspx_th_legoTag_ipv6text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody.reuse(_jspx_th_legoTag_ipv6text_0);
      return true;
    }

    _jspx_tagPool_lego_ipv6_validator_numErrText_name_id_nobody.reuse(_jspx_th_legoTag_ipv6text_0);
    return false;
  }

  /**
   * Caption for the alarm type row.
   */
  private boolean _jspx_meth_s_text_12(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_12.setPageContext(_jspx_page_context);
    _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_12.setName("atic.homepage.common.alarmType");

    _jspx_th_s_text_12.doStartTag();
    if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
    return false;
  }

  private boolean _jspx_meth_s_text_13(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_13.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
    return false;
  }

  /**
   * The alarm type selector defaults to "0" (all) and offers 0 all, 1 DDoS and 2 other; choosing
   * an item calls selectAlarmType, which enables the alarm zone picker only for "1". It sets the
   * same attributes as the flow type selector, so it shares that pool, and a handler used for one
   * can serve the other on a later call.
   */
  private boolean _jspx_meth_legoTag_combox_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_2.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_2.setName("alarmTypeId");

    _jspx_th_legoTag_combox_2.setCombName("alarmType");

    _jspx_th_legoTag_combox_2.setId("alarmTypeId");

    _jspx_th_legoTag_combox_2.setValue("%{getText('atic.homepage.common.alarmType.all')}");

    _jspx_th_legoTag_combox_2.setCombValue("0");

    _jspx_th_legoTag_combox_2.setItemsHeight("8");

    _jspx_th_legoTag_combox_2.setReadonly("true");

    _jspx_th_legoTag_combox_2.setRequired("true");

    _jspx_th_legoTag_combox_2.setOncmbselect("selectAlarmType()");

    _jspx_th_legoTag_combox_2.setSimpleData("[['0','%{getText('atic.homepage.common.alarmType.all')}'],['1','%{getText('atic.homepage.common.alarmType.ddos')}'],['2','%{getText('atic.homepage.common.alarmType.other')}']]");

    final int _jspx_eval_legoTag_combox_2 = _jspx_th_legoTag_combox_2.doStartTag();
    if (_jspx_eval_legoTag_combox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_combox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_combox_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_combox_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        final int evalDoAfterBody = _jspx_th_legoTag_combox_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_combox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }

    if (_jspx_th_legoTag_combox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_2);
      return true;
    }

    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_oncmbselect_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_2);
    return false;
  }

  private boolean _jspx_meth_s_text_14(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_14.setPageContext(_jspx_page_context);
    _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_14.setName("atic.report.zone.zonename");

    _jspx_th_s_text_14.doStartTag();
    if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
    return false;
  }

  private boolean _jspx_meth_s_text_15(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_15.setPageContext(_jspx_page_context);
    _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_15.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_15.doStartTag();
    if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
    return false;
  }

  /**
   * The alarm zone picker starts disabled, shows the "all" text, and is required. Its click runs
   * selZone, which for flow type "3" reads the alarmZoneId field written next.
   */
  private boolean _jspx_meth_legoTag_combbutton_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobutton
    final com.hs.lego.ui.tag.ComboButtonTag _jspx_th_legoTag_combbutton_1 = (com.hs.lego.ui.tag.ComboButtonTag) _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody.get(com.hs.lego.ui.tag.ComboButtonTag.class);
    _jspx_th_legoTag_combbutton_1.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combbutton_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combbutton_1.setId("alarmZoneName");

    _jspx_th_legoTag_combbutton_1.setReadonly("true");

    _jspx_th_legoTag_combbutton_1.setName("alarmZoneName");

    _jspx_th_legoTag_combbutton_1.setOnclick("javascript:selZone()");

    _jspx_th_legoTag_combbutton_1.setValidator("validateZone()");

    _jspx_th_legoTag_combbutton_1.setValue("%{getText('atic.analysis.common.all')}");

    _jspx_th_legoTag_combbutton_1.setDisabled("true");

    _jspx_th_legoTag_combbutton_1.setRequired("true");

    _jspx_th_legoTag_combbutton_1.setBlankText("%{getText('atic.analysis.common.zone.blank')}");

    _jspx_th_legoTag_combbutton_1.doStartTag();
    if (_jspx_th_legoTag_combbutton_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody.reuse(_jspx_th_legoTag_combbutton_1);
      return true;
    }

    _jspx_tagPool_lego_combobutton_value_validator_required_readonly_onclick_name_id_disabled_blankText_nobody.reuse(_jspx_th_legoTag_combbutton_1);
    return false;
  }

  /**
   * alarmZoneId is preset to 0, the same value selZone substitutes for an empty id, so an
   * untouched alarm form opens the picker with zoneId=0.
   */
  private boolean _jspx_meth_legoTag_hidden_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_legoTag_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    _jspx_th_legoTag_hidden_2.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_hidden_2.setName("alarmZoneId");

    _jspx_th_legoTag_hidden_2.setId("alarmZoneId");

    _jspx_th_legoTag_hidden_2.setValue("0");

    _jspx_th_legoTag_hidden_2.doStartTag();
    if (_jspx_th_legoTag_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_legoTag_hidden_2);
      return true;
    }

    _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_legoTag_hidden_2);
    return false;
  }

  /**
   * Caption for the severity row.
   */
  private boolean _jspx_meth_s_text_16(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_16.setPageContext(_jspx_page_context);
    _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_16.setName("atic.homepage.common.alarmSeverity");

    _jspx_th_s_text_16.doStartTag();
    if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
    return false;
  }

  private boolean _jspx_meth_s_text_17(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_17.setPageContext(_jspx_page_context);
    _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_17.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_17.doStartTag();
    if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
    return false;
  }

  /**
   * The severity selector defaults to "1" (warning) and offers 1 to 4, from warning up to
   * critical. It has no on-select handler, so it uses the pool without that attribute. The line
   * break inside the data string sits between array elements.
   */
  private boolean _jspx_meth_legoTag_combox_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_3 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_3.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_3.setName("severityId");

    _jspx_th_legoTag_combox_3.setCombName("severity");

    _jspx_th_legoTag_combox_3.setId("severityId");

    _jspx_th_legoTag_combox_3.setValue("%{getText('atic.alarm.notify.rule.minseverity.warning')}");

    _jspx_th_legoTag_combox_3.setCombValue("1");

    _jspx_th_legoTag_combox_3.setItemsHeight("8");

    _jspx_th_legoTag_combox_3.setReadonly("true");

    _jspx_th_legoTag_combox_3.setRequired("true");

    _jspx_th_legoTag_combox_3.setSimpleData("[['1','%{getText('atic.alarm.notify.rule.minseverity.warning')}'],\r\n\t\t\t\t\t\t\t\t\t['2','%{getText('atic.alarm.notify.rule.minseverity.minor')}'],['3','%{getText('atic.alarm.notify.rule.minseverity.major')}'],['4','%{getText('atic.alarm.notify.rule.minseverity.cirtical')}']]");

    final int _jspx_eval_legoTag_combox_3 = _jspx_th_legoTag_combox_3.doStartTag();
    if (_jspx_eval_legoTag_combox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_combox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_combox_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_combox_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t\t\t");
        final int evalDoAfterBody = _jspx_th_legoTag_combox_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_combox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }

    if (_jspx_th_legoTag_combox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_3);
      return true;
    }

    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName.reuse(_jspx_th_legoTag_combox_3);
    return false;
  }

  /**
   * Caption for the interface-device row, the same key used for the zone device row.
   */
  private boolean _jspx_meth_s_text_18(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_18.setPageContext(_jspx_page_context);
    _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_18.setName("atic.report.system.nodeName");

    _jspx_th_s_text_18.doStartTag();
    if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
    return false;
  }

  private boolean _jspx_meth_s_text_19(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_19.setPageContext(_jspx_page_context);
    _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_19.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_19.doStartTag();
    if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
    return false;
  }

  /**
   * The interface-device drop-down takes its value, combValue and data from EL lookups of
   * defDeviceName, defDeviceId and strListDeviceSearchComb, searched through the page, request,
   * session and application scopes. A missing attribute evaluates to null and is coerced to an
   * empty string. With no default device and no choice made, submitForm then stops a type-1 submit
   * with TIPS_NO_DEVICE. Choosing an item calls selectDevice, which reloads the interface list.
   */
  private boolean _jspx_meth_legoTag_combox_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_4 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_4.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_4.setCssClass("txt");

    _jspx_th_legoTag_combox_4.setValidField("true");

    _jspx_th_legoTag_combox_4.setQtipMode("true");

    _jspx_th_legoTag_combox_4.setRequired("true");

    _jspx_th_legoTag_combox_4.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defDeviceName}", java.lang.String.class, _jspx_page_context, null, false));

    _jspx_th_legoTag_combox_4.setCombValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${defDeviceId}", java.lang.String.class, _jspx_page_context, null, false));

    _jspx_th_legoTag_combox_4.setCombName("deviceId");

    _jspx_th_legoTag_combox_4.setDisplayField("value");

    _jspx_th_legoTag_combox_4.setValueField("key");

    _jspx_th_legoTag_combox_4.setName("deviceName");

    _jspx_th_legoTag_combox_4.setId("deviceName");

    _jspx_th_legoTag_combox_4.setReadonly("true");

    _jspx_th_legoTag_combox_4.setSimpleData((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${strListDeviceSearchComb}", java.lang.String.class, _jspx_page_context, null, false));

    _jspx_th_legoTag_combox_4.setItemsHeight("8");

    _jspx_th_legoTag_combox_4.setBlankText("%{getText('atic.analysis.common.netdevice.blank')}");

    _jspx_th_legoTag_combox_4.setOncmbselect("selectDevice()");

    _jspx_th_legoTag_combox_4.doStartTag();
    if (_jspx_th_legoTag_combox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_4);
      return true;
    }

    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_oncmbselect_name_itemsHeight_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_4);
    return false;
  }

  /**
   * Caption for the interface row.
   */
  private boolean _jspx_meth_s_text_20(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_20.setPageContext(_jspx_page_context);
    _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_20.setName("atic.homepage.common.interface");

    _jspx_th_s_text_20.doStartTag();
    if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
    return false;
  }

  private boolean _jspx_meth_s_text_21(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_21.setPageContext(_jspx_page_context);
    _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_21.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_21.doStartTag();
    if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
    return false;
  }

  /**
   * The interface drop-down has combName ifIndex and defaults to value "-1" shown as "All". Its
   * data comes from strListInterfaceComb, and its itemsHeight is 7 where the others use 8.
   * selectDevice addresses the element by id ifName and reads back the simpleData rendered here to
   * delete stale items, so the initial data must use the same [value, text] pairs as the Ajax
   * reply.
   */
  private boolean _jspx_meth_legoTag_combox_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_5 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_5.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_5.setCssClass("txt");

    _jspx_th_legoTag_combox_5.setValidField("true");

    _jspx_th_legoTag_combox_5.setQtipMode("true");

    _jspx_th_legoTag_combox_5.setRequired("true");

    _jspx_th_legoTag_combox_5.setId("add_interfaces");

    _jspx_th_legoTag_combox_5.setValue("All");

    _jspx_th_legoTag_combox_5.setCombValue("-1");

    _jspx_th_legoTag_combox_5.setCombName("ifIndex");

    _jspx_th_legoTag_combox_5.setDisplayField("value");

    _jspx_th_legoTag_combox_5.setValueField("key");

    _jspx_th_legoTag_combox_5.setName("ifName");

    _jspx_th_legoTag_combox_5.setId("ifName");

    _jspx_th_legoTag_combox_5.setReadonly("true");

    _jspx_th_legoTag_combox_5.setSimpleData((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${strListInterfaceComb}", java.lang.String.class, _jspx_page_context, null, false));

    _jspx_th_legoTag_combox_5.setItemsHeight("7");

    _jspx_th_legoTag_combox_5.setBlankText("%{getText('atic.bis.divert.device.not.null')}");

    _jspx_th_legoTag_combox_5.doStartTag();
    if (_jspx_th_legoTag_combox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_5);
      return true;
    }

    _jspx_tagPool_lego_combobox_valueField_value_validField_simpleData_required_readonly_qtipMode_name_itemsHeight_id_id_displayField_cssClass_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_5);
    return false;
  }

  /**
   * Caption for the unit row.
   */
  private boolean _jspx_meth_s_text_22(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_22.setPageContext(_jspx_page_context);
    _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_22.setName("atic.bis.datastat.flowcompare.label.unit");

    _jspx_th_s_text_22.doStartTag();
    if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
    return false;
  }

  private boolean _jspx_meth_s_text_23(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_23.setPageContext(_jspx_page_context);
    _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_s_text_23.setName("atic.public.punctuation.colon");

    _jspx_th_s_text_23.doStartTag();
    if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
      return true;
    }

    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
    return false;
  }

  /**
   * The unit selector defaults to "1" shown as kbit/s and offers 1 kbit/s and 2 pps. It is visible
   * only for flow types "1" and "2".
   */
  private boolean _jspx_meth_legoTag_combox_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_legoTag_combox_6 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    _jspx_th_legoTag_combox_6.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_combox_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_form_0);

    _jspx_th_legoTag_combox_6.setName("flowUnit");

    _jspx_th_legoTag_combox_6.setCombName("flowUnitValue");

    _jspx_th_legoTag_combox_6.setBlankText("%{getText('atic.analysis.common.unit.blank')}");

    _jspx_th_legoTag_combox_6.setId("flowUnitId");

    _jspx_th_legoTag_combox_6.setValue("kbit/s");

    _jspx_th_legoTag_combox_6.setCombValue("1");

    _jspx_th_legoTag_combox_6.setItemsHeight("8");

    _jspx_th_legoTag_combox_6.setReadonly("true");

    _jspx_th_legoTag_combox_6.setRequired("true");

    _jspx_th_legoTag_combox_6.setSimpleData("[['1','kbit/s'],['2','pps']]");

    _jspx_th_legoTag_combox_6.doStartTag();
    if (_jspx_th_legoTag_combox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_6);
      return true;
    }

    _jspx_tagPool_lego_combobox_value_simpleData_required_readonly_name_itemsHeight_id_combValue_combName_blankText_nobody.reuse(_jspx_th_legoTag_combox_6);
    return false;
  }

  /**
   * Runs the button area under the window with the body pattern. Its body holds the confirm and
   * cancel buttons, in that order.
   */
  private boolean _jspx_meth_legoTag_buttonarea_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_window_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:buttonArea
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_legoTag_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    _jspx_th_legoTag_buttonarea_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_window_0);

    final int _jspx_eval_legoTag_buttonarea_0 = _jspx_th_legoTag_buttonarea_0.doStartTag();
    if (_jspx_eval_legoTag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_legoTag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_legoTag_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_legoTag_buttonarea_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_legoTag_button_0(_jspx_th_legoTag_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_legoTag_button_1(_jspx_th_legoTag_buttonarea_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t");
        final int evalDoAfterBody = _jspx_th_legoTag_buttonarea_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_legoTag_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }

    if (_jspx_th_legoTag_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_legoTag_buttonarea_0);
      return true;
    }

    _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_legoTag_buttonarea_0);
    return false;
  }

  /**
   * The confirm button, with id btn_add_homepage, calls submitForm. Posting and refreshing the
   * list both happen in that script.
   */
  private boolean _jspx_meth_legoTag_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_buttonarea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_legoTag_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_legoTag_button_0.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_buttonarea_0);

    _jspx_th_legoTag_button_0.setValue("%{getText('atic.public.button.finish')}");

    _jspx_th_legoTag_button_0.setOnclick("submitForm()");

    _jspx_th_legoTag_button_0.setId("btn_add_homepage");

    _jspx_th_legoTag_button_0.setValue("%{getText('atic.public.button.confirm')}");

    _jspx_th_legoTag_button_0.doStartTag();
    if (_jspx_th_legoTag_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_value_onclick_id_nobody.reuse(_jspx_th_legoTag_button_0);
      return true;
    }

    _jspx_tagPool_lego_button_value_value_onclick_id_nobody.reuse(_jspx_th_legoTag_button_0);
    return false;
  }

  /**
   * The cancel button closes its own window through LegoTag.getSelfWindow(), so nothing is sent
   * and the list page is not refreshed.
   */
  private boolean _jspx_meth_legoTag_button_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_legoTag_buttonarea_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_legoTag_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    _jspx_th_legoTag_button_1.setPageContext(_jspx_page_context);
    _jspx_th_legoTag_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTag_buttonarea_0);

    _jspx_th_legoTag_button_1.setValue("%{getText('atic.public.button.cancel')}");

    _jspx_th_legoTag_button_1.setValue("%{getText('atic.public.button.cancel')}");

    _jspx_th_legoTag_button_1.setOnclick("LegoTag.getSelfWindow().close();");

    _jspx_th_legoTag_button_1.setId("btn_add_homepage_cancel");

    _jspx_th_legoTag_button_1.doStartTag();
    if (_jspx_th_legoTag_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_lego_button_value_value_onclick_id_nobody.reuse(_jspx_th_legoTag_button_1);
      return true;
    }

    _jspx_tagPool_lego_button_value_value_onclick_id_nobody.reuse(_jspx_th_legoTag_button_1);
    return false;
  }
}
