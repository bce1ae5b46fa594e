<%-- Stand-in for the report engine's report page: the condition form and one plain table per data set. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><s:property value="title"/></title></head>
<body>
<h2><s:property value="title"/></h2>
<s:actionerror/>
<s:if test="drill">
  <ul><s:iterator value="queryCond"><li><s:property value="key"/>: <s:iterator value="value.valueList" status="st"><s:if test="!#st.first">, </s:if><s:property value="text"/></s:iterator></li></s:iterator></ul>
</s:if>
<s:else>
<form id="conditions" method="get" action="<s:url value='/reportPage.do' includeParams='none'/>">
  <input type="hidden" name="reportId" value="<s:property value='reportId'/>">
  <table>
  <s:iterator value="fields" var="f">
    <s:if test="#f.type == 'hidden'">
      <s:iterator value="#f.values" var="v"><input type="hidden" name="<s:property value='#f.name'/>" value="<s:property value='#v'/>"></s:iterator>
    </s:if>
    <s:else>
    <tr><td><s:property value="#f.label"/></td><td>
    <s:if test="#f.type == 'dateRange'">
      <input name="<s:property value='#f.name'/>" value="<s:property value='#f.values[0]'/>"> ~
      <input name="<s:property value='#f.name'/>" value="<s:property value='#f.values[1]'/>">
    </s:if>
    <s:elseif test="#f.type == 'text'">
      <input name="<s:property value='#f.name'/>" value="<s:property value='#f.values[0]'/>">
    </s:elseif>
    <s:else>
      <select name="<s:property value='#f.name'/>" <s:if test="#f.type == 'multi'">multiple</s:if>
          data-url="<s:property value='#f.url'/>" data-params="<s:property value='#f.params'/>"
          data-values="<s:iterator value='#f.values' var='v'><s:property value='#v'/>;</s:iterator>">
        <s:iterator value="#f.options" var="o"><option value="<s:property value='#o.key'/>" <s:if test="#f.values.contains(#o.key)">selected</s:if>><s:property value="#o.value"/></option></s:iterator>
      </select>
    </s:else>
    </td></tr>
    </s:else>
  </s:iterator>
  <tr><td>page</td><td><input name="pageIndex" size="4" value="<s:property value='pageIndex'/>"> / <input name="pageSize" size="4" value="<s:property value='pageSize'/>"></td></tr>
  </table>
  <input type="submit" value="<s:text name='atic.public.query'/>">
</form>
<script>
  // Selects with data-url take their options from a condition action's JSON answer {data:[{key,value}]}.
  (function () {
    var form = document.getElementById('conditions');
    function load(select) {
      var query = [];
      (select.getAttribute('data-params') || '').split('&').forEach(function (pair) {
        var p = pair.split('=');
        if (p.length == 2 && form.elements[p[1]]) { query.push(p[0] + '=' + encodeURIComponent(form.elements[p[1]].value)); }
      });
      var chosen = (select.getAttribute('data-values') || '').split(';');
      fetch('<%=request.getContextPath()%>' + select.getAttribute('data-url') + '?' + query.join('&'), {credentials: 'same-origin'})
        .then(function (r) { return r.json(); }).then(function (answer) {
          select.innerHTML = '';
          (answer.data || []).forEach(function (pair) {
            var option = new Option(pair.value, pair.key);
            option.selected = chosen.indexOf(String(pair.key)) >= 0;
            select.add(option);
          });
          select.dispatchEvent(new Event('change'));
        });
    }
    Array.prototype.forEach.call(form.querySelectorAll('select[data-url]'), function (select) {
      if (!select.getAttribute('data-url')) { return; }
      (select.getAttribute('data-params') || '').split('&').forEach(function (pair) {
        var source = form.elements[pair.split('=')[1]];
        if (source) { source.addEventListener('change', function () { load(select); }); }
      });
      load(select);
    });
  })();
</script>
</s:else>
<s:iterator value="tables" var="t">
  <h3><s:property value="#t.id"/> (<s:property value="#t.rows.size()"/> rows; getAllCount <s:property value="#t.total"/>)</h3>
  <s:if test="#t.params != null && !#t.params.isEmpty()">
    <ul><s:iterator value="#t.params"><li><s:property value="key"/>: <s:property value="value"/></li></s:iterator></ul>
  </s:if>
  <table border="1">
    <tr><s:iterator value="#t.columns"><th><s:property/></th></s:iterator></tr>
    <s:iterator value="#t.cells" var="row"><tr><s:iterator value="#row"><td><s:property escapeHtml="false"/></td></s:iterator></tr></s:iterator>
  </table>
</s:iterator>
</body></html>
