<%-- Black-hole routes of /atic/business/blackHoleDivertList.do and simpleQuery.do (exact IP): paging,
     sort; enable, disable and delete the selected routes; links to create, next hop and parameters. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Black-hole routes</title>
<script type="text/javascript">
function go(start, sortField, sortType) {
    var form = document.getElementById('listForm');
    form.start.value = start;
    if (sortField) {
        form.sortField.value = sortField;
        form.sortType.value = sortType;
        form.sortField.disabled = form.sortType.disabled = false;
    }
    form.submit();
    return false;
}
function batch(action) {
    var data = new URLSearchParams();
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('ids', boxes[i].value);
            data.append('names', boxes[i].getAttribute('data-name'));
        }
    }
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    if (x.responseText == 'failure') {
        window.open('<s:url value="/batchOper.do"/>', 'batchResult');
    } else if (x.responseText != 'success') {
        alert(x.responseText);
    }
    go(document.getElementById('listForm').start.value);
}
</script>
</head>
<body>
<h1>Black-hole routes</h1>
<form action="<s:url action='simpleQuery' namespace='/atic/business'/>" method="post">
IP <s:textfield theme="simple" name="ip"/> <input type="submit" value="Search"/>
</form>
<form id="listForm" action="<s:url action='blackHoleDivertList' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"<s:if test="sortField == null || sortField.isEmpty()"> disabled="disabled"</s:if>/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"<s:if test="sortType == null || sortType.isEmpty()"> disabled="disabled"</s:if>/>
</form>
<p>
<a href="<s:url action='showCteatePage' namespace='/atic/business'/>" target="createBlackhole">Create</a>
<input type="button" value="Enable" onclick="batch('enableBlackholeDivert')"/>
<input type="button" value="Disable" onclick="batch('disableBlackholeDivert')"/>
<input type="button" value="Delete" onclick="batch('deleteBlackholeDivert')"/>
<a href="<s:url action='nextHopPage' namespace='/atic/business'/>" target="nextHop">Next hop</a>
<a href="<s:url action='showConfigBlackhole' namespace='/atic/business'/>" target="configBlackhole">Parameters</a>
</p>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'deviceName', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device</a></th>
    <th>Device IP</th>
    <th><a href="#" onclick="return go(0, 'blackIP', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">IP</a></th>
    <th>Mask</th><th>Next hop</th>
    <th><a href="#" onclick="return go(0, 'enableStatus', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Status</a></th></tr>
  <s:iterator value="blackHoleList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>" data-name="<s:property value='blackIP'/>/<s:property value='blackMask'/>"/></td>
    <td><s:property value="deviceName"/></td><td><s:property value="deviceIP"/></td>
    <td><s:property value="blackIP"/></td><td><s:property value="blackMask"/></td><td><s:property value="nexthopIP"/></td>
    <td><s:property value="enableStatus == 1 ? getText('atic.bis.blackhole.divert.enable') : getText('atic.bis.blackhole.divert.disable')"/></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> routes.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
