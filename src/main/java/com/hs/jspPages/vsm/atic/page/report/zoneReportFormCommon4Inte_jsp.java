/*
 * Renders the zone report form as an HTML fragment with inline client script, and chooses its
 * optional rows from the request attribute isTask. _jspInit fills one TagHandlerPool per tag type
 * and attribute set, and every request then shares those pools. _jspService streams fixed markup;
 * at each custom tag it calls a private helper that borrows a handler from the matching pool, sets
 * its attributes, runs it and hands it back. A helper returns true when its tag asks to skip the
 * rest of the page, and _jspService then returns at once. _jspDestroy releases the pools.
 */
package com.hs.jspPages.vsm.atic.page.report;

import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.ComboButtonTag;
import com.hs.lego.ui.tag.DateFieldTag;
import com.hs.lego.ui.tag.LabelTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.TextFieldTag;

import java.io.IOException;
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

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * HttpJspBase routes each request's service call to _jspService. JspSourceDependent adds
 * getDependants.
 */
public final class zoneReportFormCommon4Inte_jsp extends HttpJspBase
    implements JspSourceDependent {

/**
 * Shared by all instances. It hands out the PageContext for each request, takes it back in the
 * finally block, and supplies the application context read in _jspInit.
 */
private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

/**
 * Returned as is by getDependants.
 */
private static List _jspx_dependants;

/**
 * Each pool caches handlers of one tag class for call sites that set the same attributes. The four
 * combobox pools each serve exactly one combobox helper, and the two radiogroup pools each serve
 * one radiogroup helper. All pools are instance state shared by concurrent requests: they are
 * built in _jspInit and released in _jspDestroy.
 */
private TagHandlerPool _jspx_tagPool_c_url_value_nobody;
/**
 * Shared by all eighteen text helpers, text_1 through text_18. Each helper returns its handler
 * before the next one borrows, so consecutive calls can be served the same handler.
 */
private TagHandlerPool _jspx_tagPool_ww_text_name_nobody;
/**
 * Used only by combobox_0, the device combobox that loads its entries from a data URL.
 */
private TagHandlerPool _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody;
private TagHandlerPool _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody;
private TagHandlerPool _jspx_tagPool_ww_hidden_id_name_nobody;
private TagHandlerPool _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody;
/**
 * Shared by the three date field helpers, which all set the same seven attributes.
 */
private TagHandlerPool _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody;
private TagHandlerPool _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody;
private TagHandlerPool _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody;
private TagHandlerPool _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody;
private TagHandlerPool _jspx_tagPool_ww_label_value_nobody;
private TagHandlerPool _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody;
/**
 * Used by both s:if helpers; the s:else pool below is likewise used by both s:else helpers.
 */
private TagHandlerPool _jspx_tagPool_s_if_test;
private TagHandlerPool _jspx_tagPool_s_else;
private TagHandlerPool _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody;

private ExpressionFactory _el_expressionfactory;
private AnnotationProcessor _jsp_annotationprocessor;

public Object getDependants() {
    return _jspx_dependants;
}

/**
 * Runs once per servlet instance before any request is served. Every pool must exist by the time
 * it returns, because each helper calls get on its pool directly.
 */
public void _jspInit() {
  _jspx_tagPool_c_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_hidden_id_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_label_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
  _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  // The expression factory comes from the JSP application context tied to this servlet's
  // ServletContext.
  _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
  // Reads the annotation processor stored as a context attribute under the class's fully qualified
  // name. The result is null when no such attribute was stored.
  _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
}

/**
 * Called when the servlet leaves service. After release the pooled handlers are gone, so no
 * request may still be running through the helpers. The pools are independent, so the release
 * order does not matter.
 */
public void _jspDestroy() {
  _jspx_tagPool_c_url_value_nobody.release();
  _jspx_tagPool_ww_text_name_nobody.release();
  _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody.release();
  _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody.release();
  _jspx_tagPool_ww_hidden_id_name_nobody.release();
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody.release();
  _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.release();
  _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody.release();
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody.release();
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody.release();
  _jspx_tagPool_ww_label_value_nobody.release();
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody.release();
  _jspx_tagPool_s_if_test.release();
  _jspx_tagPool_s_else.release();
  _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody.release();
}

/**
 * Writes the whole page through a buffered JspWriter. Static chunks go out directly, and each
 * custom tag is delegated to its helper in document order, so the order of calls here is the order
 * of the markup. Any helper that returns true ends the method early, and the finally block still
 * returns the PageContext.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

  // These are declared before the try so the catch and finally blocks can see them. They stay null
  // if getPageContext fails, which the null checks in the catch block allow for.
  PageContext pageContext = null;
  HttpSession session = null;
  ServletContext application = null;
  ServletConfig config = null;
  JspWriter out = null;
  Object page = this;
  JspWriter _jspx_out = null;
  PageContext _jspx_page_context = null;


  try {
    // The content type is set before the PageContext creates its writer, so the response is
    // encoded as UTF-8.
    response.setContentType("text/html;charset=UTF-8");
    // The arguments mean: no error page URL, take part in the session, an 8192-character buffer,
    // and autoflush on. The buffer is what lets the catch block discard output that has not yet
    // been flushed.
    pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, 8192, true);
    _jspx_page_context = pageContext;
    application = pageContext.getServletContext();
    config = pageContext.getServletConfig();
    session = pageContext.getSession();
    out = pageContext.getOut();
    _jspx_out = out;

    out.write("\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n    <script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
    // The URL tag's output lands inside the quotes of the src attribute opened just before. A true
    // result means the tag returned SKIP_PAGE; the method then returns without writing the rest of
    // the document, and control passes to the finally block.
    if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
    // The inline setScheduleType shows or hides two rows depending on the isSchedule radio. Value
    // "0" hides scheduleTypeTr and shows startAndEndTime, "1" does the reverse, and any other
    // value leaves both rows as they are. Both rows exist only in the isTask "0" branch further
    // down.
    out.write("\" ></script>\r\n    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n\t<title></title>\r\n\t<script type=\"text/javascript\">\r\n\t\t// 设置周期报表显示方式 0-不显示，1-显示\r\n\t  function setScheduleType(){\r\n\t     var value  = LegoTag.getRdiCheckedValue(\"isSchedule\").value;\r\n\t     if(value ==\"0\")\r\n\t     {\r\n\t       document.getElementById(\"scheduleTypeTr\").style.display=  \"none\" ;  \r\n\t       document.getElementById(\"startAndEndTime\").style.display=  \"\" ;   \r\n\t     }if(value ==\"1\"){\r\n\t      \tdocument.getElementById(\"scheduleTypeTr\").style.display=  \"\" ;  \r\n\t       document.getElementById(\"startAndEndTime\").style.display=  \"none\" ;  \r\n\t     } \r\n\t  }\r\n\t\t//查看\r\n\t\tvar VIEW = '");
    // The message text is written between the single quotes that open the VIEW literal, so VIEW
    // holds the pop-up title that selZone passes to frameWindow.
    if (_jspx_meth_ww_text_1(_jspx_page_context))
        return;
    // selZone reads the device combobox's value field and the hidden zoneId, and replaces a null
    // or empty value with 0. For example, with no device and no zone chosen, the URL built next
    // carries deviceId=0 and selectZoneId=0.
    out.write("';\r\n   \t\tfunction selZone()\r\n\t\t{\r\n\t\t\tvar selDev = document.getElementById(\"comb_zoneDeviceName\").value;\r\n\t\t\tvar zoneId = document.getElementById(\"zoneId\").value;\r\n\t\t\tif(selDev == null || selDev ==\"\")\r\n\t\t\t{\r\n\t\t\t\tselDev = 0;\r\n\t\t\t}\r\n\t\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t\t{\r\n\t\t\t\tzoneId = 0;\r\n\t\t\t}\r\n\t\t\tvar url;\r\n\t\t\t");
    // The branches differ only in the source parameter. Value "0" gives source=zoneReport; every
    // other isTask value, not only "1", gives source=zoneTaskReport. Whoever forwards here must
    // set the attribute, because equals is called on it directly.
    if (request.getAttribute("isTask").equals("0")) {
        out.write("\r\n\t\t\t\r\n\t\t\t\turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=\" +selDev+\"&source=zoneReport&selectZoneId=\"+zoneId;\r\n\t\t\t ");
    } else {
        out.write("\r\n\t\t\t \turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=\" +selDev+\"&source=zoneTaskReport&selectZoneId=\"+zoneId;\r\n\t\t\t ");
    }
    // toClickSchedule ignores its argument and rereads the first element named
    // taskScheduleForm.schedule, the value field that combobox_1 names through setCombName. Values
    // 1 or 2 show day_div alone, 3 shows month_div and year_div, and 4 shows year_div alone.
    // Choosing 4, for example, hides both the day date field and the month picker. validateZone
    // accepts every input.
    out.write("\r\n\t\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t\t}\r\n\t\tfunction validateZone()\r\n\t\t{\r\n\t\t\treturn true;\r\n\t\t}\r\n\t\t\t//选择天报表、周报表、月报表、年报表\r\n\tfunction toClickSchedule(scheduleValue)\r\n\t{\r\n\t\tscheduleValue = document.getElementsByName('taskScheduleForm.schedule')[0].value;\r\n\t\tif (scheduleValue == 1 || scheduleValue == 2)\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"block\";\r\n\t\t}\r\n\t\telse if (scheduleValue == 3)\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n\t\t}\r\n\t\telse if (scheduleValue == 4)\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n");
    // setZoneValue empties zoneId and zoneName. combobox_0 calls it on every selection, so
    // switching the device drops any zone picked for the previous one. The first table then opens
    // with the device row.
    out.write("\t\t}\r\n\t}\r\n\tfunction setZoneValue() {\r\n\t\tdocument.getElementById(\"zoneId\").value =\"\";\r\n\t  \tdocument.getElementById(\"zoneName\").value =\"\";\r\n \t}\t\r\n\t</script>\r\n   \t</head>\r\n<body >\r\n\t    <table class=\"tag-form-table\">\r\n\t        <tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            \t");
    if (_jspx_meth_ww_text_2(_jspx_page_context))
        return;
    out.write("\r\n\t            \t");
    if (_jspx_meth_ww_text_3(_jspx_page_context))
        return;
    out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n\t                ");
    // The device combobox is written in both modes; its shown and stored values come from the EL
    // described in its helper.
    if (_jspx_meth_ww_combobox_0(_jspx_page_context))
        return;
    out.write("\r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            \t");
    if (_jspx_meth_ww_text_4(_jspx_page_context))
        return;
    out.write("\r\n\t            \t");
    if (_jspx_meth_ww_text_5(_jspx_page_context))
        return;
    out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n\t            \t");
    // The zone picker and the hidden zoneId share one cell. selZone fills them through the pop-up,
    // and setZoneValue clears both.
    if (_jspx_meth_ww_combobutton_0(_jspx_page_context))
        return;
    out.write(" \r\n\r\n\t\t\t\t\t");
    if (_jspx_meth_ww_hidden_0(_jspx_page_context))
        return;
    out.write("\r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t");
    // The schedule choice, time range, period and report file type rows are written only when
    // isTask equals "0" exactly.
    if (request.getAttribute("isTask").equals("0")) {
        out.write("\r\n\t        <tr>\r\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n\t\t\t\t\t");
        if (_jspx_meth_ww_text_6(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_ww_text_7(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n\t\t\t\t</td>\r\n\t\t\t\t<td colspan=\"3\">\r\n\t\t\t\t\t\t");
        if (_jspx_meth_ww_radiogroup_0(_jspx_page_context))
            return;
        // The startAndEndTime row starts visible and scheduleTypeTr starts with display:none,
        // which matches the "0" case of setScheduleType.
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t        <tr id=\"startAndEndTime\">\r\n\t        \t<td height=\"25px\" width=\"95px\" class=\"t-f-label\">\r\n\t            \t");
        if (_jspx_meth_ww_text_8(_jspx_page_context))
            return;
        out.write("\r\n\t               \t");
        if (_jspx_meth_ww_text_9(_jspx_page_context))
            return;
        out.write("\r\n\t            </td>\r\n\t            <td width=\"160px\">\r\n\t                ");
        // The start date field, the text_10 cell and the end date field make up one row, each in
        // its own cell.
        if (_jspx_meth_ww_datefield_0(_jspx_page_context))
            return;
        out.write("\r\n\t            </td>\r\n\t            <td width=\"20px\">\r\n\t            \t");
        if (_jspx_meth_ww_text_10(_jspx_page_context))
            return;
        out.write("\r\n\t            </td>\r\n\t            <td>\r\n\t                 ");
        if (_jspx_meth_ww_datefield_1(_jspx_page_context))
            return;
        // day_div is visible at first, while year_div and month_div carry display:none until
        // toClickSchedule switches them.
        out.write("\r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"scheduleTypeTr\" style=\"display:none\">\r\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n\t\t\t\t\t");
        if (_jspx_meth_ww_text_11(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_ww_text_12(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td width=\"160px\">\r\n\t\t\t\t\t");
        // The schedule combobox drives which of the three pickers below is shown.
        if (_jspx_meth_ww_combobox_1(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td width=\"20px\">\r\n\t            \t\r\n\t            </td>\r\n\t\t\t\t<td>\r\n\t                 <div id=\"day_div\" style=\"float: left;\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t                 ");
        if (_jspx_meth_ww_datefield_2(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t\t            </td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t<div id=\"year_div\" style=\"float: left; display: none\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t                 \t\t\t\t");
        if (_jspx_meth_ww_combobox_2(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t<div id=\"month_div\" style=\"float: left; display: none\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_ww_combobox_3(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t    \t\t\t\t</td>\r\n\t\t\t    \t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t");
        // The month label sits in the same small table as the month picker, to its right.
        if (_jspx_meth_ww_label_0(_jspx_page_context))
            return;
        out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t            </td>\r\n\t\t\t</tr>\t\t\r\n\t        <tr>\r\n\t        \t<td height=\"25px\" class=\"t-f-label\" >      \t\r\n\t        \t\t");
        if (_jspx_meth_ww_text_13(_jspx_page_context))
            return;
        out.write("\r\n\t        \t\t");
        if (_jspx_meth_ww_text_14(_jspx_page_context))
            return;
        out.write("\r\n\t        \t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n\t        \t</td>\r\n\t           \t<td colspan=\"3\">\r\n\t\t\t\t\t");
        // The report file type radios are the last row of the "0" branch.
        if (_jspx_meth_ww_radiogroup_1(_jspx_page_context))
            return;
        out.write("\r\n\t           \t</td>\r\n\t        </tr>\r\n\t        ");
    }
    // Closes the first table whether or not the isTask "0" rows were written.
    out.write("\r\n\t    </table>\r\n\t    ");
    // The email rows are written only when isTask equals "1" exactly. Any value other than "0" or
    // "1" leaves out both optional sections, so only the device and zone rows appear.
    if (request.getAttribute("isTask").equals("1")) {
        out.write("\r\n\t    <table class=\"tag-form-table\">\r\n\t        <tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            \tEmail&nbsp;&nbsp;");
        if (_jspx_meth_ww_text_15(_jspx_page_context))
            return;
        out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n\t            \t");
        // The s:if and s:else calls must stay adjacent and in this order. The else tag renders
        // only when the preceding if tested false, so exactly one checkbox named checkZoneEmail is
        // written.
        if (_jspx_meth_s_if_0(_jspx_page_context))
            return;
        out.write("\r\n\t            \t");
        if (_jspx_meth_s_else_0(_jspx_page_context))
            return;
        out.write("\r\n                    ");
        if (_jspx_meth_ww_text_16(_jspx_page_context))
            return;
        out.write(" \r\n                </td>\r\n           \t</tr>\r\n           \t<tr>\r\n           \t    <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n           \t    </td>\r\n                <td colspan=\"3\">\r\n                    ");
        // The same if/else pairing writes exactly one checkOtherEmail checkbox.
        if (_jspx_meth_s_if_1(_jspx_page_context))
            return;
        out.write("\r\n                    ");
        if (_jspx_meth_s_else_1(_jspx_page_context))
            return;
        out.write("\r\n                    ");
        if (_jspx_meth_ww_text_17(_jspx_page_context))
            return;
        out.write(" \r\n                </td>\r\n           \t</tr>\r\n           \t<tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n                    ");
        // A free-text field for extra addresses, checked on the client against the pattern set in
        // its helper.
        if (_jspx_meth_ww_textfield_0(_jspx_page_context))
            return;
        out.write("\r\n                </td>\r\n            </tr>\r\n            <tr>\r\n\t           <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n                    ");
        if (_jspx_meth_ww_text_18(_jspx_page_context))
            return;
        out.write("\r\n                </td>\r\n           \t</tr>\r\n\t    </table>\r\n\t    ");
    }
    // Closes the document; this is reached only when no helper asked to skip the page.
    out.write(" \r\n</body>\r\n</html>\r\n");
  } catch (Throwable t) {
    // SkipPageException only signals that output should stop, so it is swallowed. For any other
    // throwable, buffered output that has not been flushed is discarded first, so no half-written
    // form precedes the error handling, and then the PageContext handles the exception.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      // A buffer size of 0 means the writer is unbuffered and there is nothing to clear. An
      // IOException from clearBuffer is ignored, so the original throwable is still the one
      // handled.
      if (out != null && out.getBufferSize() != 0)
        try { out.clearBuffer(); } catch (IOException e) {}
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every path, including the early returns after SKIP_PAGE, so the PageContext always
    // goes back to the factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}

/**
 * Borrows a URLTag, points it at the zone report script path inside the web application, and
 * writes the resolved URL. Returns true only when doEndTag answers SKIP_PAGE. The handler goes
 * back to its pool on both paths, so it must not be touched after reuse.
 */
private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:url
  URLTag _jspx_th_c_url_0 = (URLTag) _jspx_tagPool_c_url_value_nobody.get(URLTag.class);
  _jspx_th_c_url_0.setPageContext(_jspx_page_context);
  // This is a top-level tag with no enclosing handler, so its parent is null; every helper in this
  // class does the same.
  _jspx_th_c_url_0.setParent(null);
  _jspx_th_c_url_0.setValue("/vsm/atic/resource/libs/report/zoneReportFormCommon.js");
  // The result is ignored because this call site has no body to evaluate.
  _jspx_th_c_url_0.doStartTag();
  if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_0);
    return true;
  }
  _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_0);
  return false;
}

