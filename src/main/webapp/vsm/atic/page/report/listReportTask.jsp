<%-- Scheduled report tasks of /atic/report/queryReportTask.do: search by name, state and schedule,
     paging; add and edit (form window addReportTaskFrame), runs (showTaskResult.do), pause and
     resume (batchChangeTaskState.do), delete one (deleteReportTask.do) or the chosen
     (deleteAllReportTask.do). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Scheduled report tasks</title>
<script type="text/javascript">var WEB_ROOT_ABS_PATH = '<%= request.getContextPath() %>';</script>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
function url(name) {
    return '<s:url action="dummy" namespace="/atic/report"/>'.replace('dummy', name);
}
function go(start) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    form.submit();
    return false;
}
function chosen(attribute) {
    var values = [];
    var boxes = document.getElementsByName('rowId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            values.push(boxes[i].getAttribute(attribute));
        }
    }
    return values;
}
function openForm(action, taskId) {
    LegoTag.frameWindow(url(action) + (taskId ? '?taskId=' + taskId : ''), 'addReportTaskFrame',
        'width=820,height=640,title=Report task');
    return false;
}
function openRuns(taskId) {
    LegoTag.frameWindow(url('showTaskResult') + '?taskId=' + taskId, 'taskResult', 'width=760,height=460,title=Runs');
    return false;
}
function changeState(fromState) {
    var ids = chosen('value');
    if (ids.length == 0) {
        return;
    }
    var data = new URLSearchParams();
    data.set('batchTaskId', ids.join(','));
    data.set('batchTaskName', chosen('data-name').join(','));
    data.set('taskState', fromState);
    var x = new XMLHttpRequest();
    x.open('POST', url('batchChangeTaskState'), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(data.toString());
    if (x.responseText != 'success') {
        alert(x.responseText);
    }
    go(document.getElementById('searchForm').start.value);
}
function deleteChosen() {
    var ids = chosen('value');
    if (ids.length > 0 && confirm('Delete the chosen tasks?')) {
        location = url('deleteAllReportTask') + '?batchTaskId=' + encodeURIComponent(ids.join(','));
    }
}
</script>
</head>
<body>
<h1>Scheduled report tasks</h1>
<form id="searchForm" action="<s:url action='queryReportTask' namespace='/atic/report'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="pageSize" value="<s:property value='pageSize'/>"/>
Name <s:textfield theme="simple" name="queryReportTaskName"/>
State <s:select theme="simple" name="taskStateForm.state" list="#{-1:getText('atic.analysis.common.all'), 0:getText('atic.report.task.appendState'), 1:getText('atic.report.task.runState'), 2:getText('atic.report.task.overdueState')}"/>
Schedule <s:select theme="simple" name="taskScheduleForm.schedule" list="#{-1:getText('atic.analysis.common.all'), 1:getText('atic.report.task.scheduleDay'), 2:getText('atic.report.task.scheduleWeek'), 3:getText('atic.report.task.scheduleMonth'), 4:getText('atic.report.task.scheduleYear')}"/>
<input type="submit" value="Search" onclick="return go(0)"/>
</form>
<p>
<input type="button" value="Add" onclick="openForm('addReportTaskInit')"/>
<input type="button" value="Pause" onclick="changeState('1')"/>
<input type="button" value="Resume" onclick="changeState('0')"/>
<input type="button" value="Delete" onclick="deleteChosen()"/>
</p>
<table border="1">
  <tr><th></th><th>Name</th><th>Description</th><th>Schedule</th><th>Start</th><th>End</th><th>State</th><th>Format</th><th></th></tr>
  <s:iterator value="tempTasks">
  <tr>
    <td><input type="checkbox" name="rowId" value="<s:property value='taskId'/>" data-name="<s:property value='taskName'/>"/></td>
    <td><s:property value="taskName"/></td>
    <td><s:property value="taskDesc"/></td>
    <td><s:if test="schedule == 1"><s:text name="atic.report.task.scheduleDay"/></s:if><s:elseif test="schedule == 2"><s:text name="atic.report.task.scheduleWeek"/></s:elseif><s:elseif test="schedule == 3"><s:text name="atic.report.task.scheduleMonth"/></s:elseif><s:else><s:text name="atic.report.task.scheduleYear"/></s:else></td>
    <td><s:property value="startDate"/></td>
    <td><s:property value="endDate"/></td>
    <td><s:if test="state == 0"><s:text name="atic.report.task.appendState"/></s:if><s:elseif test="state == 1"><s:text name="atic.report.task.runState"/></s:elseif><s:else><s:text name="atic.report.task.overdueState"/></s:else></td>
    <td><s:property value="resultType"/></td>
    <td><a href="#" onclick="return openForm('editReportTaskInit4SelectInte', <s:property value='taskId'/>)">Edit</a>
      <a href="#" onclick="return openRuns(<s:property value='taskId'/>)">Runs</a>
      <a href="<s:url action='deleteReportTask' namespace='/atic/report'><s:param name='taskId' value='taskId'/></s:url>"
        onclick="return confirm('Delete this task?')">Delete</a></td>
  </tr>
  </s:iterator>
</table>
<p><s:property value="total"/> tasks.
<s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - pageSize > 0 ? start - pageSize : 0'/>)">Previous</a></s:if>
<s:if test="pageSize > 0 && start + pageSize < total"><a href="#" onclick="return go(<s:property value='start + pageSize'/>)">Next</a></s:if></p>
</body>
</html>
