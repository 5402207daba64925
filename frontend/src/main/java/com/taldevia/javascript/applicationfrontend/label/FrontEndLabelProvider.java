/*
 * Resolves display labels per language from resources named "label_<code>", and labels registered
 * at runtime take precedence over them. load fills defaultLabelMap, registerCustomLabel fills
 * customLabelMap, and every lookup goes through retrieveLabel. When no label is found,
 * retrieveLabel falls back to the given default or to the key itself and records the miss in
 * noLabelMap, so each missing key is logged once per language. Default labels exist only after
 * initialize has run. View, entity and field names are keyed by names taken from FrontEndModel.
 */
package com.taldevia.javascript.applicationfrontend.label;

import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.applicationui.label.LabelProvider;
import com.taldevia.javascript.applicationui.stage.UIStage;
import com.taldevia.javascript.applicationworkflow.view.View;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Javascript label provider.
 */
public class FrontEndLabelProvider implements LabelProvider {

    private static final Logger logger = Logger.getLogger(FrontEndLabelProvider.class.getName());

    /**
     * Each entry adds one more pass of the resource loop in load; the type only appears in log
     * messages, because the fetch uses just the file name.
     */
    private final ArrayList<Class<?>> resourceTypeList;
    /**
     * Language to key to trimmed value, as loaded from the resources.
     */
    private final TreeMap<LanguageCode, TreeMap<String, String>> defaultLabelMap;
    /**
     * Runtime overrides, checked before the defaults.
     */
    private final TreeMap<LanguageCode, TreeMap<String, String>> customLabelMap;
    /**
     * Keys already reported as missing, per language.
     */
    private final TreeMap<LanguageCode, TreeSet<String>> noLabelMap;

    public FrontEndLabelProvider() throws Exception {
        resourceTypeList = new ArrayList<>();
        defaultLabelMap = new TreeMap<>();
        customLabelMap = new TreeMap<>();
        noLabelMap = new TreeMap<>();
        resourceTypeList.add(LabelProvider.class);
        resourceTypeList.add(FrontEndLabelProvider.class);
        // When the class is not subclassed, getClass() equals FrontEndLabelProvider, so the list
        // holds it twice and load fetches each file three times.
        resourceTypeList.add(getClass());
    }

    @Override
    public void initialize() throws Exception {
        load();
    }

    /*
     * load all labels from all labels resources (accessible from registered resource type)
     */
    protected void load() throws Exception {
        Array<LanguageCode> aLanguageCodes = JSEnum.values(LanguageCode.class);
        for (LanguageCode aLanguage : aLanguageCodes) {
            // label_fr
            String aLabelFileName = "label_" + aLanguage.name().toLowerCase();
            for (Class<?> aLabelResourceType : resourceTypeList) {
                def.js.Object aStream = UIStage.getStage().getBeanProvider().getResourceProvider().getResource(aLabelFileName);
                if (aStream != null) {
                    Array<def.js.String> aLabelList = def.js.Object.keys(aStream);
                    // A language gets its map only once a resource is found; languages without a
                    // resource have no entry, which is why retrieveLabel checks containsKey.
                    if (!defaultLabelMap.containsKey(aLanguage)) {
                        defaultLabelMap.put(aLanguage, new TreeMap<>());
                    }
                    if (!Util.isEmptyOrNull(aLabelList)) {
                        for (def.js.String aKey : aLabelList) {
                            if (!aKey.startsWith("#")) {
                                // Only non-empty values are trimmed; a null value is still stored,
                                // and retrieveLabel later returns it as null instead of falling
                                // back to the default.
                                String aValue = (String) aStream.$get(aKey);
                                if (!Util.isEmptyOrNull(aValue)) {
                                    aValue = aValue.trim();
                                }
                                // The same keys come back on each pass, so later passes overwrite
                                // earlier values.
                                defaultLabelMap.get(aLanguage).put(aKey.toString(), aValue);
                                logger.debug("Language(" + aLanguage + ") Key(" + aKey + ") Value(" + aValue + ") from resource type(" + aLabelResourceType.getName() + ")");
                            }
                        }
                    }

                    // The count is the language's total so far, not the number added by this pass.
                    logger.info(defaultLabelMap.get(aLanguage).size() + " default labels has been loaded from path(" + aLabelResourceType.getName() + "." + aLabelFileName + ")");
                } else {
                    logger.info("No label resource found from path(" + aLabelResourceType.getName() + "." + aLabelFileName + ")");
                }
            }
        }
    }

