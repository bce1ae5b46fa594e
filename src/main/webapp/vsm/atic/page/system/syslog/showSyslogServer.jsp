<%-- Syslog server settings, shown by /atic/system/showSyslogServer.do; changed on editSyslogServer.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Syslog server</title></head>
<body>
<h1>Syslog server</h1>
<s:if test="syslogServerEntity == null"><p>No syslog server is set.</p></s:if>
<s:else>
<table>
  <tr><td>Server IP</td><td><s:property value="syslogServerEntity.serverIp"/></td></tr>
  <tr><td>Server port</td><td><s:property value="syslogServerEntity.serverPort"/></td></tr>
  <tr><td>Lowest alarm level</td><td><s:property value="syslogServerEntity.alarmMinLevel"/>
    (4 critical, 3 major, 2 minor, 1 warning)</td></tr>
  <tr><td>ATIC operation logs</td><td><s:property value="syslogServerEntity.aticOptlog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Device logs</td><td><s:property value="syslogServerEntity.deviceSyslog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Third-party logs</td><td><s:property value="syslogServerEntity.thirdSyslog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Traffic logs</td><td><s:property value="syslogServerEntity.flowSyslog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Alarms</td><td><s:property value="syslogServerEntity.alarmSyslog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Anomaly alarms</td><td><s:property value="syslogServerEntity.alarmAbnormityLog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Attack alarms</td><td><s:property value="syslogServerEntity.alarmAttackLog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Alarm updates</td><td><s:property value="syslogServerEntity.alarmRefreshLog == 1 ? 'yes' : 'no'"/></td></tr>
  <tr><td>Alarm details</td><td><s:property value="syslogServerEntity.alarmDetailLog == 1 ? 'yes' : 'no'"/></td></tr>
</table>
</s:else>
<p><a href="<s:url action='editSyslogServer' namespace='/atic/system'/>">Edit</a></p>
</body>
</html>