/**
 * Writes the localized title for the zone selection window into the inline VIEW string. If the
 * bundle lacks the key, the Struts text tag prints the key name instead.
 */
private boolean _jspx_meth_ww_text_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_1 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_1.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_1.setParent(null);
  _jspx_th_ww_text_1.setName("atic.public.window.title.select.zone");
  _jspx_th_ww_text_1.doStartTag();
  if (_jspx_th_ww_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_1);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_1);
  return false;
}

/**
 * Prints the label for the device row; text_3 follows it with the colon text.
 */
private boolean _jspx_meth_ww_text_2(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_2 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_2.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_2.setParent(null);
  _jspx_th_ww_text_2.setName("atic.report.system.nodeName");
  _jspx_th_ww_text_2.doStartTag();
  if (_jspx_th_ww_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_2);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_2);
  return false;
}

/**
 * One of seven helpers (text_3, 5, 7, 9, 12, 14 and 15) that print the same colon key after a
 * label. The colon comes from the message bundle, so its form follows the locale.
 */
private boolean _jspx_meth_ww_text_3(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_3 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_3.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_3.setParent(null);
  _jspx_th_ww_text_3.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_3.doStartTag();
  if (_jspx_th_ww_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_3);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_3);
  return false;
}

/**
 * Renders the device combobox. Its entries are fetched from getDeviceList.do with
 * synthesisReportType=zone, and each entry is shown by zoneDeviceName and stored by zoneDeviceId.
 * Both the shown and the stored value are evaluated from EL before doStartTag, so they reflect
 * whatever the request and session scopes hold when the page runs.
 */
