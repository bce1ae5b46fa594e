<%-- Fingerprints of a captured file, /atic/business/openFingerPrint.do and getFingerPrint.do (another
     protocol): the attack file's fingerprints, those of a normal file to compare with (picker
     getAllpcapFiles.do, then getNormalFingerPrint.do), and deployment of the selected ones to a
     zone on a device (deployZoneFinger.do). Opened as window 'fingerPrint'. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Fingerprints</title>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
var BASE = '<s:url action="dummy" namespace="/atic/business"/>';
function post(action, data) {
    var x = new XMLHttpRequest();
    x.open('POST', BASE.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    return x.responseText;
}
function chooseNormalFile() {
    LegoTag.frameWindow(BASE.replace('dummy', 'getAllpcapFiles') + '?getFingerPrintForm.collectorIp='
        + encodeURIComponent('<s:property value="getFingerPrintForm.collectorIp" escapeJavaScript="true"/>'), 'pcapFiles',
        'width=700,height=450,title=Normal file');
}
/* Called by the file picker. */
function setNormalFile(fileName, collectorIp) {
    document.getElementById('normalFile').innerHTML = '';
    document.getElementById('normalFile').appendChild(document.createTextNode(fileName + ' on ' + collectorIp));
    var reply = post('getNormalFingerPrint', new URLSearchParams({'getFingerPrintForm.normalFileName': fileName,
        'getFingerPrintForm.normalCollectorIp': collectorIp, 'getFingerPrintForm.normalProtocol': document.getElementById('protocol').value}));
    var table = document.getElementById('normalTable');
    while (table.rows.length > 1) {
        table.deleteRow(1);
    }
    var rows = reply == '' ? [] : eval('(' + reply + ')').data;
    for (var i = 0; i < rows.length; i++) {
        var row = table.insertRow(-1);
        for (var c = 0; c < rows[i].length; c++) {
            row.insertCell(-1).appendChild(document.createTextNode(rows[i][c].body));
        }
    }
}
function deploy() {
    var data = new URLSearchParams();
    data.append('zoneId', document.getElementById('zoneId').value);
    data.append('deviceIp', document.getElementById('deviceIp').value);
    data.append('protocol', document.getElementById('protocol').value);
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            data.append('contents', boxes[i].value);
            data.append('offsets', boxes[i].getAttribute('data-offset'));
            data.append('percents', boxes[i].getAttribute('data-percent'));
        }
    }
    var reply = post('deployZoneFinger', data);
    if (reply == 'failure') {
        window.open('<s:url value="/batchOper.do"/>', 'batchResult');
    } else {
        alert(reply);
    }
}
</script>
</head>
<body>
<form action="<s:url action='getFingerPrint' namespace='/atic/business'/>" method="post">
File <s:property value="getFingerPrintForm.fileName"/> on <s:property value="getFingerPrintForm.collectorIp"/>
<input type="hidden" name="getFingerPrintForm.fileName" value="<s:property value='getFingerPrintForm.fileName'/>"/>
<input type="hidden" name="getFingerPrintForm.collectorIp" value="<s:property value='getFingerPrintForm.collectorIp'/>"/>
protocol <s:select theme="simple" id="protocol" name="getFingerPrintForm.protocol"
  list="{'IP', 'TCP', 'UDP', 'ICMP', 'HTTP', 'DNS', 'DNS(No Such Name)'}"/>
<input type="submit" value="Analyse"/>
</form>
<h3>Attack file</h3>
<table border="1">
  <tr><th></th><th>Content</th><th>Offset</th><th>Share</th></tr>
  <s:iterator value="attackFingerInfoList">
  <tr><td><input type="checkbox" name="rowId" value="<s:property value='content'/>" data-offset="<s:property value='offset'/>" data-percent="<s:property value='percent'/>"/></td>
    <td><s:property value="content"/></td><td><s:property value="offset"/></td><td><s:property value="percent"/></td></tr>
  </s:iterator>
</table>
<h3>Normal file <span id="normalFile"></span> <input type="button" value="Choose" onclick="chooseNormalFile()"/></h3>
<table id="normalTable" border="1"><tr><th>Content</th><th>Offset</th><th>Share</th></tr></table>
<h3>Deploy the selected fingerprints</h3>
<p>Zone id <input type="text" id="zoneId" size="6"/> device IP <input type="text" id="deviceIp"/>
<input type="button" value="Deploy" onclick="deploy()"/></p>
</body>
</html>
