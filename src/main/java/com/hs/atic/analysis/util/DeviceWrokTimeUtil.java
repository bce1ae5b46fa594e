/*
 * Derives device running intervals from recorded stop intervals and merges several devices into
 * one combined running timeline over a query window. Each stop form spans from its stop time to
 * its restart time. getDeviceWorkList turns one device's stops into the gaps between them, and
 * getDeviceStopList does the reverse for work intervals. getWorkTimeList clips another device's
 * work to a set of stop gaps. getDeviceWorkTimeList chains these: it seeds the result with one
 * device, then fills the still-uncovered gaps with each further device's work. Both sorting
 * helpers reorder the caller's lists in place.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class DeviceWrokTimeUtil {

    /**
     * 根据停机时间获取运行时间列表
     * 
     * @param stopMap
     * @return
     */
    public List<DeviceWorkTimeForm> getDeviceWorkTimeList(Map<String, List<DeviceStopTimeForm>> stopMap,
                                                          Long startTime, Long endTime) {
        List<DeviceWorkTimeForm> allWorkList = new ArrayList<DeviceWorkTimeForm>();
        Map<String, List<DeviceWorkTimeForm>> workMap = new HashMap<String, List<DeviceWorkTimeForm>>();
        if (null == stopMap) {
            return allWorkList;
        }
        // Each device's stop list becomes its own work intervals; devices that yield no work are
        // left out of the merge.
        for (Entry<String, List<DeviceStopTimeForm>> stop : stopMap.entrySet()) {
            List<DeviceWorkTimeForm> workTimeList = getDeviceWorkList(stop.getValue(), startTime,
                    endTime);
            if (null != workTimeList && !workTimeList.isEmpty()) {
                workMap.put(stop.getKey(), workTimeList);
            }
        }

        if (null != workMap) {
            List<DeviceStopTimeForm> stopList = null;
            // workMap is a HashMap, so which device seeds the result follows hash order, not the
            // order of stopMap.
            Iterator iterator = workMap.entrySet().iterator();
            // set init
            if (iterator.hasNext()) {
                Entry<String, List<DeviceWorkTimeForm>> workOne = (Entry<String, List<DeviceWorkTimeForm>>) iterator.next();
                allWorkList.addAll(workOne.getValue());
                // The seed device's own stop intervals are the first gaps to fill; it is removed
                // from workMap so the loop below does not add its work twice.
                stopList = stopMap.get(workOne.getKey());
                workMap.remove(workOne.getKey());
            }
            // merge worktime
            for (Entry<String, List<DeviceWorkTimeForm>> workTwo : workMap.entrySet()) {
                if (null != stopList && !stopList.isEmpty()) {
                    List<DeviceWorkTimeForm> workList = getWorkTimeList(stopList,
                            workTwo.getValue());
                    if (!workList.isEmpty()) {
                        allWorkList.addAll(workList);
                    }
                    // refresh stopList
                    stopList = getDeviceStopList(allWorkList, startTime, endTime);
                }else{
                    // An empty gap list means the window is fully covered, so the remaining
                    // devices are skipped.
                    return allWorkList;
                }
            }
        }
        return allWorkList;
    }

    /**
     * 根据单个设备的停机时间得到工作时间列表
     * 
     * @param stopList
     * @return
     */
    public List<DeviceWorkTimeForm> getDeviceWorkList(List<DeviceStopTimeForm> stopList,
                                                      Long startTime, Long endTime) {
        // A null list yields null, which the caller treats like no work. A non-empty list is
        // expected, because the first element is read without a check.
        if (null == stopList) {
            return null;
        }
        // Sorting by stop time, in place on the caller's list, lets each work interval run from
        // one stop's restart to the next stop's stop time.
        Collections.sort(stopList, new StopTimeComparator());
        DeviceWorkTimeForm work = null;
        List<DeviceWorkTimeForm> workTimeList = new ArrayList<DeviceWorkTimeForm>();
        DeviceStopTimeForm prior = stopList.get(0);
        // Work before the first stop begins at the window start.
        if (prior.getStopTime() > startTime) {
            work = new DeviceWorkTimeForm();
            work.setDeviceIp(prior.getDeviceIp());
            work.setDeviceType(prior.getDeviceType());
            work.setCollectorIp(prior.getCollectorIp());
            work.setStartTime(startTime);
            work.setEndTime(prior.getStopTime());
            workTimeList.add(work);
        }
        // Example: window 0–100 with stops [10,20] and [50,60] gives [0,10] above, [20,50] here,
        // and [60,100] after the loop. Back-to-back stops, where a restart equals the next stop
        // time, produce no interval.
        for (int i = 1; i < stopList.size(); i++) {
            work = new DeviceWorkTimeForm();
            DeviceStopTimeForm next = stopList.get(i);
            if (prior.getStartTime() != next.getStopTime()) {
                work.setDeviceIp(next.getDeviceIp());
                work.setDeviceType(next.getDeviceType());
                work.setCollectorIp(next.getCollectorIp());
                work.setStartTime(prior.getStartTime());
                work.setEndTime(next.getStopTime());
                workTimeList.add(work);
            }
            prior = next;
        }
        // The last restart runs on to the window end when it comes before it.
        if (prior.getStartTime() < endTime) {
            work = new DeviceWorkTimeForm();
            work.setDeviceIp(prior.getDeviceIp());
            work.setDeviceType(prior.getDeviceType());
            work.setCollectorIp(prior.getCollectorIp());
            work.setStartTime(prior.getStartTime());
            work.setEndTime(endTime);
            workTimeList.add(work);
        }
        return workTimeList;
    }

    /**
     * 根据停机时间得到各设备相同时间的运行时间
     * 
     * @param stopList
     * @param workList
     * @return
     */
    public List<DeviceWorkTimeForm> getWorkTimeList(List<DeviceStopTimeForm> stopList,
                                                    List<DeviceWorkTimeForm> workList) {
        List<DeviceWorkTimeForm> deviceWorkList = new ArrayList<DeviceWorkTimeForm>();
        if (null == stopList) {
            return deviceWorkList;
        }
        Long startTime = null;
        Long endTime = null;
        // Each stop interval spans stop time to restart time. Every work interval is intersected
        // with it through the four cases below, and work that misses the gap adds nothing.
        for (DeviceStopTimeForm stop : stopList) {
            startTime = stop.getStopTime();
            endTime = stop.getStartTime();
            for (DeviceWorkTimeForm work : workList) {
                // Work covering the whole gap contributes the gap itself. Example: gap [40,60] and
                // work [30,70] give [40,60].
                if (work.getStartTime() <= startTime && work.getEndTime() >= endTime) {
                    DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
                    tempWork.setDeviceIp(work.getDeviceIp());
                    tempWork.setDeviceType(work.getDeviceType());
                    tempWork.setCollectorIp(work.getCollectorIp());
                    tempWork.setStartTime(startTime);
                    tempWork.setEndTime(endTime);
                    deviceWorkList.add(tempWork);
                } else if (work.getStartTime() <= startTime && work.getEndTime() < endTime
                           && work.getEndTime() > startTime) {
                    // Work that starts at or before the gap and ends inside it is cut at the gap
                    // start. Example: gap [40,60] and work [30,50] give [40,50].
                    DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
                    tempWork.setDeviceIp(work.getDeviceIp());
                    tempWork.setDeviceType(work.getDeviceType());
                    tempWork.setCollectorIp(work.getCollectorIp());
                    tempWork.setStartTime(startTime);
                    tempWork.setEndTime(work.getEndTime());
                    deviceWorkList.add(tempWork);
                } else if (work.getStartTime() > startTime && work.getStartTime() < endTime
                           && work.getEndTime() >= endTime) {
                    // Work that starts inside the gap and runs to or past its end is cut at the
                    // gap end.
                    DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
                    tempWork.setDeviceIp(work.getDeviceIp());
                    tempWork.setDeviceType(work.getDeviceType());
                    tempWork.setCollectorIp(work.getCollectorIp());
                    tempWork.setStartTime(work.getStartTime());
                    tempWork.setEndTime(endTime);
                    deviceWorkList.add(tempWork);
                } else if (work.getStartTime() > startTime && work.getEndTime() < endTime
                           && work.getStartTime() != work.getEndTime()) {
                    // Work lying wholly inside the gap is copied unchanged; zero-length work is
                    // dropped.
                    DeviceWorkTimeForm tempWork = new DeviceWorkTimeForm();
                    tempWork.setDeviceIp(work.getDeviceIp());
                    tempWork.setDeviceType(work.getDeviceType());
                    tempWork.setCollectorIp(work.getCollectorIp());
                    tempWork.setStartTime(work.getStartTime());
                    tempWork.setEndTime(work.getEndTime());
                    deviceWorkList.add(tempWork);
                }
            }
        }
        return deviceWorkList;
    }

    /**
     * 根据工作时间得到停机时间列表
     * 
     * @param workList
     * @return
     */
    public List<DeviceStopTimeForm> getDeviceStopList(List<DeviceWorkTimeForm> workList,
                                                      Long startTime, Long endTime) {
        List<DeviceStopTimeForm> stopTimeList = new ArrayList<DeviceStopTimeForm>();
        if (null == workList) {
            return stopTimeList;
        }
        // Sorting by start time, in place, lets gaps be read between neighbours. The first element
        // is read unchecked, so the list must be non-empty.
        Collections.sort(workList, new WrokTimeComparator());
        DeviceStopTimeForm stop = null;
        DeviceWorkTimeForm prior = workList.get(0);
        if (prior.getStartTime() > startTime) {
            stop = new DeviceStopTimeForm();
            stop.setStopTime(startTime);
            stop.setStartTime(prior.getStartTime());
            stopTimeList.add(stop);
        }
        for (int i = 1; i < workList.size(); i++) {
            stop = new DeviceStopTimeForm();
            DeviceWorkTimeForm next = workList.get(i);
            // A gap runs from the previous interval's end to the next one's start; only the
            // immediately previous end is compared. The stop forms built here carry times only,
            // with no device fields.
            if (prior.getEndTime() != next.getStartTime()) {
                stop.setStopTime(prior.getEndTime());
                stop.setStartTime(next.getStartTime());
                stopTimeList.add(stop);
            }
            prior = next;
        }
        if (prior.getEndTime() < endTime) {
            stop = new DeviceStopTimeForm();
            stop.setStopTime(prior.getEndTime());
            stop.setStartTime(endTime);
            stopTimeList.add(stop);
        }
        return stopTimeList;
    }

    /**
     * Returns a form holding only the IP and type of the first stop record, in map iteration
     * order, whose getHave() is 0, or null when none matches.
     */
    public DeviceWorkTimeForm getWorkForm(Map<String, List<DeviceStopTimeForm>> formMap) {
        DeviceWorkTimeForm workForm = null;
        for (Entry<String, List<DeviceStopTimeForm>> map : formMap.entrySet()) {
            for (DeviceStopTimeForm stopTime : map.getValue()) {
                if (stopTime.getHave().intValue() == 0) {
                    workForm = new DeviceWorkTimeForm();
                    workForm.setDeviceIp(stopTime.getDeviceIp());
                    workForm.setDeviceType(stopTime.getDeviceType());
                    return workForm;
                }
            }
        }

        return workForm;
    }
}