private boolean _jspx_meth_ww_combobox_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:combobox
  ComboBoxTag _jspx_th_ww_combobox_0 = (ComboBoxTag) _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody.get(ComboBoxTag.class);
  _jspx_th_ww_combobox_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_combobox_0.setParent(null);
  _jspx_th_ww_combobox_0.setId("zoneDeviceName");
  _jspx_th_ww_combobox_0.setName("zoneDeviceName");
  // EL's empty is true for a missing attribute or an empty string. With zoneDeviceName unset the
  // field shows defaultDeviceName; if that is missing too, coercion to String turns the null into
  // an empty string.
  _jspx_th_ww_combobox_0.setValue((String) PageContextImpl.proprietaryEvaluate("${empty zoneDeviceName? defaultDeviceName: zoneDeviceName}", String.class, _jspx_page_context, null, false));
  _jspx_th_ww_combobox_0.setCombName("zoneDeviceId");
  // The stored value falls back to the literal -1. For example, a missing zoneDeviceId gives "-1",
  // while an id of 12 passes through as "12".
  _jspx_th_ww_combobox_0.setCombValue((String) PageContextImpl.proprietaryEvaluate("${empty zoneDeviceId? '-1': zoneDeviceId}", String.class, _jspx_page_context, null, false));
  _jspx_th_ww_combobox_0.setDisplayField("zoneDeviceName");
  _jspx_th_ww_combobox_0.setValueField("zoneDeviceId");
  _jspx_th_ww_combobox_0.setDataUrl("/atic/report/getDeviceList.do?synthesisReportType=zone");
  _jspx_th_ww_combobox_0.setDataRoot("data");
  _jspx_th_ww_combobox_0.setLoadState("reload");
  _jspx_th_ww_combobox_0.setItemsHeight("10");
  _jspx_th_ww_combobox_0.setReadonly("true");
  _jspx_th_ww_combobox_0.setRequired("true");
  // Selecting a device runs setZoneValue, which clears the zone fields in the next row.
  _jspx_th_ww_combobox_0.setOncmbselect("setZoneValue()");
  // The body is handled by the result of doStartTag. SKIP_BODY skips it. EVAL_BODY_INCLUDE writes
  // the body straight to the page writer. Any other result pushes a BodyContent buffer, hands it
  // to the tag and calls doInitBody before the first pass.
  int _jspx_eval_ww_combobox_0 = _jspx_th_ww_combobox_0.doStartTag();
  if (_jspx_eval_ww_combobox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_combobox_0.setBodyContent((BodyContent) out);
      _jspx_th_ww_combobox_0.doInitBody();
    }
    // The body is only whitespace from the page source. It is written again each time doAfterBody
    // answers EVAL_BODY_AGAIN, and any other answer ends the loop.
    do {
      ((JspWriter) out).write("\r\n\t                ");
      int evalDoAfterBody = _jspx_th_ww_combobox_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // popBody must match the pushBody above; otherwise later writes would go into the tag's buffer
    // instead of the page.
    if (_jspx_eval_ww_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  // The handler is returned to the pool on both the SKIP_PAGE path and the normal path before the
  // method returns.
  if (_jspx_th_ww_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_0);
    return true;
  }
  _jspx_tagPool_ww_combobox_id_name_dataUrl_dataRoot_displayField_loadState_itemsHeight_readonly_required_valueField_value_combName_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_0);
  return false;
}

