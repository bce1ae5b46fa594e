/*
 * Stand-in for the black-hole parameter server ("AticBis/configBlackholeService"): keeps the
 * parameters in memory (none until saved), one store per data folder (standin.data.dir). Saving
 * sends them to the clean devices of the device stand-in: when one is off line nothing is saved
 * and the answer is 8888; parameters out of range (dynamicEnable 0 or 1, threshold and timeout
 * above 0) are refused with 570505.
 */
package standin.aticbis;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.ConfigBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * The black-hole diversion parameters.
 */
public class ConfigBlackholeService implements IConfigBlackholeService {
    /** Answer of a save that reached every device. */
    private static final int SAVED = 1;

    /** Answer of a save that found a device off line. */
    private static final int OFF_LINE = 8888;

    /** The parameters, by data folder. */
    private final Map<String, ConfigBlackholeForm> configs = new ConcurrentHashMap<String, ConfigBlackholeForm>();

    public ConfigBlackholeForm getBalckholeConfig() {
        ConfigBlackholeForm stored = configs.get(Records.folder());
        return null == stored ? null : Records.copy(stored);
    }

    public synchronized int save(ConfigBlackholeForm form) {
        if (null == form.getDynamicEnable() || form.getDynamicEnable() < 0 || form.getDynamicEnable() > 1
            || null == form.getThreshold() || form.getThreshold() <= 0 || null == form.getTimeout() || form.getTimeout() <= 0) {
            return (int) Records.BAD_PARAMETER;
        }
        List<AticDevice> devices = Records.deviceService().getCleanDevice();
        for (AticDevice device : null == devices ? Collections.<AticDevice>emptyList() : devices) {
            try {
                Records.command(device.getMoId());
            } catch (LegoCheckedException e) {
                return OFF_LINE;
            }
        }
        configs.put(Records.folder(), Records.copy(form));
        return SAVED;
    }
}
