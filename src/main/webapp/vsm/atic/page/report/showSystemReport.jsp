<%-- The system or zone report of /atic/report/showSystemReport.do?synthesisReportType=system|zone:
     device (and zone), time range or period, chapters and format. Export checks the devices'
     collectors first (checkCollectorStatus.do), then opens generalSystemReport4SelectInte.do in a new
     window and polls ajaxReportExportStatus.do; Mail opens sendEmail4ReportFileInit.do, which sends
     this form with the mail fields. The zone report's fields come from zoneReportFormCommon4Inte.jsp. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="zone" value="synthesisReportType == 'zone'"/>
<html>
<head><title><s:if test="#zone">Zone report</s:if><s:else>System report</s:else></title>
<script type="text/javascript">var WEB_ROOT_ABS_PATH = '<%= request.getContextPath() %>';</script>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
var TYPE = '<s:if test="#zone">zone</s:if><s:else>system</s:else>';
var CHAPTERS = {
    system: ['FluxCompareBPS', 'AttackDisCount', 'AttackDisPacket', 'AttackTrend', 'AttackCount', 'AttackIpCount',
        'AttackCountCompare', 'AttackEventTopN', 'ZoneAttackCountTopN'],
    zone: ['FluxCompareBPS', 'AppFlowDis', 'AttackDisCount', 'AttackDisPacket', 'AttackTrend', 'AttackCount',
        'AttackCountCompare', 'AttackEventTopN', 'IpAttackCountTopN', 'DnsRequestTopN', 'SrcIpRequestTopN',
        'HttpSrcTopN', 'HttpURlTopN', 'SipSrcTopN', 'SipCallerTopN']
};
function url(name) {
    return '<s:url action="dummy" namespace="/atic/report"/>'.replace('dummy', name);
}
function get(u) {
    var x = new XMLHttpRequest();
    x.open('GET', u, false);
    x.send();
    return x.responseText;
}
function deviceId() {
    return TYPE == 'zone' ? document.getElementsByName('zoneDeviceId')[0].value
        : document.getElementById('systemDeviceId').value;
}
/* Chapters and their top-N counts into reportIds and topNValues; the chosen device's name. */
function prepare() {
    var form = document.getElementById('reportForm');
    var ids = [], tops = [];
    for (var i = 0; i < CHAPTERS[TYPE].length; i++) {
        var id = CHAPTERS[TYPE][i];
        if (document.getElementById('chapter_' + id).checked) {
            ids.push(id);
            var top = document.getElementById('topN_' + id);
            tops.push(top ? top.value : '0');
        }
    }
    form.reportIds.value = ids.join(',');
    form.topNValues.value = tops.join(',');
    if (TYPE == 'system') {
        var select = document.getElementById('systemDeviceId');
        form.systemDeviceName.value = select.selectedIndex < 0 ? '' : select.options[select.selectedIndex].text;
    }
    return form;
}
function exportReport() {
    var form = prepare();
    var reply = get(url('checkCollectorStatus') + '?checkStatusDeviceId=' + encodeURIComponent(deviceId()));
    if (reply != 'success') {
        alert(reply);
        return;
    }
    form.action = url('generalSystemReport4SelectInte');
    form.target = '_blank';
    form.submit();
    var status = document.getElementById('status');
    status.innerHTML = 'exporting';
    var poll = function () {
        var state = get(url('ajaxReportExportStatus'));
        if (state) {
            status.innerHTML = state;
        } else {
            setTimeout(poll, 1000);
        }
    };
    setTimeout(poll, 1000);
}
function mailReport() {
    prepare();
    window.open(url('sendEmail4ReportFileInit') + '?reportType=' + TYPE, 'reportMail', 'width=560,height=460');
}
function loadDevices() {
    if (TYPE != 'system') {
        return;
    }
    var select = document.getElementById('systemDeviceId');
    var devices = JSON.parse(get(url('getDeviceList') + '?synthesisReportType=system')).data;
    for (var i = 0; i < devices.length; i++) {
        select.options.add(new Option(devices[i].systemDeviceName, devices[i].systemDeviceId));
    }
}
function showPeriod() {
    var period = document.querySelector('input[name=isSchedule]:checked');
    document.getElementById('range').style.display = period && period.value == '1' ? 'none' : '';
    document.getElementById('period').style.display = period && period.value == '1' ? '' : 'none';
}
</script>
</head>
<body onload="loadDevices(); if (TYPE == 'system') showPeriod();">
<h1><s:if test="#zone">Zone report</s:if><s:else>System report</s:else></h1>
<p><a href="<s:url action='showSystemReport' namespace='/atic/report'><s:param name='synthesisReportType'>system</s:param></s:url>">System report</a>
 | <a href="<s:url action='showSystemReport' namespace='/atic/report'><s:param name='synthesisReportType'>zone</s:param></s:url>">Zone report</a></p>
<form id="reportForm" method="post">
<input type="hidden" name="synthesisReportType" value="<s:if test='#zone'>zone</s:if><s:else>system</s:else>"/>
<input type="hidden" name="reportIds"/>
<input type="hidden" name="topNValues"/>
<s:if test="#zone">
<jsp:include page="/vsm/atic/page/report/zoneReportFormCommon4Inte.jsp"/>
</s:if>
<s:else>
<input type="hidden" name="systemDeviceName"/>
<table>
  <tr><td>Device</td><td><select id="systemDeviceId" name="systemDeviceId"></select></td></tr>
  <tr><td>Time</td><td><s:radio theme="simple" name="isSchedule" list="scheduleTypeList" listKey="key" listValue="label" onclick="showPeriod()"/></td></tr>
  <tr id="range"><td>From / to (yyyy-MM-dd HH:mm:ss)</td>
    <td><s:textfield theme="simple" name="startTime"/> <s:textfield theme="simple" name="endTime"/></td></tr>
  <tr id="period"><td>Period</td>
    <td><s:select theme="simple" name="taskScheduleForm.schedule" list="taskScheduleList" listKey="schedule" listValue="name"/>
      day (yyyy-MM-dd, day and week) <s:textfield theme="simple" name="scheduleTime"/>
      year <s:select theme="simple" name="selectYear.selectValue" list="selectYearList" listKey="selectValue" listValue="selectName"/>
      month <s:select theme="simple" name="selectMonth.selectValue" list="{'1','2','3','4','5','6','7','8','9','10','11','12'}"/></td></tr>
  <tr><td>Format</td><td><s:radio theme="simple" name="formTypeInteger" list="reportFileTypeList" listKey="key" listValue="label"/></td></tr>
</table>
</s:else>
<h2>Chapters</h2>
<table>
<script type="text/javascript">
for (var i = 0; i < CHAPTERS[TYPE].length; i++) {
    var id = CHAPTERS[TYPE][i];
    document.write('<tr><td><label><input type="checkbox" checked="checked" id="chapter_' + id + '"/> ' + id + '</label></td><td>'
        + (/TopN$/.test(id) ? 'top <input size="3" id="topN_' + id + '" value="10"/>' : '') + '</td></tr>');
}
</script>
</table>
</form>
<input type="button" value="Export" onclick="exportReport()"/> <input type="button" value="Mail" onclick="mailReport()"/>
Export: <span id="status"></span>
</body>
</html>
