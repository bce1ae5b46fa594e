<%-- Mail form of /atic/report/sendEmail4ReportFileInit.do?reportType=system|zone, opened by the report
     page: sends the opener's report form with the addressees, subject and text to
     sendEmail4ReportFile.do, which exports the report and mails it zipped. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Mail the report</title>
<script type="text/javascript">
function send(form) {
    var data = new URLSearchParams(new FormData(window.opener.document.getElementById('reportForm')));
    var own = new FormData(form);
    own.forEach(function (value, name) {
        data.set(name, value);
    });
    var x = new XMLHttpRequest();
    x.open('POST', form.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    document.getElementById('reply').innerHTML = x.responseText == 'success' ? 'Sent.' : x.responseText;
    return false;
}
</script>
</head>
<body>
<h1>Mail the report</h1>
<form action="<s:url action='sendEmail4ReportFile' namespace='/atic/report'/>" method="post" onsubmit="return send(this)">
<table>
  <tr><td>To (separated by ;)</td><td><input name="mainAddressees" size="50"/></td></tr>
  <tr><td>Cc</td><td><input name="ccAddressee" size="50"/></td></tr>
  <tr><td>Subject</td><td><s:textfield theme="simple" name="emailTheme" size="50"/></td></tr>
  <tr><td>Text</td><td><textarea name="content" rows="6" cols="50"></textarea></td></tr>
</table>
<input type="submit" value="Send"/> <span id="reply"></span>
</form>
</body>
</html>
