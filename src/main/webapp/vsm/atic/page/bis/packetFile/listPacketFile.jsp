<%-- Captured files of /atic/business/listPacketFile.do (device, type and state filter) and of
     listPcapFileFromReport.do (the files of an attack in a report): attack sources, packets,
     attack logs, fingerprints, download and delete of each file. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Captured files</title>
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
function fill(id, items, value) {
    var select = document.getElementById(id);
    for (var i = 0; i < items.length; i++) {
        select.options.add(new Option(items[i][1], items[i][0], false, String(items[i][0]) == String(value)));
    }
}
function go(start, sortField, sortType) {
    var form = document.getElementById('searchForm');
    if (!form) {
        return false;
    }
    form.start.value = start;
    if (sortField) {
        form.sortField.value = sortField;
        form.sortType.value = sortType;
    }
    form.submit();
    return false;
}
function openWin(action, params, name, title) {
    LegoTag.frameWindow(url(action) + '?' + new URLSearchParams(params).toString(), name, 'width=760,height=520,title=' + title);
    return false;
}
/* The windows of the file of a row: attack sources, packets, attack logs, fingerprints. */
function fileWin(link, kind) {
    var d = link.parentNode.parentNode.dataset;
    if (kind == 'logs') {
        return openWin('pcap2AttackLogDetail', {'pcapQueryBean.fileName': d.file, 'pcapQueryBean.collectorIp': d.collector},
            'attackLog', 'Attack logs');
    }
    if (kind == 'fingerprints') {
        return openWin('openFingerPrint', {'getFingerPrintForm.fileName': d.file, 'getFingerPrintForm.collectorIp': d.collector,
            'getFingerPrintForm.attackType': d.attackType, 'getFingerPrintForm.protocol': d.protocol}, 'fingerPrint', 'Fingerprints');
    }
    var params = {'packetFileForm.fileName': d.file, 'packetFileForm.ftpAddress': d.collector,
        'packetFileForm.attackType': d.attackType, 'packetFileForm.pcapType': d.pcapType, 'packetFileForm.zoneId': d.zoneId};
    return kind == 'sources' ? openWin('findPacketAttackSource', params, 'attackSource', 'Attack sources')
        : openWin('packetPcapResolution', params, 'pcapResolution', 'Packets');
}
function download(fileName, collector) {
    var params = new URLSearchParams({fileName: fileName, collectorAddress: collector});
    var reply = post('queryPcapFileExist', params);
    if (reply == 'exist') {
        window.location = url('pcapFileDownload') + '?' + params.toString();
    } else {
        alert(reply == 'offLine' ? 'The collector is off line.' : 'The collector no longer has the file.');
    }
    return false;
}
function removeSelected() {
    var data = new URLSearchParams();
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('zonePacketFileNames', boxes[i].value);
            data.append('collectorIps', boxes[i].getAttribute('data-collector'));
        }
    }
    if (confirm('Delete the selected files?')) {
        var reply = post('delPacketFiles', data);
        if (reply != 'success') {
            alert(reply);
        }
        if (document.getElementById('searchForm')) {
            go(0);
        } else {
            window.location.reload();
        }
    }
}
</script>
</head>
<body>
<h1>Captured files</h1>
<s:if test="collectorStatus != null"><p style="color:red">Collector: <s:property value="collectorStatus"/></p></s:if>
<s:if test="strListDeviceSearchComb != null">
<form id="searchForm" action="<s:url action='listPacketFile' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"/>
Device <select id="queryDeviceIp" name="packetQueryBean.queryDeviceIp"></select>
Type <select id="pcapType" name="packetQueryBean.pcapType"></select>
State <select id="fileState" name="packetQueryBean.fileState"></select>
<input type="submit" value="Search"/>
</form>
<script type="text/javascript">
fill('queryDeviceIp', <s:property value="strListDeviceSearchComb" escapeHtml="false"/>, '<s:property value="packetQueryBean.queryDeviceIp"/>');
fill('pcapType', <s:property value="pcapTypeData" escapeHtml="false"/>, '<s:property value="packetQueryBean.pcapType"/>');
fill('fileState', <s:property value="fileStatusData" escapeHtml="false"/>, '<s:property value="packetQueryBean.fileState"/>');
</script>
</s:if>
<s:if test="taskIds != null && taskIds != ''"><p>No file yet; capture tasks of the attack: <s:property value="taskIds"/></p></s:if>
<p><input type="button" value="Delete" onclick="removeSelected()"/></p>
<table border="1">
  <tr><th></th>
    <th><a href="#" onclick="return go(0, 'fileName', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">File</a></th>
    <th>Task</th><th>Type</th><th>Attack type</th><th>Collector</th>
    <th><a href="#" onclick="return go(0, 'startTime', '<s:property value="sortType == 'asc' ? 'desc' : 'asc'"/>')">Captured</a></th><th></th></tr>
  <s:iterator value="packetFileFormList">
  <tr data-file="<s:property value='fileName'/>" data-collector="<s:property value='ftpAddress'/>" data-attack-type="<s:property value='attackType'/>"
      data-protocol="<s:property value='protocol'/>" data-pcap-type="<s:property value='pcapType'/>" data-zone-id="<s:property value='zoneId'/>">
    <td><input type="checkbox" name="rowId" value="<s:property value='fileName'/>" data-collector="<s:property value='ftpAddress'/>"/></td>
    <td><s:property value="fileName"/></td><td><s:property value="pcapName"/></td><td><s:property value="pcapTypeStr"/></td>
    <td><s:property value="attackTypeName"/></td><td><s:property value="ftpAddress"/></td>
    <td><%= new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000 * (Long)
        ((com.opensymphony.xwork2.util.ValueStack) request.getAttribute("struts.valueStack")).findValue("startTime"))) %></td>
    <td><a href="#" onclick="return fileWin(this, 'sources')">Attack sources</a>
      <a href="#" onclick="return fileWin(this, 'packets')">Packets</a>
      <a href="#" onclick="return fileWin(this, 'logs')">Attack logs</a>
      <a href="#" onclick="return fileWin(this, 'fingerprints')">Fingerprints</a>
      <a href="#" onclick="var d = this.parentNode.parentNode.dataset; return download(d.file, d.collector)">Download</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> files.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
