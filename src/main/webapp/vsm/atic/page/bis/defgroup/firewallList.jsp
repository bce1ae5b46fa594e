<%-- Devices that can join the defend group being created or edited
     (/atic/business/showAddFirewallList.do?editType=add|edit): the chosen ones go to the session
     list through addToFirewallList.do and to the group page that opened this one. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Add devices</title>
<script type="text/javascript">
function add() {
    var data = new URLSearchParams();
    data.append('editType', '<s:property value="editType"/>');
    var devices = [];
    var boxes = document.getElementsByName('deviceId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('addIds', boxes[i].value);
            devices.push({id: boxes[i].value, name: boxes[i].getAttribute('data-name'), ip: boxes[i].getAttribute('data-ip')});
        }
    }
    if (devices.length == 0) {
        return;
    }
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="addToFirewallList" namespace="/atic/business"/>', false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    if (x.responseText == 'success') {
        window.opener.addMembers(devices);
        window.close();
    }
}
function go(start) {
    var form = document.getElementById('pageForm');
    form.start.value = start;
    form.submit();
    return false;
}
</script>
</head>
<body>
<h1>Add devices</h1>
<form id="pageForm" action="<s:url action='showAddFirewallList' namespace='/atic/business'/>" method="post">
<input type="hidden" name="editType" value="<s:property value='editType'/>"/>
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
</form>
<table border="1">
  <tr><th></th><th><s:text name="atic.bis.defend.group.add.devicelist.device.name"/></th>
    <th><s:text name="atic.bis.defend.group.add.devicelist.device.ip"/></th>
    <th><s:text name="atic.bis.defend.group.add.devicelist.device.deviceStatus"/></th></tr>
  <s:iterator value="firewallList">
  <tr><td><input type="checkbox" name="deviceId" value="<s:property value='moId'/>" data-name="<s:property value='name'/>" data-ip="<s:property value='ipAddress'/>"/></td>
    <td><s:property value="name"/></td><td><s:property value="ipAddress"/></td>
    <td><s:property value="status == 0 ? getText('atic.bis.defend.group.add.devicelist.device.online') : (status == -1 ? getText('atic.bis.defend.group.add.devicelist.device.offline') : getText('atic.bis.defend.group.add.devicelist.device.unsupported'))"/></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> devices.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
<input type="button" value="Add" onclick="add()"/>
</body>
</html>
