/*
 * Stand-in for the HA manager program (outside code): an RMI server bound as "manageService" in a
 * registry on 127.0.0.1 at the port HAPORT of classpath /atic.conf, started with the program
 * (HaManagerListener). It keeps the HA state in memory: this node starts primary with HA stopped.
 * The monitor list comes from the data table haMonitor.csv, columns
 *   name     the monitored resource
 *   type     kind of resource
 *   status   its state
 */
package standin.ha;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import standin.StandinData;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

/**
 * Start, stop and switch-over of the HA pair, seen from this node.
 */
public class HaManager implements ManageService {
    private static final CodeLog LOGGER = FELogFactory.getInstance("standin_ha", 0L);

    private static final Loopback LOOPBACK = new Loopback();

    private static Registry registry;

    private static HaManager manager;

    private boolean running;

    private boolean primary = true;

    /**
     * Starts the registry and binds the manager, once; when the port is taken (another program
     * already serves it) only logs that.
     */
    public static synchronized void start() {
        if (null != registry) {
            return;
        }
        try {
            int port = Integer.parseInt(conf().getProperty("HAPORT").trim());
            registry = LocateRegistry.createRegistry(port, LOOPBACK, LOOPBACK);
            manager = new HaManager();
            registry.rebind("manageService", UnicastRemoteObject.exportObject(manager, 0, LOOPBACK, LOOPBACK));
            LOGGER.info("HA manager bound as manageService on 127.0.0.1:" + port);
        } catch (RemoteException e) {
            LOGGER.error("the HA manager can not be started", e);
            stop();
        }
    }

    /**
     * Unbinds the manager and closes the registry.
     */
    public static synchronized void stop() {
        try {
            if (null != manager) {
                UnicastRemoteObject.unexportObject(manager, true);
            }
            if (null != registry) {
                UnicastRemoteObject.unexportObject(registry, true);
            }
        } catch (NoSuchObjectException e) {
            LOGGER.info("the HA manager was not exported");
        }
        manager = null;
        registry = null;
    }

    public synchronized boolean checkHaRunning() {
        return running;
    }

    public List<MonitorInfo> getMonitorInfoList() {
        List<MonitorInfo> list = new ArrayList<MonitorInfo>();
        for (Map<String, String> row : StandinData.read("haMonitor")) {
            MonitorInfo info = new MonitorInfo();
            info.setName(row.get("name"));
            info.setType(row.get("type"));
            info.setStatus(row.get("status"));
            list.add(info);
        }
        return list;
    }

    public synchronized boolean isAbleToSwitch() {
        return running;
    }

    public synchronized String startHa() {
        if (!primary) {
            return "remote HA is not primary!";
        }
        if (running) {
            return "remote HA is running!";
        }
        running = true;
        return "remote HA start success!";
    }

    public synchronized String stopHa() {
        if (!primary) {
            return "remote HA is not primary!";
        }
        if (!running) {
            return "remote HA is stoped!";
        }
        running = false;
        return "remote HA stop success!";
    }

    /**
     * Hands the primary role to the other node (or takes it back); only while HA runs.
     */
    public synchronized String switchHa() {
        if (!running) {
            return "switch result: false, remote HA is not running";
        }
        primary = !primary;
        return "switch result: true, this node is now " + (primary ? "primary" : "standby");
    }

    private static Properties conf() {
        Properties properties = new Properties();
        try (InputStream in = HaManager.class.getResourceAsStream("/atic.conf")) {
            if (null != in) {
                properties.load(in);
            }
        } catch (IOException e) {
            LOGGER.error("/atic.conf can not be read", e);
        }
        return properties;
    }

    /**
     * Sockets on the loopback interface only, for the registry and the manager.
     */
    private static final class Loopback implements RMIClientSocketFactory, RMIServerSocketFactory, Serializable {
        private static final long serialVersionUID = 1L;

        public Socket createSocket(String host, int port) throws IOException {
            return new Socket(InetAddress.getLoopbackAddress(), port);
        }

        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Loopback;
        }

        @Override
        public int hashCode() {
            return Loopback.class.hashCode();
        }
    }
}
