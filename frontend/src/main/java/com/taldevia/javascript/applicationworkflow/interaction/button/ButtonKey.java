/*
 * Enum-like set of button constants built on JSEnum, each pairing a name with a message key and an
 * optional Font Awesome class string. The constants are created once as static fields through one
 * of three private constructors, so new buttons can only be added in this class. The one-argument
 * constructor derives the key from the name. The two-argument one takes an explicit key and stores
 * no icon, and the three-argument one also stores the icon classes. isFontAwesomeName tells
 * whether getFontAwesomeName and getFontAwesomeNameCss carry a usable value.
 */
package com.taldevia.javascript.applicationworkflow.interaction.button;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import java.util.Map;
import java.util.TreeMap;

/**
 * Defines buttons.
 */
public class ButtonKey extends JSEnum {

    /**
     * This is the only constant built with the one-argument constructor, so its key is derived (a
     * name() of NO_IMAGE gives button.no.image) and it has no icon.
     */
    public static final ButtonKey NO_IMAGE = new ButtonKey("NO_IMAGE");
    /**
     * Two-argument constants like this one get an explicit key but a null icon, so
     * isFontAwesomeName is false for them.
     */
    public static final ButtonKey CALENDAR_DAY = new ButtonKey("CALENDAR_DAY", "button.calendar.day");
    public static final ButtonKey CALENDAR_MONTH = new ButtonKey("CALENDAR_MONTH", "button.calendar.month");
    public static final ButtonKey CALENDAR_WEEK = new ButtonKey("CALENDAR_WEEK", "button.calendar.week");
    public static final ButtonKey ACCOUNT = new ButtonKey("ACCOUNT", "button.account", "fas fa-user-circle");
    public static final ButtonKey UIPROPERTIES = new ButtonKey("UIPROPERTIES", "button.uiproperties", "th");
    public static final ButtonKey OVERFLOW = new ButtonKey("OVERFLOW", "button.overflow", "fas fa-ellipsis-v");
    public static final ButtonKey OVERFLOW_TOP = new ButtonKey("OVERFLOW_TOP", "button.overflow.top", "fas fa-ellipsis-v");
    public static final ButtonKey START = new ButtonKey("START", "button.start");
    public static final ButtonKey RESUME = new ButtonKey("RESUME", "button.resume");
    public static final ButtonKey SORT = new ButtonKey("SORT", "button.sort", "fas fa-sort-amount-down");
    public static final ButtonKey TRUE = new ButtonKey("TRUE", "button.true", "far fa-check-square");
    public static final ButtonKey FALSE = new ButtonKey("FALSE", "button.false", "far fa-square");
    public static final ButtonKey RELOAD = new ButtonKey("RELOAD", "button.reload", "fas fa-sync-alt");
    public static final ButtonKey NEXT = new ButtonKey("NEXT", "button.next", "fas fa-arrow-right");
    public static final ButtonKey PREVIOUS = new ButtonKey("PREVIOUS", "button.previous", "fas fa-arrow-left");
    public static final ButtonKey DRAGDROP = new ButtonKey("DRAGDROP", "button.dragdrop");
    public static final ButtonKey SLIDESHOW = new ButtonKey("SLIDESHOW", "button.slideshow", "fab fa-slideshare");
    public static final ButtonKey CHART_LINE = new ButtonKey("CHART_LINE", "button.chart.line");
    public static final ButtonKey CHART_PIE = new ButtonKey("CHART_PIE", "button.chart.pie");
    public static final ButtonKey DOWNLOAD = new ButtonKey("DOWNLOAD", "button.download", "fas fa-arrow-circle-down");
    public static final ButtonKey SETTINGS = new ButtonKey("SETTINGS", "button.settings", "fas fa-wrench");
    public static final ButtonKey ADD = new ButtonKey("ADD", "button.add", "fas fa-plus");
    public static final ButtonKey BACK = new ButtonKey("BACK", "button.back", "fas fa-long-arrow-alt-left");
    public static final ButtonKey CANCEL = new ButtonKey("CANCEL", "button.cancel", "fas fa-backspace");
    public static final ButtonKey CLOSE = new ButtonKey("CLOSE", "button.close", "fas fa-window-close");
    public static final ButtonKey DETAIL = new ButtonKey("DETAIL", "button.detail", "fas fa-eye");
    public static final ButtonKey DELETE = new ButtonKey("DELETE", "button.delete", "fas fa-trash-alt");
    public static final ButtonKey DEPLOY = new ButtonKey("DEPLOY", "button.deploy", "fas fa-plus-square");
    public static final ButtonKey LANGUAGE = new ButtonKey("LANGUAGE", "button.language");
    public static final ButtonKey DISPLAY = new ButtonKey("DISPLAY", "button.display", "fas fa-eye");
    public static final ButtonKey EDIT = new ButtonKey("EDIT", "button.edit", "fas fa-edit");
    public static final ButtonKey FILTER = new ButtonKey("FILTER", "button.filter", "fas fa-filter");
    public static final ButtonKey HISTORY = new ButtonKey("HISTORY", "button.history");
    public static final ButtonKey LOGIN = new ButtonKey("LOGIN", "button.login", "fas fa-sign-in-alt");
    public static final ButtonKey LOGOUT = new ButtonKey("LOGOUT", "button.logout", "fas fa-sign-out-alt");
    public static final ButtonKey MAIL = new ButtonKey("MAIL", "button.mail");
    public static final ButtonKey MODEL = new ButtonKey("MODEL", "button.model");
    public static final ButtonKey CHANGEPASSWORD = new ButtonKey("CHANGEPASSWORD", "button.changepassword", "fas fa-edit");
    public static final ButtonKey EXPORT = new ButtonKey("EXPORT", "button.export", "fas fa-file-export");
    public static final ButtonKey VIEW = new ButtonKey("VIEW", "button.view", "fas fa-eye");
    public static final ButtonKey IMPORT = new ButtonKey("IMPORT", "button.import", "fas fa-file-import");
    public static final ButtonKey LEFT = new ButtonKey("LEFT", "button.left", "fas fa-arrow-left");
    public static final ButtonKey RIGHT = new ButtonKey("RIGHT", "button.right", "fas fa-arrow-right");
    public static final ButtonKey UP = new ButtonKey("UP", "button.up", "fas fa-arrow-up");
    public static final ButtonKey DOWN = new ButtonKey("DOWN", "button.down", "fas fa-arrow-down");
    public static final ButtonKey ACTIVATION = new ButtonKey("ACTIVATION", "button.activation", "fas fa-thumbs-up");
    public static final ButtonKey FORGOT_PASSWORD = new ButtonKey("FORGOT_PASSWORD", "button.forgot-password", "question-sign");
    public static final ButtonKey LEGALNOTICE = new ButtonKey("LEGALNOTICE", "button.legalnotice", "info-sign");
    public static final ButtonKey REGISTRATION = new ButtonKey("REGISTRATION", "button.registration", "fas fa-user-plus");
    public static final ButtonKey PRINT = new ButtonKey("PRINT", "button.print", "fas fa-print");
    public static final ButtonKey MODIFY = new ButtonKey("MODIFY", "button.modify", "fas fa-edit");
    public static final ButtonKey OK = new ButtonKey("OK", "button.ok", "fas fa-check-square");
    public static final ButtonKey TAKE_PICTURE = new ButtonKey("TAKE_PICTURE", "button.take-picture");
    public static final ButtonKey CHOOSE_PICTURE = new ButtonKey("CHOOSE_PICTURE", "button.choose-picture");
    public static final ButtonKey CHOOSE_FILE = new ButtonKey("CHOOSE_FILE", "button.choose-file");
    public static final ButtonKey REDUCE = new ButtonKey("REDUCE", "button.reduce", "fas fa-minus-square");
    public static final ButtonKey SEND = new ButtonKey("SEND", "button.send", "fas fa-share-square");
    public static final ButtonKey SHARE = new ButtonKey("SHARE", "button.share", "fas fa-share-alt");
    public static final ButtonKey VALIDATE = new ButtonKey("VALIDATE", "button.validate",  "fas fa-check-square");
    public static final ButtonKey HOME = new ButtonKey("HOME", "button.home",  "fas fa-home");
    public static final ButtonKey SAVE = new ButtonKey("SAVE", "button.save",  "fas fa-save");

