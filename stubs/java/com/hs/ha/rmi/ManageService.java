/*
 * Stand-in for the HA manager's remote interface (outside code), reached by RMI as
 * "manageService".
 */
package com.hs.ha.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import com.hs.ha.vo.MonitorInfo;

/**
 * Start, stop and switch the high-availability pair, and its monitor data.
 */
public interface ManageService extends Remote {
    boolean checkHaRunning() throws RemoteException;

    List<MonitorInfo> getMonitorInfoList() throws RemoteException;

    boolean isAbleToSwitch() throws RemoteException;

    String startHa() throws RemoteException;

    String stopHa() throws RemoteException;

    String switchHa() throws RemoteException;
}