/**
 * Prints the label of the zone row; text_5 adds the colon after it.
 */
private boolean _jspx_meth_ww_text_4(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_4 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_4.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_4.setParent(null);
  _jspx_th_ww_text_4.setName("atic.report.zone.zonename");
  _jspx_th_ww_text_4.doStartTag();
  if (_jspx_th_ww_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_4);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_4);
  return false;
}

/**
 * Prints the colon after the zone label.
 */
private boolean _jspx_meth_ww_text_5(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_5 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_5.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_5.setParent(null);
  _jspx_th_ww_text_5.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_5.doStartTag();
  if (_jspx_th_ww_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_5);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_5);
  return false;
}

/**
 * Renders the read-only, required zone field with its button. A click runs selZone, which opens
 * the chooser window built from the current device and zone. The validator names validateZone,
 * which returns true in the inline script. The blank text points at the
 * atic.report.zone.noZoneSelected message through a getText expression.
 */
private boolean _jspx_meth_ww_combobutton_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:combobutton
  ComboButtonTag _jspx_th_ww_combobutton_0 = (ComboButtonTag) _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody.get(ComboButtonTag.class);
  _jspx_th_ww_combobutton_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_combobutton_0.setParent(null);
  _jspx_th_ww_combobutton_0.setId("zoneName");
  _jspx_th_ww_combobutton_0.setReadonly("true");
  _jspx_th_ww_combobutton_0.setName("zoneName");
  _jspx_th_ww_combobutton_0.setOnclick("javascript:selZone()");
  _jspx_th_ww_combobutton_0.setValidator("validateZone()");
  _jspx_th_ww_combobutton_0.setRequired("true");
  _jspx_th_ww_combobutton_0.setBlankText("%{getText('atic.report.zone.noZoneSelected')}");
  _jspx_th_ww_combobutton_0.doStartTag();
  if (_jspx_th_ww_combobutton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody.reuse(_jspx_th_ww_combobutton_0);
    return true;
  }
  _jspx_tagPool_ww_combobutton_blankText_id_name_onclick_readonly_required_validator_nobody.reuse(_jspx_th_ww_combobutton_0);
  return false;
}

