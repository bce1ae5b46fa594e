/*
 * Stand-in for the fault bundle's remote alarm notification ("fault/remoteNotifyServerService"):
 * the program only looks it up.
 */
package standin.fault;

import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

/**
 * Nothing is called on it.
 */
public class RemoteNotifyServerService implements IRemoteNotifyServerService {
}
