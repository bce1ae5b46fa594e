<%-- Attack sources of a captured file, /atic/business/findPacketAttackSource.do: the source addresses
     by packet count, with paging; the selected sources go to a zone's black list (addBlacklist.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Attack sources</title>
<script type="text/javascript">
function go(start) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    form.submit();
    return false;
}
function addBlacklist() {
    var data = new URLSearchParams();
    data.append('zoneIdOfBlack', document.getElementById('zoneIdOfBlack').value);
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('ipsOfBlack', boxes[i].value);
            data.append('protocolsOfBlack', document.getElementById('protocolOfBlack').value);
            data.append('portsOfBlack', document.getElementById('portOfBlack').value || '0');
        }
    }
    if (!data.has('ipsOfBlack')) {
        alert('Select the sources to add.');
        return;
    }
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="addBlacklist" namespace="/atic/business"/>', false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    alert(x.responseText == 'success' ? 'Added to the black list.' : x.responseText == 'UserNotExist' ? 'The zone does not exist.' : x.responseText);
}
</script>
</head>
<body>
<p>File <s:property value="packetFileForm.fileName"/> on <s:property value="packetFileForm.ftpAddress"/>: <s:property value="attackerNumber"/> sources.</p>
<form id="searchForm" action="<s:url action='findPacketAttackSource' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="attackerPageSize" value="<s:property value='attackerPageSize'/>"/>
<input type="hidden" name="packetFileForm.fileName" value="<s:property value='packetFileForm.fileName'/>"/>
<input type="hidden" name="packetFileForm.ftpAddress" value="<s:property value='packetFileForm.ftpAddress'/>"/>
<input type="hidden" name="packetFileForm.attackType" value="<s:property value='packetFileForm.attackType'/>"/>
<input type="hidden" name="packetFileForm.pcapType" value="<s:property value='packetFileForm.pcapType'/>"/>
<input type="hidden" name="packetFileForm.zoneId" value="<s:property value='packetFileForm.zoneId'/>"/>
</form>
<table border="1">
  <tr><th></th><th>Source IP</th><th>Packets</th></tr>
  <s:iterator value="attackerCountFormList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='attackerIp'/>"/></td>
    <td><s:property value="attackerIp"/></td><td><s:property value="attackCount"/></td></tr>
  </s:iterator>
</table>
<p><s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - attackerPageSize > 0 ? start - attackerPageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + attackerPageSize < total"><a href="#" onclick="return go(<s:property value='start + attackerPageSize'/>)">Next</a></s:if></p>
<p>Black list of zone id <input type="text" id="zoneIdOfBlack" size="6" value="<s:property value='packetFileForm.zoneId'/>"/>
protocol <select id="protocolOfBlack"><option>TCP</option><option>UDP</option><option>ICMP</option><option>OTHER</option></select>
port <input type="text" id="portOfBlack" size="6"/>
<input type="button" value="Add the selected sources" onclick="addBlacklist()"/></p>
</body>
</html>
