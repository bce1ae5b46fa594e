<%-- Fault severity rules: shown by /atic/business/listFaultSeverityRule.do, edited through
     editFaultSeverityRule.do (which also gives the diversion choices, actionData) and saved by
     saveFaultSeverityRule.do ("true" or "false"). Per severity: divert or not, and which measures
     are checked. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Fault severity rules</title>
<s:if test="actionData != null">
<script type="text/javascript">
var ACTIONS = <s:property value="actionData" escapeHtml="false"/>;
var LEVELS = ['critical', 'major', 'minor', 'warning'];
var MEASURES = ['mbps', 'pps', 'currentConn', 'newConn', 'duration'];
function init() {
    var selects = document.getElementsByTagName('select');
    for (var i = 0; i < selects.length; i++) {
        var chosen = selects[i].getAttribute('data-value');
        for (var j = 0; j < ACTIONS.length; j++) {
            selects[i].options[j] = new Option(ACTIONS[j][1], ACTIONS[j][0], false, ACTIONS[j][0] == chosen);
        }
    }
}
function save() {
    var actions = [], status = [];
    for (var i = 0; i < LEVELS.length; i++) {
        actions.push(document.getElementById(LEVELS[i] + '.action').value);
        for (var j = 0; j < MEASURES.length; j++) {
            status.push(document.getElementById(LEVELS[i] + '.' + MEASURES[j]).checked ? 1 : 0);
        }
    }
    var data = new URLSearchParams();
    data.append('diversionAction', actions.join(','));
    data.append('ruleCheckStatus', status.join(','));
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="saveFaultSeverityRule" namespace="/atic/business"/>', false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    document.getElementById('reply').innerHTML = x.responseText == 'true' ? 'Saved.' : 'Not saved.';
    return false;
}
</script>
</s:if>
</head>
<body<s:if test="actionData != null"> onload="init()"</s:if>>
<h1>Fault severity rules</h1>
<table border="1">
  <tr><th>Severity</th><th>Diversion</th><th>Inbound Mbps</th><th>Inbound pps</th><th>Current connections</th><th>New connections</th><th>Duration</th></tr>
  <s:iterator value="#{'critical':faultSeverityRuleForm.criticalRule, 'major':faultSeverityRuleForm.majorRule, 'minor':faultSeverityRuleForm.minorRule, 'warning':faultSeverityRuleForm.warningRule}">
  <tr><td><s:property value="getText('lego.fault.severity.' + key)"/></td>
  <s:if test="actionData != null">
    <td><select id="<s:property value='key'/>.action" data-value="<s:property value='value.diversionAction'/>"></select></td>
    <td><input type="checkbox" id="<s:property value='key'/>.mbps" <s:if test="value.inTrafficMbpsStatus == 1">checked="checked"</s:if>/></td>
    <td><input type="checkbox" id="<s:property value='key'/>.pps" <s:if test="value.inTrafficppsStatus == 1">checked="checked"</s:if>/></td>
    <td><input type="checkbox" id="<s:property value='key'/>.currentConn" <s:if test="value.currentConnStatus == 1">checked="checked"</s:if>/></td>
    <td><input type="checkbox" id="<s:property value='key'/>.newConn" <s:if test="value.newConnStatus == 1">checked="checked"</s:if>/></td>
    <td><input type="checkbox" id="<s:property value='key'/>.duration" <s:if test="value.durationStatus == 1">checked="checked"</s:if>/></td>
  </s:if>
  <s:else>
    <td><s:property value="value.diversionAction == 1 ? getText('lego.fault.severity.rule.diversion.enable') : getText('lego.fault.severity.rule.diversion.disable')"/></td>
    <td><s:property value="value.inTrafficMbpsStatus == 1 ? 'yes' : 'no'"/></td>
    <td><s:property value="value.inTrafficppsStatus == 1 ? 'yes' : 'no'"/></td>
    <td><s:property value="value.currentConnStatus == 1 ? 'yes' : 'no'"/></td>
    <td><s:property value="value.newConnStatus == 1 ? 'yes' : 'no'"/></td>
    <td><s:property value="value.durationStatus == 1 ? 'yes' : 'no'"/></td>
  </s:else></tr>
  </s:iterator>
</table>
<s:if test="actionData != null">
<p><input type="button" value="Save" onclick="save()"/> <span id="reply"></span></p>
</s:if>
<s:else>
<p><a href="<s:url action='editFaultSeverityRule' namespace='/atic/business'/>">Edit</a></p>
</s:else>
</body>
</html>
