/*
 * The messages of the SOAP back-end stand-ins ("AticBis/soapLoginService", "AticBis/soapDiversionService",
 * "AticBis/soapZoneService", "ddosApp/soapCleanService", "ddosApp/soapZonePolicyService"). A superior
 * system sends small XML documents (each stand-in's header gives its format; element names are
 * lower-case, the root's name is free); every answer is one element
 *   <result code="0">what was done</result>
 * where a code other than 0 says it was not done (or not all of it): 1 a malformed request (not XML,
 * a value missing or not valid), 2 a zone, user or tactic it names does not exist, 3 it conflicts
 * with what is stored (a zone name or addresses another zone has, the default zone), otherwise the
 * error code of the back end that refused it.
 */
package standin;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import com.hs.lego.core.sdk.util.IPUtil;

/**
 * Reading the requests and writing the results of the SOAP stand-ins.
 */
public final class SoapMessages {
    /** Code of a malformed request. */
    public static final long MALFORMED = 1L;

    /** Code of a request naming something that does not exist. */
    public static final long UNKNOWN = 2L;

    /** Code of a request that conflicts with what is stored. */
    public static final long CONFLICT = 3L;

    private SoapMessages() {
    }

    /**
     * The root element of a request.
     *
     * @param xml request
     * @return root element
     * @throws IllegalArgumentException when the request is not well-formed XML
     */
    public static Element parse(String xml) {
        if (null == xml || xml.trim().isEmpty()) {
            throw new IllegalArgumentException("empty request");
        }
        try {
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = reader.read(new StringReader(xml.trim()));
            return document.getRootElement();
        } catch (DocumentException | SAXException e) {
            throw new IllegalArgumentException("not well-formed XML", e);
        }
    }

    /**
     * The trimmed texts of the children of that name, none when there are none.
     *
     * @param parent element
     * @param name child name
     * @return texts
     * @throws IllegalArgumentException when one is empty
     */
    public static List<String> texts(Element parent, String name) {
        List<String> texts = new ArrayList<String>();
        for (Object child : parent.elements(name)) {
            String text = ((Element) child).getTextTrim();
            if (text.isEmpty()) {
                throw new IllegalArgumentException("empty <" + name + ">");
            }
            texts.add(text);
        }
        return texts;
    }

    /**
     * The trimmed text of the child of that name, or null when there is none.
     *
     * @param parent element
     * @param name child name
     * @return text
     */
    public static String text(Element parent, String name) {
        Element child = parent.element(name);
        return null == child ? null : child.getTextTrim();
    }

    /**
     * The whole number of the child of that name.
     *
     * @param parent element
     * @param name child name
     * @return number
     * @throws IllegalArgumentException when the child is missing or not a whole number
     */
    public static long number(Element parent, String name) {
        String text = text(parent, name);
        if (null == text) {
            throw new IllegalArgumentException("missing <" + name + ">");
        }
        return Long.parseLong(text);
    }

    /**
     * The value "true" or "false" of the child of that name.
     *
     * @param parent element
     * @param name child name
     * @return value
     * @throws IllegalArgumentException when the child is missing or has another value
     */
    public static boolean flag(Element parent, String name) {
        String text = text(parent, name);
        if (!"true".equals(text) && !"false".equals(text)) {
            throw new IllegalArgumentException("<" + name + "> must be true or false");
        }
        return Boolean.parseBoolean(text);
    }

    /**
     * A subnet "ip/mask", or a single address "ip" (mask 32 or 128).
     *
     * @param ipAndMask subnet
     * @return {ip, mask, first address, last address}
     * @throws IllegalArgumentException when the address or the mask is not valid
     */
    public static String[] subnet(String ipAndMask) {
        int slash = ipAndMask.indexOf('/');
        String ip = slash < 0 ? ipAndMask : ipAndMask.substring(0, slash);
        int mask = slash < 0 ? (IPUtil.isIpv4(ip) ? 32 : 128) : Integer.parseInt(ipAndMask.substring(slash + 1));
        String[] range = IPUtil.getSubnetRange(ip, mask);
        return new String[] {ip, String.valueOf(mask), range[0], range[1]};
    }

    /**
     * The answer to a request.
     *
     * @param code 0 when done, otherwise why not
     * @param text what was done, or why not
     * @return {@code <result code="code">text</result>}
     */
    public static String result(long code, String text) {
        Element result = DocumentHelper.createElement("result");
        result.addAttribute("code", String.valueOf(code));
        result.setText(text);
        return result.asXML();
    }

    /**
     * The answer to a request of several items: what became of each, "; " between them; the code
     * is the first item's code that is not 0.
     */
    public static final class Outcome {
        private long code;

        private final StringBuilder text = new StringBuilder();

        /**
         * @param itemCode 0 when the item was done, otherwise why not
         * @param itemText what became of the item
         */
        public void add(long itemCode, String itemText) {
            if (0 == code) {
                code = itemCode;
            }
            text.append(0 == text.length() ? "" : "; ").append(itemText);
        }

        /**
         * @return the answer
         */
        public String result() {
            return SoapMessages.result(code, text.toString());
        }
    }

    /**
     * The answer to a malformed request.
     *
     * @param e what is wrong with it
     * @return result with code 1
     */
    public static String malformed(IllegalArgumentException e) {
        return result(MALFORMED, "malformed request: " + e.getMessage());
    }
}
