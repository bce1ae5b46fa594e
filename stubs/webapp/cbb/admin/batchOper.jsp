<%-- Stand-in for the platform's batch result page (/batchOper.do): the last batch outcome of the
     session (BaseAction.BATCH_RESULT), one row per item with its error text. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Batch result</title></head>
<body>
<h1>Batch result</h1>
<s:set var="batch" value="#session['lego.batchOperationResult']"/>
<s:if test="#batch == null"><p>No batch operation yet.</p></s:if>
<s:else>
<p>Total <s:property value="#batch.totalCount"/>, succeeded <s:property value="#batch.succeedCount"/>,
  failed <s:property value="#batch.failCount"/>.</p>
<table border="1">
  <tr><th>Target</th><th>Result</th></tr>
  <s:iterator value="#batch.result">
  <tr><td><s:property value="targetName"/></td>
    <td><s:if test="errorCode == 0">OK</s:if><s:else><s:text name="%{'lego.err.' + errorCode}">
      <s:param value="detailParam == null ? '' : detailParam[0]"/></s:text></s:else></td></tr>
  </s:iterator>
</table>
</s:else>
</body>
</html>