    public void registerCustomLabel(LanguageCode aCode, String aKey, String aValue) throws Exception {
        // Custom values are trimmed the same way, and a registered empty or null value still
        // overrides the default.
        if (!Util.isEmptyOrNull(aValue)) {
            aValue = aValue.trim();
        }
        if (!customLabelMap.containsKey(aCode)) {
            customLabelMap.put(aCode, new TreeMap<>());
        }
        customLabelMap.get(aCode).put(aKey, aValue);
        logger.debug("Language(" + aCode + ") Key(" + aKey + ") Value(" + aValue + ")");
    }

    @Override
    public String getViewName(String aLanguage, String aViewName) throws Exception {
        View aView = FrontEndModel.getInstance().getWorkflow().getView(aViewName);
        if (aView != null) {
            // The view name serves both as the label key and as the fallback.
            return retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), aView.getName(), aView.getName());
        } else {
            throw new Exception("Cannot find workflow view from name(" + aViewName + ")");
        }
    }

    @Override
    public String getEntityName(String aLanguage, String anEntityName) throws Exception {
        ModelEntity anEntity = FrontEndModel.getInstance().getEntity(anEntityName).getEntity();
        // The entity's full name is the key and its short name is the fallback, so an entity with
        // no label shows its short name.
        return retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), anEntity.getFullName(), anEntity.getName());
    }

    @Override
    public String getFieldName(String aLanguage, String anEntityName, String aFieldName) throws Exception {
        ModelField aField = FrontEndModel.getInstance().getEntity(anEntityName).getEntity().getField(aFieldName);
        // Same scheme for fields: the full field name is the key and the short name is the
        // fallback.
        return retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), aField.getFullName(), aField.getName());
    }

    @Override
    public String getLabel(String aLanguage, String aKey) {
        return retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), aKey, null);
    }

    @Override
    public String getLabel(String aLanguage, String aKey, Object[] aValues) {
        String aLabel = retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), aKey, null);
        if (!Util.isEmptyOrNull(aValues)) {
            for (int i = 0; i < aValues.length; i++) {
                // Placeholders are replaced by position, and every occurrence is replaced; "Hello
                // {0}" with ["world"] gives "Hello world", and labels without placeholders are
                // left unchanged.
                aLabel = aLabel.replace("{" + i + "}", String.valueOf(aValues[i]));
            }
        }
        return aLabel;
    }

    @Override
    public String getLabel(String aLanguage, String aKey, String aDefaultValue) {
        return retrieveLabel(JSEnum.valueOf(LanguageCode.class, aLanguage), aKey, aDefaultValue);
    }

    private String retrieveLabel(LanguageCode aLanguage, String aKey, String aDefaultValue) {

        // A null or empty key skips the lookup and the missing-label log; the result is then the
        // default or the key as given.
        if (!Util.isEmptyOrNull(aKey)) {
            if (customLabelMap.containsKey(aLanguage) && customLabelMap.get(aLanguage).containsKey(aKey)) {
                return customLabelMap.get(aLanguage).get(aKey);
            } else if (defaultLabelMap.containsKey(aLanguage) && defaultLabelMap.get(aLanguage).containsKey(aKey)) {
                return defaultLabelMap.get(aLanguage).get(aKey);
            } else {
                logNoLabelFound(aLanguage, aKey);
            }
        }
        // A non-null default wins over the key.
        if (aDefaultValue != null) {
            return aDefaultValue;
        } else {
            return aKey;
        }
    }

    private void logNoLabelFound(LanguageCode aCode, String aKey) {
        // Only the first miss for each language and key is logged; repeated misses are silent.
        if (!noLabelMap.containsKey(aCode) || !noLabelMap.get(aCode).contains(aKey)) {
            logger.debug("Cannot find label for language(" + aCode + ") and key(" + aKey + ")");
            if (!noLabelMap.containsKey(aCode)) {
                noLabelMap.put(aCode, new TreeSet<String>());
            }
            noLabelMap.get(aCode).add(aKey);
        }
    }

}
