<%-- Add form of /atic/business/addPacketTask.do, opened as window 'addPCAP': name, type, sampling,
     packet count, fingerprint filter, zone (picker getZoneByDevId.do), devices (picker
     loadDeviceByPcapType.do, with their zones and capture settings) and ACL rules (addAclRule.do /
     editAclRule.do); sent to deployPacketTask.do. The pickers call addNEs, addRow, modifyRow and
     validationForm of this window. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Add capture task</title>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
var BASE = '<s:url action="dummy" namespace="/atic/business"/>';
function url(action) {
    return BASE.replace('dummy', action);
}
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', url(action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function fill(id, items) {
    var select = document.getElementById(id);
    for (var i = 0; i < items.length; i++) {
        select.options.add(new Option(items[i][1], items[i][0]));
    }
}
function cell(row, text) {
    row.insertCell(-1).appendChild(document.createTextNode(text == null ? '' : text));
}
function field(record, name) {
    for (var i = 0; i < record.length; i++) {
        if (record[i].name == name) {
            return record[i].value == null ? '' : String(record[i].value);
        }
    }
    return '';
}
/* Called by the zone picker. */
function validationForm() {
    var zone = document.getElementById('packet_task_zone_id').value;
    var type = document.getElementById('pcapType').value;
    var message = '';
    if ((type == '2' || type == '3') && zone == '') {
        message = '<s:text name="atic.bis.pcap.task.zone.error.null"/>';
    } else if (document.getElementById('neTable').rows.length < 2) {
        message = '<s:text name="atic.bis.pcap.task.device.error.null"/>';
    }
    document.getElementById('message').innerHTML = message;
    return message == '';
}
function chooseZone() {
    LegoTag.frameWindow(url('getZoneByDevId') + '?selDev=0&source=addpcap', 'queryZone', 'width=550,height=500,title=Zone');
}
function chooseDevices() {
    LegoTag.frameWindow(url('loadDeviceByPcapType') + '?pcapType=' + document.getElementById('pcapType').value
        + '&zoneId=' + document.getElementById('packet_task_zone_id').value, 'getNeList', 'width=600,height=450,title=Devices');
}
/* Called by the device picker with [{moId}, {name}, {ipAddress}]. */
function addNEs(record) {
    var id = record[0].value;
    var table = document.getElementById('neTable');
    for (var i = 1; i < table.rows.length; i++) {
        if (table.rows[i].getAttribute('data-id') == String(id)) {
            return;
        }
    }
    var row = table.insertRow(-1);
    row.setAttribute('data-id', id);
    cell(row, record[1].value);
    cell(row, record[2].value);
    var zones = eval('(' + post('loadZoneByDeviceId', 'devId=' + id) + ')').data;
    var names = [];
    for (var z = 0; z < zones.length; z++) {
        names.push(zones[z].name);
    }
    cell(row, names.join(', '));
    cell(row, post('queryPcapLength', 'devId=' + id));
    var remove = row.insertCell(-1).appendChild(document.createElement('a'));
    remove.href = '#';
    remove.innerHTML = 'Remove';
    remove.onclick = function () { table.deleteRow(row.rowIndex); return false; };
    validationForm();
}
var editing = null;
function ruleCells(row, record) {
    while (row.cells.length) {
        row.deleteCell(0);
    }
    var names = ['aclIpType', 'aclType', 'aclSourceIpAndMask', 'aclSourcePort', 'aclDestIpAndMask', 'aclDestPort'];
    for (var i = 0; i < names.length; i++) {
        cell(row, field(record, names[i]));
        row.setAttribute('data-' + names[i], field(record, names[i]));
    }
    var edit = row.insertCell(-1).appendChild(document.createElement('a'));
    edit.href = '#';
    edit.innerHTML = 'Edit';
    edit.onclick = function () { editRule(row); return false; };
    var remove = row.cells[row.cells.length - 1].appendChild(document.createElement('a'));
    remove.href = '#';
    remove.innerHTML = ' Remove';
    remove.onclick = function () { row.parentNode.removeChild(row); return false; };
}
/* Called by the ACL rule window. */
function addRow(record) {
    ruleCells(document.getElementById('aclTable').insertRow(-1), record);
}
function modifyRow(record) {
    if (editing) {
        ruleCells(editing, record);
    }
}
function value(row, name) {
    var v = row.getAttribute('data-' + name);
    return v == null || v == '' ? '/' : v;
}
function addRule() {
    LegoTag.frameWindow(url('addAclRule'), 'addAclRule', 'width=520,height=380,title=ACL rule');
}
function editRule(row) {
    editing = row;
    var record = [row.rowIndex, value(row, 'aclType'), value(row, 'aclSourceIpAndMask'), value(row, 'aclSourcePort'),
        value(row, 'aclDestIpAndMask'), value(row, 'aclDestPort'), value(row, 'aclIpType')].join(',');
    LegoTag.frameWindow(url('editAclRule') + '?record=' + encodeURIComponent(record), 'addAclRule', 'width=520,height=380,title=ACL rule');
}
function save() {
    if (!validationForm()) {
        return;
    }
    var data = new URLSearchParams(new FormData(document.getElementById('addForm')));
    var ids = [];
    var table = document.getElementById('neTable');
    for (var i = 1; i < table.rows.length; i++) {
        ids.push(table.rows[i].getAttribute('data-id'));
    }
    data.set('neIds', ids.join(','));
    data.set('zoneIds', document.getElementById('packet_task_zone_id').value);
    var rules = [];
    var acl = document.getElementById('aclTable');
    for (var r = 1; r < acl.rows.length; r++) {
        var row = acl.rows[r];
        rules.push([r, value(row, 'aclSourceIpAndMask'), value(row, 'aclSourcePort'), value(row, 'aclDestIpAndMask'),
            value(row, 'aclDestPort'), value(row, 'aclType'), value(row, 'aclIpType')].join(','));
    }
    data.set('aclRuleInfo', rules.join(';'));
    var reply = post('deployPacketTask', data);
    if (reply != 'success') {
        alert(reply == '' ? 'The task was sent already.' : reply);
        return;
    }
    var list = LegoTag.getWindowForExtId('packetFrame') || window.top;
    var search = list.document.getElementById('searchForm');
    if (search) {
        search.submit();
    }
    LegoTag.getSelfWindow().close();
}
</script>
</head>
<body>
<form id="addForm" onsubmit="save(); return false;">
<input type="hidden" name="submitToken" value="<s:property value='submitToken'/>"/>
<table>
  <tr><td>Name</td><td><s:textfield theme="simple" name="addPacketTaskForm.pcapTaskName" maxlength="64"/></td></tr>
  <tr><td>Type</td><td><select id="pcapType" name="addPacketTaskForm.pcapType" onchange="validationForm()"></select></td></tr>
  <tr><td>Sampling</td><td><select id="samplingPercent" name="addPacketTaskForm.samplingPercent"></select></td></tr>
  <tr><td>Packets to capture</td><td><s:textfield theme="simple" name="addPacketTaskForm.pcapNumber"/></td></tr>
  <tr><td>Fingerprint filter</td><td><s:radio theme="simple" name="fingerFilterValue" list="fingerFilterCombData" listKey="key" listValue="label"/></td></tr>
  <tr><td>Zone</td><td><input type="text" id="packet_task_zone_name" readonly="readonly"/>
      <input type="hidden" id="packet_task_zone_id" value=""/>
      <input type="button" value="Choose" onclick="chooseZone()"/></td></tr>
</table>
<script type="text/javascript">
fill('pcapType', <s:property value="pcapTypeData" escapeHtml="false"/>);
fill('samplingPercent', <s:property value="@com.hs.atic.bis.util.BisConstants@COMB_PACKET_TASK_SAMPLING.toString()" escapeHtml="false"/>);
</script>
<h3>Devices <input type="button" value="Choose" onclick="chooseDevices()"/></h3>
<p>Capture modes: <s:iterator value="captureLengthCombData"><s:property value="key"/> <s:property value="label"/>; </s:iterator></p>
<table id="neTable" border="1"><tr><th>Name</th><th>IP address</th><th>Zones</th><th>Capture mode,length</th><th></th></tr></table>
<h3>ACL rules <input type="button" value="Add" onclick="addRule()"/></h3>
<table id="aclTable" border="1"><tr><th>IP type</th><th>Protocol</th><th>Source</th><th>Source port</th><th>Destination</th><th>Destination port</th><th></th></tr></table>
<p id="message" style="color:red"></p>
<input type="submit" value="OK"/> <input type="button" value="Cancel" onclick="LegoTag.getSelfWindow().close()"/>
</form>
</body>
</html>