/**
 * Writes the hidden zoneId field, which selZone sends as selectZoneId and setZoneValue clears. No
 * value attribute is set, so the Struts hidden tag takes its value from its own lookup of the name
 * zoneId.
 */
private boolean _jspx_meth_ww_hidden_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:hidden
  HiddenTag _jspx_th_ww_hidden_0 = (HiddenTag) _jspx_tagPool_ww_hidden_id_name_nobody.get(HiddenTag.class);
  _jspx_th_ww_hidden_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_hidden_0.setParent(null);
  _jspx_th_ww_hidden_0.setName("zoneId");
  _jspx_th_ww_hidden_0.setId("zoneId");
  _jspx_th_ww_hidden_0.doStartTag();
  if (_jspx_th_ww_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_hidden_id_name_nobody.reuse(_jspx_th_ww_hidden_0);
    return true;
  }
  _jspx_tagPool_ww_hidden_id_name_nobody.reuse(_jspx_th_ww_hidden_0);
  return false;
}

/**
 * Prints the label of the isSchedule row; a required-star span follows the colon in the markup.
 */
private boolean _jspx_meth_ww_text_6(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_6 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_6.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_6.setParent(null);
  _jspx_th_ww_text_6.setName("atic.analysis.common.schedulecompare");
  _jspx_th_ww_text_6.doStartTag();
  if (_jspx_th_ww_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_6);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_6);
  return false;
}

/**
 * Prints the colon after the schedule comparison label.
 */
private boolean _jspx_meth_ww_text_7(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_7 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_7.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_7.setParent(null);
  _jspx_th_ww_text_7.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_7.doStartTag();
  if (_jspx_th_ww_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_7);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_7);
  return false;
}

/**
 * Renders the isSchedule radios from scheduleTypeList, using each item's key as its value and its
 * label as its text. Both click and key-down call setScheduleType, which swaps the time-range row
 * and the schedule row. ${isSchedule} supplies the preset value; when the attribute is unset,
 * String coercion gives an empty string.
 */
private boolean _jspx_meth_ww_radiogroup_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:radiogroup
  RadioGroupTag _jspx_th_ww_radiogroup_0 = (RadioGroupTag) _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody.get(RadioGroupTag.class);
  _jspx_th_ww_radiogroup_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_radiogroup_0.setParent(null);
  _jspx_th_ww_radiogroup_0.setId("isSchedule");
  _jspx_th_ww_radiogroup_0.setName("isSchedule");
  _jspx_th_ww_radiogroup_0.setOnkeydown("setScheduleType();");
  _jspx_th_ww_radiogroup_0.setOnclick("setScheduleType();");
  _jspx_th_ww_radiogroup_0.setValue((String) PageContextImpl.proprietaryEvaluate("${isSchedule}", String.class, _jspx_page_context, null, false));
  _jspx_th_ww_radiogroup_0.setList("scheduleTypeList");
  _jspx_th_ww_radiogroup_0.setListKey("key");
  _jspx_th_ww_radiogroup_0.setListValue("label");
  _jspx_th_ww_radiogroup_0.setTableLayout("true");
  _jspx_th_ww_radiogroup_0.doStartTag();
  if (_jspx_th_ww_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody.reuse(_jspx_th_ww_radiogroup_0);
    return true;
  }
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_onclick_onkeydown_tableLayout_value_nobody.reuse(_jspx_th_ww_radiogroup_0);
  return false;
}

/**
 * Prints the label of the start and end time row.
 */
private boolean _jspx_meth_ww_text_8(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_8 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_8.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_8.setParent(null);
  _jspx_th_ww_text_8.setName("atic.report.system.settime");
  _jspx_th_ww_text_8.doStartTag();
  if (_jspx_th_ww_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_8);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_8);
  return false;
}

/**
 * Prints the colon after the time range label.
 */
private boolean _jspx_meth_ww_text_9(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_9 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_9.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_9.setParent(null);
  _jspx_th_ww_text_9.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_9.doStartTag();
  if (_jspx_th_ww_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_9);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_9);
  return false;
}

/**
 * Renders the required startTime picker with date and time in the format yyyy-MM-dd HH:mm:ss: a
 * four-digit year, then month, day, 24-hour hours, minutes and seconds. The validator names the
 * client function validateStartDate, and the blank text points at the start time message key.
 */
private boolean _jspx_meth_ww_datefield_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:datefield
  DateFieldTag _jspx_th_ww_datefield_0 = (DateFieldTag) _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.get(DateFieldTag.class);
  _jspx_th_ww_datefield_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_datefield_0.setParent(null);
  _jspx_th_ww_datefield_0.setId("startTime");
  _jspx_th_ww_datefield_0.setName("startTime");
  _jspx_th_ww_datefield_0.setValidator("validateStartDate");
  _jspx_th_ww_datefield_0.setRequired("true");
  _jspx_th_ww_datefield_0.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
  _jspx_th_ww_datefield_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
  _jspx_th_ww_datefield_0.setHasTime("true");
  // Follows the same body protocol as the device combobox; the body is whitespace only.
  int _jspx_eval_ww_datefield_0 = _jspx_th_ww_datefield_0.doStartTag();
  if (_jspx_eval_ww_datefield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_datefield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_datefield_0.setBodyContent((BodyContent) out);
      _jspx_th_ww_datefield_0.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t                ");
      int evalDoAfterBody = _jspx_th_ww_datefield_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_ww_datefield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_ww_datefield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_0);
    return true;
  }
  _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_0);
  return false;
}

/**
 * Printed in the narrow cell between the start and end date fields.
 */
private boolean _jspx_meth_ww_text_10(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_10 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_10.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_10.setParent(null);
  _jspx_th_ww_text_10.setName("atic.report.zone.come");
  _jspx_th_ww_text_10.doStartTag();
  if (_jspx_th_ww_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_10);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_10);
  return false;
}

/**
 * The endTime counterpart of datefield_0, with validateEndDate and the end time blank message. The
 * two pickers give the start and end of the range, both in the same date-and-time format.
 */
