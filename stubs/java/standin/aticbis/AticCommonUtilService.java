/*
 * Stand-in for the ATIC server's facts about itself ("AticBis/aticCommonUtilService", also bound as
 * "AticAnalysis/aticCommonUtilService"): the server address is the system property
 * standin.server.ip, 127.0.0.1 when it is not set.
 */
package standin.aticbis;

import com.hs.atic.sdk.bis.service.IAticCommonUtilService;

/**
 * The address of this server.
 */
public class AticCommonUtilService implements IAticCommonUtilService {
    public String getServerIp() {
        return System.getProperty("standin.server.ip", "127.0.0.1");
    }
}
