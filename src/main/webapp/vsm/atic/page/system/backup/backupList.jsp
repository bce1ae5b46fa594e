<%-- Configuration backups, shown by /atic/system/list.do: back up, import, export, delete, restore. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Configuration backup</title>
<script type="text/javascript">
function post(url, body) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(body);
    return x.responseText;
}
function backupNow() {
    var answer = post('<s:url action="backupOper" namespace="/atic/system"/>',
        'backupdesc=' + encodeURIComponent(document.getElementById('backupdesc').value));
    document.getElementById('answer').innerHTML = answer;
    if (answer.indexOf('success') == 0) { location.reload(); }
}
function exportFile(id, name) {
    var answer = post('<s:url action="downloadFile" namespace="/atic/system"/>',
        'downLoadFileId=' + id + '&downLoadFileName=' + encodeURIComponent(name));
    var parts = answer.split(',');
    if (parts[0] != 'success') { document.getElementById('answer').innerHTML = answer; return; }
    location.href = '<s:url action="exportFile" namespace="/atic/system"/>?downLoadFileWholeName='
        + encodeURIComponent(parts[1]) + '&tempName=' + encodeURIComponent(parts[2])
        + '&filePath=' + encodeURIComponent(parts.slice(3).join(','));
}
function deleteSelected() {
    var body = [];
    var boxes = document.getElementsByName('configFileIdList');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) { body.push('configFileIdList=' + boxes[i].value); }
    }
    var answer = post('<s:url action="deleteFile" namespace="/atic/system"/>', body.join('&'));
    document.getElementById('answer').innerHTML = answer;
    if (answer.indexOf('success') == 0) { location.reload(); }
}
window.onload = function() {
    var times = document.getElementsByName('time');
    for (var i = 0; i < times.length; i++) {
        times[i].innerHTML = new Date(parseInt(times[i].innerHTML, 10)).toLocaleString();
    }
    var state = post('<s:url action="checkState" namespace="/atic/system"/>', '');
    if (state != 'success') { document.getElementById('state').style.display = ''; }
};
</script>
</head>
<body>
<h1>Configuration backup</h1>
<p id="state" style="display: none">The last restore waits for confirmation:
  <a href="<s:url action='showConfirmDailog' namespace='/atic/system'/>">confirm or roll back</a></p>
<p>Description <input type="text" id="backupdesc" maxlength="128"/>
  <input type="button" value="Back up now" onclick="backupNow()"/>
  <a href="<s:url action='backup' namespace='/atic/system'/>">Back up (dialog)</a> |
  <a href="<s:url action='showImportFile' namespace='/atic/system'/>">Import a backup file</a> |
  <input type="button" value="Delete selected" onclick="deleteSelected()"/></p>
<p>Answer: <span id="answer"></span></p>
<table border="1" cellspacing="0" cellpadding="3">
  <tr><th></th><th>File</th><th>Backup time</th><th>Administrator</th><th>Description</th><th>Source</th>
    <th>Version</th><th>Size (bytes)</th><th>Highest MO id</th><th>MOs</th><th></th></tr>
  <s:iterator value="backupList">
  <tr><td><input type="checkbox" name="configFileIdList" value="<s:property value='id'/>"/></td>
    <td><s:property value="fileName"/></td>
    <td><span name="time"><s:property value="backupTime"/></span></td>
    <td><s:property value="admin"/></td>
    <td><s:property value="fileDesc"/></td>
    <td><s:property value="fileSource"/></td>
    <td><s:property value="version"/></td>
    <td><s:property value="fileSize"/></td>
    <td><s:property value="maxMoId"/></td>
    <td><s:property value="countMoId"/></td>
    <td><a href="javascript:exportFile(<s:property value='id'/>, '<s:property value='fileName'/>')">Export</a>
      <a href="<s:url action='recoverFile' namespace='/atic/system'><s:param name='configId' value='id'/><s:param name='fileName' value='fileName'/><s:param name='passcode' value='currentPassCode'/></s:url>">Restore</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> backups.
  <s:if test="start > 0"><a href="<s:url action='list' namespace='/atic/system'><s:param name='start' value='start - pageSize'/></s:url>">Previous</a></s:if>
  <s:if test="start + pageSize < total"><a href="<s:url action='list' namespace='/atic/system'><s:param name='start' value='start + pageSize'/></s:url>">Next</a></s:if></p>
</body>
</html>