private boolean _jspx_meth_ww_datefield_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:datefield
  DateFieldTag _jspx_th_ww_datefield_1 = (DateFieldTag) _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.get(DateFieldTag.class);
  _jspx_th_ww_datefield_1.setPageContext(_jspx_page_context);
  _jspx_th_ww_datefield_1.setParent(null);
  _jspx_th_ww_datefield_1.setId("endTime");
  _jspx_th_ww_datefield_1.setName("endTime");
  _jspx_th_ww_datefield_1.setValidator("validateEndDate");
  _jspx_th_ww_datefield_1.setRequired("true");
  _jspx_th_ww_datefield_1.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
  _jspx_th_ww_datefield_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
  _jspx_th_ww_datefield_1.setHasTime("true");
  int _jspx_eval_ww_datefield_1 = _jspx_th_ww_datefield_1.doStartTag();
  if (_jspx_eval_ww_datefield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_datefield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_datefield_1.setBodyContent((BodyContent) out);
      _jspx_th_ww_datefield_1.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t                 ");
      int evalDoAfterBody = _jspx_th_ww_datefield_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_ww_datefield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_ww_datefield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_1);
    return true;
  }
  _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_1);
  return false;
}

/**
 * Prints the label of the schedule row, which stays hidden until setScheduleType shows it.
 */
private boolean _jspx_meth_ww_text_11(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_11 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_11.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_11.setParent(null);
  _jspx_th_ww_text_11.setName("atic.analysis.common.scheduleType");
  _jspx_th_ww_text_11.doStartTag();
  if (_jspx_th_ww_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_11);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_11);
  return false;
}

/**
 * Prints the colon after the schedule type label.
 */
private boolean _jspx_meth_ww_text_12(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_12 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_12.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_12.setParent(null);
  _jspx_th_ww_text_12.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_12.doStartTag();
  if (_jspx_th_ww_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_12);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_12);
  return false;
}

/**
 * Renders the schedule combobox from the simpleData list taskScheduleList, shown by name and
 * stored by schedule. setCombName names the value field taskScheduleForm.schedule, which
 * toClickSchedule reads. Each selection calls toClickSchedule, which swaps the day, month and year
 * pickers.
 */
private boolean _jspx_meth_ww_combobox_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:combobox
  ComboBoxTag _jspx_th_ww_combobox_1 = (ComboBoxTag) _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody.get(ComboBoxTag.class);
  _jspx_th_ww_combobox_1.setPageContext(_jspx_page_context);
  _jspx_th_ww_combobox_1.setParent(null);
  _jspx_th_ww_combobox_1.setName("taskScheduleForm.name");
  _jspx_th_ww_combobox_1.setId("scheduleId");
  _jspx_th_ww_combobox_1.setRequired("true");
  _jspx_th_ww_combobox_1.setCombName("taskScheduleForm.schedule");
  _jspx_th_ww_combobox_1.setReadonly("true");
  _jspx_th_ww_combobox_1.setItemsHeight("8");
  _jspx_th_ww_combobox_1.setDisplayField("name");
  _jspx_th_ww_combobox_1.setValueField("schedule");
  _jspx_th_ww_combobox_1.setOncmbselect("toClickSchedule(this)");
  _jspx_th_ww_combobox_1.setSimpleData("taskScheduleList");
  int _jspx_eval_ww_combobox_1 = _jspx_th_ww_combobox_1.doStartTag();
  if (_jspx_eval_ww_combobox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_combobox_1.setBodyContent((BodyContent) out);
      _jspx_th_ww_combobox_1.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t\t\t\t\t");
      int evalDoAfterBody = _jspx_th_ww_combobox_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_ww_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_ww_combobox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_1);
    return true;
  }
  _jspx_tagPool_ww_combobox_id_name_required_combName_readonly_itemsHeight_displayField_simpleData_valueField_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_1);
  return false;
}

/**
 * Renders the scheduleTime picker inside day_div, which is shown for schedule values 1 and 2. It
 * uses the date-only format yyyy-MM-dd, an empty validator string, and the same blank message key
 * as the end time field.
 */
private boolean _jspx_meth_ww_datefield_2(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:datefield
  DateFieldTag _jspx_th_ww_datefield_2 = (DateFieldTag) _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.get(DateFieldTag.class);
  _jspx_th_ww_datefield_2.setPageContext(_jspx_page_context);
  _jspx_th_ww_datefield_2.setParent(null);
  _jspx_th_ww_datefield_2.setId("scheduleTime");
  _jspx_th_ww_datefield_2.setName("scheduleTime");
  _jspx_th_ww_datefield_2.setValidator("");
  _jspx_th_ww_datefield_2.setRequired("true");
  _jspx_th_ww_datefield_2.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
  _jspx_th_ww_datefield_2.setDateFormat("yyyy-MM-dd");
  _jspx_th_ww_datefield_2.setHasTime("true");
  int _jspx_eval_ww_datefield_2 = _jspx_th_ww_datefield_2.doStartTag();
  if (_jspx_eval_ww_datefield_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_datefield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_datefield_2.setBodyContent((BodyContent) out);
      _jspx_th_ww_datefield_2.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t\t\t\t\t\t                 ");
      int evalDoAfterBody = _jspx_th_ww_datefield_2.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_ww_datefield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_ww_datefield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_2);
    return true;
  }
  _jspx_tagPool_ww_datefield_blankText_dateFormat_hasTime_id_name_required_validator_nobody.reuse(_jspx_th_ww_datefield_2);
  return false;
}

/**
 * Renders the year picker inside year_div, filled from selectYearList and shown for schedule
 * values 3 and 4. The displayed name goes to selectYear.selectName and the stored value to
 * selectYear.selectValue. The inline style sets a width of 60.
 */
private boolean _jspx_meth_ww_combobox_2(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  lego:combobox
  ComboBoxTag _jspx_th_ww_combobox_2 = (ComboBoxTag) _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody.get(ComboBoxTag.class);
  _jspx_th_ww_combobox_2.setPageContext(_jspx_page_context);
  _jspx_th_ww_combobox_2.setParent(null);
  _jspx_th_ww_combobox_2.setName("selectYear.selectName");
  _jspx_th_ww_combobox_2.setId("yearId");
  _jspx_th_ww_combobox_2.setRequired("true");
  _jspx_th_ww_combobox_2.setCombName("selectYear.selectValue");
  _jspx_th_ww_combobox_2.setReadonly("true");
  _jspx_th_ww_combobox_2.setItemsHeight("8");
  _jspx_th_ww_combobox_2.setDisplayField("selectName");
  _jspx_th_ww_combobox_2.setValueField("selectValue");
  _jspx_th_ww_combobox_2.setOncmbselect("");
  _jspx_th_ww_combobox_2.setSimpleData("selectYearList");
  _jspx_th_ww_combobox_2.setCssStyle("width:60;");
  int _jspx_eval_ww_combobox_2 = _jspx_th_ww_combobox_2.doStartTag();
  if (_jspx_eval_ww_combobox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_ww_combobox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_ww_combobox_2.setBodyContent((BodyContent) out);
      _jspx_th_ww_combobox_2.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t\t\t\t\t\t\t\t\t");
      int evalDoAfterBody = _jspx_th_ww_combobox_2.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_ww_combobox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_ww_combobox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_2);
    return true;
  }
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_displayField_itemsHeight_valueField_oncmbselect_nobody.reuse(_jspx_th_ww_combobox_2);
  return false;
}

