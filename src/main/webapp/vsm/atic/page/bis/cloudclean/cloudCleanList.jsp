<%-- Cloud cleaning policies of /atic/business/viewCloudClean.do: paging, sort; create (after
     checkCloudCleanSp.do finds a provider) and edit; enable, disable and delete the selected
     policies; the top IP flows of a policy's device (viewDetail.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Cloud cleaning</title>
<script type="text/javascript">
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function go(start, sortField, sortType) {
    var form = document.getElementById('listForm');
    form.start.value = start;
    if (sortField) {
        form.sortField.value = sortField;
        form.sortType.value = sortType;
    }
    form.submit();
    return false;
}
function create() {
    if (post('checkCloudCleanSp', '') != 'success') {
        alert('Choose the service provider in the cloud cleaning configuration first.');
        return false;
    }
    window.open('<s:url action="addCloudClean" namespace="/atic/business"/>', 'cloudCleanEdit');
    return false;
}
function batch(action) {
    var data = new URLSearchParams();
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('batchCloudCleanId', boxes[i].value);
        }
    }
    if (!data.has('batchCloudCleanId')) {
        alert('Select the policies first.');
        return;
    }
    var reply = post(action, data);
    if (reply != 'success') {
        alert(reply == 'NOTEXIST' ? 'A selected policy no longer exists.' : reply);
    }
    go(document.getElementById('listForm').start.value);
}
</script>
</head>
<body>
<h1>Cloud cleaning</h1>
<form id="listForm" action="<s:url action='viewCloudClean' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"/>
</form>
<p>
<a href="#" onclick="return create()">Create</a>
<input type="button" value="Enable" onclick="batch('enableCloudClean')"/>
<input type="button" value="Disable" onclick="batch('disableCloudClean')"/>
<input type="button" value="Delete" onclick="batch('deleteCloudClean')"/>
<a href="<s:url action='showConfigCloudClean' namespace='/atic/business'/>">Configuration</a>
</p>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'ipMask', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">IP/mask</a></th>
    <th><a href="#" onclick="return go(0, 'SP', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Provider</a></th>
    <th>Action</th><th>Scope</th>
    <th><a href="#" onclick="return go(0, 'status', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Status</a></th>
    <th><a href="#" onclick="return go(0, 'deviceName', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Device</a></th>
    <th>Type</th><th>Operator</th><th></th></tr>
  <s:iterator value="cloudCleanFormList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='id'/>"/></td>
    <td><s:property value="ipMask"/></td>
    <td><s:property value="SP == 'CTCC' ? getText('atic.bis.cloud.clean.sp.ctcc') : getText('atic.bis.cloud.clean.sp.hw')"/></td>
    <td><s:if test="defendAction != null"><s:property value="getText('atic.bis.cloud.clean.defend.' + defendAction)"/></s:if></td>
    <td><s:property value="defendScope"/></td>
    <td><s:property value="status == 'enable' ? getText('atic.bis.cloudClean.enable') : getText('atic.bis.cloudClean.disable')"/></td>
    <td><s:if test="deviceId != null"><a href="<s:url action='viewDetail' namespace='/atic/business'><s:param name='deviceId' value='deviceId'/></s:url>"><s:property value="deviceName"/></a></s:if>
        <s:else><s:property value="deviceName"/></s:else></td>
    <td><s:property value="policyType"/></td><td><s:property value="operator"/></td>
    <td><a href="<s:url action='editCloudClean' namespace='/atic/business'><s:param name='cloudCleanId' value='id'/></s:url>" target="cloudCleanEdit">Edit</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> policies, <s:property value="staticToal"/> of them static.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
