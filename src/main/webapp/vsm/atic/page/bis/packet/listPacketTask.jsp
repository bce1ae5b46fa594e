<%-- Capture tasks of /atic/business/listPacketTask.do: search, paging, sort; add, view, start, stop and
     delete (an off-line collector is reported and the command is sent again only when forced). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Capture tasks</title>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
function post(url, data) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function fill(id, items, value) {
    var select = document.getElementById(id);
    for (var i = 0; i < items.length; i++) {
        select.options.add(new Option(items[i][1], items[i][0], false, String(items[i][0]) == String(value)));
    }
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
function batch(action, forceName) {
    var url = '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action);
    var data = selected();
    if (forceName) {
        data.append(forceName, 'no');
    }
    var reply = post(url, data);
    if (forceName && reply.charAt(0) == '[') {
        if (!confirm('These collectors are off line: ' + reply + '. Go on anyway?')) {
            return;
        }
        data.set(forceName, 'yes');
        reply = post(url, data);
    }
    if (reply == 'failure') {
        window.open('<s:url value="/batchOper.do"/>', 'batchResult');
    } else if (reply != 'success') {
        alert(reply);
    }
    go(document.getElementById('searchForm').start.value);
}
function openAdd() {
    LegoTag.frameWindow('<s:url action="addPacketTask" namespace="/atic/business"/>', 'addPCAP', 'width=760,height=560,title=Add capture task');
}
function openView(id) {
    LegoTag.frameWindow('<s:url action="viewPacketTask" namespace="/atic/business"/>?id=' + id, 'viewPCAP', 'width=600,height=460,title=Capture task');
    return false;
}
</script>
</head>
<body>
<h1>Capture tasks</h1>
<form id="searchForm" action="<s:url action='listPacketTask' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"/>
<table>
  <tr><td>Name</td><td><s:textfield theme="simple" name="packetTaskForm.pcapTaskName"/></td>
      <td>Device</td><td><select id="pcapDeviceId" name="packetTaskForm.pcapDeviceId"></select></td></tr>
  <tr><td>Type</td><td><select id="pcapType" name="packetTaskForm.pcapType"></select></td>
      <td>State</td><td><select id="pcapTaskState" name="packetTaskForm.pcapTaskState"></select></td></tr>
  <tr><td>Zone id</td><td><s:textfield theme="simple" name="packetTaskForm.zoneId"/></td><td></td><td></td></tr>
</table>
<input type="submit" value="Search"/>
</form>
<script type="text/javascript">
fill('pcapDeviceId', <s:property value="strListDeviceSearchComb" escapeHtml="false"/>, '<s:property value="packetTaskForm.pcapDeviceId"/>');
fill('pcapType', <s:property value="pcapTypeData" escapeHtml="false"/>, '<s:property value="packetTaskForm.pcapType"/>');
fill('pcapTaskState', <s:property value="packetTaskStateData" escapeHtml="false"/>, '<s:property value="packetTaskForm.pcapTaskState"/>');
</script>
<p>
<input type="button" value="Add" onclick="openAdd()"/>
<input type="button" value="Start" onclick="batch('startPacketTask')"/>
<input type="button" value="Stop" onclick="batch('stopPacketTask', 'forceStop')"/>
<input type="button" value="Delete" onclick="if (confirm('Delete the selected tasks?')) batch('deletePacketTask', 'forceDelete')"/>
</p>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'pcapTaskName', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Name</a></th>
    <th>Device</th><th>Zone</th>
    <th><a href="#" onclick="return go(0, 'pcapType', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Type</a></th>
    <th>Sampling</th><th>Packets</th>
    <th><a href="#" onclick="return go(0, 'pcapTaskState', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">State</a></th></tr>
  <s:iterator value="packetTaskFormList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>" data-name="<s:property value='pcapTaskName'/>"/></td>
    <td><a href="#" onclick="return openView(<s:property value='id'/>)"><s:property value="pcapTaskName"/></a></td>
    <td><s:property value="pcapDeviceName"/></td><td><s:property value="zoneName"/></td>
    <td><s:property value="getText(@com.hs.atic.bis.util.BisConstants@MAP_PACKET_TASK_TYPE.get(pcapType))"/></td>
    <td><s:property value="getText(@com.hs.atic.bis.util.BisConstants@MAP_PACKET_TASK_PRECENT.get(samplingPercent))"/></td>
    <td><s:property value="pcapNumber"/></td>
    <td><s:property value="pcapTaskState == 1 ? getText('atic.bis.packet.task.state.start') : getText('atic.bis.packet.task.state.stop')"/></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> tasks.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
