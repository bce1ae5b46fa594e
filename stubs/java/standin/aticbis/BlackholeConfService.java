/*
 * Stand-in for the black-hole settings server ("AticBis/blackholeConfService"): keeps one value per
 * setting name (e.g. "nexthopIp") in memory, one store per data folder (standin.data.dir).
 */
package standin.aticbis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hs.atic.sdk.bis.form.BlackholeConfForm;
import com.hs.atic.sdk.bis.service.IBlackholeConfService;

/**
 * The black-hole settings.
 */
public class BlackholeConfService implements IBlackholeConfService {
    /** The settings, by data folder. */
    private final Map<String, Map<String, String>> settings = new ConcurrentHashMap<String, Map<String, String>>();

    public BlackholeConfForm getConf(String paramName) {
        String value = settings().get(paramName);
        if (null == value) {
            return null;
        }
        BlackholeConfForm form = new BlackholeConfForm();
        form.setParamName(paramName);
        form.setParamValue(value);
        return form;
    }

    public void saveConf(BlackholeConfForm form) {
        if (null == form.getParamValue()) {
            settings().remove(form.getParamName());
        } else {
            settings().put(form.getParamName(), form.getParamValue());
        }
    }

    private Map<String, String> settings() {
        return settings.computeIfAbsent(Records.folder(), k -> new ConcurrentHashMap<String, String>());
    }
}
