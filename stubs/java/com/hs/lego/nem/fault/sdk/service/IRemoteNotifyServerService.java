/*
 * Stand-in for the platform's remote alarm notification service interface (outside code); the
 * program only looks it up.
 */
package com.hs.lego.nem.fault.sdk.service;

/**
 * Remote alarm notification ("fault/remoteNotifyServerService").
 */
public interface IRemoteNotifyServerService {
}
