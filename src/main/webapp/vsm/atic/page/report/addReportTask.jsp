<%-- Report task form of /atic/report/addReportTaskInit.do and editReportTaskInit[4Inte|4SelectInte].do
     (window addReportTaskFrame of the task list): name, validity, schedule and run time, formats, the
     system report (device, chapters, mail addresses) and the zone report (device, zone and mail
     choices of zoneReportFormCommon4Inte.jsp, chapters). A new task is added with chosen chapters
     (addReportTask4SelectInte.do), all chapters (addReportTask4Inte.do) or as single reports by
     report id (addReportTask.do); an edited task is saved by the edit action of its form. --%>
<%@ page contentType="text/html;charset=UTF-8" import="org.apache.struts2.ServletActionContext" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<% String mode = ServletActionContext.getActionMapping().getName(); %>
<html>
<head><title>Report task</title>
<script type="text/javascript">var WEB_ROOT_ABS_PATH = '<%= request.getContextPath() %>';</script>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
var MODE = '<%= mode %>';
var CHAPTERS = {
    system: ['FluxCompareBPS', 'AttackDisCount', 'AttackDisPacket', 'AttackTrend', 'AttackCount', 'AttackIpCount',
        'AttackCountCompare', 'AttackEventTopN', 'ZoneAttackCountTopN'],
    zone: ['FluxCompareBPS', 'AppFlowDis', 'AttackDisCount', 'AttackDisPacket', 'AttackTrend', 'AttackCount',
        'AttackCountCompare', 'AttackEventTopN', 'IpAttackCountTopN', 'DnsRequestTopN', 'SrcIpRequestTopN',
        'HttpSrcTopN', 'HttpURlTopN', 'SipSrcTopN', 'SipCallerTopN']
};
/* The report ids and top-N counts the edited task holds, e.g. [{'reportId':'AttackCount','topN':'0'}]. */
var SAVED = {
    system: parseSaved('<s:property value="systemReportIdTopNs" escapeHtml="false" escapeJavaScript="true"/>'),
    zone: parseSaved('<s:property value="zoneReportIdTopNs" escapeHtml="false" escapeJavaScript="true"/>')
};
function parseSaved(text) {
    try {
        return text ? JSON.parse(text.replace(/'/g, '"')) : [];
    } catch (e) {
        return [];
    }
}
function url(name) {
    return '<s:url action="dummy" namespace="/atic/report"/>'.replace('dummy', name);
}
function kind() {
    if (MODE != 'addReportTaskInit') {
        return MODE == 'editReportTaskInit' ? '' : MODE.replace('editReportTaskInit', '');
    }
    return document.getElementById('kind').value;
}
function target() {
    return MODE == 'addReportTaskInit' ? 'addReportTask' + kind() : MODE.replace('Init', '');
}
function two(n) {
    return (n < 10 ? '0' : '') + n;
}
function options(id, from, to, value) {
    var select = document.getElementById(id);
    for (var i = from; i <= to; i++) {
        select.options.add(new Option(two(i), String(i), false, String(i) == String(parseInt(value, 10))));
    }
}
function chapters(type) {
    var saved = {}, hasSaved = SAVED[type].length > 0;
    for (var i = 0; i < SAVED[type].length; i++) {
        saved[SAVED[type][i].reportId] = SAVED[type][i].topN;
    }
    var html = '';
    for (var j = 0; j < CHAPTERS[type].length; j++) {
        var id = CHAPTERS[type][j];
        var on = !hasSaved || saved.hasOwnProperty(id);
        var top = saved[id] && saved[id] != '0' ? saved[id] : '10';
        html += '<label><input type="checkbox" id="' + type + '_' + id + '"' + (on ? ' checked="checked"' : '') + '/> ' + id
            + '</label>' + (/TopN$/.test(id) ? ' top <input size="3" id="' + type + 'TopN_' + id + '" value="' + top + '"/>' : '')
            + '<br/>';
    }
    document.getElementById(type + 'Chapters').innerHTML = html;
    var single = [], singleTop = [];
    for (var k = 0; k < SAVED[type].length; k++) {
        single.push(SAVED[type][k].reportId);
        singleTop.push(SAVED[type][k].topN || '0');
    }
    document.getElementById(type + 'Single').value = single.join(',');
    document.getElementById(type + 'SingleTop').value = singleTop.join(',');
}
function showKind() {
    var single = kind() == '';
    for (var type in CHAPTERS) {
        document.getElementById(type + 'Chapters').style.display = single || kind() == '4Inte' ? 'none' : '';
        document.getElementById(type + 'SingleRow').style.display = single ? '' : 'none';
    }
}
function init() {
    options('hour', 0, 23, '<s:property value="selectHour.selectValue" escapeHtml="false" escapeJavaScript="true"/>' || '2');
    options('minute', 0, 59, '<s:property value="selectMinute.selectValue" escapeHtml="false" escapeJavaScript="true"/>' || '0');
    options('day', 1, 31, '<s:property value="selectDay.selectValue" escapeHtml="false" escapeJavaScript="true"/>' || '1');
    options('month', 1, 12, '<s:property value="selectMonth.selectValue" escapeHtml="false" escapeJavaScript="true"/>' || '1');
    var formats = '<s:property value="reportForm" escapeHtml="false" escapeJavaScript="true"/>' || 'pdf';
    var boxes = document.querySelectorAll('input.format');
    for (var i = 0; i < boxes.length; i++) {
        boxes[i].checked = formats.split(',').indexOf(boxes[i].value) >= 0;
    }
    var device = '<s:property value="systemDeviceId" escapeHtml="false" escapeJavaScript="true"/>';
    var select = document.getElementById('systemDeviceId');
    var x = new XMLHttpRequest();
    x.open('GET', url('getDeviceList') + '?synthesisReportType=system', false);
    x.send();
    var devices = JSON.parse(x.responseText).data;
    for (var j = 0; j < devices.length; j++) {
        select.options.add(new Option(devices[j].systemDeviceName, devices[j].systemDeviceId, false,
            devices[j].systemDeviceId == device || devices[j].systemDeviceId.split('_')[0] == device));
    }
    chapters('system');
    chapters('zone');
    if (MODE != 'addReportTaskInit') {
        document.getElementById('kindRow').style.display = 'none';
    }
    showKind();
}
/* The chosen report ids and top-N counts of a section, or none when the section is off. */
function reportIds(type) {
    var ids = [], tops = [];
    if (document.getElementById(type + 'On').checked) {
        if (kind() == '') {
            return [document.getElementById(type + 'Single').value, document.getElementById(type + 'SingleTop').value];
        }
        for (var i = 0; i < CHAPTERS[type].length; i++) {
            var id = CHAPTERS[type][i];
            if (document.getElementById(type + '_' + id).checked) {
                var top = document.getElementById(type + 'TopN_' + id);
                ids.push(id);
                tops.push(top ? top.value : '0');
            }
        }
    }
    return [ids.join(','), tops.join(',')];
}
function save(form) {
    var schedule = form.schedule.value;
    var clock = two(document.getElementById('hour').value) + ':' + two(document.getElementById('minute').value);
    var day = document.getElementById('day').value;
    form.runTime.value = schedule == 1 ? clock : schedule == 2 ? document.getElementById('week').value + ',' + clock
        : schedule == 3 ? day + ',' + clock : document.getElementById('month').value + ',' + day + ',' + clock;
    var formats = [];
    var boxes = document.querySelectorAll('input.format');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            formats.push(boxes[i].value);
        }
    }
    form.reportForm.value = formats.join(',');
    var system = reportIds('system'), zone = reportIds('zone');
    form.systemReportIds.value = system[0];
    form.systemTopNValues.value = system[1];
    form.zoneReportIds.value = zone[0];
    form.zoneTopNValues.value = zone[1];
    var select = document.getElementById('systemDeviceId');
    form.systemDeviceName.value = select.selectedIndex < 0 ? '' : select.options[select.selectedIndex].text;
    var x = new XMLHttpRequest();
    x.open('POST', url(target()), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(form)).toString());
    if (x.responseText === '' || /queryReportTask/.test(x.responseURL)) {
        var list = window.top.frames['funcFrm'] || window.top;
        var search = list.document.getElementById('searchForm');
        if (search) {
            search.submit();
        } else {
            list.location.reload();
        }
        LegoTag.getSelfWindow().close();
    } else {
        document.getElementById('reply').innerHTML = x.responseText;
    }
    return false;
}
</script>
</head>
<body onload="init()">
<h1>Report task</h1>
<form id="taskForm" method="post" onsubmit="return save(this)">
<input type="hidden" name="taskId" value="<s:property value='taskId'/>"/>
<input type="hidden" name="runTime"/>
<input type="hidden" name="reportForm"/>
<input type="hidden" name="systemReportIds"/>
<input type="hidden" name="systemTopNValues"/>
<input type="hidden" name="zoneReportIds"/>
<input type="hidden" name="zoneTopNValues"/>
<input type="hidden" name="systemDeviceName"/>
<table>
  <tr id="kindRow"><td>Reports</td><td><select id="kind" onchange="showKind()">
    <option value="4SelectInte">Integrated, chosen chapters</option>
    <option value="4Inte">Integrated, all chapters</option>
    <option value="">Single reports by report id</option></select></td></tr>
  <tr><td>Name</td><td><s:textfield theme="simple" name="taskName" maxlength="32"/></td></tr>
  <tr><td>Description</td><td><s:textfield theme="simple" name="taskDesc" maxlength="255" size="50"/></td></tr>
  <tr><td>Valid from / to (yyyy-MM-dd HH:mm:ss)</td>
    <td><s:textfield theme="simple" name="taskStartTime"/> <s:textfield theme="simple" name="taskEndTime"/></td></tr>
  <tr><td>Schedule</td><td><s:select theme="simple" name="schedule" list="taskScheduleList" listKey="schedule" listValue="name"/></td></tr>
  <tr><td>Runs at</td><td>weekday (weekly) <s:select theme="simple" id="week" list="taskWeekList" listKey="week" listValue="name" value="taskWeekForm.week"/>
    month (yearly) <select id="month"></select> day (monthly, yearly) <select id="day"></select>
    time <select id="hour"></select>:<select id="minute"></select></td></tr>
  <tr><td>Formats</td><td><s:iterator value="reportFileTypeList">
    <label><input type="checkbox" class="format" value="<s:property value='exportTypeValue'/>"/> <s:property value="exportTypeName"/></label>
  </s:iterator></td></tr>
