<%-- Syslog server settings form of /atic/system/editSyslogServer.do; saved by setSyslogServer.do,
     which takes the nine kinds of logs as checkboxParams "1,0,...". --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Syslog server</title>
<script type="text/javascript">
var KINDS = ['aticOptlog', 'deviceSyslog', 'thirdSyslog', 'flowSyslog', 'alarmSyslog',
    'alarmAbnormityLog', 'alarmAttackLog', 'alarmRefreshLog', 'alarmDetailLog'];
function save(form) {
    var flags = [];
    for (var i = 0; i < KINDS.length; i++) {
        flags.push(document.getElementById(KINDS[i]).checked ? '1' : '0');
    }
    var data = new URLSearchParams(new FormData(form));
    data.set('checkboxParams', flags.join(','));
    var x = new XMLHttpRequest();
    x.open('POST', form.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    document.getElementById('saved').innerHTML = x.responseText;
    return false;
}
</script>
</head>
<body>
<h1>Syslog server</h1>
<form action="<s:url action='setSyslogServer' namespace='/atic/system'/>" method="post" onsubmit="return save(this);">
<table>
  <tr><td>Server IP</td><td><s:textfield theme="simple" name="syslogServerEntity.serverIp"/></td></tr>
  <tr><td>Server port</td><td><s:textfield theme="simple" name="syslogServerEntity.serverPort"/></td></tr>
  <tr><td>Lowest alarm level</td><td><select name="syslogServerEntity.alarmMinLevel" id="alarmMinLevel"></select></td></tr>
  <tr><td>ATIC operation logs</td><td><input type="checkbox" id="aticOptlog" <s:if test="syslogServerEntity.aticOptlog == 1">checked</s:if>/></td></tr>
  <tr><td>Device logs</td><td><input type="checkbox" id="deviceSyslog" <s:if test="syslogServerEntity.deviceSyslog == 1">checked</s:if>/></td></tr>
  <tr><td>Third-party logs</td><td><input type="checkbox" id="thirdSyslog" <s:if test="syslogServerEntity.thirdSyslog == 1">checked</s:if>/></td></tr>
  <tr><td>Traffic logs</td><td><input type="checkbox" id="flowSyslog" <s:if test="syslogServerEntity.flowSyslog == 1">checked</s:if>/></td></tr>
  <tr><td>Alarms</td><td><input type="checkbox" id="alarmSyslog" <s:if test="syslogServerEntity.alarmSyslog == 1">checked</s:if>/></td></tr>
  <tr><td>Anomaly alarms</td><td><input type="checkbox" id="alarmAbnormityLog" <s:if test="syslogServerEntity.alarmAbnormityLog == 1">checked</s:if>/></td></tr>
  <tr><td>Attack alarms</td><td><input type="checkbox" id="alarmAttackLog" <s:if test="syslogServerEntity.alarmAttackLog == 1">checked</s:if>/></td></tr>
  <tr><td>Alarm updates</td><td><input type="checkbox" id="alarmRefreshLog" <s:if test="syslogServerEntity.alarmRefreshLog == 1">checked</s:if>/></td></tr>
  <tr><td>Alarm details</td><td><input type="checkbox" id="alarmDetailLog" <s:if test="syslogServerEntity.alarmDetailLog == 1">checked</s:if>/></td></tr>
</table>
<input type="submit" value="Save"/> Saved: <span id="saved"></span>
</form>
<p><a href="<s:url action='showSyslogServer' namespace='/atic/system'/>">Back</a></p>
<script type="text/javascript">
var levels = <s:property value="alarmMinLevelData" escapeHtml="false"/>;
var select = document.getElementById('alarmMinLevel');
for (var i = 0; i < levels.length; i++) {
    select.options.add(new Option(levels[i][1], levels[i][0]));
}
select.value = '<s:property value="syslogServerEntity.alarmMinLevel"/>' || '4';
</script>
</body>
</html>
