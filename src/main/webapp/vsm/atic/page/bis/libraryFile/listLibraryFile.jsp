<%-- Library file list of /atic/business/listLibraryFile.do: import (importLibFile.do), delete
     (delLibraryFile.do), download (downloadLibFile.do), deploy to the anti-DDoS devices
     (listLibDeployResult.do) and the online update (listSyncLibFile.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Library files</title>
<script type="text/javascript">
function delSelected() {
    var data = new URLSearchParams();
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('libIdList', boxes[i].value);
            data.append('libNameList', boxes[i].getAttribute('data-name'));
        }
    }
    if (!data.has('libIdList')) {
        alert('Select the files to delete.');
        return;
    }
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="delLibraryFile" namespace="/atic/business"/>', false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    if (x.responseText != 'success') {
        location.href = '<s:url value="/batchOper.do"/>';
        return;
    }
    document.getElementById('searchForm').submit();
}
function go(start) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    form.submit();
    return false;
}
</script>
</head>
<body>
<h1>Library files</h1>
<form id="searchForm" action="<s:url action='listLibraryFile' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
</form>
<p>
<a href="<s:url action='importLibFile' namespace='/atic/business'/>">Import</a> |
<a href="#" onclick="delSelected(); return false;">Delete selected</a> |
<a href="<s:url action='listSyncLibFile' namespace='/atic/business'/>">Online update now</a> |
<a href="<s:url value='/help/'/><s:property value='helpLanguage'/>/help.htm">Help</a>
</p>
<table border="1">
  <tr><th></th><th>Name</th><th>Type</th><th>Size (KB)</th><th>Import</th><th>Imported</th>
    <th>Deployment</th><th>Deployed</th><th></th></tr>
  <s:iterator value="libFileList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='pkId'/>" data-name="<s:property value='libName'/>"/></td>
    <td><a href="<s:url action='downloadLibFile' namespace='/atic/business'><s:param name='libId' value='pkId'/><s:param name='libName' value='libName'/></s:url>"><s:property value="libName"/></a></td>
    <td><s:property value="libType4Jsp"/></td><td><s:property value="libSize"/></td>
    <td><s:property value="importType4Jsp"/></td><td><s:property value="importTime4Jsp"/></td>
    <td><s:property value="deployStatus4Jsp"/></td><td><s:property value="deployTime4Jsp"/></td>
    <td><a href="<s:url action='listLibDeployResult' namespace='/atic/business'><s:param name='libId' value='pkId'/><s:param name='libType' value='libType'/></s:url>">Deploy</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> files.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize < 0 ? 0 : start - pageSize'/>)">Previous</a></s:if>
<s:if test="start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if>
</p>
</body>
</html>
