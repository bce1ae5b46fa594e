<%-- Create (/atic/business/showAddDefendGroup.do, saved by addDefendGroup.do) or edit
     (showEditDefendGroup.do?defendGroupId=, saved by editDefendGroup.do) a defend group. Member
     devices are picked through showAddFirewallList.do and removed through removeFromFirewallList.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="editType" value="defendGroupForm == null ? 'add' : 'edit'"/>
<html>
<head><title>Defend group</title>
<script type="text/javascript">
var EDIT_TYPE = '<s:property value="#editType"/>';
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function addMembers(devices) {
    var table = document.getElementById('members');
    for (var i = 0; i < devices.length; i++) {
        var row = table.insertRow(-1);
        row.innerHTML = '<td><input type="checkbox" name="memberId" value="' + devices[i].id + '"/></td><td>'
            + devices[i].name + '</td><td>' + devices[i].ip + '</td>';
    }
}
function removeMembers() {
    var data = new URLSearchParams();
    data.append('editType', EDIT_TYPE);
    var boxes = document.getElementsByName('memberId');
    var rows = [];
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('removeIds', boxes[i].value);
            rows.push(boxes[i].parentNode.parentNode);
        }
    }
    if (rows.length == 0 || post('removeFromFirewallList', data) != 'success') {
        return;
    }
    for (var j = 0; j < rows.length; j++) {
        rows[j].parentNode.removeChild(rows[j]);
    }
}
function save(form) {
    var ids = [];
    var boxes = document.getElementsByName('memberId');
    for (var i = 0; i < boxes.length; i++) {
        ids.push(boxes[i].value);
    }
    form['defendGroupForm.devices'].value = ids.join(',');
    var reply = post(EDIT_TYPE == 'edit' ? 'editDefendGroup' : 'addDefendGroup', new URLSearchParams(new FormData(form)));
    document.getElementById('reply').innerHTML = reply == 'isReSubmit' ? 'Saved already.' : reply;
    if (reply == 'success' && window.opener) {
        window.opener.location.reload();
    }
    return false;
}
</script>
</head>
<body>
<h1><s:property value="#editType == 'edit' ? getText('atic.public.button.edit_defend_group') : getText('atic.public.button.add_defend_group')"/></h1>
<form onsubmit="return save(this)">
<input type="hidden" name="submitToken" value="<s:property value='submitToken'/>"/>
<s:if test="#editType == 'edit'"><input type="hidden" name="defendGroupForm.id" value="<s:property value='defendGroupForm.id'/>"/></s:if>
<input type="hidden" name="defendGroupForm.devices" value=""/>
<table>
  <tr><td><s:text name="atic.bis.defend.group.name"/></td><td><s:textfield theme="simple" name="defendGroupForm.groupName"/></td></tr>
  <tr><td>Remark</td><td><s:textarea theme="simple" name="defendGroupForm.remark"/></td></tr>
  <tr><td><s:text name="atic.bis.defend.group.detect.mode"/></td>
    <td><s:radio theme="simple" name="defendGroupForm.detectMode" list="detectModeCombData" listKey="key" listValue="label" value="detectModeValue"/></td></tr>
  <tr><td>Cleaning</td>
    <td><s:radio theme="simple" name="defendGroupForm.cleanMode" list="cleanModeCombData" listKey="key" listValue="label" value="cleanModeValue"/></td></tr>
</table>
<h2><s:text name="atic.bis.defend.group.device"/></h2>
<table border="1" id="members">
  <tr><th></th><th><s:text name="atic.bis.defend.group.add.devicelist.device.name"/></th><th><s:text name="atic.bis.defend.group.add.devicelist.device.ip"/></th></tr>
  <s:iterator value="firewallListBelongMe">
  <tr><td><input type="checkbox" name="memberId" value="<s:property value='moId'/>"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr>
  </s:iterator>
</table>
<p><a href="<s:url action='showAddFirewallList' namespace='/atic/business'><s:param name='editType' value='#editType'/></s:url>" target="firewallList">Add devices</a>
<input type="button" value="Remove selected" onclick="removeMembers()"/></p>
<input type="submit" value="Save"/>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
