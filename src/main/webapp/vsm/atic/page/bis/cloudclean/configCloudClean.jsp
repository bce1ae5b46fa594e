<%-- Cloud cleaning configuration of /atic/business/showConfigCloudClean.do: provider platform
     (tried by testCloudCleanConfig.do), cleaning mode and the device flow thresholds (added through
     addDevFlowConfig.do); saved by saveCloudCleanConfig.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Cloud cleaning configuration</title>
<script type="text/javascript">
var flows = [
<s:iterator value="configForm.cloudCleanConfigDevFlows" status="st">
  {deviceId: <s:property value="deviceId"/>, deviceName: '<s:property value="deviceName" escapeJavaScript="true"/>',
   deviceIp: '<s:property value="deviceIp"/>', curFlowValue: '<s:property value="curFlowValue"/>',
   devFlowValue: '<s:property value="devFlowValue"/>'}<s:if test="!#st.last">,</s:if>
</s:iterator>
];
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function changed() {
    var form = document.getElementById('configForm');
    form.devEdit.value = 'true';
    form.isChangeFlowValue.value = 'true';
}
function showFlows() {
    var html = '<tr><th>Device</th><th>IP</th><th>Inbound flow (Mbps)</th><th>Threshold (Mbps)</th><th></th></tr>';
    for (var i = 0; i < flows.length; i++) {
        html += '<tr><td><a href="<s:url action='viewDetail' namespace='/atic/business'/>?deviceId=' + flows[i].deviceId + '">'
            + flows[i].deviceName + '</a></td><td>' + flows[i].deviceIp + '</td><td>' + flows[i].curFlowValue
            + '</td><td><input value="' + flows[i].devFlowValue + '" onchange="flows[' + i + '].devFlowValue = this.value; changed()"/></td>'
            + '<td><input type="button" value="Remove" onclick="flows.splice(' + i + ', 1); changed(); showFlows()"/></td></tr>';
    }
    document.getElementById('flows').innerHTML = html;
}
function addFlow(flow) {
    for (var i = 0; i < flows.length; i++) {
        if (flows[i].deviceId == flow.deviceId) {
            flows.splice(i, 1);
        }
    }
    flows.push(flow);
    changed();
    showFlows();
}
function save() {
    var form = document.getElementById('configForm');
    form.selectedJsonItems.value = JSON.stringify(flows);
    var reply = post('saveCloudCleanConfig', new URLSearchParams(new FormData(form)));
    document.getElementById('reply').innerHTML = reply;
    return false;
}
function test() {
    var form = document.getElementById('configForm');
    var data = new URLSearchParams();
    data.append('serviceProvider', form.serviceProvider.value);
    data.append('url', form['configForm.url'].value);
    data.append('publicKey', form['configForm.publicKey'].value);
    data.append('privateKey', form['configForm.privateKey'].value);
    document.getElementById('reply').innerHTML = post('testCloudCleanConfig', data);
}
</script>
</head>
<body onload="showFlows()">
<h1>Cloud cleaning configuration</h1>
<p>Provider: <s:property value="spDefault"/>. Default scope: <s:property value="defendScopeDf"/>.</p>
<form id="configForm" onsubmit="return save()">
<input type="hidden" name="selectedJsonItems" value=""/>
<input type="hidden" name="devEdit" value="false"/>
<input type="hidden" name="isChangeFlowValue" value="false"/>
<table>
  <tr><td>Service provider</td><td><s:select theme="simple" name="serviceProvider" list="serviceProviderList" listKey="key" listValue="label" value="serviceProvider"/></td></tr>
  <tr><td>Platform URL</td><td><s:textfield theme="simple" name="configForm.url"/></td></tr>
  <tr><td>Public key</td><td><s:textfield theme="simple" name="configForm.publicKey"/></td></tr>
  <tr><td>Private key</td><td><s:textfield theme="simple" name="configForm.privateKey"/>
    <input type="button" value="Test" onclick="test()"/></td></tr>
  <tr><td>Unblock time</td><td><s:textfield theme="simple" name="configForm.unblockTime"/></td></tr>
  <tr><td>Default scope</td><td><s:select theme="simple" name="defaultPolicy" list="defaultPolicyList" listKey="key" listValue="label" value="configForm.defaultPolicy"/></td></tr>
  <tr><td>Mode</td><td><s:radio theme="simple" name="configForm.mode" list="modeList" listKey="key" listValue="label"/></td></tr>
  <tr><td>IP status</td><td><s:radio theme="simple" name="configForm.ipStatus" list="ipStatusList" listKey="key" listValue="label"/></td></tr>
  <tr><td>Action</td><td><s:radio theme="simple" name="configForm.defendAction" list="defendActionList" listKey="key" listValue="label"/></td></tr>
  <tr><td>IP flow value (Mbps)</td><td><s:textfield theme="simple" name="configForm.ipFlowValue"/></td></tr>
  <tr><td>Top N</td><td><s:textfield theme="simple" name="configForm.ipFlowTopn"/></td></tr>
  <tr><td>IP white list</td><td><s:textarea theme="simple" name="configForm.ipWhiteList"/></td></tr>
</table>
<h2>Device flow thresholds</h2>
<table border="1" id="flows"></table>
<p><a href="<s:url action='addDevFlowConfig' namespace='/atic/business'/>" target="addDevFlow">Add a device</a></p>
<input type="submit" value="Save"/>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
