<%-- Create (/atic/business/addCloudClean.do, saved by saveCloudClean.do) or edit
     (editCloudClean.do, saved by saveEditCloudClean.do) a cloud cleaning policy. CTCC policies
     have a scope and a /32 mask; others block a /32 or clean a /16 to /24. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Cloud cleaning policy</title>
<script type="text/javascript">
var REPLIES = {'success': 'Saved.', 'exist': 'A policy for this IP/mask exists already.',
    'error': 'Check the IP/mask, the action and the scope.', 'failed': 'The policy could not be saved.'};
function save(form) {
    var x = new XMLHttpRequest();
    x.open('POST', form.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(form)).toString());
    document.getElementById('reply').innerHTML = REPLIES[x.responseText] || x.responseText;
    if (x.responseText == 'success' && window.opener) {
        window.opener.location.reload();
    }
    return false;
}
</script>
</head>
<body>
<s:if test="cloudCleanForm == null">
<p>The policy does not exist.</p>
</s:if>
<s:else>
<h1><s:property value="pageType == 'edit' ? 'Edit' : 'Create'"/> a cloud cleaning policy</h1>
<s:if test="pageType == 'edit'"><s:url var="saveUrl" action="saveEditCloudClean" namespace="/atic/business"/></s:if>
<s:else><s:url var="saveUrl" action="saveCloudClean" namespace="/atic/business"/></s:else>
<form action="<s:property value='#saveUrl'/>" onsubmit="return save(this)">
<s:if test="pageType == 'edit'"><input type="hidden" name="cloudCleanId" value="<s:property value='cloudCleanForm.id'/>"/></s:if>
<input type="hidden" name="cloudSp" value="<s:property value='cloudCleanForm.SP'/>"/>
<table>
  <tr><td>Provider</td><td><s:property value="cloudSp"/></td></tr>
  <tr><td>IP/mask</td><td><s:textfield theme="simple" name="ipMask" value="%{cloudCleanForm.ipMask}"/></td></tr>
  <tr><td>Action</td><td><s:select theme="simple" name="defendAction" list="defendActionList" listKey="key" listValue="label" value="%{cloudCleanForm.defendAction}"/></td></tr>
  <s:if test="cloudCleanForm.SP == 'CTCC'">
  <tr><td>Scope</td><td><s:select theme="simple" name="defendScope" list="defendScopeList" listKey="key" listValue="label" value="%{cloudCleanForm.defendScope}"/>
    <s:property value="cloudCleanDefendScopeDef"/></td></tr>
  </s:if>
</table>
<input type="submit" value="Save"/>
</form>
<p>Reply: <span id="reply"></span></p>
</s:else>
</body>
</html>
