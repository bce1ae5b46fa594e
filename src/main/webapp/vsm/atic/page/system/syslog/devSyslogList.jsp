<%-- Device syslog list of /atic/system/devSyslogList.do: search, paging, sort, detail, CSV export
     (exportTooMuch.do, exportSelDevLog.do, then downloadDevLog.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Device syslog</title>
<script type="text/javascript">
function post(url, data) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function go(start, sortField, sortType) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    if (sortField) {
        form.sortField.value = sortField;
        form.sortType.value = sortType;
    }
    form.submit();
    return false;
}
function exportLogs(selectedOnly) {
    var data = new URLSearchParams(new FormData(document.getElementById('searchForm')));
    if (selectedOnly) {
        var ids = '';
        var boxes = document.getElementsByName('rowId');
        for (var i = 0; i < boxes.length; i++) {
            if (boxes[i].checked) {
                ids += boxes[i].value + ',';
            }
        }
        if (ids == '') {
            alert('Select the logs to export.');
            return;
        }
        data.set('idStr', ids);
    } else if (post('<s:url action="exportTooMuch" namespace="/atic/system"/>', data) == 'TOO MUCH') {
        alert('More than 100000 logs: narrow the search.');
        return;
    }
    var path = post('<s:url action="exportSelDevLog" namespace="/atic/system"/>', data);
    location.href = '<s:url action="downloadDevLog" namespace="/atic/system"/>?downFileName=' + encodeURIComponent(path);
}
</script>
</head>
<body>
<h1>Device syslog</h1>
<form id="searchForm" action="<s:url action='devSyslogList' namespace='/atic/system'/>" method="post">
<input type="hidden" name="start" value="0"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"/>
<table>
  <tr><td>From (yyyy-MM-dd HH:mm:ss)</td><td><s:textfield theme="simple" name="startTime"/></td>
      <td>To</td><td><s:textfield theme="simple" name="endTime"/></td></tr>
  <tr><td>Device IP</td><td><s:textfield theme="simple" name="devSendSysLogForm.devIp"/></td>
      <td>Terminal IP</td><td><s:textfield theme="simple" name="devSendSysLogForm.terminalIp"/></td></tr>
  <tr><td>Terminal</td><td><s:textfield theme="simple" name="devSendSysLogForm.task"/></td>
      <td>User</td><td><s:textfield theme="simple" name="devSendSysLogForm.user"/></td></tr>
  <tr><td>VPN instance</td><td><s:textfield theme="simple" name="devSendSysLogForm.vrf"/></td>
      <td>Command</td><td><s:textfield theme="simple" name="devSendSysLogForm.command"/></td></tr>
</table>
<input type="submit" value="Search"/>
<input type="button" value="Export selected" onclick="exportLogs(true)"/>
<input type="button" value="Export all" onclick="exportLogs(false)"/>
</form>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'aticTimeString', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Received</a></th>
    <th><a href="#" onclick="return go(0, 'logTimeString', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device time</a></th>
    <th><a href="#" onclick="return go(0, 'devIp', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device IP</a></th>
    <th>Terminal IP</th><th>Terminal</th><th>User</th><th>VPN instance</th><th>Command</th><th></th></tr>
  <s:iterator value="devSyslogList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>"/></td>
    <td><s:property value="aticTimeString"/></td><td><s:property value="logTimeString"/></td>
    <td><s:property value="devIp"/></td><td><s:property value="terminalIp"/></td>
    <td><s:property value="task"/></td><td><s:property value="user"/></td>
    <td><s:property value="vrf"/></td><td><s:property value="command"/></td>
    <td><a href="<s:url action='viewDevSysDetail' namespace='/atic/system'><s:param name='idStr' value='id'/></s:url>">Detail</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> logs.
  <s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize < 0 ? 0 : start - pageSize'/>)">Previous</a></s:if>
  <s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