/**
 * Renders the month picker inside month_div, which is shown only for schedule value 3. Its inline
 * list holds twelve pairs, from '1' to '12', in which each value equals its display text. Unlike
 * the other comboboxes, this call site has no body, so the result of doStartTag is not inspected.
 */
private boolean _jspx_meth_ww_combobox_3(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:combobox
  ComboBoxTag _jspx_th_ww_combobox_3 = (ComboBoxTag) _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody.get(ComboBoxTag.class);
  _jspx_th_ww_combobox_3.setPageContext(_jspx_page_context);
  _jspx_th_ww_combobox_3.setParent(null);
  _jspx_th_ww_combobox_3.setName("selectMonth.selectName");
  _jspx_th_ww_combobox_3.setCombName("selectMonth.selectValue");
  _jspx_th_ww_combobox_3.setId("yearMonthId");
  _jspx_th_ww_combobox_3.setDisplayField("selectName");
  _jspx_th_ww_combobox_3.setValueField("selectValue");
  _jspx_th_ww_combobox_3.setItemsHeight("8");
  _jspx_th_ww_combobox_3.setReadonly("true");
  _jspx_th_ww_combobox_3.setRequired("true");
  _jspx_th_ww_combobox_3.setOncmbselect("");
  _jspx_th_ww_combobox_3.setCssStyle("width:40;");
  _jspx_th_ww_combobox_3.setSimpleData("[['1','1'],['2','2'],['3','3'],['4','4'],['5','5'],['6','6'],['7','7'],['8','8'],['9','9'],['10','10'],['11','11'],['12','12']]");
  _jspx_th_ww_combobox_3.doStartTag();
  if (_jspx_th_ww_combobox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody.reuse(_jspx_th_ww_combobox_3);
    return true;
  }
  _jspx_tagPool_ww_combobox_simpleData_required_readonly_name_id_cssStyle_combName_oncmbselect_itemsHeight_displayField_valueField_nobody.reuse(_jspx_th_ww_combobox_3);
  return false;
}

/**
 * Prints the month label beside the month picker. The value holds a getText expression naming
 * atic.report.task.month.
 */
private boolean _jspx_meth_ww_label_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:label
  LabelTag _jspx_th_ww_label_0 = (LabelTag) _jspx_tagPool_ww_label_value_nobody.get(LabelTag.class);
  _jspx_th_ww_label_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_label_0.setParent(null);
  _jspx_th_ww_label_0.setValue("%{getText('atic.report.task.month')}");
  _jspx_th_ww_label_0.doStartTag();
  if (_jspx_th_ww_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_label_value_nobody.reuse(_jspx_th_ww_label_0);
    return true;
  }
  _jspx_tagPool_ww_label_value_nobody.reuse(_jspx_th_ww_label_0);
  return false;
}

/**
 * Prints the label of the report file type row, which is marked required with a star in the
 * markup.
 */
private boolean _jspx_meth_ww_text_13(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_13 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_13.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_13.setParent(null);
  _jspx_th_ww_text_13.setName("atic.report.system.reportform");
  _jspx_th_ww_text_13.doStartTag();
  if (_jspx_th_ww_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_13);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_13);
  return false;
}

/**
 * Prints the colon after the report file type label.
 */
private boolean _jspx_meth_ww_text_14(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_14 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_14.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_14.setParent(null);
  _jspx_th_ww_text_14.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_14.doStartTag();
  if (_jspx_th_ww_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_14);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_14);
  return false;
}

/**
 * Renders the formTypeInteger radios from reportFileTypeList, with key as the value and label as
 * the text, preset from ${formTypeInteger}. Unlike the isSchedule radios, it sets no click or key
 * handler.
 */
private boolean _jspx_meth_ww_radiogroup_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:radiogroup
  RadioGroupTag _jspx_th_ww_radiogroup_1 = (RadioGroupTag) _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody.get(RadioGroupTag.class);
  _jspx_th_ww_radiogroup_1.setPageContext(_jspx_page_context);
  _jspx_th_ww_radiogroup_1.setParent(null);
  _jspx_th_ww_radiogroup_1.setId("formTypeInteger");
  _jspx_th_ww_radiogroup_1.setName("formTypeInteger");
  _jspx_th_ww_radiogroup_1.setValue((String) PageContextImpl.proprietaryEvaluate("${formTypeInteger}", String.class, _jspx_page_context, null, false));
  _jspx_th_ww_radiogroup_1.setList("reportFileTypeList");
  _jspx_th_ww_radiogroup_1.setListKey("key");
  _jspx_th_ww_radiogroup_1.setListValue("label");
  _jspx_th_ww_radiogroup_1.setTableLayout("true");
  _jspx_th_ww_radiogroup_1.doStartTag();
  if (_jspx_th_ww_radiogroup_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody.reuse(_jspx_th_ww_radiogroup_1);
    return true;
  }
  _jspx_tagPool_ww_radiogroup_id_list_listKey_listValue_name_tableLayout_value_nobody.reuse(_jspx_th_ww_radiogroup_1);
  return false;
}

/**
 * Prints the colon after the literal Email heading of the task-mode table.
 */
private boolean _jspx_meth_ww_text_15(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_15 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_15.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_15.setParent(null);
  _jspx_th_ww_text_15.setName("atic.public.punctuation.colon");
  _jspx_th_ww_text_15.doStartTag();
  if (_jspx_th_ww_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_15);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_15);
  return false;
}

/**
 * Evaluates checkZoneEmail == 1 against the value stack. When the test is true, the body writes a
 * checked checkbox with value 1. The result is kept for the s:else helper that the service method
 * calls next.
 */
