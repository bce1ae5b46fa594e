<%-- Log retention settings, shown by /atic/system/antiDdosData.do and saved by saveLogHoldTime.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Log retention</title></head>
<body>
<h1>Log retention</h1>
<form id="logHoldTimeForm" action="<s:url action='saveLogHoldTime' namespace='/atic/system'/>" method="post"
  onsubmit="var x = new XMLHttpRequest(); x.open('POST', this.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(this)).toString());
    document.getElementById('saved').innerHTML = x.responseText; return false;">
<table>
  <tr><td>Original attack data (days)</td><td><s:textfield theme="simple" name="logHoldTime.holdOriginal"/></td></tr>
  <tr><td>Hourly data (months)</td><td><s:textfield theme="simple" name="logHoldTime.holdHour"/></td></tr>
  <tr><td>Daily data (years)</td><td><s:textfield theme="simple" name="logHoldTime.holdDay"/></td></tr>
  <tr><td>Device syslog (days)</td><td><s:textfield theme="simple" name="logHoldTime.devSyslogTime"/></td></tr>
  <tr><td>Day reports (days)</td><td><s:textfield theme="simple" name="logHoldTime.dayReportTime"/></td></tr>
  <tr><td>Week reports (months)</td><td><s:textfield theme="simple" name="logHoldTime.weekReportTime"/></td></tr>
  <tr><td>Month reports (years)</td><td><s:textfield theme="simple" name="logHoldTime.monthReportTime"/></td></tr>
  <tr><td>Year reports (years)</td><td><s:textfield theme="simple" name="logHoldTime.yearReportTime"/></td></tr>
  <tr><td>Divert tactics logs (days)</td><td><s:textfield theme="simple" name="logHoldTime.tacticsLogTime"/></td></tr>
  <tr><td>Hold time</td><td><s:property value="logHoldTime.holdTime"/><s:hidden theme="simple" name="logHoldTime.holdTime"/></td></tr>
  <tr><td>Divert delay (seconds)</td><td><s:textfield theme="simple" name="logHoldTime.divertDelayTime"/></td></tr>
  <tr><td>Rows per page</td><td><s:textfield theme="simple" name="logHoldTime.pageSizeNum"/></td></tr>
</table>
<input type="submit" value="Save"/> Saved: <span id="saved"></span>
</form>
</body>
</html>
