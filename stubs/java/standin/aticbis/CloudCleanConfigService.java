/*
 * Stand-in for the cloud cleaning parameter server ("AticBis/cloudCleanConfigService"): keeps the
 * saved parameters in memory (one store per data folder, standin.data.dir, so a test with its own
 * folder starts clean) and gives them back; the device flow thresholds are replaced only when the
 * caller says they changed. The provider platforms (CTCC, HW) cannot be had here: the platform test
 * answers from the given access data alone, passing when the provider is CTCC or HW, the address is
 * an http or https URL and both keys are given, and failing with 570505 otherwise.
 */
package standin.aticbis;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.service.ICloudCleanConfigService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * The cloud cleaning parameters.
 */
public class CloudCleanConfigService implements ICloudCleanConfigService {
    /** The saved parameters, by data folder. */
    private final Map<String, CloudCleanConfigForm> configs = new HashMap<String, CloudCleanConfigForm>();

    /** The last flow id given, by data folder. */
    private final Map<String, Long> lastFlowIds = new HashMap<String, Long>();

    public synchronized CloudCleanConfigForm findCloudCleanConfig() {
        CloudCleanConfigForm config = configs.get(Records.folder());
        return null == config ? null : copy(config);
    }

    public synchronized void saveCloudCleanConfig(CloudCleanConfigForm form, boolean isChangeFlowValue) {
        CloudCleanConfigForm stored = configs.get(Records.folder());
        CloudCleanConfigForm config = copy(form);
        if (isChangeFlowValue || null == stored) {
            long lastId = lastFlowIds.getOrDefault(Records.folder(), 0L);
            for (CloudCleanConfigDevFlowForm flow : config.getCloudCleanConfigDevFlows()) {
                flow.setId(++lastId);
            }
            lastFlowIds.put(Records.folder(), lastId);
        } else {
            config.setCloudCleanConfigDevFlows(copy(stored).getCloudCleanConfigDevFlows());
        }
        configs.put(Records.folder(), config);
    }

    public Map<String, String> testCloudCleanConfig(String serviceProvider, String url, String publicKey,
            String privateKey) {
        if (!"CTCC".equals(serviceProvider) && !"HW".equals(serviceProvider) || !isHttpUrl(url)
            || isBlank(publicKey) || isBlank(privateKey)) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("serviceProvider", serviceProvider);
        answer.put("url", url.trim());
        answer.put("result", "success");
        return answer;
    }

    private static boolean isHttpUrl(String url) {
        if (isBlank(url)) {
            return false;
        }
        try {
            URI uri = new URI(url.trim());
            return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && null != uri.getHost();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private static boolean isBlank(String value) {
        return null == value || value.trim().isEmpty();
    }

    /**
     * A copy of the parameters and of each flow threshold, never with a null flow list.
     */
    private static CloudCleanConfigForm copy(CloudCleanConfigForm form) {
        CloudCleanConfigForm config = Records.copy(form);
        List<CloudCleanConfigDevFlowForm> flows = new ArrayList<CloudCleanConfigDevFlowForm>();
        if (null != form.getCloudCleanConfigDevFlows()) {
            for (CloudCleanConfigDevFlowForm flow : form.getCloudCleanConfigDevFlows()) {
                flows.add(Records.copy(flow));
            }
        }
        config.setCloudCleanConfigDevFlows(flows);
        return config;
    }
}
