<%-- Divert operation log of /atic/business/listDivertTacticsLog.do: search, paging, sort, remark,
     export of the selected entries (exportDivertTacticsLog.do, then downloadNameFile.do) or of all
     (showExportDivertTacticsLog.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Divert log</title>
<script type="text/javascript">
function go(start, sortField, sortType) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    if (sortField) {
        form.sortField.value = sortField;
        form.sortType.value = sortType;
        form.sortField.disabled = form.sortType.disabled = false;
    }
    form.submit();
    return false;
}
function exportSelected() {
    var ids = '';
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            ids += boxes[i].value + ',';
        }
    }
    if (ids == '') {
        alert('Select the entries to export.');
        return;
    }
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="exportDivertTacticsLog" namespace="/atic/business"/>', false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send('idStr=' + encodeURIComponent(ids));
    location.href = '<s:url action="downloadNameFile" namespace="/atic/business"/>?downFileName=' + encodeURIComponent(x.responseText);
}
</script>
</head>
<body>
<h1>Divert log</h1>
<form id="searchForm" action="<s:url action='listDivertTacticsLog' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"<s:if test="sortField == null || sortField.isEmpty()"> disabled="disabled"</s:if>/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"<s:if test="sortType == null || sortType.isEmpty()"> disabled="disabled"</s:if>/>
<table>
  <tr><td>Device</td><td><s:select theme="simple" name="queryBean.deviceId" list="firewallList" listKey="moId == 0 ? '' : moId" listValue="name"/></td>
      <td>Zone id</td><td><s:textfield theme="simple" name="queryBean.zoneId"/></td></tr>
  <tr><td>Divert IP</td><td><s:textfield theme="simple" name="queryBean.divertIp"/></td>
      <td>Mode</td><td><s:select theme="simple" name="queryBean.divertMode" headerKey="" headerValue="%{allQueryDisplay}"
        list="#{'1':getText('atic.bis.divert.tactics.divert.mode.manually'), '0':getText('atic.bis.divert.tactics.divert.mode.auto'), '2':getText('atic.bis.divert.tactics.divert.mode.static')}"/></td></tr>
  <tr><td>From (yyyy-MM-dd HH:mm:ss)</td><td><s:textfield theme="simple" name="queryBean.startTime"/></td>
      <td>to</td><td><s:textfield theme="simple" name="queryBean.endTime"/></td></tr>
  <tr><td>Level</td><td><s:select theme="simple" name="queryBean.level" headerKey="" headerValue="%{allQueryDisplay}"
        list="#{'1':getText('atic.bis.divert.tactics.log.level.danger'), '3':getText('atic.bis.divert.tactics.log.level.warning'), '2':getText('atic.bis.divert.tactics.log.level.general'), '4':getText('atic.bis.divert.tactics.log.level.info')}"/></td></tr>
</table>
<input type="submit" value="Search"/>
<input type="button" value="Export selected" onclick="exportSelected()"/>
<a href="<s:url action='showExportDivertTacticsLog' namespace='/atic/business'/>" target="exportDivertLog">Export all</a>
</form>
<table border="1">
  <tr><th></th><th>Device</th><th>Zone</th>
    <th><a href="#" onclick="return go(0, 'divertIp', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Divert IP</a></th>
    <th>Mask</th>
    <th><a href="#" onclick="return go(0, 'logTime', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Time</a></th>
    <th>Operation</th><th>Result</th><th>Mode</th><th>Level</th><th>Remark</th></tr>
  <s:iterator value="divertTacticsLogFormList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>"/></td>
    <td><s:property value="deviceName"/></td><td><s:property value="zoneDesc"/></td>
    <td><s:property value="divertIp"/></td><td><s:property value="mask"/></td><td><s:property value="logTimeStr"/></td>
    <td><s:property value="getText('atic.bis.divert.tactics.operate.type.' + {'create', 'start', 'stop', 'delete'}[operType])"/></td>
    <td><s:property value="result == 1 ? getText('atic.bis.divert.tactics.log.result.success') : getText('atic.bis.divert.tactics.log.result.fail')"/></td>
    <td><s:property value="divertMode == 1 ? getText('atic.bis.divert.tactics.divert.mode.manually') : divertMode == 0 ? getText('atic.bis.divert.tactics.divert.mode.auto') : getText('atic.bis.divert.tactics.divert.mode.static')"/></td>
    <td><s:property value="getText('atic.bis.divert.tactics.log.level.' + {'', 'danger', 'general', 'warning', 'info'}[level])"/></td>
    <td><a href="<s:url action='viewDivertLogRemark' namespace='/atic/business'><s:param name='logId' value='id'/></s:url>" target="divertLogRemark"><s:property value="remark"/></a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> entries.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
