<%-- Report branding of /atic/report/showReportConfig.do: the company name and logo printed on the
     reports; saved by reportConfig.do (the logo is optional), removed by deleteReportConfig.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Company name and logo</title>
<script type="text/javascript">
function send(url, data) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.send(data);
    if (x.responseText) {
        document.getElementById('reply').innerHTML = x.responseText;
    } else {
        location.reload();
    }
    return false;
}
</script>
</head>
<body>
<h1>Company name and logo</h1>
<form id="configForm" action="<s:url action='reportConfig' namespace='/atic/report'/>" method="post"
  enctype="multipart/form-data" onsubmit="return send(this.action, new FormData(this))">
<input type="hidden" name="companyLogoPic" value="<s:property value='companyLogoPic'/>"/>
<table>
  <tr><td>Company name</td><td><s:textfield theme="simple" name="companyName" maxlength="64"/></td></tr>
  <tr><td>Logo (at most 2 MB, sides at most 1:5)</td><td><input type="file" name="companyLogo" accept="image/*"/></td></tr>
  <s:if test="companyLogoPic != 'noPic'">
  <tr><td>Current logo</td><td><img src="<%= request.getContextPath() %><s:property value='companyLogoPic'/>" alt="logo"/></td></tr>
  </s:if>
</table>
<input type="submit" value="Save"/>
<input type="button" value="Delete" onclick="send('<s:url action='deleteReportConfig' namespace='/atic/report'/>', new FormData(document.getElementById('configForm')))"/>
<span id="reply"></span>
</form>
</body>
</html>
