package com.lorvilia.mobikul.helpers;

/** The session store (SessionHelper) under the name most callers use, with its nested and Companion forms. */
public class LocaleHelper extends com.lorvilia.mobikul.helpers.SessionHelper {

    public static final SessionHelper Companion = new SessionHelper();

    public static class SessionHelper extends com.lorvilia.mobikul.helpers.SessionHelper {
    }
}
