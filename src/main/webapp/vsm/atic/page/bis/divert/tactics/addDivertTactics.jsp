<%-- Add divert tactics, shown by /atic/business/showAddDivertTactics.do: one subnet
     (addDivertTactics.do, checked with validateIp.do), or several at once (batchAddDivertTactics.do);
     the zone's addresses (getIpByZoneId.do) and a subnet split (showSplitIp.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Add divert tactics</title>
<script type="text/javascript">
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function one() {
    return new URLSearchParams(new FormData(document.getElementById('addForm')));
}
function validateIp() {
    var f = document.getElementById('addForm');
    return document.getElementById('reply').innerHTML = post('validateIp', new URLSearchParams({zoneId: f['divertTacticsForm.zoneId'].value,
        ip: f['divertTacticsForm.divertIp'].value, mask: f['divertTacticsForm.mask'].value}));
}
function zoneIps(zoneId) {
    document.getElementById('reply').innerHTML = post('getIpByZoneId', new URLSearchParams({zoneId: zoneId}));
}
function split() {
    var f = document.getElementById('addForm');
    window.open('<s:url action="showSplitIp" namespace="/atic/business"/>?ip=' + encodeURIComponent(f['divertTacticsForm.divertIp'].value)
        + '&mask=' + encodeURIComponent(f['divertTacticsForm.mask'].value), 'splitIp');
}
function batchAdd() {
    var f = document.getElementById('batchForm');
    var device = f.neId.options[f.neId.selectedIndex];
    var data = new URLSearchParams({zoneId: f.zoneId.value, neId: f.neId.value, creatStart: f.creatStart.checked,
        submitToken: f.submitToken.value});
    var lines = f.subnets.value.split('\n');
    for (var i = 0; i < lines.length; i++) {
        var subnet = lines[i].trim().split('/');
        if (subnet.length == 2) {
            data.append('ids', i);
            data.append('names', device.value + ';' + device.text + ';' + subnet[0] + ';' + subnet[1]);
        }
    }
    var reply = post('batchAddDivertTactics', data);
    if (reply == 'failure') {
        window.open('<s:url value="/batchOper.do"/>', 'batchResult');
    }
    shown(reply);
}
function shown(reply) {
    if (reply == 'success' || reply == 'failure') {
        alert(reply);
        location.reload();
    }
    document.getElementById('reply').innerHTML = reply;
}
</script>
</head>
<body>
<h1>Add divert tactics<s:if test="zoneName != null"> to zone <s:property value="zoneName"/></s:if></h1>
<form id="addForm" onsubmit="if (validateIp() != 'notzone') shown(post('addDivertTactics', one())); return false;">
<input type="hidden" name="submitToken" value="<s:property value='submitToken'/>"/>
<table>
  <tr><td>Device</td><td><s:select theme="simple" name="divertTacticsForm.deviceId" list="firewallList" listKey="moId" listValue="name"/></td></tr>
  <tr><td>Zone id</td><td><s:textfield theme="simple" name="divertTacticsForm.zoneId" value="%{zoneId}"/>
    <input type="button" value="Zone addresses" onclick="zoneIps(this.form['divertTacticsForm.zoneId'].value)"/></td></tr>
  <tr><td>Divert IP</td><td><s:textfield theme="simple" name="divertTacticsForm.divertIp"/></td></tr>
  <tr><td>Mask length</td><td><s:textfield theme="simple" name="divertTacticsForm.mask"/>
    <input type="button" value="In the zone?" onclick="validateIp()"/> <input type="button" value="Split" onclick="split()"/></td></tr>
  <tr><td>Start at once</td><td><select name="creatStart"><option value="true">yes</option><option value="false">no, only save</option></select></td></tr>
</table>
<input type="submit" value="Add"/>
</form>
<h2>Several subnets of one zone</h2>
<form id="batchForm" onsubmit="batchAdd(); return false;">
<input type="hidden" name="submitToken" value="<s:property value='submitToken'/>-batch"/>
<table>
  <tr><td>Device</td><td><s:select theme="simple" name="neId" list="firewallList" listKey="moId" listValue="name"/></td></tr>
  <tr><td>Zone id</td><td><s:textfield theme="simple" name="zoneId"/></td></tr>
  <tr><td>Subnets, one ip/mask a line</td><td><textarea name="subnets" rows="5" cols="40"></textarea></td></tr>
  <tr><td>Start at once</td><td><input type="checkbox" name="creatStart" checked="checked"/></td></tr>
</table>
<input type="submit" value="Add all"/>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