    /**
     * For constants built with an explicit key, this is stored as given and may differ from the
     * derived form: FORGOT_PASSWORD keeps button.forgot-password, where derivation would give
     * button.forgot.password.
     */
    private final String key;
    /**
     * Holds the space-separated Font Awesome classes, such as fas fa-user-circle, or null when the
     * constant was built without a third argument.
     */
    private final String fontAwesomeName;

    private ButtonKey (String aName) {
        super(aName);
        // Lowercases the name and turns each underscore into a dot, then prefixes button., so a
        // name of CALENDAR_DAY becomes button.calendar.day.
        this.key = "button."+name().toLowerCase().replace('_', '.');
        this.fontAwesomeName = null;
    }

    private ButtonKey (String aName, String aKey) {
        // Delegates with a null icon, so the constant keeps the given key but fails the
        // isFontAwesomeName check.
        this(aName, aKey, null);
    }

    private ButtonKey (String aName, String aKey, String aFontAwesomeName) {
        super(aName);
        this.key = aKey;
        this.fontAwesomeName = aFontAwesomeName;
    }

    public String getKey () {
        return this.key;
    }

    public String getFontAwesomeName () {
        return this.fontAwesomeName;
    }

    /**
     * Returns false when the stored icon is null, which holds for every constant built with fewer
     * than three arguments.
     */
    public boolean isFontAwesomeName () {
        return !Util.isEmptyOrNull(this.fontAwesomeName);
    }

    /**
     * Builds a new TreeMap on each call with the single entry className. For a constant without an
     * icon, that entry is still added, with a null value.
     */
    public Map<String, String> getFontAwesomeNameCss () {
        Map<String, String> aStyleMap = new TreeMap<>();
        aStyleMap.put("className", this.fontAwesomeName);
        return aStyleMap;
    }

}
