<%-- Import of a backup file, shown by /atic/system/showImportFile.do; sent to uploadFile.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Import a backup file</title></head>
<body>
<h1>Import a backup file</h1>
<form action="<s:url action='uploadFile' namespace='/atic/system'/>" method="post" enctype="multipart/form-data"
  onsubmit="var x = new XMLHttpRequest(); x.open('POST', this.action, false); x.send(new FormData(this));
    document.getElementById('answer').innerHTML = x.responseText; return false;">
<table>
  <tr><td>Backup file</td><td><input type="file" name="backupFile" required="required"/></td></tr>
  <tr><td>Description</td><td><input type="text" name="uploadBackupdesc" maxlength="128"/></td></tr>
</table>
<input type="submit" value="Import"/> Answer: <span id="answer"></span>
</form>
<p><a href="<s:url action='list' namespace='/atic/system'/>">Back to the backups</a></p>
</body>
</html>
