/*
 * Stand-in for the cascade settings server ("logHoldTimeApp/cascadeControlService"): keeps the
 * saved settings in memory, the two SOAP passwords encrypted with StringEncryptor; empty settings
 * until the first save.
 */
package standin.logholdtimeapp;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

import com.hs.atic.sdk.system.form.CascadeControlForm;
import com.hs.atic.sdk.system.service.ICascadeControlService;
import com.hs.lego.core.sdk.util.StringEncryptor;

/**
 * The cascade settings. A password given as the stored (encrypted) text keeps the stored one;
 * any other is a new password and is stored encrypted.
 */
public class CascadeControlService implements ICascadeControlService {
    private CascadeControlForm stored = new CascadeControlForm();

    public synchronized CascadeControlForm findCascadeControlForm() {
        return copy(stored);
    }

    public synchronized void saveCascadeControlForm(CascadeControlForm form) {
        CascadeControlForm saved = copy(form);
        saved.setId(1L);
        saved.setSuperSoapPwd(encrypted(form.getSuperSoapPwd(), stored.getSuperSoapPwd()));
        saved.setInferiorSoapPwd(encrypted(form.getInferiorSoapPwd(), stored.getInferiorSoapPwd()));
        stored = saved;
    }

    private static String encrypted(String given, String storedPwd) {
        if (null == given || given.equals(storedPwd)) {
            return given;
        }
        return StringEncryptor.getInstanse().encrypt(given);
    }

    private static CascadeControlForm copy(CascadeControlForm form) {
        CascadeControlForm result = new CascadeControlForm();
        try {
            PropertyUtils.copyProperties(result, form);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalStateException("the cascade settings can not be copied", e);
        }
        return result;
    }
}
