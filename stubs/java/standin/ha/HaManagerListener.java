/*
 * Starts the stand-in HA manager program (HaManager) with the web application and stops it with it.
 */
package standin.ha;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Registered in web.xml.
 */
public class HaManagerListener implements ServletContextListener {
    public void contextInitialized(ServletContextEvent event) {
        HaManager.start();
    }

    public void contextDestroyed(ServletContextEvent event) {
        HaManager.stop();
    }
}