</table>
<h2><label><input type="checkbox" id="systemOn" name="systemReportEnable" value="true"
  <s:if test="taskId == null || systemReportEnable">checked="checked"</s:if>/> System report</label></h2>
<table>
  <tr><td>Device</td><td><select id="systemDeviceId" name="systemDeviceId"></select></td></tr>
  <tr><td>Chapters</td><td id="systemChapters"></td></tr>
  <tr id="systemSingleRow"><td>Report ids / top N (comma-separated)</td><td><input id="systemSingle" size="40"/> <input id="systemSingleTop" size="20"/></td></tr>
  <tr><td>Mail to (separated by ;)</td><td><s:textfield theme="simple" name="systemEmailInfo" size="50"/></td></tr>
</table>
<h2><label><input type="checkbox" id="zoneOn" name="zoneReportEnable" value="true"
  <s:if test="zoneReportEnable">checked="checked"</s:if>/> Zone report</label></h2>
<jsp:include page="/vsm/atic/page/report/zoneReportFormCommon4Inte.jsp"/>
<table>
  <tr><td>Chapters</td><td id="zoneChapters"></td></tr>
  <tr id="zoneSingleRow"><td>Report ids / top N (comma-separated)</td><td><input id="zoneSingle" size="40"/> <input id="zoneSingleTop" size="20"/></td></tr>
</table>
<input type="submit" value="Save"/> <span id="reply"></span>
</form>
</body>
</html>
