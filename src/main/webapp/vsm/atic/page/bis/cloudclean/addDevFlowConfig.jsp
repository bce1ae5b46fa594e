<%-- Adds a device flow threshold to the configuration page that opened it
     (/atic/business/addDevFlowConfig.do); the device is picked through selectDeviceView.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Add a device flow threshold</title>
<script type="text/javascript">
function pickDevice(id, name, ip) {
    var form = document.getElementById('flowForm');
    form.deviceId.value = id;
    form.deviceName.value = name;
    form.deviceIp.value = ip;
}
function add() {
    var form = document.getElementById('flowForm');
    if (!form.deviceId.value) {
        alert('Select a device.');
        return false;
    }
    window.opener.addFlow({deviceId: Number(form.deviceId.value), deviceName: form.deviceName.value, deviceIp: form.deviceIp.value,
        curFlowValue: '', devFlowValue: form.devFlowValue.value});
    window.close();
    return false;
}
</script>
</head>
<body>
<h1>Add a device flow threshold</h1>
<form id="flowForm" onsubmit="return add()">
<input type="hidden" name="deviceId"/>
<table>
  <tr><td>Device</td><td><input name="deviceName" readonly="readonly"/> <input name="deviceIp" readonly="readonly"/>
    <a href="<s:url action='selectDeviceView' namespace='/atic/business'/>" target="selectDevice">Select</a></td></tr>
  <tr><td>Threshold (Mbps)</td><td><input name="devFlowValue"/></td></tr>
</table>
<input type="submit" value="Add"/>
</form>
</body>
</html>
