package com.hs.atic.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.opensymphony.xwork2.ActionContext;

/**
 * Texts of the i18n bundle "messages", the one Struts reads; a missing key gives the key itself.
 */
public enum LocaleUtil {
  INSTANCE;

  /** the bundle named by struts.custom.i18n.resources */
  private static final String BUNDLE = "messages";

  /**
   * The locale of the current request, English outside a request.
   *
   * @return Locale
   */
  public Locale getCurrentUserLocale() {
    ActionContext context = ActionContext.getContext();
    if (null != context && null != context.getLocale()) {
      return context.getLocale();
    }
    return Locale.ENGLISH;
  }

  public String getText(String key) {
    return getText(key, getCurrentUserLocale(), null);
  }

  public String getText(String key, Locale locale) {
    return getText(key, locale, null);
  }

  public String getText(String key, String[] params) {
    return getText(key, getCurrentUserLocale(), params);
  }

  /**
   * The text of the key in the locale, with its parameters filled in.
   *
   * @param key i18n key
   * @param locale Locale
   * @param params parameters {0}, {1}...
   * @return the text, or the key when the bundle lacks it
   */
  public String getText(String key, Locale locale, String[] params) {
    String text;
    try {
      text = ResourceBundle.getBundle(BUNDLE, locale).getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
    return null == params ? text : new MessageFormat(text, locale).format(params);
  }
}
