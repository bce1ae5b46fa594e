<%-- Restore of a backup (/atic/system/recoverFile.do) or rollback of the last restore
     (/atic/system/rollBackConfig.do): checks, start, and the progress of each step. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Restore the configuration</title>
<script type="text/javascript">
var ROLLBACK = location.pathname.indexOf('rollBackConfig') >= 0;
var STEPS = [['STEP_RESTORE_CHECK', 'Check the file'], ['STEP_RESTORE_STOP_SERVICE', 'Stop the services'],
    ['STEP_RESTORE_SAVE_STATE', 'Save the current configuration'], ['STEP_RESTORE_COFIG_RESTORE', 'Restore'],
    ['STEP_RESTORE_CHECK_AFTER', 'Check the restored configuration'], ['STEP_RESTORE_CLEAN_DATA', 'Clean up'],
    ['STEP_RESTORE_START_SERVICE', 'Start the services']];
var STATUS = ['waiting', 'done', 'running', 'failed'];
var moInfo = ['0', '0'];
function send(url, body, async, done) {
    var x = new XMLHttpRequest();
    x.open('POST', url, async);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    if (async) { x.onload = function() { done(x.responseText); }; }
    x.send(body);
    return x.responseText;
}
function showProgress() {
    var progress = JSON.parse(send('<s:url action="progressInfo" namespace="/atic/system"/>', '', false));
    var rows = '<tr><th>Step</th><th>State</th><th>Detail</th></tr>';
    for (var i = 0; i < STEPS.length; i++) {
        var step = progress[STEPS[i][0]];
        if (step) {
            rows += '<tr><td>' + STEPS[i][1] + '</td><td>' + STATUS[parseInt(step.status, 10)] + ' (' + step.result
                + ')</td><td>' + (step.detail == '0' ? '' : step.detail) + '</td></tr>';
        }
    }
    document.getElementById('steps').innerHTML = rows;
    document.getElementById('percent').innerHTML = progress.percent;
}
function start() {
    document.getElementById('start').disabled = true;
    var timer = setInterval(showProgress, 1000);
    var url = ROLLBACK ? '<s:url action="startRollBack" namespace="/atic/system"/>'
        : '<s:url action="startRecovery" namespace="/atic/system"/>';
    var body = ROLLBACK ? '' : 'configId=<s:property value="configId"/>&checkdMaxMoId=' + moInfo[0]
        + '&checkdCountMoId=' + moInfo[1];
    send(url, body, true, function(answer) {
        clearInterval(timer);
        showProgress();
        document.getElementById('answer').innerHTML = answer + ', result code '
            + send('<s:url action="getLastResult" namespace="/atic/system"/>', '', false)
            + ' (0 same configuration, 1 restored, 2 restored with errors, 3 failed)';
    });
}
window.onload = function() {
    document.getElementById('title').innerHTML = ROLLBACK ? 'Roll back the last restore'
        : 'Restore <s:property value="fileName"/>';
    var ha = send('<s:url action="checkHAState" namespace="/atic/system"/>', '', false);
    if (ha == '1') { document.getElementById('check').innerHTML = 'HA runs: the configuration cannot be restored.'; }
    if (!ROLLBACK) {
        var mo = send('<s:url action="checkConfigMO" namespace="/atic/system"/>', 'configId=<s:property value="configId"/>', false).split(',');
        if (mo.length == 4) {
            moInfo = [mo[2], mo[3]];
            document.getElementById('check').innerHTML += ' Managed objects of the file compared with the running configuration: '
                + (['the same', 'the running configuration has newer ones (they will be lost)', 'different'][parseInt(mo[0], 10)] || 'unknown')
                + ' (now ' + mo[3] + ' objects, highest id ' + mo[2] + ').';
        } else {
            document.getElementById('check').innerHTML += ' MO check: ' + mo.join(',');
        }
    }
};
</script>
</head>
<body>
<h1 id="title"></h1>
<p id="check"></p>
<p><input type="button" id="start" value="Start" onclick="start()"/> <span id="percent">0</span>% done.</p>
<table id="steps" border="1" cellspacing="0" cellpadding="3"></table>
<p>Answer: <span id="answer"></span></p>
<p><a href="<s:url action='showConfirmDailog' namespace='/atic/system'/>">Last restore</a> |
  <a href="<s:url action='list' namespace='/atic/system'/>">Back to the backups</a></p>
</body>
</html>
