package com.lorvilia.mobikul.helpers;

/** The session store (SessionHelper) under another name. */
public class LanguageHelper extends SessionHelper {
}