private boolean _jspx_meth_s_if_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  s:if
  IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
  _jspx_th_s_if_0.setPageContext(_jspx_page_context);
  _jspx_th_s_if_0.setParent(null);
  _jspx_th_s_if_0.setTest("checkZoneEmail == 1");
  int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
  if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_s_if_0.setBodyContent((BodyContent) out);
      _jspx_th_s_if_0.doInitBody();
    }
    // Writes the body markup on each pass; the onclick attribute names clickZoneEmail as the
    // client handler.
    do {
      ((JspWriter) out).write("\r\n\t            \t\t<input type=\"checkbox\" id=\"checkZoneEmail\" name=\"checkZoneEmail\" value=\"1\" checked=\"checked\" onclick=\"clickZoneEmail(this)\">\r\n\t            \t");
      int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
    return true;
  }
  _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
  return false;
}

/**
 * Writes the unchecked checkZoneEmail box with value 0 only when the preceding s:if tested false.
 * For example, a checkZoneEmail of 0, or a missing one, gives this box, while 1 gives the checked
 * box.
 */
private boolean _jspx_meth_s_else_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  s:else
  ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
  _jspx_th_s_else_0.setPageContext(_jspx_page_context);
  _jspx_th_s_else_0.setParent(null);
  int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
  if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_s_else_0.setBodyContent((BodyContent) out);
      _jspx_th_s_else_0.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n\t            \t\t<input type=\"checkbox\" id=\"checkZoneEmail\" name=\"checkZoneEmail\" value=\"0\" onclick=\"clickZoneEmail(this)\">\r\n\t            \t");
      int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
    return true;
  }
  _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
  return false;
}

/**
 * Prints the text beside the zone email checkbox.
 */
private boolean _jspx_meth_ww_text_16(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_16 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_16.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_16.setParent(null);
  _jspx_th_ww_text_16.setName("report.zone.email");
  _jspx_th_ww_text_16.doStartTag();
  if (_jspx_th_ww_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_16);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_16);
  return false;
}

/**
 * Applies the same test to checkOtherEmail == 1 and writes the checked box with value 1, whose
 * click calls clickOtherEmail.
 */
private boolean _jspx_meth_s_if_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  s:if
  IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
  _jspx_th_s_if_1.setPageContext(_jspx_page_context);
  _jspx_th_s_if_1.setParent(null);
  _jspx_th_s_if_1.setTest("checkOtherEmail == 1");
  int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
  if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_s_if_1.setBodyContent((BodyContent) out);
      _jspx_th_s_if_1.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n                        <input type=\"checkbox\" id=\"checkOtherEmail\" name=\"checkOtherEmail\" value=\"1\" checked=\"checked\" onclick=\"clickOtherEmail(this)\">\r\n                    ");
      int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
    return true;
  }
  _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
  return false;
}

/**
 * Writes the unchecked checkOtherEmail box with value 0 when s_if_1 tested false. It relies on
 * s_if_1 running immediately before it.
 */
private boolean _jspx_meth_s_else_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  Object out = _jspx_page_context.getOut();
  //  s:else
  ElseTag _jspx_th_s_else_1 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
  _jspx_th_s_else_1.setPageContext(_jspx_page_context);
  _jspx_th_s_else_1.setParent(null);
  int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
  if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_s_else_1.setBodyContent((BodyContent) out);
      _jspx_th_s_else_1.doInitBody();
    }
    do {
      ((JspWriter) out).write("\r\n                        <input type=\"checkbox\" id=\"checkOtherEmail\" name=\"checkOtherEmail\" value=\"0\" onclick=\"clickOtherEmail(this)\">\r\n                    ");
      int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
    return true;
  }
  _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
  return false;
}

/**
 * Prints the text beside the other email checkbox.
 */
private boolean _jspx_meth_ww_text_17(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_17 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_17.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_17.setParent(null);
  _jspx_th_ww_text_17.setName("report.other.email");
  _jspx_th_ww_text_17.doStartTag();
  if (_jspx_th_ww_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_17);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_17);
  return false;
}

/**
 * Renders the otherEmailInfo field, 300 wide, with a client-side pattern. A mismatch shows the
 * message from the atic.report.system.email.value.errortext key.
 */
private boolean _jspx_meth_ww_textfield_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  lego:textfield
  TextFieldTag _jspx_th_ww_textfield_0 = (TextFieldTag) _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody.get(TextFieldTag.class);
  _jspx_th_ww_textfield_0.setPageContext(_jspx_page_context);
  _jspx_th_ww_textfield_0.setParent(null);
  _jspx_th_ww_textfield_0.setId("otherEmailInfo");
  _jspx_th_ww_textfield_0.setName("otherEmailInfo");
  _jspx_th_ww_textfield_0.setWidth("300");
  _jspx_th_ww_textfield_0.setRegex("/^(([a-zA-Z0-9\\.\\-_]+@[a-zA-Z0-9-_\\.]+(\\.[a-zA-Z]+|\\.[a-zA-Z]+\\.[a-zA-Z]+)){1}([\\;]([a-zA-Z0-9\\.\\-_]+@[a-zA-Z0-9-_\\.]+(\\.[a-zA-Z]+|\\.[a-zA-Z]+\\.[a-zA-Z]+)))*)$/im");
  _jspx_th_ww_textfield_0.setRegexText("%{getText('atic.report.system.email.value.errortext')}");
  _jspx_th_ww_textfield_0.doStartTag();
  if (_jspx_th_ww_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody.reuse(_jspx_th_ww_textfield_0);
    return true;
  }
  _jspx_tagPool_ww_textfield_id_name_regexText_regex_width_nobody.reuse(_jspx_th_ww_textfield_0);
  return false;
}

/**
 * Prints the note under the address field; this is the last tag of the task-mode table.
 */
private boolean _jspx_meth_ww_text_18(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  _jspx_page_context.getOut();
  //  s:text
  TextTag _jspx_th_ww_text_18 = (TextTag) _jspx_tagPool_ww_text_name_nobody.get(TextTag.class);
  _jspx_th_ww_text_18.setPageContext(_jspx_page_context);
  _jspx_th_ww_text_18.setParent(null);
  _jspx_th_ww_text_18.setName("report.mail.info");
  _jspx_th_ww_text_18.doStartTag();
  if (_jspx_th_ww_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_18);
    return true;
  }
  _jspx_tagPool_ww_text_name_nobody.reuse(_jspx_th_ww_text_18);
  return false;
}
}
