/*
 * Checks and switches of the zone report form (zoneReportFormCommon4Inte.jsp): the start and end
 * of a time range ("yyyy-MM-dd HH:mm:ss", start before end, end not after now) and the mail
 * check boxes of a report task (value 1 when checked, so the action reads checkZoneEmail and
 * checkOtherEmail as 1 or 0).
 */
function parseReportTime(text) {
    var m = /^(\d{4})-(\d{2})-(\d{2}) (\d{2}):(\d{2}):(\d{2})$/.exec(String(text).replace(/^\s+|\s+$/g, ''));
    return m ? new Date(m[1], m[2] - 1, m[3], m[4], m[5], m[6]).getTime() : NaN;
}

function validateStartDate(value) {
    var start = parseReportTime(value);
    if (isNaN(start)) {
        return 'The start time must be written as yyyy-MM-dd HH:mm:ss.';
    }
    var end = parseReportTime(document.getElementsByName('endTime')[0].value);
    return isNaN(end) || start < end ? true : 'The start time must be before the end time.';
}

function validateEndDate(value) {
    var end = parseReportTime(value);
    if (isNaN(end)) {
        return 'The end time must be written as yyyy-MM-dd HH:mm:ss.';
    }
    return end <= new Date().getTime() + 60000 ? true : 'The end time must not be after now.';
}

function clickZoneEmail(box) {
    box.value = box.checked ? '1' : '0';
}

function clickOtherEmail(box) {
    box.value = box.checked ? '1' : '0';
    var other = document.getElementById('otherEmailInfo');
    if (other) {
        other.disabled = !box.checked;
    }
}
