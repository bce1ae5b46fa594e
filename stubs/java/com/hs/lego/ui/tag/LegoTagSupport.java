/*
 * Stand-in for the platform's UI tag library (outside code): the shared base of its tags, which
 * render plain HTML worked on by the stand-in script /resources/libs/lego/page.js.
 */
package com.hs.lego.ui.tag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts2.views.jsp.TagUtils;

import com.opensymphony.xwork2.util.TextParseUtil;
import com.opensymphony.xwork2.util.ValueStack;

/**
 * Base of the UI tags. Attributes are kept in a map and, like Struts component tags, their
 * %{...} parts are evaluated on the Struts value stack. Jasper pools the handlers, so every use
 * ends by clearing all state (attributes are set again before each use).
 */
public abstract class LegoTagSupport extends BodyTagSupport {
    private static final long serialVersionUID = 1L;

    private final Map<String, String> attributes = new HashMap<String, String>();

    @Override
    public int doStartTag() throws JspException {
        try {
            return start();
        } catch (IOException e) {
            throw new JspException(e);
        }
    }

    @Override
    public int doEndTag() throws JspException {
        try {
            end();
        } catch (IOException e) {
            throw new JspException(e);
        } finally {
            clear();
        }
        return EVAL_PAGE;
    }

    @Override
    public void release() {
        clear();
        super.release();
    }

    /**
     * Writes the opening markup.
     *
     * @return what doStartTag returns
     * @throws IOException when the page cannot be written
     */
    protected int start() throws IOException {
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Writes the closing markup.
     *
     * @throws IOException when the page cannot be written
     */
    protected void end() throws IOException {
    }

    /**
     * Forgets the state of this use.
     */
    protected void clear() {
        attributes.clear();
        id = null;
        bodyContent = null;
    }

    protected void set(String name, String value) {
        attributes.put(name, value);
    }

    /**
     * @param name attribute name
     * @return the attribute as given by the page
     */
    protected String raw(String name) {
        return attributes.get(name);
    }

    /**
     * @param name attribute name
     * @return the attribute with its %{...} parts evaluated, or null when not given
     */
    protected String attr(String name) {
        return eval(attributes.get(name));
    }

    protected boolean isTrue(String name) {
        return "true".equalsIgnoreCase(attr(name));
    }

    protected ValueStack getStack() {
        return TagUtils.getStack(pageContext);
    }

    /**
     * Evaluates the %{...} parts of a text, as Struts tags do.
     *
     * @param expression the text
     * @return the text with each %{...} replaced by its value
     */
    protected String eval(String expression) {
        if (null == expression || expression.indexOf("%{") < 0) {
            return expression;
        }
        return TextParseUtil.translateVariables('%', expression, getStack());
    }

    /**
     * @param expression OGNL expression
     * @return its value on the value stack, or null
     */
    protected Object findValue(String expression) {
        if (null == expression || expression.length() == 0) {
            return null;
        }
        return getStack().findValue(expression);
    }

    /**
     * @return the value given by the "value" attribute, else the value stack's value of "name"
     */
    protected String fieldValue() {
        if (null != raw("value")) {
            return attr("value");
        }
        Object value = findValue(raw("name"));
        return null == value ? "" : String.valueOf(value);
    }

    /**
     * Reads a property of a list item the way Struts list tags do: the item is pushed on the
     * value stack and the property evaluated there.
     *
     * @param item the item
     * @param property property name
     * @return the value as text, "" when absent
     */
    protected String itemProperty(Object item, String property) {
        Object value;
        if (item instanceof Map) {
            value = ((Map<?, ?>) item).get(property);
        } else {
            ValueStack stack = getStack();
            stack.push(item);
            try {
                value = stack.findValue(property);
            } finally {
                stack.pop();
            }
        }
        return null == value ? "" : String.valueOf(value);
    }

    protected HttpServletRequest getRequest() {
        return (HttpServletRequest) pageContext.getRequest();
    }

    protected String contextPath() {
        return getRequest().getContextPath();
    }

    /**
     * @return the text of the tag's buffered body, trimmed
     */
    protected String body() {
        return null == bodyContent ? "" : bodyContent.getString().trim();
    }

    protected void write(String text) throws IOException {
        pageContext.getOut().write(text);
    }

    /**
     * @param name HTML attribute name
     * @param value its value, or null to leave the attribute out
     * @return {@code  name="value"} with the value escaped
     */
    protected static String html(String name, String value) {
        return null == value ? "" : " " + name + "=\"" + escape(value) + "\"";
    }

    /**
     * @param name HTML attribute name
     * @param on whether it is present
     * @return a boolean HTML attribute
     */
    protected static String flag(String name, boolean on) {
        return on ? " " + name + "=\"" + name + "\"" : "";
    }

    /**
     * @param width a width such as "100%", "300px" or "300"
     * @return a CSS width, plain numbers taken as pixels
     */
    protected static String cssSize(String width) {
        if (null == width || width.length() == 0) {
            return null;
        }
        return width.matches("\\d+") ? width + "px" : width;
    }

    /**
     * Escapes text for HTML content and attribute values.
     *
     * @param text the text
     * @return the escaped text, "" for null
     */
    protected static String escape(String text) {
        if (null == text) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes a JavaScript string literal (double quoted).
     *
     * @param text the text
     * @return the literal
     */
    protected static String jsString(String text) {
        StringBuilder sb = new StringBuilder("\"");
        String value = null == text ? "" : text;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\' || c == '\'' || c < 0x20 || c == '<' || c == '>' || c == '&') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * @param values names and texts
     * @return a JSON object of strings
     */
    protected static String json(Map<String, String> values) {
        StringBuilder sb = new StringBuilder("{");
        for (Iterator<Map.Entry<String, String>> it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> e = it.next();
            sb.append(jsString(e.getKey())).append(':').append(jsString(e.getValue()));
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append('}').toString();
    }
}
