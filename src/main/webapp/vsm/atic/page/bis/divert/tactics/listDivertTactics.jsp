<%-- Divert tactics of /atic/business/listDivertTactics.do (also in policy mode): search, paging,
     sort; start, stop, delete, delete all and the on-line check of the selected tactics. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Divert tactics</title>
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
        form.sortField.disabled = form.sortType.disabled = false;
    }
    form.submit();
    return false;
}
function selected() {
    var data = new URLSearchParams();
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('ids', boxes[i].value);
            data.append('names', boxes[i].getAttribute('data-name'));
        }
    }
    return data;
}
function batch(action) {
    var reply = post('<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), selected());
    if (reply == 'failure') {
        window.open('<s:url value="/batchOper.do"/>', 'batchResult');
    } else if (reply != 'success') {
        alert(reply);
    }
    go(document.getElementById('searchForm').start.value);
}
function checkOnline() {
    var reply = post('<s:url action="isDevOnLine" namespace="/atic/business"/>', selected());
    alert(reply == 'success' ? 'All devices are on line.' : 'Off line: ' + reply);
}
</script>
</head>
<body>
<h1>Divert tactics</h1>
<form id="searchForm" action="<s:url action='listDivertTactics' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"<s:if test="sortField == null || sortField.isEmpty()"> disabled="disabled"</s:if>/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"<s:if test="sortType == null || sortType.isEmpty()"> disabled="disabled"</s:if>/>
<input type="hidden" name="showDivertType" value="<s:property value='showDivertType'/>"/>
<s:if test="showDivertType == 'policy'"><input type="hidden" name="zoneId" value="<s:property value='zoneId'/>"/></s:if>
<table>
  <tr><td>Device</td><td><s:select theme="simple" name="queryBean.deviceId" list="firewallList" listKey="moId" listValue="name"
        headerKey="" headerValue="%{allQueryDisplay}"/></td>
      <td>Zone id</td><td><s:textfield theme="simple" name="queryBean.zoneId"/> <s:property value="queryBean.zoneDesc"/></td></tr>
  <tr><td>Divert IP</td><td><s:textfield theme="simple" name="queryBean.divertIp"/></td>
      <td>Mode</td><td><s:select theme="simple" name="queryBean.divertMode" headerKey="" headerValue="%{allQueryDisplay}"
        list="#{'1':getText('atic.bis.divert.tactics.divert.mode.manually'), '0':getText('atic.bis.divert.tactics.divert.mode.auto'), '2':getText('atic.bis.divert.tactics.divert.mode.static')}"/></td></tr>
  <tr><td>Created from (yyyy-MM-dd HH:mm:ss)</td><td><s:textfield theme="simple" name="queryBean.startTime"/></td>
      <td>to</td><td><s:textfield theme="simple" name="queryBean.endTime"/></td></tr>
  <tr><td>Status</td><td><s:select theme="simple" name="queryBean.divertStatus" headerKey="" headerValue="%{allQueryDisplay}"
        list="#{'1':getText('atic.bis.divert.tactics.divert.status.start'), '0':getText('atic.bis.divert.tactics.divert.status.stop')}"/></td>
      <td>Detail</td><td><s:textfield theme="simple" name="queryBean.detail"/></td></tr>
</table>
<input type="submit" value="Search"/>
</form>
<p>
<a href="<s:url action='showAddDivertTactics' namespace='/atic/business'><s:param name='showDivertType' value='showDivertType'/><s:param name='zoneId' value='zoneId'/></s:url>" target="addDivertTactics">Add</a>
<input type="button" value="Start" onclick="batch('startDivertTactics')"/>
<input type="button" value="Stop" onclick="batch('stopDivertTactics')"/>
<input type="button" value="Delete" onclick="batch('deleteDivertTactics')"/>
<input type="button" value="Delete all" onclick="if (confirm('Delete every tactic?')) batch('deleteAllDivertTactics')"/>
<input type="button" value="Devices on line?" onclick="checkOnline()"/>
</p>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'deviceId', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device</a></th>
    <th>Zone</th>
    <th><a href="#" onclick="return go(0, 'divertIp', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Divert IP</a></th>
    <th>Mask</th><th>Mode</th><th>Status</th>
    <th><a href="#" onclick="return go(0, 'createTime', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Created</a></th>
    <th>Detail</th></tr>
  <s:iterator value="divertTacticsFormList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>" data-name="<s:property value='deviceName'/> <s:property value='divertIp'/>/<s:property value='mask'/>"/></td>
    <td><s:property value="deviceName"/></td><td><s:property value="zoneDesc"/></td>
    <td><s:property value="divertIp"/></td><td><s:property value="mask"/></td>
    <td><s:property value="divertMode == 1 ? getText('atic.bis.divert.tactics.divert.mode.manually') : divertMode == 0 ? getText('atic.bis.divert.tactics.divert.mode.auto') : getText('atic.bis.divert.tactics.divert.mode.static')"/></td>
    <td><s:property value="divertStatus == 1 ? getText('atic.bis.divert.tactics.divert.status.start') : getText('atic.bis.divert.tactics.divert.status.stop')"/></td>
    <td><%= new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000 * (Long)
        ((com.opensymphony.xwork2.util.ValueStack) request.getAttribute("struts.valueStack")).findValue("createTime"))) %></td>
    <td><s:if test="nfaId != 0"><a href="<s:url action='viewDivertDetail' namespace='/atic/business'><s:param name='nfaId' value='nfaId'/></s:url>" target="divertDetail"><s:property value="detail"/></a></s:if>
        <s:else><s:property value="detail"/></s:else></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> tactics.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
