<%-- Syslog linkage (traffic anomaly) list of /atic/system/listSyslogLinkage.do: search, paging, sort,
     detail (viewSyslogDetail.do), CSV export (exportSysTooMuch.do, exportSysLinkLog.do, then
     downSysLinkLog.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Syslog linkage</title>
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
    } else if (post('<s:url action="exportSysTooMuch" namespace="/atic/system"/>', data) == 'TOO MUCH') {
        alert('More than 100000 logs: narrow the search.');
        return;
    }
    var path = post('<s:url action="exportSysLinkLog" namespace="/atic/system"/>', data);
    location.href = '<s:url action="downSysLinkLog" namespace="/atic/system"/>?downFileName=' + encodeURIComponent(path);
}
</script>
</head>
<body>
<h1>Syslog linkage</h1>
<form id="searchForm" action="<s:url action='listSyslogLinkage' namespace='/atic/system'/>" method="post">
<input type="hidden" name="start" value="0"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"/>
<table>
  <tr><td>From (yyyy-MM-dd HH:mm:ss)</td><td><s:textfield theme="simple" name="startTime"/></td>
      <td>To</td><td><s:textfield theme="simple" name="endTime"/></td></tr>
  <tr><td>Device IP</td><td><s:textfield theme="simple" name="nfaAnomalyEntity.devIp"/></td>
      <td>Detail</td><td><s:textfield theme="simple" name="nfaAnomalyEntity.detail"/></td></tr>
</table>
<input type="submit" value="Search"/>
<input type="button" value="Export selected" onclick="exportLogs(true)"/>
<input type="button" value="Export all" onclick="exportLogs(false)"/>
</form>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'aticTimeString', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Received</a></th>
    <th><a href="#" onclick="return go(0, 'devIp', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device IP</a></th>
    <th>Detail</th><th></th></tr>
  <s:iterator value="syslogLinkage">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>"/></td>
    <td><s:property value="aticTimeString"/></td><td><s:property value="devIp"/></td>
    <td><s:property value="detail"/></td>
    <td><a href="<s:url action='viewSyslogDetail' namespace='/atic/system'><s:param name='idStr' value='id'/></s:url>">Detail</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> logs.
  <s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize < 0 ? 0 : start - pageSize'/>)">Previous</a></s:if>
  <s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
