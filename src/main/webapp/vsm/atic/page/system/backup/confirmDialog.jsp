<%-- The last restore's outcome, shown by /atic/system/showConfirmDailog.do: confirm it or roll it back. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Confirm the restored configuration</title>
<script type="text/javascript">
function post(url) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.send('');
    return x.responseText;
}
function confirmConfig() {
    document.getElementById('answer').innerHTML = post('<s:url action="confirmConfig" namespace="/atic/system"/>');
}
window.onload = function() {
    var answer = post('<s:url action="displayLastResult" namespace="/atic/system"/>');
    if (answer.charAt(0) != '{') { document.getElementById('result').innerHTML = 'No restore to confirm (' + answer + ')'; return; }
    var last = JSON.parse(answer);
    document.getElementById('result').innerHTML = last.lastResult;
    document.getElementById('detail').textContent = last.lastResultDetail;
};
</script>
</head>
<body>
<h1>Last restore</h1>
<p>Result: <span id="result"></span></p>
<pre id="detail"></pre>
<p><input type="button" value="Confirm the configuration" onclick="confirmConfig()"/>
  <a href="<s:url action='rollBackConfig' namespace='/atic/system'/>">Roll back to the configuration before the restore</a></p>
<p>Answer: <span id="answer"></span></p>
<p><a href="<s:url action='list' namespace='/atic/system'/>">Back to the backups</a></p>
</body>
</html>
